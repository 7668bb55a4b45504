/*
 * Turns one answer and its comments into an Epoxy model list for a RecyclerView. bindAnswer
 * rebuilds the whole list in a fixed order: author, answer media, update time, a divider, hot
 * comments, then latest comments or an empty placeholder, and last a loading row or a slide hint.
 * Each kind of row takes its id from its own fixed range, and diffing is on, so rebinding similar
 * data lets Epoxy keep rows that did not change. The update methods later patch single models in
 * place and notify only their positions. Each bind also records how many rows the answer body
 * uses, so callers can find where the comments start.
 */
package com.netease.meixue.adapter;

import android.text.TextUtils;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.Product;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.CommentModel;
import com.netease.meixue.epoxy.CommentSectionModel;
import com.netease.meixue.epoxy.CommentEmptyModel;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.AnswerSlideHintModel2;
import com.netease.meixue.epoxy.SimpleDividerModel;
import com.netease.meixue.epoxy.productcard.ProductCardModel;
import com.netease.meixue.epoxy.questions.AnswerDetailAuthorGeneratedModel;
import com.netease.meixue.epoxy.questions.AnswerDetailImageModel2;
import com.netease.meixue.epoxy.questions.AnswerDetailTextModel;
import com.netease.meixue.epoxy.questions.AnswerDetailTimeModel;
import com.netease.meixue.model.AnswerAppData;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.LinkedList;
import java.util.List;

public class AnswerController extends EpoxyAdapter {

  private RxBus rxBus;
  private EndlessScrollController scrollController;
  private PraisePresenter praisePresenter;
  private ActivityNavigator navigator;
  private AccountManager accountManager;
  private Object currentPage;

  /**
   * Number of models in the answer body (author, media and time rows), set by bindAnswer; it stays
   * 0 until an answer has been bound.
   */
  private int answerItemCount = 0;

  /**
   * Image URLs in the order the images appear in the answer, cleared and refilled on each bind.
   */
  private List<String> imageUrls = new LinkedList<>();

  public AnswerController(RxBus bus,
      EndlessScrollController listener,
      PraisePresenter presenter,
      ActivityNavigator activityNavigator,
      AccountManager accountManager,
      Object currentPage) {
    super();
    // With diffing on, notifyModelsChanged compares the new list with the previous one by model
    // id, which is why every row below gets an id that stays the same between binds.
    enableDiffing();

    this.rxBus = bus;
    this.scrollController = listener;
    this.praisePresenter = presenter;
    this.navigator = activityNavigator;
    this.accountManager = accountManager;
    this.currentPage = currentPage;
  }

