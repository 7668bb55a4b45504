/*
 * Fills a note's detail card with its text, its tags and its edit time, and shows a marker when
 * the note's `crawled` flag is set. `bindView` runs once per inflated view: it binds the widget
 * fields and keeps a `LayoutInflater` for building tag chips. `bindNote` can run many times on the
 * same holder, so it rebuilds the tag row from scratch on each call. A tap on a chip posts a
 * `TagHolder` for that tag on the `RxBus` passed to the most recent `bindNote`.
 */
package com.netease.meixue.epoxy;

import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.event.TagHolder;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.TextHelper;
import com.netease.meixue.view.widget.FlowLayout;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class NoteContentHolder extends EpoxyHolder {

    @BindView(R.id.note_content)
    TextView content;

    @BindView(R.id.tag_container)
    FlowLayout tagContainer;

    @BindView(R.id.editing_time)
    TextView editingTime;

    @BindView(R.id.tv_source)
    TextView tvSource;

    private LayoutInflater inflater;

    @Override
    protected void bindView(View itemView) {
        ButterKnife.bind(this, itemView);
        inflater = LayoutInflater.from(itemView.getContext());
        // Without a link movement method, the clickable spans made by the mention highlighting
        // would not respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void bindNote(Note note, final RxBus bus, Object glideObject) {
        content.setText(TextHelper.highlightMentionsDefault(glideObject, note.getText()));

        // The purchase-way chip goes into the list first, so it always comes before the note's own
        // tags. It is built with the purchase way's id and a formatted label, and is skipped when
        // that purchase way has no name.
        List<Tag> tags = new ArrayList<>();
        if (note.getPurchaseWay() != null && !TextUtils.isEmpty(note.getPurchaseWay().name)) {
            Tag tag = new Tag(note.getPurchaseWay().id,
                    content.getContext().getString(R.string.buy_way_with_param, note.getPurchaseWay().name));
            tags.add(tag);
        }
        // The row is hidden only when there is no purchase-way chip and the note has no tags at
        // all. If the note has tags but all their names are empty, the row stays visible with no
        // chips in it.
        if ((note.getTags() == null || note.getTags().size() == 0) && tags.isEmpty()) {
            tagContainer.setVisibility(View.GONE);
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            // The holder is reused across notes, so chips from an earlier bind must be cleared
            // before new ones are added.
            tagContainer.removeAllViews();
            if (note.getTags() != null) {
                tags.addAll(note.getTags());
            }
            for (final Tag tag : tags) {
                if (TextUtils.isEmpty(tag.getName())) {
                    continue;
                }
                TextView tagView = (TextView) inflater.inflate(R.layout.view_tag, tagContainer, false);
                tagView.setText(tag.getName());
                tagView.setTag(tag);
                // Each chip gets its own click subscription, which captures that chip's tag and
                // the bus passed to this call.
                RxView.clicks(tagView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        bus.post(new TagHolder(tag));
                    }
                });

                tagContainer.addView(tagView);
            }
        }

        editingTime.setText(note.getModifyTime());
        tvSource.setVisibility(note.crawled ? View.VISIBLE : View.GONE);

    }
}
