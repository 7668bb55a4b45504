/*
 * Connects a DetailsShareHolder to its five share views and disconnects it again. The constructor
 * looks up each view by id in source and stores it in the holder's field. unbind clears those
 * fields and the stored target, so it works only once.
 */
package com.netease.meixue.epoxy;

import butterknife.Unbinder;

import butterknife.internal.Finder;

import com.netease.meixue.R;

public class DetailsShareHolder_ViewBinding<T extends DetailsShareHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: if source lacks one of these ids, the finder throws, and its
     * message names the field.
     */
    public DetailsShareHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mWxFriends = finder.findRequiredView(source, R.id.details_share_wx_friends, "field 'mWxFriends'");
        target.mWxTimeline = finder.findRequiredView(source, R.id.details_share_wx_timeline, "field 'mWxTimeline'");
        target.mWeibo = finder.findRequiredView(source, R.id.details_share_weibo, "field 'mWeibo'");
        target.mQQ = finder.findRequiredView(source, R.id.details_share_qq, "field 'mQQ'");
        target.mQzone = finder.findRequiredView(source, R.id.details_share_qzone, "field 'mQzone'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWxFriends = null;
        target.mWxTimeline = null;
        target.mWeibo = null;
        target.mQQ = null;
        target.mQzone = null;

        this.target = null;
    }
}
