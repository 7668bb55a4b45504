/*
 * A text view that starts out showing the hot sort title. Each tap builds a fresh popup menu of
 * the two sort options, anchored to the view itself. Picking an option writes its title into the
 * view and passes its item id and title to the listener, if one is set.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.PopupMenu;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import com.netease.meixue.R;

/**
 * Sort row: shows the current sort title; a tap opens a menu of the sort options (id 0 hot, id 1
 * time) and the chosen one is shown and handed to the listener.
 */
public class SortSelectorView extends AppCompatTextView {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int id, CharSequence title);
    }

    /**
     * May stay null; a choice then only changes the shown text.
     */
    private OnMenuItemClickListener listener;

    public SortSelectorView(Context context) {
        this(context, null);
    }

    public SortSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setText(R.string.question_sort_hot);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    private void showMenu() {
        PopupMenu menu = new PopupMenu(getContext(), this);
        // The item ids are what the listener receives: 0 for hot, 1 for time. The order values
        // keep hot first.
        menu.getMenu().add(0, 0, 0, getContext().getString(R.string.question_sort_hot));
        menu.getMenu().add(0, 1, 1, getContext().getString(R.string.question_sort_time));
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                setText(item.getTitle());
                if (listener != null) {
                    listener.onMenuItemClick(item.getItemId(), item.getTitle());
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        menu.show();
    }
}
