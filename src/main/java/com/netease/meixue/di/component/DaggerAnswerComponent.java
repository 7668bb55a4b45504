/*
 * Builds the object graph for the question and answer screens and fills the fields of three UI
 * classes: QuestionDetailFragment, EditAnswerActivity and AllQuestionsFragment. A builder collects
 * an AppComponent and two modules, and the private constructor runs initialize once to store a
 * chain of providers in this instance's fields, in dependency order. Services, executors and
 * preferences come from the parent AppComponent through small adapter providers. Use cases,
 * mappers and presenters are built from factories on top of those, and each inject method hands
 * its target to one prebuilt MembersInjector. Providers wrapped in DoubleCheck keep one instance
 * per component, so separately built components never share those objects.
 */
package com.netease.meixue.di.component;

import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.paging.ListFetch;
import com.netease.meixue.data.usecase.AnswerUseCase;
import com.netease.meixue.data.usecase.AnswerUseCaseFactory;
import com.netease.meixue.data.usecase.AnswerUseCaseMembersInjector;
import com.netease.meixue.data.usecase.TextIntUseCase;
import com.netease.meixue.data.usecase.TextPairIntsUseCase;
import com.netease.meixue.data.usecase.TextTripleQueryUseCase;
import com.netease.meixue.data.usecase.TextTripleUseCase;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.IntStringRequestFactory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.request.PagedCursorRequestFactory;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.g.share.ShareResultRequestFactory;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.di.data.ApiModule;
import com.netease.meixue.di.data.CommentFactory;
import com.netease.meixue.di.data.ImageFactory;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.ReviewFactory;
import com.netease.meixue.di.data.ServiceFactory;
import com.netease.meixue.di.data.ShopFactory;
import com.netease.meixue.epoxy.controllers.NoteMediaController;
import com.netease.meixue.epoxy.controllers.NoteMediaControllerFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.mapper.BrandSummaryMapperFactory;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.mapper.ImageTagMapperFactory;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.mapper.MediaMapperFactory;
import com.netease.meixue.mapper.MediaMapperMembersInjector;
import com.netease.meixue.mapper.ProductMapper;
import com.netease.meixue.mapper.ProductMapperFactory;
import com.netease.meixue.mapper.SkuNoteMapper_Factory;
import com.netease.meixue.presenter.AnswerMembersInjector;
import com.netease.meixue.presenter.AnswerPresenter;
import com.netease.meixue.presenter.AnswerPresenterFactory;
import com.netease.meixue.presenter.PresenterFactory3;
import com.netease.meixue.presenter.PresenterMembersInjector;
import com.netease.meixue.presenter.QuestionDetailPresenter;
import com.netease.meixue.presenter.QuestionListPresenter;
import com.netease.meixue.presenter.QuestionListPresenterFactory;
import com.netease.meixue.presenter.UserProfileMembersInjector;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.EditAnswerActivity;
import com.netease.meixue.view.activity.EditAnswerActivityMembersInjector;
import com.netease.meixue.view.fragment.AllQuestionsFragment;
import com.netease.meixue.view.fragment.AllQuestionsFragmentMembersInjector;
import com.netease.meixue.view.fragment.QuestionDetailFragment;
import com.netease.meixue.view.fragment.QuestionDetailFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * QuestionComponent's only entry points are the three inject methods, and every field below is
 * assigned once in initialize and never reassigned.
 */
public final class DaggerAnswerComponent implements QuestionComponent {
  /**
   * The three MembersInjector fields are what the inject methods use; every other field exists
   * only to feed them.
   */
  private MembersInjector<QuestionDetailFragment> questionDetailInjector;

  private MembersInjector<EditAnswerActivity> editAnswerInjector;

  private MembersInjector<AllQuestionsFragment> allQuestionsInjector;

  /**
   * Field names and supplied types do not line up one to one: sessionProvider supplies an
   * ActivityNavigator, remoteProvider a TaskExecutor and repositoryProvider a SchedulerProvider,
   * so trace a dependency by its declared type.
   */
  private Provider<AccountManager> appProvider;

