package com.netease.meixue.adapter;

/**
 * Received system notices. The notice rows (holder.mymessages.Received*NoticeHolder) report a tap
 * with the notice's content type and the id of its feed.
 */
public class NoticeAdapter {

    public interface NoticeClickListener {

        void onNoticeClick(int type, String id);
    }
}
