/*
 * Declares a generic upload that takes a list of T items plus a TaskExecutor and emits Image
 * values.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.Image;

import java.util.List;

import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

public interface ImageService<T> {
    Observable<Image> uploadImage(List<T> image, TaskExecutor executor);
}
