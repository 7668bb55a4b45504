/*
 * Dagger members injector that sets the field-injected ShareManager on a GenericShareTask after
 * construction, taking a value from its provider on each injection.
 */
package com.netease.meixue.social.share;

import com.netease.meixue.social.lib.ShareManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericShareTaskMembersInjector implements MembersInjector {
    private final Provider<ShareManager> shareDataSourceProvider;

    @Override
    public void injectMembers(Object instance) {
        // The cast throws ClassCastException for any object that is not a GenericShareTask.
        injectFields((GenericShareTask) instance);
    }

    public GenericShareTaskMembersInjector(Provider<ShareManager> shareDataSourceProvider) {
        assert shareDataSourceProvider != null;
        this.shareDataSourceProvider = shareDataSourceProvider;
    }

    public static MembersInjector<GenericShareTask> create(Provider<ShareManager> shareDataSourceProvider) {
        return new GenericShareTaskMembersInjector(shareDataSourceProvider);
    }

    public void injectFields(GenericShareTask instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.shareDataSource = shareDataSourceProvider.get();
    }
}
