package com.netease.meixue.presenter.action;

import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.SearchPageFetch;

import dagger.MembersInjector;
import dagger.a.c_2;
import dagger.a.e_2;

import javax.inject.Provider;

/**
 * Each get() builds a new FavorPresenter from fresh provider values. Nothing is cached here.
 */
public final class FavorPresenter_Factory implements c_2<FavorPresenter> {
    private final MembersInjector<FavorPresenter> membersInjector;
    private final Provider<SearchPageFetch> favorApiProvider;
    private final Provider<ReplyPageFetch> unfavorApiProvider;

    public FavorPresenter_Factory(MembersInjector<FavorPresenter> membersInjector,
        Provider<SearchPageFetch> favorApiProvider,
        Provider<ReplyPageFetch> unfavorApiProvider) {
        // These asserts only check for null when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert favorApiProvider != null;
        this.favorApiProvider = favorApiProvider;
        assert unfavorApiProvider != null;
        this.unfavorApiProvider = unfavorApiProvider;
    }

    @Override
    public FavorPresenter get() {
        return newInstance();
    }

    /**
     * The presenter is constructed first. It is then passed with membersInjector to e_2.a, and
     * that call's result is returned.
     */
    public FavorPresenter newInstance() {
        return e_2.a(membersInjector,
            new FavorPresenter(favorApiProvider.get(), unfavorApiProvider.get()));
    }

    public static c_2<FavorPresenter> create(MembersInjector<FavorPresenter> membersInjector,
        Provider<SearchPageFetch> favorApiProvider,
        Provider<ReplyPageFetch> unfavorApiProvider) {
        return new FavorPresenter_Factory(membersInjector, favorApiProvider, unfavorApiProvider);
    }

}
