/*
 * Holds two int values for an empty state, a resource and a message. They are stored as given,
 * with no check, so zero passes through unchanged and either can be replaced later.
 */
package com.netease.meixue.model;

public class EmptyModel {
    private int mEmptyRes;
    private int mEmptyMessage;

    public EmptyModel(int emptyRes, int emptyMessage) {
        mEmptyRes = emptyRes;
        mEmptyMessage = emptyMessage;
    }

    public int getEmptyRes() {
        return mEmptyRes;
    }

    public void setEmptyRes(int emptyRes) {
        mEmptyRes = emptyRes;
    }

    public int getEmptyMessage() {
        return mEmptyMessage;
    }

    public void setEmptyMessage(int emptyMessage) {
        mEmptyMessage = emptyMessage;
    }
}
