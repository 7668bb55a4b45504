/*
 * Carries the buffer settings from a GSLB reply. GslbResponseHandler fills each int field by
 * reflection from the JSON key spelled exactly like the field, so renaming a field changes what is
 * read, and absent keys stay 0.
 */
package com.netease.neliveplayer.proxy;

/** Buffer parameters the GSLB server hands the player for a live stream, and whether to upload the SDK log. */
public class SdkParams {
    public int launchDelay;
    public int bufferTime;
    public int jitterBufferSize;
    public int jitterBufferMin;
    public int jitterBufferMax;
    public int jitterBufferUpDuration;
    public int jitterBufferDownDuration;
    public int jitterBufferUpH;
    public int jitterBufferUpL;
    public int jitterBufferDown;
    public int flushBufferSize;
    public int flushBufferDurationH;
    public int flushBufferDurationM;
    public int flushBufferDurationL;
    public int aBufferTime;
    public int aJitterBufferSize;
    public int aJitterBufferMin;
    public int aJitterBufferMax;
    public int aJitterBufferUpDuration;
    public int aJitterBufferDownDuration;
    public int aJitterBufferUpH;
    public int aJitterBufferUpL;
    public int aJitterBufferDown;
    public int aFlushBufferSize;
    public int aFlushBufferDurationH;
    public int aFlushBufferDurationM;
    public int aFlushBufferDurationL;
    /**
     * Skipped by the reflective int loop; it is set from the reply's uploadLog keys separately.
     */
    public boolean uploadLog;
}
