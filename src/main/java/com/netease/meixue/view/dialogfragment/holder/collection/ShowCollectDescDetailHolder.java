/*
 * Shows a collection's description in a dialog with an update action. Tapping the update view
 * closes the dialog through the close icon's click, then posts a CollectionWrapper for the
 * collection on the shared RxBus for that bus's subscribers to act on. The close icon dismisses
 * only while the fragment is attached.
 */
package com.netease.meixue.view.dialogfragment.holder.collection;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.meixue.R;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.collection.CollectionWrapper;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.dialogfragment.holder.BaseDialogHolder;

public class ShowCollectDescDetailHolder extends BaseDialogHolder {

    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.iv_close)
    ImageView ivClosed;
    @BindView(R.id.tv_desc)
    AppCompatTextView tvDesc;

    private Collection collection;

    private RxBus eventBus = RxBus.getInstance();

    public ShowCollectDescDetailHolder(Context context, Collection collection) {
        super(context);
        this.collection = collection;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_show_collection_item_desc;
    }

    @Override
    public void bindContent() {
        // A null collection shows an empty description instead of failing.
        tvDesc.setText(collection == null ? "" : collection.desc);
        // The subscriber is untyped, so each click's Void value is cast before onUpdate() runs;
        // the dialog is closed before the event is posted.
        com.jakewharton.rxbinding.view.RxView.clicks(tvUpdate).subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object o) {
                onUpdate((Void) o);
            }

            public void onUpdate(Void v) {
                ivClosed.performClick();
                eventBus.post(new CollectionWrapper(collection));
            }
        });
    }

    @OnClick(R.id.iv_close)
    void onCloseDialog() {
        // Does nothing unless fragment is set and isAdded() is true.
        if (fragment != null && fragment.isAdded()) {
            // dismiss dialog check
            fragment.dismiss();
        }
    }

}
