package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.Context;
import com.netease.meixue.AccountManager;
import com.netease.meixue.adapter.MentionListAdapter;
import com.netease.meixue.adapter.MentionListAdapterFactory;
import com.netease.meixue.adapter.MyMessagesAdapter;
import com.netease.meixue.adapter.MyMessagesAdapterFactory;
import com.netease.meixue.adapter.NotificationListAdapter;
import com.netease.meixue.adapter.NotificationListAdapterFactory;
import com.netease.meixue.adapter.ProviderFieldInjector;
import com.netease.meixue.adapter.ReceivedCommentAdapter;
import com.netease.meixue.adapter.ReceivedCommentAdapterFactory;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.model.ResourceContentsCacheHelper;
import com.netease.meixue.data.model.ResourceContentsCacheHelper_Factory;
import com.netease.meixue.data.model.ResourceContentsCacheHelper_MembersInjector;
import com.netease.meixue.data.repository.ContentRepositoryImpl;
import com.netease.meixue.data.repository.source.CachedDataRepository;
import com.netease.meixue.data.repository.source.CategoryRepository;
import com.netease.meixue.data.repository.source.CommentRepository;
import com.netease.meixue.data.repository.source.ContentRepository;
import com.netease.meixue.data.interactor.home.InjectedRequest;
import com.netease.meixue.data.interactor.home.InjectedRequestFactory;
import com.netease.meixue.data.interactor.home.InjectedRequestMembersInjector;
import com.netease.meixue.data.interactor.home.KeywordRequest;
import com.netease.meixue.data.interactor.home.KeywordRequestFactory;
import com.netease.meixue.data.interactor.home.RangeRequest;
import com.netease.meixue.data.interactor.home.RangeRequestFactory;
import com.netease.meixue.data.request.CountedKeyUseCase;
import com.netease.meixue.data.request.CountedKeyUseCaseFactory;
import com.netease.meixue.data.request.CountedStringQueryUseCase;
import com.netease.meixue.data.request.CountedStringQueryUseCaseFactory;
import com.netease.meixue.data.request.CountedStringUseCase;
import com.netease.meixue.data.request.CountedStringUseCaseFactory;
import com.netease.meixue.data.request.ItemRequest;
import com.netease.meixue.data.request.PostCommentDataUseCase;
import com.netease.meixue.data.request.StringCountUseCase;
import com.netease.meixue.data.request.StringCountUseCaseFactory;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.ProductSearchFetch;
import com.netease.meixue.data.g.note.ProductSearchFetchFactory;
import com.netease.meixue.data.g.note.TagFetch;
import com.netease.meixue.data.g.note.TagFetchFactory;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.data.query.ProductSearchRequestFactory;
import com.netease.meixue.di.data.CompositeQaFragmentModule;
import com.netease.meixue.di.data.DataModule2;
import com.netease.meixue.di.data.HomeActivityFragmentModule;
import com.netease.meixue.di.data.HomeEntryFragmentModule;
import com.netease.meixue.di.app.data.HomeRecommendFragmentModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.MainActivityModule;
import com.netease.meixue.di.data.MentionActivityModule;
import com.netease.meixue.di.data.PhotoChooseActivityModule;
import com.netease.meixue.di.app.data.ProvideItemRequestFactory;
import com.netease.meixue.di.app.data.ProvidePostCommentFactory;
import com.netease.meixue.di.data.ReceivedCommentFragmentModule;
import com.netease.meixue.di.data.ReceivedMentionFragmentModule;
import com.netease.meixue.di.data.ReceivedNotificationFragmentModule;
import com.netease.meixue.di.data.ReceivedSystemMessageFragmentModule;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.TagContentFragmentModule;
import com.netease.meixue.di.data.UserNoteFragmentModule;
import com.netease.meixue.di.data.VideosActivityModule;
import com.netease.meixue.fragment.CompositeQaFragment;
import com.netease.meixue.fragment.HomeActivityFragment;
import com.netease.meixue.fragment.HomeActivityFragmentMembersInjector;
import com.netease.meixue.fragment.HomeEntryFragment;
import com.netease.meixue.fragment.HomeRecommendFragment;
import com.netease.meixue.fragment.HomeRecommendFragmentMembersInjector;
import com.netease.meixue.fragment.TagContentFragment;
import com.netease.meixue.fragment.TagContentFragmentMembersInjector;
import com.netease.meixue.fragment.UserNoteFragment;
import com.netease.meixue.fragment.UserNoteFragmentMembersInjector;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.CommentPresenter2;
import com.netease.meixue.presenter.CommentPresenterFactory2;
import com.netease.meixue.presenter.CommentPresenterMembersInjector2;
import com.netease.meixue.presenter.HomeRecommendPresenter;
import com.netease.meixue.presenter.HomeRecommendPresenterFactory;
import com.netease.meixue.presenter.HomeRecommendPresenter_MembersInjector;
import com.netease.meixue.presenter.HotActivityPresenter;
import com.netease.meixue.presenter.HotActivityPresenterFactory;
import com.netease.meixue.presenter.HotActivityPresenter_MembersInjector;
import com.netease.meixue.presenter.ImageUploadPresenter3;
import com.netease.meixue.presenter.ImageUploadPresenterFactory2;
import com.netease.meixue.presenter.MentionPresenter;
import com.netease.meixue.presenter.MentionPresenterFactory;
import com.netease.meixue.presenter.MentionPresenterMembersInjector;
import com.netease.meixue.presenter.NoteListPresenter2;
import com.netease.meixue.presenter.NoteListPresenterFactory2;
import com.netease.meixue.presenter.NoteListPresenterMembersInjector;
import com.netease.meixue.presenter.PresenterMembersInjector2;
import com.netease.meixue.presenter.SystemMessagePresenter;
import com.netease.meixue.presenter.SystemMessagePresenterFactory;
import com.netease.meixue.presenter.SystemMessagePresenterMembersInjector;
import com.netease.meixue.presenter.SystemNoticePresenter;
import com.netease.meixue.presenter.SystemNoticePresenterFactory;
import com.netease.meixue.presenter.SystemNoticePresenterMembersInjector;
import com.netease.meixue.presenter.TagContentPresenter;
import com.netease.meixue.presenter.TagContentPresenterFactory;
import com.netease.meixue.presenter.TagContentPresenterMembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.share.WeiboShareTask;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.ReceivedCommentFragment;
import com.netease.meixue.view.fragment.ReceivedCommentFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedMentionFragment;
import com.netease.meixue.view.fragment.ReceivedMentionFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedNotificationFragment;
import com.netease.meixue.view.fragment.ReceivedNotificationFragmentMembersInjector;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// App component: the nested classes build the fragment subcomponents and inject the fragments
// from the providers held by the enclosing component.
public final class AppComponentImpl implements AppComponent {
  /**
   * Field names do not match the held types: apiService holds the TaskExecutor provider, apiCache
   * the SchedulerProvider one, analytics the AccountManager one, deviceInfo the RxBus one,
   * analyticsTracker the LoginInterceptor one and activityInjectorProvider the ActivityNavigator
   * one. Check the declared type before passing a field to a factory.
   */
  private Provider<Context> contextProvider;
  private Provider<CacheStore> appRepository;
  private Provider<RxBus> deviceInfo;
  private Provider<PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder>
      photoChooseBuilderProvider;
  private Provider<TaskExecutor> apiService;
  private Provider<SchedulerProvider> apiCache;
  private Provider<AccountManager> analytics;
  private Provider<ActivityNavigator> activityInjectorProvider;
  private Provider<LoginInterceptor> analyticsTracker;
  private Provider<WeiboShareTask> socialProvider;
  private MembersInjector<ShareManager> socialInjector;
  private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorBuilder;
  private Provider<CommentRepository> commentDataSource;
  private Provider<CachedDataRepository> cachedDataProvider;
  private MembersInjector<ContentRepositoryImpl> contentRepositoryInjector;
  private Provider<ContentRepositoryImpl> contentRepositoryImplProvider;
  private Provider<ContentRepository> contentProvider;
  private Provider<VideoEntityDataMapper> videoEntityDataMapperProvider;
  private Provider<CategoryRepository> categoryStore;
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainBuilderProvider;
  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactory;
  private Provider<VideosActivityModule.VideosActivitySubcomponent.Builder>
      videosBuilderProvider;
  private Provider<AndroidInjector.Factory<? extends Activity>> videosActivityInjectorFactory;
  private Provider<MentionActivityModule.MentionActivitySubcomponent.Builder>
      mentionBuilderProvider;
  private Provider<AndroidInjector.Factory<? extends Activity>> mentionActivityInjectorFactory;

