/*
 * Builds BatchUploadPresenter instances for Dagger. Each get() creates a new presenter and runs it
 * through the supplied MembersInjector so that uploadRepository is filled.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BatchUploadPresenterFactory implements Factory<BatchUploadPresenter> {
    private final MembersInjector<BatchUploadPresenter> membersInjector;

    @Override
    public BatchUploadPresenter get() {
        return createPresenter();
    }

    public BatchUploadPresenterFactory(MembersInjector<BatchUploadPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public BatchUploadPresenter createPresenter() {
        // A new presenter on every call; nothing is cached.
        return MembersInjectors.injectMembers(this.membersInjector, new BatchUploadPresenter());
    }

    public static Factory<BatchUploadPresenter> create(MembersInjector<BatchUploadPresenter> membersInjector) {
        return new BatchUploadPresenterFactory(membersInjector);
    }
}
