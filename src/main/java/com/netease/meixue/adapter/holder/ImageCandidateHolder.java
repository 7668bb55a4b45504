/*
 * Shows one square cell in an image picker grid, either an empty add slot or a chosen image with a
 * remove icon. The constructor sizes the cell to a third of the available screen width, bind wires
 * clicks to a PublishSubject and to an RxBus, and setInset and setSize let the adapter adjust
 * padding and size afterwards.
 */
package com.netease.meixue.adapter.holder;

import com.netease.meixue.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.event.RowIndex;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.subjects.PublishSubject;

import rx.functions.Action1;

import java.io.File;

public class ImageCandidateHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_image_candidate)
    BeautyImageView mImageView;

    @BindView(R.id.iv_remove_image)
    View mRemoveIcon;

    public ImageCandidateHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        // Three cells fill the screen width minus 40dp: on a 1080px screen where 40dp is 120px,
        // each cell is 320px square. getLayoutParams must already be non-null, which holds when
        // the view was inflated with a parent.
        int cellSize = (DeviceUtils.getScreenWidth(itemView.getContext()) -
                DeviceUtils.dpToPx(itemView.getContext(), 40.0f)) / 3;

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = cellSize;
        layoutParams.height = cellSize;
        itemView.setLayoutParams(layoutParams);
    }

    public void bind(final PublishSubject<Image> listener, final Image image, final RxBus rxBus) {
        if (image == null) {
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNext(null);
                    }
                });
            }
        } else {
            if (image.isLocal()) {
                mImageView.setImage(new File(image.getUri()));
            } else {
                mImageView.setImage(image.getUri());
            }
            if (listener != null) {
                // Clearing the whole-cell listener stops a reused empty slot from still emitting
                // null; the remove icon then emits the image itself.
                itemView.setOnClickListener(null);
                mRemoveIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onNext(image);
                    }
                });
            }
            mRemoveIcon.setVisibility(View.VISIBLE);

            // RxView.clicks installs its own click listener on itemView, and the position is read
            // at click time, so the posted RowIndex carries the item's adapter position when
            // clicked.
            RxView.clicks(itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    rxBus.post(new RowIndex(ImageCandidateHolder.this.getAdapterPosition()));
                }
            });
        }
    }

    /**
     * Inset cells get no padding; others get 1.8dp on every side.
     */
    public void setInset(boolean inset) {
        int padding = DeviceUtils.dpToPx(itemView.getContext(), 1.8f);
        if (inset) {
            padding = 0;
        }
        itemView.setPadding(padding, padding, padding, padding);
    }

    /**
     * Overrides the square size set in the constructor.
     */
    public void setSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        itemView.setLayoutParams(layoutParams);
    }
}
