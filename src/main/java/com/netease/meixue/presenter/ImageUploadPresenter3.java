/*
 * Posts a comment with optional images on top of ImageUploadPresenter2's image upload. setTarget
 * and setUploadCallback must run before uploadImages. uploadImages prepares the post request and
 * either posts at once or starts the base upload; onUploaded or onUploadError then either posts or
 * reports an error. loadComment runs a separate item request by id and sends its result to the
 * comment callback. cancel drops the context, unsubscribes both requests and clears the held image
 * list.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.model.Comment;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.NosImage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ImageUploadPresenter3 extends ImageUploadPresenter2 {

    private String targetId;
    private int targetType;
    /**
     * Receivers for the post result and the item-request result. A plain LoggingSubscriber is
     * created lazily when none was set.
     */
    private LoggingSubscriber uploadCallback;
    private LoggingSubscriber commentCallback;
    /**
     * The same list object the caller passed in. It is updated in place with uploaded data and
     * cleared by cancel, so the caller sees both changes.
     */
    private List<Image> images;
    private Context context;

    @Inject
    PostCommentDataUseCase postCommentUseCase;

    @Inject
    ItemRequest itemRequest;

    @Inject
    ImageUploadPresenter3(Context context, ListFetch listFetch) {
        super(listFetch);
        this.context = context;
    }

    public void setTarget(String targetId, int targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    public void uploadImagesForComment(String content, List<Image> images, Comment reply) {
        uploadImages(content, images, reply == null ? null : reply.id);
    }

    public void uploadImages(String content, List<Image> images, String replyId) {
        // An empty reply id is sent as null so that the post request treats the comment as
        // top-level.
        if (TextUtils.isEmpty(replyId)) {
            replyId = null;
        }
        this.images = images;
        postCommentUseCase.setComment(targetType, targetId, content, replyId);
        // post right away when there is nothing to upload first
        if (images == null || images.isEmpty() || !upload(images)) {
            saveImages(images);
            submitUpload();
        }
    }

    private void submitUpload() {
        // Unsubscribing first drops any earlier post still in flight, so only the latest
        // submission reaches the callback.
        postCommentUseCase.unsubscribe();
        if (uploadCallback == null) {
            uploadCallback = new LoggingSubscriber();
        }
        postCommentUseCase.subscribe(new CommentUploadSubscriber(uploadCallback));
    }

    public void loadComment(String commentId) {
        // Like submitUpload, this cancels a previous item request before reusing the same request
        // object with the new id.
        itemRequest.unsubscribe();
        itemRequest.setItemId(commentId);
        if (commentCallback == null) {
            commentCallback = new LoggingSubscriber();
        }
        itemRequest.subscribe(commentCallback);
    }

    @Override
    protected void onUploaded(Map<String, Image> uploadedImages) {
        // Copies uploaded data onto the local images first. Any image still local afterwards
        // counts as a failure, which is reported with the upload_failed text, or an empty message
        // once cancel has cleared the context.
        applyUploadedImages(uploadedImages);
        boolean failed = hasLocalImages();

        if (failed) {
            if (uploadCallback != null) {
                String errorMsg = context == null ? "" : context.getString(R.string.upload_failed);
                uploadCallback.onError(new Throwable(errorMsg));
            }
        } else {
            saveImages(images);
            submitUpload();
        }
    }

    @Override
    protected void onUploadError(Map<String, Image> uploadedImages, String error) {
        // Keeps whatever uploaded before the error, then forwards the base class's error text to
        // the upload callback.
        applyUploadedImages(uploadedImages);
        if (uploadCallback != null) {
            uploadCallback.onError(new Throwable(error));
        }
    }

    public void setUploadCallback(LoggingSubscriber uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void setCommentCallback(LoggingSubscriber commentCallback) {
        this.commentCallback = commentCallback;
    }

    @Override
    public void cancel() {
        // The context is cleared so that later error messages fall back to an empty string.
        super.cancel();
        context = null;
        postCommentUseCase.unsubscribe();
        itemRequest.unsubscribe();
        if (images != null) {
            images.clear();
        }
    }

    /**
     * Bridges the post request to the caller's subscriber. A success first attaches the images
     * held by the post request to the returned comment, then passes it on.
     */
    private class CommentUploadSubscriber extends LoggingSubscriber<Comment> {

        private rx.Subscriber callback;

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onError(e);
            }
        }

        @Override
        public void onNext(Comment o) {
            onCommentUploaded(o);
        }

        public CommentUploadSubscriber(rx.Subscriber callback) {
            this.callback = callback;
        }

        public void onCommentUploaded(Comment comment) {
            comment.images = postCommentUseCase.getImages();
            if (callback != null) {
                callback.onNext(comment);
            }
        }
    }

    @Override
    protected Context getContext() {
        return context;
    }

    private void applyUploadedImages(Map<String, Image> uploadedImages) {
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                // Only local images are replaced, matched by URI against the uploaded map. An
                // image whose URI is missing from the map stays local, which hasLocalImages then
                // reports.
                if (image.isLocal()) {
                    if (uploadedImages.containsKey(image.getUri())) {
                        image.copyFrom(uploadedImages.get(image.getUri()));
                    }
                }
            }
        }
    }

    /**
     * Turns the images into media records for the post request, skipping null entries. Every
     * non-null entry must be a NosImage, or the cast throws ClassCastException.
     */
    private void saveImages(List<Image> images) {
        if (images == null || images.isEmpty()) {
            return;
        }
        List<ImageMedia> media = new ArrayList<>();
        for (Image img : images) {
            if (img == null) {
                continue;
            }
            ImageMedia item = new ImageMedia();
            NosImage nosImg = (NosImage) img;
            item.url = nosImg.getUri();
            item.noskey = nosImg.getKey();
            item.width = nosImg.getWidth();
            item.height = nosImg.getHeight();
            item.byteCount = nosImg.getByteCount();
            media.add(item);
        }
        postCommentUseCase.setImages(media);
    }

    /**
     * Returns true as soon as one image is still local. A null or empty list counts as fully
     * uploaded.
     */
    private boolean hasLocalImages() {
        if (images != null && !images.isEmpty()) {
            for (Image image : images) {
                NosImage nosImage = (NosImage) image;
                if (nosImage.isLocal()) {
                    return true;
                }
            }
        }
        return false;
    }
}
