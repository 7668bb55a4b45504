package com.netease.meixue.adapter;

import com.netease.meixue.data.model.SystemNotice;

/**
 * System notices whose rows also hand back the tapped notice itself.
 */
public class SystemNoticeAdapter {

    public interface OnNoticeClickListener {

        void onNoticeClick(int type, String id, SystemNotice notice);
    }
}
