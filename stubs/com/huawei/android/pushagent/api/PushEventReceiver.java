/*
 * Stand-in for the Huawei push agent SDK (not served by any registry): a plain local
 * replacement. The token and tags are kept in SharedPreferences on this device; the token
 * reaches the app's PushEventReceiver by a broadcast, as the push service would send it.
 */
package com.huawei.android.pushagent.api;

import com.huawei.android.pushagent.PushReceiver;

public abstract class PushEventReceiver extends PushReceiver {
}
