/*
 * Backs a note detail screen. It loads one note, then its related notes, its comment list and
 * comment posts, and it builds share sheets and share images from the loaded note. loadNote stores
 * the note id on the note request. The note that arrives is kept in a field that the share text
 * provider, the card renderer and shareNote all read, and its arrival starts the related-note
 * load. Comments are read and written against that stored id with resource type 2. attachView must
 * come first; detach only clears share state, and destroy cancels every request and releases the
 * share manager.
 */
package com.netease.meixue.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Brand;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.Note;
import com.netease.meixue.data.model.NoteRecommend;
import com.netease.meixue.data.model.NoteSummary;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.ShareInfo;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.model.click.BaseClickSummary;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.comment.CommentListUseCase;
import com.netease.meixue.data.g.note.NoteDetailFetch;
import com.netease.meixue.data.g.note.RangeFetch;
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
import com.netease.meixue.social.special.ShareNoteCardView;
import com.netease.meixue.social.special.SpecialShareScreenshotView;
import com.netease.meixue.utils.StringUtils;
import com.netease.meixue.view.BaseView;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

import java.util.List;

import javax.inject.Inject;

public class NoteSharePresenter {
    @Inject
    NoteDetailFetch noteRepository;

    @Inject
    CommentListUseCase commentRepository;

    @Inject
    FavoritePresenter interactionPresenter;

    @Inject
    GrowGrassPresenter shareUseCase;

    @Inject
    ShareManager socialShareManager;

    @Inject
    RangeFetch recommendRepository;

    @Inject
    AccountManager appDelegate;

    /**
     * Posts comments with their images and loads a comment for deletion; its callbacks are set
     * anew on each deleteComment or submitComment call.
     */
    @Inject
    ImageUploadPresenter3 commentWriter;

    private NoteShareView view;

    /**
     * Null until the first note arrives. showShareDialog and both share texts handle that case,
     * while shareNote, shareScreenshot, shareCard and createCardBitmap need a note to be loaded
     * first.
     */
    private Note note;

    @Inject
    NoteSharePresenter() {
    }

    /**
     * Supplies the share title and subtitle per channel. It reads the note field each time it is
     * asked, so it reflects whichever note is current when a share runs.
     */
    private ShareTextProvider shareTextProvider = new ShareTextProvider() {
        @Override
        public String getShareTitle(String channel, int shareType) {
            if (getContext() == null || null == note) {
                return null;
            }
            Brand brand = null;
            if (null != note.getProduct()) {
                brand = note.getProduct().getBrand();
            }

            // A mainName of 0 picks zhName and any other value picks enName; a missing product or
            // brand gives an empty string.
            String brandName = brand == null ? "" : (brand.mainName == 0 ?
                    brand.zhName : brand.enName);

            String productName = note.getProduct() == null ? "" : (note.getProduct().getMainName() == 0 ?
                    note.getProduct().getZhName() : note.getProduct().getEnName());
            // Both arrays are indexed from the end by emotion: emotion 5 gives index 0 and emotion
            // 1 gives index 4. An emotion above 5 makes the index negative and throws
            // ArrayIndexOutOfBoundsException.
            String range = getContext().getResources().getStringArray(R.array.note_evaluation_range)[5 -
                    note.getEmotion()];

            String emotion = getContext().getResources().getStringArray(R.array.note_emotion_list)[5 -
                    note.getEmotion()];

            String nickName = note.getAuthor() == null ? "" : note.getAuthor().name;
            // Weibo gets the five-part title with range, emotion and author nickname. Share type
            // 1001 gets brand and product only, and every other channel gets brand, product and
            // nickname.
            if (TextUtils.equals(channel, "weibo")) {
                return getContext().getString(R.string.note_weibo_share_title, brandName, productName, range, emotion, nickName);
            } else if (shareType == 1001){  // long screenshot
                return getContext().getString(R.string.long_image_share_note_title, brandName, productName);
            } else {
                return getContext().getString(R.string.note_wecha_share_title, brandName, productName, nickName);
            }
        }

        @Override
        public String getShareSubTitle(String channel, int shareType) {
            if (getContext() == null) {
                return null;
            } else if (null == note) {
                // With a context but no note, the subtitle falls back to the default description
                // rather than null.
                return getContext().getString(R.string.default_share_desc);
            } else {
                String range = getContext().getResources().getStringArray(R.array.note_evaluation_range)[5 -
                        note.getEmotion()];
                String emotion = getContext().getResources().getStringArray(R.array.note_emotion_list)[5 -
                        note.getEmotion()];

                // The text is cut to its first 100 characters, so a 250-character note contributes
                // characters 0 to 99.
                String text = TextUtils.isEmpty(note.getText()) ? "" : (note.getText().length() > 100 ? note.getText()
                        .substring(0, 100) : note.getText());

                // An empty text gives just "range emotion"; otherwise the text goes on a second
                // line with its whitespace collapsed.
                if (TextUtils.isEmpty(text)) {
                    return String.format("%s %s", range, emotion);
                } else {
                    return String.format("%s %s\n%s", range, emotion, StringUtils.collapseWhitespace(text));
                }
            }
        }
    };