  public void bindAnswer(AnswerAppData data) {
    // Starts from empty on every call, so a repeated bind replaces the rows rather than adding to
    // them.
    models.clear();
    imageUrls.clear();

    // Nothing else is built, and no change is notified, when the data has no answer.
    if (data.answer != null) {
      models.add(new AnswerDetailAuthorGeneratedModel()
          .withId(40000)
          .setAuthor(data.answer.author)
          .setFollowed(data.answer.author != null && data.answer.author.followed)
          .setAccountManager(accountManager)
          .setRxBus(rxBus));

      if (data.answer.medias != null) {
        // Ids are offset by the media's index in the list, with a separate base per type: an image
        // at index 2 gets 20002, a text at index 3 gets 10003 and a product at index 4 gets 30004.
        for (Media media : data.answer.medias) {
          if (media instanceof ImageMedia) {
            ImageMedia imageMedia = (ImageMedia) media;
            imageUrls.add(imageMedia.url);
            models.add(new AnswerDetailImageModel2()
                .id(20000 + data.answer.medias.indexOf(media))
                .setWidth(imageMedia.width)
                .setHeight(imageMedia.height)
                .setUrl(imageMedia.url)
                .setAutoLoad(imageMedia.autoLoad)
                .setRxBus(rxBus));
          } else if (media instanceof TextMedia) {
            TextMedia textMedia = (TextMedia) media;
            // A text block with neither plain content nor HTML produces no row.
            if (!TextUtils.isEmpty(textMedia.content) || !TextUtils.isEmpty(textMedia.html)) {
              models.add(new AnswerDetailTextModel()
                  .id(10000 + data.answer.medias.indexOf(media))
                  .setCurrentPage(currentPage)
                  .setContent(textMedia.content)
                  .setHtml(textMedia.html));
            }
          } else if (media instanceof ProductMedia) {
            // Index of the preceding media; for the first media it is -1 and no predecessor is
            // looked up.
            final int idx = data.answer.medias.indexOf(media) - 1;
            Media formerMedia = null;
            if (idx >= 0) {
              formerMedia = data.answer.medias.get(idx);
            }
            Product product = ((ProductMedia) media).product;

            boolean isGrassed = false;
            if (product != null) {
              isGrassed = product.isGrassed();
            }
            // setFormerProductCard is true only when the media just before is also a product; for
            // [text, product, product] it is false for the first card and true for the second.
            models.add(new ProductCardModel()
                .setModelId(30000 + data.answer.medias.indexOf(media))
                .setFormerProductCard(formerMedia instanceof ProductMedia)
                .setContent((ProductMedia) media)
                .setAccountManager(accountManager)
                .setGrassed(isGrassed)
                .setLayoutForAnswer(true)
                .setAnimating(false)
                .setBus(rxBus));
          }
        }
        // The time row, like the media rows, is added only when the answer has a media list.
        models.add(new AnswerDetailTimeModel()
            .id(50000)
            .setCreateTime(data.answer.updateTime));
      }

      // Taken before any comment rows are added, so it counts only the author, media and time
      // rows; an author, three media and a time row give 5.
      answerItemCount = models.size();

      boolean hasHotComments = false;

      // hotComments and comments are read without null checks, so both lists must be non-null.
      if (data.hotComments.size() != 0) {
        models.add(new SimpleDividerModel().id(99999));
        models.add(new CommentSectionModel()
            .setId(60000)
            .setType(1));

        // Hot comment ids and positions follow the list index, and only the final comment is
        // flagged as the last item.
        for (Comment c : data.hotComments) {
          models.add(new CommentModel()
              .setId(70000 + data.hotComments.indexOf(c))
              .setComment(c)
              .setBus(rxBus)
              .setShowReplyPraise(true)
              .setCurrentPage(currentPage)
              .setReplyCommentStatus(
                  c.replyComment != null ? c.replyComment.status : 0)
              .setPosition(data.hotComments.indexOf(c))
              .setPraisePresenter(praisePresenter)
              .setPraised(c.praised)
              .setNavigator(navigator)
              .setLastItem(
                  data.hotComments.indexOf(c) == data.hotComments.size() - 1)
              .setAccountManager(accountManager));
        }
        hasHotComments = true;
      }

      if (data.comments.size() != 0) {
        // This divider has the same id as the one before hot comments and is added only when that
        // one was not, so one divider at most sits between the answer and the comments.
        if (!hasHotComments) {
          models.add(new SimpleDividerModel().id(99999));
        }

        // The section header shows the answer's total comment count from its social stats, or 0
        // when those are missing, not the size of this page.
        int total = 0;
        if (data.answer != null && data.answer.socialStat != null) {
          total = data.answer.socialStat.commentCount;
        }
        models.add(new CommentSectionModel()
            .setId(80000)
            .setType(0)
            .setCount(total));

        for (Comment c : data.comments) {
          // Positions continue after the hot comments: with 2 hot comments, the first regular
          // comment gets position 2 while its id is 90000.
          models.add(new CommentModel()
              .setId(90000 + data.comments.indexOf(c))
              .setComment(c)
              .setBus(rxBus)
              .setReplyCommentStatus(
                  c.replyComment != null ? c.replyComment.status : 0)
              .setShowReplyPraise(true)
              .setCurrentPage(currentPage)
              .setPosition(data.hotComments.size() + data.comments.indexOf(c))
              .setPraisePresenter(praisePresenter)
              .setPraised(c.praised)
              .setNavigator(navigator)
              .setLastItem(data.comments.indexOf(c) == data.comments.size() - 1)
              .setAccountManager(accountManager));
        }
      }

      // With no comments of either kind, hasHotComments is still false here, so the divider is
      // always followed by the empty-state row.
      if (data.hotComments.size() == 0 && data.comments.size() == 0) {
        if (!hasHotComments) {
          models.add(new SimpleDividerModel().id(99999));
        }
        models.add(new CommentEmptyModel().id(88888)
            .setRxBus(rxBus)
            .setTopMargin(DeviceUtils.dpToPx(AndroidApplication.me, 30.0F)));
      }

      // The last row depends on paging: while more comments remain, the scroll controller adds a
      // loading row; otherwise the loading row is removed and the slide hint ends the list.
      if (data.commentsHasNext) {
        scrollController.appendLoadingModel(models);
      } else {
        scrollController.removeLoadingModel(models);
        models.add(new AnswerSlideHintModel2()
            .withId(89898)
            .hintTextRes(R.string.answer_slide_hint));
      }

      // Diffs the rebuilt list against the previous one and dispatches only the resulting changes.
      notifyModelsChanged();
    }
  }

  /**
   * Same value as getItemCountBeforeComments: the number of answer rows, which is also the adapter
   * position of the first row after the answer.
   */
  public int getHeaderCount() {
    return answerItemCount;
  }

  /**
   * Returns the live list, not a copy, so its contents change on the next bind.
   */
  public List<String> getImageUrls() {
    return imageUrls;
  }

  /**
   * Only the first author model is updated, and its user object is changed in place, so anything
   * else holding that user also sees the new follow state.
   */
  public void updateFollowState(boolean isFollowed) {

    for (EpoxyModel model : models) {
      if (model instanceof AnswerDetailAuthorGeneratedModel) {
        AnswerDetailAuthorGeneratedModel authorModel = (AnswerDetailAuthorGeneratedModel) model;
        User user = authorModel.getAuthor();
        if (user != null) {
          user.followed = isFollowed;
        }
        authorModel.setAuthor(user);
        authorModel.setFollowed(isFollowed);

        notifyItemChanged(models.indexOf(model));
        break;
      }
    }
  }

  public int getItemCountBeforeComments() {
    if (answerItemCount == 0) {
      return 0;
    }

    return answerItemCount;
  }

  /**
   * Unlike updateFollowState this does not stop at the first match: every product card whose
   * product id equals the given id starts animating and is refreshed. A null id matches no card.
   */
  public void updateProductPraised(String id) {
    for (EpoxyModel model : models) {
      if (model instanceof ProductCardModel) {
        ProductCardModel productCardModel = (ProductCardModel) model;
        if (productCardModel.getContent() != null && productCardModel.getContent().product != null) {
          String productId = productCardModel.getContent().product.getId();
          if (productId != null && productId.equals(id)) {
            productCardModel.setAnimating(true);

            notifyItemChanged(models.indexOf(model));
          }
        }
      }
    }
  }

    /**
     * Counts every model now held, including comment, divider and last rows, not only the answer
     * rows.
     */
    public int getAnswerItemCount() {
        return models.size();
    }
}
