package com.netease.meixue.di.component;

import android.app.Activity;
import com.netease.meixue.AccountManager;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.activity.AnswerDetailsActivity_MembersInjector;
import com.netease.meixue.activity.CompositeQaActivity;
import com.netease.meixue.activity.CompositeQaActivity_MembersInjector;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.activity.MainActivity_MembersInjector;
import com.netease.meixue.activity.MyAnswerActivity;
import com.netease.meixue.activity.MyAnswerActivity_MembersInjector;
import com.netease.meixue.activity.VideosActivity;
import com.netease.meixue.activity.VideosActivity_MembersInjector;
import com.netease.meixue.category.CategoryActivity;
import com.netease.meixue.category.CategoryActivityMembersInjector;
import com.netease.meixue.category.CategoryPresenter;
import com.netease.meixue.category.CategoryPresenterFactory;
import com.netease.meixue.category.CategoryPresenterMembersInjector;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.interactor.home.CategoryRequest;
import com.netease.meixue.data.interactor.home.CategoryRequestFactory;
import com.netease.meixue.data.interactor.home.CategoryRequestMembersInjector;
import com.netease.meixue.data.interactor.home.CountRequest;
import com.netease.meixue.data.interactor.home.CountRequestFactory;
import com.netease.meixue.data.cache.CacheControlFetch;
import com.netease.meixue.data.cache.CacheControlFetchFactory;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.ReplyPageFetch;
import com.netease.meixue.data.g.note.ReplyPageFetchFactory;
import com.netease.meixue.data.g.note.SearchPageFetch;
import com.netease.meixue.data.g.note.SearchPageFetchFactory;
import com.netease.meixue.data.usecase.IntUseCase;
import com.netease.meixue.data.usecase.IntUseCaseFactory;
import com.netease.meixue.data.usecase.TextIntBatchUseCase;
import com.netease.meixue.data.usecase.TextIntBatchUseCaseFactory;
import com.netease.meixue.data.usecase.TextIntsUseCase;
import com.netease.meixue.data.usecase.TextIntsUseCaseFactory;
import com.netease.meixue.data.usecase.TextUseCase;
import com.netease.meixue.data.usecase.TextUseCaseFactory;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.query.PageRequest;
import com.netease.meixue.data.query.PageRequestFactory;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.di.data.AnswerDetailsActivityModule;
import com.netease.meixue.di.data.AnswerDetailsFragmentModule;
import com.netease.meixue.di.data.AppModule;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule;
import com.netease.meixue.di.data.CategoryActivityModule;
import com.netease.meixue.di.data.CompositeQaActivityModule;
import com.netease.meixue.di.data.CompositeQaFragmentModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.MainActivityModule;
import com.netease.meixue.di.data.MentionActivityModule;
import com.netease.meixue.di.data.MyAnswerActivityModule;
import com.netease.meixue.di.data.NetworkModule;
import com.netease.meixue.di.data.PhotoChooseActivityModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.app.module.UserNoteListFragmentModule;
import com.netease.meixue.di.data.VideosActivityModule;
import com.netease.meixue.di.data.WeixinApiModule;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.fragment.CompositeQaFragment;
import com.netease.meixue.fragment.UserNoteListFragment;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.AnswerSlidePresenter;
import com.netease.meixue.presenter.AnswerSlidePresenterFactory;
import com.netease.meixue.presenter.AnswerSlidePresenterMembersInjector;
import com.netease.meixue.presenter.ClickManager;
import com.netease.meixue.presenter.MentionUserPresenter;
import com.netease.meixue.presenter.MentionUserPresenterFactory;
import com.netease.meixue.presenter.MentionUserPresenterMembersInjector;
import com.netease.meixue.presenter.MyAnswerPresenter;
import com.netease.meixue.presenter.MyAnswerPresenterFactory;
import com.netease.meixue.presenter.MyAnswerPresenterMembersInjector;
import com.netease.meixue.presenter.PayPresenterFactory;
import com.netease.meixue.presenter.PayPresenterMembersInjector;
import com.netease.meixue.presenter.PhotoChoosePresenter;
import com.netease.meixue.presenter.PresenterFactory2;
import com.netease.meixue.presenter.QuestionCategoryPresenter;
import com.netease.meixue.presenter.QuestionCategoryPresenterFactory;
import com.netease.meixue.presenter.QuestionCategoryPresenterMembersInjector;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.FavorPresenter_Factory;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.utils.DeviceInfo;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.MentionActivity;
import com.netease.meixue.view.activity.MentionActivityMembersInjector;
import com.netease.meixue.view.activity.PhotoChooseActivity;
import com.netease.meixue.view.activity.PhotoChooseActivity_MembersInjector;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

