/*
 * Turns a page of ResourceContents into Epoxy models for a feed of videos, repos, tags, notes,
 * questions and URL-scheme entries. setContents clears the models, builds one per entry through
 * createModel, then uses the EndlessScrollController to add, remove or ensure the loading model
 * before a single notifyModelsChanged, which Epoxy diffs because the constructor calls
 * enableDiffing. The compact and fullWidth flags are read while models are built, so they must be
 * set before setContents to take effect. updateLikeState updates one existing model with a
 * TimedFlag payload instead of rebuilding the list.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.model.ResourceContents;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.content.NoteContent;
import com.netease.meixue.data.model.content.QuestionContent;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.model.content.ResourceContent;
import com.netease.meixue.data.model.content.TagContent;
import com.netease.meixue.data.model.content.UrlSchemaContent;
import com.netease.meixue.data.model.content.VideoContent;
import com.netease.meixue.epoxy.content.BaseContentModel;
import com.netease.meixue.epoxy.content.NoteContentModel;
import com.netease.meixue.epoxy.content.QuestionContentModel;
import com.netease.meixue.epoxy.content.RepoContentModel;
import com.netease.meixue.epoxy.content.TagContentModel;
import com.netease.meixue.epoxy.content.UrlSchemaContentModel;
import com.netease.meixue.epoxy.content.VideoContentModel;
import com.netease.meixue.epoxy.flag.TimedFlag;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.StringUtils2;

public class ResourceContentController extends com.airbnb.epoxy.EpoxyAdapter{

    protected RxBus eventBus;
    protected com.netease.meixue.epoxy.EndlessScrollController pager;
    /**
     * Passed to video models as gifAutoPlay; it defaults to true.
     */
    private boolean compact = true;
    /**
     * Passed as showResourceTag to video, repo and note models; the other types do not receive it.
     */
    private boolean fullWidth = true;
    private boolean loadMoreEnabled = true;
    private AccountManager accountManager;

    public ResourceContentController(RxBus rxbus, com.netease.meixue.epoxy.EndlessScrollController pager, AccountManager accountManager){
        enableDiffing();
        this.eventBus = rxbus;
        this.pager = pager;
        this.accountManager = accountManager;
    }

    public void setCompact(boolean compact){
        this.compact = compact;
    }

    public void setFullWidth(boolean fullWidth){
        this.fullWidth = fullWidth;
    }

    /**
     * With load-more off, a page that has a next page ends like the last page.
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setContents(ResourceContents contents){
        models.clear();
        // Null contents still leave models empty, and notifyModelsChanged() runs before the early return.
        if (contents == null) {
            notifyModelsChanged();
            return;
        }

        if(contents.list != null){
            // An entry whose type createModel does not handle yields null and is skipped, but its
            // index still counts, so ids and positions can have gaps.
            for (int i=0;i < contents.list.size();i++) {
                ResourceContent content = contents.list.get(i);
                com.airbnb.epoxy.EpoxyModel model =createModel(content, i);
                if(model != null){
                    models.add(model);
                }
            }
        }

        // There are three outcomes. With a next page and load-more on, the loading model is
        // appended. Otherwise it is removed, and ensureLoadingModel is then called only if the
        // list had entries.
        if(contents.hasNext && loadMoreEnabled){
            pager.appendLoadingModel(models);
        }else {
            pager.removeLoadingModel(models);
            if(StringUtils2.isNotEmpty(contents.list)){
                pager.ensureLoadingModel(models);
            }
        }

        notifyModelsChanged();
    }

    /**
     * item must be non-null, since its resType is read at once. The id is the list index and the
     * position is one-based, so index 0 becomes position 1. Tag, question and URL-scheme models
     * get neither the account manager nor showResourceTag.
     */
    public com.airbnb.epoxy.EpoxyModel createModel(ResourceContent item, int position){
        com.airbnb.epoxy.EpoxyModelWithHolder model = null;
        switch (item.resType){
            case ResourceType.VIDEO:
                model = new VideoContentModel()
                        .id(position)
                        .rxBus(eventBus)
                        .showResourceTag(fullWidth)
                        .position(position + 1)
                        .flow((VideoContent) item)
                        .gifAutoPlay(compact)
                        .accountManager(accountManager);
                break;
            case ResourceType.REPO:
                model = new RepoContentModel()
                        .id(position)
                        .rxBus(eventBus)
                        .showResourceTag(fullWidth)
                        .position(position + 1)
                        .repo((RepoContent) item)
                        .accountManager(accountManager);
                break;
            case ResourceType.TAG:
                model = new TagContentModel()
                        .id(position)
                        .rxBus(eventBus)
                        .position(position + 1)
                        .tag((TagContent) item);
                break;
            case ResourceType.NOTE:
                model = new NoteContentModel()
                        .id(position)
                        .rxBus(eventBus)
                        .showResourceTag(fullWidth)
                        .position(position + 1)
                        .content((NoteContent) item)
                        .accountManager(accountManager);
                break;
            case ResourceType.QUESTION:
                model = new QuestionContentModel()
                        .id(position)
                        .rxBus(eventBus)
                        .position(position + 1)
                        .question((QuestionContent) item);
                break;
            case ResourceType.URL_SCHEME:
                model = new UrlSchemaContentModel()
                        .id(position)
                        .rxBus(eventBus)
                        .position(position + 1)
                        .urlSchema((UrlSchemaContent) item);
                break;
            default:
                break;
        }

        return model;
    }

    /**
     * Scans the models in order and stops at the first BaseContentModel whose content has the same
     * type and id. The TimedFlag carries the new state and time as a payload for that one model,
     * and no match means no change.
     */
    public void updateLikeState(int resType, String id, boolean enabled, long time){
        for(com.airbnb.epoxy.EpoxyModel base:models) {
            if (!(base instanceof BaseContentModel)) {
                continue;
            }
            ResourceContent content = ((BaseContentModel) base).getResourceContent();
            if (content != null
                    && content.resType == resType
                    && id != null && id.equals(content.id)) {
                notifyModelChanged(base, new TimedFlag(enabled, time));
                return;
            }
        }
    }

    /**
     * Unlike setContents, this adds no loading model back afterwards.
     */
    public void clearItems(){
        models.clear();
        notifyModelsChanged();
    }

    /**
     * A position at or past the end returns null, so with 3 models getItem(3) is null.
     */
    public com.airbnb.epoxy.EpoxyModel getItem(int position){
        return models.size() > position ? models.get(position) : null;
    }

}
