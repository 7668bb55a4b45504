/*
 * Injects a CommentsFragment: first the inherited appComponent, userRepository and utilsHelper
 * fields of BaseTrackingFragment, then its presenter from a CommentPresenter provider. The four
 * providers are fixed at construction. injectMembers reads each of them once per call and assigns
 * the results directly, which needs this class to be in the fragment's package.
 */
package com.netease.meixue.view.fragment;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CommentPresenter;
import com.netease.meixue.utils.LoginInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragmentMembersInjector
    implements MembersInjector<CommentsFragment> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<ActivityNavigator> activityNavigatorProvider;

  private final Provider<LoginInterceptor> loginInterceptorProvider;

  private final Provider<CommentPresenter> commentPresenterProvider;

  public CommentsFragmentMembersInjector(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CommentPresenter> commentPresenterProvider) {  
    // The null checks run only with assertions enabled.
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert activityNavigatorProvider != null;
    this.activityNavigatorProvider = activityNavigatorProvider;    
    assert loginInterceptorProvider != null;
    this.loginInterceptorProvider = loginInterceptorProvider;    
    assert commentPresenterProvider != null;
    this.commentPresenterProvider = commentPresenterProvider;
  }

  /**
   * Equivalent to calling the constructor; it is a static entry point taking the same parameters
   * in the same order.
   */
  public static MembersInjector<CommentsFragment> create(
      Provider<AccountManager> accountManagerProvider,
      Provider<ActivityNavigator> activityNavigatorProvider,
      Provider<LoginInterceptor> loginInterceptorProvider,
      Provider<CommentPresenter> commentPresenterProvider) {
    return new CommentsFragmentMembersInjector(
        accountManagerProvider, activityNavigatorProvider, loginInterceptorProvider, commentPresenterProvider);
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // A null fragment raises a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appComponent = accountManagerProvider.get();
    instance.userRepository = activityNavigatorProvider.get();
    instance.utilsHelper = loginInterceptorProvider.get();
    // Assigned after the base fields, with one get() per call, so injecting the same fragment
    // twice replaces its presenter with whatever the provider returns next.
    instance.presenter = commentPresenterProvider.get();
  }
}
