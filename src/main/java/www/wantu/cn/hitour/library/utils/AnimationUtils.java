/*
 * Fades a view in or out with an AlphaAnimation and keeps its visibility in step: showing sets it
 * VISIBLE before the fade, hiding sets it GONE only once the fade has ended.
 */
package www.wantu.cn.hitour.library.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /**
     * Fades the view in (made VISIBLE first) or out (GONE when the fade ends) over the duration.
     */
    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        // Alpha runs from 0 to 1 for STATE_SHOW and from 1 to 0 for STATE_HIDDEN; a null state
        // leaves both at 0 and adds no listener.
        float start = 0f;
        float end = 0f;
        if (state == AnimationState.STATE_SHOW) {
            end = 1f;
            view.setVisibility(View.VISIBLE);
        } else if (state == AnimationState.STATE_HIDDEN) {
            start = 1f;
        }
        AlphaAnimation animation = new AlphaAnimation(start, end);
        animation.setDuration(duration);
        // Keeps the end alpha after the fade stops, so a hidden view does not flash back to opaque
        // before GONE takes effect.
        animation.setFillAfter(true);
        if (state == AnimationState.STATE_HIDDEN) {
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        view.startAnimation(animation);
    }
}
