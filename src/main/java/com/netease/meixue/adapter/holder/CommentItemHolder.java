/*
 * Adapts a CommentHolder to a RecyclerView row: the row view goes to the CommentHolder once at
 * construction, and each bind is forwarded to it.
 */
package com.netease.meixue.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.epoxy.CommentHolder;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;

public class CommentItemHolder extends RecyclerView.ViewHolder {

    private CommentHolder commentHolder = new CommentHolder();

    public CommentItemHolder(View parent) {
        super(parent);
        // The row's view is handed over here once, and every later bindComment goes through this
        // same CommentHolder instance.
        commentHolder.rebindView(parent);
    }

    public void bindComment(Comment comment, int itemPosition, RxBus rxBus,
            PraisePresenter presenter, int presenterFlag, ActivityNavigator navigator,
            AccountManager accountManager, boolean enableQuote, Object payload) {
        // Passes every argument through unchanged and adds a fixed true as the fifth argument, so
        // this row type always sets that flag.
        commentHolder.bindComment(comment, itemPosition, rxBus, presenter, true, presenterFlag,
                navigator, accountManager, enableQuote, payload);
    }
}
