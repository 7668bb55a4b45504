/*
 * Builds the header row for a Repo and keeps the holder from its latest bind, so that scroll and
 * expand events can reach the view afterwards. bind stores the holder and passes repo, title,
 * rxBus and repoContent to it. The three public methods forward to that stored holder and do
 * nothing before the first bind.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.utils.RxBus;

public class DetailsRepoHeaderModel extends EpoxyModelWithHolder<DetailsRepoHeaderHolder> {
    Repo repo;

    String title;

    RxBus rxBus;

    RepoContent repoContent;

    /**
     * Set only in bind and never cleared in this class, so the methods below act on the most
     * recently bound holder.
     */
    private DetailsRepoHeaderHolder headerHolder;

    @Override
    protected DetailsRepoHeaderHolder createNewHolder() {
        return createHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_repo_details_header;
    }

    protected DetailsRepoHeaderHolder createHolder() {
        return new DetailsRepoHeaderHolder();
    }

    @Override
    public void bind(DetailsRepoHeaderHolder holder) {
        // The holder is stored before binding so the forwarding methods can reach it.
        headerHolder = holder;
        holder.bind(repo, title, rxBus, repoContent);
    }

    /**
     * expanded is passed straight on as the holder's author-enabled flag.
     */
    public void setExpanded(boolean expanded) {
        if (headerHolder != null) {
            headerHolder.setAuthorEnabled(expanded);
        }
    }

    public void setScrollOffset(float ratio) {
        if (headerHolder != null) {
            headerHolder.applyParallax(ratio);
        }
    }

    /**
     * Leaves headerHolder set; it only asks the holder to animate its cover height.
     */
    public void releaseHolder() {
        if (headerHolder != null) {
            headerHolder.animateCoverHeight();
        }
    }
}
