/*
 * Dagger members injector for ProductMoreDetailPresenter that sets its context and shareManager
 * fields after construction, each from its own provider. An injector of this type can be passed to
 * SocialPresenterFactory, which constructs the presenter and then injects it.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.social.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SocialMembersInjector implements MembersInjector<ProductMoreDetailPresenter> {
    private final Provider<Context> context;
    private final Provider<ShareManager> socialManager;

    @Override
    public void injectMembers(ProductMoreDetailPresenter instance) {
        injectFields(instance);
    }

    public SocialMembersInjector(Provider<Context> context, Provider<ShareManager> socialManager) {
        assert context != null;
        this.context = context;
        assert socialManager != null;
        this.socialManager = socialManager;
    }

    public static MembersInjector<ProductMoreDetailPresenter> create(Provider<Context> context, Provider<ShareManager> socialManager) {
        return new SocialMembersInjector(context, socialManager);
    }

    /**
     * A null instance throws before any provider is asked. Otherwise context is set before
     * shareManager, one fresh get() each.
     */
    public void injectFields(ProductMoreDetailPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.context = this.context.get();
        instance.shareManager = this.socialManager.get();
    }
}
