/*
 * Builds GrowGrassPresenter instances for dependency injection. The product query and pair query
 * providers feed the constructor, and the members injector then fills the field-injected
 * grassParams. get and newInstance do the same thing, and create is a static shortcut to the
 * constructor.
 */
package com.netease.meixue.presenter.action;

import com.netease.meixue.data.request.product.PairQueryRequest;
import com.netease.meixue.data.request.product.ProductQueryRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GrowGrassPresenter_Factory implements Factory<GrowGrassPresenter> {
    private final MembersInjector<GrowGrassPresenter> membersInjector;
    private final Provider<ProductQueryRequest> growGrassApiProvider;
    private final Provider<PairQueryRequest> cancelGrassApiProvider;

    public GrowGrassPresenter_Factory(MembersInjector<GrowGrassPresenter> membersInjector,
        Provider<ProductQueryRequest> growGrassApiProvider,
        Provider<PairQueryRequest> cancelGrassApiProvider) {
        // These checks run only when assertions are enabled. Without them, a null provider would
        // be stored and fail at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert growGrassApiProvider != null;
        this.growGrassApiProvider = growGrassApiProvider;
        assert cancelGrassApiProvider != null;
        this.cancelGrassApiProvider = cancelGrassApiProvider;
    }

    @Override
    public GrowGrassPresenter get() {
        // Every call builds and injects a new presenter, so this factory keeps no instance between
        // calls.
        return newInstance();
    }

    public GrowGrassPresenter newInstance() {
        // The constructor runs first. The new instance is then passed with membersInjector to
        // MembersInjectors.injectMembers, and that call's result is returned.
        return MembersInjectors.injectMembers(membersInjector,
            new GrowGrassPresenter(growGrassApiProvider.get(), cancelGrassApiProvider.get()));
    }

    /**
     * Takes the same three arguments as the constructor and hands them over unchanged.
     */
    public static Factory<GrowGrassPresenter> create(MembersInjector<GrowGrassPresenter> membersInjector,
        Provider<ProductQueryRequest> growGrassApiProvider,
        Provider<PairQueryRequest> cancelGrassApiProvider) {
        return new GrowGrassPresenter_Factory(membersInjector, growGrassApiProvider, cancelGrassApiProvider);
    }

}
