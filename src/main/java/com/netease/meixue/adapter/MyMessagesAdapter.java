/*
 * Turns system message entities into Epoxy models and appends them to the inherited model list,
 * choosing one of two message layouts for each entity. Set the listener and the extra value before
 * calling setMessages, because each model receives them when it is built. Later setter calls do
 * not reach models that already exist.
 */
package com.netease.meixue.adapter;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyAdapter;
import com.netease.meixue.adapter.holder.mymessages.model.SystemMessageModel1Epoxy;
import com.netease.meixue.adapter.holder.mymessages.model.SystemMessageModel2Epoxy;
import com.netease.meixue.data.entity.SystemMessageEntity;

import java.util.Collection;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class MyMessagesAdapter extends SimpleEpoxyAdapter {

    private MessageActionListener listener;
    private Object extra;

    public MessageActionListener getListener() {
        return listener;
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    @Inject
    public MyMessagesAdapter() {

    }

    /**
     * Appends rather than replaces, so two calls show both batches; null input changes nothing and
     * sends no refresh.
     */
    public void setMessages(Collection<SystemMessageEntity> models) {
        if (models != null) {
            // With no scheduler set, Observable.from emits synchronously, so every model is added
            // before notifyDataSetChanged runs below.
            Observable.from(models)
                    .subscribe(new Action1<SystemMessageEntity>() {
                        @Override
                        public void call(SystemMessageEntity model) {
                            EpoxyModel<?> epoxyModel;
                            // Scale type 2 uses the second message layout
                            if (model.feed != null && model.feed.imageScaleType == 2) {
                                epoxyModel = new SystemMessageModel2Epoxy().setItem(model)
                                        .setOnItemClickListener(getListener()).setCurrentPage(extra);
                            } else {
                                // Used for a null feed and for every scale type other than 2.
                                epoxyModel = new SystemMessageModel1Epoxy().setItem(model)
                                        .setOnItemClickListener(getListener()).setCurrentPage(extra);
                            }
                            // The outer instance is named because models is the adapter's
                            // inherited list, not a member of the anonymous Action1.
                            MyMessagesAdapter.this.models.add(epoxyModel);
                        }
                    });
            notifyDataSetChanged();
        }
    }

    public interface MessageActionListener {
        void onMessageAction(int position, String message, SystemMessageEntity entity);
    }
}