// Subcomponent builders and injectors for the activities and fragments, plus the component builder.
public final class AppComponentImpl implements AppComponent {
    /**
     * Application-wide providers shared by every subcomponent below. Each subcomponent's
     * initialize reads these fields when it runs and passes their current values into factories.
     * They must all be assigned before any subcomponent builder is used, or the factories capture
     * null.
     */
    private Provider<CacheStore> appRepository;
    private Provider<DeviceInfo> deviceInfo;
    private Provider<PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder> photoChooseBuilderProvider;
    private Provider<ShareManager> socialManager;
    private Provider<TaskExecutor> apiService;
    private Provider<SchedulerProvider> apiCache;
    private Provider<AccountManager> analytics;
    private Provider<ActivityNavigator> activityInjectorProvider;
    private Provider<LoginInterceptor> analyticsTracker;
    private Provider<ShareResultRequest> sessionRepository;
    private Provider<AndroidInjector.Factory<? extends Activity>> activityInjectorBuilder;
    private Provider<CommentService> commentDataSource;
    private Provider<NoteService> articleRepository;
    private Provider<QaService> cacheDataSource2;
    private Provider<HomeService> categoryStore;
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> bundleBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactory;
    private Provider<VideosActivityModule.VideosActivitySubcomponent.Builder> videosBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> videosActivityInjectorFactory;
    private Provider<MentionActivityModule.MentionActivitySubcomponent.Builder> mentionBuilderProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> mentionActivityInjectorFactory;

