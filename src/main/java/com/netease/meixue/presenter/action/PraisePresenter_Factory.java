package com.netease.meixue.presenter.action;

import com.netease.meixue.data.g.note.FeedUseCase;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

import javax.inject.Provider;

/**
 * Each get() builds a new PraisePresenter from a fresh praiseApi. Nothing is cached here.
 */
public final class PraisePresenter_Factory implements c_2<PraisePresenter> {
    private final MembersInjector<PraisePresenter> membersInjector;
    private final Provider<FeedUseCase> praiseApiProvider;

    public PraisePresenter_Factory(MembersInjector<PraisePresenter> membersInjector,
        Provider<FeedUseCase> praiseApiProvider) {
        // These asserts only check for null when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert praiseApiProvider != null;
        this.praiseApiProvider = praiseApiProvider;
    }

    @Override
    public PraisePresenter get() {
        return newInstance();
    }

    public PraisePresenter newInstance() {
        // The new instance and membersInjector are passed to e_2.a, and that call's result is
        // returned.
        return e_2.a(membersInjector, new PraisePresenter(praiseApiProvider.get()));
    }

    public static c_2<PraisePresenter> create(MembersInjector<PraisePresenter> membersInjector,
        Provider<FeedUseCase> praiseApiProvider) {
        return new PraisePresenter_Factory(membersInjector, praiseApiProvider);
    }

}
