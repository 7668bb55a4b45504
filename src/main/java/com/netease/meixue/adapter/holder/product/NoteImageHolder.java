/*
 * Shows one note image in a list cell and, when it is tapped, opens a photo browser over the whole
 * image list starting at this cell's position. The constructor inflates the cell and binds the
 * image view through ButterKnife, which must happen before bindImage touches that view. bindImage
 * then either loads a resized image and wires a throttled click, or clears the click listener when
 * the URL is empty.
 */
package com.netease.meixue.adapter.holder.product;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.view.dialogfragment.PhotoBrowseDialogFragment;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class NoteImageHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.biv_sku)
    BeautyImageView mBivSku;

    public NoteImageHolder(ViewGroup viewGroup) {
        // Passing false keeps the inflater from attaching the view to the parent, because
        // RecyclerView adds holder views itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.holder_productpager_noteimage, viewGroup, false));
        ButterKnife.bind(this, itemView);
    }

    /**
     * The images list is turned into an array only when a tap arrives, so the browser gets
     * whatever the list holds at that moment, not at bind time.
     */
    public void bindImage(String imgUrl, final List<String> images, final int position, final FragmentManager fragmentManager) {
        if (!TextUtils.isEmpty(imgUrl)) {
            mBivSku.loadResizedUrl(imgUrl, 500, 500);
            // throttleFirst lets only the first tap through in each 300 ms window, so a quick
            // double tap opens one dialog rather than two.
            com.jakewharton.rxbinding.view.RxView.clicks(mBivSku).throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(new LoggingSubscriber<Void>() {
                        @Override
                        public void onNext(Void aVoid) {
                            PhotoBrowseDialogFragment.newInstance(images.toArray(new String[images.size()]), position).show(fragmentManager, "testDialog");
                        }
                    });
        } else {
            // RxView.clicks works through the view's click listener, so clearing it drops a click
            // handler left by an earlier bind of this recycled holder.
            mBivSku.setOnClickListener(null);
        }
    }
}
