/*
 * Builds InterestedTagPresenter instances for Dagger. Each get() takes a PlainRequest and a
 * PostPublishRequest from their providers and passes them to the constructor. It then runs the new
 * presenter through the MembersInjector to fill its remaining @Inject fields. Providers are
 * checked only by asserts, which run only when JVM assertions are enabled.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.PlainRequest;
import com.netease.meixue.data.request.PostPublishRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DataPresenterFactory implements Factory<InterestedTagPresenter> {
    private final MembersInjector<InterestedTagPresenter> membersInjector;
    private final Provider<PlainRequest> dataProvider;
    private final Provider<PostPublishRequest> useCaseProvider;

    @Override
    public InterestedTagPresenter get() {
        return createPresenter();
    }

    public DataPresenterFactory(MembersInjector<InterestedTagPresenter> membersInjector, Provider<PlainRequest> dataProvider, Provider<PostPublishRequest> useCaseProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
        assert useCaseProvider != null;
        this.useCaseProvider = useCaseProvider;
    }

    public InterestedTagPresenter createPresenter() {
        // Constructor arguments are fetched first, in order, then field injection runs on the new
        // instance; each call yields a separate presenter with freshly provided dependencies.
        return MembersInjectors.injectMembers(this.membersInjector, new InterestedTagPresenter(this.dataProvider.get(), this.useCaseProvider.get()));
    }

    public static Factory<InterestedTagPresenter> create(MembersInjector<InterestedTagPresenter> membersInjector, Provider<PlainRequest> dataProvider, Provider<PostPublishRequest> useCaseProvider) {
        return new DataPresenterFactory(membersInjector, dataProvider, useCaseProvider);
    }
}
