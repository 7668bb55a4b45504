/*
 * Watches typing for a lone "@" and then starts the mention picker with this field's id. While
 * attached to a window, it listens on the RxBus for NameTimePair events and inserts the name from
 * any event whose time equals that id at the cursor. The subscription opens on attach and is
 * dropped on detach, so names sent while the view is detached are not received.
 */
package com.netease.meixue.view.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.netease.meixue.event.NameTimePair;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.MentionActivity;

import rx.Subscription;
import rx.functions.Action1;

/**
 * An input where typing "@" opens the mention picker. The picker answers on the RxBus with a
 * NameTimePair carrying this field's unique id; a chosen name is then inserted after the "@".
 */
public class MentionEditText extends AppCompatEditText {

    /**
     * Taken from System.nanoTime when the field is built and matched against the pair's time, so
     * each field picks out the answers meant for it.
     */
    private final long mentionUniqueId = System.nanoTime();
    private String pageId;
    private Subscription subscription;

    public MentionEditText(Context context) {
        this(context, null);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a single typed "@" opens the picker, not pasted or restored text.
                if (count == 1 && before == 0 && s.charAt(start) == '@') {
                    getContext().startActivity(MentionActivity.newIntentWithId(getContext(), mentionUniqueId));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public long getMentionUniqueId() {
        return mentionUniqueId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getPageId() {
        return pageId;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscription = RxBus.getInstance().toObservable(NameTimePair.class).subscribe(new Action1<NameTimePair>() {
            @Override
            public void call(NameTimePair pair) {
                if (pair.getTime() == mentionUniqueId && pair.getName() != null) {
                    int start = Math.max(0, getSelectionStart());
                    // The name goes in at the selection start, which is just after the "@" if the
                    // cursor has not moved; getSelectionStart can be -1 with no selection, hence
                    // the clamp to 0. A name longer than one character is not a single typed "@",
                    // so inserting it does not reopen the picker.
                    getText().insert(start, pair.getName());
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDetachedFromWindow();
    }
}
