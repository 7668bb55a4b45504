/*
 * Abstract player prepared callback with a public prepared flag that starts false.
 */
package com.netease.meixue.autoplay;

import com.netease.neliveplayer.sdk.NELivePlayer;

public abstract class BasePreparedListener implements NELivePlayer.OnPreparedListener {
    public boolean prepared = false;
}
