package com.netease.meixue.social;

import android.graphics.Bitmap;

import rx.Observable;

/**
 * Loads a Bitmap from url for the given targetWidth, delivered as an Observable.
 */
public interface ShareBitmapLoader {

    Observable<Bitmap> load(String url, int targetWidth);
}
