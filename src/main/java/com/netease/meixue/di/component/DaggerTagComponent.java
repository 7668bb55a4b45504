/*
 * Builds the object graph for the tag screens on top of an AppComponent, then fills the fields of
 * the tag activity, its fragments and the video controller. A Builder collects the required
 * AppComponent and an optional ProfileModule, and build() passes both to the private constructor.
 * Its initialize step wraps each AppComponent accessor in a Provider adapter and chains those
 * through factories into presenter providers and member injectors. Each inject method hands its
 * target to one prepared MembersInjector, which reads from those providers at that moment. Within
 * this class only the PraisePresenter provider is wrapped for caching; the AppComponent accessors
 * are called again on every get().
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.query.ExtendedPageRequest;
import com.netease.meixue.data.query.ExtendedPageRequestFactory;
import com.netease.meixue.data.query.ProductSearchRequest;
import com.netease.meixue.data.query.ProductSearchRequestFactory;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.di.data.FollowRepositoryFactory;
import com.netease.meixue.di.data.NotificationRepositoryFactory;
import com.netease.meixue.di.data.ProfileModule;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.TagDataManager;
import com.netease.meixue.presenter.TagDataManagerFactory;
import com.netease.meixue.presenter.TagDataManagerMembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.tag.adapter.VideoController;
import com.netease.meixue.tag.adapter.VideoController_MembersInjector;
import com.netease.meixue.tag.collect.TagCollectFragment;
import com.netease.meixue.tag.collect.TagCollectFragment_MembersInjector;
import com.netease.meixue.tag.collect.TagCollectPresenter;
import com.netease.meixue.tag.collect.TagCollectPresenter_Factory;
import com.netease.meixue.tag.collect.TagCollectPresenter_MembersInjector;
import com.netease.meixue.tag.normal.TagFollowFragment;
import com.netease.meixue.tag.normal.TagFollowFragmentMembersInjector;
import com.netease.meixue.tag.normal.subpage.NoteFragment;
import com.netease.meixue.tag.normal.subpage.NoteFragmentInjector;
import com.netease.meixue.tag.normal.subpage.ProductListFragment;
import com.netease.meixue.tag.normal.subpage.ProductListFragmentInjector;
import com.netease.meixue.tag.normal.subpage.RepoFragment;
import com.netease.meixue.tag.normal.subpage.RepoFragmentInjector;
import com.netease.meixue.tag.normal.subpage.TagListFragment;
import com.netease.meixue.tag.normal.subpage.TagListFragmentInjector;
import com.netease.meixue.tag.normal.subpage.TagNotePresenter;
import com.netease.meixue.tag.normal.subpage.TagNotePresenterFactory;
import com.netease.meixue.tag.normal.subpage.TagNotePresenterInjector;
import com.netease.meixue.tag.normal.subpage.TagProductPresenter;
import com.netease.meixue.tag.normal.subpage.TagProductPresenterFactory;
import com.netease.meixue.tag.normal.subpage.TagProductPresenterInjector;
import com.netease.meixue.tag.normal.subpage.TagRepoPresenter;
import com.netease.meixue.tag.normal.subpage.TagRepoPresenterFactory;
import com.netease.meixue.tag.normal.subpage.TagRepoPresenterInjector;
import com.netease.meixue.tag.normal.subpage.TagVideoListFragment;
import com.netease.meixue.tag.normal.subpage.TagVideoListFragmentInjector;
import com.netease.meixue.tag.normal.subpage.TagVideoListPresenter;
import com.netease.meixue.tag.normal.subpage.TagVideoListPresenterFactory;
import com.netease.meixue.tag.normal.subpage.TagVideoListPresenterMembersInjector;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.activity.TagActivityInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one Provider or MembersInjector field per dependency; several field names differ from
 * their declared types (tagRepository holds SimpleQueryRequest, utilsProvider holds
 * LoginInterceptor), so trace dependencies by the type, not the name.
 */
public final class DaggerTagComponent implements TagComponent {
  /**
   * Backed by AppComponent.activityNavigator(); every injector built in initialize that takes an
   * ActivityNavigator receives this one provider, the VideoController injector included.
   */
  private Provider<ActivityNavigator> hostProvider;

  /**
   * Backed by AppComponent.accountManager(); feeds the activity, every fragment injector and the
   * TagDataManager injector.
   */
  private Provider<AccountManager> appProvider;

  /**
   * Backed by AppComponent.loginInterceptor() despite its name; passed alongside hostProvider and
   * appProvider to each screen injector.
   */
  private Provider<LoginInterceptor> utilsProvider;

  /**
   * TaskExecutor adapter; every request and use-case factory in initialize receives it as an
   * input.
   */
  private Provider<TaskExecutor> collectDataProvider;

