/*
 * Declares reactive lookups for an activity: its ActivityInfo by id, and a Boolean for an activity
 * id.
 */
package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.ActivityInfo;

import rx.Observable;

public interface ActivityService {
    Observable<ActivityInfo> getActivity(String id);

    Observable<Boolean> isActivityJoined(String activityId);
}
