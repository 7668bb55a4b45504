package com.netease.bugease.activity;

import android.os.Message;

import com.netease.bugease.capture.ReportApi;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the app's members on a worker thread. The "members" array of a 200 reply goes to the
 * handler as message 3; any other reply as message 2, which shows the empty state.
 */
class SearchRunnable implements Runnable {

    final SearchActivity activity;

    SearchRunnable(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject response = ReportApi.fetchMembers();
        Message msg = activity.handler.obtainMessage(2);
        JSONArray members = response.optInt("ResponseCode") == 200 ? response.optJSONArray("members") : null;
        if (members != null) {
            msg.what = 3;
            msg.obj = members;
        }
        activity.handler.sendMessage(msg);
    }
}
