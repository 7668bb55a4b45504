package com.netease.neliveplayer.proxy;

import org.json.JSONArray;

/** What a GSLB request returned: its id, the pull lines, their CDN type and the buffer parameters. */
public class NEGslbOutParam {
    public enum CND_TYPE {
        NULL, DILIAN, WANGSU, SERVER_AUTO
    }

    public String requestId;
    public JSONArray pullUrls;
    public CND_TYPE cdnType = CND_TYPE.NULL;
    public SdkParams sdkParams;
}
