/*
 * Builds QuestionsEntityDataMapper instances for dependency injection from five providers, one for
 * each collaborator mapper. The constructor only stores the providers and resolves none of them.
 * Each get() then asks every provider for an instance and passes the five in a fixed order to the
 * mapper's constructor. The static create() wraps providers in a factory, while
 * newQuestionsEntityDataMapper() skips providers and builds a mapper from ready instances.
 */
package com.netease.meixue.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsEntityDataMapper_Factory implements Factory<QuestionsEntityDataMapper> {
    private final Provider<UserEntityDataMapper> userMapperProvider;
    private final Provider<SocialEntityDataMapper> socialMapperProvider;
    private final Provider<TagEntityDataMapper> tagMapperProvider;
    private final Provider<MediaEntityDataMapper> mediaMapperProvider;
    private final Provider<CommentListItemEntity2CommentMapper> commentMapperProvider;

    /**
     * The asserts reject null providers only when the JVM runs with assertions enabled. Without
     * them a null provider is stored anyway and fails later with a NullPointerException inside
     * get().
     */
    public QuestionsEntityDataMapper_Factory(Provider<UserEntityDataMapper> userMapperProvider, Provider<SocialEntityDataMapper> socialMapperProvider, Provider<TagEntityDataMapper> tagMapperProvider, Provider<MediaEntityDataMapper> mediaMapperProvider, Provider<CommentListItemEntity2CommentMapper> commentMapperProvider) {
        assert userMapperProvider != null;
        this.userMapperProvider = userMapperProvider;
        assert socialMapperProvider != null;
        this.socialMapperProvider = socialMapperProvider;
        assert tagMapperProvider != null;
        this.tagMapperProvider = tagMapperProvider;
        assert mediaMapperProvider != null;
        this.mediaMapperProvider = mediaMapperProvider;
        assert commentMapperProvider != null;
        this.commentMapperProvider = commentMapperProvider;
    }

    @Override
    public QuestionsEntityDataMapper get() {
        // A new mapper is built on every call. Whether the collaborators are shared between calls
        // depends only on how each provider scopes its instances.
        return new QuestionsEntityDataMapper(userMapperProvider.get(), socialMapperProvider.get(), tagMapperProvider.get(), mediaMapperProvider.get(), commentMapperProvider.get());
    }

    public static Factory<QuestionsEntityDataMapper> create(Provider<UserEntityDataMapper> userMapperProvider, Provider<SocialEntityDataMapper> socialMapperProvider, Provider<TagEntityDataMapper> tagMapperProvider, Provider<MediaEntityDataMapper> mediaMapperProvider, Provider<CommentListItemEntity2CommentMapper> commentMapperProvider) {
        return new QuestionsEntityDataMapper_Factory(userMapperProvider, socialMapperProvider, tagMapperProvider, mediaMapperProvider, commentMapperProvider);
    }

    /**
     * mediaMapper is typed as Object and cast here, so passing anything other than a
     * MediaEntityDataMapper throws ClassCastException at this call.
     */
    public static QuestionsEntityDataMapper newQuestionsEntityDataMapper(UserEntityDataMapper userMapper, SocialEntityDataMapper socialMapper, TagEntityDataMapper tagMapper, Object mediaMapper, CommentListItemEntity2CommentMapper commentMapper) {
        return new QuestionsEntityDataMapper(userMapper, socialMapper, tagMapper, (MediaEntityDataMapper) mediaMapper, commentMapper);
    }
}
