/*
 * Fills the two injected fields of an `AnswersPresenter`, taking each value from its own provider.
 * `create` and the constructor only store the providers, and nothing is fetched until
 * `injectMembers` runs.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.LabelPagedRequest;
import com.netease.meixue.presenter.action.PraisePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswersPresenterMembersInjector implements MembersInjector<AnswersPresenter> {
  private final Provider<LabelPagedRequest> labelRequestProvider;
  private final Provider<PraisePresenter> praisePresenterProvider;

  public AnswersPresenterMembersInjector(
      Provider<LabelPagedRequest> labelRequestProvider,
      Provider<PraisePresenter> praisePresenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored as
    // is, and the failure shows up later in `injectMembers`.
    assert labelRequestProvider != null;
    this.labelRequestProvider = labelRequestProvider;
    assert praisePresenterProvider != null;
    this.praisePresenterProvider = praisePresenterProvider;
  }

  public static MembersInjector<AnswersPresenter> create(
      Provider<LabelPagedRequest> labelRequestProvider,
      Provider<PraisePresenter> praisePresenterProvider) {
    return new AnswersPresenterMembersInjector(labelRequestProvider, praisePresenterProvider);
  }

  @Override
  public void injectMembers(AnswersPresenter instance) {
    // A null target fails at once with a message, rather than when a field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls both providers again, so every instance gets whatever they return at
    // that moment.
    instance.labelRequest = labelRequestProvider.get();
    instance.praisePresenter = praisePresenterProvider.get();
  }
}
