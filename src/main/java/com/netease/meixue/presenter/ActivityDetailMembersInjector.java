/*
 * Fills the six @Inject fields of an ActivityDetailPresenter from six Dagger providers. The
 * providers come in through the constructor or the static create method and are kept for the
 * injector's lifetime. injectMembers hands off to injectFields, which rejects a null presenter and
 * then calls get() on each provider once per call. Providers are paired with fields by position,
 * not by name: the ActivityDetailUseCase provider fills commentRepository and the
 * CommentPageUseCase provider fills activityRepository.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.activity.ActivityDetailUseCase;
import com.netease.meixue.data.activity.ActivityUseCase;
import com.netease.meixue.data.comment.CommentPageUseCase;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDetailMembersInjector implements MembersInjector<ActivityDetailPresenter> {
    /**
     * Each provider feeds exactly one presenter field in injectFields, so adding or reordering a
     * provider means changing the constructor, create and injectFields together.
     */
    private final Provider<ActivityDetailUseCase> commentRepoProvider;
    private final Provider<CommentPageUseCase> commentProvider;
    private final Provider<FeedUseCase> userProvider;
    private final Provider<ActivityUseCase> praiseProvider;
    private final Provider<ImageUploadPresenter3> dynamicProvider;
    private final Provider<PraisePresenter> praiseModelProvider;

    @Override
    public void injectMembers(ActivityDetailPresenter instance) {
        injectFields(instance);
    }

    public ActivityDetailMembersInjector(Provider<ActivityDetailUseCase> commentRepoProvider, Provider<CommentPageUseCase> commentProvider, Provider<FeedUseCase> userProvider, Provider<ActivityUseCase> praiseProvider, Provider<ImageUploadPresenter3> dynamicProvider, Provider<PraisePresenter> praiseModelProvider) {
        // These asserts only run when JVM assertions are enabled; otherwise a null provider is
        // stored and fails later with a NullPointerException at get().
        assert commentRepoProvider != null;
        this.commentRepoProvider = commentRepoProvider;
        assert commentProvider != null;
        this.commentProvider = commentProvider;
        assert userProvider != null;
        this.userProvider = userProvider;
        assert praiseProvider != null;
        this.praiseProvider = praiseProvider;
        assert dynamicProvider != null;
        this.dynamicProvider = dynamicProvider;
        assert praiseModelProvider != null;
        this.praiseModelProvider = praiseModelProvider;
    }

    public static MembersInjector<ActivityDetailPresenter> create(Provider<ActivityDetailUseCase> commentRepoProvider, Provider<CommentPageUseCase> commentProvider, Provider<FeedUseCase> userProvider, Provider<ActivityUseCase> praiseProvider, Provider<ImageUploadPresenter3> dynamicProvider, Provider<PraisePresenter> praiseModelProvider) {
        return new ActivityDetailMembersInjector(commentRepoProvider, commentProvider, userProvider, praiseProvider, dynamicProvider, praiseModelProvider);
    }

    /**
     * Fields are assigned in declaration order, one get() each, and the values returned are stored
     * without any null check.
     */
    public void injectFields(ActivityDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.commentRepository = this.commentRepoProvider.get();
        instance.activityRepository = this.commentProvider.get();
        instance.userRepository = this.userProvider.get();
        instance.praiseRepository = this.praiseProvider.get();
        instance.dynamicRepository = this.dynamicProvider.get();
        instance.praiseModel = this.praiseModelProvider.get();
    }
}
