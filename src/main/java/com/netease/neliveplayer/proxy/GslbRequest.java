package com.netease.neliveplayer.proxy;

import com.netease.neliveplayer.NELogUtil;

/**
 * One GSLB request in flight: the player waits on lock (for a bounded time) until the response
 * has filled outParam.
 */
public class GslbRequest {
    public static int logLevel = 3;
    /** The GSLB service; the player points it at the stream host's resolved address. */
    public static String requestUrl = "http://gslb.live.stream.example/getpullurl";

    public final Object lock = new Object();
    public NELogUtil logUtil;
    public NEGslbOutParam outParam;
    public boolean waitFinished;
}
