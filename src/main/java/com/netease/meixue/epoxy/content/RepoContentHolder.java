/*
 * Binds a repo card. The cover's height is set once per view for a two-column cell at a 3:2 ratio.
 * Each later bind sets the title and either loads the cover image or clears it.
 */
package com.netease.meixue.epoxy.content;

import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContentImage;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DraweeViewUtils;
import com.netease.meixue.utils.ResourceImageUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

class RepoContentHolder extends BaseContentHolder<RepoContent> {

    @Override
    protected void bindView(final View itemView) {
        super.bindView(itemView);

        // resize ivCover
        float width = (DeviceUtils.getScreenWidth(AndroidApplication.me) -
                DeviceUtils.dpToPx(AndroidApplication.me, 15 * 3.0F)) / 2;
        // Width is half the screen after 45 dp of margins; on a 1080 px screen at density 3, (1080
        // − 135) / 2 = 472.5, and the height truncates 315.0 to 315.
        int height = (int)(width * 2f / 3f);
        ViewGroup.LayoutParams lp = ivCover.getLayoutParams();
        // Without layout params the cover keeps the height given by its layout.
        if (lp != null) {
            lp.height = height;
            ivCover.setLayoutParams(lp);
        }
    }

    @Override
    void bindContent(RepoContent content, int position, RxBus rxBus, boolean gifAutoPlay) {
        tvTitle.setText(content.title);
        ResourceContentImage image = ResourceImageUtils.buildResourceImage(content, gifAutoPlay);
        if (image != null && StringUtils2.isNotEmpty(image.originUr)) {
            // Source styling is applied before the load starts. A zero coverImageSource takes the
            // default styling (that of source 1), so a recycled cover drops the previous item's.
            if (content.coverImageSource != 0) {
                DraweeViewUtils.applyScaleTypeWithBackground(ivCover, content.coverImageSource, false);
            } else {
                DraweeViewUtils.applyScaleTypeWithBackground(ivCover, 1, false);
            }
            ivCover.loadResizedUrl(image.originUr, image.width, image.height);
        } else {
            // A missing image or an empty originUr clears the cover, so a recycled view does not
            // show the previous item's picture.
            ivCover.clearImage();
        }
    }
}