  private Provider<ActivityNavigator> sessionProvider;

  private Provider<LoginInterceptor> utilsProvider;

  private Provider<QaService> userStoreProvider;

  private Provider<TaskExecutor> remoteProvider;

  private Provider<SchedulerProvider> repositoryProvider;

  private Provider<TextTripleQueryUseCase> answerRepositoryProvider;

  private Provider<TextPairIntsUseCase> answerLocalProvider;

  private Provider<UserService> socialRepositoryProvider;

  private Provider<PagedCursorRequest> answerUseCaseProvider;

  private Provider<IntStringRequest> questionUseCaseProvider;

  private Provider<CommentService> questionRepositoryProvider;

  private Provider<FeedUseCase> commentRepositoryProvider;

  private Provider<PraisePresenter> likeProvider;

  private Provider<ShareManager> socialProvider;

  private Provider<ShareService> socialRemoteProvider;

  private Provider<ShareResultRequest> followRepositoryProvider;

  /**
   * Fills the members of QuestionDetailPresenter from seven providers; it is only reached through
   * answerPresenterProvider.
   */
  private MembersInjector<QuestionDetailPresenter> answerMembersInjector;

  /**
   * Cached, so every QuestionDetailFragment injected by this component shares one
   * QuestionDetailPresenter.
   */
  private Provider<QuestionDetailPresenter> answerPresenterProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<TextTripleUseCase> settingsProvider;

  private MembersInjector<AnswerUseCase> settingsMembersInjector;

  private Provider<AnswerUseCase> settingsProviderInstance;

  private MembersInjector<AnswerPresenter> presenterMembersInjector;

  private Provider<ImageService> commentDataProvider;

  private Provider<ListFetch> commentLocalProvider;

  /**
   * Not cached, unlike the QuestionDetailPresenter provider, so no single AnswerPresenter is kept
   * here.
   */
  private Provider<AnswerPresenter> commentPresenterProvider;

  private Provider<NoteMediaController> epoxyProvider;

  private Provider<ProductMapper> eventProviderAnswer;

  private Provider<ImageTagMapper> eventBusProvider;

  private MembersInjector<MediaMapper> activityMembersInjector;

  private Provider<MediaMapper> activityProvider;

  private Provider<TextIntUseCase> questionProvider;

  private MembersInjector<QuestionListPresenter> questionMembersInjector;

  private Provider<QuestionListPresenter> questionProviderInstance;

