/*
 * Loads a repo and adds to it before emitting. The repo from RepoService.getRepo is zipped with
 * its replies from CommentService. Then NOS-hosted images with a missing or tall size are looked
 * up one URL at a time, and their real width and height are written into the same Repo's media. A
 * failed replies call or a failed image lookup does not fail the stream, whereas an error from
 * getRepo is passed on. commentType and cursor are read when createObservable is called, so set
 * them first.
 */
package com.netease.meixue.data.rx.repo;

import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NosImageInfo;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.rx.BaseRequest;

import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class RepoCommentsRequest extends BaseRequest {
    private final CommentService nosApi;
    private final RepoService api;
    private String repoId;
    private String cursor;
    private String commentType;

    @Inject
    public RepoCommentsRequest(String commentId, RepoService api, CommentService nosApi, TaskExecutor subscribeThread, SchedulerProvider observeThread) {
        super(subscribeThread, observeThread);
        this.repoId = commentId;
        this.api = api;
        this.nosApi = nosApi;
    }

    public String getRepoId() {
        return repoId;
    }

    public void setCommentType(String type) {
        commentType = type;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    private boolean isNosUrl(String url) {
        // Matches either host anywhere in the string, not only in the host part; null gives false.
        return url != null && (url.contains("nosdn.127.net") || url.contains("nos.netease.com"));
    }

    @Override
    public rx.Observable createObservable() {
        // Fallback for a failed replies call: an empty page, so the zip still receives a value and
        // the repo is emitted with an empty comment list.
        rx.Observable<Pagination<Comment>> commentsObserver = rx.Observable.just(new Pagination<>(Lists
                .<Comment>newArrayList(), false));

        return api.getRepo(repoId, commentType, cursor)
                .zipWith(nosApi.getReplies(ResourceType.REPO, String.valueOf(repoId))
                        .onErrorResumeNext(commentsObserver), new rx.functions.Func2<Repo, Pagination<Comment>,
                        Repo>() {
                    @Override
                    public Repo call(Repo repo, Pagination<Comment> comments) {
                        if (comments != null) {
                            repo.setComments(comments.list);
                        }
                        return repo;
                    }
                })
                .flatMap(new rx.functions.Func1<Repo, rx.Observable<List<NosImageInfo>>>() {
                    @Override
                    public rx.Observable<List<NosImageInfo>> call(Repo repo) {
                        List<rx.Observable<NosImageInfo>> imageInfo = Lists.newArrayList();
                        Set<String> requestedUrls = Sets.newHashSet();

                        // NOS images with a missing or very tall size get their real size looked up
                        for (Media media : repo.getContents()) {
                            if (media instanceof ImageMedia) {
                                ImageMedia imageMedia = (ImageMedia) media;
                                // width == 0 is tested before the division, so a zero width never
                                // reaches it. Example: 1000 wide by 3000 high qualifies, but 1000
                                // by 2000 does not. requestedUrls.add comes last, so only
                                // qualifying URLs are recorded, and a second image with the same
                                // URL adds no new lookup.
                                if (isNosUrl(imageMedia.url) &&
                                        (imageMedia.width == 0 || imageMedia.height == 0 || (imageMedia.height / imageMedia.width >= 3))
                                        && requestedUrls.add(imageMedia.url)) {
                                    rx.Observable<NosImageInfo> observable = api.getNosImage(imageMedia.url)
                                            .onErrorReturn(new rx.functions.Func1<Throwable, NosImageInfo>() {
                                                @Override
                                                public NosImageInfo call(Throwable throwable) {
                                                    return null;
                                                }
                                            });
                                    imageInfo.add(observable);
                                }
                            }
                        }
                        // Zipping zero sources emits nothing, which would drop the repo before the
                        // result selector, so an empty list is emitted directly.
                        if (imageInfo.size() == 0) {
                            return rx.Observable.just(Lists.<NosImageInfo>newArrayList());
                        }
                        return rx.Observable.zip(imageInfo, new rx.functions.FuncN<List<NosImageInfo>>() {
                            @Override
                            public List<NosImageInfo> call(Object... args) {
                                List<NosImageInfo> result = Lists.newArrayList();
                                for (Object o : args) {
                                    // Nulls from failed lookups fail the instanceof test, so
                                    // result holds only successful lookups, in request order.
                                    if (o instanceof NosImageInfo) {
                                        result.add((NosImageInfo) o);
                                    }
                                }
                                return result;
                            }
                        });
                    }
                }, new rx.functions.Func2<Repo, List<NosImageInfo>, Repo>() {
                    @Override
                    public Repo call(Repo repo, List<NosImageInfo> nosImageInfo) {

                        // Skips the map when no lookup was needed or every lookup failed, leaving
                        // the repo's media sizes untouched.
                        if (repo.getContents() != null && nosImageInfo.size() > 0) {
                            // Each URL is looked up once above, so no two results share a URL
                            // for Guava's uniqueIndex.
                            Map<String, NosImageInfo> imageInfoMap = Maps.uniqueIndex(nosImageInfo, new Function<NosImageInfo, String>() {
                                @Override
                                public String apply(NosImageInfo input) {
                                    return input.getUrl();
                                }
                            });

                            for (Media media : repo.getContents()) {
                                if (media instanceof ImageMedia) {
                                    ImageMedia imageMedia = (ImageMedia) media;
                                    // Matching relies on getUrl() returning exactly the requested
                                    // string. Every ImageMedia with that URL gets the new size,
                                    // not only the first one.
                                    if (imageInfoMap.containsKey(imageMedia.url)) {
                                        NosImageInfo info = imageInfoMap.get(imageMedia.url);
                                        imageMedia.width = info.getWidth();
                                        imageMedia.height = info.getHeight();
                                    }
                                }
                            }
                        }

                        return repo;
                    }
                });
    }
}
