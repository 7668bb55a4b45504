/*
 * Holds text content, a repo id, a user id and a current-page object, and forwards all four to
 * bindText on every bind. The generated subclass provides the setters, each of which calls
 * onMutation first.
 */
package com.netease.meixue.epoxy;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.TextMedia;

public class DetailsRepoTextContentModelBase extends EpoxyModelWithHolder<DetailsRepoTextContentHolder> {
    TextMedia content;
    String repoId, userId;
    Object currentPage;

    @Override
    protected DetailsRepoTextContentHolder createNewHolder() {
        return new DetailsRepoTextContentHolder();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_repo_details_text;
    }

    @Override
    public void bind(DetailsRepoTextContentHolder holder) {
        holder.bindText(content, repoId, userId, currentPage);
    }
}
