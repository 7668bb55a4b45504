/*
 * Note card holder. On top of BaseContentHolder's shared binding, it gives the cover a fixed
 * height. It uses the note's first product name as the title and its image as the cover, with GIF
 * autoplay as the model sets it.
 */
package com.netease.meixue.epoxy.content;

import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.data.model.content.ResourceContentImage;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.ResourceImageUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

public class NoteContentHolder extends BaseContentHolder<NoteContent> {

    @Override
    protected void bindView(View view) {
        super.bindView(view);

        // Height is half the screen width less 45 dp; for 1080 px at density 3 that is (1080 -
        // 135) / 2 = 472 px, and the width is left to the layout.
        int width = DeviceUtils.getScreenWidth(AndroidApplication.me);
        int margin = DeviceUtils.dpToPx(AndroidApplication.me, 45);
        int height = (width - margin) / 2;

        ViewGroup.LayoutParams params = ivCover.getLayoutParams();
        if (params != null) {
            params.height = height;
            ivCover.setLayoutParams(params);
        }
    }

    @Override
    void bindContent(NoteContent resourceContent, int position, RxBus rxBus, boolean gifAutoPlay) {
        // A missing nameMap or an empty product list clears the title so a reused card keeps no
        // old name.
        if (resourceContent.nameMap != null && StringUtils2.isNotEmpty(resourceContent.nameMap.productNameList)) {
            tvTitle.setText(resourceContent.nameMap.productNameList.get(0));
        } else {
            tvTitle.setText(null);
        }

        ResourceContentImage image = ResourceImageUtils.buildResourceImage(resourceContent, gifAutoPlay);
        // An image with an empty originUr counts as no image and clears the cover.
        if (image != null && StringUtils2.isNotEmpty(image.originUr)) {
            ivCover.loadResizedUrl(image.originUr, image.width,  image.height);
        } else {
            ivCover.clearImage();
        }
    }
}
