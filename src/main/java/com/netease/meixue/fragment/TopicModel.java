/*
 * Renders one topic card as an Epoxy model and reports clicks on it. The caller sets topicItem,
 * position and tracker before binding. bind attaches the ButterKnife views, fills the cover, title
 * and subtitle from topicItem, and then subscribes to clicks on the whole view. Each click posts a
 * ClickEvent through tracker, built from the item's type, tag, abtest and pvid and the stored
 * position. The subtitle text is built from getTypeUnit and getTypeLabel, which both switch on
 * topicItem.type.
 */
package com.netease.meixue.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Topic;
import com.netease.meixue.utils.EventDispatcher;
import com.netease.meixue.view.widget.BeautyImageView;

import rx.functions.Action1;

public class TopicModel extends EpoxyModel<View> {
    @BindView(R.id.cover)
    BeautyImageView cover;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView sub;
    Topic.TopicItem topicItem;

    int position;
    EventDispatcher tracker;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_topic;
    }

    @Override
    public void bind(View view) {
        super.bind(view);
        ButterKnife.bind(this, view);
        if (topicItem != null) {
            cover.setImage(topicItem.cover);
            // A null tag gives an empty title; otherwise the tag name is wrapped in '#', so a tag
            // named "lipstick" shows "#lipstick#".
            title.setText(topicItem.tag == null ? "" : "#" + topicItem.tag.name + "#");
            if (topicItem.total > 0) {
                sub.setVisibility(View.VISIBLE);
                // Joins the count, the unit, the literal "精选" and the label; for example, total 5
                // with type 3 gives "5" + unit_article + "精选" + repo.
                sub.setText(topicItem.total + getTypeUnit(topicItem.type) + "精选" + getTypeLabel(topicItem.type));
            } else {
                // Hiding and clearing the subtitle stops a recycled view from still showing the
                // count of an earlier item.
                sub.setVisibility(View.GONE);
                sub.setText(null);
            }
        }
        // A new subscription is made on every bind, and the listener reads topicItem, position and
        // tracker when the click happens, so they must not be null by then.
        RxView.clicks(view).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                tracker.post(new ClickEventBuilder().setType(topicItem.type).setPosition(position).setTag(topicItem.tag).setAbtest(topicItem.abtest).setPvid(topicItem.pvid));
            }
        });
    }

    /**
     * Maps type 2 to note, type 3 to repo and type 20 to video; any other type gives an empty
     * label.
     */
    private String getTypeLabel(int type) {
        String s = "";
        switch (type) {
            case 2: {
                s = AndroidApplication.me.getString(R.string.note);
                break;
            }
            case 3: {
                s = AndroidApplication.me.getString(R.string.repo);
                break;
            }
            case 20: {
                s = AndroidApplication.me.getString(R.string.video);
                break;
            }
        }
        return s;
    }

    private String getTypeUnit(int type) {
        String s = "";
        switch (type) {
            // This empty case has no break, so type 2 falls through to case 3 and also gets
            // unit_article; other unlisted types get an empty unit.
            case 2: {
            }
            case 3: {
                s = AndroidApplication.me.getString(R.string.unit_article);
                break;
            }
            case 20: {
                s = AndroidApplication.me.getString(R.string.unit_video);
                break;
            }
        }
        return s;
    }
}
