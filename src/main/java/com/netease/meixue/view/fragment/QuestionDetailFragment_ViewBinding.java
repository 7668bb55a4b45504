/*
 * Binds eight of QuestionDetailFragment's view fields from a layout source and sends clicks on the
 * bottom publish entry to the fragment's clicks method. The bottom entry is also kept in a field
 * here, so unbind can detach its listener after the fragment's fields are nulled. Lookups happen
 * once, in the constructor, and unbind can succeed only once.
 */
package com.netease.meixue.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.QuestionSortView;
import com.netease.meixue.view.widget.state.StateView;

public class QuestionDetailFragment_ViewBinding<T extends QuestionDetailFragment> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.mBottomBar, because unbind nulls that field before it removes the
     * listener.
     */
    private View bottomBarView;

    public QuestionDetailFragment_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.question_detail_list, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = finder.findRequiredViewAsType(source, R.id.question_detail_state, "field 'mStateView'", StateView.class);
        target.mMenuMask = finder.findRequiredView(source, R.id.question_detail_menu_mask, "field 'mMenuMask'");
        View view = finder.findRequiredView(source, R.id.question_detail_bottom_publish_entry, "field 'mBottomBar' and method 'clicks'");
        target.mBottomBar = view;
        bottomBarView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // frame, so a double tap reaches clicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clicks(view);
            }
        });
        target.mBottomIcon = finder.findRequiredViewAsType(source, R.id.question_detail_bottom_icon, "field 'mBottomIcon'", ImageView.class);
        target.mBottomText = finder.findRequiredViewAsType(source, R.id.question_detail_bottom_text, "field 'mBottomText'", TextView.class);
        target.mCreateAnswerLayout = finder.findRequiredView(source, R.id.create_answer_layout, "field 'mCreateAnswerLayout'");
        target.mOuterSortView = finder.findRequiredViewAsType(source, R.id.question_detail_outer_sort, "field 'mOuterSortView'", QuestionSortView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;
        target.mStateView = null;
        target.mMenuMask = null;
        target.mBottomBar = null;
        target.mBottomIcon = null;
        target.mBottomText = null;
        target.mCreateAnswerLayout = null;
        target.mOuterSortView = null;

        // Removing the listener drops the view's reference to the listener, which holds the
        // fragment.
        bottomBarView.setOnClickListener(null);
        bottomBarView = null;

        this.target = null;
    }
}
