/*
 * Epoxy model for one repo row that holds either a full RepoItem or a RepoSummary, whichever
 * bindRepoItem or bindRepoSummary set last. Its layout and holder depend on the type and style
 * given at construction. It remembers the holder it is bound to, so updateFollow can refresh the
 * praise count of a visible row whose repo id matches, and unbind drops that reference.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;

public class RepoModel2 extends EpoxyModelWithHolder<RepoViewHolder> {
    /**
     * Passed to the holder as its tag filter when the holder is created and again each time an
     * item is bound.
     */
    private String tag = "";
    private boolean selected;
    /**
     * Both constructors overwrite type and style, so these defaults never reach the holder.
     */
    private int type = 1;
    private int style = 0;

    private RepoItem repoItem;
    private RepoSummary repoSummary;
    private rx.subjects.PublishSubject<RepoViewData> clickListener;
    private rx.subjects.PublishSubject<RepoTrackData> actionListener;
    private int position;

    /**
     * Set in bindHolder and cleared in unbind; updateFollow uses it to reach the row while it is
     * bound.
     */
    private RepoViewHolder holder;
    private String repoId;

    @Override
    public void bind(RepoViewHolder holder) {
        bindHolder(holder);
    }

    public RepoModel2(int type, int style, rx.subjects.PublishSubject<RepoViewData> clickListener, rx.subjects.PublishSubject<RepoTrackData> actionListener) {
        this.type = type;
        this.style = style;
        this.clickListener = clickListener;
        this.actionListener = actionListener;
    }

    public RepoModel2(int type, rx.subjects.PublishSubject<RepoViewData> clickListener, rx.subjects.PublishSubject<RepoTrackData> actionListener) {
        this(type, 0, clickListener, actionListener);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    protected RepoViewHolder createNewHolder() {
        // The holder receives type, style and both subjects once, at creation, along with the tag
        // current at that moment.
        RepoViewHolder holder =  new RepoViewHolder(type, style, clickListener, actionListener);

        holder.setTagFilter(tag);

        return holder;
    }

    @Override
    protected int getDefaultLayout() {
        // For example, type 2 gives vh_repo_my, while 1 or any value other than 2, 3 or 4 gives
        // vh_repo_common.
        switch (type) {
            case 2:
                return R.layout.vh_repo_my;
            case 3:
                return R.layout.vh_repo_collection;
            case 4:
                return R.layout.vh_repo_user;
            default:
                return R.layout.vh_repo_common;
        }
    }

    public void bindHolder(RepoViewHolder holder) {

        // The item path applies the tag again because setTag may have run after the holder was
        // made. If neither source is set, the summary path runs with a null summary.
        if (repoItem != null) {
            holder.setTagFilter(tag);
            holder.bindItem(repoItem, position);
        } else {
            holder.bindHighlightedSummary(repoSummary, position, selected);
        }

        this.holder = holder;
    }

    @Override
    public void unbind(RepoViewHolder holder) {
        super.unbind(holder);
        // Cleared only when the unbinding holder is the one recorded, so an unbind of an older
        // holder leaves a newer binding in place.
        if (this.holder == holder) {
            this.holder = null;
        }
    }

    public void bindRepoItem(RepoItem repoItem, int position) {
        this.repoItem = repoItem;
        // Clearing the other source makes bindHolder take the item branch.
        this.repoSummary = null;
        this.position = position;

        // repoItem must not be null, or reading its id throws.
        this.repoId = repoItem.id;
    }

    public void bindRepoSummary(RepoSummary repoSummary, int position) {
        this.repoItem = null;
        this.repoSummary = repoSummary;
        this.position = position;

        // The summary path keeps repoId in step as well, so updateFollow works whichever source
        // was bound.
        this.repoId = repoSummary.getId();
    }

    public String getRepoId() {
        return repoId;
    }

    public RepoSummary getRepoSummary() {
        return repoSummary;
    }

    public RepoItem getRepoItem() {
        return repoItem;
    }

    /**
     * Returns true whenever the id matches, even if no holder is bound and nothing is updated. A
     * null repoId never matches.
     */
    public boolean updateFollow(String repoId, boolean isPraised) {
        if (this.repoId != null && this.repoId.equals(repoId)) {
            if (holder != null) {
                holder.updatePraiseCount(isPraised);
            }
            return true;
        } else {
            return false;
        }
    }
}
