/*
 * Short call names for Lottie views, all acting on the view they are called on.
 */
package com.seldedex.datastructures.ui.fav

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

// Lottie calls as this screen writes them: e/b play/pause, s.b the animator that takes listeners.
fun LottieAnimationView.e() = playAnimation()
fun LottieAnimationView.b() = pauseAnimation()
/**
 * s and b both return the receiver, so view.s.b.addListener(l) adds l to that same view.
 */
val LottieAnimationView.s get() = this
val LottieAnimationView.b get() = this
fun LottieAnimationView.addListener(listener: Animator.AnimatorListener) = addAnimatorListener(listener)
