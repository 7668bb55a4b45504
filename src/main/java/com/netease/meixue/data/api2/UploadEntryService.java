/*
 * Declares a generic upload that takes a list of T entries and a TaskExecutor and emits
 * String-to-String Map.Entry pairs.
 */
package com.netease.meixue.data.api2;

import java.util.List;
import java.util.Map;

import com.netease.meixue.data.executor.TaskExecutor;

import rx.Observable;

public interface UploadEntryService<T> {
    Observable<Map.Entry<String, String>> uploadEntries(List<T> entries, TaskExecutor executor);
}
