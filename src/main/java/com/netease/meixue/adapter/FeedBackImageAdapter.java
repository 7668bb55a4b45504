/*
 * Shows up to five feedback images plus, while there is room, one trailing placeholder slot for
 * adding another. Every holder is bound with the same PublishSubject, which getImagesSubject
 * exposes, so one subscriber receives the FeedBackImage events of all holders.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.FeedBackImageHolder;
import com.netease.meixue.data.model.FeedBackImage;
import com.netease.meixue.data.model.Image;

import javax.inject.Inject;

public class FeedBackImageAdapter extends BaseItemAdapter<Image, RecyclerView.ViewHolder> {
    /**
     * As a PublishSubject, it delivers only events emitted after a subscriber has joined.
     */
    private final rx.subjects.PublishSubject<FeedBackImage> images = rx.subjects.PublishSubject.create();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        bindHolder((FeedBackImageHolder) vh, position);
    }

    @Inject
    public FeedBackImageAdapter() {

    }

    // the slot after the last image is the "add image" placeholder
    @Override
    public int getItemViewType(int position) {
        if (position == getItems().size()) {
            return 1;
        } else {
            return 0;
        }
    }

    public FeedBackImageHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(viewType == 1 ? R.layout.view_feedback_add_image_place_holder : R.layout.view_feedback_image_candidate, parent, false);
        return new FeedBackImageHolder(v);
    }

    public void bindHolder(FeedBackImageHolder holder, int position) {
        // Positions at or past the base count are the placeholder slot and get a null image.
        Image image = position >= super.getItemCount() ? null : getItem(position);
        holder.bind(images, image, position);
    }

    @Override
    public int getItemCount() {
        // Adds one slot while the base count is below 5 and caps the total at 5. For example, a
        // base count of 3 gives 4 slots; 5 or more gives exactly 5, leaving no slot for the
        // placeholder.
        return super.getItemCount() < 5 ? super.getItemCount() + 1 : 5;
    }

    public rx.subjects.PublishSubject<FeedBackImage> getImagesSubject() {
        return images;
    }
}