  /**
   * SchedulerProvider adapter; every request and use-case factory in initialize receives it,
   * always right after collectDataProvider.
   */
  private Provider<SchedulerProvider> followDataProvider;

  /**
   * TagService adapter, consumed by the two ProfileModule factories and by the product-search and
   * extended-page request factories.
   */
  private Provider<TagService> tagDataProvider;

  /**
   * SimpleQueryRequest built through ProfileModule; only the TagActivity injector consumes it.
   */
  private Provider<SimpleQueryRequest> tagRepository;

  private Provider<ShareManager> socialProvider;

  private MembersInjector<TagActivity> tagActivityInjector;

  private MembersInjector<TagListFragment> tagSubpageInjector;

  private Provider<UserService> themeProvider;

  /**
   * PagedCursorRequest built from TaskExecutor, SchedulerProvider and UserService; shared by the
   * TagDataManager and TagCollectPresenter injectors.
   */
  private Provider<PagedCursorRequest> tagCollectRepo;

  /**
   * IntStringRequest built from the same three inputs as tagCollectRepo and handed to the same two
   * injectors.
   */
  private Provider<IntStringRequest> tagCollectInjector;

  private Provider<CommentService> commentServiceProvider;

  /**
   * FeedUseCase built from CommentService, TaskExecutor and SchedulerProvider; its only consumer
   * is the PraisePresenter factory.
   */
  private Provider<FeedUseCase> noteProvider;

  /**
   * Cached PraisePresenter provider, so the TagDataManager, TagCollectPresenter and NoteFragment
   * injectors all see one instance per component.
   */
  private Provider<PraisePresenter> noteApiProvider;

  /**
   * ProductSearchRequest from TagService, TaskExecutor and SchedulerProvider; used by both the
   * TagDataManager and TagProductPresenter injectors.
   */
  private Provider<ProductSearchRequest> productRepository;

  private MembersInjector<TagDataManager> tagPresenterInjector;

  /**
   * Supplies TagDataManager to the TagFollowFragment injector; its factory receives
   * tagPresenterInjector.
   */
  private Provider<TagDataManager> tagPresenterProvider;

  private Provider<RxBus> rxBusProvider;

  private MembersInjector<TagFollowFragment> followInjector;

  /**
   * ExtendedPageRequest whose only consumer is the TagCollectPresenter injector.
   */
  private Provider<ExtendedPageRequest> followRepository;

  private MembersInjector<TagCollectPresenter> collectInjector;

  private Provider<TagCollectPresenter> collectProvider;

  private MembersInjector<TagCollectFragment> collectFragmentInjector;

  private MembersInjector<VideoController> tagAdapterInjector;

  /**
   * TagContentRequest built through ProfileModule; shared by the repo, note and video-list
   * presenter injectors.
   */
  private Provider<TagContentRequest> tagProvider;

  private MembersInjector<TagRepoPresenter> subpageInjector;

  private Provider<TagRepoPresenter> subpageProvider;

  private MembersInjector<RepoFragment> repoInjector;

  private MembersInjector<TagNotePresenter> subpageDataInjector;

  private Provider<TagNotePresenter> subpageDataProvider;

  private MembersInjector<NoteFragment> noteInjector;

  private MembersInjector<TagProductPresenter> productInjector;

  private Provider<TagProductPresenter> productProvider;

  private MembersInjector<ProductListFragment> productListInjector;

  private MembersInjector<TagVideoListPresenter> videoInjector;

  private Provider<TagVideoListPresenter> videoProvider;

  private MembersInjector<TagVideoListFragment> videoListInjector;