  /**
   * Only build() calls this, after it has filled in defaults and checked the AppComponent. The
   * assert runs only with assertions enabled; without it, a null builder fails in initialize at
   * the first read of builder.component.
   */
  private DaggerAnswerComponent(AnswerComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a new builder, and nothing is shared between builders or between the
   * components they create.
   */
  public static AnswerComponentBuilder builder() {
    return new AnswerComponentBuilder();
  }

  /**
   * Order matters because each factory call receives the current value of the fields it is given.
   * A field must be assigned before any later line passes it on. For example, moving the
   * remoteProvider assignment below the ImageFactory call would hand that factory null. The
   * adapter providers created from builder.component do not call the AppComponent here; they call
   * it on each get().
   */
  private void initialize(final AnswerComponentBuilder builder) {
    this.appProvider = new Provider_Component_App(builder.component);
    this.sessionProvider = new Provider_Component_UserStore(builder.component);
    this.utilsProvider = new Provider_Component_Utils(builder.component);
    this.userStoreProvider = new Provider_Component_QuestionApi(builder.component);
    this.remoteProvider = new Provider_Component_Remote(builder.component);
    this.repositoryProvider = new Provider_Component_Repository(builder.component);
    // DoubleCheck.provider keeps the first object returned and gives back that same object
    // afterwards, so at most one TextTripleQueryUseCase exists per component. ImageFactory,
    // CommentFactory, ReviewFactory and ShopFactory all get the same ApiModule, QaService,
    // TaskExecutor and SchedulerProvider providers.
    this.answerRepositoryProvider =
        DoubleCheck.provider(
            ImageFactory.create(
                builder.apiModule, userStoreProvider, remoteProvider, repositoryProvider));
    this.answerLocalProvider =
        DoubleCheck.provider(
            CommentFactory.create(
                builder.apiModule, userStoreProvider, remoteProvider, repositoryProvider));
    this.socialRepositoryProvider = new Provider_Component_CommentRepository(builder.component);
    // Not wrapped in DoubleCheck, so no caching is added here. MembersInjectors.noOp() means no
    // members are injected into the object after construction. This provider is also handed to the
    // AnswerPresenter injector below.
    this.answerUseCaseProvider =
        PagedCursorRequestFactory.create(
            MembersInjectors.noOp(), remoteProvider, repositoryProvider, socialRepositoryProvider);
    this.questionUseCaseProvider =
        IntStringRequestFactory.create(
            MembersInjectors.noOp(), remoteProvider, repositoryProvider, socialRepositoryProvider);
    // The CommentService adapter feeds only FeedUseCase, which in turn feeds only PraisePresenter.
    this.questionRepositoryProvider = new Provider_Component_QuestionRepository(builder.component);
    this.commentRepositoryProvider =
        FeedUseCaseFactory.create(
            MembersInjectors.noOp(), questionRepositoryProvider, remoteProvider, repositoryProvider);
    // Cached, so one PraisePresenter backs the QuestionDetailPresenter members for the whole
    // component.
    this.likeProvider =
        DoubleCheck.provider(
            PraisePresenter_Factory.create(MembersInjectors.noOp(), commentRepositoryProvider));
    this.socialProvider = new Provider_Component_Social(builder.component);
    this.socialRemoteProvider = new Provider_Component_SocialRepository(builder.component);
    // Built like the request providers above, but with ShareService from the AppComponent first in
    // the argument list.
    this.followRepositoryProvider =
        ShareResultRequestFactory.create(
            MembersInjectors.noOp(), socialRemoteProvider, remoteProvider, repositoryProvider);
    // Providers are matched by position to the parameters of PresenterMembersInjector.create, so
    // reordering them changes which provider fills which presenter member.
    this.answerMembersInjector =
        PresenterMembersInjector.create(
            answerRepositoryProvider,
            answerLocalProvider,
            answerUseCaseProvider,
            questionUseCaseProvider,
            likeProvider,
            socialProvider,
            followRepositoryProvider);
    this.answerPresenterProvider =
        DoubleCheck.provider(PresenterFactory3.create(answerMembersInjector));
    // QuestionDetailFragment gets the AccountManager, ActivityNavigator and LoginInterceptor
    // adapters plus the cached QuestionDetailPresenter.
    this.questionDetailInjector =
        QuestionDetailFragmentMembersInjector.create(
            appProvider, sessionProvider, utilsProvider, answerPresenterProvider);
    this.sharedPreferencesProvider = new Provider_Component_SharedPreferences(builder.component);
    // Cached TextTripleUseCase from the same ApiModule inputs; it feeds only the AnswerPresenter
    // injector.
    this.settingsProvider =
        DoubleCheck.provider(
            ReviewFactory.create(
                builder.apiModule, userStoreProvider, remoteProvider, repositoryProvider));
    // AnswerUseCase gets a QaService member injected after construction, while its factory
    // supplies the TaskExecutor and SchedulerProvider.
    this.settingsMembersInjector = AnswerUseCaseMembersInjector.create(userStoreProvider);
    this.settingsProviderInstance =
        AnswerUseCaseFactory.create(settingsMembersInjector, remoteProvider, repositoryProvider);
    this.presenterMembersInjector =
        AnswerMembersInjector.create(
            settingsProvider, settingsProviderInstance, answerUseCaseProvider);
    this.commentDataProvider = new Provider_Component_DataSource(builder.component);
    // The only place imgRepositoryModule is used; ServiceFactory combines it with ImageService,
    // the executor and the schedulers into one cached ListFetch.
    this.commentLocalProvider =
        DoubleCheck.provider(
            ServiceFactory.create(
                builder.imgRepositoryModule, commentDataProvider, remoteProvider, repositoryProvider));
    this.commentPresenterProvider =
        AnswerPresenterFactory.create(presenterMembersInjector, commentLocalProvider);
    // NoteMediaController needs no member injection, hence noOp().
    this.epoxyProvider = NoteMediaControllerFactory.create(MembersInjectors.noOp());
    // One ProductMapper provider, on top of a BrandSummaryMapper provider created inline, is
    // shared by the MediaMapper injector and the EditAnswerActivity injector.
    this.eventProviderAnswer =
        ProductMapperFactory.create(BrandSummaryMapperFactory.create());
    this.eventBusProvider = DoubleCheck.provider(ImageTagMapperFactory.create());
    this.activityMembersInjector =
        MediaMapperMembersInjector.create(eventBusProvider, eventProviderAnswer);
    // MediaMapper gets the cached ImageTagMapper and the ProductMapper provider through
    // activityMembersInjector.
    this.activityProvider = MediaMapperFactory.create(activityMembersInjector);
    // EditAnswerActivity receives nine providers by position. The SkuNoteMapper factory is created
    // inline and kept in no field.
    this.editAnswerInjector =
        EditAnswerActivityMembersInjector.create(
            sessionProvider,
            appProvider,
            utilsProvider,
            sharedPreferencesProvider,
            commentPresenterProvider,
            epoxyProvider,
            eventProviderAnswer,
            SkuNoteMapper_Factory.create(),
            activityProvider);
    // Cached TextIntUseCase whose only consumer is the QuestionListPresenter members injector.
    this.questionProvider =
        DoubleCheck.provider(
            ShopFactory.create(
                builder.apiModule, userStoreProvider, remoteProvider, repositoryProvider));
    this.questionMembersInjector = UserProfileMembersInjector.create(questionProvider);
    this.questionProviderInstance =
        QuestionListPresenterFactory.create(questionMembersInjector);
    // AllQuestionsFragment gets the same three AppComponent adapters as QuestionDetailFragment,
    // plus an uncached QuestionListPresenter provider.
    this.allQuestionsInjector =
        AllQuestionsFragmentMembersInjector.create(
            appProvider, sessionProvider, utilsProvider, questionProviderInstance);
  }

  @Override
  public void inject(QuestionDetailFragment fragment) {
    // Only fills fields on an existing fragment; it never creates one.
    questionDetailInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditAnswerActivity activity) {
    editAnswerInjector.injectMembers(activity);
  }

  @Override
  public void inject(AllQuestionsFragment fragment) {
    allQuestionsInjector.injectMembers(fragment);
  }

  /**
   * apiModule is optional. imgRepositoryModule has no setter, so it is always the default built in
   * build(). The AppComponent is required.
   */
  public static final class AnswerComponentBuilder {
    private ApiModule apiModule;

    private ImgRepositoryModule imgRepositoryModule;

    private AppComponent component;

    private AnswerComponentBuilder() {}

    /**
     * For example, builder().applicationComponent(app).build() creates a new ApiModule and
     * ImgRepositoryModule, and builder().build() throws an IllegalStateException naming
     * AppComponent. The defaults are stored in the builder, so a second build() from the same
     * builder reuses those module instances in a new component.
     */
    public QuestionComponent build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (imgRepositoryModule == null) {
        this.imgRepositoryModule = new ImgRepositoryModule();
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnswerComponent(this);
    }

    public AnswerComponentBuilder apiModule(ApiModule apiModule) {
      // A null module is rejected at once with a NullPointerException from checkNotNull rather
      // than being left for build().
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Sets the parent that every Provider_Component_ adapter reads from; build() refuses to
     * continue without it.
     */
    public AnswerComponentBuilder applicationComponent(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }

  /**
   * Each get() asks AppComponent.accountManager() again and adds no caching. A null result makes
   * checkNotNull throw a NullPointerException with the given message. The other adapter classes
   * below follow this pattern with a different AppComponent method.
   */
  private static class Provider_Component_App implements Provider<AccountManager> {
    private final AppComponent component;

    Provider_Component_App(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountManager get() {
      return Preconditions.checkNotNull(
          component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies userService(), which both request providers take as their last argument.
   */
  private static class Provider_Component_CommentRepository implements Provider<UserService> {
    private final AppComponent component;

    Provider_Component_CommentRepository(AppComponent component) {
      this.component = component;
    }

    @Override
    public UserService get() {
      return Preconditions.checkNotNull(
          component.userService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_Component_QuestionRepository implements Provider<CommentService> {
    private final AppComponent component;

    Provider_Component_QuestionRepository(AppComponent component) {
      this.component = component;
    }

    @Override
    public CommentService get() {
      return Preconditions.checkNotNull(
          component.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies qaService() to the four ApiModule factories and the AnswerUseCase members injector.
   */
  private static class Provider_Component_QuestionApi implements Provider<QaService> {
    private final AppComponent component;

    Provider_Component_QuestionApi(AppComponent component) {
      this.component = component;
    }

    @Override
    public QaService get() {
      return Preconditions.checkNotNull(
          component.qaService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_Component_Social implements Provider<ShareManager> {
    private final AppComponent component;

    Provider_Component_Social(AppComponent component) {
      this.component = component;
    }

    @Override
    public ShareManager get() {
      return Preconditions.checkNotNull(
          component.socialShareManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies schedulerProvider(), passed with the TaskExecutor to nearly every factory in
   * initialize.
   */
  private static class Provider_Component_Repository implements Provider<SchedulerProvider> {
    private final AppComponent component;

    Provider_Component_Repository(AppComponent component) {
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {
      return Preconditions.checkNotNull(
          component.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_Component_Remote implements Provider<TaskExecutor> {
    private final AppComponent component;

    Provider_Component_Remote(AppComponent component) {
      this.component = component;
    }

    @Override
    public TaskExecutor get() {
      return Preconditions.checkNotNull(
          component.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class Provider_Component_Utils implements Provider<LoginInterceptor> {
    private final AppComponent component;

    Provider_Component_Utils(AppComponent component) {
      this.component = component;
    }

    @Override
    public LoginInterceptor get() {
      return Preconditions.checkNotNull(
          component.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies imageService(), used only by ServiceFactory.
   */
  private static class Provider_Component_DataSource implements Provider<ImageService> {
    private final AppComponent component;

    Provider_Component_DataSource(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageService get() {
      return Preconditions.checkNotNull(
          component.imageService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies localSettings(), which EditAnswerActivity receives as its SharedPreferences.
   */
  private static class Provider_Component_SharedPreferences implements Provider<SharedPreferences> {
    private final AppComponent component;

    Provider_Component_SharedPreferences(AppComponent component) {
      this.component = component;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          component.localSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies shareService(), used only for ShareResultRequest.
   */
  private static class Provider_Component_SocialRepository implements Provider<ShareService> {
    private final AppComponent component;

    Provider_Component_SocialRepository(AppComponent component) {
      this.component = component;
    }

    @Override
    public ShareService get() {
      return Preconditions.checkNotNull(
          component.shareService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies activityNavigator(), which all three injected UI classes receive.
   */
  private static class Provider_Component_UserStore implements Provider<ActivityNavigator> {
    private final AppComponent component;

    Provider_Component_UserStore(AppComponent component) {
      this.component = component;
    }

    @Override
    public ActivityNavigator get() {
      return Preconditions.checkNotNull(
          component.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
