/*
 * Injects the single @Inject field of TagListPresenter2 from one provider, asking it anew on every
 * injectMembers call. A null presenter throws NullPointerException, and the constructor's assert
 * against a null provider only runs with assertions enabled.
 */
package com.netease.meixue.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagListPresenter_MembersInjector
    implements MembersInjector<TagListPresenter2> {
  private final Provider<com.netease.meixue.data.g.note.NoteIdsUseCase> tagRepositoryProvider;

  public TagListPresenter_MembersInjector(
      Provider<com.netease.meixue.data.g.note.NoteIdsUseCase> tagRepositoryProvider) {
    assert tagRepositoryProvider != null;
    this.tagRepositoryProvider = tagRepositoryProvider;
  }

  @Override
  public void injectMembers(TagListPresenter2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tagRepository = tagRepositoryProvider.get();
  }

  public static MembersInjector<TagListPresenter2> create(
      Provider<com.netease.meixue.data.g.note.NoteIdsUseCase> tagRepositoryProvider) {
    return new TagListPresenter_MembersInjector(tagRepositoryProvider);
  }
}