    /**
     * Builder for the UserNoteListFragment subcomponent. Once build() has been called, a fragment
     * must already have been seeded. Each buildSpecific call returns a new subcomponent.
     */
    private final class CategoryFragmentBuilder
            extends UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder {

        private UserNoteListFragment fragment;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        /**
         * Throws IllegalStateException when seedInstance was never called. A null passed to
         * seedInstance fails earlier with a NullPointerException.
         */
        public UserNoteListFragmentModule.UserNoteListFragmentSubcomponent buildSpecific() {
            if (this.fragment == null) {
                throw new IllegalStateException(UserNoteListFragment.class.getCanonicalName() + " must be set");
            }
            return new ResourceContentFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(UserNoteListFragment fragment) {
            // Rejects null right away, so the null check in buildSpecific only catches the
            // never-seeded case.
            this.fragment = Preconditions.checkNotNull(fragment);
        }

    }

    private final class CompositeQaFragmentSubcomponentBuilder
            extends CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder {

        private CompositeQaFragment compositeQaFragment;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public CompositeQaFragmentModule.CompositeQaFragmentSubcomponent buildSpecific() {
            if (this.compositeQaFragment == null) {
                throw new IllegalStateException(CompositeQaFragment.class.getCanonicalName() + " must be set");
            }
            return new CompositeQaFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CompositeQaFragment fragment) {
            this.compositeQaFragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class AnswerDetailsFragmentSubcomponentBuilder
            extends AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder {

        private ImgRepositoryModule answerModule;
        private AnswerDetailsFragment answerDetailsFragment;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        /**
         * ImgRepositoryModule is optional. When none was set, a fresh one is created, so a missing
         * module never stops the build. The fragment, by contrast, is required.
         */
        public AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent buildSpecific() {
            if (this.answerModule == null) {
                this.answerModule = new ImgRepositoryModule();
            }
            if (this.answerDetailsFragment == null) {
                throw new IllegalStateException(
                        AnswerDetailsFragment.class.getCanonicalName() + " must be set");
            }
            return new AnswerDetailsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AnswerDetailsFragment fragment) {
            this.answerDetailsFragment = Preconditions.checkNotNull(fragment);
        }
    }

    private final class ArticleCollectionFragmentSubcomponentBuilder
            extends ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder {

        private ArticleCollectionFragment articleCollectionFragment;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent buildSpecific() {
            if (this.articleCollectionFragment == null) {
                throw new IllegalStateException(
                        ArticleCollectionFragment.class.getCanonicalName() + " must be set");
            }
            return new ArticleCollectionSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ArticleCollectionFragment fragment) {
            this.articleCollectionFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Subcomponent that injects one CategoryActivity. All its providers are wired once in the
     * constructor, and inject may then be called repeatedly.
     */
    private final class CategoryActivityInjector
            implements CategoryActivityModule.CategoryActivitySubcomponent {

        private MembersInjector<CategoryRequest> categoryRequestMembersInjector;
        private Provider<CategoryRequest> categoryRequestProvider;

        private MembersInjector<CategoryPresenter> categoryPresenterMembersInjector;
        private Provider<CategoryPresenter> categoryPresenterProvider;

        private MembersInjector<CategoryActivity> categoryActivityMembersInjector;

        /**
         * The assert only runs when Java assertions are enabled. Otherwise a null builder passes
         * through unchecked.
         */
        private CategoryActivityInjector(CategoryActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(CategoryActivityBuilder builder) {
            // Order matters in this method. Each create call captures the provider value present
            // at that moment, so every provider has to be assigned before the line that passes it
            // on. CategoryRequest gets categoryStore through member injection and the two executor
            // providers through its constructor.
            this.categoryRequestMembersInjector = CategoryRequestMembersInjector.create(categoryStore);
            this.categoryRequestProvider =
                    CategoryRequestFactory.create(
                            categoryRequestMembersInjector, apiService, apiCache);

            // categoryRequestProvider is not memoized, so each CategoryPresenter built here gets
            // its own new CategoryRequest.
            this.categoryPresenterMembersInjector =
                    CategoryPresenterMembersInjector.create(
                            categoryRequestProvider, appRepository);
            this.categoryPresenterProvider =
                    CategoryPresenterFactory.create(categoryPresenterMembersInjector);

            // The shared navigator, account and login-interceptor providers come first, in the
            // same order as in the other activity injectors, followed by this activity's
            // presenter.
            this.categoryActivityMembersInjector =
                    CategoryActivityMembersInjector.create(
                            activityInjectorProvider, analytics, analyticsTracker, categoryPresenterProvider);
        }

        @Override
        public void inject(CategoryActivity activity) {
            this.categoryActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class CategoryActivityBuilder
            extends CategoryActivityModule.CategoryActivitySubcomponent.Builder {

        private CategoryActivity categoryActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        /**
         * The same seed rule as the other builders applies. An activity must be set before build,
         * and each call creates a new injector bound to the shared outer providers.
         */
        public CategoryActivityModule.CategoryActivitySubcomponent buildSpecific() {
            if (this.categoryActivity == null) {
                throw new IllegalStateException(CategoryActivity.class.getCanonicalName() + " must be set");
            }
            return new CategoryActivityInjector(this);
        }

        @Override
        public void seedInstance(CategoryActivity activity) {
            this.categoryActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CompositeQaActivity. Its presenter receives an IntUseCase built over
     * cacheDataSource2.
     */
    private final class CompositeQaActivityInjector
            implements CompositeQaActivityModule.CompositeQaActivitySubcomponent {

        private Provider<IntUseCase> userInfoProvider;
        private MembersInjector<QuestionCategoryPresenter> compositeQaMembersInjector;
        private Provider<QuestionCategoryPresenter> compositeQaPresenterProvider;

        private MembersInjector<CompositeQaActivity> compositeQaActivityInjector;

        private CompositeQaActivityInjector(CompositeQaActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(CompositeQaActivitySubcomponentBuilder builder) {

            // noOp means IntUseCase gets no field injection. Everything it needs arrives through
            // the factory's constructor arguments.
            this.userInfoProvider = IntUseCaseFactory.create(
                    MembersInjectors.noOp(), apiService, apiCache, cacheDataSource2);
            this.compositeQaMembersInjector =
                    QuestionCategoryPresenterMembersInjector.create(userInfoProvider);
            this.compositeQaPresenterProvider =
                    QuestionCategoryPresenterFactory.create(compositeQaMembersInjector);

            this.compositeQaActivityInjector =
                    CompositeQaActivity_MembersInjector.create(
                            activityInjectorProvider, analytics, analyticsTracker, compositeQaPresenterProvider);
        }

        @Override
        public void inject(CompositeQaActivity activity) {
            this.compositeQaActivityInjector.injectMembers(activity);
        }
    }

    private final class CompositeQaActivitySubcomponentBuilder
            extends CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder {

        private CompositeQaActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public CompositeQaActivityModule.CompositeQaActivitySubcomponent buildSpecific() {
            if (this.activity == null) {
                throw new IllegalStateException(CompositeQaActivity.class.getCanonicalName() + " must be set");
            }
            return new CompositeQaActivityInjector(this);
        }

        @Override
        public void seedInstance(CompositeQaActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for AnswerDetailsActivity. It wires two presenter chains, the answer slide and
     * the ClickManager with favor and praise, plus device info.
     */
    private final class AnswerDetailsActivityInjector
            implements AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent {

        private Provider<TextIntsUseCase> textIntsUseCaseProvider;
        private Provider<TextUseCase> textUseCaseProvider;
        private MembersInjector<AnswerSlidePresenter> answerSlidePresenterMembersInjector;
        private Provider<AnswerSlidePresenter> answerSlidePresenterProvider;
        private Provider<SearchPageFetch> searchPageFetchProvider;
        private Provider<ReplyPageFetch> replyPageFetchProvider;
        private Provider<FavorPresenter> favorPresenterProvider;
        private Provider<FeedUseCase> feedUseCaseProvider;
        private Provider<PraisePresenter> praisePresenterProvider;
        private MembersInjector<ClickManager> payPresenterMembersInjector;
        private Provider<ClickManager> payPresenterProvider;
        private MembersInjector<AnswerDetailsActivity> answerDetailsActivityMembersInjector;

        private AnswerDetailsActivityInjector(
                AnswerDetailsActivitySubcomponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(AnswerDetailsActivitySubcomponentBuilder builder) {

            // This injector makes its own TextIntsUseCase and TextUseCase providers. They are
            // independent of the ones built in MyAnswerActivityInjector, so nothing is shared
            // between the two activities.
            this.textIntsUseCaseProvider = TextIntsUseCaseFactory.create(
                    MembersInjectors.noOp(), cacheDataSource2, apiService, apiCache);
            this.textUseCaseProvider = TextUseCaseFactory.create(
                    MembersInjectors.noOp(), cacheDataSource2, apiService, apiCache);
            this.answerSlidePresenterMembersInjector =
                    AnswerSlidePresenterMembersInjector.create(
                            textIntsUseCaseProvider, textUseCaseProvider, sessionRepository, socialManager);
            // DoubleCheck memoizes the first instance it creates. The activity and anything else
            // that draws from this provider get the same AnswerSlidePresenter for as long as this
            // injector lives. Removing the wrapper would make every get() build a new presenter.
            this.answerSlidePresenterProvider =
                    DoubleCheck.provider(AnswerSlidePresenterFactory.create(answerSlidePresenterMembersInjector));

            this.searchPageFetchProvider = SearchPageFetchFactory.create(
                    MembersInjectors.noOp(), articleRepository, apiService, apiCache);
            this.replyPageFetchProvider = ReplyPageFetchFactory.create(
                    MembersInjectors.noOp(), articleRepository, apiService, apiCache);
            // The search and reply fetch providers are unscoped, so each FavorPresenter gets fresh
            // fetch objects.
            this.favorPresenterProvider =
                    FavorPresenter_Factory.create(
                            MembersInjectors.noOp(),
                            searchPageFetchProvider, replyPageFetchProvider);

            this.feedUseCaseProvider = FeedUseCaseFactory.create(
                    MembersInjectors.noOp(), commentDataSource, apiService, apiCache);
            // Praise presenter is held once per injector by DoubleCheck. Favor presenter above is
            // not wrapped, so each request for it yields a fresh instance while praise stays
            // shared.
            this.praisePresenterProvider =
                    DoubleCheck.provider(PraisePresenter_Factory.create(
                            MembersInjectors.noOp(),
                            feedUseCaseProvider));
            // The ClickManager receives the unscoped favor provider and the memoized praise
            // provider. Swapping which one is wrapped changes whether state is shared across
            // ClickManager instances.
            this.payPresenterMembersInjector =
                    PayPresenterMembersInjector.create(
                            favorPresenterProvider, praisePresenterProvider);
            this.payPresenterProvider = PayPresenterFactory.create(payPresenterMembersInjector);
            // deviceInfo is passed last here. The argument order must match the injector's create
            // signature, and it differs between activities.
            this.answerDetailsActivityMembersInjector =
                    AnswerDetailsActivity_MembersInjector.create(
                            activityInjectorProvider,
                            analytics,
                            analyticsTracker,
                            answerSlidePresenterProvider,
                            payPresenterProvider,
                            deviceInfo);
        }

        @Override
        public void inject(AnswerDetailsActivity activity) {
            this.answerDetailsActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class AnswerDetailsActivitySubcomponentBuilder
            extends AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder {

        private AnswerDetailsActivity activity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent buildSpecific() {
            if (this.activity == null) {
                throw new IllegalStateException(AnswerDetailsActivity.class.getCanonicalName() + " must be set");
            }
            return new AnswerDetailsActivityInjector(this);
        }

        @Override
        public void seedInstance(AnswerDetailsActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MyAnswerActivity. Its presenter takes a batch use case and a single text
     * use case, both over cacheDataSource2.
     */
    private final class MyAnswerActivityInjector
            implements MyAnswerActivityModule.MyAnswerActivitySubcomponent {

        private Provider<TextIntBatchUseCase> textIntBatchUseCaseProvider;
        private Provider<TextUseCase> textUseCaseProvider;

        private MembersInjector<MyAnswerPresenter> myAnswerPresenterMembersInjector;
        private Provider<MyAnswerPresenter> myAnswerPresenterProvider;

        private MembersInjector<MyAnswerActivity> myAnswerActivityMembersInjector;

        private MyAnswerActivityInjector(MyAnswerActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MyAnswerActivityBuilder builder) {
            // TextIntBatchUseCase and TextUseCase both draw on cacheDataSource2 plus the two
            // executor providers. Neither is memoized, so each MyAnswerPresenter gets new ones.
            this.textIntBatchUseCaseProvider = TextIntBatchUseCaseFactory.create(
                    MembersInjectors.noOp(), cacheDataSource2, apiService, apiCache);

            this.textUseCaseProvider = TextUseCaseFactory.create(
                    MembersInjectors.noOp(), cacheDataSource2, apiService, apiCache);

            this.myAnswerPresenterMembersInjector =
                    MyAnswerPresenterMembersInjector.create(
                            textIntBatchUseCaseProvider, textUseCaseProvider);
            this.myAnswerPresenterProvider =
                    MyAnswerPresenterFactory.create(myAnswerPresenterMembersInjector);
            this.myAnswerActivityMembersInjector =
                    MyAnswerActivity_MembersInjector.create(
                            activityInjectorProvider, analytics, analyticsTracker, myAnswerPresenterProvider);
        }

        @Override
        public void inject(MyAnswerActivity activity) {
            myAnswerActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class MyAnswerActivityBuilder
            extends MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder {

        private MyAnswerActivity myAnswerActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public MyAnswerActivityModule.MyAnswerActivitySubcomponent buildSpecific() {
            if (myAnswerActivity == null) {
                throw new IllegalStateException(MyAnswerActivity.class.getCanonicalName() + " must be set");
            }
            return new MyAnswerActivityInjector(this);
        }

        @Override
        public void seedInstance(MyAnswerActivity activity) {
            myAnswerActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for MentionActivity. Its presenter is memoized for the lifetime of this
     * injector.
     */
    private final class MentionActivityInjector
            implements MentionActivityModule.MentionActivitySubcomponent {

        private Provider<CacheControlFetch> cacheControlFetchProvider;

        private MembersInjector<MentionUserPresenter> mentionUserPresenterMembersInjector;
        private Provider<MentionUserPresenter> mentionUserPresenterProvider;

        private MembersInjector<MentionActivity> mentionActivityMembersInjector;

        private MentionActivityInjector(MentionActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MentionActivityBuilder builder) {

            // The fetch object is created without field injection. Its data source and executor
            // providers all come through the constructor.
            this.cacheControlFetchProvider =
                    CacheControlFetchFactory.create(
                            MembersInjectors.noOp(),
                            questionsDataSource,
                            apiService, apiCache);

            this.mentionUserPresenterMembersInjector =
                    MentionUserPresenterMembersInjector.create(
                            cacheControlFetchProvider, appRepository);
            // Memoized per injector, so repeated requests for MentionUserPresenter inside one
            // MentionActivity subcomponent return the same object.
            this.mentionUserPresenterProvider =
                    DoubleCheck.provider(MentionUserPresenterFactory.create(mentionUserPresenterMembersInjector));

            this.mentionActivityMembersInjector =
                    MentionActivityMembersInjector.create(
                            activityInjectorProvider,
                            analytics,
                            analyticsTracker,
                            deviceInfo,
                            mentionUserPresenterProvider);
        }

        @Override
        public void inject(MentionActivity activity) {
            this.mentionActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class MentionActivityBuilder
            extends MentionActivityModule.MentionActivitySubcomponent.Builder {

        private MentionActivity mentionActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public MentionActivityModule.MentionActivitySubcomponent buildSpecific() {
            if (mentionActivity == null) {
                throw new IllegalStateException(MentionActivity.class.getCanonicalName() + " must be set");
            }
            return new MentionActivityInjector(this);
        }

        @Override
        public void seedInstance(MentionActivity activity) {
            mentionActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for VideosActivity. The activity gets a count request and a page request
     * directly, with no presenter in between.
     */
    private final class VideosActivityInjector
            implements VideosActivityModule.VideosActivitySubcomponent {

        private Provider<CountRequest> videoPresenterProvider;
        private Provider<PageRequest> videoListPresenterProvider;

        private MembersInjector<VideosActivity> videosActivityInjector;

        private VideosActivityInjector(VideosActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(VideosActivityBuilder builder) {
            // Neither request provider is memoized, so the activity gets a new CountRequest and a
            // new PageRequest for each injected field.
            this.videoPresenterProvider =
                    CountRequestFactory.create(
                            MembersInjectors.noOp(), apiService, apiCache, categoryStore);

            this.videoListPresenterProvider =
                    PageRequestFactory.create(
                            MembersInjectors.noOp(), apiService, apiCache, videoService);
            this.videosActivityInjector =
                    VideosActivity_MembersInjector.create(
                            activityInjectorProvider,
                            analytics,
                            analyticsTracker,
                            videoPresenterProvider, videoListPresenterProvider);
        }

        @Override
        public void inject(VideosActivity activity) {
            this.videosActivityInjector.injectMembers(activity);
        }
    }

    private final class VideosActivityBuilder
            extends VideosActivityModule.VideosActivitySubcomponent.Builder {

        private VideosActivity videosActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public VideosActivityModule.VideosActivitySubcomponent buildSpecific() {
            if (videosActivity == null) {
                throw new IllegalStateException(VideosActivity.class.getCanonicalName() + " must be set");
            }
            return new VideosActivityInjector(this);
        }

        @Override
        public void seedInstance(VideosActivity activity) {
            videosActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for MainActivity.
     */
    private final class MainActivityInjector
            implements MainActivityModule.MainActivitySubcomponent {

        private MembersInjector<MainActivity> mainActivityMembersInjector;

        private MainActivityInjector(MainActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(MainActivityBuilder builder) {

            // MainActivity needs no per-activity objects, so this injector only forwards
            // application-wide providers.
            this.mainActivityMembersInjector =
                    MainActivity_MembersInjector.create(
                            activityInjectorProvider,
                            analytics,
                            analyticsTracker,
                            mainActivityHelper,
                            deviceInfo,
                            sharedPreferences);
        }

        @Override
        public void inject(MainActivity activity) {
            this.mainActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class MainActivityBuilder
            extends MainActivityModule.MainActivitySubcomponent.Builder {

        private MainActivity mainActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public MainActivityModule.MainActivitySubcomponent buildSpecific() {
            if (mainActivity == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }
            return new MainActivityInjector(this);
        }

        @Override
        public void seedInstance(MainActivity activity) {
            mainActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Subcomponent for PhotoChooseActivity.
     */
    private final class PhotoChooseActivityInjector
            implements PhotoChooseActivityModule.PhotoChooseActivitySubcomponent {

        private Provider<PhotoChoosePresenter> photoChoosePresenterProvider;

        private MembersInjector<PhotoChooseActivity> photoChooseActivityMembersInjector;

        private PhotoChooseActivityInjector(PhotoChooseActivityBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(PhotoChooseActivityBuilder builder) {

            // Only one PhotoChoosePresenter is made per injector. The factory is wrapped, so later
            // get() calls return the cached presenter instead of calling the factory again.
            this.photoChoosePresenterProvider =
                    DoubleCheck.provider(PresenterFactory2.getFactory());

            this.photoChooseActivityMembersInjector =
                    PhotoChooseActivity_MembersInjector.create(
                            activityInjectorProvider,
                            analytics,
                            analyticsTracker,
                            deviceInfo,
                            photoChoosePresenterProvider);
        }

        @Override
        public void inject(PhotoChooseActivity activity) {
            this.photoChooseActivityMembersInjector.injectMembers(activity);
        }
    }

    private final class PhotoChooseActivityBuilder
            extends PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder {

        private PhotoChooseActivity photoChooseActivity;

        @Override
        public AndroidInjector build() {
            return buildSpecific();
        }

        public PhotoChooseActivityModule.PhotoChooseActivitySubcomponent buildSpecific() {
            if (photoChooseActivity == null) {
                throw new IllegalStateException(PhotoChooseActivity.class.getCanonicalName() + " must be set");
            }
            return new PhotoChooseActivityInjector(this);
        }

        @Override
        public void seedInstance(PhotoChooseActivity activity) {
            photoChooseActivity = Preconditions.checkNotNull(activity);
        }

    }

    /**
     * Assembles the root component. appModule and networkModule are required. repositoryModule and
     * weixinApiModule fall back to default instances.
     */
    public static final class ComponentBuilder {

        private AppModule appModule;
        private NetworkModule networkModule;
        private RepositoryModule3 repositoryModule;
        private WeixinApiModule weixinApiModule;

        /**
         * A private constructor means instances can only be created from inside AppComponentImpl.
         */
        private ComponentBuilder() {}

        /**
         * Required modules are checked first, so a missing one throws before any defaults are
         * created or any provider is wired.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            // The repository module is always created here with no arguments. Any state it needs
            // has to come from its own defaults.
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule3();
            }
            // A weixinApiModule set earlier is kept. A fresh one is created only when none was
            // given.
            if (this.weixinApiModule == null) {
                this.weixinApiModule = new WeixinApiModule();
            }
            return new AppComponentImpl(this);
        }

        /**
         * Null is rejected at set time with a NullPointerException rather than at build. Returns
         * this so calls can be chained.
         */
        public ComponentBuilder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public ComponentBuilder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }

        /**
         * Optional. Skipping it is allowed, since build supplies a default.
         */
        public ComponentBuilder weixinApiModule(WeixinApiModule weixinApiModule) {
            this.weixinApiModule = Preconditions.checkNotNull(weixinApiModule);
            return this;
        }
    }
}
