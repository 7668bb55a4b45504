/*
 * Lays out a note's detail page in this order: author, images, review price, product card, note
 * body, then the comment section with its entry box and the loaded comments, then recommended
 * notes. Every change goes through rebuildNoteModels, whether it is a new note, a grass toggle,
 * new comments or new recommends. That method clears and rebuilds the whole list from the stored
 * note and lets diffing find what changed. The product card's expanded state is read from the old
 * rows before clearing, so it survives rebuilds. The handler and header setters should run before
 * setNote, because the rows take their values when they are built.
 */
package com.netease.meixue.epoxy.controllers;

import com.airbnb.epoxy.EpoxyAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.common.base.Function;
import com.google.common.collect.Lists;
import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.epoxy.AuthorModel2;
import com.netease.meixue.epoxy.CommentEmptyModel;
import com.netease.meixue.epoxy.CommentEntryModel2;
import com.netease.meixue.epoxy.CommentFooterModel;
import com.netease.meixue.epoxy.CommentModel;
import com.netease.meixue.epoxy.CommentSectionModel;
import com.netease.meixue.epoxy.NoteContentModel;
import com.netease.meixue.epoxy.NoteDetailImageModel;
import com.netease.meixue.epoxy.NoteDetailsRecommendModel;
import com.netease.meixue.epoxy.NoteReviewPriceModel;
import com.netease.meixue.epoxy.RepoRecommendHeaderModel;
import com.netease.meixue.epoxy.SimpleDividerModel;
import com.netease.meixue.epoxy.productcard.ProductCardModel;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

public class NoteDetailsController extends EpoxyAdapter {
    private RxBus clickHandler;
    private PraisePresenter commentActionHandler;
    /**
     * Dagger injects this after construction, together with actionHandler, and both are read
     * whenever the rows are built.
     */
    @Inject
    ActivityNavigator replyHandler;
    private String noteId;
    private Object payload;
    private String headerTitle;
    private String headerAction;
    private Note note;

