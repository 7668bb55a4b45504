/*
 * Shows up to nine images of one item in DecoratedImageView slots and reports taps on them through
 * an RxBus. bindView looks up the slots and applies horizontal padding. bindImages then puts one
 * image in each slot in order, hides the unused slots, and hides the whole view when there is
 * nothing to show.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.event.ImageClickEvent;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.DecoratedImageView;

import java.util.List;

public class NoteImageHolder extends EpoxyHolder {

    @BindViews({R.id.image_0, R.id.image_1, R.id.image_2, R.id.image_3, R.id.image_4,
            R.id.image_5, R.id.image_6, R.id.image_7, R.id.image_8})
    List<DecoratedImageView> imageViews;

    private View rootView;

    private int padding;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        // The padding field is read as dp and converted to pixels; the local of the same name
        // holds the pixel value, which is applied to the left and right only.
        int padding = DeviceUtils.dpToPx(view.getContext(), this.padding);
        view.setPadding(padding, 0, padding, 0);
        rootView = view;
    }

    /**
     * Looks up the slots again on the given view and applies the padding again.
     */
    public void rebind(View view) {
        bindView(view);
    }

    public void bindImages(final String id, List<String> images, final RxBus bus) {
        // When either list fails StringUtils2.isNotEmpty, the whole root is hidden instead.
        if (StringUtils2.isNotEmpty(imageViews) && StringUtils2.isNotEmpty(images)) {
            rootView.setVisibility(View.VISIBLE);
            for (int i = 0; i < imageViews.size(); i++) {
                final DecoratedImageView imageView = imageViews.get(i);
                // With 4 images, slots 4 and 5 are in the row starting at 3 and become INVISIBLE,
                // while slots 6 to 8 are in the row starting at 6 and become GONE. Images past the
                // ninth are never shown.
                if (images.size() <= i) {
                    // Keep the slot's space inside a partly filled row of three, hide empty rows.
                    imageView.setVisibility(images.size() > (i / 3) * 3 ? View.INVISIBLE : View.GONE);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    // Copied into a final local so the click callback can use the slot number; the
                    // event carries the item id and this index.
                    final int index = i;
                    if (bus != null) {
                        com.jakewharton.rxbinding.view.RxView.clicks(imageView).subscribe(new rx.functions.Action1<Void>() {
                            @Override
                            public void call(Void v) {
                                if (bus != null) {
                                    bus.post(new ImageClickEvent(id, index));
                                }
                            }
                        });
                    }
                    imageView.setImage(images.get(i));
                }
            }
        } else {
            rootView.setVisibility(View.GONE);
        }
    }
}
