/*
 * Holds the Android context and an optional result listener for one login flow, and creates the
 * worker that runs it. newTask hands this session to a new UrsSdkImpl, so each task it spawns can
 * reach the listener and the session's other state.
 */
package com.netease.loginapi.core;

import android.content.Context;

import com.netease.loginapi.LoginDelegate;
import com.netease.loginapi.UrsSdkImpl;

public class LoginSession {
    private Context context;
    private ResultListener listener;
    private Listener callback;
    private int type;
    private Object extra;
    private boolean finished;


    public LoginSession(Context context) {
        // Delegates with a null listener.
        this(context, null);
    }

    public LoginSession(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isFinished() {
        return finished;
    }

    public LoginDelegate newTask() {
        // Each call creates a fresh UrsSdkImpl that shares this same session object.
        return new UrsSdkImpl(context, this);
    }

    public ResultListener getListener() {
        return listener;
    }

    public int getType() {
        return type;
    }

    public Object getExtra() {
        return extra;
    }

    public Listener getCallback() {
        return callback;
    }
}
