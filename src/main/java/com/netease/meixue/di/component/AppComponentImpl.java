package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.netease.meixue.AccountManager;
import com.netease.meixue.AppSettings;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.SplashManager;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.api.NosImageApi;
import com.netease.meixue.data.api.WechatApi;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.entity.mapper.AppEntityDataMapper;
import com.netease.meixue.data.entity.mapper.CommentEntityDataMapper;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper;
import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper;
import com.netease.meixue.data.entity.mapper.FeedEntityDataMapper;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NotificationEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoSummaryEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper;
import com.netease.meixue.data.executor.PostExecutionThread;
import com.netease.meixue.data.executor.ThreadExecutor;
import com.netease.meixue.data.repository.AppDataRepository;
import com.netease.meixue.data.repository.BrandDataRepository;
import com.netease.meixue.data.repository.CollectionDataRepository;
import com.netease.meixue.data.repository.CommentDataRepository;
import com.netease.meixue.data.repository.CurrencyDataRepository;
import com.netease.meixue.data.repository.DynamicDataRepository;
import com.netease.meixue.data.repository.EvaluationDataRepository;
import com.netease.meixue.data.repository.GoodsDataRepository;
import com.netease.meixue.data.repository.GuideDataRepository;
import com.netease.meixue.data.repository.HomeDataRepository;
import com.netease.meixue.data.repository.ImageDataRepository;
import com.netease.meixue.data.repository.NoteDataRepository;
import com.netease.meixue.data.repository.PayDataRepository;
import com.netease.meixue.data.repository.ProductDataRepository;
import com.netease.meixue.data.repository.QaDataRepository;
import com.netease.meixue.data.repository.RankDataRepository;
import com.netease.meixue.data.repository.RepoDataRepository;
import com.netease.meixue.data.repository.SearchDataRepository;
import com.netease.meixue.data.repository.ShareDataRepository;
import com.netease.meixue.data.repository.SkincareDataRepository;
import com.netease.meixue.data.repository.TagDataRepository;
import com.netease.meixue.data.repository.UserDataRepository;
import com.netease.meixue.data.repository.VideoDataRepository;
import com.netease.meixue.data.repository.WxDataRepository;
import com.netease.meixue.data.repository.AppRepository;
import com.netease.meixue.data.repository.contract.BrandRepository;
import com.netease.meixue.data.repository.CollectionRepository;
import com.netease.meixue.data.repository.CommentRepository;
import com.netease.meixue.data.repository.CurrencyRepository;
import com.netease.meixue.data.repository.contract.DynamicRepository;
import com.netease.meixue.data.repository.contract.EvaluationRepository;
import com.netease.meixue.data.repository.contract.GoodsRepository;
import com.netease.meixue.data.repository.HomeRepository;
import com.netease.meixue.data.repository.contract.ImageRepository;
import com.netease.meixue.data.repository.NoteRepository;
import com.netease.meixue.data.repository.contract.PayRepository;
import com.netease.meixue.data.repository.ProductRepository;
import com.netease.meixue.data.repository.contract.QaRepository;
import com.netease.meixue.data.repository.contract.RankRepository;
import com.netease.meixue.data.repository.contract.RepoRepository;
import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.data.repository.ShareRepository;
import com.netease.meixue.data.repository.SkincareRepository;
import com.netease.meixue.data.repository.TagRepository;
import com.netease.meixue.data.repository.contract.UserRepository;
import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.repository.contract.WxRepository;
import com.netease.meixue.data.remote.repo.RepoRemoteFactory;
import com.netease.meixue.data.remote.user.UserRemoteFactory;
import com.netease.meixue.data.rx.app.AppSettingUseCase;
import com.netease.meixue.data.rx.app.PageSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.rx.repo.ItemRequest;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.request.product.ProductReposRequest;
import com.netease.meixue.data.request.product.ProductReposRequestFactory;
import com.netease.meixue.data.request.product.ProductVideosRequest;
import com.netease.meixue.data.request.product.ProductVideosRequestFactory;
import com.netease.meixue.data.interactor.home.ResourceRequest;
import com.netease.meixue.data.g.share.ShareResultRequest;
import com.netease.meixue.data.request.user.PhoneBindRequest;
import com.netease.meixue.data.request.user.PhoneBindRequestFactory;
import com.netease.meixue.di.data.AnswerDetailsActivityModule;
import com.netease.meixue.di.data.AnswerDetailsFragmentModule;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule;
import com.netease.meixue.di.data.CategoryActivityModule;
import com.netease.meixue.di.data.CompositeQaActivityModule;
import com.netease.meixue.di.data.CompositeQaFragmentModule;
import com.netease.meixue.di.data.HomeActivityFragmentModule;
import com.netease.meixue.di.data.HomeEntryFragmentModule;
import com.netease.meixue.di.data.HomeFollowFragmentModule;
import com.netease.meixue.di.data.HomePersonalMyRepoFragmentModule;
import com.netease.meixue.di.data.HomeVideoFragmentModule;
import com.netease.meixue.di.data.MainActivityModule;
import com.netease.meixue.di.data.MainGoodsFragmentModule;
import com.netease.meixue.di.data.MainMyCollectionsFragmentModule;
import com.netease.meixue.di.data.MainMyFragmentModule;
import com.netease.meixue.di.data.MakeupDetailsFragmentModule;
import com.netease.meixue.di.data.MakeupVideoListFragmentModule;
import com.netease.meixue.di.data.MentionActivityModule;
import com.netease.meixue.di.data.MyAnswerActivityModule;
import com.netease.meixue.di.data.MyCollectionAnswerFragmentModule;
import com.netease.meixue.di.app.module.NoteRefreshFragmentModule;
import com.netease.meixue.di.data.PayMethodsActivityModule;
import com.netease.meixue.di.data.PhoneBindFailedDialogFragmentModule;
import com.netease.meixue.di.data.PhotoChooseActivityModule;
import com.netease.meixue.di.data.ProductReposFragmentModule;
import com.netease.meixue.di.data.ProductVideosFragmentModule;
import com.netease.meixue.di.data.PublishOptionDialogFragmentModule;
import com.netease.meixue.di.app.module.QaFragmentModule;
import com.netease.meixue.di.data.ReceivedCommentFragmentModule;
import com.netease.meixue.di.data.ReceivedMentionFragmentModule;
import com.netease.meixue.di.data.ReceivedNotificationFragmentModule;
import com.netease.meixue.di.data.ReceivedSystemMessageFragmentModule;
import com.netease.meixue.di.data.SettingActivityModule;
import com.netease.meixue.di.data.ShippingAddressManagerFragmentModule;
import com.netease.meixue.di.app.module.SkinDiagnoseFragmentModule;
import com.netease.meixue.di.data.SkincareGuideFragmentModule;
import com.netease.meixue.di.data.SkincareGuideListFragmentModule;
import com.netease.meixue.di.data.SplashActivity2Module;
import com.netease.meixue.di.data.TagContentFragmentModule;
import com.netease.meixue.di.data.TrialAddressActivityModule;
import com.netease.meixue.di.data.UserNoteFragmentModule;
import com.netease.meixue.di.data.VideoColumnFragmentModule;
import com.netease.meixue.di.data.VideoListFragmentModule;
import com.netease.meixue.di.data.VideosActivityModule;
import com.netease.meixue.di.data.VoteFragmentModule;
import com.netease.meixue.fragment.ProductReposFragment;
import com.netease.meixue.fragment.ProductReposFragmentMembersInjector;
import com.netease.meixue.fragment.ProductVideosFragment;
import com.netease.meixue.fragment.ProductVideosFragmentMembersInjector;
import com.netease.meixue.fragment.PublishOptionDialogFragment;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.presenter.MainPresenter;
import com.netease.meixue.presenter.PhoneBindPresenter;
import com.netease.meixue.presenter.PhoneBindPresenterFactory;
import com.netease.meixue.presenter.PhoneBindPresenterMembersInjector;
import com.netease.meixue.presenter.RepoListMembersInjector;
import com.netease.meixue.presenter.RepoListPresenter;
import com.netease.meixue.presenter.RepoListPresenterFactory;
import com.netease.meixue.presenter.VideoListMembersInjector;
import com.netease.meixue.presenter.VideoListPresenter;
import com.netease.meixue.presenter.VideoListPresenterFactory;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.lib.ShareSdk;
import com.netease.meixue.social.share.GenericShareTask;
import com.netease.meixue.social.share.WeiboShareTask;
import com.netease.meixue.data.repository.NosImageUploader;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragment;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragmentMembersInjector;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.fragment.ReceivedMentionFragment;
import com.netease.meixue.view.fragment.ReceivedNotificationFragment;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;
import com.netease.meixue.view.fragment.StateFragment;
import com.netease.meixue.web.JsBridgeHelper;
import com.netease.meixue.web.SimpleWebActivity;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component that holds every application-wide provider. Its constructor is private, so
 * instances come only from builder(). The inner subcomponent classes are non-static and read this
 * object's provider fields when they are constructed. A subcomponent must therefore not be built
 * until the constructor has finished all three initialize calls; before that, those fields are
 * still null and would be handed on as null.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Subcomponent for one PhoneBindFailedDialogFragment injection. Its request, presenter and
     * fragment bindings are local to it, while threads, repository, account manager and navigator
     * come from the root component.
     */
    private final class PhoneBindFailedDialogFragmentSubcomponentImpl
            implements PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent {
        private Provider<PhoneBindRequest> phoneBindRequestProvider;
        private MembersInjector<PhoneBindPresenter> phoneBindPresenterMembersInjector;
        private Provider<PhoneBindPresenter> phoneBindPresenterProvider;
        private MembersInjector<PhoneBindFailedDialogFragment> phoneBindFailedDialogFragmentMembersInjector;

        private PhoneBindFailedDialogFragmentSubcomponentImpl(
                PhoneBindFailedDialogFragmentSubcomponentBuilder builder) {
            // Checked only with assertions enabled. The builder's contents are not read by
            // initialize here.
            assert builder != null;
            initialize(builder);
        }

        /**
         * The order of these four assignments matters. Each create call receives the current value
         * of the field before it, so moving a line up would pass null into the chain request ->
         * presenter injector -> presenter -> fragment injector.
         */
        private void initialize(PhoneBindFailedDialogFragmentSubcomponentBuilder builder) {
            // The request gets a no-op members injector because it has nothing to inject after
            // construction. Its executor, post-execution thread and UserRepository are shared with
            // the rest of the app through the outer fields.
            phoneBindRequestProvider = PhoneBindRequestFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.threadExecutorProvider,
                    AppComponentImpl.this.postExecutionThreadProvider,
                    AppComponentImpl.this.userRepositoryProvider);
            // The presenter receives the request provider and AccountManager as injected members
            // after it is constructed, not as constructor arguments.
            phoneBindPresenterMembersInjector = PhoneBindPresenterMembersInjector.create(
                    phoneBindRequestProvider, AppComponentImpl.this.accountManagerProvider);
            // No caching wrapper is applied to this provider, so the fragment injector asks the
            // factory anew on each injection rather than reusing one presenter.
            phoneBindPresenterProvider = PhoneBindPresenterFactory.create(phoneBindPresenterMembersInjector);
            // The fragment gets its presenter and the app-wide ActivityNavigator through this
            // injector.
            phoneBindFailedDialogFragmentMembersInjector = PhoneBindFailedDialogFragmentMembersInjector.create(
                    phoneBindPresenterProvider, AppComponentImpl.this.activityNavigatorProvider);
        }

        /**
         * Fills the fragment's injected members. It is called by the dispatching fragment injector
         * once the builder has been seeded with this fragment.
         */
        @Override
        public void inject(PhoneBindFailedDialogFragment fragment) {
            phoneBindFailedDialogFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Subcomponent for ProductVideosFragment. It is built the same way as the repos one below, but
     * ends in a VideoListPresenter.
     */
    private final class ProductVideosFragmentSubcomponentImpl
            implements ProductVideosFragmentModule.ProductVideosFragmentSubcomponent {
        private Provider<ProductVideosRequest> productVideosRequestProvider;
        private MembersInjector<VideoListPresenter> videoListPresenterMembersInjector;
        private Provider<VideoListPresenter> videoListPresenterProvider;
        private MembersInjector<ProductVideosFragment> productVideosFragmentMembersInjector;

        private ProductVideosFragmentSubcomponentImpl(ProductVideosFragmentSubcomponentBuilder builder) {
            // Active only with assertions enabled. The builder's contents are not read during
            // initialize.
            assert builder != null;
            initialize(builder);
        }

        /**
         * Assignment order follows the dependency chain; each create call needs the field above it
         * to be set already.
         */
        private void initialize(ProductVideosFragmentSubcomponentBuilder builder) {
            // Uses the same app-wide ProductRepository as ProductReposFragment, so both fragments
            // read through one repository provider.
            productVideosRequestProvider = ProductVideosRequestFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.threadExecutorProvider,
                    AppComponentImpl.this.postExecutionThreadProvider,
                    AppComponentImpl.this.productRepositoryProvider);
            videoListPresenterMembersInjector = VideoListMembersInjector.create(productVideosRequestProvider);
            videoListPresenterProvider = VideoListPresenterFactory.create(videoListPresenterMembersInjector);
            // The argument order must match what ProductVideosFragmentMembersInjector.create
            // expects. Three of the four arguments have different types, but swapping them fails
            // at compile time only where the types differ.
            productVideosFragmentMembersInjector = ProductVideosFragmentMembersInjector.create(
                    AppComponentImpl.this.accountManagerProvider,
                    AppComponentImpl.this.activityNavigatorProvider,
                    AppComponentImpl.this.loginInterceptorProvider,
                    videoListPresenterProvider);
        }

        @Override
        public void inject(ProductVideosFragment fragment) {
            productVideosFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Subcomponent for ProductReposFragment. It has the same shape as the videos subcomponent,
     * with a repos request and a RepoListPresenter instead.
     */
    private final class ProductReposFragmentSubcomponentImpl
            implements ProductReposFragmentModule.ProductReposFragmentSubcomponent {
        private Provider<ProductReposRequest> productReposRequestProvider;
        private MembersInjector<RepoListPresenter> repoListPresenterMembersInjector;
        private Provider<RepoListPresenter> repoListPresenterProvider;
        private MembersInjector<ProductReposFragment> productReposFragmentMembersInjector;

        private ProductReposFragmentSubcomponentImpl(ProductReposFragmentSubcomponentBuilder builder) {
            // Active only with assertions enabled.
            assert builder != null;
            initialize(builder);
        }

        /**
         * Order matters here for the same reason as above: request, then presenter injector, then
         * presenter, then fragment injector.
         */
        private void initialize(ProductReposFragmentSubcomponentBuilder builder) {
            productReposRequestProvider = ProductReposRequestFactory.create(
                    MembersInjectors.noOp(),
                    AppComponentImpl.this.threadExecutorProvider,
                    AppComponentImpl.this.postExecutionThreadProvider,
                    AppComponentImpl.this.productRepositoryProvider);
            // The presenter gets the request provider by member injection, so the presenter type
            // does not need the request in its constructor.
            repoListPresenterMembersInjector = RepoListMembersInjector.create(productReposRequestProvider);
            repoListPresenterProvider = RepoListPresenterFactory.create(repoListPresenterMembersInjector);
            productReposFragmentMembersInjector = ProductReposFragmentMembersInjector.create(
                    AppComponentImpl.this.accountManagerProvider,
                    AppComponentImpl.this.activityNavigatorProvider,
                    AppComponentImpl.this.loginInterceptorProvider,
                    repoListPresenterProvider);
        }

        @Override
        public void inject(ProductReposFragment fragment) {
            productReposFragmentMembersInjector.injectMembers(fragment);
        }
    }

    /**
     * Builder that dagger.android seeds with the fragment instance before calling build(), via
     * AndroidInjector.Builder.create.
     */
    private final class ReceivedNotificationFragmentSubcomponentBuilder
            extends ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder {
        private ReceivedNotificationFragment receivedNotificationFragment;

        @Override
        public ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent build() {
            // build() without a prior seedInstance fails here with IllegalStateException rather
            // than creating a subcomponent with no fragment.
            if (receivedNotificationFragment == null) {
                throw new IllegalStateException(
                        ReceivedNotificationFragment.class.getCanonicalName() + " must be set");
            }
            return new ReceivedNotificationFragmentSubcomponentImpl(this);
        }

        /**
         * A null fragment is rejected immediately by checkNotNull. This means the null check in
         * build() only catches a builder that was never seeded.
         */
        @Override
        public void seedInstance(ReceivedNotificationFragment fragment) {
            this.receivedNotificationFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same contract as the other fragment builders: seedInstance must be given a non-null fragment
     * before build().
     */
    private final class ReceivedMentionFragmentSubcomponentBuilder
            extends ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder {
        private ReceivedMentionFragment receivedMentionFragment;

        @Override
        public ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent build() {
            // Unseeded builds fail here with IllegalStateException naming the fragment class.
            if (receivedMentionFragment == null) {
                throw new IllegalStateException(
                        ReceivedMentionFragment.class.getCanonicalName() + " must be set");
            }
            return new ReceivedMentionFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReceivedMentionFragment fragment) {
            this.receivedMentionFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seed-then-build contract, for ReceivedSystemMessageFragment.
     */
    private final class ReceivedSystemMessageFragmentSubcomponentBuilder
            extends ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder {
        private ReceivedSystemMessageFragment receivedSystemMessageFragment;

        @Override
        public ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent build() {
            if (receivedSystemMessageFragment == null) {
                throw new IllegalStateException(
                        ReceivedSystemMessageFragment.class.getCanonicalName() + " must be set");
            }
            return new ReceivedSystemMessageFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(ReceivedSystemMessageFragment fragment) {
            this.receivedSystemMessageFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Same seed-then-build contract, for PublishOptionDialogFragment.
     */
    private final class PublishOptionDialogFragmentSubcomponentBuilder
            extends PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder {
        private PublishOptionDialogFragment publishOptionDialogFragment;

        @Override
        public PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent build() {
            if (publishOptionDialogFragment == null) {
                throw new IllegalStateException(
                        PublishOptionDialogFragment.class.getCanonicalName() + " must be set");
            }
            return new PublishOptionDialogFragmentSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(PublishOptionDialogFragment fragment) {
            this.publishOptionDialogFragment = Preconditions.checkNotNull(fragment);
        }
    }

    /**
     * Injector that dispatches activity injection by the activity's runtime class, using the
     * activity factory map below.
     */
    private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

    private Provider<MainMyFragmentModule.MainMyFragmentSubcomponent.Builder>
            mainMyFragmentSubcomponentBuilderProvider;

    /**
     * Each fragment has two fields: a provider of its subcomponent builder, and a provider that
     * exposes the same builder as an AndroidInjector.Factory for the dispatch map.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> mainMyFragmentInjectorFactoryProvider;

    private Provider<MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder>
            mainGoodsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> mainGoodsFragmentInjectorFactoryProvider;

    private Provider<HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder>
            homePersonalMyRepoFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homePersonalMyRepoFragmentInjectorFactoryProvider;

    private Provider<PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder>
            publishOptionDialogFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> publishOptionDialogFragmentInjectorFactoryProvider;

    private Provider<VideoListFragmentModule.VideoListFragmentSubcomponent.Builder>
            videoListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> videoListFragmentInjectorFactoryProvider;

    private Provider<MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent.Builder>
            mainMyCollectionsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> mainMyCollectionsFragmentInjectorFactoryProvider;

    private Provider<ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder>
            articleCollectionFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> articleCollectionFragmentInjectorFactoryProvider;

    private Provider<HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.Builder>
            homeFollowFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeFollowFragmentInjectorFactoryProvider;

    private Provider<SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.Builder>
            skincareGuideListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> skincareGuideListFragmentInjectorFactoryProvider;

    private Provider<AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder>
            answerDetailsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> answerDetailsFragmentInjectorFactoryProvider;

    private Provider<ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder>
            receivedSystemMessageFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedSystemMessageFragmentInjectorFactoryProvider;

    private Provider<ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder>
            receivedMentionFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedMentionFragmentInjectorFactoryProvider;

    private Provider<ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder>
            receivedNotificationFragmentSubcomponentBuilderProvider;

    /**
     * Field declaration order has no meaning here. This factory provider sits apart from its
     * builder provider, and only assignment order in the initialize steps matters.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> tagContentFragmentInjectorFactoryProvider;

    private Provider<HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder>
            homeActivityFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeActivityFragmentInjectorFactoryProvider;

    private Provider<CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder>
            compositeQaFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> compositeQaFragmentInjectorFactoryProvider;

    private Provider<MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder>
            makeupDetailsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> makeupDetailsFragmentInjectorFactoryProvider;

    private Provider<QaFragmentModule.QaFragmentSubcomponent.Builder> qaFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> qaFragmentInjectorFactoryProvider;

    private Provider<HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder>
            homeVideoFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeVideoFragmentInjectorFactoryProvider;

    private Provider<NoteRefreshFragmentModule.NoteRefreshFragmentSubcomponent.Builder>
            noteRefreshFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> noteRefreshFragmentInjectorFactoryProvider;

    private Provider<PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder>
            phoneBindFailedDialogFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> phoneBindFailedDialogFragmentInjectorFactoryProvider;

    /**
     * Map from support Fragment class to its injector factory. A fragment class missing from this
     * map cannot be injected through the dispatching injector; dagger.android reports this with
     * IllegalArgumentException.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
            fragmentInjectorFactoriesProvider;

    /**
     * Works only with android.support.v4.app.Fragment subclasses, because the map is keyed by that
     * Fragment type, not the framework one.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

    private Provider<Context> contextProvider;

    private Provider<CacheStore> cacheStoreProvider;

    private Provider<PersistentCookieJar> persistentCookieJarProvider;

    private Provider<HeaderInterceptor> headerInterceptorProvider;

    private Provider<e.c_2> okHttpClientProvider;

    private Provider<RxBus> rxBusProvider;

    private Provider<MeixueApi> meixueApiProvider;

    private Provider<NosImageApi> nosImageApiProvider;

    private Provider<RepoRemoteFactory> repoRemoteFactoryProvider;

    /**
     * The factory for ReceivedNotificationFragment is declared here, away from its builder field;
     * the two are still paired in the map.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedNotificationFragmentInjectorFactoryProvider;

    private Provider<ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder>
            receivedCommentFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> receivedCommentFragmentInjectorFactoryProvider;

    private Provider<SkinDiagnoseFragmentModule.SkinDiagnoseFragmentSubcomponent.Builder>
            skinDiagnoseFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> skinDiagnoseFragmentInjectorFactoryProvider;

    private Provider<SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder>
            skincareGuideFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> skincareGuideFragmentInjectorFactoryProvider;

    private Provider<VoteFragmentModule.VoteFragmentSubcomponent.Builder> voteFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> voteFragmentInjectorFactoryProvider;

    private Provider<UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder>
            userNoteFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> userNoteFragmentInjectorFactoryProvider;

    private Provider<HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder>
            homeEntryFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> homeEntryFragmentInjectorFactoryProvider;

    private Provider<MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder>
            makeupVideoListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> makeupVideoListFragmentInjectorFactoryProvider;

    private Provider<ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder>
            productReposFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> productReposFragmentInjectorFactoryProvider;

    private Provider<ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder>
            productVideosFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> productVideosFragmentInjectorFactoryProvider;

    private Provider<VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder>
            videoColumnFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> videoColumnFragmentInjectorFactoryProvider;

    private Provider<ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder>
            shippingAddressManagerFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> shippingAddressManagerFragmentInjectorFactoryProvider;

    private Provider<MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder>
            myCollectionAnswerFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> myCollectionAnswerFragmentInjectorFactoryProvider;

    private Provider<TagContentFragmentModule.TagContentFragmentSubcomponent.Builder>
            tagContentFragmentSubcomponentBuilderProvider;

    private Provider<PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder>
            photoChooseActivitySubcomponentBuilderProvider;

    /**
     * Where a type has both a MembersInjector and a Provider field, the provider constructs the
     * instance and the injector then fills its injected members.
     */
    private Provider<ShareManager> shareManagerProvider;

    private MembersInjector<JsBridgeHelper> jsBridgeHelperMembersInjector;

    private Provider<JsBridgeHelper> jsBridgeHelperProvider;

    private MembersInjector<SimpleWebActivity> simpleWebActivityMembersInjector;

    private Provider<UserRemoteFactory> userRemoteFactoryProvider;

    private MembersInjector<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperMembersInjector;

    private Provider<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperProvider;

    private Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;

    private Provider<HomeFollowEntityDataMapper> homeFollowEntityDataMapperProvider;

    private Provider<NotificationEntityDataMapper> notificationEntityDataMapperProvider;

    private Provider<QuestionsEntityDataMapper> questionsEntityDataMapperProvider;

    /**
     * Concrete repository providers are kept as fields separate from the UserRepository-typed
     * provider that subcomponents read.
     */
    private Provider<UserDataRepository> userDataRepositoryProvider;

    /**
     * The phone-bind subcomponent depends on this field, so it must be assigned in an initialize
     * step before any subcomponent is built.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<ResourceRequest> resourceRequestProvider;

    private Provider<AppEntityDataMapper> appEntityDataMapperProvider;

    private MembersInjector<AppDataRepository> appDataRepositoryMembersInjector;

    private Provider<SecruityInfo> secruityInfoProvider;

    private Provider<AppDataRepository> appDataRepositoryProvider;

    private Provider<AppRepository> appRepositoryProvider;

    private Provider<AppSettingUseCase> appSettingUseCaseProvider;

    private MembersInjector<MainPresenter> mainPresenterMembersInjector;

    private Provider<MainPresenter> mainPresenterProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MembersInjector<StateFragment> stateFragmentMembersInjector;

    private Provider<NoteEntityDataMapper> noteEntityDataMapperProvider;

    private Provider<RepoSummaryEntityDataMapper> repoSummaryEntityDataMapperProvider;

    private MembersInjector<SkuEntityDataMapper> skuEntityDataMapperMembersInjector;

    private Provider<SkuEntityDataMapper> skuEntityDataMapperProvider;

    private Provider<ProductEntityDataMapper> productEntityDataMapperProvider;

    /**
     * Declared without a type argument, so get() on it returns Object and callers must cast.
     */
    private Provider mediaMapperProvider;

    private Provider<RepoEntityDataMapper> repoEntityDataMapperProvider;

    private Provider<RepoDataRepository> repoDataRepositoryProvider;

    private Provider<RepoRepository> repoRepositoryProvider;

    /**
     * Shared by every request the subcomponents create; requests receive this provider, not their
     * own executors.
     */
    private Provider<ThreadExecutor> threadExecutorProvider;

    private Provider<AppSettings> appSettingsProvider;

    /**
     * Paired with the thread executor in every request factory above. Requests take both, and the
     * executor comes before the post-execution thread in each create call.
     */
    private Provider<PostExecutionThread> postExecutionThreadProvider;

    /**
     * There are two MediaQueryRequest providers, this one and itemMediaQueryRequestProvider, and
     * they are separate bindings. Swapping them would compile but wire the wrong request.
     */
    private Provider<MediaQueryRequest> mediaQueryRequestProvider;

    /**
     * Passed to the phone-bind presenter and to both product fragments, so all of them see the
     * same AccountManager provider.
     */
    private Provider<AccountManager> accountManagerProvider;

    private Provider<ShareSdk> shareSdkProvider;

    private MembersInjector<BaseApplication> baseApplicationMembersInjector;

    /**
     * App-wide navigator. It is passed into every fragment subcomponent shown here.
     */
    private Provider<ActivityNavigator> activityNavigatorProvider;

    /**
     * Both product list fragments receive this interceptor; the phone-bind dialog does not.
     */
    private Provider<LoginInterceptor> loginInterceptorProvider;

    private MembersInjector<BaseActivity> baseActivityMembersInjector;

    private MembersInjector<BaseTrackingFragment> baseTrackingFragmentMembersInjector;

    private Provider<WeiboShareTask> weiboShareTaskProvider;

    private MembersInjector<GenericShareTask> genericShareTaskMembersInjector;

    private Provider<GenericShareTask> genericShareTaskProvider;

    private Provider<ShareDataRepository> shareDataRepositoryProvider;

    private Provider<ShareRepository> shareRepositoryProvider;

    private Provider<ShareResultRequest> shareResultRequestProvider;

    private MembersInjector<ShareManager> shareManagerMembersInjector;

    /**
     * Exposes the photo-choose subcomponent builder as an activity factory for the activity map.
     * Its builder field is declared further up.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> photoChooseActivityInjectorFactoryProvider;

    private Provider<SplashManager> splashManagerProvider;

    private Provider<ImageDataRepository> imageDataRepositoryProvider;

    private Provider<ImageRepository> imageRepositoryProvider;

    private MembersInjector<SkincareDataRepository> skincareDataRepositoryMembersInjector;

    private Provider<SkincareDataRepository> skincareDataRepositoryProvider;

    private Provider<SkincareRepository> skincareRepositoryProvider;

    private Provider<CommentEntityDataMapper> commentEntityDataMapperProvider;

    private Provider<CommentDataRepository> commentDataRepositoryProvider;

    private Provider<CommentRepository> commentRepositoryProvider;

    private Provider<SearchDataRepository> searchDataRepositoryProvider;

    private Provider<SearchRepository> searchRepositoryProvider;

    private Provider<RankDataRepository> rankDataRepositoryProvider;

    private Provider<RankRepository> rankRepositoryProvider;

    private Provider<WechatApi> wechatApiProvider;

    private Provider<WxDataRepository> wxDataRepositoryProvider;

    private Provider<WxRepository> wxRepositoryProvider;

    private Provider<TagDataRepository> tagDataRepositoryProvider;

    private Provider<TagRepository> tagRepositoryProvider;

    private Provider<GoodsDataRepository> goodsDataRepositoryProvider;

    private Provider<GoodsRepository> goodsRepositoryProvider;

    private Provider<DynamicEntityDataMapper> dynamicEntityDataMapperProvider;

    private Provider<DynamicDataRepository> dynamicDataRepositoryProvider;

    private Provider<DynamicRepository> dynamicRepositoryProvider;

    private Provider<NosImageUploader> nosImageUploaderProvider;

    private Provider<PayDataRepository> payDataRepositoryProvider;

    private Provider<PayRepository> payRepositoryProvider;

    private MembersInjector<NoteDataRepository> noteDataRepositoryMembersInjector;

    private Provider<NoteDataRepository> noteDataRepositoryProvider;

    private Provider<NoteRepository> noteRepositoryProvider;

    private Provider<VideoEntityDataMapper> videoEntityDataMapperProvider;

    private Provider<VideoDataRepository> videoDataRepositoryProvider;

    private Provider<VideoRepository> videoRepositoryProvider;

    private Provider<QaDataRepository> qaDataRepositoryProvider;

    private Provider<QaRepository> qaRepositoryProvider;

    private MembersInjector<CollectionDataRepository> collectionDataRepositoryMembersInjector;

    private Provider<CollectionDataRepository> collectionDataRepositoryProvider;

    private Provider<CollectionRepository> collectionRepositoryProvider;

    private MembersInjector<BrandDataRepository> brandDataRepositoryMembersInjector;

    private Provider<BrandDataRepository> brandDataRepositoryProvider;

    private Provider<BrandRepository> brandRepositoryProvider;

    private Provider<ProductDataRepository> productDataRepositoryProvider;

    private Provider<ProductRepository> productRepositoryProvider;

    private Provider<CurrencyDataRepository> currencyDataRepositoryProvider;

    private Provider<CurrencyRepository> currencyRepositoryProvider;

    private Provider<EvaluationDataRepository> evaluationDataRepositoryProvider;

    private Provider<EvaluationRepository> evaluationRepositoryProvider;

    private MembersInjector<HomeDataRepository> homeDataRepositoryMembersInjector;

    private MembersInjector<HomeEntityMapper> homeEntityMapperMembersInjector;

    private Provider<HomeEntityMapper> homeEntityMapperProvider;

    private Provider<HomeDataRepository> homeDataRepositoryProvider;

    private Provider<HomeRepository> homeRepositoryProvider;

    private Provider<PageSettingUseCase> pageSettingUseCaseProvider;

    /**
     * Provider of the main activity's subcomponent builder. The injector factory for that activity
     * is declared further down.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;

    private Provider<TagSettingUseCase> tagSettingUseCaseProvider;

    private Provider<GuideDataRepository> guideDataRepositoryProvider;

    /**
     * Separate binding from mediaQueryRequestProvider even though the type is the same.
     */
    private Provider<MediaQueryRequest> itemMediaQueryRequestProvider;

    private Provider<ItemRequest> itemRequestProvider;

    /**
     * Adapts the main activity builder provider to the factory type used as a value in the
     * activity map.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;

    private Provider<VideosActivityModule.VideosActivitySubcomponent.Builder>
            videosActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> videosActivityInjectorFactoryProvider;

    private Provider<MentionActivityModule.MentionActivitySubcomponent.Builder>
            mentionActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> mentionActivityInjectorFactoryProvider;

    private Provider<MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder>
            myAnswerActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> myAnswerActivityInjectorFactoryProvider;

    private Provider<AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder>
            answerDetailsActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> answerDetailsActivityInjectorFactoryProvider;

    private Provider<CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder>
            compositeQaActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> compositeQaActivityInjectorFactoryProvider;

    private Provider<CategoryActivityModule.CategoryActivitySubcomponent.Builder>
            categoryActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> categoryActivityInjectorFactoryProvider;

    private Provider<PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder>
            payMethodsActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> payMethodsActivityInjectorFactoryProvider;

    private Provider<TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder>
            trialAddressActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> trialAddressActivityInjectorFactoryProvider;

    private Provider<SplashActivity2Module.SplashActivity2Subcomponent.Builder>
            splashActivity2SubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> splashActivity2InjectorFactoryProvider;

    private Provider<SettingActivityModule.SettingActivitySubcomponent.Builder>
            settingActivitySubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Activity>> settingActivityInjectorFactoryProvider;

    /**
     * Map from Activity class to its injector factory. It must contain an entry for every activity
     * injected through the dispatching activity injector, or injection of that activity fails.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
            activityInjectorFactoriesProvider;

    /**
     * Runs the three initialize steps in a fixed order. A provider assigned in a later step cannot
     * be passed to a create call in an earlier one, because the earlier call would receive a null
     * field.
     */
    private AppComponentImpl(ComponentBuilder builder) {
        // The assert only runs when assertions are enabled. Without that, a null builder is not
        // rejected here.
        assert builder != null;
        initialize(builder);
        initialize2(builder);
        initialize3(builder);
    }

    /**
     * Only way to obtain a component. Whatever the ComponentBuilder requires must be set before it
     * builds, because the constructor reads the builder straight away.
     */
    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }
}