  /**
   * The assert only runs with assertions enabled; initialize runs exactly once here, so every
   * field is assigned before any inject method can be reached.
   */
  private DaggerTagComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to obtain a Builder, since its constructor is private.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Order matters: each line reads only fields assigned above it, and a factory keeps the Provider
   * reference it is given, so moving a line above the assignment of one of its inputs would pass
   * null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.hostProvider = new com_netease_meixue_di_app_component_AppComponent_HostProvider(builder.component);
    this.appProvider = new com_netease_meixue_di_app_component_AppComponent_AppProvider(builder.component);
    this.utilsProvider = new com_netease_meixue_di_app_component_AppComponent_LoginInterceptorProvider(builder.component);
    this.collectDataProvider = new com_netease_meixue_di_app_component_AppComponent_CollectDataProvider(builder.component);
    this.followDataProvider = new com_netease_meixue_di_app_component_AppComponent_FollowDataProvider(builder.component);
    this.tagDataProvider = new com_netease_meixue_di_app_component_AppComponent_TagDataProvider(builder.component);
    // builder.module is never null here because build() substitutes a default ProfileModule.
    this.tagRepository = NotificationRepositoryFactory.create(builder.module, collectDataProvider, followDataProvider, tagDataProvider);
    this.socialProvider = new com_netease_meixue_di_app_component_AppComponent_SocialProvider(builder.component);
    this.tagActivityInjector = TagActivityInjector.create(hostProvider, appProvider, utilsProvider, tagRepository, socialProvider);
    this.tagSubpageInjector = TagListFragmentInjector.create(appProvider, hostProvider, utilsProvider);
    this.themeProvider = new com_netease_meixue_di_app_component_AppComponent_ThemeProvider(builder.component);
    // MembersInjectors.noOp() means objects made by this factory get no further member injection
    // after construction; the same holds for every factory below given noOp().
    this.tagCollectRepo = PagedCursorRequestFactory.create(MembersInjectors.noOp(), collectDataProvider, followDataProvider, themeProvider);
    this.tagCollectInjector = IntStringRequestFactory.create(MembersInjectors.noOp(), collectDataProvider, followDataProvider, themeProvider);
    this.commentServiceProvider = new com_netease_meixue_di_app_component_AppComponent_CommentServiceProvider(builder.component);
    this.noteProvider = FeedUseCaseFactory.create(MembersInjectors.noOp(), commentServiceProvider, collectDataProvider, followDataProvider);
    // DoubleCheck builds the PraisePresenter from noteProvider on the first get() and returns that
    // same instance on every later call, with locking so concurrent first calls still create only
    // one.
    this.noteApiProvider = dagger.internal.DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), noteProvider));
    this.productRepository = ProductSearchRequestFactory.create(MembersInjectors.noOp(), tagDataProvider, collectDataProvider, followDataProvider);
    // The TagDataManager injector gathers seven providers; it must be assigned before the next
    // line hands it to TagDataManagerFactory.
    this.tagPresenterInjector = TagDataManagerMembersInjector.create(tagCollectRepo, tagCollectInjector, appProvider, hostProvider, noteApiProvider, productRepository, utilsProvider);
    this.tagPresenterProvider = TagDataManagerFactory.create(tagPresenterInjector);
    // Uses the adapter class named UtilsProvider, which actually serves AppComponent.rxBus().
    this.rxBusProvider = new com_netease_meixue_di_app_component_AppComponent_UtilsProvider(builder.component);
    this.followInjector = TagFollowFragmentMembersInjector.create(appProvider, hostProvider, utilsProvider, tagPresenterProvider, rxBusProvider);
    this.followRepository = ExtendedPageRequestFactory.create(MembersInjectors.noOp(), collectDataProvider, followDataProvider, tagDataProvider);
    // TagCollectPresenter reuses the request providers built for TagDataManager plus the cached
    // PraisePresenter, so both presenters share that instance.
    this.collectInjector = TagCollectPresenter_MembersInjector.create(followRepository, tagCollectRepo, tagCollectInjector, noteApiProvider);
    this.collectProvider = TagCollectPresenter_Factory.create(collectInjector);
    this.collectFragmentInjector = TagCollectFragment_MembersInjector.create(appProvider, hostProvider, utilsProvider, collectProvider, socialProvider);
    this.tagAdapterInjector = VideoController_MembersInjector.create(hostProvider);
    // Second ProfileModule factory, with the same three service inputs as the SimpleQueryRequest
    // factory but producing a TagContentRequest.
    this.tagProvider = FollowRepositoryFactory.create(builder.module, collectDataProvider, followDataProvider, tagDataProvider);
    // The repo, note and video-list presenters below follow one pattern: an injector over
    // tagProvider, then a factory over that injector, then the fragment injector over the factory.
    this.subpageInjector = TagRepoPresenterInjector.create(tagProvider);
    this.subpageProvider = TagRepoPresenterFactory.create(subpageInjector);
    this.repoInjector = RepoFragmentInjector.create(appProvider, hostProvider, utilsProvider, subpageProvider);
    this.subpageDataInjector = TagNotePresenterInjector.create(tagProvider);
    this.subpageDataProvider = TagNotePresenterFactory.create(subpageDataInjector);
    this.noteInjector = NoteFragmentInjector.create(appProvider, hostProvider, utilsProvider, subpageDataProvider, noteApiProvider);
    // The product presenter follows the same pattern but injects productRepository instead of
    // tagProvider.
    this.productInjector = TagProductPresenterInjector.create(productRepository);
    this.productProvider = TagProductPresenterFactory.create(productInjector);
    this.productListInjector = ProductListFragmentInjector.create(appProvider, hostProvider, utilsProvider, productProvider);
    this.videoInjector = TagVideoListPresenterMembersInjector.create(tagProvider);
    this.videoProvider = TagVideoListPresenterFactory.create(videoInjector);
    this.videoListInjector = TagVideoListFragmentInjector.create(appProvider, hostProvider, utilsProvider, videoProvider);
  }

  @Override
  public void inject(TagActivity activity) {
    // Fills the activity's fields from five providers; AppComponent-backed values are fetched at
    // this call, not when the component was built.
    tagActivityInjector.injectMembers(activity);
  }

  @Override
  public void inject(TagFollowFragment tagFollowFragment) {
    // The TagFollowFragment also receives a TagDataManager and the RxBus from rxBus().
    followInjector.injectMembers(tagFollowFragment);
  }

  @Override
  public void inject(TagCollectFragment tagCollectFragment) {
    // The TagCollectFragment gets a TagCollectPresenter plus the ShareManager adapter.
    collectFragmentInjector.injectMembers(tagCollectFragment);
  }

  @Override
  public void inject(VideoController tagAdapter) {
    // VideoController needs only the ActivityNavigator provider.
    tagAdapterInjector.injectMembers(tagAdapter);
  }

  @Override
  public void inject(RepoFragment fragment) {
    // RepoFragment receives a TagRepoPresenter backed by tagProvider.
    repoInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NoteFragment fragment) {
    // NoteFragment gets both a TagNotePresenter and the cached PraisePresenter.
    noteInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ProductListFragment fragment) {
    // ProductListFragment receives a TagProductPresenter backed by productRepository.
    productListInjector.injectMembers(fragment);
  }

  @Override
  public void inject(TagVideoListFragment fragment) {
    // TagVideoListFragment receives a TagVideoListPresenter backed by tagProvider.
    videoListInjector.injectMembers(fragment);
  }

  /**
   * Collects the inputs for one component; only the AppComponent is mandatory.
   */
  public static final class Builder {
    private ProfileModule module;

    private AppComponent component;

    private Builder() {
    }

    /**
     * A missing ProfileModule is replaced with a new default one, while a missing AppComponent
     * fails with IllegalStateException naming AppComponent's canonical class name followed by
     * "must be set".
     */
    public TagComponent build() {
      if (module == null) {
        this.module = new ProfileModule();
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTagComponent(this);
    }

    /**
     * Passing null throws NullPointerException at once rather than at build(); omitting the call
     * leaves build() to supply a default.
     */
    public Builder profileModule(ProfileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Shares its name with the component's private initialize but only stores the AppComponent; it
     * must be called before build(), and a null argument throws NullPointerException.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Calls AppComponent.activityNavigator() on each get() without caching; a null return throws
   * NullPointerException with the message below, so no injected field is ever set to null through
   * this path.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_HostProvider implements Provider<ActivityNavigator> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_HostProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityNavigator get() {
      return Preconditions.checkNotNull(component.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.accountManager() and rejects null in the same way on each get().
   */
  private static class com_netease_meixue_di_app_component_AppComponent_AppProvider implements Provider<AccountManager> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_AppProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.loginInterceptor(); it backs the field named utilsProvider.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_LoginInterceptorProvider implements Provider<LoginInterceptor> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_LoginInterceptorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public LoginInterceptor get() {
      return Preconditions.checkNotNull(component.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.taskExecutor(); it backs the field named collectDataProvider.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_CollectDataProvider implements Provider<TaskExecutor> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_CollectDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(component.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.schedulerProvider(); it backs the field named followDataProvider.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_FollowDataProvider implements Provider<SchedulerProvider> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_FollowDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(component.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.tagService(), feeding the TagService inputs of four request factories.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_TagDataProvider implements Provider<TagService> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_TagDataProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TagService get() {
      return Preconditions.checkNotNull(component.tagService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.socialShareManager(); consumed by the TagActivity and TagCollectFragment
   * injectors.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_SocialProvider implements Provider<ShareManager> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_SocialProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ShareManager get() {
      return Preconditions.checkNotNull(component.socialShareManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.userService(); it backs themeProvider, which feeds the paged-cursor and
   * int-string request factories.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_ThemeProvider implements Provider<UserService> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_ThemeProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(component.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts AppComponent.commentService(); its only consumer is the FeedUseCase factory.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_CommentServiceProvider implements Provider<CommentService> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_CommentServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public CommentService get() {
      return Preconditions.checkNotNull(component.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Despite the name, adapts AppComponent.rxBus(); it backs rxBusProvider, which only the
   * TagFollowFragment injector uses.
   */
  private static class com_netease_meixue_di_app_component_AppComponent_UtilsProvider implements Provider<RxBus> {
    private final AppComponent component;

    com_netease_meixue_di_app_component_AppComponent_UtilsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxBus get() {
      return Preconditions.checkNotNull(component.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
