/*
 * Shows a single-choice row of skin-type tags and a link row that opens a skin-test web page, and
 * reports clicks on either as RepoTrackData on the supplied subject. bindView must run before
 * bindTags, because bindTags uses the bound views and the inflater that bindView sets up. bindTags
 * stores the tag list, which getSelectedId later indexes with the flow layout's selected
 * positions. The initial selection comes from the tags whose isFollowed is true.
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
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.push.PushRouter;
import com.netease.meixue.view.widget.flowlayout.CustomTagFlowLayout;
import com.netease.meixue.view.widget.flowlayout.FlowLayout2;
import com.netease.meixue.view.widget.flowlayout.TagAdapter;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SkinTypeViewHolder extends EpoxyHolder {

    /**
     * Receives tracking events for tag clicks and for the skin-test link; when it is null, clicks
     * still work but nothing is reported.
     */
    PublishSubject<RepoTrackData> listener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Kept from the last bindTags call so that getSelectedId can map a selected position back to a
     * tag id.
     */
    private List<InterestedTag> tags;

    @BindView(R.id.rl_goto_hint_skintype) RelativeLayout mRlGotoHintSkintype;
    @BindView(R.id.fl_skintype) CustomTagFlowLayout mFlSkintype;

    public SkinTypeViewHolder(PublishSubject<RepoTrackData> listener) {
        this.listener = listener;
    }

    @Override
    protected void bindView(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();
        if (view != null) {
            inflater = (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    /**
     * Collects the list indices of followed tags for the initial selection; for example, if only
     * index 2 of four tags is followed, the result is {2}, and an empty list gives an empty set.
     */
    Set<Integer> findFollowedPositions(List<InterestedTag> tags) {
        HashSet<Integer> checked = new HashSet<>();
        for (int i = 0; i < tags.size(); i++) {
            InterestedTag it = tags.get(i);
            if (it.isFollowed()) {
                checked.add(i);
            }
        }
        return checked;
    }

    public void bindTags(final List<InterestedTag> tags) {
        // Caps the layout at one selected tag.
        mFlSkintype.setMaxSelectCount(1);
        this.tags = tags;
        TagAdapter<InterestedTag> mAdapter = new TagAdapter<InterestedTag>(tags) {

            @Override
            public View getView(FlowLayout2 parent, int position, InterestedTag tag) {
                // Inflates each cell against the flow layout without attaching it, so the layout's
                // params apply and the adapter hands the view back for the layout to add.
                RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.view_tag_skintype, mFlSkintype, false);
                TextView text = (TextView) layout.findViewById(R.id.tv_skintype);
                text.setText(tag.getName());
                return layout;
            }

        };
        mFlSkintype.setAdapter(mAdapter);
        // Selection is set after setAdapter so that the positions refer to this adapter's items.
        mAdapter.setSelectedList(findFollowedPositions(tags));
        mFlSkintype.setOnTagClickListener(new CustomTagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout2 parent) {
                if (listener != null) {
                    // The event carries the tag's list position and its view, not the tag id.
                    listener.onNext(new RepoTrackData("OnSkinTag", position, view));
                }
                return true;
            }
        });

        RxView.clicks(mRlGotoHintSkintype).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                PushRouter.open(context, "https://m.beauty.example/webview/skintest");

                if (listener != null) {
                    // The link is not tied to a tag, so the event uses position 0.
                    listener.onNext(new RepoTrackData("ToSkinCheck", 0, mRlGotoHintSkintype));
                }
            }
        });
    }

    /**
     * Returns the id of the first position in the layout's selected set, or "-1" when the set is
     * empty; bindTags must have run first so that tags is set.
     */
    public String getSelectedId() {
        Set<Integer> selected = mFlSkintype.getSelectedList();
        for (int position : selected) {
            return tags.get(position).getId();
        }

        return "-1";
    }

}
