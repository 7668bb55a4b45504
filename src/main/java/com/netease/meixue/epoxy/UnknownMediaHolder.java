/*
 * Holds the row's root view and, once given a bus, turns its clicks into a NameWrapper event
 * posted on that bus.
 */
package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.event.NameWrapper;
import com.netease.meixue.utils.RxBus;

public class UnknownMediaHolder extends EpoxyHolder {

    private View view;

    @Override
    protected void bindView(View itemView) {
        // bindBus subscribes to clicks on this stored view, so bindView must have run before
        // bindBus is called.
        view = itemView;
    }

    public void bindBus(final RxBus rxBus) {
        // Each event from the view posts the fallback link on the bus.
        RxView.clicks(view).subscribe(new rx.functions.Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Every click posts a new NameWrapper holding the same fixed link string.
                rxBus.post(new NameWrapper("https://app.example"));
            }
        });
    }
}
