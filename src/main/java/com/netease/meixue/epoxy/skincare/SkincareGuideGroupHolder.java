/*
 * Binds the header row of one skincare group: its title, an expand icon and a gradient line. bind
 * sets what the group shows and calls bindToggle, which colors the line from the group's previous
 * and current expanded flags. On a throttled click it rotates the icon, recolors the line for the
 * state being switched to and posts a SkincareItemEntry with the requested state. group.expanded
 * itself is never written here.
 */
package com.netease.meixue.epoxy.skincare;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.skincare.SkincareItem;
import com.netease.meixue.data.model.skincare.SkincareItemGroup;
import com.netease.meixue.data.model.skincare.SkincareLineColor;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.epoxy.ButterKnifeEpoxyHolder;
import com.netease.meixue.skincare.entry.SkincareItemEntry;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.SkincareLine;

import java.util.concurrent.TimeUnit;

public class SkincareGuideGroupHolder extends ButterKnifeEpoxyHolder {

    @BindView(R.id.iv_expand)
    ImageView ivExpand;

    @BindView(R.id.line)
    SkincareLine line;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    public void bind(final SkincareItemGroup group, final int position, final int groupSize, final RxBus bus, final SkincareLineColor lineColor, final SkincareLineColor altLineColor) {
        // Example with groupSize 3: position 0 is first and position 2 is last; a single group of
        // size 1 is both.
        final boolean isLast = position == groupSize - 1;
        final boolean isFirst = position == 0;
        line.setLineVisibility(false, !isLast, !isFirst);

        bindToggle(group, position, groupSize, lineColor, altLineColor, bus);

        SkincareItem t = group.group;
        tvTitle.setText(t.name);
        // The expand icon is GONE when StringUtils2.isNotEmpty reports false for the card list.
        ivExpand.setVisibility(!StringUtils2.isNotEmpty(t.skinCareCardList) ? View.GONE : View.VISIBLE);
        ivExpand.setImageResource(group.expanded ? R.drawable.icon_skincare_collapse : R.drawable.icon_skincare_expand);
        // animateExpandIcon rotates from the current rotation, so a reused view is reset to 0 here
        // to drop any turn left from an earlier click.
        ivExpand.setRotation(0);
    }

    public void bindToggle(final SkincareItemGroup group, final int position, final int groupSize, final SkincareLineColor lineColor, final SkincareLineColor altLineColor, final RxBus bus) {
        final boolean isLast = position == groupSize - 1;
        // The start color follows previousExpanded and the end color follows expanded, each taking
        // lineColor when true and altLineColor when false.
        final int startColor = group.previousExpanded ? lineColor.previousColor : altLineColor.previousColor;
        final int endColor = group.expanded ? lineColor.nextColor : altLineColor.nextColor;
        line.setGradientColors(startColor, endColor);

        RxView.clicks(view).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void v) {
                // Without a bus, a click does nothing at all, not even the icon animation.
                if (bus != null) {
                    animateExpandIcon();
                    view.requestFocus();

                    // The line end color follows the state the group switches to.
                    line.setGradientColors(startColor, group.expanded ? altLineColor.nextColor : lineColor.nextColor);
                    SkincareLineColor actualColor = group.expanded ? altLineColor : lineColor;
                    // Example: a collapsed group that is not last posts lineColor.nextColor with
                    // new state true; the last group posts -1 in place of a color.
                    bus.post(new SkincareItemEntry(group.group, isLast ? -1 : actualColor.nextColor, position, !group.expanded));
                }
            }
        });
    }

    private void animateExpandIcon() {
        final float startRotation = ivExpand.getRotation();
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 180);
        valueAnimator.setDuration(300L);
        final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The ViewBinding's unbind sets ivExpand to null while the animator may still be
                // running, so frames after that are skipped.
                if (ivExpand == null) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                // Example: from rotation 0 the icon ends at 180; a second click started at 180
                // ends at 360.
                ivExpand.setRotation(startRotation + value);
            }
        };
        valueAnimator.addUpdateListener(updateListener);
        valueAnimator.start();
    }
}
