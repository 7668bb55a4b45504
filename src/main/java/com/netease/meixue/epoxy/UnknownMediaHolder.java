package com.netease.meixue.epoxy;

import android.view.View;

import com.airbnb.epoxy.m;
import com.c.a.b.c_2;
import com.netease.meixue.event.NameWrapper;
import com.netease.meixue.utils.RxBus;

/**
 * Holder that keeps the item view so bindBus can listen on it.
 */
public class UnknownMediaHolder extends m {

    private View view;

    @Override
    protected void a(View itemView) {
        // bindBus reads this view, so it relies on this call having run first.
        view = itemView;
    }

    public void bindBus(final RxBus rxBus) {
        // Each event from the view posts the fallback link on the bus.
        c_2.a(view).c(new h.c.b_2<Void>() {
            @Override
            public void a(Void aVoid) {
                rxBus.post(new NameWrapper("https://app.example"));
            }
        });
    }
}
