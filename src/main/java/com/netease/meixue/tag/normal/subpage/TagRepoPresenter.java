/*
 * Fetches repos for a tag through the injected TagContentRequest and hands them to a RepoCallback.
 * After setTagDataInfo and setCallback, loadRepos sets the request's keyword to the tag id and
 * runs the observable on the IO scheduler. It parses the raw list into RepoItem objects and
 * delivers results and errors on the Android main thread.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.JsonListParser;

import java.util.List;

import javax.inject.Inject;

public class TagRepoPresenter {

    @Inject
    TagContentRequest repository;

    TagDataInfo tagDataInfo;
    RepoCallback callback;

    @Inject
    public TagRepoPresenter() {
    }

    public void setTagDataInfo(TagDataInfo tagDataInfo) {
        this.tagDataInfo = tagDataInfo;
    }

    public void setCallback(RepoCallback callback) {
        this.callback = callback;
    }

    public void loadRepos() {
        // A null tagDataInfo makes this a no-op, with no request and no callback.
        if (tagDataInfo != null) {
            repository.setKeyword(tagDataInfo.id).setPage(20).setLimit(3)
                    .createObservable()
                    .map(new rx.functions.Func1<TagContent, List<RepoItem>>() {
                        @Override
                        public List<RepoItem> call(TagContent content) {
                            // Null content, a null list or an empty list all become null, not an
                            // empty list.
                            return content != null && content.list != null && !content.list.isEmpty() ? JsonListParser.fromJsonList(
                                    content.list, RepoItem.class) : null;
                        }
                    }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object o) {
                    handleRepos((List<RepoItem>) o);
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) {
                        callback.onError(e);
                    }
                }

                public void handleRepos(List<RepoItem> repos) {
                    // The item count goes to addOffset before the callback runs. For example, 3
                    // repos give addOffset(3) and null gives addOffset(0).
                    repository.addOffset(repos == null ? 0 : repos.size());
                    if (callback != null) {
                        callback.onReposLoaded(repos);
                    }
                }
            });
        }
    }

    public interface RepoCallback {
        void onReposLoaded(List<RepoItem> repos);

        void onError(Throwable e);
    }

}