    /**
     * Set by a successful comment post and cleared when loadComments next gets a result or an
     * error. Between those two points, the posted comment stays available through
     * getPendingComment.
     */
    private boolean commentPending = false;
    private Comment pendingComment = null;

    public boolean isCommentPending() {
        return commentPending;
    }

    public Comment getPendingComment() {
        return pendingComment;
    }

    /**
     * Must run before any load or share: getContext() and every subscriber call the view without a
     * null check. The first call sets the click listener that the want answers reach; the second
     * sets the host that the login check opens from.
     */
    public void attachView(NoteShareView view) {
        this.view = view;
        interactionPresenter.setCallback(view);
        shareUseCase.setListener(view);
        shareUseCase.setHost((Object) view);
    }

    public GrowGrassPresenter getShareUseCase() {
        return shareUseCase;
    }

    /**
     * Lighter than destroy: requests keep running and the view stays referenced. Only the share
     * use case is cleared and any share loading is dismissed.
     */
    public void detach() {
        shareUseCase.clear();
        if (null != socialShareManager) {
            socialShareManager.dismissLoading(false);
        }
    }

    /**
     * Final teardown; the share manager is released last, after each request and child presenter
     * has been stopped.
     */
    public void destroy() {
        commentWriter.cancel();
        commentRepository.unsubscribe();
        noteRepository.unsubscribe();
        recommendRepository.unsubscribe();
        interactionPresenter.detach();
        shareUseCase.clear();
        socialShareManager.release();
    }

    /**
     * The id is stored before subscribing. It stays on the request after the load, for getNoteId
     * and the comment calls.
     */
    public void loadNote(String noteId) {
        noteRepository.setNoteId(noteId);
        noteRepository.subscribe(new NoteSubscriber());
    }

    /**
     * Depends on attachView having run; with no view attached, this throws NullPointerException.
     */
    private Context getContext() {
        return view.getViewContext();
    }

