/*
 * Draws one vertical slice of an image, with the image's tags, inside a container of fixed size.
 * bindImage sizes the container to contentWidth by itemTotalHeight. It then hands the view the
 * image size, its own size and the vertical offset, maps the tag layout to the content-width
 * scale, and posts an ImageClickEvent with the image index on clicks.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.ImageTagContainer;
import com.netease.meixue.view.widget.PartialImageView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class DetailsRepoPartialImageHolder extends EpoxyHolder {

    @BindView(R.id.partial_image)
    PartialImageView mPartialImage;
    @BindView(R.id.image_tag_container)
    ImageTagContainer mImageTagContainer;
    @BindView(R.id.container)
    ViewGroup mContainer;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
    }

    public void bindImage(final ImageMedia imageMedia,
            int imageWidth, int imageHeight,
            int contentWidth, int itemTotalHeight, int offsetY,
            final int imageIndex, final RxBus bus) {

        ViewGroup.LayoutParams containerLayoutParams = mContainer.getLayoutParams();
        containerLayoutParams.width = contentWidth;
        containerLayoutParams.height = itemTotalHeight;
        mContainer.setLayoutParams(containerLayoutParams);

        mPartialImage.setImageWidth(imageWidth);
        mPartialImage.setImageHeight(imageHeight);
        mPartialImage.setViewWidth(contentWidth);
        mPartialImage.setViewHeight(itemTotalHeight);
        mPartialImage.setOffsetY(offsetY);
        // With null media the sizes and offset are still applied, but no image, tags or click
        // handler are set.
        if (imageMedia != null) {
            mPartialImage.setImage(imageMedia.url);
            // Media dimensions are scaled to contentWidth. For example, a 500x2000 image at
            // contentWidth 1000 gives a height of 4000, and offsetY 300 becomes 600.
            int scaledImageHeight = imageMedia.height * contentWidth / imageMedia.width;
            int scaledOffsetY = offsetY * contentWidth / imageMedia.width;
            mImageTagContainer.setImageLayout(contentWidth, scaledImageHeight, scaledOffsetY, itemTotalHeight);
            mImageTagContainer.setImageTags(imageMedia.imageTags, true);
            RxView.clicks(mPartialImage)
                    .throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            bus.post(new ImageClickEvent(null, imageIndex));
                        }
                    });
        }
    }
}
