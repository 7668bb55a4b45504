package com.netease.meixue.data.api2;

import com.netease.meixue.data.model.ActivityInfo;

import h.d_2;

public interface ActivityService {
    d_2<ActivityInfo> getActivity(String id);

    /**
     * The result is a boxed Boolean, and that type permits null where a plain boolean would not.
     */
    d_2<Boolean> isActivityJoined(String activityId);
}
