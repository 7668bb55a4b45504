/*
 * Shows one image of an editable media list, sized to the content width at its aspect ratio, with
 * a delete button and an operation layout that showOperation turns on or off. bindMedia sizes the
 * view from the model's dimensions when they are known, loads the image from a file or a URL, and
 * posts the item's position on an RxBus: a CursorEvent when the image is tapped and a PageIndex
 * when delete is tapped. As a GifLoadImageView.ImageSizeListener, the holder resizes the view
 * again when the loader reports a cover or content size. bindView must run before bindMedia,
 * because it sets imageMaxWidth.
 */
package com.netease.meixue.epoxy;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.event.CursorEvent;
import com.netease.meixue.event.PageIndex;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.GifLoadImageView;

import java.io.File;

public class ImageMediaHolder extends EpoxyHolder implements GifLoadImageView.ImageSizeListener {

    @BindView(R.id.image_operation_layout)
    View imageOperationLayout;
    @BindView(R.id.add_tag_photo_layout)
    View addTagLayout;
    @BindView(R.id.delete_photo)
    View deleteImageBtn;
    @BindView(R.id.iv_repo_edit_img)
    GifLoadImageView image;

    private int imageMaxWidth;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        // The add-tag layout is hidden for every item.
        addTagLayout.setVisibility(View.GONE);

        image.setImageSizeListener(this);

        Resources resources = view.getContext().getResources();
        // Example: on a 1080px display with a content_padding of 16px, imageMaxWidth is 1080 - 32
        // = 1048px.
        imageMaxWidth = resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.content_padding) * 2;
    }

    public void bindMedia(ImageMedia media, final int position, boolean showOperation, final RxBus rxBus) {

        // A zero width or height means the size is unknown, and the size callbacks set it later.
        if (0 != media.width && 0 != media.height) {
            onContentSize(media.width, media.height);
        }

        // Local media holds a file path and remote media holds a URL.
        if (media.isLocal()) {
            image.setImage(new File(media.url));
        } else {
            image.setImage(media.url);
        }

        if (showOperation) {
            deleteImageBtn.requestFocus();
        }

        imageOperationLayout.setVisibility(showOperation ? View.VISIBLE : View.GONE);
        // position is captured when the item is bound, so taps report that value.
        com.jakewharton.rxbinding.view.RxView.clicks(image)
                .subscribe(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        rxBus.post(new CursorEvent(position));
                    }
                });
        com.jakewharton.rxbinding.view.RxView.clicks(deleteImageBtn).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                rxBus.post(new PageIndex(position));
            }
        });

    }

    @Override
    public void onCoverSize(int width, int height) {
        onContentSize(width, height);
    }

    /**
     * A failure leaves the current size as it is.
     */
    @Override
    public void onCoverFailure(Throwable e) {

    }

    @Override
    public void onContentSize(int width, int height) {

        // fix wrong size
        if (0 == width || 0 == height) {
            // An unknown size falls back to a 4:3 box at full width.
            width = imageMaxWidth;
            height = imageMaxWidth * 3 / 4;
        }

        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = imageMaxWidth;
        // Example: with imageMaxWidth 1048 and an 800x600 image, the height is 1048 * 600 / 800 =
        // 786.
        params.height = Math.round(imageMaxWidth * height / width);
        image.setLayoutParams(params);
    }

    @Override
    public void onContentFailure(Throwable e) {

    }
}
