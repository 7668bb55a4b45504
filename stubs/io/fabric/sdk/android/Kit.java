/*
 * Stand-in for the Fabric SDK core (io.fabric.sdk.android, the crash-report SDK's host; not
 * served by any registry): a kit that Fabric.with starts.
 */
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {

    protected abstract void onStart(Context context);
}
