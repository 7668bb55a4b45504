/*
 * Base for payment channels. Subclasses start a payment from server prepay data in pay and drop
 * pending work in cancel. They report outcomes through the static helpers, which wrap a result or
 * an error in a PayEvent and post it on the shared RxBus, so listeners receive both kinds as one
 * event type.
 */
package com.netease.meixue.payment;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.netease.meixue.data.model.PrePayReturn;
import com.netease.meixue.utils.RxBus;

public abstract class PayProvider {

    public abstract void pay(Activity activity, PrePayReturn prePayReturn);

    public abstract void cancel();

    /**
     * Converts a channel's JSON parameters into the given class, building a new Gson on each call.
     */
    protected <T> T parseJson(JsonElement json, Class<T> clazz) {
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }

    public static void postResult(PayResult result) {
        PayEvent event = new PayEvent(result);
        RxBus.getInstance().post(event);
    }

    public static void postError(Throwable t) {
        PayEvent event = new PayEvent(t);
        RxBus.getInstance().post(event);
    }

}
