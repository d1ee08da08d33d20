/*
 * Maps the base copy, long-press and tap callbacks onto onCopy, onFavouriteAnimated and
 * onProgramClicked, so implementers write those three plus onFavouriteToggled. A row open runs
 * onItemOpened, then onItemClicked, then onProgramClicked.
 */
package app.programs.ui;

import com.airbnb.lottie.LottieAnimationView;

/** The same row events under the names the favourites screen gives its handlers. */
public interface ProgramItemListener extends ProgramItemClickListener {
    void onCopy(LottieAnimationView view, int position);

    void onFavouriteAnimated(LottieAnimationView view, int position);

    void onProgramClicked(int position);

    @Override
    default void onItemCopyClicked(LottieAnimationView animation, int position) {
        onCopy(animation, position);
    }

    @Override
    default void onItemLongClicked(LottieAnimationView animation, int position) {
        onFavouriteAnimated(animation, position);
    }

    @Override
    default void onItemClicked(int position) {
        onProgramClicked(position);
    }
}
