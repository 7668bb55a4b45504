/*
 * Fills AllCommentsFragment's view fields from the inflated layout and wires the confirm button to
 * clickConfirm; unbind undoes both. Each lookup is a required Butter Knife lookup, so a missing or
 * wrongly typed view fails during binding rather than later.
 */
package com.netease.meixue.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

public class AllCommentsFragment_ViewBinding<T extends AllCommentsFragment> implements Unbinder {
    protected T target;
    /**
     * Kept so unbind can remove the listener it attached.
     */
    private View confirmButton;

    public AllCommentsFragment_ViewBinding(final T target, final Finder finder, final Object source) {
        this.target = target;

        this.target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_all_comments_recycler_view, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        this.target.mCommentContentPanel = finder.findRequiredViewAsType(source, R.id.rl_comment_content_panel, "field 'mCommentContentPanel'", ViewGroup.class);
        this.target.mEtComment = finder.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEtComment'", EditText.class);
        this.target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.vrl_all_comments_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        this.target.mStateView = finder.findRequiredViewAsType(source, R.id.sv_all_comments_state, "field 'mStateView'", StateView.class);

        // Taps on btn_comment_confirm reach clickConfirm through a debouncing listener, which
        // ignores rapid repeat taps.
        this.confirmButton = finder.findRequiredView(source, R.id.btn_comment_confirm, "method 'clickConfirm'");
        this.confirmButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                target.clickConfirm();
            }
        });
    }

    /**
     * Nulls every bound field and detaches the click listener, so the fragment and the button no
     * longer reference each other.
     */
    @Override
    public void unbind() {
        this.target.mRecyclerView = null;
        this.target.mCommentContentPanel = null;
        this.target.mEtComment = null;
        this.target.mSwipeRefreshLayout = null;
        this.target.mStateView = null;

        this.confirmButton.setOnClickListener(null);
        this.confirmButton = null;
        this.target = null;
    }
}
