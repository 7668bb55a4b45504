/*
 * Drives a repo detail screen: it loads the repo, then its resource summary and recommendations,
 * and also comments, share info, favorites, image inserts and three share flows, reporting each
 * result to the attached RepoDetailView. attachView must run before any load, because the
 * callbacks and getContext read the view, and cancel unsubscribes every request, releases the
 * share manager and sets the view to null. The loaded repo sits in a field read by the share text
 * provider, the share builders and the card renderer, so most share methods expect loadRepo to
 * have delivered. Images use the inherited upload flow, whose onUploaded callback saves the first
 * uploaded image against the repo.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.RepoRecommend;
import com.netease.meixue.data.model.ResourceSummary;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.comment.CommentListUseCase;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.rx.repo.DateRangeRequest;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.QueryPageRequest;
import com.netease.meixue.data.rx.repo.RepoCommentsRequest;
import com.netease.meixue.data.g.query.KeywordRequest;
import com.netease.meixue.data.util.RepoTypeChecker;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.GrowGrassPresenter;
import com.netease.meixue.social.ScreenshotBitmapLoader;
import com.netease.meixue.social.ShareBitmapLoader;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareOptions;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.social.special.ShareRepoCardView;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.view.BaseView;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class RepoDetailPresenter extends ImageUploadPresenter2 {
    /**
     * The injected fields are filled by RepoDetailPresenterMembersInjector after the constructor
     * returns, so none of them can be used while the constructor runs.
     */
    @Inject ShareManager shareManager;
    @Inject AccountManager accountManager;
    @Inject RepoCommentsRequest repoRepository;
    @Inject CommentListUseCase commentRepository;
    @Inject FavoritePresenter actionHelper;
    @Inject GrowGrassPresenter shareHelper;
    @Inject QueryPageRequest recommendRepository;
    @Inject DateRangeRequest imageUploader;
    @Inject DetailRequest shareRepository;
    @Inject KeywordRequest resourceRepository;
    @Inject ImageUploadPresenter3 commentEditor;

    /**
     * Set by attachView and set back to null by cancel.
     */
    private RepoDetailView view;
    /**
     * Holds the last repo delivered by RepoSubscriber; it is null until then, and stays null if
     * the request emits null.
     */
    private Repo repo;

    /**
     * Maps an image URL's path to a thumbnail URL; it is rebuilt by buildShareImageMap and passed
     * as extra data to the share page in shareWithPage.
     */
    private Map<String, String> shareImageMap = new HashMap<>();

    /**
     * Supplies the share title and subtitle for a channel and scene from the loaded repo; both
     * return null without a context, and the title also returns null while no repo is loaded.
     */
    private ShareTextProvider shareCallback = new ShareTextProvider() {
        @Override
        public String getShareTitle(String channel, int scene) {
            if (repo == null || getContext() == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            for (Media media : repo.getContents()) {
                if (!(media instanceof TextMedia)) {
                    continue;
                }
                sb.append(((TextMedia) media).content);
                if (sb.length() > 15) {
                    break;
                }
            }
            // Weibo gets its own title format; otherwise scene 1001 gets the long-image title with
            // just the repo title, and every other case gets the wechat format. A missing author
            // is filled in as an empty name.
            if (TextUtils.equals(channel, "weibo")) {
                return getContext().getString(
                        R.string.repo_weibo_share_title,
                        repo.getTitle(),
                        repo.getAuthor() == null ? "" : repo.getAuthor().name);
            } else if (scene == 1001) {
                return getContext().getString(
                        R.string.long_image_share_repo_title,
                        repo.getTitle());
            } else {
                return getContext().getString(
                        R.string.repo_wechat_share_title,
                        repo.getTitle(),
                        repo.getAuthor() == null ? "" : repo.getAuthor().name);
            }
        }

        @Override
        public String getShareSubTitle(String channel, int scene) {
            if (getContext() == null) {
                return null;
            }
            if (repo != null) {
                // Text blocks are joined in order until more than 100 characters are gathered, and
                // the result is then cut to 100; for example, blocks of 60 and 70 characters stop
                // at 130 and are cut to the first 100. If there is no text, the default
                // description string is returned.
                StringBuilder sb = new StringBuilder();
                for (Media media : repo.getContents()) {
                    if (!(media instanceof TextMedia)) {
                        continue;
                    }
                    sb.append(((TextMedia) media).content);
                    if (sb.length() > 100) {
                        break;
                    }
                }
                String view;
                if (sb.length() > 100) {
                    view = sb.substring(0, 100);
                } else {
                    view = sb.toString();
                }
                if (TextUtils.isEmpty(view)) {
                    view = getContext().getString(R.string.default_share_desc);
                }
                return view;
            } else {
                return getContext().getString(R.string.default_share_desc);
            }
        }
    };

    /**
     * Both stay set only between a successful post and the next comments result, whether that
     * result succeeds or fails.
     */
    private boolean commentPosted = false;
    private Comment postedComment = null;

    /**
     * Passes the ListFetch to the upload base class; the injected fields arrive only after this
     * returns.
     */
    @Inject
    RepoDetailPresenter(ListFetch dataManager) {
        super(dataManager);
    }

    public boolean isCommentPosted() {
        return commentPosted;
    }

    public Comment getPostedComment() {
        return postedComment;
    }

    /**
     * Registers the view as the favorite callback and as the share helper's listener, then gives
     * the share helper the view's context; getContext reads this view, so it must be assigned
     * first.
     */
    public void attachView(RepoDetailView view) {
        this.view = view;
        actionHelper.setCallback(view);
        shareHelper.setListener(view);
        shareHelper.setHost(getContext());
    }

    /**
     * Mirrors resume: it stops both helpers and calls dismissLoading with false where resume
     * passes true. The share manager is checked for null here and in resume.
     */
    public void pause() {
        actionHelper.onStop();
        shareHelper.stop();
        if (shareManager != null) {
            shareManager.dismissLoading(false);
        }
    }

    public void resume() {
        actionHelper.onStart();
        shareHelper.start();
        if (shareManager != null) {
            shareManager.dismissLoading(true);
        }
    }

    /**
     * Unsubscribes every request, cancels the comment editor, detaches the helpers and releases
     * the share manager before setting the view to null and cancelling the base class; any load
     * after this needs a new attachView.
     */
    @Override
    public void cancel() {
        repoRepository.unsubscribe();
        commentEditor.cancel();
        commentRepository.unsubscribe();
        recommendRepository.unsubscribe();
        imageUploader.unsubscribe();
        shareRepository.unsubscribe();
        actionHelper.detach();
        shareHelper.clear();
        shareManager.release();
        resourceRepository.unsubscribe();
        view = null;
        super.cancel();
    }

    public GrowGrassPresenter getShareHelper() {
        return shareHelper;
    }

    // load repo
    private class RepoSubscriber extends LoggingSubscriber<Repo> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            view.showError(e);
        }

        @Override
        public void onNext(Repo repo) {
            onRepoLoaded(repo);
        }

        /**
         * Stores the repo first, because buildShareImageMap, loadRecommend and the share callbacks
         * all read the field. The resource summary is fetched only for a non-null repo whose type
         * RepoTypeChecker supports, while loadRecommend always runs and uses the repo's id.
         */
        public void onRepoLoaded(Repo repo) {

            RepoDetailPresenter.this.repo = repo;

            // build share image map
            buildShareImageMap();

            if (repo != null && RepoTypeChecker.isSupported(repo.getType())) {
                loadResourceSummary(repo.getId());
            }
            loadRecommend();

            view.showRepo(repo);
        }
    }

    /**
     * Subscribes with whatever repo id repoRepository already holds; nothing in this class sets
     * it.
     */
    public void loadRepo() {
        repoRepository.subscribe(new RepoSubscriber());
    }

    public void addFavorite(String repoId) {
        actionHelper.favorite(repoId);
    }

    public void removeFavorite(String repoId) {
        actionHelper.unfavorite(repoId);
    }

    /**
     * Forwards to growGrass with type 3, the same value this class uses as the comment target type
     * and the summary type, and the loaded repo's id, so a repo must already be loaded.
     */
    public void reportRepo(String reason, String desc, String from) {
        shareHelper.growGrass(reason, desc, from, 3, repo.getId());
    }

    /**
     * Passes scene and channel straight to the share helper's removeGrass.
     */
    public void shareToChannel(String scene, String channel) {
        shareHelper.removeGrass(scene, channel);
    }

    /**
     * Shows progress and uploads one NosImage built from the URL; the outcome arrives in
     * onUploaded or onUploadError.
     */
    public void insertImage(String url) {
        view.showUploadProgress();
        upload(com.google.common.collect.Lists.newArrayList(new Image[]{new NosImage(url)}));
    }

    /**
     * Requires an attached view, since the context is read from it.
     */
    @Override
    protected Context getContext() {
        return view.getViewContext();
    }

    /**
     * Hides the progress, then saves only the first image in the map's iteration order; with an
     * empty map nothing else happens. The save passes the request's repo id through setFromDate
     * and the image URI through setToDate, and hides progress again on both outcomes.
     */
    @Override
    protected void onUploaded(Map<String, Image> images) {
        view.hideUploadProgress();
        if (images.size() > 0) {
            final Image image = images.values().iterator().next();

            imageUploader.setFromDate(repoRepository.getRepoId());
            imageUploader.setToDate(image.getUri());
            imageUploader.subscribe(new LoggingSubscriber<Void>() {
                @Override
                public void onNext(Void aVoid) {
                    onImageSaved(aVoid);
                }

                public void onImageSaved(Void aVoid) {
                    view.hideUploadProgress();
                    view.onImageUploaded(image);
                }

                @Override
                public void onError(Throwable e) {
                    view.hideUploadProgress();
                    view.showError(e);
                }
            });
        }
    }

    @Override
    protected void onUploadError(Map<String, Image> images, String imageId) {
        // The failing image id is reported to the view as an ApiException with code 0.
        view.hideUploadProgress();
        view.showError(new ApiException(0, imageId));
    }

    /**
     * Rebuilds the map from the repo's product and image blocks, keyed by URL path, so one image
     * seen with different hosts or query strings keeps a single entry. Product images prefer a
     * non-empty SKU image URL and get a 90dp square thumbnail. Plain images get a width equal to
     * the screen width minus twice the detail padding, for example 1080 − 2 × 48 = 984 px, with
     * height 0. With no repo or no contents, the previous map is returned unchanged.
     */
    private Map<String, String> buildShareImageMap() {
        if (repo != null && repo.getContents() != null && !repo.getContents().isEmpty()) {
            if (!shareImageMap.isEmpty()) {
                shareImageMap.clear();
            }
            int targetSize = DeviceUtils.dpToPx(AndroidApplication.me, 90.0F);
            int detailContentWidth = DeviceUtils.getScreenWidth(AndroidApplication.me) -
                    DeviceUtils.getDimensionPixelOffset(AndroidApplication.me, R.dimen.detail_content_padding) * 2;
            for (Media media : repo.getContents()) {
                if (media instanceof ProductMedia) {
                    ProductMedia productMedia = (ProductMedia) media;
                    if (productMedia.product != null) {
                        String imageUrl = productMedia.product.getImageUrl();
                        if (productMedia.product.getSku() != null &&
                                !TextUtils.isEmpty(productMedia.product.getSku().getImageUrl())) {
                            imageUrl = productMedia.product.getSku().getImageUrl();
                        }

                        if (!TextUtils.isEmpty(imageUrl)) {
                            shareImageMap.put(
                                    Uri.parse(imageUrl).getPath(),
                                    ImageUtils.getStaticThumbnailUrl(imageUrl,
                                            targetSize,
                                            targetSize));
                        }
                    }
                } else if (media instanceof ImageMedia) {
                    ImageMedia imageMedia = (ImageMedia) media;
                    if (!TextUtils.isEmpty(imageMedia.url)) {

                        shareImageMap.put(
                                Uri.parse(imageMedia.url).getPath(),
                                ImageUtils.getStaticThumbnailUrl(imageMedia.url,
                                        detailContentWidth,
                                        0));  //detail image width
                    }
                }
            }
        }
        return shareImageMap;
    }

    /**
     * A null result is ignored; otherwise its list goes to the view.
     */
    private class RecommendSubscriber extends LoggingSubscriber<RepoRecommend> {
        @Override
        public void onNext(RepoRecommend repo) {
            onRecommendLoaded(repo);
        }

        public void onRecommendLoaded(RepoRecommend repo) {
            if (repo != null) {
                view.showRecommend(repo.list);
            }
        }
    }

    /**
     * Unsubscribes any earlier recommendation request before setting the new query, which holds
     * only the repo id.
     */
    private void loadRecommend() {
        recommendRepository.unsubscribe();
        recommendRepository.setQuery(repo.getId(), null, null);
        recommendRepository.subscribe(new RecommendSubscriber());
    }

    /**
     * A success records the comment in commentPosted and postedComment and reports it; an error
     * reports failure with a null comment and leaves both fields as they were.
     */
    private class CommentSubscriber extends LoggingSubscriber<Comment> {
        @Override
        public void onNext(Comment comment) {
            onCommentSubmitted(comment);
        }

        public void onCommentSubmitted(Comment comment) {
            commentPosted = true;
            postedComment = comment;
            view.onCommentPosted(true, comment);
        }

        @Override
        public void onError(Throwable e) {
            view.onCommentPosted(false, null);
        }
    }

    /**
     * Reuses the comment editor: the callback set here receives the result of loadComment, and the
     * view is told the id passed in, not the returned string.
     */
    public void deleteComment(final String commentId) {
        commentEditor.setCommentCallback(new LoggingSubscriber<String>() {
            @Override
            public void onNext(String result) {
                onDeleted(result);
            }

            public void onDeleted(String result) {
                view.onCommentDeleted(commentId);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
        commentEditor.loadComment(commentId);
    }

    /**
     * After the share info reaches the view, the cached repo is marked as not private, so this
     * expects a repo to be loaded already.
     */
    public void loadShareInfo(String repoId) {
        shareRepository.setDetailId(repoId);
        shareRepository.subscribe(new LoggingSubscriber<ShareInfo>() {
            @Override
            public void onNext(ShareInfo shareInfo) {
                onShareInfoLoaded(shareInfo);
            }

            public void onShareInfoLoaded(ShareInfo shareInfo) {
                view.showShareInfo(shareInfo);
                repo.setPrivate(false);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
    }

    /**
     * The target is the request's repo id rather than the loaded repo's, with type 3; the result
     * reaches CommentSubscriber.
     */
    public void submitComment(String text, List<Image> images, String replyId) {
        commentEditor.setUploadCallback(new CommentSubscriber());
        commentEditor.setTarget(repoRepository.getRepoId(), 3);
        commentEditor.uploadImages(text, images, replyId);
    }

    /**
     * Either outcome clears the posted-comment state; only onError checks the view for null before
     * using it.
     */
    private class RepoCommentSubscriber extends LoggingSubscriber<Pagination<Comment>> {
        @Override
        public void onNext(Pagination<Comment> comments) {
            onCommentsLoaded(comments);
        }

        public void onCommentsLoaded(Pagination<Comment> comments) {
            view.showComments(comments);
            commentPosted = false;
            postedComment = null;
        }

        @Override
        public void onError(Throwable e) {
            if (view != null) {
                view.showError(e);
            }
            commentPosted = false;
            postedComment = null;
        }
    }

    /**
     * Uses the same resource type 3 and the request's repo id as submitComment, so posted comments
     * and the loaded list refer to the same target.
     */
    public void loadComments() {
        commentRepository.setResourceType(3);
        commentRepository.setResourceId(repoRepository.getRepoId());
        commentRepository.subscribe(new RepoCommentSubscriber());
    }

    /**
     * Returns an empty string instead of null while no repo is loaded.
     */
    public String getRepoId() {
        return repo != null ? repo.getId() : "";
    }

    /**
     * Returns false until a repo with an author is loaded, then compares the author id with the
     * logged-in user id.
     */
    public boolean isAuthor() {
        return repo != null && repo.getAuthor() != null &&
                TextUtils.equals(repo.getAuthor().id, accountManager.getUserId());
    }

    /**
     * Builds image-only share data whose bitmap comes from ScreenshotBitmapLoader with the given
     * text and the external share URL; it expects a loaded repo whose share info map is set.
     */
    public void shareScreenshot(int requestCode, String text, Fragment fragment, SpecialShareScreenshotView screenShotView, ShareResultCallback callback) {
        ShareData data = new ShareBuilder(fragment.getContext())
                .addExtraChannels(new ShareResultCallback[]{callback})
                .setCallback(shareCallback)
                .setShareInfoMap(repo.getShareInfoMap())
                .setChannelTypesImage()
                .setEventListener(
                        new ScreenshotBitmapLoader(screenShotView, text,
                                repo.getShareInfoMap().externShareInfo.shareUrl))
                .build();
        shareManager.shareWithCallbacks(fragment.getActivity(), requestCode, data);
    }

    /**
     * The card bitmap comes from buildShareBitmap for the chosen internal type, which is the
     * repo's cover image source, or 4 when the repo is null.
     */
    public void shareRepoCard(int requestCode, Fragment fragment, ShareRepoCardView view, ShareResultCallback callback) {
        ShareData data = new ShareBuilder(fragment.getContext())
                .setShareInfoMap(repo.getShareInfoMap())
                .addExtraChannels(new ShareResultCallback[]{callback})
                .setInternalType(repo != null ? repo.getCoverImageSource() : 4)
                .setEventListener(new ShareBitmapLoader() {
                    @Override
                    public rx.Observable<Bitmap> createShareBitmap(String path, int internalType) {
                        return buildShareBitmap(view, internalType);
                    }
                })
                .setCallback(shareCallback)
                .build();
        shareManager.shareWithCallbacks(fragment.getActivity(), requestCode, data);
    }

    /**
     * Returns without showing anything until a repo with share info is loaded. Unlike the other
     * share methods, it opens a share page through the fragment's child fragment manager, hides
     * internal-only options, enables the long-image option and passes a freshly rebuilt share
     * image map.
     */
    public void shareWithPage(BaseTrackingFragment fragment, final ShareRepoCardView view, boolean needCheckAuth, int requestCode, ShareResultCallback callback) {
        if (repo == null || repo.getShareInfoMap() == null) {
            return;
        }
        ShareData data = new ShareBuilder(fragment.getContext())
                .setShowGuide(needCheckAuth)
                .setRequestCode(requestCode)
                .setPageName(fragment.getPageId())
                .setShareInfoMap(repo.getShareInfoMap())
                .addExtraChannels(new ShareResultCallback[]{callback})
                .setConfig(new ShareOptions.ShareOptionsBuilder().hideInternalOnly().setShowLongImage(true).build())
                .setInternalType(repo != null ? repo.getCoverImageSource() : 4)
                .setEventListener(new ShareBitmapLoader() {
                    @Override
                    public rx.Observable<Bitmap> createShareBitmap(String path, int internalType) {
                        return buildShareBitmap(view, internalType);
                    }
                })
                .setCallback(shareCallback)
                .setExtraData(buildShareImageMap())
                .build();
        shareManager.show(data, fragment.getChildFragmentManager());
    }

    /**
     * Puts the QR code for the share URL on the card and loads the card content. After a 500 ms
     * delay it switches to the main thread and draws the card into a bitmap. The share image is
     * empty when the share info marks its image as the default, and the avatar is empty when the
     * repo has no author.
     */
    private rx.Observable<Bitmap> buildShareBitmap(View v, int internalType) {
        final ShareRepoCardView cardView = (ShareRepoCardView) v;
        final User author = repo.getAuthor();
        ShareInfo info = repo.getShareInfoMap().externShareInfo;
        String userAvatar = author != null ? author.avatarUrl : "";
        String shareImage = info.isDefaultImage ? "" : repo.getShareInfoMap().externShareInfo.imageUrl;

        cardView.showQRCode(info.shareUrl, internalType);

        return cardView.loadCard(repo, shareImage, userAvatar)
                .delay(500L, TimeUnit.MILLISECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new rx.functions.Func1<Object, Bitmap>() {
                    // renders the laid-out card view into a bitmap
                    @Override
                    public Bitmap call(Object file) {
                        // The bitmap has the card's current width and height; the card is drawn
                        // over its background, or over white when it has none.
                        cardView.requestLayout();
                        Bitmap b = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas c = new Canvas(b);

                        Drawable bg = cardView.getBackground();
                        if (bg != null)
                            bg.draw(c);
                        else
                            c.drawColor(Color.WHITE);
                        cardView.draw(c);

                        return b;
                    }
                });
    }

    /**
     * The callbacks through which the presenter reports results; the same object also serves as
     * the click listener and favorite callback handed to the helpers.
     */
    public interface RepoDetailView extends BaseClickPresenter.ClickListener<BaseClickSummary>, FavoritePresenter.FavoriteCallback, BaseView {

        void showUploadProgress();

        void onImageUploaded(Image image);

        void showComments(Pagination<Comment> comments);

        void showRepo(Repo repo);

        void showResourceSummary(ResourceSummary summary);

        void showShareInfo(ShareInfo shareInfo);

        void showRecommend(List<Repo> repos);

        void onCommentPosted(boolean success, Comment comment);

        void hideUploadProgress();

        void onCommentDeleted(String commentId);
    }

    /**
     * Errors are swallowed, which leaves the view without a summary; a delivered summary is tagged
     * with type 3 before it is shown.
     */
    private void loadResourceSummary(String repoId) {
        resourceRepository.setKeyword(repoId);
        resourceRepository.subscribe(new LoggingSubscriber<ResourceSummary>() {
            @Override
            public void onNext(ResourceSummary summary) {
                onSummaryLoaded(summary);
            }

            public void onSummaryLoaded(ResourceSummary summary) {
                summary.setType(3);
                view.showResourceSummary(summary);
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
