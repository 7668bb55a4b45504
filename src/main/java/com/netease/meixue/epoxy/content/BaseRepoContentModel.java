/*
 * Epoxy model base for repo cards: it keeps one RepoContent, returns it as the resource content,
 * and on bind passes it to the holder with the inherited position, bus, account and display flags.
 */
package com.netease.meixue.epoxy.content;

import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;

public abstract class BaseRepoContentModel extends BaseContentModel<RepoContentHolder> {

    RepoContent repo;

    @Override
    public ResourceContent getResourceContent() {
        return getRepo();
    }

    @Override
    public void bind(RepoContentHolder holder) {
        holder.bind(repo, position, rxBus, accountManager, gifAutoPlay, showResourceTag);
    }

    public RepoContent getRepo() {
        return repo;
    }
}
