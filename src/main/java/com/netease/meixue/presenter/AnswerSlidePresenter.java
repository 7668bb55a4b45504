/*
 * Loads more answer ids in both directions for an answer screen that the user slides through, and
 * handles deleting and sharing answers for the hosting activity. attach must run first, since
 * every path reads the activity and the position. Per-direction loading and finished flags keep
 * one request per direction in flight and stop paging once the server reports no more. The
 * activity owns the id list, and this presenter reads its ends and hands new ids back to it.
 * release cancels the requests and frees the share manager.
 */
package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.R;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.usecase.TextIntsUseCase;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.model.Answer;
import com.netease.meixue.data.model.SlideAnswers;
import com.netease.meixue.event.KeyValue;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.social.lib.callback.ShareResultCallback;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;

import javax.inject.Inject;

public class AnswerSlidePresenter {
    @Inject
    TextIntsUseCase textIntsUseCase;
    @Inject
    TextUseCase textUseCase;
    @Inject
    ShareResultRequest shareResultRequest;

    @Inject
    ShareManager shareManager;

    @Inject
    public AnswerSlidePresenter() {
    }

    private AnswerDetailsActivity activity;

    /**
     * The slider position given at attach, sent with every slide request.
     */
    private int position;
    /**
     * Each direction has a finished flag that stops further loads once no more data is reported,
     * or when the id list is empty. No shown code clears these flags.
     */
    private boolean nextFinished = false;
    /**
     * Set while a request is in flight in that direction and cleared by either subscriber
     * callback.
     */
    private boolean nextLoading = false;
    private boolean prevLoading = false;
    private boolean prevFinished = false;

    public void attach(AnswerDetailsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public void loadNextAnswers() {
        if (nextLoading || nextFinished) {
            return;
        }
        // With no ids there is nothing to anchor a request on, so next loading is marked finished
        // permanently.
        if (activity.getIds() == null || activity.getIds().size() == 0) {
            nextFinished = true;
            return;
        }
        // Next loads anchor on the first id of the activity's list and previous loads on the last.
        sendAction(activity.getIds().get(0), 1);
        nextLoading = true;
    }

    public void loadPrevAnswers() {
        if (prevLoading || prevFinished) {
            return;
        }
        if (activity.getIds() == null || activity.getIds().size() == 0) {
            prevFinished = true;
            return;
        }
        sendAction(activity.getIds().get(activity.getIds().size() - 1), -1);
        prevLoading = true;
    }

    public void sendAction(String answerId, int direction) {
        // The direction, 1 or -1, is forwarded to the request and also decides which pair of flags
        // the subscriber updates.
        textIntsUseCase.setValues(answerId, 50, position, direction);
        textIntsUseCase.subscribe(new SlideAnswersSubscriber(direction));
    }

    private class SlideAnswersSubscriber extends LoggingSubscriber<SlideAnswers> {

        private int direction;

        @Override
        public void onError(Throwable e) {
            // An error only clears the loading flag, so the same direction can be retried while
            // finished stays false.
            if (direction == 1) {
                nextLoading = false;
            } else if (direction == -1) {
                prevLoading = false;
            }
        }

        @Override
        public void onNext(SlideAnswers result) {
            onSlideAnswersLoaded(result);
        }

        SlideAnswersSubscriber(int direction) {
            this.direction = direction;
        }

        public void onSlideAnswersLoaded(SlideAnswers result) {
            // New ids are handed to the activity first. Then the direction's flags are updated,
            // with finished set whenever hasNext is false.
            activity.addIds(direction, result.list);
            if (direction == 1) {
                nextLoading = false;
                nextFinished = !result.hasNext;
            } else if (direction == -1) {
                prevLoading = false;
                prevFinished = !result.hasNext;
            }
        }
    }

    /**
     * Runs the request with the key. On success the key/value pair is posted on the global RxBus
     * and the activity is told the answer was deleted.
     */
    public void deleteAnswer(String key, String value) {
        textUseCase.setQuery(key);
        textUseCase.subscribe(new ReportSubscriber(key, value));
    }

    private class ReportSubscriber extends LoggingSubscriber<Object> {
        private String key;
        private String value;

        public ReportSubscriber(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void onError(Throwable e) {
            // Failures are surfaced only as a toast with the error message, and an empty message
            // shows nothing.
            if (!TextUtils.isEmpty(e.getMessage())) {
                ToastManager.getInstance().show(e.getMessage());
            }
        }

        @Override
        public void onNext(Object o) {
            RxBus.getInstance().post(new KeyValue(key, value));
            activity.onAnswerDeleted();
        }
    }

    public void reportShare(String commentId, int status) {
         // Reports a share outcome for the id with resource type 35 and the given status. The
         // result is discarded into a plain LoggingSubscriber.
         shareResultRequest.setShareParams(commentId, 35, status);
         shareResultRequest.subscribe(new LoggingSubscriber<Object>());
    }

    public void share(ShareResultCallback callback, final Answer answer, int index) {
        // A null answer is ignored. Otherwise the sheet uses the answer's share info, the given
        // request code and page name, and the caller's callback as the only extra channel, with
        // the default channels turned off.
        if (answer != null) {
            ShareBuilder shareBuilder = new ShareBuilder(activity)
                    .setShareInfoMap(answer.shareInfoMap)
                    .setDefaultConfig()
                    .setUseDefaultChannels(false)
                    .setRequestCode(index)
                    .setPageName(activity.getPageId())
                    .setCallback(new ShareTextProvider() {
                        @Override
                        public String getShareTitle(String channelKey, int channelIndex) {
                            String title = answer.question == null ? "" : answer.question.title;
                            String name = answer.author == null ? "" : answer.author.name;
                            // Weibo and every other channel get different title formats. Both fill
                            // in the question title and author name, or empty strings when either
                            // is missing.
                            if (!TextUtils.equals(channelKey, "weibo")) {
                                return activity.getString(R.string.answer_wechat_share_title, title, name);
                            } else {
                                return activity.getString(R.string.answer_weibo_share_title, title, name);
                            }
                        }

                        @Override
                        public String getShareSubTitle(String channelKey, int channelIndex) {
                            // Uses the external share subtitle when every link in the chain is
                            // present and it is non-empty, and otherwise the default share
                            // description.
                            return answer.shareInfoMap != null && answer.shareInfoMap.externShareInfo != null
                                    && !TextUtils.isEmpty(answer.shareInfoMap.externShareInfo.subTitle)
                                    ? answer.shareInfoMap.externShareInfo.subTitle : activity.getString(R.string.default_share_desc);
                        }
                    }).addExtraChannels(new ShareResultCallback[]{callback});

            shareManager.show(shareBuilder.build(), activity.getSupportFragmentManager());
        }
    }

    public void pause() {
    }

    public void hideShare() {
        shareManager.dismissShareDialog();
    }

    /**
     * Cancels all three requests and frees the share manager. Loads started afterwards would reuse
     * these released objects.
     */
    public void release() {
        textIntsUseCase.unsubscribe();
        shareResultRequest.unsubscribe();
        textUseCase.unsubscribe();
        shareManager.release();
    }

}
