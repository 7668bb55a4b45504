/*
 * Loads an answer for editing, normalises its media list, and publishes edits. submitAnswer stores
 * the answer and query in answerEditRepository, which the upload callbacks and publishAnswer read
 * back later, so it must run before them. Local images are uploaded through the inherited upload;
 * once none stays local, the answer is published. A successful publish triggers mediaRepository
 * and then view.onAnswerPublished. setView must be called before any other method, since every
 * path uses view.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.google.common.collect.Lists;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.Image;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.NosImage;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.usecase.AnswerUseCase;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.view.AnswerView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AnswerPresenter extends ImageUploadPresenter2 {
    @Inject
    TextTripleUseCase answerRepository;
    @Inject
    AnswerUseCase answerEditRepository;
    @Inject
    PagedCursorRequest mediaRepository;

    private AnswerView view;

    @Inject
    AnswerPresenter(ListFetch repository) {
        super(repository);
    }

    public void setView(AnswerView view) {
        this.view = view;
    }

    public void loadAnswer(String queryId) {
        // A null queryId means a new answer: the view gets one holding a single empty TextMedia
        // and nothing is fetched.
        if (queryId == null) {
            Answer answer = new Answer();
            answer.medias = Lists.newArrayList(new Media[]{new TextMedia("")});
            view.showAnswer(answer);
        } else {
            view.getTitleArg();
            answerRepository.setFirst(queryId);
            answerRepository.subscribe(new LoggingSubscriber() {
                @Override
                public void onNext(Object object) {
                    onAnswerLoaded((Answer) object);
                }

                public void onAnswerLoaded(Answer answer) {
                    view.getMessageArg();
                    normalizeMedias(answer);
                    view.showAnswer(answer);
                }

                @Override
                public void onError(Throwable e) {
                    view.getMessageArg();
                    view.showError(e);
                }
            });
        }
    }

    // Merges consecutive text medias and makes sure the list starts with a text media
    // and every non-text media is followed by one
    private void normalizeMedias(Answer answer) {
        List<Media> medias = answer.medias;
        List<Media> normalMedias = Lists.newArrayList();

        if (medias != null) {
            int size = medias.size();
            for (int i = 0; i < size; i++) {
                Media media = medias.get(i);
                if (media instanceof TextMedia) {
                    // Each merged entry also advances i, so the outer loop skips the texts already
                    // folded in.
                    for (int j = i + 1; j < size; j++) {
                        Media next = medias.get(j);
                        if (next instanceof TextMedia) {
                            ((TextMedia) media).content += "\n" + ((TextMedia) next).content;
                            i++;
                        } else {
                            break;
                        }
                    }
                }

                normalMedias.add(media);
                if (!(media instanceof TextMedia)) {
                    // Adds an empty text after an image that is last or is followed by a non-text
                    // media.
                    if ((i + 1 >= size) || !(medias.get(i + 1) instanceof TextMedia)) {
                        normalMedias.add(new TextMedia(""));
                    }
                }
            }
        }

        // Also covers a null or empty media list, which ends up as a single empty TextMedia.
        if (normalMedias.size() == 0 || !(normalMedias.get(0) instanceof TextMedia)) {
            normalMedias.add(0, new TextMedia(""));
        }
        answer.medias = normalMedias;
    }

    /**
     * Stops the inherited upload and then all three use cases.
     */
    @Override
    public void cancel() {
        super.cancel();
        answerRepository.unsubscribe();
        answerEditRepository.unsubscribe();
        mediaRepository.unsubscribe();
    }

    @Override
    protected Context getContext() {
        return view.getViewContext();
    }

    /**
     * Image URLs are swapped first; if any image is still local afterwards, publishing is skipped
     * and the view is reset through clearInput and showLoading.
     */
    @Override
    protected void onUploaded(Map<String, Image> imgs) {
        replaceImageUrls(imgs);

        if (hasLocalImages()) {
            view.clearInput();
            view.showLoading();
        } else {
            publishAnswer();
        }

    }

    private boolean hasLocalImages() {
        for (Media media : answerEditRepository.getAnswer().medias) {
            if (media instanceof ImageMedia) {
                if (((ImageMedia) media).isLocal()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Matches each ImageMedia by its current url, which for a local image is the path submitAnswer
     * passed to NosImage. A match gets the key, uri, size and byte count. The cast means every map
     * value must be a NosImage.
     */
    private void replaceImageUrls(Map<String, Image> imgs) {
        for (Media media : answerEditRepository.getAnswer().medias) {
            if (media instanceof ImageMedia) {
                if (imgs.containsKey(((ImageMedia) media).url)) {
                    NosImage img = (NosImage) imgs.get(((ImageMedia) media).url);
                    ((ImageMedia) media).noskey = img.getKey();
                    ((ImageMedia) media).url = img.getUri();
                    ((ImageMedia) media).width = img.getWidth();
                    ((ImageMedia) media).height = img.getHeight();
                    ((ImageMedia) media).byteCount = img.getByteCount();
                }
            }
        }
    }

    @Override
    protected void onUploadError(Map<String, Image> fails, String msg) {
        // The failed-image map goes through the same URL replacement before the error message is
        // shown and the view is reset.
        replaceImageUrls(fails);
        view.showError(new Exception(msg));
        view.clearInput();
        view.showLoading();
    }

    /**
     * On success: shows the message, clears input, then calls mediaRepository.update with 30 and
     * the stored query, and reports onAnswerPublished with that query id once it emits.
     */
    private void publishAnswer() {
        answerEditRepository.subscribe(new LoggingSubscriber() {

            @Override
            public void onNext(Object object) {
                showResult((String) object);

            }

            public void showResult(String result) {
                view.showMessage(result);
                view.clearInput();

                mediaRepository.update(30, answerEditRepository.getQuery());
                mediaRepository.subscribe(new LoggingSubscriber() {

                    @Override
                    public void onNext(Object object) {
                        showPublished((String) object);
                    }

                    public void showPublished(String result) {
                        view.onAnswerPublished(answerEditRepository.getQuery());
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                view.showError(e);
                view.clearInput();
                view.showLoading();
            }
        });
    }

    /**
     * A null or empty media list does nothing. Otherwise the answer and query are stored before
     * any upload, because the upload callbacks read them from answerEditRepository. Local images
     * are collected by url; with none, the answer is published at once.
     */
    public void submitAnswer(String queryId, String answerId, List<Media> medias) {
        if (medias == null || medias.size() == 0) {
            return;
        }

        view.hideLoading();
        Answer answer = new Answer();
        answer.id = answerId;
        answer.medias = medias;
        answerEditRepository.setQuery(queryId);
        answerEditRepository.setAnswer(answer);

        List<Image> list = Lists.newArrayList();
        for (Media media : medias) {
            if (media instanceof ImageMedia) {
                if (((ImageMedia) media).isLocal()) {
                    list.add(new NosImage(((ImageMedia) media).url));
                }
            }
        }

        if (list.size() > 0) {
            upload(list);
        } else {
            publishAnswer();
        }

    }
}
