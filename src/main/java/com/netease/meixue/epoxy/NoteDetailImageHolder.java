/*
 * Shows a note's images inside one grid layout picked by image count, and shows an essence badge
 * with extra top padding when the note's essence status qualifies. `bindImages` removes whatever
 * an earlier bind left in the container, inflates a fresh layout, and gives it to a new
 * `NoteImageHolder`, which receives the product title, the images and the bus.
 */
package com.netease.meixue.epoxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.util.EssenceChecker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class NoteDetailImageHolder extends EpoxyHolder {

    @BindView(R.id.fl_images)
    ViewGroup mImageContainer;

    @BindView(R.id.iv_essence)
    ImageView mEssence;

    /**
     * Holds the item root view so its padding can be changed on each bind.
     */
    private View rootView;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        rootView = itemView;
    }

    public void bindImages(String productTitle, List<String> images, RxBus bus, int essenceStatus) {
        int paddingTop = 0;
        if (EssenceChecker.isEssence(essenceStatus)) {
            // The 14dp top padding is applied only for essence notes; other notes get zero.
            paddingTop = DeviceUtils.dpToPx(rootView.getContext(), 14f);
            mEssence.setVisibility(View.VISIBLE);
        } else {
            mEssence.setVisibility(View.GONE);
        }
        rootView.setPadding(0, paddingTop, 0, 0);

        // The container is cleared before any early return, so a reused holder never keeps an
        // earlier note's images.
        mImageContainer.removeAllViews();
        if (images == null || images.size() == 0) {
            mImageContainer.setVisibility(View.GONE);
            // With no images, the badge is hidden even for an essence note, but the padding set
            // above stays in place.
            mEssence.setVisibility(View.GONE);
            return;
        } else {
            mImageContainer.setVisibility(View.VISIBLE);
        }
        LayoutInflater inflater = LayoutInflater.from(mImageContainer.getContext());
        View newView;
        // Counts 1 to 4 each have their own layout, counts 5 and 6 share the six-cell layout, and
        // any count of 7 or more uses the nine-cell layout. For example, 5 images inflate
        // `holder_note_images_6`.
        switch (images.size()) {

            case 1:
                newView = inflater.inflate(R.layout.holder_note_images_1, mImageContainer, false);
                break;
            case 2:
                newView = inflater.inflate(R.layout.holder_note_images_2, mImageContainer, false);
                break;
            case 3:
                newView = inflater.inflate(R.layout.holder_note_images_3, mImageContainer, false);
                break;
            case 4:
                newView = inflater.inflate(R.layout.holder_note_images_4, mImageContainer, false);
                break;
            case 5:
            case 6:
                newView = inflater.inflate(R.layout.holder_note_images_6, mImageContainer, false);
                break;
            default:
                newView = inflater.inflate(R.layout.holder_note_images_9, mImageContainer, false);
                break;
        }
        NoteImageHolder imageHolder = new NoteImageHolder();
        // The new layout is bound to the image holder before the images are handed over.
        imageHolder.rebind(newView);
        imageHolder.bindImages(productTitle, images, bus);
        mImageContainer.addView(newView);
    }
}