  private final class CompositeQaFragmentSubcomponentBuilder
      extends CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder {
    private CompositeQaFragment compositeQaFragment;

    @Override
    public CompositeQaFragmentModule.CompositeQaFragmentSubcomponent build() {
      // build() throws IllegalStateException, naming the fragment class, if seedInstance was never
      // called.
      if (compositeQaFragment == null) {
        throw new IllegalStateException(
            CompositeQaFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .CompositeQaFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CompositeQaFragment instance) {
      // Preconditions.checkNotNull rejects a null fragment at seeding time rather than letting it
      // reach build().
      this.compositeQaFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeEntryFragmentSubcomponentBuilder
      extends HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder {
    private HomeEntryFragment homeEntryFragment;

    @Override
    public HomeEntryFragmentModule.HomeEntryFragmentSubcomponent build() {
      if (homeEntryFragment == null) {
        throw new IllegalStateException(
            HomeEntryFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .HomeEntryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeEntryFragment instance) {
      this.homeEntryFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one HomeActivityFragment. It wires an InjectedRequest into
   * HotActivityPresenter and passes that presenter, plus the enclosing component's shared
   * providers, to the fragment injector.
   */
  private final class HomeActivityFragmentSubcomponent
      implements HomeActivityFragmentModule.HomeActivityFragmentSubcomponent {
    private MembersInjector<InjectedRequest> injectedRequestMembers;

    private Provider<InjectedRequest> injectedRequestProvider;

    private MembersInjector<HotActivityPresenter> presenterMembers;

    private Provider<HotActivityPresenter> presenterProvider;

    private MembersInjector<HomeActivityFragment> fragmentMembers;

    private HomeActivityFragmentSubcomponent(HomeActivityFragmentSubcomponentBuilder builder) {
      // The assert is checked only when assertions are enabled. initialize reads nothing from the
      // builder here, so the builder's only role is to reach this constructor.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivityFragmentSubcomponentBuilder builder) {
      // Order matters. Each create call receives the field's value at that moment, so every
      // provider must be assigned before the first line that passes it on. The chain runs
      // InjectedRequest members, InjectedRequest, presenter members, presenter, then fragment
      // members. Moving a line below its first use would pass null.
      this.injectedRequestMembers =
          InjectedRequestMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.categoryStore);
      this.injectedRequestProvider =
          InjectedRequestFactory.create(
              injectedRequestMembers,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      this.presenterMembers = HotActivityPresenter_MembersInjector.create(injectedRequestProvider);
      this.presenterProvider = HotActivityPresenterFactory.create(presenterMembers);
      // Argument order follows HomeActivityFragmentMembersInjector's parameter list, with the
      // presenter before the RxBus provider. The tag-content and home-recommend injectors take
      // those two the other way round.
      this.fragmentMembers =
          HomeActivityFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.analytics,
              com.netease.meixue.di.component.AppComponentImpl.this.activityInjectorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.analyticsTracker,
              presenterProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.deviceInfo);
    }

    /**
     * initialize has already run in the constructor, so fragmentMembers is set before any inject
     * call.
     */
    @Override
    public void inject(HomeActivityFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Subcomponent for one TagContentFragment. Its presenter gets a single PraisePresenter, a
   * product-search request and the entity mapper.
   */
  private final class TagContentFragmentSubcomponentImpl
      implements TagContentFragmentModule.TagContentFragmentSubcomponent {
    private Provider<FeedUseCase> feedUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private Provider<ProductSearchRequest> productSearchProvider;

    private MembersInjector<TagContentPresenter> tagPresenterMembers;

    private Provider<TagContentPresenter> tagPresenterProvider;

    private MembersInjector<TagContentFragment> tagContentFragmentMembers;

    private TagContentFragmentSubcomponentImpl(TagContentFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TagContentFragmentSubcomponentBuilder builder) {
      // FeedUseCase has no members to inject, which is why the factory gets noOp(). The provider
      // is unscoped, so each get() creates a new instance.
      this.feedUseCaseProvider =
          FeedUseCaseFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.commentDataSource,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      // DoubleCheck keeps one PraisePresenter for the life of this subcomponent, and every
      // TagContentPresenter created here gets that one. feedUseCaseProvider is not wrapped, so
      // every other get() on it builds a new FeedUseCase.
      this.praisePresenterProvider =
          DoubleCheck.provider(
              PraisePresenter_Factory.create(MembersInjectors.noOp(), this.feedUseCaseProvider));
      this.productSearchProvider =
          ProductSearchRequestFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.cachedDataProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      this.tagPresenterMembers =
          TagContentPresenterMembersInjector.create(
              praisePresenterProvider,
              productSearchProvider,
              ResourceContentEntityDataMapper_Factory.create());
      this.tagPresenterProvider = TagContentPresenterFactory.create(tagPresenterMembers);
      // The RxBus provider comes before the presenter provider here, the reverse of the
      // home-activity and user-note injectors. Keep to this injector's own parameter order.
      this.tagContentFragmentMembers =
          TagContentFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.analytics,
              com.netease.meixue.di.component.AppComponentImpl.this.activityInjectorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.analyticsTracker,
              com.netease.meixue.di.component.AppComponentImpl.this.deviceInfo,
              tagPresenterProvider);
    }

    @Override
    public void inject(TagContentFragment arg0) {
      tagContentFragmentMembers.injectMembers(arg0);
    }
  }

  private final class TagContentFragmentSubcomponentBuilder
      extends TagContentFragmentModule.TagContentFragmentSubcomponent.Builder {
    private TagContentFragment tagContentFragment;

    @Override
    public TagContentFragmentModule.TagContentFragmentSubcomponent build() {
      if (tagContentFragment == null) {
        throw new IllegalStateException(
            TagContentFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .TagContentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TagContentFragment instance) {
      this.tagContentFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one HomeRecommendFragment. Its presenter combines range and keyword requests,
   * the cache helper and the CacheStore provider with a single PraisePresenter.
   */
  private final class FragmentSubcomponentImpl
      implements HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent {
    private Provider<FeedUseCase> feedUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private Provider<RangeRequest> rangeRequestProvider;

    private Provider<KeywordRequest> keywordRequestProvider;

    private MembersInjector<ResourceContentsCacheHelper> cacheHelperMembers;

    private Provider<ResourceContentsCacheHelper> cacheHelperProvider;

    private MembersInjector<HomeRecommendPresenter> presenterMembers;

    private Provider<HomeRecommendPresenter> presenterProvider;

    private MembersInjector<HomeRecommendFragment> fragmentMembers;

    private FragmentSubcomponentImpl(FragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentSubcomponentBuilder builder) {
      this.feedUseCaseProvider =
          FeedUseCaseFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.commentDataSource,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      // This PraisePresenter is held only by this HomeRecommend subcomponent. The tag-content and
      // user-note subcomponents each wrap their own factory, so the presenter is never shared
      // across fragments.
      this.praisePresenterProvider =
          DoubleCheck.provider(
              PraisePresenter_Factory.create(MembersInjectors.noOp(), this.feedUseCaseProvider));
      this.rangeRequestProvider =
          RangeRequestFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.categoryStore,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      this.keywordRequestProvider =
          KeywordRequestFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.categoryStore,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      // The cache helper takes a ResourceContentEntityDataMapper factory, which has no
      // dependencies. The tag-content subcomponent hands the same factory type straight to
      // TagContentPresenter.
      this.cacheHelperMembers =
          ResourceContentsCacheHelper_MembersInjector.create(
              ResourceContentEntityDataMapper_Factory.create());
      this.cacheHelperProvider = ResourceContentsCacheHelper_Factory.create(cacheHelperMembers);
      // This is the only subcomponent here that passes on the CacheStore provider held in
      // appRepository.
      this.presenterMembers =
          HomeRecommendPresenter_MembersInjector.create(
              praisePresenterProvider,
              rangeRequestProvider,
              keywordRequestProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.appRepository,
              cacheHelperProvider);
      this.presenterProvider = HomeRecommendPresenterFactory.create(presenterMembers);
      this.fragmentMembers =
          HomeRecommendFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.analytics,
              com.netease.meixue.di.component.AppComponentImpl.this.activityInjectorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.analyticsTracker,
              com.netease.meixue.di.component.AppComponentImpl.this.deviceInfo,
              presenterProvider);
    }

    @Override
    public void inject(HomeRecommendFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  private final class FragmentSubcomponentBuilder
      extends HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder {
    private HomeRecommendFragment fragment;

    @Override
    public HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent build() {
      // build() refuses to create the subcomponent until a HomeRecommendFragment has been seeded.
      // The subcomponent's initialize reads nothing else from this builder.
      if (fragment == null) {
        throw new IllegalStateException(
            HomeRecommendFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .FragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeRecommendFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one UserNoteFragment. Its list presenter draws on product-search and tag
   * fetches plus a single PraisePresenter.
   */
  private final class UserNoteFragmentSubcomponentImpl
      implements UserNoteFragmentModule.UserNoteFragmentSubcomponent {
    private Provider<ProductSearchFetch> productSearchFetchProvider;

    private Provider<TagFetch> tagFetchProvider;

    private Provider<FeedUseCase> feedUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private MembersInjector<NoteListPresenter2> presenterMembers;

    private Provider<NoteListPresenter2> presenterProvider;

    private MembersInjector<UserNoteFragment> fragmentMembers;

    private UserNoteFragmentSubcomponentImpl(UserNoteFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final UserNoteFragmentSubcomponentBuilder builder) {
      // Both fetches read the ContentRepository provider (contentProvider), while the FeedUseCase
      // below reads the CommentRepository provider.
      this.productSearchFetchProvider =
          ProductSearchFetchFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.contentProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      this.tagFetchProvider =
          TagFetchFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.contentProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      this.feedUseCaseProvider =
          FeedUseCaseFactory.create(
              MembersInjectors.noOp(),
              com.netease.meixue.di.component.AppComponentImpl.this.commentDataSource,
              com.netease.meixue.di.component.AppComponentImpl.this.apiService,
              com.netease.meixue.di.component.AppComponentImpl.this.apiCache);
      // This is a separate single PraisePresenter for each user-note subcomponent, built on this
      // subcomponent's own FeedUseCase provider.
      this.praisePresenterProvider =
          DoubleCheck.provider(
              PraisePresenter_Factory.create(MembersInjectors.noOp(), this.feedUseCaseProvider));
      // NoteListPresenter2 receives the two fetches, the single PraisePresenter and the RxBus
      // provider held in deviceInfo.
      this.presenterMembers =
          NoteListPresenterMembersInjector.create(
              productSearchFetchProvider,
              tagFetchProvider,
              praisePresenterProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.deviceInfo);
      this.presenterProvider = NoteListPresenterFactory2.create(presenterMembers);
      this.fragmentMembers =
          UserNoteFragmentMembersInjector.create(
              com.netease.meixue.di.component.AppComponentImpl.this.analytics,
              com.netease.meixue.di.component.AppComponentImpl.this.activityInjectorProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.analyticsTracker,
              presenterProvider,
              com.netease.meixue.di.component.AppComponentImpl.this.deviceInfo);
    }

    @Override
    public void inject(UserNoteFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  private final class UserNoteFragmentSubcomponentBuilder
      extends UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder {
    private UserNoteFragment userNoteFragment;

    @Override
    public UserNoteFragmentModule.UserNoteFragmentSubcomponent build() {
      if (userNoteFragment == null) {
        throw new IllegalStateException(
            UserNoteFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .UserNoteFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserNoteFragment instance) {
      this.userNoteFragment = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for one ReceivedCommentFragment. It is the only subcomponent here that takes
   * modules from its builder, and it holds three providers scoped to its own lifetime.
   */
  private final class ReceivedCommentFragmentSubcomponentImpl
      implements ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent {
    private MembersInjector<ReceivedCommentAdapter> adapterMembers;

    private Provider<ReceivedCommentAdapter> adapterProvider;

    private Provider<CountedKeyUseCase> countedKeyUseCaseProvider;

    private Provider<PostCommentDataUseCase> postCommentDataUseCaseProvider;

    private Provider<ItemRequest> itemRequestProvider;

    private MembersInjector<ImageUploadPresenter3> uploadPresenterMembers;

    private Provider<ListFetch> listFetchProvider;

    private Provider<ImageUploadPresenter3> uploadPresenterProvider;

    private MembersInjector<CommentPresenter2> commentPresenterMembers;

    private Provider<CommentPresenter2> commentPresenterProvider;

    private MembersInjector<ReceivedCommentFragment> fragmentMembers;

    private ReceivedCommentFragmentSubcomponentImpl(
        ReceivedCommentFragmentSubcomponentBuilder builder) {
      // The assert is checked only when assertions are enabled. Without them, a null builder fails
      // with a NullPointerException at the first builder.dataModule read in initialize.
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedCommentFragmentSubcomponentBuilder builder) {
      // The adapter's members injector receives the enclosing component's AccountManager provider,
      // which is held in the field named analytics.
      this.adapterMembers =
          ProviderFieldInjector.create(AppComponentImpl.this.analytics);
      this.adapterProvider = ReceivedCommentAdapterFactory.create(adapterMembers);
      // This factory takes the TaskExecutor and SchedulerProvider providers first and the
      // repository last, the reverse of FeedUseCaseFactory's repository-first order. Follow each
      // factory's own parameter list.
      this.countedKeyUseCaseProvider =
          CountedKeyUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.commentDataSource);
      // DoubleCheck makes this subcomponent create one PostCommentDataUseCase and return that same
      // instance on every later get(), so every ImageUploadPresenter3 built here shares it.
      // Without the wrapper, each injection would get a new use case. builder.dataModule is never
      // null here because build() supplies a default.
      this.postCommentDataUseCaseProvider =
          DoubleCheck.provider(
              ProvidePostCommentFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.questionsDataSource,
                  AppComponentImpl.this.apiService,
                  AppComponentImpl.this.apiCache));
      // ItemRequest follows the same one-instance-per-subcomponent rule. It comes from the same
      // dataModule as the post-comment use case.
      this.itemRequestProvider =
          DoubleCheck.provider(
              ProvideItemRequestFactory.create(
                  builder.dataModule,
                  AppComponentImpl.this.questionsDataSource,
                  AppComponentImpl.this.apiService,
                  AppComponentImpl.this.apiCache));
      this.uploadPresenterMembers =
          PresenterMembersInjector2.create(
              this.postCommentDataUseCaseProvider, this.itemRequestProvider);
      // ListFetch is also held once per subcomponent. It is built from builder.imgModule, not from
      // dataModule.
      this.listFetchProvider =
          DoubleCheck.provider(
              ServiceFactory.create(
                  builder.imgModule,
                  AppComponentImpl.this.favoriteDataSource,
                  AppComponentImpl.this.apiService,
                  AppComponentImpl.this.apiCache));
      // ImageUploadPresenter3 gets the Context provider and the shared ListFetch through its
      // factory. The post-comment and item-request providers reach it through
      // uploadPresenterMembers, so that injector must be assigned first.
      this.uploadPresenterProvider =
          ImageUploadPresenterFactory2.create(
              uploadPresenterMembers,
              AppComponentImpl.this.contextProvider,
              this.listFetchProvider);
      // CommentPresenter2 depends on the upload presenter, so uploadPresenterProvider must be set
      // before this line. That provider is unscoped, unlike the three DoubleCheck providers above
      // it.
      this.commentPresenterMembers =
          CommentPresenterMembersInjector2.create(
              countedKeyUseCaseProvider, uploadPresenterProvider);
      this.commentPresenterProvider = CommentPresenterFactory2.create(commentPresenterMembers);
      this.fragmentMembers =
          ReceivedCommentFragmentMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              adapterProvider,
              commentPresenterProvider);
    }

    @Override
    public void inject(ReceivedCommentFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  /**
   * Besides the fragment, this builder carries the two modules read by initialize. A module left
   * unset gets a new instance in build().
   */
  private final class ReceivedCommentFragmentSubcomponentBuilder
      extends ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder {
    private DataModule2 dataModule;

    private ImgRepositoryModule imgModule;

    private ReceivedCommentFragment receivedCommentFragment;

    @Override
    public ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent build() {
      // A module the caller did not supply defaults to a new instance. initialize dereferences
      // builder.dataModule and builder.imgModule when creating the scoped providers, so both must
      // be non-null before the subcomponent is constructed. Both defaults are created before the
      // fragment check, so they are also made on a build() that then throws.
      if (dataModule == null) {
        this.dataModule = new DataModule2();
      }
      if (imgModule == null) {
        this.imgModule = new ImgRepositoryModule();
      }
      // The fragment check comes after the module defaults, so a missing fragment still throws
      // even though both modules are set.
      if (receivedCommentFragment == null) {
        throw new IllegalStateException(
            ReceivedCommentFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .ReceivedCommentFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReceivedCommentFragment instance) {
      this.receivedCommentFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class ReceivedNotificationFragmentSubcomponentImpl
      implements ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent {
    private Provider<CountedStringQueryUseCase> countedStringQueryUseCaseProvider;

    private MembersInjector<SystemNoticePresenter> presenterMembers;

    private Provider<SystemNoticePresenter> presenterProvider;

    private Provider<NotificationListAdapter> adapterProvider;

    private MembersInjector<ReceivedNotificationFragment> fragmentMembers;

    private ReceivedNotificationFragmentSubcomponentImpl(
        ReceivedNotificationFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedNotificationFragmentSubcomponentBuilder builder) {
      // The TaskExecutor and SchedulerProvider providers come before the repository provider, the
      // same order as the other counted use cases in this component.
      this.countedStringQueryUseCaseProvider =
          CountedStringQueryUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.questionsDataSource);
      this.presenterMembers =
          SystemNoticePresenterMembersInjector.create(countedStringQueryUseCaseProvider);
      this.presenterProvider = SystemNoticePresenterFactory.create(presenterMembers);
      // The notification adapter has no injected members, so its factory gets noOp(). The provider
      // is unscoped, so each get() builds a new adapter.
      this.adapterProvider =
          NotificationListAdapterFactory.create(MembersInjectors.noOp());
      this.fragmentMembers =
          ReceivedNotificationFragmentMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              presenterProvider,
              adapterProvider);
    }

    @Override
    public void inject(ReceivedNotificationFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  private final class ReceivedNotificationFragmentSubcomponentBuilder
      extends ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder {
    private ReceivedNotificationFragment receivedNotificationFragment;

    @Override
    public ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent build() {
      if (receivedNotificationFragment == null) {
        throw new IllegalStateException(
            ReceivedNotificationFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .ReceivedNotificationFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReceivedNotificationFragment instance) {
      this.receivedNotificationFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class ReceivedMentionFragmentSubcomponentImpl
      implements ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent {
    private Provider<StringCountUseCase> stringCountUseCaseProvider;

    private MembersInjector<MentionPresenter> presenterMembers;

    private Provider<MentionPresenter> presenterProvider;

    private Provider<MentionListAdapter> adapterProvider;

    private MembersInjector<ReceivedMentionFragment> fragmentMembers;

    private ReceivedMentionFragmentSubcomponentImpl(
        ReceivedMentionFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedMentionFragmentSubcomponentBuilder builder) {
      this.stringCountUseCaseProvider =
          StringCountUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.questionsDataSource);
      this.presenterMembers =
          MentionPresenterMembersInjector.create(stringCountUseCaseProvider);
      this.presenterProvider = MentionPresenterFactory.create(presenterMembers);
      // Like the notification adapter, MentionListAdapter has no injected members and a new one is
      // built on each get().
      this.adapterProvider =
          MentionListAdapterFactory.create(MembersInjectors.noOp());
      this.fragmentMembers =
          ReceivedMentionFragmentMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              presenterProvider,
              adapterProvider);
    }

    @Override
    public void inject(ReceivedMentionFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  private final class ReceivedMentionFragmentSubcomponentBuilder
      extends ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder {
    private ReceivedMentionFragment receivedMentionFragment;

    @Override
    public ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent build() {
      if (receivedMentionFragment == null) {
        throw new IllegalStateException(
            ReceivedMentionFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .ReceivedMentionFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReceivedMentionFragment instance) {
      this.receivedMentionFragment = Preconditions.checkNotNull(instance);
    }
  }

  private final class ReceivedSystemMessageFragmentSubcomponentImpl
      implements ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent {
    private Provider<CountedStringUseCase> countedStringUseCaseProvider;

    private MembersInjector<SystemMessagePresenter> presenterMembers;

    private Provider<SystemMessagePresenter> presenterProvider;

    private Provider<MyMessagesAdapter> adapterProvider;

    private MembersInjector<ReceivedSystemMessageFragment> fragmentMembers;

    private ReceivedSystemMessageFragmentSubcomponentImpl(
        ReceivedSystemMessageFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ReceivedSystemMessageFragmentSubcomponentBuilder builder) {
      this.countedStringUseCaseProvider =
          CountedStringUseCaseFactory.create(
              MembersInjectors.noOp(),
              AppComponentImpl.this.apiService,
              AppComponentImpl.this.apiCache,
              AppComponentImpl.this.questionsDataSource);
      this.presenterMembers =
          SystemMessagePresenterMembersInjector.create(countedStringUseCaseProvider);
      this.presenterProvider = SystemMessagePresenterFactory.create(presenterMembers);
      this.adapterProvider =
          MyMessagesAdapterFactory.create(MembersInjectors.noOp());
      this.fragmentMembers =
          ReceivedSystemMessageFragmentMembersInjector.create(
              AppComponentImpl.this.analytics,
              AppComponentImpl.this.activityInjectorProvider,
              AppComponentImpl.this.analyticsTracker,
              presenterProvider,
              adapterProvider);
    }

    @Override
    public void inject(ReceivedSystemMessageFragment arg0) {
      fragmentMembers.injectMembers(arg0);
    }
  }

  private final class ReceivedSystemMessageFragmentSubcomponentBuilder
      extends ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent
          .Builder {
    private ReceivedSystemMessageFragment receivedSystemMessageFragment;

    @Override
    public ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent build() {
      if (receivedSystemMessageFragment == null) {
        throw new IllegalStateException(
            ReceivedSystemMessageFragment.class.getCanonicalName() + " must be set");
      }
      return new com.netease.meixue.di.component.AppComponentImpl
          .ReceivedSystemMessageFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReceivedSystemMessageFragment instance) {
      this.receivedSystemMessageFragment = Preconditions.checkNotNull(instance);
    }
  }
}
