/*
 * Fills a NoteFragment's injected fields from five providers that the injector holds for its whole
 * lifetime. The three shared fields (account manager, navigator and login interceptor) go to the
 * static helpers of BaseTrackingFragmentMembersInjector, and the two presenters are assigned
 * directly with one get() each. create and the constructor build the same object. injectMembers is
 * the MembersInjector entry point and simply delegates to injectFragment.
 */
package com.netease.meixue.tag.normal.subpage;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.fragment.BaseTrackingFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteFragmentInjector implements MembersInjector<NoteFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<TagNotePresenter> presenterProvider;

  private final Provider<PraisePresenter> praisePresenterProvider;

  public NoteFragmentInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<TagNotePresenter> presenterProvider,
      Provider<PraisePresenter> praisePresenterProvider) {
    // These assert checks run only when Java assertions are enabled. Otherwise a null provider is
    // stored, and for the presenters it fails later with a NullPointerException at get().
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert praisePresenterProvider != null;
    this.praisePresenterProvider = praisePresenterProvider;
  }

  public static MembersInjector<NoteFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<TagNotePresenter> presenterProvider,
      Provider<PraisePresenter> praisePresenterProvider) {
    return new NoteFragmentInjector(accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, presenterProvider, praisePresenterProvider);
  }

  @Override
  public void injectMembers(NoteFragment instance) {
    injectFragment(instance);
  }

  /**
   * Rejects null before any helper runs, so no field is half-filled. Calling it twice reassigns
   * both presenters with whatever the providers return at that time.
   */
  public void injectFragment(NoteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseTrackingFragmentMembersInjector.injectAccountManager(instance, accountManagerProvider);
    BaseTrackingFragmentMembersInjector.injectActivityNavigator(instance, activityNavigatorProvider);
    BaseTrackingFragmentMembersInjector.injectLoginInterceptor(instance, loginInterceptorProvider);
    // Written straight into the fields, which works only because presenter and praisePresenter are
    // visible from this package.
    instance.presenter = presenterProvider.get();
    instance.praisePresenter = praisePresenterProvider.get();
  }
}
