/*
 * Text view that shows a one-time hint about adding image tags. On construction it checks a flag
 * in the "ne_beauty" preferences. If the flag is unset, it styles itself as the hint, fades out
 * over two seconds, hides itself and records the flag. Later instances then stay unstyled and
 * empty.
 */
package com.netease.meixue.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

public class ImageTagHintView extends TextView{
    public ImageTagHintView(Context context){
        super(context);
        showHintOnce(context);
    }

    private void showHintOnce(Context context) {
        SharedPreferences sp = context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE);
        if (!sp.getBoolean("is_first_image_tag_show", false)) {
            styleHint(context);
            // The three 1f keyframes keep the hint fully visible for about the first two-thirds of
            // the 2000 ms run, and it fades to 0 only in the last third.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 1f, 1f, 0f);

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // GONE takes the faded hint out of layout, so it no longer occupies space.
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            animator.setDuration(2000);
            animator.start();
            // The flag is saved as soon as the animation starts, so the hint is not shown again
            // even if this view goes away before the fade ends.
            sp.edit().putBoolean("is_first_image_tag_show", true).apply();
        }
    }

    private void styleHint(Context context) {
        setText(R.string.first_add_image_tag);
        setTextColor(Color.WHITE);
        setTextSize(15);
        setGravity(Gravity.CENTER);
        setWidth(DeviceUtils.dpToPx(context, 179));
        setHeight(DeviceUtils.dpToPx(context, 42));
        setBackgroundResource(R.drawable.add_tag_hint_background);
    }
}
