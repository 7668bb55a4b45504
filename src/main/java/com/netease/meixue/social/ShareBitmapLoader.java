package com.netease.meixue.social;

import android.graphics.Bitmap;

import rx.Observable;

/**
 * Makes the bitmap shared on a channel, delivered as an Observable.
 */
public interface ShareBitmapLoader {

    Observable<Bitmap> createShareBitmap(String channel, int channelType);
}
