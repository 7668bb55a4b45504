/*
 * Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): a plain stand-in
 * for a shopping service that cannot be reached from here. Initialisation reports a failure,
 * so the app opens shop links the ordinary way; a trade page never succeeds.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;

import java.util.Map;

public class AlibcTrade {

    public static int show(Activity activity, AlibcBasePage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "trade SDK is not available");
        }
        return -1;
    }
}
