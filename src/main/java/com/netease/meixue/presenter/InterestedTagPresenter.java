/*
 * Drives a tag-picking screen. loadRecommendedTags first builds a fixed local list of skin-type
 * tags, marking the one that matches the signed-in user's skin type. It then starts the
 * recommendation request, whose result reaches the view together with those skin tags. follow
 * sends the chosen tags through the publishing request, and a flag lets only one follow run at a
 * time. The follow callbacks call the view without a null check, so setView must come before
 * follow; cancelRequests stops both requests and resets the flag.
 */
package com.netease.meixue.presenter;

import android.app.Activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.IdNamePair;
import com.netease.meixue.data.model.InterestedTag;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.PlainRequest;
import com.netease.meixue.data.request.PostPublishRequest;
import com.netease.meixue.view.BaseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InterestedTagPresenter {

    // initialized dependencies
    @Inject
    AccountManager userManager;
    @Inject
    Activity activity;

    /**
     * Display order of the skin-type tags. Each entry is both the label resource and the key that
     * skinTypeToId maps to an id.
     */
    private static final int[] skinTypeNames = {
            R.string.skin_type_dry,
            R.string.skin_type_mix_dry,
            R.string.skin_type_mid,
            R.string.skin_type_oil,
            R.string.skin_type_mix_oil,
            R.string.skin_type_have_no_idea
    };

    private final PlainRequest recommendUseCase;
    private final PostPublishRequest followUseCase;
    private InterestedTagView view;
    /**
     * True from follow until FollowSubscriber receives a result or an error, or until
     * cancelRequests runs.
     */
    private boolean followInProgress = false;
    /**
     * Built once by loadTags and never rebuilt, so the followed marks reflect the user as they
     * were at the first load.
     */
    private List<InterestedTag> tags;

    @Inject
    public InterestedTagPresenter(
            PlainRequest recommendUseCase,
            PostPublishRequest followUseCase) {
        this.recommendUseCase = recommendUseCase;
        this.followUseCase = followUseCase;
    }

    public void setView(InterestedTagView view) {
        this.view = view;
    }

    /**
     * Maps a label resource to a tag id: dry 1, mix-dry 2, mid 3, mix-oil 4, oil 5. Any other
     * value, including skin_type_have_no_idea, falls through to 0.
     */
    private int skinTypeToId(int skinType) {
        int id = 0;
        switch (skinType) {
            case R.string.skin_type_dry:
                id = 1;
                break;
            case R.string.skin_type_mix_dry:
                id = 2;
                break;
            case R.string.skin_type_mid:
                id = 3;
                break;
            case R.string.skin_type_oil:
                id = 5;
                break;
            case R.string.skin_type_mix_oil:
                id = 4;
                break;
        }
        return id;
    }

    private void loadTags() {
        if (tags == null) {
            // With no signed-in user, skinType stays null and every tag is created unfollowed.
            IdNamePair skinType = userManager.getCurrentUser() == null ? null : userManager.getCurrentUser().skinType;
            tags = new ArrayList<>();
            InterestedTag tag;
            for (int i = 0; i < skinTypeNames.length; ++i) {
                tag = new InterestedTag(String.valueOf(skinTypeToId(skinTypeNames[i])), activity.getString(skinTypeNames[i]));
                // The "0" guard keeps the have-no-idea tag, whose id is "0", from ever being
                // marked followed. Example: a user skin id of "5" marks only the oil tag.
                if (skinType != null && !skinType.id.equals("0") && skinType.id.equals(tag.getId())) {
                    tag.setFollowed(true);
                } else {
                    tag.setFollowed(false);
                }
                tags.add(tag);
            }
        }
    }

    public void loadRecommendedTags() {
        loadTags();

        // Dropping the previous subscription first means a repeated load delivers only the newest
        // result to the view.
        recommendUseCase.unsubscribe();
        recommendUseCase.subscribe(new InterestedTagSubscriber());
    }

    public void follow(String post, List<InterestedTag> tags) {
        // Calls during a running follow are ignored. FollowSubscriber's onNext or onError, or
        // cancelRequests, clears the flag.
        if (followInProgress) {
            return;
        }
        followInProgress = true;
        followUseCase.unsubscribe();
        // The request is configured with the post, the tags and a fixed userRecommend setting of
        // "1" before subscribe starts it.
        followUseCase.setContentAndTags(post, tags);
        followUseCase.setSettings("userRecommend", String.valueOf(1), true);
        followUseCase.subscribe(new FollowSubscriber());
    }

    public void cancelRequests() {
        recommendUseCase.unsubscribe();
        followUseCase.unsubscribe();
        followInProgress = false;
    }

    public interface InterestedTagView extends BaseView {
        void showTags(List<InterestedTag> skinTags, List<InterestedTag> recommendedTag);

        void onFollowSucceeded();

        void onFollowFailed();
    }

    private class InterestedTagSubscriber extends LoggingSubscriber<List<InterestedTag>> {
        @Override
        public void onNext(List<InterestedTag> interestedTags) {
            // super.onNext runs first, then the view receives both the local skin tags and the
            // fetched list.
            super.onNext(interestedTags);
            onTagsLoaded(interestedTags);
        }

        void onTagsLoaded(List<InterestedTag> recommend) {
            if (view != null) {
                view.showTags(tags, recommend);
            }
        }

        @Override
        public void onError(Throwable e) {
            // The error is forwarded only when a view is attached; super.onError is not called.
            if (view != null) {
                view.showError(e);
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    private class FollowSubscriber extends LoggingSubscriber<Boolean> {
        @Override
        public void onNext(Boolean result) {
            onFollowed(result);
        }

        /**
         * The Boolean value is not inspected, so any emitted result counts as success.
         */
        void onFollowed(Boolean followed) {
            followInProgress = false;
            view.onFollowSucceeded();
        }

        @Override
        public void onError(Throwable e) {
            followInProgress = false;
            view.onFollowFailed();
        }

        @Override
        public void onCompleted() {

        }
    }

}
