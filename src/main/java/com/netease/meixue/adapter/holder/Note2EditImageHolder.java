/*
 * Shows one cell of an image grid for editing a note, where a null Image turns the cell into an
 * add button. The constructor binds the optional views through ButterKnife and sets the cell
 * height from the screen width. bindImage then loads the picture and wires clicks to post
 * AddImageEvent, ImageGalleryEvent or RemoveImageEvent on the supplied EventBus, so the owner
 * reacts to events rather than to views. The images list is only read when a click happens, so
 * changes made to it after binding show up in the gallery event.
 */
package com.netease.meixue.adapter.holder;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.events.note.AddImageEvent;
import com.netease.meixue.events.note.ImageGalleryEvent;
import com.netease.meixue.events.note.RemoveImageEvent;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.widget.BeautyImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Note2EditImageHolder extends RecyclerView.ViewHolder {

    /**
     * Optional in the binding, so it is null when the inflated layout lacks this id; bindImage
     * checks for that before loading.
     */
    @BindView(R.id.lnp_image_view)
    @Nullable
    BeautyImageView imageView;

    @BindView(R.id.iv_remove_image)
    @Nullable
    View removeIcon;

    public Note2EditImageHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // set size;
        int width = (DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(48.0F)) / 3;
        // Only the height is written back, giving a square-sized row height while the width stays
        // as the layout set it.
        int height = width;
        // itemView must already carry layout params, as it does when inflated against a parent,
        // because they are modified in place here.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = height;
        itemView.setLayoutParams(layoutParams);
    }

    /**
     * image is this cell's entry, or null for the add cell; images is the whole list that the
     * gallery event is built from.
     */
    public void bindImage(final Image image, final EventBus eventBus, final List<Image> images) {
        if (image == null) {
            // The add cell only gets an item click; its image and remove icon are left as they
            // were.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    eventBus.post(new AddImageEvent());
                }
            });
        } else {
            if(imageView != null) {
                // Local images load through a File built from getUri, while others pass the URI
                // string straight to the view.
                if(image.isLocal()) {
                    imageView.setImage(new File(image.getUri()));
                } else {
                    imageView.setImage(image.getUri());
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the URI array in list order and locates the clicked image. For each
                    // entry whose URI equals this image's, index becomes images.indexOf of that
                    // entry, so the last match decides, and index stays 0 if nothing matches. For
                    // example, URIs [a, b, c] with b clicked give index 1.
                    List<String> imageList = new ArrayList<>();
                    int index = 0;
                    for (Image item : images) {
                        String imageUrl = item.getUri();
                        imageList.add(imageUrl);
                        if (imageUrl != null && imageUrl.equals(image.getUri())) {
                            index = images.indexOf(item);
                        }
                    }
                    eventBus.post(new ImageGalleryEvent(imageList.toArray(new String[imageList.size()]), index));
                }
            });

            if (removeIcon != null) {
                removeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Posts the bound Image itself, so the receiver removes by that object
                        // rather than by position.
                        eventBus.post(new RemoveImageEvent(image));
                    }
                });
            }
        }
    }

    public void setViewSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        itemView.setLayoutParams(layoutParams);
    }

    public void setChecked(boolean checked) {
    }
}
