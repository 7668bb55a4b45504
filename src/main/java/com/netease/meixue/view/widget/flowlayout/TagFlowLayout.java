/*
 * Rebuilds one child per adapter item whenever the adapter is set or reports a change, so child
 * index equals adapter position, which toggle and setMaxSelectCount rely on when they use
 * getChildAt. Checked state lives in three places kept in step by check and uncheck: the view's
 * selected flag, the selected set, and the adapter's onSelected or unSelected hooks. A rebuild
 * clears the set, so only adapter pre-checked positions survive it.
 */
package com.netease.meixue.view.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link FlowLayout2} filled from a {@link TagAdapter}. A tap reports the tag to the
 * {@link OnTagClickListener}; with a max select count other than 0 it also toggles the tag's
 * checked (selected) state, up to that many tags (-1: no limit; 1: the new tag replaces the old).
 */
public class TagFlowLayout extends FlowLayout2 implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout2 parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter tagAdapter;
    private int maxSelectCount = -1;
    /**
     * Insertion-ordered, so with a limit of 1 the first element is the one tag to replace.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count unchecks every tag, not only the extra ones;
        // the set is copied because uncheck removes from it. Example: 3 checked and count 2 leaves
        // 0 checked. A negative count never clears.
        if (count >= 0 && selected.size() > count) {
            for (int pos : new HashSet<>(selected)) {
                uncheck(pos, getChildAt(pos));
            }
        }
        this.maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        this.tagAdapter = adapter;
        // Once registered, a later setSelectedList on this adapter rebuilds these views.
        adapter.setOnDataChangedListener(this);
        selected.clear();
        changeAdapter();
    }

    @Override
    public void onChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Keeps the tag's drawable state on its own selected flag instead of copying the
            // layout's.
            tagView.setDuplicateParentStateEnabled(false);
            addView(tagView);
            if (preChecked.contains(i) || adapter.setSelected(i, adapter.getItem(i))) {
                // Pre-checks go through check, so the adapter's onSelected hook fires but the
                // select listener is not told.
                check(i, tagView);
            }
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the click listener runs, so it sees the new state.
                    toggle(position, tagView);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void check(int position, View view) {
        view.setSelected(true);
        selected.add(position);
        tagAdapter.onSelected(position, view);
    }

    private void uncheck(int position, View view) {
        view.setSelected(false);
        selected.remove(position);
        tagAdapter.unSelected(position, view);
    }

    private void toggle(int position, View view) {
        // With a limit of 0, taps still reach the click listener but change no selection.
        if (maxSelectCount == 0) {
            return;
        }
        if (selected.contains(position)) {
            uncheck(position, view);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int old = selected.iterator().next();
            uncheck(old, getChildAt(old));
            check(position, view);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            check(position, view);
        } else {
            // At the limit a tap on an unchecked tag changes nothing and sends no event, e.g.
            // limit 2 with {0, 1} checked and 3 tapped.
            return;
        }
        if (onSelectListener != null) {
            // The listener receives a copy, which later taps do not alter.
            onSelectListener.onSelected(getSelectedList());
        }
    }
}
