/*
 * The events a program row reports, each with its adapter position: tap, copy, long press, and
 * favourite toggle with the program.
 */
package app.programs.ui;

import com.airbnb.lottie.LottieAnimationView;

import entities.Program;

/**
 * What a program row reports to its fragment. Java, so that the program may be taken as nullable
 * or not by the implementing fragment; a row tap (onItemOpened) is handled as onItemClicked.
 */
public interface ProgramItemClickListener {
    void onItemClicked(int position);

    void onItemCopyClicked(LottieAnimationView animation, int position);

    void onItemLongClicked(LottieAnimationView animation, int position);

    void onFavouriteToggled(LottieAnimationView animation, boolean isFavourite, Program program, int position);

    /**
     * An implementer that overrides onItemOpened no longer routes row opens to onItemClicked.
     */
    default void onItemOpened(int position) {
        onItemClicked(position);
    }
}
