/*
 * RecyclerView adapter for the images picked for a note, with an add-image placeholder at the end.
 * getItemCount adds one extra slot while fewer than maxCount images are held, getItemViewType
 * marks that slot as type 1, and bindHolder gives it a null image. Every holder shares one subject
 * of selected images and the bus. Dragging an image swaps the backing items, sends the new order
 * to the presenter and animates the move.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.ImageCandidateHolder;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.presenter.NotePublishPresenter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.swipe.SwipeListener;

import java.util.Collections;

import javax.inject.Inject;

public class ImageCandidateAdapter extends BaseItemAdapter<Image, RecyclerView.ViewHolder> implements SwipeListener {

    private RxBus imageLoader;

    /**
     * One subject shared by every bound holder and returned by getSelectedImages.
     */
    private final rx.subjects.PublishSubject<Image> selectedImages = rx.subjects.PublishSubject.create();

    private NotePublishPresenter presenter;
    /**
     * Defaults to no limit, so the placeholder shows until setMaxCount is called.
     */
    private int maxCount = Integer.MAX_VALUE;
    private boolean allowAdd = true;

    /**
     * -1 means unset; holders keep their own size until setDimensions supplies both values.
     */
    private int width = -1;
    private int height = -1;

    @Inject
    public ImageCandidateAdapter() {
    }

    public void setPresenter(NotePublishPresenter presenter) {
        this.presenter = presenter;
    }

    public void setImageLoader(RxBus imageLoader) {
        this.imageLoader = imageLoader;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last image is the placeholder, which exists only when
        // getItemCount added it.
        return position == super.getItemCount() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ImageCandidateHolder) holder, position);
    }

    public ImageCandidateHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.view_add_image_placeholder : R.layout.view_image_candidate, parent, false);
        return new ImageCandidateHolder(view);
    }

    public void bindHolder(ImageCandidateHolder holder, int position) {

        Image item = null;
        if (position < super.getItemCount()) {
            item = getItem(position);
        }

        if (height != -1 && width != -1) {
            holder.setSize(width, height);
        }

        holder.bind(selectedImages, item, imageLoader);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // This also updates allowAdd. With maxCount 9, 8 images give a count of 9 with the
        // placeholder and allowAdd true; 9 images give 9 with no placeholder and allowAdd false.
        if ((itemCount) >= maxCount) {
            allowAdd = false;
        } else {
            allowAdd = true;
            itemCount++;
        }

        return itemCount;
    }

    public void removeImage(Image image) {
        super.removeItem(image);
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public rx.subjects.PublishSubject<Image> getSelectedImages() {
        return selectedImages;
    }

    @Override
    public void removeItem(Image data) {
        // Sends swipe removal to removeImage, which calls the base removal and then redraws the
        // whole list.
        removeImage(data);
    }

    @Override
    public void onItemInsetChanged(RecyclerView.ViewHolder viewHolder, boolean reachDirection) {
        ((ImageCandidateHolder) viewHolder).setInset(reachDirection);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item by adjacent swaps so the other items keep their order: moving 0 to 2 in
        // [A, B, C] gives [B, A, C], then [B, C, A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        if (presenter != null) {
            presenter.setImages(items);
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
    }

    /**
     * Reflects the most recent getItemCount call, not a fresh check.
     */
    public boolean isAllowAdd() {
        return allowAdd;
    }

    public void setDimensions(int width, int height) {
        this.height = height;
        this.width = width;
    }
}
