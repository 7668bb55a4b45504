/*
 * Edits one text block within a list of media blocks. bindText fills the EditText and keeps the
 * block's content in step with typing, while the key and focus listeners post CursorEvents on the
 * bus so that focus can move between blocks. bindView must run before bindText, and bindText must
 * run before any key or focus event, since both listeners use the stored eventBus.
 */
package com.netease.meixue.epoxy;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.netease.meixue.R;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.event.CursorEvent;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.logging.Logger;

import rx.Subscription;
import rx.functions.Action1;

public class TextMediaHolder extends EpoxyHolder implements View.OnFocusChangeListener, View.OnKeyListener {

    private static final String TAG = TextMediaHolder.class.getSimpleName();

    @BindView(R.id.et_text) EditText text;

    /**
     * Index of this block in the list; pressing delete at the start of the block posts position -
     * 1.
     */
    private int position;

    private RxBus eventBus;
    /**
     * The text-change subscription from the last bind; it is unsubscribed on rebind, so edits do
     * not keep writing into a block this holder no longer shows.
     */
    private Subscription subscription;

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);

        text.setOnKeyListener(this);
        text.setOnFocusChangeListener(this);
    }

    public void bindText(final TextMedia textMedia, int i, boolean answerMode, boolean focusing, int cursorPosition, final RxBus eventBus) {

        position = i;
        this.eventBus = eventBus;

        if (subscription != null) {
            subscription.unsubscribe();
        }
        ViewGroup.LayoutParams lp = text.getLayoutParams();
        int h;
        // Answer mode uses a fixed 300 dp box with the answer hint; otherwise the field wraps its
        // content.
        if (answerMode) {
            text.setHint(R.string.add_answer_hint);
            h = DeviceUtils.dpToPx(300);
        } else {
            text.setHint(R.string.edit_media_text_hint);
            h = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (lp.height != h) {
            lp.height = h;
        }
        text.setText(textMedia.content);
        Logger.info(TAG, "set cursor to: " + cursorPosition);
        // A negative cursor position leaves the selection where setText put it.
        if (cursorPosition >= 0) {
            text.setSelection(cursorPosition);
        }

        if (focusing) {
            text.requestFocus();
        }

        // Copies each edit back into textMedia.content, so the model holds the current text
        // without a separate save step.
        subscription = RxTextView.textChangeEvents(text).subscribe(new Action1<TextViewTextChangeEvent>() {
            @Override
            public void call(TextViewTextChangeEvent event) {
                textMedia.content = event.view().getText().toString();
            }
        });
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Delete with the cursor at offset 0 in any block after the first asks for the previous
        // block; returning false still lets the EditText handle the key itself.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            if (text.getSelectionStart() == 0 && text.getSelectionEnd() == 0 && position > 0) {
                // focus on the previous text media
                eventBus.post(new CursorEvent(position - 1));
            }
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // When the field gains focus, posts a CursorEvent with -1 and the current selection
            // start.
            eventBus.post(new CursorEvent(-1, text.getSelectionStart()));
        }
    }
}