    private class NoteSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object note) {
            onNoteLoaded((Note) note);
        }

        public void onNoteLoaded(Note note) {
            // The note is stored before loadRecommendations, which reads its id from the field. It
            // is also stored before showNote, so share actions started from the view see it.
            NoteSharePresenter.this.note = note;
            loadRecommendations();
            view.showNote(note);
        }

        @Override
        public void onError(Throwable throwable) {
            view.showError(throwable);
        }
    }

    public String getNoteId() {
        return noteRepository.getNoteId();
    }

    public void likeNote(String noteId) {
        interactionPresenter.favorite(noteId);
    }

    public void unlikeNote(String noteId) {
        interactionPresenter.unfavorite(noteId);
    }

    public void shareNote(String eventCategory, String eventAction, String eventLabel) {
        shareUseCase.growGrass(eventCategory, eventAction, eventLabel,
                2, note.getId());
    }

    private void loadRecommendations() {
        // Any earlier recommendation request is unsubscribed before the filter changes, so only
        // the newest note's request keeps a subscriber.
        recommendRepository.unsubscribe();
        recommendRepository.setFilter(note.getId(), null, null);
        recommendRepository.subscribe(new RecommendSubscriber());
    }

    public void submitReport(String noteId, String reportType) {
        shareUseCase.removeGrass(noteId, reportType);
    }

    private class RecommendSubscriber extends LoggingSubscriber {
        @Override
        public void onNext(Object noteRecommend) {
            showRecommendations((NoteRecommend) noteRecommend);
        }

        public void showRecommendations(NoteRecommend recommend) {
            // A null result leaves the related-note list as it is.
            if (recommend != null) {
                view.showRelatedNotes(recommend.list);
            }
        }
    }

    public void loadComments() {
        // The resource type is fixed at 2 and the id is the current note id. Success and error
        // both clear the pending comment.
        commentRepository.setResourceType(2);
        commentRepository.setResourceId(noteRepository.getNoteId());
        commentRepository.subscribe(new LoggingSubscriber() {
            @Override
            public void onNext(Object commentList) {
                handleComments((Pagination<Comment>) commentList);
            }

            public void handleComments(Pagination<Comment> commentList) {
                view.showComments(commentList);
                commentPending = false;
                pendingComment = null;
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
                commentPending = false;
                pendingComment = null;
            }
        });
    }

    public void deleteComment(final String commentId) {
        // The callback is set before loadComment starts, so the result has a subscriber to reach.
        // The toast shows the commentId given to this method, not the value delivered.
        commentWriter.setCommentCallback(new LoggingSubscriber() {
            @Override
            public void onNext(Object deletedCommentIds) {
                handleDeleted((String) deletedCommentIds);
            }

            public void handleDeleted(String deletedCommentIds) {
                view.showToast(commentId);
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
            }
        });
        commentWriter.loadComment(commentId);
    }

    public void submitComment(String stickerId, List<Image> images, Comment newComment) {
        // The target is the current note id with type 2, the same pair that loadComments reads.
        commentWriter.setTarget(noteRepository.getNoteId(), 2);
        commentWriter.setUploadCallback(new LoggingSubscriber() {
            @Override
            public void onNext(Object pendingComment) {
                handleComment((Comment) pendingComment);
            }

            public void handleComment(Comment pendingComment) {
                commentPending = true;
                NoteSharePresenter.this.pendingComment = pendingComment;
                // The posted comment is shown at once, without waiting for a comment list reload.
                view.showComment(pendingComment);
            }

            @Override
            public void onError(Throwable e) {
                view.onCommentError(e.getMessage());
            }
        });
        commentWriter.uploadImagesForComment(stickerId, images, newComment);
    }

    public void showShareDialog(final BaseTrackingFragment fragment, boolean showGuide, int requestCode,
                                ShareResultCallback resultCallback) {
        // With no note loaded, nothing is shown, so an early tap does nothing.
        if (null != note) {
            // Turns on the defaults plus the long-image option and adds the caller's result
            // callback as an extra channel. Image shares render the view's current card view per
            // channel through createCardBitmap.
            ShareData shareData = new ShareBuilder(fragment.getContext())
                    .setShareInfoMap(note.getShareInfoMap())
                    .setShowGuide(showGuide)
                    .setRequestCode(requestCode)
                    .addExtraChannels(new ShareResultCallback[]{resultCallback})
                    .setConfig(new ShareOptions.ShareOptionsBuilder().setDefaults().setShowLongImage(true).build())
                    .setPageName(fragment.getPageId())
                    .setEventListener(new ShareBitmapLoader() {
                        @Override
                        public rx.Observable<Bitmap> createShareBitmap(String spmc, int channelType) {
                            return createCardBitmap(view.getCardView(), channelType);
                        }
                    })
                    .setCallback(shareTextProvider)
                    .build();

            socialShareManager.show(shareData, fragment.getChildFragmentManager());
        }
    }

    public void shareScreenshot(int requestCode, String screenshotUrl,
                                Fragment fragment, SpecialShareScreenshotView screenshotView,
                                ShareResultCallback resultCallback) {
        // Needs a loaded note, because the share URL and the share info map are read from it. Only
        // image channel types are offered, and the image comes from the screenshot view loader
        // with that URL.
        ShareData shareData = new ShareBuilder(fragment.getContext())
                .addExtraChannels(new ShareResultCallback[]{resultCallback})
                .setEventListener(new ScreenshotBitmapLoader(screenshotView, screenshotUrl,
                        note.getShareInfoMap().externShareInfo.shareUrl))
                .setCallback(shareTextProvider)
                .setShareInfoMap(note.getShareInfoMap())
                .setChannelTypesImage()
                .build();
        socialShareManager.shareWithCallbacks(fragment.getActivity(), requestCode, shareData);
    }

    public void shareCard(final int requestCode, final Activity activity, final View cardView) {
        // Works like the screenshot share, but the image is the given card view rendered by
        // createCardBitmap; it also needs a loaded note.
        ShareData shareData = new ShareBuilder(activity)
                .setShareInfoMap(note.getShareInfoMap())
                .setCallback(shareTextProvider)
                .setChannelTypesImage()
                .setEventListener(new ShareBitmapLoader() {
                    @Override
                    public rx.Observable<Bitmap> createShareBitmap(String spmc, int channelType) {
                        return createCardBitmap(cardView, channelType);
                    }
                })
                .build();
        socialShareManager.shareWithCallbacks(activity, requestCode, shareData);
    }

    private rx.Observable<Bitmap> createCardBitmap(View view, int channelType) {
        // The view must be a ShareNoteCardView, or this cast throws ClassCastException. The note
        // and its author must also be present, because author.avatarUrl is read directly.
        final ShareNoteCardView card = (ShareNoteCardView) view;
        final User author = note.getAuthor();
        // The cover stays empty when the share info asks for the default image. Otherwise it is
        // the first note image, else the product image URL, else empty.
        String cover = "";
        ShareInfo shareInfo = note.getShareInfoMap().externShareInfo;
        if (!shareInfo.isDefaultImage) {
            if (null != note.getImages() && note.getImages().size() > 0) {
                cover = note.getImages().get(0).getUri();
            } else if (null != note.getProduct() && null != note.getProduct().getImageUrl()) {
                cover = note.getProduct().getImageUrl();
            }
        }
        // The QR code for the share URL is set for this channel before the card loads, so it is
        // part of what gets drawn.
        card.showQRCode(shareInfo.shareUrl, channelType);
        // Render the loaded card into a bitmap on the main thread
        return card.loadCard(note, cover, author.avatarUrl).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new rx.functions.Func1<Object, Bitmap>() {
            @Override
            public Bitmap call(Object v) {
                // The bitmap takes the card's size at the moment of drawing. A card that is not
                // yet laid out, with a width or height of 0, makes createBitmap throw
                // IllegalArgumentException.
                Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                // The background is painted first, so transparent parts of the card land on it, or
                // on plain white when the card has none.
                Drawable bg = card.getBackground();
                if (bg != null) {
                    bg.draw(canvas);
                } else {
                    canvas.drawColor(Color.WHITE);
                }
                card.draw(canvas);
                return bitmap;
            }
        });
    }

    /**
     * One view type serves the favorite callback, the click listener and the base view. This lets
     * attachView hand the same object to the favorite presenter and to the share use case.
     */
    public interface NoteShareView extends FavoritePresenter.FavoriteCallback,
            BaseClickPresenter.ClickListener<BaseClickSummary>, BaseView {
        void showNote(Note note);

        View getCardView();

        void showComments(Pagination<Comment> commentList);

        void showComment(Comment pendingComment);

        void showToast(String msg);

        void showRelatedNotes(List<NoteSummary> list);

        void onCommentError(String message);
    }
}
