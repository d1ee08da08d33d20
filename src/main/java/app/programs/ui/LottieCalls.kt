/*
 * A short name that pauses a Lottie animation at its current frame.
 */
package app.programs.ui

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.b() = pauseAnimation()
