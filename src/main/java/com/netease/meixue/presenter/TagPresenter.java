/*
 * Drives a tag page: it fetches a tag's header info and pages of its videos, toggles following the
 * tag, and opens a share sheet built from the loaded info. Each load hands a LoggingSubscriber to
 * an injected request object and forwards the result or error to the attached TagView, so setView
 * must be called before any load. The last loaded TagInfo is cached in tagInfo, where sharing and
 * setFollowed read it. Video pages accumulate in composeVideos while pageOffset tracks how far
 * paging has gone, and unsubscribe cancels all four requests.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.model.ComposeVideo;
import com.netease.meixue.data.model.ShareInfoMap;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.data.model.tag.TagInfo;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class TagPresenter {

    @Inject
    SimpleQueryRequest tagRepo;

    @Inject
    TagContentRequest tagContentRepo;

    @Inject
    PagedCursorRequest composeRepo;

    @Inject
    IntStringRequest followRepo;

    @Inject
    ShareManager shareHelper;

    /**
     * Receives every callback; all subscriber callbacks dereference it without a null check.
     */
    private TagView view;

    /**
     * Set only by a successful loadTag; stays null until then and is left unchanged when a later
     * loadTag fails.
     */
    private TagInfo tagInfo;

    /**
     * Grows across pages and is never cleared, so loading content for another id on the same
     * instance appends to the earlier list.
     */
    private List<ComposeVideo> composeVideos = new LinkedList<>();

    /**
     * Offset for the next content page; advances by 20 on each successful response.
     */
    private int pageOffset = 0;

    @Inject
    public TagPresenter() {
    }

    public void setView(TagView v) {
        this.view = v;
    }

    /**
     * Success caches and shows the info; failure calls showTagInfo(null) without touching the
     * cached tagInfo.
     */
    public void loadTag(String id) {
        tagRepo.setQuery(id);
        tagRepo.subscribe(new LoggingSubscriber<TagInfo>() {
            @Override
            public void onNext(TagInfo tagInfo) {
                handleTagInfo(tagInfo);
            }

            @Override
            public void onError(Throwable e) {
                TagPresenter.this.view.showTagInfo(null);
            }
        });
    }

    /**
     * Requests the next page from the current pageOffset with a limit of 20; for example, after
     * two successful responses pageOffset is 40, so the third call asks from offset 40. Errors go
     * to showError and leave the offset unchanged, so calling again requests the same page.
     */
    public void loadTagContent(String id) {
        tagContentRepo.setKeyword(id);
        tagContentRepo.setPage(20);
        tagContentRepo.setOffset(pageOffset);
        tagContentRepo.setLimit(20);
        tagContentRepo.subscribe(new LoggingSubscriber<TagContent>() {
            @Override
            public void onNext(TagContent tagContent) {
                handleTagContent(tagContent);
            }

            @Override
            public void onError(Throwable e) {
                TagPresenter.this.view.showError(e);
            }
        });
    }

    private void handleTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
        view.showTagInfo(tagInfo);
    }

    /**
     * Adds 20 to pageOffset whatever number of items came back, then hands the view the whole
     * accumulated list, not just the new page.
     */
    private void handleTagContent(TagContent tagContent) {
        pageOffset += 20;

        if (tagContent.list != null) {
            // Each raw JSON item is parsed into a ComposeVideo with a default Gson; a null list
            // adds nothing, but the view is still given hasNext.
            for (JsonElement element : tagContent.list) {
                ComposeVideo composeVideo = new GsonBuilder().create().fromJson(element, ComposeVideo.class);
                composeVideos.add(composeVideo);
            }
        }
        view.showVideos(composeVideos, tagContent.hasNext);
    }

    // When the tag is already followed it gets unfollowed, otherwise followed.
    public void followTag(String id, boolean follow) {
        // With follow true the request goes through followRepo and reports showFollowState(false);
        // with false it goes through composeRepo and reports true. Both send type 6 with the id,
        // and neither updates tagInfo.followed, which setFollowed does separately.
        if (follow) {
            followRepo.setTypeAndLabel(6, id);
            followRepo.subscribe(new LoggingSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    view.showFollowState(false);
                }

                @Override
                public void onError(Throwable e) {
                    view.showFollowError(e);
                }
            });
        } else {
            composeRepo.update(6, id);
            composeRepo.subscribe(new LoggingSubscriber<Object>() {
                @Override
                public void onNext(Object o) {
                    view.showFollowState(true);
                }

                @Override
                public void onError(Throwable e) {
                    view.showFollowError(e);
                }
            });
        }
    }

    /**
     * Does nothing before tagInfo is loaded.
     */
    public void setFollowed(boolean followed){
        if(null != tagInfo){
            tagInfo.followed = followed;
        }
    }

    /**
     * Does nothing until tagInfo is loaded; the sheet uses the tag's shareInfoMap, the titles from
     * createShareCallback and label as the page name.
     */
    public void shareTag(Context context, FragmentManager support, String label) {
        if (null != tagInfo) {
            ShareData shareData = new ShareBuilder(context)
                    .setShareInfoMap(getShareInfoMap())
                    .setCallback(createShareCallback())
                    .setLimitedConfig()
                    .setPageName(label).setReferer("OnTagShare")
                    .build();
            shareHelper.show(shareData, support);
        }
    }

    private ShareInfoMap getShareInfoMap() {
        return null != tagInfo ? tagInfo.shareInfoMap : null;
    }

    /**
     * Titles come from externShareInfo.shareTitle when present. For weibo, an empty title is
     * replaced by a default built from the tag name and text, and a non-empty one gets a trailing
     * space, so "Lipstick" becomes "Lipstick ". Other platforms fall back to a default that uses
     * only the name, and a null shareInfoMap yields a null title.
     */
    private ShareTextProvider createShareCallback() {
        return new ShareTextProvider() {
            @Override
            public String getShareTitle(String platformName, int platformId) {
                String shareText = null;
                if (null == getShareInfoMap()) {
                    return shareText;
                }

                if (null == getShareInfoMap().externShareInfo) {
                    shareText = "";
                } else {
                    shareText = getShareInfoMap().externShareInfo.shareTitle;
                }

                if (TextUtils.equals(platformName, "weibo")) {
                    if (TextUtils.isEmpty(shareText)) {
                        // tagInfo is non-null here because getShareInfoMap returned non-null
                        // above, which only happens when tagInfo is set.
                        shareText = AndroidApplication.me.getString(R.string.tag_weibo_share_default, tagInfo.name, tagInfo.text);
                    } else {
                        shareText = String.format("%s ", shareText);
                    }
                } else {
                    if (TextUtils.isEmpty(shareText)) {
                        shareText = AndroidApplication.me.getString(R.string.tag_wechat_share_default, tagInfo.name);
                    }
                }
                return shareText;
            }

            @Override
            public String getShareSubTitle(String platformName, int platformId) {
                // Falls back to the default description when no tag is loaded or its text is
                // empty.
                return null == tagInfo ? AndroidApplication.me.getString(R.string.default_share_desc) : (TextUtils.isEmpty(tagInfo.text) ? AndroidApplication.me.getString(R.string.default_share_desc) : tagInfo.text);
            }
        };
    }

    /**
     * Cancels all four requests; shareHelper is not touched.
     */
    public void unsubscribe() {
        tagRepo.unsubscribe();
        tagContentRepo.unsubscribe();
        composeRepo.unsubscribe();
        followRepo.unsubscribe();
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    /**
     * Implemented by the screen that shows a tag; showVideos always receives the full accumulated
     * list.
     */
    public interface TagView {
        void showTagInfo(TagInfo tagInfo);

        void showError(Throwable e);

        void showVideos(List<ComposeVideo> composeVideos, boolean hasNext);

        void showFollowState(boolean follow);

        void showFollowError(Throwable e);
    }
}
