/*
 * Shows repository media items in text, image and product layouts and reorders them through the
 * SwipeListener move callback. Moves rearrange the items list inherited from the base adapter and
 * set a flag that isMoved reports.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.repo.SimpleRepoContentHolder;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.view.widget.itemtouch.SwipeListener;

import java.util.Collections;

import javax.inject.Inject;

public class SimpleRepoContentAdapter extends BaseItemAdapter<Media, SimpleRepoContentHolder> implements SwipeListener {

    private boolean moved;

    @Inject
    public SimpleRepoContentAdapter() {
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the media subclass to a view type: text is 0, image 1, product 2; any other subtype
        // falls back to 0 and gets the text layout.
        Media media = getItem(position);
        if (media instanceof TextMedia) {
            return 0;
        } else if (media instanceof ImageMedia) {
            return 1;
        } else if (media instanceof ProductMedia) {
            return 2;
        }
        return 0;
    }

    @Override
    public SimpleRepoContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 and any unknown type keep this text layout.
        int resId = R.layout.holder_simple_repo_text;
        switch (viewType) {
            case 1:
                resId = R.layout.holder_simple_repo_image;
                break;
            case 2:
                resId = R.layout.holder_simple_repo_product;
                break;
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(resId, parent, false);
        return new SimpleRepoContentHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleRepoContentHolder holder, int position) {
        Media media = getItem(position);
        holder.bind(media);
    }

    @Override
    public void onItemActiveChanged(RecyclerView.ViewHolder viewHolder, boolean active) {
        ((SimpleRepoContentHolder) viewHolder).setHighlighted(active);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves by adjacent swaps so the item slides into place and the rest shift by one, e.g.
        // moving 0 to 2 in [A,B,C] swaps 0-1 then 1-2, giving [B,C,A]; one swap of the two ends
        // would give [C,B,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Stays true once set, even if later moves restore the first order; nothing in this class
        // resets it.
        moved = true;
        // notifyItemMoved describes the same shift-by-one change, so the view animates the move
        // without rebinding the other rows.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemSwiped(int position) {

    }

    public boolean isMoved() {
        return moved;
    }
}
