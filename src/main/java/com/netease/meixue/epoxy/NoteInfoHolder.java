/*
 * Fills a note's info block: a row of tag views from the note's tags, the location line, the
 * formatted edit time and a source label shown only for crawled notes. bindView must run before
 * bindNote, because it creates the LayoutInflater used for every tag view. Each tag view posts a
 * TagClickEvent with its Tag on the event bus when tapped, and the warning view opens the warning
 * dialog when the application flag is on.
 */
package com.netease.meixue.epoxy;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.WarningDialogHelper;
import com.netease.meixue.event.TagClickEvent;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.utils.DateUtil;
import com.netease.meixue.utils.EventBus;
import com.netease.meixue.utils.StringUtils2;
import com.netease.meixue.view.widget.FlowLayout;
import com.jakewharton.rxbinding.view.RxView;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NoteInfoHolder extends BaseInfoHolder {

    @BindView(R.id.tag_container)
    FlowLayout tagContainer;

    @BindView(R.id.editing_time)
    TextView editingTime;

    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.the_last_tv)
    View theLastView;

    private LayoutInflater inflater;

    @Override
    protected void bindView(View itemView) {
        super.bindView(itemView);
        // Created once per holder from the item's context and reused for every tag inflated in
        // bindNote.
        inflater = LayoutInflater.from(itemView.getContext());
    }

    public void bindNote(Note note, final EventBus eventBus) {
        if (AndroidApplication.me.isShowLastWarning()) {
            theLastView.setVisibility(View.VISIBLE);
            RxView.clicks(theLastView)
                    .throttleFirst(300L, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            WarningDialogHelper.show();
                        }
                    });
        }

        List<Tag> allTag = new ArrayList<>();
        // allTag is still empty at this point, so the row is hidden exactly when the note's tag
        // list is null or empty.
        if ((note.getTags() == null || note.getTags().size() == 0) && allTag.isEmpty()) {
            tagContainer.setVisibility(View.GONE);
        } else {
            tagContainer.setVisibility(View.VISIBLE);
            // Old tag views are removed first, otherwise a recycled holder would show the previous
            // note's tags as well.
            tagContainer.removeAllViews();

            if (note.getTags() != null) {
                allTag.addAll(note.getTags());
            }

            for (final Tag tag : allTag) {
                // Tags with a null or empty name get no view, so the row can be visible yet empty
                // when every name is blank.
                if (TextUtils.isEmpty(tag.getName())) {
                    continue;
                }

                TextView tagView = (TextView) inflater.inflate(R.layout.view_note_tag, tagContainer, false);
                tagView.setText(tag.getName());
                tagView.setTag(tag);
                RxView.clicks(tagView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                eventBus.post(new TagClickEvent(tag));
                            }
                        });
                tagContainer.addView(tagView);
            }
        }

        // The location text is always formatted, then hidden when the location is null or empty.
        tvLocation.setText(context.getString(R.string.note_location, note.getLocation()));
        tvLocation.setVisibility(StringUtils2.isNotEmpty(note.getLocation()) ? View.VISIBLE : View.GONE);

        editingTime.setText(DateUtil.format(note.getUpdateTime()));
        // The source label appears only for crawled notes and is hidden otherwise, so recycled
        // rows reset it.
        tvSource.setVisibility(note.isCrawled() ? View.VISIBLE : View.GONE);
    }
}
