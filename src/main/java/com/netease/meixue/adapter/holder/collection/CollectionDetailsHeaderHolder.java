/*
 * Shows a collection's title and description in two edit fields and writes user edits straight
 * back into the bound Collections object. bindView sets length filters and subscribes to text and
 * focus changes; bindData then stores the collection and edit flag those subscriptions read, so
 * bindView must run first and the listeners act on whichever collection was bound last. When a
 * field gains focus in edit mode, a CollectionsSnapshot of the collection is posted on the RxBus.
 */
package com.netease.meixue.adapter.holder.collection;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.netease.meixue.R;
import com.netease.meixue.collection.CollectionsSnapshot;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.utils.RxBus;

import rx.functions.Action1;

public class CollectionDetailsHeaderHolder extends CollectionBaseHolder {

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_desc)
    EditText etDesc;

    /**
     * Shared with the text listeners; it stays null until bindData, so text events that fire
     * before then write nowhere.
     */
    Collections collection;
    private RxBus listener;
    /**
     * Read by the focus listeners; snapshots are posted only while this is true.
     */
    private boolean editMode;

    public CollectionDetailsHeaderHolder(View itemView, RxBus listener) {
        super(itemView);
        this.listener = listener;
    }

    @Override
    public void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        // The title gets a single filter built with 60; the description below gets the reporting
        // variant built with 200.
        InputFilter[] titleFilter = new InputFilter[1];
        titleFilter[0] = InputFilters.maxLengthFilter(60, null);
        etTitle.setFilters(titleFilter);

        RxTextView.textChangeEvents(etTitle)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Because collection is set before bindData calls setText, programmatic
                        // text changes also land here, so the model ends up holding the trimmed
                        // name.
                        if (collection != null) {
                            collection.name = etTitle.getText().toString();
                        }
                    }
                });
        InputFilter[] descFilter = new InputFilter[1];
        descFilter[0] = InputFilters.maxLengthReportingFilter(200, null);
        etDesc.setFilters(descFilter);
        RxTextView.textChangeEvents(etDesc)
                .subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        if (collection != null) {
                            collection.desc = etDesc.getText().toString();
                        }
                    }
                });
        // Focus gain in edit mode posts a snapshot tagged 0 for the title; the description
        // listener below uses 1. Focus loss posts nothing.
        RxView.focusChanges(etTitle)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (editMode && listener != null && aBoolean) {
                            listener.post(new CollectionsSnapshot(0, collection));
                        }
                    }
                });
        RxView.focusChanges(etDesc)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (editMode && listener!=null && aBoolean) {
                            listener.post(new CollectionsSnapshot(1, collection));
                        }
                    }
                });
    }

    @Override
    public <T> void bindData(T data, boolean edit, int position) {
        this.editMode = edit;
        // Unchecked cast: data must be a Collections or null. A null value still updates editMode
        // but leaves every field untouched.
        collection = (Collections) data;
        if (collection != null) {
            // The title is editable only in edit mode and when type is not 1; for example
            // edit=true with type=1 gives a disabled title. The description is editable exactly in
            // edit mode.
            etTitle.setEnabled(!edit || collection.type == 1 ? false : true);
            etDesc.setEnabled(edit);
            // A blank description, such as "  " trimmed to "", hides the field outside edit mode
            // but stays visible while editing so it can be filled in.
            String desc = collection.desc == null ? "" : collection.desc.trim();
            etDesc.setVisibility(!edit && TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            // Text is set only when non-empty, and the cursor then moves to the end of the trimmed
            // text.
            if (!TextUtils.isEmpty(collection.name)) {
                etTitle.setText(collection.name.trim());
                etTitle.setSelection(etTitle.getText().length());
            }
            if (!TextUtils.isEmpty(collection.desc)) {
                etDesc.setText(collection.desc.trim());
                etDesc.setSelection(etDesc.getText().length());
            }
            // In edit mode the title cursor goes to the end even when no name was set.
            if (edit) {
                etTitle.setSelection(etTitle.getText().length());
            }
        }
    }

    public void requestTitleFocus() {
        if (etTitle != null) {
            etTitle.requestFocus();
            // Posted so the keyboard request runs on a later pass of the view's message queue,
            // after the focus request.
            etTitle.post(new Runnable() {
                @Override
                public void run() {
                    KeyboardUtils.showKeyboard(etTitle);
                }
            });
        }
    }

}
