/*
 * Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): a plain stand-in
 * for a shopping service that cannot be reached from here. Initialisation reports a failure,
 * so the app opens shop links the ordinary way; a trade page never succeeds.
 */
package com.alibaba.baichuan.android.trade;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

public class AlibcTradeSDK {

    private static AlibcTaokeParams taokeParams;

    public static void asyncInit(Context context, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "trade SDK is not available");
        }
    }

    public static boolean setTaokeParams(AlibcTaokeParams params) {
        taokeParams = params;
        return true;
    }
}
