/*
 * Builds the Epoxy model list for one repo details page: a header, one or more models per content
 * media, a footer, then optionally author, share, comment and recommendation rows. bindRepo stores
 * the repo and its content and rebuilds; highlightProduct, updateRecommends and updateComments
 * also rebuild the whole list from the stored repo, and with diffing enabled notifyModelsChanged
 * updates only rows whose models changed. While building, mediaPositions maps each content index
 * to the id counter of its first model, which removeContent and findModelPosition read, and the id
 * ranges also drive isMediaItem, isNonMediaItem and getDividerType. Router, span count, tag and
 * comment callback are copied into models at build time, so they must be set before bindRepo.
 */
package com.netease.meixue.adapter;

import android.text.TextUtils;
import android.util.SparseIntArray;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyAdapter;
import com.netease.meixue.AccountManager;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NoteMedia;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.content.RepoContent;
import com.netease.meixue.data.util.RepoTypeChecker;
import com.netease.meixue.epoxy.AuthorModel2;
import com.netease.meixue.epoxy.CommentEntryModel2;
import com.netease.meixue.epoxy.CommentModel;
import com.netease.meixue.epoxy.CommentEmptyModel;
import com.netease.meixue.epoxy.CommentFooterModel;
import com.netease.meixue.epoxy.CommentSectionModel;
import com.netease.meixue.epoxy.ImageMediaModel;
import com.netease.meixue.epoxy.DetailsNoteCardModel;
import com.netease.meixue.epoxy.DetailsRepoFooterModel;
import com.netease.meixue.epoxy.DetailsRepoHeaderModel2;
import com.netease.meixue.epoxy.DetailsRepoImageContentModel;
import com.netease.meixue.epoxy.DetailsRepoPartialImageModel;
import com.netease.meixue.epoxy.DetailsRepoRecommendModel;
import com.netease.meixue.epoxy.DetailsRepoTextContentModel;
import com.netease.meixue.epoxy.DetailsShareModel2;
import com.netease.meixue.epoxy.RepoDetailsUnknownMediaModel;
import com.netease.meixue.epoxy.RepoRecommendHeaderModel;
import com.netease.meixue.epoxy.productcard.ProductCardModel;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Epoxy adapter that builds the models of a {@link Repo}.
 */
public class RepoController extends EpoxyAdapter {

    @Inject
    AccountManager dataManager;

    @Inject
    ActivityNavigator imageLoader;

    private RxBus router;
    private String userId;
    /**
     * Grid width in span units; slices of tall images get their view height in these units, so a
     * span count of zero gives every slice a view height of zero.
     */
    private int spanCount;
    private Object tag;
    RepoContent repoContent;
    private Repo repo;

    /**
     * Key is the index in repo.getContents(); value is the id counter of that item's first model,
     * whose Epoxy id is 100000 plus the value. Counters start at 1.
     */
    private SparseIntArray mediaPositions;
    private PraisePresenter commentCallback;

    @Inject
    RepoController() {
        // Diffing matches models across rebuilds by id, which is why each id range below stays
        // fixed for its kind of row.
        enableDiffing();
        mediaPositions = new SparseIntArray();

    }