    @Inject
    AccountManager actionHandler;
    @Inject
    public NoteDetailsController() {
        enableDiffing();
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public void setHeaderTitle(String headerTitle) {
        this.headerTitle = headerTitle;
    }

    public void setHeaderAction(String headerAction) {
        this.headerAction = headerAction;
    }

    public void setClickHandler(RxBus clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setCommentActionHandler(PraisePresenter commentActionHandler) {
        this.commentActionHandler = commentActionHandler;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public Note getNote() {
        return note;
    }

    public void setNote(Note note) {
        this.note = note;

        // The product card's grassed flag follows the note's product, and a note without a product
        // counts as not grassed.
        rebuildNoteModels(note.getProduct() != null && note.getProduct().isGrassed(), false);
    }

    private void rebuildNoteModels(boolean followed, boolean forceExpand) {
        // keep the expanded state of the current product card
        boolean expand = isProductCardChecked();

        // The expanded state has to be read before this clear; doing it the other way round would
        // always find no card and collapse it.
        models.clear();

        // The fixed ids 0 to 4, 9, 10000 and 10001 let diffing match the same rows across
        // rebuilds.
        models.add(new AuthorModel2() {
            @Override
            protected int getDefaultLayout() {
                return R.layout.holder_author_note_details;
            }
        }
                .id(0L)
                .bus(clickHandler)
                .author(note.getAuthor())
                .currentUserId(actionHandler.getUserId())
                .isFollowed(note.getAuthor() != null && note.getAuthor().followed)
        );

        // Images are optional, and the image row is skipped when the list is null or empty.
        final int imageCount = note.getImages() == null ? 0 : note.getImages().size();
        if (imageCount > 0) {
            // Lists.transform gives a view that maps each Image to its URI.
            models.add(new NoteDetailImageModel().id(1L).setBus(clickHandler).setEssenceStatus(note.getEssenceStatus()).setImages(Lists
                    .transform(note.getImages(), new Function<Image, String>() {
                        @Override
                        public String apply(Image image) {
                            return image.getUri();
                        }
                    })));
        }

        models.add(new NoteReviewPriceModel()
                .id(2L)
                .setNote(note)
        );

        // The card is expanded if it was expanded before the rebuild or if the caller forces it
        // open.
        models.add(new ProductCardModel()
                        .setModelId(3L)
                        .setBus(clickHandler)
                        .setContent(new ProductMedia(note.getProduct()))
                        .setGrassed(followed)
                        .setAccountManager(actionHandler)
                        .setLeftMargin(15)
                        .setRightMargin(15)
                        .setExpand(expand || forceExpand)
        );

        models.add(new NoteContentModel()
                        .setCurrentPage(payload)
                        .id(4L)
                        .setNote(note)
                        .setBus(clickHandler)
        );

        models.add(new SimpleDividerModel().id(9L));

        models.add(new CommentSectionModel()
                .setId(10000L)
                .setType(2)
                .setCount(note.getCommentCount())
        );

        models.add(new CommentEntryModel2()
                        .setId(10001L)
                        .setAvatarUrl(headerTitle)
                        .setHint(headerAction)
                        .setBus(clickHandler)
        );

        // When no comments are loaded, an empty placeholder is shown instead of comment rows.
        if (note.getComments() == null || note.getComments().size() <= 0) {
            models.add(new CommentEmptyModel(7).setRxBus(clickHandler));
        } else {
            // p starts at 2, so comment ids begin at 10002, just past the section header at 10000
            // and the entry at 10001; three comments get 10002, 10003 and 10004.
            int p = 2;
            for (Comment comment : note.getComments()) {
                models.add(new CommentModel()
                                .setId(10000 + p)
                                .setBus(clickHandler)
                                .setComment(comment)
                                .setCurrentPage(payload)
                                .setShowReplyPraise(true)
                                .setLastItem(note.getComments().indexOf(comment) == note.getComments().size() - 1)
                                .setNavigator(replyHandler)
                                .setReplyCommentStatus(comment.replyComment != null ? comment.replyComment.status : 0)
                                .setAccountManager(actionHandler)
                                .setPraisePresenter(commentActionHandler)
                );
                p++;
            }
            // The footer appears only when the note reports more comments than were loaded, for
            // example a count of 12 with 3 loaded.
            if (note.getCommentCount() > note.getComments().size()) {
                models.add(new CommentFooterModel().setId(5L).setBus(clickHandler));
            }
        }

        if (note.getRecommends() != null && note.getRecommends().size() > 0) {
            models.add(new RepoRecommendHeaderModel(6));
            // recommends are shown two per row
            for (int p = 0; p < note.getRecommends().size(); ) {
                NoteSummary recommend = note.getRecommends().get(p);
                NoteSummary recommendSibling = (p + 1) < note.getRecommends().size() ? note.getRecommends().get(p + 1) : null;
                models.add(new NoteDetailsRecommendModel()
                                .id(20000 + p)
                                .setLeftNote(recommend)
                                .setRightNote(recommendSibling)
                                .setLeftPosition(p + 1)
                                .setRightPosition(p + 2)
                                .setNoteId(note.getId())
                                .setNoteId(noteId)
                );
                p = p + 2;
            }
        }

        notifyModelsChanged();
    }

    /**
     * Returns the expanded flag of the first product card row, or false when there is none, as
     * happens on the first build.
     */
    private boolean isProductCardChecked() {
        boolean b = false;
        for (EpoxyModel m : models) {
            if (m instanceof ProductCardModel) {
                b = ((ProductCardModel) m).isExpand();
                break;
            }
        }

        return b;
    }

    /**
     * Does nothing until a note that has a product has been set.
     */
    public void setGrassed(boolean grassed, boolean forceExpand) {
        if (note != null && note.getProduct() != null) {
            note.getProduct().setGrassed(grassed);
            rebuildNoteModels(grassed, forceExpand);
        }
    }

    public void updateComments(int commentCount, List<Comment> comments) {
        // Calls made before setNote are ignored.
        if (note != null) {
            note.setCommentCount(commentCount);
            note.setComments(comments);

            rebuildNoteModels(note.getProduct() != null && note.getProduct().isGrassed(), false);
        }
    }

    public void setRecommends(List<NoteSummary> recommends) {
        // The note must already be set, because it is used here without a null check.
        note.setRecommends(recommends);
        rebuildNoteModels(note.getProduct() != null && note.getProduct().isGrassed(), false);
    }
}
