/*
 * Tinker application delegate that records each constructed instance in a static field, so other
 * code can reach it through getTinkerPatchApplicationLike.
 */
package com.netease.meixue.tinker;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.entry.DefaultApplicationLike;

public class TinkerPatchApplicationLike extends DefaultApplicationLike {

    private static ApplicationLike tinkerPatchApplicationLike;

    public TinkerPatchApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Registering in the constructor sets the field as soon as the delegate exists. If more
        // than one is built, the last one wins, and before any is built the getter returns null.
        setTinkerPatchApplicationLike(this);
    }

    private static void setTinkerPatchApplicationLike(ApplicationLike tinkerPatchApplicationLike) {
        TinkerPatchApplicationLike.tinkerPatchApplicationLike = tinkerPatchApplicationLike;
    }

    public static ApplicationLike getTinkerPatchApplicationLike() {
        return tinkerPatchApplicationLike;
    }
}
