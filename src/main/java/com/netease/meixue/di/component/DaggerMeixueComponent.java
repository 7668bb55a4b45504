/*
 * Builds the object graph that fills in the activities, fragments and the AnswerListController
 * named by AccountComponent's inject methods. The Builder collects an AppComponent, a required
 * ActivityModule and optional modules. build() supplies defaults for the optional modules and
 * calls the private constructor, which runs initialize and then initializeExtra to assign each
 * provider and members injector in dependency order. App-wide objects arrive through the small
 * AppComponent adapter classes at the bottom; each one calls the matching AppComponent method on
 * every get and rejects null. Providers wrapped in DoubleCheck create their value once and share
 * it with every consumer in this component, and each inject method hands its target to one stored
 * members injector.
 */
package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.Context;

import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.AnswerListController;
import com.netease.meixue.adapter.AnswerListControllerMembersInjector;
import com.netease.meixue.adapter.FansAdapter;
import com.netease.meixue.adapter.FansAdapterFactory;
import com.netease.meixue.adapter.FeedBackImageAdapter;
import com.netease.meixue.adapter.FollowUsersAdapter;
import com.netease.meixue.adapter.FollowUsersAdapterFactory;
import com.netease.meixue.adapter.HomeFollowAdapter;
import com.netease.meixue.adapter.HomeFollowAdapterFactory;
import com.netease.meixue.adapter.HomeFollowAdapterMembersInjector;
import com.netease.meixue.adapter.InjectedFactory;
import com.netease.meixue.adapter.MyMessagesAdapter;
import com.netease.meixue.adapter.MyMessagesAdapterFactory;
import com.netease.meixue.adapter.NotificationListAdapter;
import com.netease.meixue.adapter.NotificationListAdapterFactory;
import com.netease.meixue.adapter.UsersAdapter;
import com.netease.meixue.adapter.UsersAdapterFactory;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.rx.app.ShareSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCaseFactory;
import com.netease.meixue.data.interactor.home.CombinedHomeFollowRequest;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.ReplyPageFetchFactory;
import com.netease.meixue.data.rx.repo.DetailRequest;
import com.netease.meixue.data.rx.repo.DetailRequestFactory;
import com.netease.meixue.data.rx.repo.ItemRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.g.share.ResourceQueryRequest;
import com.netease.meixue.data.g.share.ResourceQueryRequestFactory;
import com.netease.meixue.data.g.share.TaggedQueryRequest;
import com.netease.meixue.data.g.share.TaggedQueryRequestFactory;
import com.netease.meixue.data.auth.AuthCodeRequest;
import com.netease.meixue.data.auth.PasswordRequest;
import com.netease.meixue.data.request.AddressRequest;
import com.netease.meixue.data.request.AddressRequest2;
import com.netease.meixue.data.request.AddressRequestFactory;
import com.netease.meixue.data.request.AddressRequestFactory2;
import com.netease.meixue.data.request.AdviceFeedbackRequest;
import com.netease.meixue.data.request.CountRequest;
import com.netease.meixue.data.request.CountedStringQueryUseCase;
import com.netease.meixue.data.request.CountedStringQueryUseCaseFactory;
import com.netease.meixue.data.request.CountedStringUseCase;
import com.netease.meixue.data.request.CountedStringUseCaseFactory;
import com.netease.meixue.data.request.DatedTaggedRequest;
import com.netease.meixue.data.request.DatedTaggedRequestFactory;
import com.netease.meixue.data.request.EmptyRequest;
import com.netease.meixue.data.request.ErrorFeedbackRequest;
import com.netease.meixue.data.request.FilterRequest;
import com.netease.meixue.data.request.FilterRequestFactory;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.KeyValueScopeRequest;
import com.netease.meixue.data.request.KeyedFetchRequest;
import com.netease.meixue.data.request.KeywordRequest;
import com.netease.meixue.data.request.LabelPagedRequest;
import com.netease.meixue.data.request.ListRequest;
import com.netease.meixue.data.request.ListRequestFactory;
import com.netease.meixue.data.request.ListRequestMembersInjector;
import com.netease.meixue.data.request.LoginCaptchaRequest;
import com.netease.meixue.data.request.MissingFeedbackRequest;
import com.netease.meixue.data.request.NameRequest;
import com.netease.meixue.data.request.NameRequest2;
import com.netease.meixue.data.request.NameRequestFactory;
import com.netease.meixue.data.request.NamedCountRequest;
import com.netease.meixue.data.request.NoParamRequest;
import com.netease.meixue.data.request.NoParamRequestFactory;
import com.netease.meixue.data.request.NoParamUseCase;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PhonePasswordCodeRequest;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.ProfileUpdateRequest;
import com.netease.meixue.data.request.RegisterCaptchaRequest;
import com.netease.meixue.data.request.RepositoryOnlyUseCase;
import com.netease.meixue.data.request.StringIntegerRequest;
import com.netease.meixue.data.request.StringIntegerUseCase;
import com.netease.meixue.data.request.StringUseCase;
import com.netease.meixue.data.request.TimedQueryRequest;
import com.netease.meixue.data.request.TimedRequest;
import com.netease.meixue.data.request.TripleParamUseCase;
import com.netease.meixue.data.request.TripleStringUseCase;
import com.netease.meixue.data.request.UserProfileRequest;
import com.netease.meixue.data.rx.video.MultiQueryUseCase;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ApiModule;
import com.netease.meixue.di.data.ArticleUseCaseFactory;
import com.netease.meixue.di.data.BannerUseCaseFactory;
import com.netease.meixue.di.data.BrandRepositoryFactory;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.DraftUseCaseFactory;
import com.netease.meixue.di.data.FeedRepositoryFactory;
import com.netease.meixue.di.data.FollowModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.ProvidePostCommentDataUseCaseFactory;
import com.netease.meixue.di.data.FeedTaskProviderFactory;
import com.netease.meixue.di.data.TopicRepositoryFactory;
import com.netease.meixue.di.data.ProvideTripleParamUseCaseFactory;
import com.netease.meixue.di.data.ProvideUserListFactory;
import com.netease.meixue.di.data.NoteRepositoryFactory2;
import com.netease.meixue.di.data.PostRepositoryFactory2;
import com.netease.meixue.di.data.ProductRepositoryModule;
import com.netease.meixue.di.data.ProvideActivityFactory;
import com.netease.meixue.di.data.ProvideAdviceFeedbackRequestFactory;
import com.netease.meixue.di.data.FollowModuleTimedRequestFactory;
import com.netease.meixue.di.data.ProvideCombinedHomeFollowRequestFactory;
import com.netease.meixue.di.data.ProvideCountRequestFactory;
import com.netease.meixue.di.data.ProvideEmptyRequestFactory;
import com.netease.meixue.di.data.ProvideErrorFeedbackRequestFactory;
import com.netease.meixue.di.data.ProvideIntStringRequestFactory;
import com.netease.meixue.di.data.ProvideItemRequestFactory;
import com.netease.meixue.di.data.ProvideKeyValueScopeRequestFactory;
import com.netease.meixue.di.data.ProvideKeyedFetchRequestFactory;
import com.netease.meixue.di.data.ProvideKeywordRequestFactory;
import com.netease.meixue.di.data.ProvideLoginCaptchaRequestFactory;
import com.netease.meixue.di.data.RepoListTaskProviderFactory;
import com.netease.meixue.di.data.ProvideMissingFeedbackRequestFactory;
import com.netease.meixue.di.data.ProvideNameRequestFactory;
import com.netease.meixue.di.data.NoParamUseCaseFactory;
import com.netease.meixue.di.data.ProvidePagedCursorRequestFactory;
import com.netease.meixue.di.data.ProvidePasswordRequestFactory;
import com.netease.meixue.di.data.ProvidePhonePasswordCodeRequestFactory;
import com.netease.meixue.di.data.ProvideProfileUpdateRequestFactory;
import com.netease.meixue.di.data.ProvideRegisterCaptchaRequestFactory;
import com.netease.meixue.di.data.ProvideRepositoryOnlyUseCaseFactory;
import com.netease.meixue.di.data.ProvideShareSettingUseCaseFactory;
import com.netease.meixue.di.data.ProvideStringIntegerRequestFactory;
import com.netease.meixue.di.data.ProvideStringIntegerUseCaseFactory;
import com.netease.meixue.di.data.ProvideStringUseCaseFactory;
import com.netease.meixue.di.data.ProvideTimedRequestFactory;
import com.netease.meixue.di.data.ProvideTripleStringUseCaseFactory;
import com.netease.meixue.di.data.ProvideUserProfileRequestFactory;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.TrendFactory;
import com.netease.meixue.di.data.UseCaseModule2;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AccountBindingPresenter;
import com.netease.meixue.presenter.AccountBindingPresenter2;
import com.netease.meixue.presenter.AccountBindingPresenterFactory;
import com.netease.meixue.presenter.AccountBindingPresenterMembersInjector;
import com.netease.meixue.presenter.AddressPresenter;
import com.netease.meixue.presenter.AddressPresenterFactory;
import com.netease.meixue.presenter.AddressPresenterMembersInjector;
import com.netease.meixue.presenter.AdviceFeedbackPresenter;
import com.netease.meixue.presenter.AdviceFeedbackPresenterFactory;
import com.netease.meixue.presenter.AdviceFeedbackPresenterMembersInjector;
import com.netease.meixue.presenter.AnswersPresenter;
import com.netease.meixue.presenter.AnswersPresenterFactory;
import com.netease.meixue.presenter.AnswersPresenterMembersInjector;
import com.netease.meixue.presenter.CaptchaPresenter;
import com.netease.meixue.presenter.CaptchaPresenterFactory;
import com.netease.meixue.presenter.CaptchaPresenterMembersInjector;
import com.netease.meixue.presenter.ContextServiceFactory;
import com.netease.meixue.presenter.ErrorFeedbackPresenter;
import com.netease.meixue.presenter.ErrorFeedbackPresenterFactory;
import com.netease.meixue.presenter.ErrorFeedbackPresenterMembersInjector;
import com.netease.meixue.presenter.FavoritePresenter;
import com.netease.meixue.presenter.FavoritePresenterFactory;
import com.netease.meixue.presenter.FollowPresenter;
import com.netease.meixue.presenter.FollowPresenterFactory;
import com.netease.meixue.presenter.FollowPresenter_MembersInjector;
import com.netease.meixue.presenter.HomeFollowPresenter;
import com.netease.meixue.presenter.HomeFollowPresenterFactory;
import com.netease.meixue.presenter.HomeFollowPresenterMembersInjector;
import com.netease.meixue.presenter.ImageUploadPresenter;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.ImageUploadPresenterMembersInjector;
import com.netease.meixue.presenter.InternalSharePresenter;
import com.netease.meixue.presenter.InternalSharePresenterFactory;
import com.netease.meixue.presenter.InternalSharePresenterMembersInjector;
import com.netease.meixue.presenter.LoginChoosePresenter;
import com.netease.meixue.presenter.LoginChoosePresenterFactory;
import com.netease.meixue.presenter.LoginChoosePresenterMembersInjector;
import com.netease.meixue.presenter.URSLoginPresenter;
import com.netease.meixue.presenter.URSLoginPresenterFactory;
import com.netease.meixue.presenter.URSLoginPresenterMembersInjector;
import com.netease.meixue.presenter.MainPresenterMembersInjector;
import com.netease.meixue.presenter.MobileBindingBindPresenter;
import com.netease.meixue.presenter.MobileBindingBindPresenterFactory;
import com.netease.meixue.presenter.MobileBindingBindPresenterMembersInjector;
import com.netease.meixue.presenter.MobileBindingChangePresenter;
import com.netease.meixue.presenter.MobileBindingChangePresenterFactory;
import com.netease.meixue.presenter.MobileBindingChangePresenterMembersInjector;
import com.netease.meixue.presenter.MobileBindingPresenter;
import com.netease.meixue.presenter.MobileBindingPresenterFactory;
import com.netease.meixue.presenter.MobileBindingPresenterMembersInjector;
import com.netease.meixue.presenter.MobilePasswordPresenter;
import com.netease.meixue.presenter.MobilePasswordPresenterFactory;
import com.netease.meixue.presenter.MobilePasswordPresenterMembersInjector;
import com.netease.meixue.presenter.PhoneAreaManager;
import com.netease.meixue.presenter.PhoneAreaManagerFactory;
import com.netease.meixue.presenter.PhoneAreaManagerMembersInjector;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.ProductFeedbackPresenter;
import com.netease.meixue.presenter.ProductFeedbackPresenterFactory;
import com.netease.meixue.presenter.ProductFeedbackPresenterMembersInjector;
import com.netease.meixue.presenter.ProfileEditPresenter;
import com.netease.meixue.presenter.ProfileEditPresenterFactory;
import com.netease.meixue.presenter.ProfileEditPresenterMembersInjector;
import com.netease.meixue.presenter.ProfileEditSignaturePresenter;
import com.netease.meixue.presenter.ProfileEditSignaturePresenterFactory;
import com.netease.meixue.presenter.ProfileEditSignaturePresenterMembersInjector;
import com.netease.meixue.presenter.ProfileNicknamePresenter;
import com.netease.meixue.presenter.RegisterPhoneInputPresenter;
import com.netease.meixue.presenter.RegisterPhoneInputPresenterFactory;
import com.netease.meixue.presenter.RegisterPresenter;
import com.netease.meixue.presenter.RegisterPresenterFactory;
import com.netease.meixue.presenter.RegisterPresenterMembersInjector;
import com.netease.meixue.presenter.RepoPresenter;
import com.netease.meixue.presenter.RepoPresenterFactory;
import com.netease.meixue.presenter.RepoPresenterMembersInjector;
import com.netease.meixue.presenter.ServiceMembersInjector;
import com.netease.meixue.presenter.SettingPresenter;
import com.netease.meixue.presenter.SettingPresenterFactory;
import com.netease.meixue.presenter.SettingPresenterMembersInjector;
import com.netease.meixue.presenter.SimplePresenterFactory;
import com.netease.meixue.presenter.SystemMessagePresenter;
import com.netease.meixue.presenter.SystemMessagePresenterFactory;
import com.netease.meixue.presenter.SystemMessagePresenterMembersInjector;
import com.netease.meixue.presenter.SystemNoticePresenter;
import com.netease.meixue.presenter.SystemNoticePresenterFactory;
import com.netease.meixue.presenter.SystemNoticePresenterMembersInjector;
import com.netease.meixue.presenter.UserListPresenter;
import com.netease.meixue.presenter.UserListPresenter2;
import com.netease.meixue.presenter.UserListPresenter4;
import com.netease.meixue.presenter.UserListPresenterFactory;
import com.netease.meixue.presenter.UserListPresenterFactory2;
import com.netease.meixue.presenter.UserListPresenterFactory4;
import com.netease.meixue.presenter.UserListPresenterMembersInjector;
import com.netease.meixue.presenter.UserListPresenter_MembersInjector;
import com.netease.meixue.presenter.UserProfilePresenter;
import com.netease.meixue.presenter.UserProfilePresenterFactory;
import com.netease.meixue.presenter.UserProfilePresenterMembersInjector;
import com.netease.meixue.presenter.UserVideoListPresenter;
import com.netease.meixue.presenter.UserVideoListPresenterFactory;
import com.netease.meixue.presenter.UserVideoListPresenterMembersInjector;
import com.netease.meixue.presenter.WelcomePresenter;
import com.netease.meixue.presenter.WelcomePresenterFactory;
import com.netease.meixue.presenter.WelcomePresenterMembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.SocialBinder;
import com.netease.meixue.social.SocialBinderFactory;
import com.netease.meixue.social.SocialBinderMembersInjector;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.image.task.ImagePrefetchTask;
import com.netease.meixue.image.task.ImagePrefetchTask_Factory;
import com.netease.meixue.image.task.ImageResizeTask;
import com.netease.meixue.image.task.ImageResizeTask_Factory;
import com.netease.meixue.utils.CaptchaHelperFactory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.AccountSettingActivity;
import com.netease.meixue.view.activity.AccountSettingActivityInjector;
import com.netease.meixue.view.activity.CaptchaActivity;
import com.netease.meixue.view.activity.CaptchaActivityMembersInjector;
import com.netease.meixue.view.activity.CreateUserProfileActivity;
import com.netease.meixue.view.activity.CreateUserProfileActivityMembersInjector;
import com.netease.meixue.view.activity.InternalShareActivity;
import com.netease.meixue.view.activity.InternalShareActivityMembersInjector;
import com.netease.meixue.view.activity.LoginChooseActivity;
import com.netease.meixue.view.activity.LoginChooseActivityMembersInjector;
import com.netease.meixue.view.activity.MobileBindingBindActivity;
import com.netease.meixue.view.activity.MobileBindingBindActivityMembersInjector;
import com.netease.meixue.view.activity.MobileBindingChangeActivity;
import com.netease.meixue.view.activity.MobileBindingChangeActivityMembersInjector;
import com.netease.meixue.view.activity.MobileBindingEditActivity;
import com.netease.meixue.view.activity.MobileBindingEditActivityMembersInjector;
import com.netease.meixue.view.activity.MobilePasswordActivity;
import com.netease.meixue.view.activity.MobilePasswordActivityMembersInjector;
import com.netease.meixue.view.activity.NotificationSettingActivity;
import com.netease.meixue.view.activity.NotificationSettingActivityMembersInjector;
import com.netease.meixue.view.activity.PhoneAreaActivity;
import com.netease.meixue.view.activity.PhoneAreaActivity_MembersInjector;
import com.netease.meixue.view.activity.ProfileEditActivity;
import com.netease.meixue.view.activity.ProfileEditActivity_MembersInjector;
import com.netease.meixue.view.activity.ProfileEditNicknameActivity;
import com.netease.meixue.view.activity.ProfileEditNicknameActivityInjector;
import com.netease.meixue.view.activity.ProfileEditSignatureActivity;
import com.netease.meixue.view.activity.ProfileEditSignatureActivityInjector;
import com.netease.meixue.view.activity.RegisterPhoneInputActivity;
import com.netease.meixue.view.activity.RegisterPhoneInputActivityInjector;
import com.netease.meixue.view.activity.SettingActivity;
import com.netease.meixue.view.activity.SettingActivityInjector;
import com.netease.meixue.view.activity.ShippingAddressActivity;
import com.netease.meixue.view.activity.ShippingAddressActivityInjector;
import com.netease.meixue.view.activity.URSLoginActivity;
import com.netease.meixue.view.activity.URSLoginActivityInjector;
import com.netease.meixue.view.activity.WelcomeActivity;
import com.netease.meixue.view.activity.WelcomeActivityInjector;
import com.netease.meixue.view.fragment.FansFragment;
import com.netease.meixue.view.fragment.FansFragmentInjector;
import com.netease.meixue.view.fragment.FeedBackAdviceFragment;
import com.netease.meixue.view.fragment.FeedBackAdviceFragmentInjector;
import com.netease.meixue.view.fragment.FeedBackErrorResFragment;
import com.netease.meixue.view.fragment.FeedBackErrorResFragmentInjector;
import com.netease.meixue.view.fragment.FeedBackMissingFragment;
import com.netease.meixue.view.fragment.FeedBackMissingFragmentInjector;
import com.netease.meixue.view.fragment.FeedbackOrderFragment;
import com.netease.meixue.view.fragment.FeedbackOrderFragmentInjector;
import com.netease.meixue.view.fragment.FollowsFragment;
import com.netease.meixue.view.fragment.FollowsMembersInjector;
import com.netease.meixue.view.fragment.ReceivedNotificationFragment;
import com.netease.meixue.view.fragment.ReceivedNotificationFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragmentMembersInjector;
import com.netease.meixue.view.fragment.UserAnswersFragment;
import com.netease.meixue.view.fragment.UserAnswersFragmentMembersInjector;
import com.netease.meixue.view.fragment.UserHomeFragment;
import com.netease.meixue.view.fragment.UserHomeFragmentMembersInjector;
import com.netease.meixue.view.fragment.UserListFragment;
import com.netease.meixue.view.fragment.UserListFragmentMembersInjector;
import com.netease.meixue.view.fragment.UserRepoListFragment;
import com.netease.meixue.view.fragment.UserRepoListFragmentMembersInjector;
import com.netease.meixue.view.fragment.UserVideoListFragment;
import com.netease.meixue.view.fragment.UserVideoListFragmentMembersInjector;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragmentMembersInjector;
import com.netease.meixue.wxapi.WXEntryActivity;
import com.netease.meixue.wxapi.WXEntryActivityMembersInjector;
import com.netease.meixue.wxapi.WXPayEntryActivity;
import com.netease.meixue.wxapi.WXPayEntryActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeixueComponent implements AccountComponent {
  /**
   * Wrapped in DoubleCheck over ActivityModule's provider, so at most one Activity is obtained for
   * the lifetime of this component.
   */
  private Provider<Activity> activityProvider;

  /**
   * Adapter over appComponent.accountManager() that caches nothing. Every fragment and activity
   * injector here receives it, as do several presenter injectors and AnswerListController's
   * injector.
   */
  private Provider<AccountManager> appProvider;

  /**
   * Every activity and fragment injector takes this provider together with appProvider and
   * loginInterceptorProvider. Activity injectors take them as (navigator, app, interceptor) and
   * fragment injectors as (app, navigator, interceptor), so keep that order when adding a screen.
   * LoginChoosePresenter, HomeFollowAdapter and AnswerListController also receive it.
   */
  private Provider<ActivityNavigator> activityNavigatorProvider;

  /**
   * Adapter over appComponent.loginInterceptor(). It is passed to every activity and fragment
   * injector here but not to AnswerListController's injector.
   */
  private Provider<LoginInterceptor> loginInterceptorProvider;

  /**
   * Adapter over appComponent.userService(). It is the service argument for every DataModule2
   * request and use case below and for the directly built UserService requests, such as
   * NoParamRequest, FilterRequest and the address requests.
   */
  private Provider<UserService> userServiceProvider;

  /**
   * Supplies TaskExecutor from appComponent. Nearly every request and use-case factory below
   * takes it together with schedulerProvider and a service provider.
   */
  private Provider<TaskExecutor> taskExecutorProvider;

  /**
   * Supplies SchedulerProvider from appComponent. It always travels with taskExecutorProvider, in
   * the order factories expect.
   */
  private Provider<SchedulerProvider> schedulerProvider;

  /**
   * Not memoized. Its only reader is baseRequestProvider, which is memoized, so a NoParamRequest
   * is drawn only when that memoized provider first builds its value.
   */
  private Provider<NoParamRequest> noParamRequestProvider;

  /**
   * A BaseRequest built by DataModule2 from the NoParamRequest provider and memoized.
   * UserListPresenter4 is its only consumer here.
   */
  private Provider<BaseRequest> baseRequestProvider;

  /**
   * Memoized, so every UserListFragment injected through this component receives one shared
   * UserListPresenter4.
   */
  private Provider<UserListPresenter4> userListPresenter4Provider;

  /**
   * Adapter over appComponent.context(). It is read by adapter factories, presenter factories and
   * several presenter injectors, and each read asks appComponent again.
   */
  private Provider<Context> contextProvider;

  /**
   * Not memoized. The adapter is built with a no-op members injector, so its constructor Context
   * is all it receives.
   */
  private Provider<UsersAdapter> usersAdapterProvider;

  /**
   * Members injector for UserListFragment. It fills the navigation trio, the shared
   * UserListPresenter4 and a UsersAdapter from usersAdapterProvider.
   */
  private MembersInjector<UserListFragment> userListFragmentMembersInjector;

  /**
   * Memoized TripleParamUseCase from DataModule2. It is used only by UserListPresenter2.
   */
  private Provider<TripleParamUseCase> tripleParamUseCaseProvider;

  /**
   * Memoized and shared by UserListPresenter2, UserListPresenter, FavoritePresenter and
   * HomeFollowPresenter, so all of them hold the same IntStringRequest instance.
   */
  private Provider<IntStringRequest> intStringRequestProvider;

  /**
   * Built by UserListPresenter_MembersInjector, which is a different class from the
   * UserListPresenterMembersInjector used for UserListPresenter; the two take different request
   * sets.
   */
  private MembersInjector<UserListPresenter2> userListPresenter2MembersInjector;

  /**
   * Memoized, so FollowsFragment injections through this component share one UserListPresenter2
   * whose members are filled once.
   */
  private Provider<UserListPresenter2> userListPresenter2Provider;

  /**
   * Built with a no-op injector and no constructor dependencies, and not memoized.
   */
  private Provider<FollowUsersAdapter> followUsersAdapterProvider;

  private MembersInjector<FollowsFragment> followsFragmentMembersInjector;

  /**
   * Memoized CountRequest from DataModule2. It is read only by FollowPresenter's injector.
   */
  private Provider<CountRequest> countRequestProvider;

  /**
   * Memoized RepositoryOnlyUseCase from DataModule2. It is also read only by FollowPresenter's
   * injector.
   */
  private Provider<RepositoryOnlyUseCase> repositoryOnlyUseCaseProvider;

  private MembersInjector<FollowPresenter> followPresenterMembersInjector;

  /**
   * Memoized FollowPresenter. NotificationSettingActivity's injector is its only consumer.
   */
  private Provider<FollowPresenter> followPresenterProvider;

  private MembersInjector<NotificationSettingActivity> notificationSettingActivityMembersInjector;

  /**
   * Built by InjectedFactory with a no-op injector and not memoized here. The advice, order,
   * missing and error feedback fragments all receive this same provider.
   */
  private Provider<FeedBackImageAdapter> feedBackImageAdapterProvider;

  /**
   * Memoized request from DataModule2. It is read only by AdviceFeedbackPresenter's injector.
   */
  private Provider<AdviceFeedbackRequest> adviceFeedbackRequestProvider;

  private Provider<ImageService> imageServiceProvider;

  /**
   * Memoized ListFetch from ImgRepositoryModule. The advice, product and error feedback
   * presenters, ImageUploadPresenter, RegisterPresenter, ProfileEditPresenter,
   * UserProfilePresenter and ImageUploadPresenter3 all read it, so they share one instance.
   */
  private Provider<ListFetch> listFetchProvider;

  /**
   * Memoized and shared by AdviceFeedbackPresenter and WelcomePresenter.
   */
  private Provider<KeywordRequest> keywordRequestProvider;

  /**
   * Fills AdviceFeedbackPresenter from five providers, including contextProvider. The factory
   * below also passes contextProvider to the constructor, so the presenter gets Context both ways.
   */
  private MembersInjector<AdviceFeedbackPresenter> adviceFeedbackPresenterMembersInjector;

  /**
   * Memoized, so the FeedBackAdviceFragment injections in this component share one presenter.
   */
  private Provider<AdviceFeedbackPresenter> adviceFeedbackPresenterProvider;

  private MembersInjector<FeedBackAdviceFragment> feedBackAdviceFragmentMembersInjector;

  /**
   * ListRequest receives UserService through member injection and only the executor pair through
   * its constructor.
   */
  private MembersInjector<ListRequest> listRequestMembersInjector;

  /**
   * Not memoized. Each consumer's get goes back to ListRequestFactory.
   */
  private Provider<ListRequest> listRequestProvider;

  private MembersInjector<ImageUploadPresenter> imageUploadPresenterMembersInjector;

  /**
   * Not memoized and built from the ListRequest injector plus the shared ListFetch.
   * FeedbackOrderFragment is its only consumer.
   */
  private Provider<ImageUploadPresenter> imageUploadPresenterProvider;

  /**
   * Besides the usual trio, this injector takes the feedback image adapter, ImageUploadPresenter
   * and an ImageMapper factory that is created inline and kept in no field.
   */
  private MembersInjector<FeedbackOrderFragment> feedbackOrderFragmentMembersInjector;

  /**
   * Memoized request from DataModule2. It is read only by ProductFeedbackPresenter's injector.
   */
  private Provider<MissingFeedbackRequest> missingFeedbackRequestProvider;

  private MembersInjector<ProductFeedbackPresenter> productFeedbackPresenterMembersInjector;

  /**
   * Memoized. Like AdviceFeedbackPresenter, its factory takes contextProvider as a constructor
   * dependency as well as the members injector.
   */
  private Provider<ProductFeedbackPresenter> productFeedbackPresenterProvider;

  private MembersInjector<FeedBackMissingFragment> feedBackMissingFragmentMembersInjector;

  /**
   * Memoized request from DataModule2. It is read only by ErrorFeedbackPresenter's injector.
   */
  private Provider<ErrorFeedbackRequest> errorFeedbackRequestProvider;

  private MembersInjector<ErrorFeedbackPresenter> errorFeedbackPresenterMembersInjector;

  private Provider<ErrorFeedbackPresenter> errorFeedbackPresenterProvider;

  /**
   * Takes the error presenter before the image adapter, which is the reverse of the other feedback
   * fragment injectors; that order has to match FeedBackErrorResFragmentInjector.create.
   */
  private MembersInjector<FeedBackErrorResFragment> feedBackErrorResFragmentMembersInjector;

  /**
   * Adapter over appComponent.appService(). It feeds only the share-setting and tag-setting use
   * cases.
   */
  private Provider<AppService> appServiceProvider;

  /**
   * Memoized and shared by the MobilePassword, Register, MobileBindingChange and MobileBindingBind
   * presenter injectors.
   */
  private Provider<ShareSettingUseCase> shareSettingUseCaseProvider;

  /**
   * Not memoized, and its factory takes the executor pair before AppService. MobilePassword,
   * Captcha, Register, LoginChoose, URSLogin and Setting presenter injectors all read this
   * provider.
   */
  private Provider<TagSettingUseCase> tagSettingUseCaseProvider;

  /**
   * Memoized StringIntegerUseCase. Only MobilePasswordPresenter's injector reads it.
   */
  private Provider<StringIntegerUseCase> stringIntegerUseCaseProvider;

  /**
   * Memoized captcha request. It and the register captcha request below are the data dependencies
   * of AccountBindingPresenter2.
   */
  private Provider<LoginCaptchaRequest> loginCaptchaRequestProvider;

  private Provider<RegisterCaptchaRequest> registerCaptchaRequestProvider;

  /**
   * Members injector for AccountBindingPresenter2, built from the login and register captcha
   * requests and a CaptchaHelper factory created inline.
   */
  private MembersInjector<AccountBindingPresenter2> orderFilter;

  /**
   * Not memoized. The MobilePassword, Captcha, Register, LoginChoose and URSLogin presenter
   * injectors each receive this provider, and the component keeps no shared
   * AccountBindingPresenter2 of its own.
   */
  private Provider<AccountBindingPresenter2> accountBindingPresenter2Provider;

  private MembersInjector<MobilePasswordPresenter> mobilePasswordPresenterMembersInjector;

  /**
   * Memoized, so repeated MobilePasswordActivity injections share one presenter.
   */
  private Provider<MobilePasswordPresenter> mobilePasswordPresenterProvider;

  private MembersInjector<MobilePasswordActivity> mobilePasswordActivityMembersInjector;

  /**
   * Memoized over a factory that takes no arguments and no members injector.
   */
  private Provider<RegisterPhoneInputPresenter> registerPhoneInputPresenterProvider;

  /**
   * Unlike most activity injectors here, this one also receives contextProvider after the
   * presenter.
   */
  private MembersInjector<RegisterPhoneInputActivity> registerPhoneInputActivityMembersInjector;

  /**
   * Memoized and shared by the Captcha, MobileBindingChange and MobileBindingBind presenter
   * injectors.
   */
  private Provider<TripleStringUseCase> tripleStringUseCaseProvider;

  /**
   * Memoized DataModule2 request. It is read only by CaptchaPresenter's injector.
   */
  private Provider<PhonePasswordCodeRequest> phonePasswordCodeRequestProvider;

  /**
   * Memoized DataModule2 request. It is read only by CaptchaPresenter's injector.
   */
  private Provider<ProfileUpdateRequest> profileUpdateRequestProvider;

  /**
   * Memoized and shared by CaptchaPresenter and MobileBindingPresenter.
   */
  private Provider<KeyValueScopeRequest> keyValueScopeRequestProvider;

  /**
   * Memoized and shared by CaptchaPresenter and the AccountBindingPresenter injector.
   */
  private Provider<StringIntegerRequest> stringIntegerRequestProvider;

  /**
   * Takes nine providers in a fixed order, from the triple-string use case through
   * accountBindingPresenter2Provider, and that order must match
   * CaptchaPresenterMembersInjector.create.
   */
  private MembersInjector<CaptchaPresenter> captchaPresenterMembersInjector;

  /**
   * Memoized, so CaptchaActivity injections share one CaptchaPresenter.
   */
  private Provider<CaptchaPresenter> captchaPresenterProvider;

  private MembersInjector<CaptchaActivity> captchaActivityMembersInjector;

  /**
   * Memoized StringUseCase. Only RegisterPresenter's injector reads it.
   */
  private Provider<StringUseCase> stringUseCaseProvider;

  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  /**
   * Memoized RegisterPresenter. CreateUserProfileActivity's injector is its only consumer.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<CreateUserProfileActivity> createUserProfileActivityMembersInjector;

  /**
   * Adapter over appComponent.wxService(). It is the service for authCodeRequestProvider and
   * passwordRequestProvider.
   */
  private Provider<WxService> wxServiceProvider;

  /**
   * Memoized AuthCodeRequest that DataModule2 builds through ArticleUseCaseFactory. SocialBinder,
   * LoginChoosePresenter and the AccountBindingPresenter injector all read it.
   */
  private Provider<AuthCodeRequest> authCodeRequestProvider;

  /**
   * Holds com.netease.meixue.social.lib.ShareManager, the type imported by simple name.
   * socialShareManagerProvider holds the other ShareManager, from com.netease.meixue.social.
   */
  private Provider<ShareManager> shareManagerProvider;

  /**
   * Memoized PasswordRequest over WxService. It is shared by SocialBinder and the
   * AccountBindingPresenter injector.
   */
  private Provider<PasswordRequest> passwordRequestProvider;

  private MembersInjector<SocialBinder> socialBinderMembersInjector;

  /**
   * Not memoized. LoginChoosePresenter, URSLoginPresenter and the AccountBindingPresenter injector
   * each receive this provider.
   */
  private Provider<SocialBinder> socialBinderProvider;

  private MembersInjector<LoginChoosePresenter> loginChoosePresenterMembersInjector;

  /**
   * Memoized, so LoginChooseActivity injections share one presenter.
   */
  private Provider<LoginChoosePresenter> loginChoosePresenterProvider;

  /**
   * Adapter over appComponent.rxBus(). LoginChooseActivity, UserHomeFragment and
   * HomeFollowFragment receive it.
   */
  private Provider<RxBus> rxBusProvider;

  private MembersInjector<LoginChooseActivity> loginChooseActivityMembersInjector;

  private MembersInjector<URSLoginPresenter> loginPresenterMembersInjector;

  /**
   * Not memoized, unlike most presenters here. URSLoginActivity's injector is its only consumer.
   */
  private Provider<URSLoginPresenter> loginPresenterProvider;

  private MembersInjector<URSLoginActivity> ursLoginActivityMembersInjector;

  /**
   * Memoized and provided by FollowModule rather than DataModule2. It is shared by
   * ProfileEditPresenter and SettingPresenter.
   */
  private Provider<NoParamUseCase> noParamUseCaseProvider;

  /**
   * Memoized and shared by ProfileEditPresenter, ProfileNicknamePresenter,
   * ProfileEditSignaturePresenter and UserProfilePresenter.
   */
  private Provider<UserProfileRequest> userProfileRequestProvider;

  private MembersInjector<ProfileEditPresenter> profileEditPresenterMembersInjector;

  /**
   * Memoized ProfileEditPresenter. It is read only by ProfileEditActivity's injector.
   */
  private Provider<ProfileEditPresenter> profileEditPresenterProvider;

  private MembersInjector<ProfileEditActivity> profileEditActivityMembersInjector;

  /**
   * Memoized EmptyRequest. It is shared by SettingPresenter and the AccountBindingPresenter
   * injector.
   */
  private Provider<EmptyRequest> emptyRequestProvider;

  /**
   * The binding type is okhttp3.Cache. Only SettingPresenter's injector reads it.
   */
  private Provider<okhttp3.Cache> cacheProvider;

  /**
   * Adapter over appComponent.shareService(). It feeds ResourceQueryRequest and
   * TaggedQueryRequest.
   */
  private Provider<ShareService> shareServiceProvider;

  /**
   * Not memoized and built with a no-op injector. Only SettingPresenter's injector reads it.
   */
  private Provider<ResourceQueryRequest> resourceQueryRequestProvider;

  /**
   * Holds com.netease.meixue.social.ShareManager, written with its full name to keep it apart from
   * the imported social.lib type. SettingPresenter and UserProfilePresenter read it.
   */
  private Provider<com.netease.meixue.social.ShareManager> socialShareManagerProvider;

  private MembersInjector<SettingPresenter> settingPresenterMembersInjector;

  /**
   * Memoized, so SettingActivity injections share one SettingPresenter.
   */
  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  /**
   * The two WX entry activity injectors take only the navigation trio and the social.lib
   * ShareManager, with no presenter.
   */
  private MembersInjector<WXEntryActivity> wxEntryActivityMembersInjector;

  private MembersInjector<WXPayEntryActivity> wxPayEntryActivityMembersInjector;

  /**
   * Adapter over appComponent.cacheStore(). PhoneAreaManager's injector is its only consumer.
   */
  private Provider<CacheStore> cacheStoreProvider;

  /**
   * Assigned at the end of initialize but read at the start of initializeExtra, so the
   * constructor's call order matters for it.
   */
  private MembersInjector<PhoneAreaManager> phoneAreaManagerMembersInjector;

  private Provider<PhoneAreaManager> phoneAreaManagerProvider;

  private MembersInjector<PhoneAreaActivity> phoneAreaActivityMembersInjector;

  /**
   * Not memoized, and its factory takes the executor pair before UserService.
   */
  private Provider<CountedStringUseCase> countedStringUseCaseProvider;

  private MembersInjector<SystemMessagePresenter> systemMessagePresenterMembersInjector;

  /**
   * Supplies SystemMessagePresenter and is not memoized. Only ReceivedSystemMessageFragment's
   * injector reads it.
   */
  private Provider<SystemMessagePresenter> dataSourceProvider;

  private Provider<MyMessagesAdapter> myMessagesAdapterProvider;

  private MembersInjector<ReceivedSystemMessageFragment> receivedSystemMessageFragmentMembersInjector;

  /**
   * Holds com.netease.meixue.data.request.TimedRequest. The home-follow type with the same simple
   * name is held in cachedTimedRequestProvider.
   */
  private Provider<TimedRequest> timedRequestProvider;

  /**
   * Not memoized and built directly from UserService with a no-op injector.
   */
  private Provider<DatedTaggedRequest> datedTaggedRequestProvider;

  /**
   * Memoized and shared by UserListPresenter, FavoritePresenter and HomeFollowPresenter.
   */
  private Provider<PagedCursorRequest> pagedCursorRequestProvider;

  /**
   * Fills UserListPresenter, which has no suffix, from four requests. Two of them, the
   * paged-cursor and int-string requests, are shared with other presenters.
   */
  private MembersInjector<UserListPresenter> userListPresenterMembersInjector;

  /**
   * Memoized UserListPresenter. FansFragment's injector is its only consumer.
   */
  private Provider<UserListPresenter> userListPresenterProvider;

  /**
   * Built with a no-op injector and no dependencies, and not memoized.
   */
  private Provider<FansAdapter> fansAdapterProvider;

  private MembersInjector<FansFragment> fansFragmentMembersInjector;

  /**
   * ProfileNicknamePresenter is filled by ServiceMembersInjector, which takes only
   * userProfileRequestProvider.
   */
  private MembersInjector<ProfileNicknamePresenter> profileNicknamePresenterMembersInjector;

  /**
   * Memoized and built by ContextServiceFactory, which also takes contextProvider as a constructor
   * dependency.
   */
  private Provider<ProfileNicknamePresenter> profileNicknamePresenterProvider;

  private MembersInjector<ProfileEditNicknameActivity> profileEditNicknameActivityMembersInjector;

  private MembersInjector<ProfileEditSignaturePresenter> profileEditSignaturePresenterMembersInjector;

  /**
   * Not memoized, unlike the nickname presenter, although both depend only on the profile request.
   */
  private Provider<ProfileEditSignaturePresenter> profileEditSignaturePresenterProvider;

  private MembersInjector<ProfileEditSignatureActivity> profileEditSignatureActivityMembersInjector;

  /**
   * Memoized NamedCountRequest from DataModule2 through TopicRepositoryFactory. Only the
   * AccountBindingPresenter injector reads it.
   */
  private Provider<NamedCountRequest> namedCountRequestProvider;

  /**
   * Filled by MainPresenterMembersInjector from eight providers, listed in the order its create
   * method takes them.
   */
  private MembersInjector<AccountBindingPresenter> accountBindingPresenterMembersInjector;

  /**
   * Memoized presenter built by SimplePresenterFactory. AccountSettingActivity's injector is its
   * only consumer.
   */
  private Provider<AccountBindingPresenter> accountBindingPresenterProvider;

  private MembersInjector<AccountSettingActivity> accountSettingActivityMembersInjector;

  /**
   * Not memoized and built from ShareService with a no-op injector. Only InternalSharePresenter
   * reads it.
   */
  private Provider<TaggedQueryRequest> taggedQueryRequestProvider;

  private MembersInjector<InternalSharePresenter> internalSharePresenterMembersInjector;

  /**
   * Not memoized. InternalShareActivity's injector is its only consumer.
   */
  private Provider<InternalSharePresenter> internalSharePresenterProvider;

  private MembersInjector<InternalShareActivity> internalShareActivityMembersInjector;

  /**
   * Not memoized. MobileBindingPresenter, MobileBindingChangePresenter and
   * MobileBindingBindPresenter each receive this provider.
   */
  private Provider<FilterRequest> filterRequestProvider;

  private MembersInjector<MobileBindingPresenter> mobileBindingPresenterMembersInjector;

  /**
   * Not memoized, while the change presenter below is memoized.
   */
  private Provider<MobileBindingPresenter> mobileBindingPresenterProvider;

  private MembersInjector<MobileBindingEditActivity> mobileBindingEditActivityMembersInjector;

  private MembersInjector<MobileBindingChangePresenter> mobileBindingChangePresenterMembersInjector;

  private Provider<MobileBindingChangePresenter> mobileBindingChangePresenterProvider;

  private MembersInjector<MobileBindingChangeActivity> mobileBindingChangeActivityMembersInjector;

  /**
   * Memoized KeyedFetchRequest. Only UserProfilePresenter's injector reads it.
   */
  private Provider<KeyedFetchRequest> keyedFetchRequestProvider;

  /**
   * Memoized NameRequest from ProvideNameRequestFactory. The NameRequest2 held in
   * nameRequest2Provider comes from a different factory.
   */
  private Provider<NameRequest> nameRequestProvider;

  /**
   * Built with a no-op injector from the executor pair alone, with no service.
   */
  private Provider<ImageResizeTask> imageResizeTaskProvider;

  /**
   * Not memoized and built from the shared paged-cursor and int-string requests.
   * UserProfilePresenter and HomeFollowPresenter both take this provider.
   */
  private Provider<FavoritePresenter> favoritePresenterProvider;

  /**
   * Built the same way as imageResizeTaskProvider: a no-op injector plus the executor pair.
   */
  private Provider<ImagePrefetchTask> imagePrefetchTaskProvider;

  private MembersInjector<UserProfilePresenter> userProfilePresenterMembersInjector;

  /**
   * Memoized. Its factory also takes the shared ListFetch as a constructor dependency.
   */
  private Provider<UserProfilePresenter> userProfilePresenterProvider;

  /**
   * Besides the trio, this injector receives the memoized UserProfilePresenter and rxBusProvider.
   */
  private MembersInjector<UserHomeFragment> userHomeFragmentMembersInjector;

  /**
   * Adapter over appComponent.repoService(). It feeds the media-query, item and detail requests.
   */
  private Provider<RepoService> repoServiceProvider;

  /**
   * Supplied by RepositoryModule3 through RepoListTaskProviderFactory and not memoized.
   */
  private Provider<MediaQueryRequest> mediaQueryRequestProvider;

  /**
   * Holds com.netease.meixue.data.rx.repo.ItemRequest from RepositoryModule3.
   * itemQueryRequestProvider holds the data.request ItemRequest.
   */
  private Provider<ItemRequest> itemRequestProvider;

  /**
   * Adapter over appComponent.noteService(). replyPageFetchProvider is its only consumer.
   */
  private Provider<NoteService> noteServiceProvider;

  private Provider<ReplyPageFetch> replyPageFetchProvider;

  /**
   * Not memoized, and its factory takes the executor pair before RepoService.
   */
  private Provider<DetailRequest> detailRequestProvider;

  private MembersInjector<RepoPresenter> repoPresenterMembersInjector;

  /**
   * Not memoized. It combines the four repo and note requests and is read only by
   * UserRepoListFragment's injector.
   */
  private Provider<RepoPresenter> repoPresenterProvider;

  private MembersInjector<UserRepoListFragment> userRepoListFragmentMembersInjector;

  /**
   * Adapter over appComponent.videoService(). It feeds only multiQueryUseCaseProvider.
   */
  private Provider<VideoService> videoServiceProvider;

  /**
   * Memoized MultiQueryUseCase from UseCaseModule2 through DraftUseCaseFactory.
   */
  private Provider<MultiQueryUseCase> multiQueryUseCaseProvider;

  private MembersInjector<UserVideoListPresenter> userVideoListPresenterMembersInjector;

  /**
   * Not memoized. UserVideoListFragment's injector is its only consumer.
   */
  private Provider<UserVideoListPresenter> userVideoListPresenterProvider;

  private MembersInjector<UserVideoListFragment> userVideoListFragmentMembersInjector;

  /**
   * Takes the same four providers, in the same order, as the MobileBindingChangePresenter
   * injector.
   */
  private MembersInjector<MobileBindingBindPresenter> mobileBindingBindPresenterMembersInjector;

  /**
   * Not memoized, unlike MobileBindingChangePresenter, although the two are filled alike.
   */
  private Provider<MobileBindingBindPresenter> mobileBindingBindPresenterProvider;

  private MembersInjector<MobileBindingBindActivity> mobileBindingBindActivityMembersInjector;

  /**
   * Not memoized, and its factory takes the executor pair before UserService, like
   * countedStringUseCaseProvider.
   */
  private Provider<CountedStringQueryUseCase> countedStringQueryUseCaseProvider;

  private MembersInjector<SystemNoticePresenter> systemNoticePresenterMembersInjector;

  /**
   * Not memoized. ReceivedNotificationFragment's injector is its only consumer.
   */
  private Provider<SystemNoticePresenter> systemNoticePresenterProvider;

  private Provider<NotificationListAdapter> notificationListAdapterProvider;

  private MembersInjector<ReceivedNotificationFragment> receivedNotificationFragmentMembersInjector;

  private MembersInjector<WelcomePresenter> welcomePresenterMembersInjector;

  /**
   * Not memoized and filled with Context, the account manager and the shared keyword request.
   */
  private Provider<WelcomePresenter> welcomePresenterProvider;

  private MembersInjector<WelcomeActivity> welcomeActivityMembersInjector;

  /**
   * Adapter over appComponent.homeService(). It feeds the two FollowModule home requests.
   */
  private Provider<HomeService> homeServiceProvider;

  /**
   * Holds com.netease.meixue.data.interactor.home.TimedRequest, a different type from the one in
   * timedRequestProvider, memoized from FollowModule.
   */
  private Provider<com.netease.meixue.data.interactor.home.TimedRequest> cachedTimedRequestProvider;

  /**
   * Memoized CombinedHomeFollowRequest from FollowModule over HomeService.
   */
  private Provider<CombinedHomeFollowRequest> combinedHomeFollowRequestProvider;

  /**
   * Memoized TimedQueryRequest that DataModule2 builds through BrandRepositoryFactory. Only
   * HomeFollowPresenter reads it.
   */
  private Provider<TimedQueryRequest> timedQueryRequestProvider;

  /**
   * Adapter over appComponent.commentService(). feedUseCaseProvider is its only consumer.
   */
  private Provider<CommentService> commentServiceProvider;

  /**
   * Not memoized. HomeFollowPresenter reads it directly, and PraisePresenter's factory reads it
   * too.
   */
  private Provider<FeedUseCase> feedUseCaseProvider;

  /**
   * Memoized, so HomeFollowPresenter and AnswersPresenter share one PraisePresenter, whose
   * FeedUseCase is fixed when it is first built.
   */
  private Provider<PraisePresenter> praisePresenterProvider;

  /**
   * Memoized PostCommentDataUseCase. Only the ImageUploadPresenter3 injector reads it.
   */
  private Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider;

  /**
   * Holds com.netease.meixue.data.request.ItemRequest, memoized from DataModule2 and written with
   * its full name because the repo ItemRequest owns the simple name.
   */
  private Provider<com.netease.meixue.data.request.ItemRequest> itemQueryRequestProvider;

  private MembersInjector<ImageUploadPresenter3> imageUploadPresenter3MembersInjector;

  /**
   * Not memoized. Its factory takes contextProvider and the shared ListFetch as well as the
   * members injector.
   */
  private Provider<ImageUploadPresenter3> imageUploadPresenter3Provider;

  /**
   * The widest injector here, with ten providers. Their order, from cachedTimedRequestProvider
   * through appProvider, must match HomeFollowPresenterMembersInjector.create.
   */
  private MembersInjector<HomeFollowPresenter> homeFollowPresenterMembersInjector;

  /**
   * Not memoized. HomeFollowFragment's injector is its only consumer.
   */
  private Provider<HomeFollowPresenter> homeFollowPresenterProvider;

  /**
   * HomeFollowAdapter receives only the activity navigator through member injection.
   */
  private MembersInjector<HomeFollowAdapter> homeFollowAdapterMembersInjector;

  private Provider<HomeFollowAdapter> homeFollowAdapterProvider;

  /**
   * Besides the trio, this injector takes the home-follow presenter, the adapter and
   * rxBusProvider.
   */
  private MembersInjector<HomeFollowFragment> homeFollowFragmentMembersInjector;

  /**
   * Holds NameRequest2, built by NameRequestFactory with a no-op injector and not memoized.
   */
  private Provider<NameRequest2> nameRequest2Provider;

  /**
   * This and addressRequest2Provider are both built straight from UserService with no-op injectors
   * and are not memoized.
   */
  private Provider<AddressRequest> addressRequestProvider;

  private Provider<AddressRequest2> addressRequest2Provider;

  private MembersInjector<AddressPresenter> addressPresenterMembersInjector;

  /**
   * Memoized. ShippingAddressActivity's injector is its only consumer.
   */
  private Provider<AddressPresenter> addressPresenterProvider;

  private MembersInjector<ShippingAddressActivity> shippingAddressActivityMembersInjector;

  /**
   * Adapter over appComponent.qaService(). It feeds only labelPagedRequestProvider.
   */
  private Provider<QaService> qaServiceProvider;

  /**
   * Memoized LabelPagedRequest from ApiModule through TrendFactory.
   */
  private Provider<LabelPagedRequest> labelPagedRequestProvider;

  private MembersInjector<AnswersPresenter> answersPresenterMembersInjector;

  /**
   * Not memoized. It combines the label-paged request with the shared PraisePresenter.
   */
  private Provider<AnswersPresenter> answersPresenterProvider;

  private MembersInjector<UserAnswersFragment> userAnswersFragmentMembersInjector;

  /**
   * Unlike the screen injectors, this one takes only the account manager and the navigator.
   */
  private MembersInjector<AnswerListController> answerListControllerMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that
   * activityModule and appComponent are present. initialize must run before initializeExtra
   * because the second reads fields the first assigns, such as contextProvider, listFetchProvider
   * and phoneAreaManagerMembersInjector.
   */
  private DaggerMeixueComponent(Builder builder) {
    // Runs only with assertions enabled. Without them, a null builder fails with
    // NullPointerException at the first module read in initialize.
    assert builder != null;
    initialize(builder);
    initializeExtra(builder);
  }

  /**
   * Each call returns a separate Builder with all fields empty.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is dependency order. Each create call receives the current value of the
   * fields it names, so moving a line above the assignment it reads would hand that factory null.
   * Providers passed through DoubleCheck.provider keep their first value, under a lock, for the
   * component's lifetime; the others are stored as the factories return them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The ActivityModule is read once here, and only this provider depends on it.
    this.activityProvider = DoubleCheck.provider(ProvideActivityFactory.create(builder.activityModule));
    // The AppComponent adapters only keep a reference. Nothing is fetched from appComponent until
    // a consumer calls get.
    this.appProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.AccountManagerProvider(builder.appComponent);
    this.activityNavigatorProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.ActivityNavigatorProvider(builder.appComponent);
    this.loginInterceptorProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.LoginInterceptorProvider(builder.appComponent);
    this.userServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.UserServiceProvider(builder.appComponent);
    this.taskExecutorProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.TaskExecutorProvider(builder.appComponent);
    this.schedulerProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.SchedulerProviderProvider(builder.appComponent);
    // With a no-op members injector, NoParamRequest is complete once its constructor has the
    // service and executor pair.
    this.noParamRequestProvider = NoParamRequestFactory.create(MembersInjectors.noOp(), userServiceProvider, taskExecutorProvider, schedulerProvider);
    this.baseRequestProvider = DoubleCheck.provider(ProvideUserListFactory.create(builder.dataModule2, noParamRequestProvider));
    // A UserMapper factory is created inline here and kept in no field, so no other consumer
    // shares it.
    this.userListPresenter4Provider = DoubleCheck.provider(UserListPresenterFactory4.create(baseRequestProvider, com.netease.meixue.mapper.UserMapper_Factory.create()));
    this.contextProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.ContextProvider(builder.appComponent);
    this.usersAdapterProvider = UsersAdapterFactory.create(MembersInjectors.noOp(), contextProvider);
    this.userListFragmentMembersInjector = UserListFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, userListPresenter4Provider, usersAdapterProvider);
    this.tripleParamUseCaseProvider = DoubleCheck.provider(ProvideTripleParamUseCaseFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.intStringRequestProvider = DoubleCheck.provider(ProvideIntStringRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // Uses the underscore-named injector class; UserListPresenterMembersInjector, used later, is a
    // different class.
    this.userListPresenter2MembersInjector = UserListPresenter_MembersInjector.create(tripleParamUseCaseProvider, intStringRequestProvider);
    this.userListPresenter2Provider = DoubleCheck.provider(UserListPresenterFactory2.create(userListPresenter2MembersInjector));
    this.followUsersAdapterProvider = FollowUsersAdapterFactory.create(MembersInjectors.noOp());
    this.followsFragmentMembersInjector = FollowsMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, userListPresenter2Provider, followUsersAdapterProvider);
    this.countRequestProvider = DoubleCheck.provider(ProvideCountRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.repositoryOnlyUseCaseProvider = DoubleCheck.provider(ProvideRepositoryOnlyUseCaseFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.followPresenterMembersInjector = FollowPresenter_MembersInjector.create(countRequestProvider, repositoryOnlyUseCaseProvider);
    this.followPresenterProvider = DoubleCheck.provider(FollowPresenterFactory.create(followPresenterMembersInjector));
    this.notificationSettingActivityMembersInjector = NotificationSettingActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, followPresenterProvider);
    // InjectedFactory is created with only a no-op injector, so the feedback image adapter gets no
    // members from this component.
    this.feedBackImageAdapterProvider = InjectedFactory.create(MembersInjectors.noOp());
    this.adviceFeedbackRequestProvider = DoubleCheck.provider(ProvideAdviceFeedbackRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // ImageService comes from appComponent through ImageServiceProvider, and listFetchProvider
    // below is its only consumer.
    this.imageServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.ImageServiceProvider(builder.appComponent);
    this.listFetchProvider = DoubleCheck.provider(ServiceFactory.create(builder.imgRepositoryModule, imageServiceProvider, taskExecutorProvider, schedulerProvider));
    this.keywordRequestProvider = DoubleCheck.provider(ProvideKeywordRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.adviceFeedbackPresenterMembersInjector = AdviceFeedbackPresenterMembersInjector.create(adviceFeedbackRequestProvider, listFetchProvider, appProvider, contextProvider, keywordRequestProvider);
    this.adviceFeedbackPresenterProvider = DoubleCheck.provider(AdviceFeedbackPresenterFactory.create(adviceFeedbackPresenterMembersInjector, contextProvider));
    this.feedBackAdviceFragmentMembersInjector = FeedBackAdviceFragmentInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, feedBackImageAdapterProvider, adviceFeedbackPresenterProvider);
    this.listRequestMembersInjector = ListRequestMembersInjector.create(userServiceProvider);
    // ListRequest's service comes through listRequestMembersInjector, and only the executor pair
    // is passed to the factory.
    this.listRequestProvider = ListRequestFactory.create(listRequestMembersInjector, taskExecutorProvider, schedulerProvider);
    this.imageUploadPresenterMembersInjector = ImageUploadPresenterMembersInjector.create(listRequestProvider);
    this.imageUploadPresenterProvider = ImageUploadPresenterFactory.create(imageUploadPresenterMembersInjector, listFetchProvider);
    // The ImageMapper factory here is created inline, like the UserMapper factory above.
    this.feedbackOrderFragmentMembersInjector = FeedbackOrderFragmentInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, feedBackImageAdapterProvider, imageUploadPresenterProvider, com.netease.meixue.mapper.ImageMapperFactory.create());
    this.missingFeedbackRequestProvider = DoubleCheck.provider(ProvideMissingFeedbackRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.productFeedbackPresenterMembersInjector = ProductFeedbackPresenterMembersInjector.create(missingFeedbackRequestProvider, listFetchProvider);
    this.productFeedbackPresenterProvider = DoubleCheck.provider(ProductFeedbackPresenterFactory.create(productFeedbackPresenterMembersInjector, contextProvider));
    this.feedBackMissingFragmentMembersInjector = FeedBackMissingFragmentInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, feedBackImageAdapterProvider, productFeedbackPresenterProvider);
    this.errorFeedbackRequestProvider = DoubleCheck.provider(ProvideErrorFeedbackRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.errorFeedbackPresenterMembersInjector = ErrorFeedbackPresenterMembersInjector.create(errorFeedbackRequestProvider, listFetchProvider);
    this.errorFeedbackPresenterProvider = DoubleCheck.provider(ErrorFeedbackPresenterFactory.create(errorFeedbackPresenterMembersInjector, contextProvider));
    this.feedBackErrorResFragmentMembersInjector = FeedBackErrorResFragmentInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, errorFeedbackPresenterProvider, feedBackImageAdapterProvider);
    this.appServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.AppServiceProvider(builder.appComponent);
    this.shareSettingUseCaseProvider = DoubleCheck.provider(ProvideShareSettingUseCaseFactory.create(builder.dataModule2, appServiceProvider, taskExecutorProvider, schedulerProvider));
    // The argument order differs from the other use-case factories: the executor pair comes before
    // AppService.
    this.tagSettingUseCaseProvider = TagSettingUseCaseFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, appServiceProvider);
    this.stringIntegerUseCaseProvider = DoubleCheck.provider(ProvideStringIntegerUseCaseFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.loginCaptchaRequestProvider = DoubleCheck.provider(ProvideLoginCaptchaRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.registerCaptchaRequestProvider = DoubleCheck.provider(ProvideRegisterCaptchaRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // orderFilter is built before any presenter that needs AccountBindingPresenter2, because
    // accountBindingPresenter2Provider captures it on the next line.
    this.orderFilter = AccountBindingPresenterMembersInjector.create(loginCaptchaRequestProvider, registerCaptchaRequestProvider, CaptchaHelperFactory.create());
    // AccountBindingPresenter2 is left unmemoized so each presenter that reads it gets its value
    // from this factory.
    this.accountBindingPresenter2Provider = AccountBindingPresenterFactory.create(orderFilter);
    this.mobilePasswordPresenterMembersInjector = MobilePasswordPresenterMembersInjector.create(shareSettingUseCaseProvider, tagSettingUseCaseProvider, stringIntegerUseCaseProvider, appProvider, accountBindingPresenter2Provider);
    this.mobilePasswordPresenterProvider = DoubleCheck.provider(MobilePasswordPresenterFactory.create(mobilePasswordPresenterMembersInjector));
    this.mobilePasswordActivityMembersInjector = MobilePasswordActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, mobilePasswordPresenterProvider);
    // The only presenter factory here that takes no members injector or dependencies.
    this.registerPhoneInputPresenterProvider = DoubleCheck.provider(RegisterPhoneInputPresenterFactory.create());
    this.registerPhoneInputActivityMembersInjector = RegisterPhoneInputActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, registerPhoneInputPresenterProvider, contextProvider);
    this.tripleStringUseCaseProvider = DoubleCheck.provider(ProvideTripleStringUseCaseFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.phonePasswordCodeRequestProvider = DoubleCheck.provider(ProvidePhonePasswordCodeRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.profileUpdateRequestProvider = DoubleCheck.provider(ProvideProfileUpdateRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.keyValueScopeRequestProvider = DoubleCheck.provider(ProvideKeyValueScopeRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.stringIntegerRequestProvider = DoubleCheck.provider(ProvideStringIntegerRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // Reuses tagSettingUseCaseProvider and accountBindingPresenter2Provider, which were assigned
    // earlier for MobilePasswordPresenter.
    this.captchaPresenterMembersInjector = CaptchaPresenterMembersInjector.create(tripleStringUseCaseProvider, phonePasswordCodeRequestProvider, profileUpdateRequestProvider, keyValueScopeRequestProvider, stringIntegerRequestProvider, tagSettingUseCaseProvider, contextProvider, appProvider, accountBindingPresenter2Provider);
    this.captchaPresenterProvider = DoubleCheck.provider(CaptchaPresenterFactory.create(captchaPresenterMembersInjector));
    this.captchaActivityMembersInjector = CaptchaActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, captchaPresenterProvider);
    this.stringUseCaseProvider = DoubleCheck.provider(ProvideStringUseCaseFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.registerPresenterMembersInjector = RegisterPresenterMembersInjector.create(listFetchProvider, stringUseCaseProvider, accountBindingPresenter2Provider, shareSettingUseCaseProvider, tagSettingUseCaseProvider, contextProvider, appProvider);
    this.registerPresenterProvider = DoubleCheck.provider(RegisterPresenterFactory.create(registerPresenterMembersInjector));
    this.createUserProfileActivityMembersInjector = CreateUserProfileActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, registerPresenterProvider);
    this.wxServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.WxServiceProvider(builder.appComponent);
    // The AuthCodeRequest comes from DataModule2's ArticleUseCaseFactory, paired with WxService
    // rather than UserService.
    this.authCodeRequestProvider = DoubleCheck.provider(ArticleUseCaseFactory.create(builder.dataModule2, wxServiceProvider, taskExecutorProvider, schedulerProvider));
    this.shareManagerProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.ShareManagerProvider(builder.appComponent);
    this.passwordRequestProvider = DoubleCheck.provider(ProvidePasswordRequestFactory.create(builder.dataModule2, wxServiceProvider, taskExecutorProvider, schedulerProvider));
    this.socialBinderMembersInjector = SocialBinderMembersInjector.create(authCodeRequestProvider, passwordRequestProvider, shareManagerProvider);
    // SocialBinder must be assigned before the LoginChoose and URSLogin presenter injectors below,
    // which capture this provider.
    this.socialBinderProvider = SocialBinderFactory.create(socialBinderMembersInjector);
    this.loginChoosePresenterMembersInjector = LoginChoosePresenterMembersInjector.create(authCodeRequestProvider, tagSettingUseCaseProvider, activityNavigatorProvider, shareManagerProvider, appProvider, socialBinderProvider, accountBindingPresenter2Provider);
    this.loginChoosePresenterProvider = DoubleCheck.provider(LoginChoosePresenterFactory.create(loginChoosePresenterMembersInjector));
    // RxBus is first needed by LoginChooseActivity's injector, so it is assigned just before it.
    this.rxBusProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.RxBusProvider(builder.appComponent);
    this.loginChooseActivityMembersInjector = LoginChooseActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, loginChoosePresenterProvider, rxBusProvider);
    this.loginPresenterMembersInjector = URSLoginPresenterMembersInjector.create(contextProvider, tagSettingUseCaseProvider, accountBindingPresenter2Provider, appProvider, socialBinderProvider);
    this.loginPresenterProvider = URSLoginPresenterFactory.create(loginPresenterMembersInjector);
    this.ursLoginActivityMembersInjector = URSLoginActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, loginPresenterProvider);
    // noParamUseCaseProvider reads followModule, which is always default-constructed by build
    // because the Builder has no setter for it.
    this.noParamUseCaseProvider = DoubleCheck.provider(NoParamUseCaseFactory.create(builder.followModule, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.userProfileRequestProvider = DoubleCheck.provider(ProvideUserProfileRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.profileEditPresenterMembersInjector = ProfileEditPresenterMembersInjector.create(noParamUseCaseProvider, userProfileRequestProvider, listFetchProvider, appProvider);
    this.profileEditPresenterProvider = DoubleCheck.provider(ProfileEditPresenterFactory.create(profileEditPresenterMembersInjector));
    this.profileEditActivityMembersInjector = ProfileEditActivity_MembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, profileEditPresenterProvider);
    this.emptyRequestProvider = DoubleCheck.provider(ProvideEmptyRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // The cache, share service and social ShareManager are assigned together because
    // SettingPresenter's injector needs all of them.
    this.cacheProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.CacheProvider(builder.appComponent);
    this.shareServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.ShareServiceProvider(builder.appComponent);
    // Built with a no-op injector from ShareService and the executor pair.
    this.resourceQueryRequestProvider = ResourceQueryRequestFactory.create(MembersInjectors.noOp(), shareServiceProvider, taskExecutorProvider, schedulerProvider);
    this.socialShareManagerProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.SocialShareManagerProvider(builder.appComponent);
    // Argument order must match SettingPresenterMembersInjector.create. The okhttp3.Cache provider sits
    // fourth, between the NoParamUseCase and the account manager.
    this.settingPresenterMembersInjector = SettingPresenterMembersInjector.create(emptyRequestProvider, tagSettingUseCaseProvider, noParamUseCaseProvider, cacheProvider, appProvider, resourceQueryRequestProvider, socialShareManagerProvider);
    this.settingPresenterProvider = DoubleCheck.provider(SettingPresenterFactory.create(settingPresenterMembersInjector));
    this.settingActivityMembersInjector = SettingActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, settingPresenterProvider);
    // The WX entry injectors take the social.lib ShareManager from shareManagerProvider, not
    // socialShareManagerProvider.
    this.wxEntryActivityMembersInjector = WXEntryActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, shareManagerProvider);
    this.wxPayEntryActivityMembersInjector = WXPayEntryActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, shareManagerProvider);
    this.cacheStoreProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.CacheStoreProvider(builder.appComponent);
    // The last assignment in initialize. phoneAreaManagerProvider, which reads it, is assigned
    // first thing in initializeExtra.
    this.phoneAreaManagerMembersInjector = PhoneAreaManagerMembersInjector.create(cacheStoreProvider);
  }

  /**
   * Continues the wiring from initialize and reads many fields assigned there. Calling it first
   * would pass null providers into these factories.
   */
  @SuppressWarnings("unchecked")
  private void initializeExtra(final Builder builder) {
    // Memoized, and its factory also takes contextProvider as a constructor dependency.
    this.phoneAreaManagerProvider = DoubleCheck.provider(PhoneAreaManagerFactory.create(phoneAreaManagerMembersInjector, contextProvider));
    this.phoneAreaActivityMembersInjector = PhoneAreaActivity_MembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, phoneAreaManagerProvider);
    // The executor pair comes before UserService in this factory's arguments.
    this.countedStringUseCaseProvider = CountedStringUseCaseFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);
    this.systemMessagePresenterMembersInjector = SystemMessagePresenterMembersInjector.create(countedStringUseCaseProvider);
    this.dataSourceProvider = SystemMessagePresenterFactory.create(systemMessagePresenterMembersInjector);
    this.myMessagesAdapterProvider = MyMessagesAdapterFactory.create(MembersInjectors.noOp());
    this.receivedSystemMessageFragmentMembersInjector = ReceivedSystemMessageFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, dataSourceProvider, myMessagesAdapterProvider);
    // Memoized data.request TimedRequest, which UserListPresenter reads together with the dated,
    // paged-cursor and int-string requests.
    this.timedRequestProvider = DoubleCheck.provider(ProvideTimedRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.datedTaggedRequestProvider = DatedTaggedRequestFactory.create(MembersInjectors.noOp(), userServiceProvider, taskExecutorProvider, schedulerProvider);
    this.pagedCursorRequestProvider = DoubleCheck.provider(ProvidePagedCursorRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.userListPresenterMembersInjector = UserListPresenterMembersInjector.create(timedRequestProvider, datedTaggedRequestProvider, pagedCursorRequestProvider, intStringRequestProvider);
    this.userListPresenterProvider = DoubleCheck.provider(UserListPresenterFactory.create(userListPresenterMembersInjector));
    this.fansAdapterProvider = FansAdapterFactory.create(MembersInjectors.noOp());
    this.fansFragmentMembersInjector = FansFragmentInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, userListPresenterProvider, fansAdapterProvider);
    // ServiceMembersInjector fills ProfileNicknamePresenter from the shared
    // userProfileRequestProvider alone.
    this.profileNicknamePresenterMembersInjector = ServiceMembersInjector.create(userProfileRequestProvider);
    // ContextServiceFactory builds the nickname presenter with Context, and the result is
    // memoized.
    this.profileNicknamePresenterProvider = DoubleCheck.provider(ContextServiceFactory.create(profileNicknamePresenterMembersInjector, contextProvider));
    this.profileEditNicknameActivityMembersInjector = ProfileEditNicknameActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, profileNicknamePresenterProvider);
    this.profileEditSignaturePresenterMembersInjector = ProfileEditSignaturePresenterMembersInjector.create(userProfileRequestProvider);
    this.profileEditSignaturePresenterProvider = ProfileEditSignaturePresenterFactory.create(profileEditSignaturePresenterMembersInjector);
    this.profileEditSignatureActivityMembersInjector = ProfileEditSignatureActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, profileEditSignaturePresenterProvider);
    // TopicRepositoryFactory supplies NamedCountRequest from DataModule2.
    this.namedCountRequestProvider = DoubleCheck.provider(TopicRepositoryFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // Pulls together requests assigned in both initialize and initializeExtra, including the
    // WX-backed password and auth-code requests.
    this.accountBindingPresenterMembersInjector = MainPresenterMembersInjector.create(appProvider, shareManagerProvider, socialBinderProvider, emptyRequestProvider, stringIntegerRequestProvider, namedCountRequestProvider, passwordRequestProvider, authCodeRequestProvider);
    this.accountBindingPresenterProvider = DoubleCheck.provider(SimplePresenterFactory.create(accountBindingPresenterMembersInjector));
    this.accountSettingActivityMembersInjector = AccountSettingActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, accountBindingPresenterProvider);
    // Built from ShareService with a no-op injector, like the resource query request.
    this.taggedQueryRequestProvider = TaggedQueryRequestFactory.create(MembersInjectors.noOp(), shareServiceProvider, taskExecutorProvider, schedulerProvider);
    this.internalSharePresenterMembersInjector = InternalSharePresenterMembersInjector.create(taggedQueryRequestProvider);
    this.internalSharePresenterProvider = InternalSharePresenterFactory.create(internalSharePresenterMembersInjector);
    this.internalShareActivityMembersInjector = InternalShareActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, internalSharePresenterProvider);
    // The filter request must be assigned before all three mobile-binding presenter injectors that
    // follow.
    this.filterRequestProvider = FilterRequestFactory.create(MembersInjectors.noOp(), userServiceProvider, taskExecutorProvider, schedulerProvider);
    this.mobileBindingPresenterMembersInjector = MobileBindingPresenterMembersInjector.create(filterRequestProvider, keyValueScopeRequestProvider);
    this.mobileBindingPresenterProvider = MobileBindingPresenterFactory.create(mobileBindingPresenterMembersInjector);
    this.mobileBindingEditActivityMembersInjector = MobileBindingEditActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, mobileBindingPresenterProvider);
    this.mobileBindingChangePresenterMembersInjector = MobileBindingChangePresenterMembersInjector.create(filterRequestProvider, tripleStringUseCaseProvider, shareSettingUseCaseProvider, appProvider);
    this.mobileBindingChangePresenterProvider = DoubleCheck.provider(MobileBindingChangePresenterFactory.create(mobileBindingChangePresenterMembersInjector));
    this.mobileBindingChangeActivityMembersInjector = MobileBindingChangeActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, mobileBindingChangePresenterProvider);
    this.keyedFetchRequestProvider = DoubleCheck.provider(ProvideKeyedFetchRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.nameRequestProvider = DoubleCheck.provider(ProvideNameRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // The image resize and prefetch tasks use only the executor pair, so they need no service
    // adapter.
    this.imageResizeTaskProvider = ImageResizeTask_Factory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider);
    // FavoritePresenter is built from the memoized paged-cursor and int-string requests and is
    // itself not memoized.
    this.favoritePresenterProvider = FavoritePresenterFactory.create(pagedCursorRequestProvider, intStringRequestProvider);
    this.imagePrefetchTaskProvider = ImagePrefetchTask_Factory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider);
    // Argument order must match UserProfilePresenterMembersInjector.create. com.netease.meixue.social.ShareManager
    // comes last and is read from appComponent on each injection.
    this.userProfilePresenterMembersInjector = UserProfilePresenterMembersInjector.create(keyedFetchRequestProvider, nameRequestProvider, userProfileRequestProvider, imageResizeTaskProvider, favoritePresenterProvider, imagePrefetchTaskProvider, socialShareManagerProvider);
    // Memoized. Its factory also takes the shared ListFetch.
    this.userProfilePresenterProvider = DoubleCheck.provider(UserProfilePresenterFactory.create(userProfilePresenterMembersInjector, listFetchProvider));
    this.userHomeFragmentMembersInjector = UserHomeFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, userProfilePresenterProvider, rxBusProvider);
    this.repoServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.RepoServiceProvider(builder.appComponent);
    // RepositoryModule3 supplies both the media-query and item requests over RepoService, and
    // neither is memoized.
    this.mediaQueryRequestProvider = RepoListTaskProviderFactory.create(builder.repositoryModule3, repoServiceProvider, taskExecutorProvider, schedulerProvider);
    this.itemRequestProvider = FeedTaskProviderFactory.create(builder.repositoryModule3, repoServiceProvider, taskExecutorProvider, schedulerProvider);
    this.noteServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.NoteServiceProvider(builder.appComponent);
    // ReplyPageFetch uses NoteService, which appComponent supplies through NoteServiceProvider.
    this.replyPageFetchProvider = ReplyPageFetchFactory.create(MembersInjectors.noOp(), noteServiceProvider, taskExecutorProvider, schedulerProvider);
    // The executor pair comes before RepoService in this factory's arguments.
    this.detailRequestProvider = DetailRequestFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, repoServiceProvider);
    this.repoPresenterMembersInjector = RepoPresenterMembersInjector.create(mediaQueryRequestProvider, itemRequestProvider, replyPageFetchProvider, detailRequestProvider);
    this.repoPresenterProvider = RepoPresenterFactory.create(repoPresenterMembersInjector);
    this.userRepoListFragmentMembersInjector = UserRepoListFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, repoPresenterProvider);
    this.videoServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.VideoServiceProvider(builder.appComponent);
    // UseCaseModule2 supplies the video use case through DraftUseCaseFactory.
    this.multiQueryUseCaseProvider = DoubleCheck.provider(DraftUseCaseFactory.create(builder.useCaseModule2, videoServiceProvider, taskExecutorProvider, schedulerProvider));
    this.userVideoListPresenterMembersInjector = UserVideoListPresenterMembersInjector.create(multiQueryUseCaseProvider);
    this.userVideoListPresenterProvider = UserVideoListPresenterFactory.create(userVideoListPresenterMembersInjector);
    this.userVideoListFragmentMembersInjector = UserVideoListFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, userVideoListPresenterProvider);
    // Takes the same arguments as the MobileBindingChangePresenter injector, so the two presenters
    // share the memoized triple-string and share-setting instances.
    this.mobileBindingBindPresenterMembersInjector = MobileBindingBindPresenterMembersInjector.create(filterRequestProvider, tripleStringUseCaseProvider, shareSettingUseCaseProvider, appProvider);
    this.mobileBindingBindPresenterProvider = MobileBindingBindPresenterFactory.create(mobileBindingBindPresenterMembersInjector);
    this.mobileBindingBindActivityMembersInjector = MobileBindingBindActivityMembersInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, mobileBindingBindPresenterProvider);
    // The executor pair comes before UserService, as with the counted-string use case.
    this.countedStringQueryUseCaseProvider = CountedStringQueryUseCaseFactory.create(MembersInjectors.noOp(), taskExecutorProvider, schedulerProvider, userServiceProvider);
    this.systemNoticePresenterMembersInjector = SystemNoticePresenterMembersInjector.create(countedStringQueryUseCaseProvider);
    this.systemNoticePresenterProvider = SystemNoticePresenterFactory.create(systemNoticePresenterMembersInjector);
    this.notificationListAdapterProvider = NotificationListAdapterFactory.create(MembersInjectors.noOp());
    this.receivedNotificationFragmentMembersInjector = ReceivedNotificationFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, systemNoticePresenterProvider, notificationListAdapterProvider);
    // Welcome reuses the memoized keyword request that AdviceFeedbackPresenter also reads.
    this.welcomePresenterMembersInjector = WelcomePresenterMembersInjector.create(contextProvider, appProvider, keywordRequestProvider);
    this.welcomePresenterProvider = WelcomePresenterFactory.create(welcomePresenterMembersInjector);
    this.welcomeActivityMembersInjector = WelcomeActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, welcomePresenterProvider);
    this.homeServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.HomeServiceProvider(builder.appComponent);
    // FollowModule supplies both home requests over HomeService, each memoized.
    this.cachedTimedRequestProvider = DoubleCheck.provider(FollowModuleTimedRequestFactory.create(builder.followModule, homeServiceProvider, taskExecutorProvider, schedulerProvider));
    this.combinedHomeFollowRequestProvider = DoubleCheck.provider(ProvideCombinedHomeFollowRequestFactory.create(builder.followModule, homeServiceProvider, taskExecutorProvider, schedulerProvider));
    // BrandRepositoryFactory supplies the TimedQueryRequest from DataModule2 over UserService.
    this.timedQueryRequestProvider = DoubleCheck.provider(BrandRepositoryFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.commentServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.CommentServiceProvider(builder.appComponent);
    // Assigned before praisePresenterProvider, which captures it on the next line.
    this.feedUseCaseProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), commentServiceProvider, taskExecutorProvider, schedulerProvider);
    // The PraisePresenter factory takes a no-op injector and the feed use case. Memoizing it means
    // HomeFollow and Answers share one instance.
    this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), feedUseCaseProvider));
    this.postCommentDataUseCaseProvider = DoubleCheck.provider(ProvidePostCommentDataUseCaseFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    this.itemQueryRequestProvider = DoubleCheck.provider(ProvideItemRequestFactory.create(builder.dataModule2, userServiceProvider, taskExecutorProvider, schedulerProvider));
    // PresenterMembersInjector2 fills ImageUploadPresenter3 from the post-comment use case and the
    // data.request ItemRequest.
    this.imageUploadPresenter3MembersInjector = PresenterMembersInjector2.create(postCommentDataUseCaseProvider, itemQueryRequestProvider);
    this.imageUploadPresenter3Provider = ImageUploadPresenterFactory2.create(imageUploadPresenter3MembersInjector, contextProvider, listFetchProvider);
    // All ten providers must already be assigned. favoritePresenterProvider,
    // intStringRequestProvider and pagedCursorRequestProvider date from earlier in this method or
    // from initialize.
    this.homeFollowPresenterMembersInjector = HomeFollowPresenterMembersInjector.create(cachedTimedRequestProvider, favoritePresenterProvider, combinedHomeFollowRequestProvider, timedQueryRequestProvider, feedUseCaseProvider, pagedCursorRequestProvider, intStringRequestProvider, praisePresenterProvider, imageUploadPresenter3Provider, appProvider);
    this.homeFollowPresenterProvider = HomeFollowPresenterFactory.create(homeFollowPresenterMembersInjector);
    this.homeFollowAdapterMembersInjector = HomeFollowAdapterMembersInjector.create(activityNavigatorProvider);
    // HomeFollowAdapter is not memoized. Its injector gives it only the navigator.
    this.homeFollowAdapterProvider = HomeFollowAdapterFactory.create(homeFollowAdapterMembersInjector);
    this.homeFollowFragmentMembersInjector = HomeFollowFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, homeFollowPresenterProvider, homeFollowAdapterProvider, rxBusProvider);
    // The three address-area requests come straight from UserService with no-op injectors, and
    // none is memoized.
    this.nameRequest2Provider = NameRequestFactory.create(MembersInjectors.noOp(), userServiceProvider, taskExecutorProvider, schedulerProvider);
    this.addressRequestProvider = AddressRequestFactory.create(MembersInjectors.noOp(), userServiceProvider, taskExecutorProvider, schedulerProvider);
    this.addressRequest2Provider = AddressRequestFactory2.create(MembersInjectors.noOp(), userServiceProvider, taskExecutorProvider, schedulerProvider);
    this.addressPresenterMembersInjector = AddressPresenterMembersInjector.create(nameRequest2Provider, appProvider, addressRequestProvider, addressRequest2Provider);
    // Memoized AddressPresenter filled from the name and address requests plus the account
    // manager.
    this.addressPresenterProvider = DoubleCheck.provider(AddressPresenterFactory.create(addressPresenterMembersInjector));
    this.shippingAddressActivityMembersInjector = ShippingAddressActivityInjector.create(activityNavigatorProvider, appProvider, loginInterceptorProvider, addressPresenterProvider);
    this.qaServiceProvider = new com.netease.meixue.di.component.DaggerMeixueComponent.QaServiceProvider(builder.appComponent);
    // ApiModule supplies LabelPagedRequest over QaService through TrendFactory.
    this.labelPagedRequestProvider = DoubleCheck.provider(TrendFactory.create(builder.apiModule, qaServiceProvider, taskExecutorProvider, schedulerProvider));
    this.answersPresenterMembersInjector = AnswersPresenterMembersInjector.create(labelPagedRequestProvider, praisePresenterProvider);
    this.answersPresenterProvider = AnswersPresenterFactory.create(answersPresenterMembersInjector);
    this.userAnswersFragmentMembersInjector = UserAnswersFragmentMembersInjector.create(appProvider, activityNavigatorProvider, loginInterceptorProvider, answersPresenterProvider);
    // The last assignment. No provider depends on it, and only inject(AnswerListController) reads
    // it.
    this.answerListControllerMembersInjector = AnswerListControllerMembersInjector.create(appProvider, activityNavigatorProvider);
  }

  /**
   * Like every inject method here, this hands the target to a stored injector. Repeat calls refill
   * the same fields, and the memoized UserListPresenter4 keeps each UserListFragment on one
   * instance.
   */
  @Override
  public void inject(UserListFragment fragment) {
    userListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FollowsFragment fragment) {
    followsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NotificationSettingActivity activity) {
    notificationSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FeedBackAdviceFragment fragment) {
    feedBackAdviceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedbackOrderFragment fragment) {
    feedbackOrderFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedBackMissingFragment fragment) {
    feedBackMissingFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FeedBackErrorResFragment fragment) {
    feedBackErrorResFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * MobilePasswordActivity gets the memoized MobilePasswordPresenter, whose use cases include an
   * AccountBindingPresenter2 from the unmemoized provider.
   */
  @Override
  public void inject(MobilePasswordActivity activity) {
    mobilePasswordActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterPhoneInputActivity activity) {
    registerPhoneInputActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CaptchaActivity activity) {
    captchaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateUserProfileActivity activity) {
    createUserProfileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginChooseActivity activity) {
    loginChooseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(URSLoginActivity activity) {
    ursLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileEditActivity activity) {
    profileEditActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills the WX entry activity with the navigation trio and the social.lib ShareManager only; no
   * presenter is wired for it.
   */
  @Override
  public void inject(WXEntryActivity activity) {
    wxEntryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WXPayEntryActivity activity) {
    wxPayEntryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Fills PhoneAreaActivity with the memoized PhoneAreaManager, which depends on appComponent's
   * CacheStore and Context.
   */
  @Override
  public void inject(PhoneAreaActivity activity) {
    phoneAreaActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FansFragment fragment) {
    fansFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProfileEditNicknameActivity activity) {
    profileEditNicknameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileEditSignatureActivity activity) {
    profileEditSignatureActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountSettingActivity activity) {
    accountSettingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InternalShareActivity activity) {
    internalShareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MobileBindingEditActivity activity) {
    mobileBindingEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MobileBindingChangeActivity activity) {
    mobileBindingChangeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * UserHomeFragment receives the memoized UserProfilePresenter and the RxBus from appComponent.
   */
  @Override
  public void inject(UserHomeFragment fragment) {
    userHomeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserRepoListFragment fragment) {
    userRepoListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(UserVideoListFragment fragment) {
    userVideoListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MobileBindingBindActivity activity) {
    mobileBindingBindActivityMembersInjector.injectMembers(activity);
  }

  /**
   * WelcomeActivity's presenter is not memoized, so nothing in this component keeps a
   * WelcomePresenter shared across injections.
   */
  @Override
  public void inject(WelcomeActivity activity) {
    welcomeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShippingAddressActivity activity) {
    shippingAddressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserAnswersFragment fragment) {
    userAnswersFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * AnswerListController receives only the account manager and the navigator, with no login
   * interceptor or presenter.
   */
  @Override
  public void inject(AnswerListController answerListController) {
    answerListControllerMembersInjector.injectMembers(answerListController);
  }

  /**
   * Collects the parent AppComponent and the modules. build() requires activityModule and
   * appComponent and default-constructs the other modules. Setters reject null and return the same
   * builder for chaining, and a later call replaces an earlier value.
   */
  public static final class Builder {
    /**
     * Required. Every adapter class at the bottom wraps this one instance, and four differently
     * named setters all assign it.
     */
    private AppComponent appComponent;

    /**
     * Required. build() throws IllegalStateException if it was never set.
     */
    private ActivityModule activityModule;

    private DataModule2 dataModule2;

    /**
     * No setter assigns this field, so build always stores a new ImgRepositoryModule here.
     */
    private ImgRepositoryModule imgRepositoryModule;

    /**
     * No setter assigns this field, so build always stores a new FollowModule here.
     */
    private FollowModule followModule;

    private RepositoryModule3 repositoryModule3;

    private UseCaseModule2 useCaseModule2;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Alias that delegates to appComponent(appComponent), including its null check.
     */
    public Builder applicationComponent(AppComponent appComponent) {
        return appComponent(appComponent);
    }

    /**
     * Overloaded with initialize(ActivityModule), and the argument's static type picks which field
     * is set. A bare null literal matches both overloads and does not compile.
     */
    public Builder initialize(AppComponent appComponent) {
        return appComponent(appComponent);
    }

    /**
     * Alias for dataModule2(dataModule2).
     */
    public Builder dataModule(DataModule2 dataModule2) {
        return dataModule2(dataModule2);
    }

    /**
     * Alias for activityModule(activityModule).
     */
    public Builder initialize(ActivityModule activityModule) {
        return activityModule(activityModule);
    }

    /**
     * A third alias for appComponent(appComponent). It is unrelated to the component's private
     * initializeExtra method.
     */
    public Builder initializeExtra(AppComponent appComponent) {
        return appComponent(appComponent);
    }

    /**
     * Example: a builder given only appComponent and activityModule gets new DataModule2,
     * ImgRepositoryModule, FollowModule, RepositoryModule3, UseCaseModule2 and ApiModule
     * instances. activityModule is checked first, so if both required parts are missing, the
     * message names ActivityModule. Defaults are stored before the appComponent check, so a failed
     * build leaves them in the builder. Each successful call creates a new component that shares
     * the builder's modules and appComponent.
     */
    public AccountComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule2 == null) {
        this.dataModule2 = new DataModule2();
      }
      if (imgRepositoryModule == null) {
        this.imgRepositoryModule = new ImgRepositoryModule();
      }
      if (followModule == null) {
        this.followModule = new FollowModule();
      }
      if (repositoryModule3 == null) {
        this.repositoryModule3 = new RepositoryModule3();
      }
      if (useCaseModule2 == null) {
        this.useCaseModule2 = new UseCaseModule2();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // This is checked after the defaults are filled, so the optional modules never cause this
      // exception.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeixueComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so null never replaces a
     * stored module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder dataModule2(DataModule2 dataModule2) {
      this.dataModule2 = Preconditions.checkNotNull(dataModule2);
      return this;
    }

    public Builder repositoryModule3(RepositoryModule3 repositoryModule3) {
      this.repositoryModule3 = Preconditions.checkNotNull(repositoryModule3);
      return this;
    }

    @Deprecated
    public Builder productRepositoryModule(ProductRepositoryModule productRepositoryModule) {
      Preconditions.checkNotNull(productRepositoryModule);
      return this;
    }

    public Builder useCaseModule2(UseCaseModule2 useCaseModule2) {
      this.useCaseModule2 = Preconditions.checkNotNull(useCaseModule2);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * The setter all four AppComponent aliases lead to. It also rejects null at once.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.accountManager() to a Provider. It caches nothing, so each get goes back
   * to the component, and a null result throws NullPointerException with the given message before
   * any injector sees it. Every adapter class below follows this same pattern for its own
   * AppComponent method.
   */
  private static class AccountManagerProvider implements Provider<AccountManager> {
    /**
     * Set once in the constructor. Construction never calls the component, so a failing
     * AppComponent method shows up only on the first get.
     */
    private final AppComponent component;

    AccountManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns component.activityNavigator() and rejects null. The supplied type is
   * ActivityNavigator.
   */
  private static class ActivityNavigatorProvider implements Provider<ActivityNavigator> {
    private final AppComponent component;

    ActivityNavigatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityNavigator get() {
      return Preconditions.checkNotNull(component.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.loginInterceptor(), used by every activity and fragment injector
   * built here.
   */
  private static class LoginInterceptorProvider implements Provider<LoginInterceptor> {
    private final AppComponent component;

    LoginInterceptorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LoginInterceptor get() {
      return Preconditions.checkNotNull(component.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.userService(). Because it is not memoized, each factory get that
   * reads it asks the component again.
   */
  private static class UserServiceProvider implements Provider<UserService> {
    private final AppComponent component;

    UserServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(component.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns component.taskExecutor(), which backs taskExecutorProvider.
   */
  private static class TaskExecutorProvider implements Provider<TaskExecutor> {
    private final AppComponent component;

    TaskExecutorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(component.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns component.schedulerProvider(), which backs schedulerProvider.
   */
  private static class SchedulerProviderProvider implements Provider<SchedulerProvider> {
    private final AppComponent component;

    SchedulerProviderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(component.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.context(). It is passed both to injectors and to presenter factories
   * that take Context in their constructors.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent component;

    ContextProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(component.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.imageService(). Its value is fixed once inside the memoized
   * ListFetch.
   */
  private static class ImageServiceProvider implements Provider<ImageService> {
    private final AppComponent component;

    ImageServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageService get() {
      return Preconditions.checkNotNull(component.imageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.appService(), read by the share-setting and tag-setting use cases.
   */
  private static class AppServiceProvider implements Provider<AppService> {
    private final AppComponent component;

    AppServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppService get() {
      return Preconditions.checkNotNull(component.appService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.wxService(), read by the auth-code and password requests.
   */
  private static class WxServiceProvider implements Provider<WxService> {
    private final AppComponent component;

    WxServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public WxService get() {
      return Preconditions.checkNotNull(component.wxService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.shareManager(), returning the social.lib ShareManager type.
   */
  private static class ShareManagerProvider implements Provider<ShareManager> {
    private final AppComponent component;

    ShareManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ShareManager get() {
      return Preconditions.checkNotNull(component.shareManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.rxBus(), read by three screen injectors.
   */
  private static class RxBusProvider implements Provider<RxBus> {
    private final AppComponent component;

    RxBusProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(component.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns component.cache() typed as okhttp3.Cache and rejects null.
   */
  private static class CacheProvider implements Provider<okhttp3.Cache> {
    private final AppComponent component;

    CacheProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public okhttp3.Cache get() {
      return Preconditions.checkNotNull(component.cache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.shareService(), read by the resource-query and tagged-query requests.
   */
  private static class ShareServiceProvider implements Provider<ShareService> {
    private final AppComponent component;

    ShareServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ShareService get() {
      return Preconditions.checkNotNull(component.shareService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.socialShareManager(), returning the com.netease.meixue.social
   * ShareManager, distinct from ShareManagerProvider's type.
   */
  private static class SocialShareManagerProvider implements Provider<com.netease.meixue.social.ShareManager> {
    private final AppComponent component;

    SocialShareManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public com.netease.meixue.social.ShareManager get() {
      return Preconditions.checkNotNull(component.socialShareManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.cacheStore(). PhoneAreaManager's injector is its only consumer.
   */
  private static class CacheStoreProvider implements Provider<CacheStore> {
    private final AppComponent component;

    CacheStoreProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CacheStore get() {
      return Preconditions.checkNotNull(component.cacheStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.repoService(), read by the media-query, item and detail requests.
   */
  private static class RepoServiceProvider implements Provider<RepoService> {
    private final AppComponent component;

    RepoServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RepoService get() {
      return Preconditions.checkNotNull(component.repoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.noteService(), read only by the reply page fetch.
   */
  private static class NoteServiceProvider implements Provider<NoteService> {
    private final AppComponent component;

    NoteServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public NoteService get() {
      return Preconditions.checkNotNull(component.noteService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.videoService(). Its value is fixed once inside the memoized
   * MultiQueryUseCase.
   */
  private static class VideoServiceProvider implements Provider<VideoService> {
    private final AppComponent component;

    VideoServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public VideoService get() {
      return Preconditions.checkNotNull(component.videoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.homeService(), read by the two memoized FollowModule home requests.
   */
  private static class HomeServiceProvider implements Provider<HomeService> {
    private final AppComponent component;

    HomeServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public HomeService get() {
      return Preconditions.checkNotNull(component.homeService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.commentService(), read by the unmemoized FeedUseCase factory.
   */
  private static class CommentServiceProvider implements Provider<CommentService> {
    private final AppComponent component;

    CommentServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CommentService get() {
      return Preconditions.checkNotNull(component.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapter for appComponent.qaService(). Its value is fixed once inside the memoized
   * LabelPagedRequest.
   */
  private static class QaServiceProvider implements Provider<QaService> {
    private final AppComponent component;

    QaServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public QaService get() {
      return Preconditions.checkNotNull(component.qaService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
