/*
 * Manages a horizontal strip of image thumbnails for the comment input. The constructor binds the
 * RecyclerView, configures an ImageCandidateAdapter and registers the holder for attach and detach
 * events. While attached, it listens to the adapter's selected-images stream: a null image posts
 * HideTrigger, and a real image is appended, after which the whole list is posted as an ImageList.
 * setImages, getImages and clearImages work on the adapter's items, and setImagesVisible shows the
 * strip only when it has items.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.adapter.ImageCandidateAdapter;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.event.HideTrigger;
import com.netease.meixue.event.ImageList;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class CommentInputViewImagesHolder extends EpoxyHolder implements View.OnAttachStateChangeListener {

    @BindView(R.id.rv_images) RecyclerView rvImages;

    private RxBus listener;
    private ImageCandidateAdapter imagesAdapter;
    private Subscription subscription;
    private Context context;

    /**
     * context and listener are assigned before bindView runs, because setupImageList reads both of
     * them.
     */
    public CommentInputViewImagesHolder(RxBus listener, View view) {
        context = view.getContext();
        this.listener = listener;
        bindView(view);
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        setupImageList();
    }

    private void setupImageList() {
        imagesAdapter = new ImageCandidateAdapter();
        // spacing to the right of every image item
        rvImages.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 7.5dp is converted to pixels for this device. No position check is made, so the
                // last item gets the same right offset as the others.
                outRect.right = DeviceUtils.dpToPx(context, 7.5f);
            }
        });
        rvImages.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvImages.setAdapter(imagesAdapter);
        // The adapter is given a maximum of 3 and a thumbnail size of 74dp by 74dp, converted to
        // pixels.
        imagesAdapter.setMaxCount(3);
        // The RxBus listener is passed to the adapter as its image loader, so a null listener
        // reaches the adapter as well.
        imagesAdapter.setImageLoader(listener);
        imagesAdapter.setDimensions(DeviceUtils.dpToPx(context, 74f), DeviceUtils.dpToPx(context, 74f));
    }

    /**
     * Existing items are always cleared first. A null or empty list also hides the strip; a
     * non-empty list leaves the visibility as it was until setImagesVisible is called.
     */
    public void setImages(List<Image> images) {
        imagesAdapter.clearItems();
        if (images != null && !images.isEmpty()) {
            imagesAdapter.addItems(images);
        } else {
            setImagesVisible(false);
        }
    }

    /**
     * Returns false when there is no adapter, the adapter has no item list, or the list is empty.
     */
    private boolean hasImages() {
        return !(imagesAdapter == null || imagesAdapter.getItems() == null || imagesAdapter.getItems().isEmpty());
    }

    public List<Image> getImages() {
        // Without an adapter, a new empty list is returned instead of null.
        return imagesAdapter != null ? imagesAdapter.getItems() : new ArrayList<Image>();
    }

    public void clearImages() {
        if (imagesAdapter != null) {
            imagesAdapter.clearItems();
        }
    }

    public void setImagesVisible(boolean visible) {
        // The request alone is not enough: setImagesVisible(true) with no items still hides the
        // strip.
        rvImages.setVisibility(visible && hasImages() ? View.VISIBLE : View.GONE);
    }

    public boolean isImagesVisible() {
        return rvImages.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Runs on every attach. The earlier subscription is passed to unsubscribe() before the field is
        // replaced.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = imagesAdapter.getSelectedImages()
                .subscribe(new Action1<Image>() {
                    @Override
                    public void call(Image image) {
                        // A null emission is treated as a request to hide, not as an image to add.
                        if (image == null) {
                            if (listener != null) {
                                listener.post(new HideTrigger());
                            }
                        } else {
                            // The list posted next is read after the add, so it already includes
                            // this image.
                            imagesAdapter.addItem(image);
                            if (listener != null) {
                                listener.post(new ImageList(getImages()));
                            }
                        }
                    }
                });
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The field keeps its reference after unsubscribe(), and the next attach handles it again.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
