/*
 * Supplies CommentRepository instances for Dagger by pulling the api and both comment mappers from
 * their providers, passing them to the constructor, and then running the members injector on the
 * result. The providers are held, not their values, so each get call asks every provider again and
 * builds a separate repository. create is a static shortcut taking the same arguments as the
 * constructor.
 */
package com.netease.meixue.data.repository;

import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.entity.mapper.CommentEntityDataMapper;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentRepositoryFactory implements Factory<CommentRepository> {
    private final MembersInjector<CommentRepository> injector;

    private final Provider<MeixueApi> apiProvider;

    private final Provider<CommentListItemEntity2CommentMapper> listItemMapperProvider;

    private final Provider<CommentEntityDataMapper> commentMapperProvider;

    public CommentRepositoryFactory(
            MembersInjector<CommentRepository> injector,
            Provider<MeixueApi> apiProvider,
            Provider<CommentListItemEntity2CommentMapper> listItemMapperProvider,
            Provider<CommentEntityDataMapper> commentMapperProvider) {
        // Each assert guards one constructor argument, but only when assertions are enabled;
        // otherwise a null provider fails at the first get.
        assert injector != null;
        this.injector = injector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert listItemMapperProvider != null;
        this.listItemMapperProvider = listItemMapperProvider;
        assert commentMapperProvider != null;
        this.commentMapperProvider = commentMapperProvider;
    }

    @Override
    public CommentRepository get() {
        // Provider values are fetched in constructor-argument order: api, then the list-item
        // mapper, then the comment mapper.
        return MembersInjectors.injectMembers(
                injector,
                new CommentRepository(
                        apiProvider.get(),
                        listItemMapperProvider.get(),
                        commentMapperProvider.get()));
    }

    public static Factory<CommentRepository> create(
            MembersInjector<CommentRepository> injector,
            Provider<MeixueApi> apiProvider,
            Provider<CommentListItemEntity2CommentMapper> listItemMapperProvider,
            Provider<CommentEntityDataMapper> commentMapperProvider) {
        return new CommentRepositoryFactory(
                injector, apiProvider, listItemMapperProvider, commentMapperProvider);
    }
}