    public void setRouter(RxBus router) {
        this.router = router;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public Repo getRepo() {
        return repo;
    }

    public void bindRepo(Repo repo, RepoContent repoContent) {
        this.repo = repo;
        this.repoContent = repoContent;

        // A new bind always rebuilds with no product id.
        buildModels(repo, null);
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setCommentCallback(PraisePresenter commentCallback) {
        this.commentCallback = commentCallback;
    }

    public void highlightProduct(String productId) {
        buildModels(repo, productId);
    }


    // Model ids: media items use 100000+, comments 200000+, recommends 300000+.
    private void buildModels(Repo repo, String productId) {
        // Both are rebuilt from scratch; keeping old positions would point removeContent at ids
        // from the previous build.
        models.clear();
        mediaPositions.clear();

        String meId = dataManager.getUserId();

        // The header, id 0, is added even for a null repo, so a null repo leaves just this one
        // row.
        DetailsRepoHeaderModel2 headerView = new DetailsRepoHeaderModel2().id(0).setRepo(repo).setBus(router).setContent(repoContent)
            .setUserId(meId);
        models.add(headerView);

        boolean hideRecommend = false;

        if (repo == null) {
            notifyModelsChanged();
        } else {
            // A repo with an empty id still shows its content and footer but skips author, share,
            // comments and recommendations.
            hideRecommend = TextUtils.isEmpty(repo.getId());

            if (repo.getContents() != null) {
                int pos = 0;
                int id = 1;
                // pos counts every content entry, including nulls; id advances once per unsplit
                // entry and once per slice of a split image.
                for (Media content : repo.getContents()) {
                    boolean add = true;
                    // Recorded before the type checks, so an entry of a type none of the branches
                    // handle still gets a counter and consumes an id without adding a model.
                    mediaPositions.put(pos, id);
                    if (content instanceof ImageMedia) {
                        ImageMedia imageMedia = (ImageMedia) content;

                        // Integer division: a 1000 by 3000 image gives 3 and is split, while 1000
                        // by 2999 gives 2 and stays one model; a zero width skips the division and
                        // also stays one model.
                        if (imageMedia.width != 0 && (imageMedia.height / imageMedia.width) >= 3) {
                            add = false;

                            // Tall images are split into slices no taller than the image width.
                            int height = imageMedia.height;
                            // Example with width 1000, height 3500 and span count 4: slices of
                            // 1000, 1000, 1000 and 500 with centers 500, 1500, 2500 and 3250 and
                            // view heights 4, 4, 4 and 2.
                            int offset = 0;
                            while (height > 0) {
                                int width = imageMedia.width;
                                int slideHeight = Math.min(width, height);
                                // For an odd slice of 501, halfHeight is 250 and the remaining 251
                                // is added below the center, so offset lands exactly on the
                                // slice's bottom edge.
                                int halfHeight = slideHeight >> 1;
                                // Slice height scaled to span units and truncated, e.g. 4 * 500 /
                                // 1000 = 2.
                                int slideHeightGrid = spanCount * slideHeight / width;
                                int center = offset + halfHeight;
                                DetailsRepoPartialImageModel imageView = new DetailsRepoPartialImageModel()
                                    .id(100000 + id)
                                    .setImage(imageMedia)
                                    .setImageWidth(width)
                                    .setImageHeight(imageMedia.height)
                                    .setViewWidth(spanCount)
                                    .setViewHeight(slideHeightGrid)
                                    .setPosition(pos)
                                    .setOffsetY(center)
                                    .setBus(router);

                                models.add(imageView);
                                height -= slideHeight;
                                offset = center + (slideHeight - halfHeight);
                                // Each slice takes its own id; add is false so the counter is not
                                // advanced again after the loop, and the next content entry
                                // continues right after the last slice.
                                id++;
                            }
                        } else {
                            DetailsRepoImageContentModel imageView = new DetailsRepoImageContentModel().id(100000 + id)
                                .setImage(imageMedia)
                                .setBus(router)
                                .setPosition(pos);


                            models.add(imageView);
                        }

                    } else if (content instanceof TextMedia) {
                        DetailsRepoTextContentModel textMediaView = new DetailsRepoTextContentModel()
                            .id(100000 + id);
                        textMediaView.setUserId(dataManager.getUserId()).setRepoId(repo.getId()).setCurrentPage(tag)
                            .setContent((TextMedia) content);
                        models.add(textMediaView);
                    } else if (content instanceof ProductMedia) {
                        // The previous entry tells the card whether it directly follows another
                        // product card.
                        Media prev = pos > 0 ? repo.getContents().get(pos - 1) : null;

                        Product product = ((ProductMedia) content).product;
                        // A null product counts as not grassed.
                        boolean hasGrassed = product != null ? product.isGrassed() : false;
                        boolean needHighlight = product != null && product.getId() != null
                            && product.getId().equals(productId);

                        ProductCardModel imageMediaView = new ProductCardModel().setModelId(100000 + id)
                            .setFormerProductCard(prev instanceof ProductMedia)
                            .setContent((ProductMedia) content)
                            .setAccountManager(dataManager)
                            .setGrassed(hasGrassed)
                            .setBus(router);
                        models.add(imageMediaView);
                    } else if (content instanceof NoteMedia) {
                        DetailsNoteCardModel noteMediaView = new DetailsNoteCardModel().withId(100000 + id)
                            .setBus(router)
                            .setNoteMedia((NoteMedia) content);
                        models.add(noteMediaView);
                    } else if (content == null) {
                        // A null content entry still gets a placeholder row with its own id.
                        RepoDetailsUnknownMediaModel failMedia = new RepoDetailsUnknownMediaModel().id(100000 + id).rxBus(router);
                        models.add(failMedia);
                    }
                    if(add) id++;
                    pos++;

                }
            }


            // The footer uses id 1, which cannot clash with media ids starting at 100000.
            DetailsRepoFooterModel divider0 = new DetailsRepoFooterModel().withId(1).setRepo(this.repo).setBus(router);
            models.add(divider0);

            if (!hideRecommend) {

                boolean isPost = RepoTypeChecker.isPost(repo.getType());

                // Author row only for public repos that are not posts; posts also skip the whole
                // comment section below.
                if (!repo.isPrivate() && !isPost) {
                    AuthorModel2 followView = new AuthorModel2().id(2).bus(router).author(repo.getAuthor()).currentUserId(meId);
                    models.add(followView);
                }

                DetailsShareModel2 socialCountView = new DetailsShareModel2().withId(6).rxBus(router);
                models.add(socialCountView);

                if (!isPost) {
                    CommentSectionModel commentHeader = new CommentSectionModel().setId(200000).setType(2)
                        .setCount(this.repo.getCommentCount());
                    models.add(commentHeader);

                    User currentUser = dataManager.getCurrentUser();
                    // The entry row gets the signed-in user's avatar URL, or null when
                    // getCurrentUser returns null.
                    String uid = currentUser == null ? null : currentUser.avatarUrl;
                    CommentEntryModel2 addCommentView = new CommentEntryModel2().setId(200001).setAvatarUrl(uid)
                        .setBus(router);
                    models.add(addCommentView);

                    if (repo.getComments() != null && repo.getComments().size() > 0) {
                        // Starts at 2 because 200000 and 200001 belong to the section header and
                        // the entry row, so three comments get ids 200002 to 200004.
                        int index = 2;
                        for (Comment comment : repo.getComments()) {
                            CommentModel cv = new CommentModel().setId(200000 + index).setBus(router).setComment(
                                comment).setReplyCommentStatus(comment.replyComment != null ? comment.replyComment.status : 0)
                                .setAccountManager(dataManager)
                                .setNavigator(imageLoader)
                                .setShowReplyPraise(true)
                                .setCurrentPage(tag)
                                .setLastItem(repo.getComments().indexOf(comment) == repo.getComments().size() - 1)
                                .setPraisePresenter(commentCallback);

                            models.add(cv);
                            index++;
                        }
                        // A footer appears when the server total is larger than the loaded list,
                        // e.g. 12 comments with 3 loaded.
                        if (repo.getCommentCount() > repo.getComments().size()) {
                            CommentFooterModel viewMoreComments = new CommentFooterModel().setId(3).setBus(router);
                            models.add(viewMoreComments);
                        }
                    } else {
                        CommentEmptyModel commentEmpty = new CommentEmptyModel(5).setRxBus(router);
                        models.add(commentEmpty);
                    }
                }

                if (this.repo.getRecommends() != null && this.repo.getRecommends().size() != 0) {
                    RepoRecommendHeaderModel title = new RepoRecommendHeaderModel(4);
                    models.add(title);

                    int size = this.repo.getRecommends().size();
                    // Recommendations are paired per row: 5 repos give rows 300000, 300001 and
                    // 300002, the last with a null right repo.
                    for (int i = 0; i < size; i += 2) {
                        Repo first = i < size ? this.repo.getRecommends().get(i) : null;
                        Repo second = i + 1 < size ? this.repo.getRecommends().get(i + 1) : null;
                        DetailsRepoRecommendModel feed = new DetailsRepoRecommendModel(this.repo.getId(), meId)
                            .id(300000 + i / 2).setIndex(i / 2).setBus(router)
                            .setLeftRepo(first).setRightRepo(second);
                        models.add(feed);
                    }
                }
            }

            notifyModelsChanged();
        }
    }

    /**
     * Rebinds the rows that show the bound repo's own fields (the header's cover, the author's
     * follow state) after they changed in place; a rebuild would find those models unchanged.
     */
    public void notifyRepoChanged() {
        for (EpoxyModel<?> model : models) {
            if (model instanceof DetailsRepoHeaderModel2 || model instanceof AuthorModel2) {
                notifyModelChanged(model);
            }
        }
    }

    /**
     * Ignored until a repo is bound; the rebuild passes no product id.
     */
    public void updateRecommends(List<Repo> repos) {
        if (repo != null) {
            repo.setRecommends(repos);
            buildModels(repo, null);
        }
    }

    /**
     * Removes a content entry only when its first model is a product card; other entries are left
     * alone. The positions after pos shift down by one so later entries keep their model ids, e.g.
     * {0:1, 1:2, 2:3} with pos 1 becomes {0:1, 1:3}, and only that single model is removed,
     * without a rebuild.
     */
    public void removeContent(int pos) {
        // Unknown positions return -1, and counters start at 1, so a positive value means the
        // entry was recorded.
        int id = mediaPositions.get(pos, -1);
        if (id > 0) {
            EpoxyModel<?> model = null;
            for (EpoxyModel<?> candidate : models) {
                if (candidate.id() == 100000 + id) {
                    model = candidate;
                    break;
                }
            }
            if (model instanceof ProductCardModel) {
                repo.getContents().remove(pos);
                int last = repo.getContents().size();
                for (int i = pos; i < last; i++) {
                    mediaPositions.put(i, mediaPositions.get(i + 1, -1));
                }
                mediaPositions.delete(last);
                removeModel(model);
            }
        }
    }

    /**
     * The page's total replaces the comment count and its list replaces the loaded comments before
     * the rebuild.
     */
    public void updateComments(Pagination<Comment> pagination) {
        if (repo != null) {
            repo.setCommentCount(pagination.total);
            repo.setComments(pagination.list);
            buildModels(repo, null);
        }
    }

    public int indexOfMedia(Media media) {
        List<Media> contents = repo == null ? null : repo.getContents();
        return contents == null ? -1 : contents.indexOf(media);
    }

    /**
     * Returns the counter stored for the media's content index, i.e. its first model's id minus
     * 100000, not an index into models; -1 when there is no repo, no contents, or the media is not
     * among them.
     */
    public int findModelPosition(Media media) {
        int realPos = indexOfMedia(media);
        return mediaPositions.get(realPos, -1);
    }

    /**
     * Media rows are exactly the ids from 100000 up to but excluding 200000.
     */
    public boolean isMediaItem(int pos) {
        if (pos >= 0 && pos < models.size()) {
            long id = models.get(pos).id();
            return id >= 100000 && id < 200000;
        }
        return false;
    }

    /**
     * Ids 1 to 99999 and above 200000 count here, so the header (0), the comment section header
     * (200000) and media rows are neither kind.
     */
    public boolean isNonMediaItem(int pos) {
        if (pos >= 0 && pos < models.size()) {
            long id = models.get(pos).id();
            return (id < 100000 && id >= 1) || id > 200000;
        }
        return false;
    }

    /**
     * Returns 0 for out-of-range or non-media rows, 2 for a media row that starts a run (pos 0
     * included, since position -1 is never media), and otherwise compares with the row above:
     * product after product 0, text after text 1, a slice after a slice of the same content 0,
     * anything else 2.
     */
    public int getDividerType(int pos) {
        if (pos >= 0 && pos < models.size()) {
            if (!isMediaItem(pos)) {
                return 0;
            } else if (!isMediaItem(pos - 1)) {
                return 2;
            }

            EpoxyModel<?> current = models.get(pos);
            EpoxyModel<?> less = models.get(pos - 1);
            if (current instanceof ProductCardModel) {
                return less instanceof ProductCardModel ? 0 : 2;
            } else if (current instanceof DetailsRepoTextContentModel) {
                return less instanceof DetailsRepoTextContentModel ? 1 : 2;
            } else if (current instanceof DetailsRepoPartialImageModel) {
                // Equal positions mean both slices come from the same tall image.
                return less instanceof DetailsRepoPartialImageModel && ((DetailsRepoPartialImageModel) current).getPosition()
                    == ((DetailsRepoPartialImageModel) less).getPosition() ? 0 : 2;
            } else {
                return 2;
            }
        } else {
            return 0;
        }
    }
}
