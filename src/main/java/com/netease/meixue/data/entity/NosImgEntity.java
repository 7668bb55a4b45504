package com.netease.meixue.data.entity;

import android.content.Context;
import android.net.Uri;

import com.netease.cloud.nos.android.core.WanNOSObject;

/**
 * A local image to upload to NOS: its uri, the context to read it and the target object.
 */
public class NosImgEntity {

    public Context context;

    public Uri uri;

    public WanNOSObject wanNOSObject;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public WanNOSObject getWanNOSObject() {
        return wanNOSObject;
    }

    public void setWanNOSObject(WanNOSObject wanNOSObject) {
        this.wanNOSObject = wanNOSObject;
    }
}
