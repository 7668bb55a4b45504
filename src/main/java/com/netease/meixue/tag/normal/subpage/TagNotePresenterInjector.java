/*
 * Sets a TagNotePresenter's repository field from a Provider of TagContentRequest. injectMembers
 * delegates to injectPresenter, and create mirrors the constructor.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.data.query.TagContentRequest;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagNotePresenterInjector implements MembersInjector<TagNotePresenter> {
  private final Provider<TagContentRequest> repositoryProvider;

  public TagNotePresenterInjector(Provider<TagContentRequest> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<TagNotePresenter> create(Provider<TagContentRequest> repositoryProvider) {
    return new TagNotePresenterInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(TagNotePresenter instance) {
    injectPresenter(instance);
  }

  /**
   * Null presenters are refused. Otherwise each call assigns the result of one get(), replacing
   * any repository set before.
   */
  public void injectPresenter(TagNotePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
