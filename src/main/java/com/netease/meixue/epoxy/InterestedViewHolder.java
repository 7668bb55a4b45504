/*
 * Shows a flow of interest tags, preselects the ones the model marks as followed, and reports tag
 * taps to a subject. setTags builds a TagAdapter that inflates one view per tag, installs the
 * click listener, sets the adapter, and then marks the followed indexes as selected.
 * getSelectedTags reads the layout's current selection and returns fresh InterestedTag copies,
 * each followed only if its index is selected, so the list it was given is not changed. bindView
 * must run before setTags, because the adapter uses the inflater and the flow layout, and setTags
 * must run before getSelectedTags, which iterates tags.
 */
package com.netease.meixue.epoxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.view.widget.flowlayout.CustomTagFlowLayout;
import com.netease.meixue.view.widget.flowlayout.FlowLayout2;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class InterestedViewHolder extends EpoxyHolder {

    /**
     * The last list passed to setTags; its indexes match the tag positions in the flow layout.
     */
    List<InterestedTag> tags;
    /**
     * May be null, in which case taps are consumed without being reported.
     */
    rx.subjects.PublishSubject<RepoTrackData> clickSubject;
    @BindView(R.id.tv_title_interested)
    TextView mTvTitleSkintype;
    @BindView(R.id.fl_interested)
    CustomTagFlowLayout mFlInterested;

    private LayoutInflater inflater;

    public InterestedViewHolder(rx.subjects.PublishSubject<RepoTrackData> clickSubject) {
        this.clickSubject = clickSubject;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        if (null != view) {
            inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Example: followed flags [false, true, true] give {1, 2}.
     */
    private Set<Integer> getFollowedIndexes(List<InterestedTag> tags) {
        Set<Integer> followedTags = new HashSet<>();
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isFollowed()) {
                followedTags.add(i);
            }
        }
        return followedTags;
    }

    public void setTags(final List<InterestedTag> tagList) {
        this.tags = tagList;
        TagAdapter<InterestedTag> adapter = new TagAdapter<InterestedTag>(tagList) {
            @Override
            public View getView(FlowLayout2 parent, int position, InterestedTag tag) {
                // Inflated against the flow layout without attaching it, so that its layout params
                // take effect when the flow layout adds it.
                RelativeLayout tagView = (RelativeLayout) inflater.inflate(R.layout.view_tag_interested, mFlInterested, false);
                TextView text = (TextView) tagView.findViewById(R.id.tv_interested);
                text.setText(tag.getName());
                return tagView;
            }
        };

        mFlInterested.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout2 parent) {
                if (null != clickSubject) {
                    RepoTrackData data = new RepoTrackData("OnFavTag", position, view);
                    // Reads the tags field at tap time, so the most recent setTags decides what a
                    // tap reports.
                    data.abTest = tags.get(position).getAbtest();
                    data.pvid = tags.get(position).getPvid();
                    clickSubject.onNext(data);
                }
                return true;
            }
        });

        mFlInterested.setAdapter(adapter);
        // The initial selection comes from the model's followed flags.
        adapter.setSelectedList(getFollowedIndexes(tagList));
    }

    public List<InterestedTag> getSelectedTags() {
        List<InterestedTag> result = new ArrayList<>();
        Set<Integer> selectedList = mFlInterested.getSelectedList();
        for (int i = 0; i < tags.size(); i++) {
            InterestedTag oldTag = tags.get(i);
            // Copies only the id, name and type; no other field of the old tag is carried over.
            InterestedTag newTag = new InterestedTag(oldTag.getId(), oldTag.getName());
            newTag.setType(oldTag.getType());
            if (selectedList.contains(i)) {
                newTag.setFollowed(true);
            } else {
                newTag.setFollowed(false);
            }
            result.add(newTag);
        }
        return result;
    }

}
