package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.data.entity.mapper.AppEntityDataMapper;
import com.netease.meixue.data.entity.mapper.AppEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.BrandEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentEntityDataMapper;
import com.netease.meixue.data.entity.mapper.CommentEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper_Factory;
import com.netease.meixue.data.entity.mapper.CommentListItemEntity2CommentMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.CurrencyEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.DynamicEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.FeedEntityDataMapper;
import com.netease.meixue.data.entity.mapper.FeedEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper_Factory;
import com.netease.meixue.data.entity.mapper.HomeEntityMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper;
import com.netease.meixue.data.entity.mapper.HomeFollowEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ImageAttributesEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.MediaEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NoteEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.NotificationEntityDataMapper;
import com.netease.meixue.data.entity.mapper.NotificationEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper;
import com.netease.meixue.data.entity.mapper.QuestionsEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.RepoSummaryEntityDataMapper;
import com.netease.meixue.data.entity.mapper.RepoSummaryEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ResourceContentEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.ResourceSummaryEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.SkuEntityDataMapper_MembersInjector;
import com.netease.meixue.data.entity.mapper.SocialEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.TagEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.UserEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.UserResContextEntityDataMapper_Factory;
import com.netease.meixue.data.entity.mapper.VideoEntityDataMapper_Factory;
import com.netease.meixue.di.app.module.ApiModule_ProvideApiServiceFactory;
import com.netease.meixue.di.app.module.ApiModule_ProvideSimpleApiServiceFactory;
import com.netease.meixue.di.app.module.UseCaseModule_ProvideRepoDetailUseCaseFactory;
import com.netease.meixue.di.app.module.UseCaseModule_ProvideRepoListUseCaseFactory;
import com.netease.meixue.di.app.module.UseCaseModule_ProvideRepoUseCaseFactory;
import com.netease.meixue.di.app.module.WeixinModule_ProvideWeixinApiFactory;
import com.netease.meixue.presenter.MainPresenter;
import com.netease.meixue.presenter.MainPresenter_Factory;
import com.netease.meixue.presenter.MainPresenter_MembersInjector;
import com.netease.meixue.web.SimpleWebActivity;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger component holding one Provider or MembersInjector per binding. Each field is assigned
 * once by the initialize methods. Providers wrapped in DoubleCheck build their object lazily on
 * the first get() and return that same instance for the life of this component. Unwrapped
 * providers build a new object on every get().
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Read by baseApplicationMembersInjector but never assigned in the initialize methods, so it
     * must already hold its provider before initializeDataProviders runs. Factories keep the
     * reference they are handed, so a null passed in fails only later, at get() time.
     */
    private Provider<dagger.android.DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
    /**
     * Passed to the account manager, social SDK, security-info, SKU, search and app-info
     * factories, so it must be set before initializeDataProviders runs, like the other providers
     * this class reads but does not assign.
     */
    private Provider<Context> contextProvider;
    private Provider<com.netease.meixue.data.local.LocalStore> localStoreProvider;
    private Provider<PersistentCookieJar> cookieJarProvider;
    private Provider<com.netease.meixue.network.NetworkClient> networkClientProvider;
    private Provider<events.EventDispatcher> eventDispatcherProvider;
    private Provider<com.netease.meixue.utils.PlatformUtils> platformUtilsProvider;
    private Provider<com.netease.meixue.data.net.ApiService> apiServiceProvider;
    private Provider<com.netease.meixue.data.net.SimpleApiService> simpleApiServiceProvider;
    private Provider<com.netease.meixue.data.repository.datasource.repo.RepoDataStoreFactory> repoDataStoreFactoryProvider;
    private Provider<com.netease.meixue.di.app.module.ActivityContributorModule.ActivitySubcomponent.Builder> activitySubcomponentBuilderProvider;
    private Provider<com.netease.meixue.social.ShareManager> shareManagerProvider;
    private MembersInjector<com.netease.meixue.web.WebBridge> webBridgeMembersInjector;
    private Provider<com.netease.meixue.web.WebBridge> webBridgeProvider;
    private MembersInjector<SimpleWebActivity> simpleWebActivityMembersInjector;
    private Provider<com.netease.meixue.data.repository.datasource.user.UserDataStoreFactory> userDataStoreFactoryProvider;
    private MembersInjector<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperMembersInjector;
    private Provider<CommentListItemEntity2CommentMapper> commentListItemEntity2CommentMapperProvider;
    private Provider<FeedEntityDataMapper> feedEntityDataMapperProvider;
    private Provider<HomeFollowEntityDataMapper> homeFollowEntityDataMapperProvider;
    private Provider<NotificationEntityDataMapper> notificationEntityDataMapperProvider;
    private Provider<QuestionsEntityDataMapper> questionsEntityDataMapperProvider;
    private Provider<com.netease.meixue.data.repository.MainRepositoryImpl> mainRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.contract.MainRepository> mainRepositoryProvider;
    private Provider<com.netease.meixue.data.interactor.main.MainUseCase> mainUseCaseProvider;
    private Provider<AppEntityDataMapper> appEntityDataMapperProvider;
    private MembersInjector<com.netease.meixue.data.repository.AppRepositoryImpl> appRepositoryImplMembersInjector;
    private Provider<SecruityInfo> secruityInfoProvider;
    private Provider<com.netease.meixue.data.repository.AppRepositoryImpl> appRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.AppRepository> appRepositoryProvider;
    private Provider<com.netease.meixue.data.rx.app.AppSettingUseCase> appSettingUseCaseProvider;
    private MembersInjector<MainPresenter> mainPresenterMembersInjector;
    private Provider<MainPresenter> mainPresenterProvider;
    private Provider<SharedPreferences> sharedPreferencesProvider;
    private MembersInjector<MainActivity> mainActivityMembersInjector;
    private MembersInjector<com.netease.meixue.view.fragment.StateFragment> stateFragmentMembersInjector;
    private Provider<NoteEntityDataMapper> noteEntityDataMapperProvider;
    private Provider<RepoSummaryEntityDataMapper> repoSummaryEntityDataMapperProvider;
    private MembersInjector<SkuEntityDataMapper> skuEntityDataMapperMembersInjector;
    private Provider<SkuEntityDataMapper> skuEntityDataMapperProvider;
    private Provider<ProductEntityDataMapper> productEntityDataMapperProvider;
    /**
     * Declared as a raw Provider. Its only uses are as an argument to the repo, question and video
     * mapper factories.
     */
    private Provider mediaEntityDataMapperProvider;
    private Provider<RepoEntityDataMapper> repoEntityDataMapperProvider;
    private Provider<com.netease.meixue.data.repository.RepoRepositoryImpl> repoRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.contract.RepoRepository> repoRepositoryProvider;
    private Provider<com.netease.meixue.data.executor.ThreadExecutor> threadExecutorProvider;
    private Provider<com.netease.meixue.UIThread> uiThreadProvider;
    private Provider<com.netease.meixue.data.executor.PostExecutionThread> postExecutionThreadProvider;
    private Provider<com.netease.meixue.data.interactor.repo.RepoUseCase> repoUseCaseProvider;
    private Provider<com.netease.meixue.AccountManager> accountManagerProvider;
    private Provider<com.netease.meixue.social.lib.SocialSdk> socialSdkProvider;
    private MembersInjector<BaseApplication> baseApplicationMembersInjector;
    private Provider<com.netease.meixue.navigation.Navigator> navigatorProvider;
    private Provider<com.netease.meixue.utils.AnalyticsTracker> analyticsTrackerProvider;
    private MembersInjector<com.netease.meixue.view.activity.BaseActivity> baseActivityMembersInjector;
    private MembersInjector<com.netease.meixue.view.fragment.BaseTrackingFragment> baseTrackingFragmentMembersInjector;
    private Provider<com.netease.meixue.social.task.ShareTask> shareTaskProvider;
    private MembersInjector<com.netease.meixue.social.share.GenericShareTask> genericShareTaskMembersInjector;
    private Provider<com.netease.meixue.social.share.GenericShareTask> genericShareTaskProvider;
    private Provider<com.netease.meixue.data.repository.ShareRepositoryImpl> shareRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.ShareRepository> shareRepositoryProvider;
    private Provider<com.netease.meixue.data.interactor.share.ShareUseCase> shareUseCaseProvider;
    private MembersInjector<com.netease.meixue.social.ShareManager> shareManagerMembersInjector;
    private Provider<com.netease.meixue.AppInfoManager> appInfoManagerProvider;
    private Provider<com.netease.meixue.data.repository.ActivityRepositoryImpl> activityRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.contract.ActivityRepository> activityRepositoryProvider;
    private MembersInjector<com.netease.meixue.data.repository.ResourceRepositoryImpl> resourceRepositoryImplMembersInjector;
    private Provider<com.netease.meixue.data.repository.ResourceRepositoryImpl> resourceRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.contract.ResourceRepository> resourceRepositoryProvider;
    private Provider<CommentEntityDataMapper> commentEntityDataMapperProvider;
    private Provider<com.netease.meixue.data.repository.CommentRepositoryImpl> commentRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.CommentRepository> commentRepositoryProvider;
    private Provider<com.netease.meixue.data.repository.SearchRepositoryImpl> searchRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.SearchRepository> searchRepositoryProvider;
    private Provider<com.netease.meixue.data.repository.UserRepositoryImpl> userRepositoryImplProvider;
    private Provider<com.netease.meixue.data.repository.contract.UserRepository> userRepositoryProvider;
    private Provider<com.netease.meixue.data.net.WeixinApi> weixinApiProvider;

    // Wires the api services, entity mappers, repositories and the app-wide helpers built on them.
    private void initializeDataProviders(ComponentBuilder builder) {
        // The api service is scoped, so every repository and data-store factory that takes
        // apiServiceProvider shares one ApiService instance. It is created on the first get(), not
        // here.
        apiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(builder.apiModule));
        simpleApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideSimpleApiServiceFactory.create(builder.apiModule));
        // Unscoped, so each RepoRepositoryImpl creation gets its own data-store factory. Because
        // RepoRepositoryImpl itself is scoped, that happens only once.
        repoDataStoreFactoryProvider = com.netease.meixue.data.repository.datasource.repo.RepoDataStoreFactory_Factory.create(apiServiceProvider);
        repoSummaryEntityDataMapperProvider = RepoSummaryEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(),
                TagEntityDataMapper_Factory.create());
        // The same two mapper factories go to both the members injector and the factory.
        // SkuEntityDataMapper receives them through its constructor and again through injected
        // fields, and both paths must be present.
        skuEntityDataMapperMembersInjector = SkuEntityDataMapper_MembersInjector.create(ImageAttributesEntityDataMapper_Factory.create(),
                UserResContextEntityDataMapper_Factory.create());
        // Must come after skuEntityDataMapperMembersInjector, which is passed in here. The factory
        // runs it on every mapper it builds.
        skuEntityDataMapperProvider = SkuEntityDataMapper_Factory.create(skuEntityDataMapperMembersInjector, ImageAttributesEntityDataMapper_Factory.create(),
                UserResContextEntityDataMapper_Factory.create());
        // Product mapping is built on the SKU mapper. Media, repo, home-follow, note, collection,
        // product, SKU, dynamic, search and home mappers all take this provider, so it has to be
        // assigned before any of them.
        productEntityDataMapperProvider = ProductEntityDataMapper_Factory.create(skuEntityDataMapperProvider, BrandEntityDataMapper_Factory.create(),
                TagEntityDataMapper_Factory.create(), ImageAttributesEntityDataMapper_Factory.create(),
                UserResContextEntityDataMapper_Factory.create(), UserEntityDataMapper_Factory.create());
        // Must follow productEntityDataMapperProvider, whose reference it captures. A null
        // captured here would surface only when a media mapper is first requested.
        mediaEntityDataMapperProvider = MediaEntityDataMapper_Factory.create(productEntityDataMapperProvider);
        repoEntityDataMapperProvider = RepoEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(), productEntityDataMapperProvider, mediaEntityDataMapperProvider,
                TagEntityDataMapper_Factory.create());
        // The impl is scoped, and the module binding below is scoped too, so RepoRepository
        // resolves to one instance. MembersInjectors.noOp() means no field injection runs after
        // construction.
        repoRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.RepoRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider, simpleApiServiceProvider, repoDataStoreFactoryProvider, repoSummaryEntityDataMapperProvider, repoEntityDataMapperProvider));
        repoRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideRepoRepositoryFactory.create(builder.appModule, repoRepositoryImplProvider));
        // JobExecutor is handed to the module, which decides what ThreadExecutor to expose.
        // DoubleCheck then keeps that one executor for every use case, share task and the
        // threadExecutor() accessor.
        threadExecutorProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideThreadExecutorFactory.create(builder.appModule, com.netease.meixue.data.executor.JobExecutor_Factory.create()));
        uiThreadProvider = DoubleCheck.provider(com.netease.meixue.UIThread_Factory.create());
        // Depends on uiThreadProvider, which must be assigned on the line before. Use cases
        // therefore share one PostExecutionThread that wraps the single UIThread.
        postExecutionThreadProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvidePostExecutionThreadFactory.create(builder.appModule, uiThreadProvider));
        // Unscoped, so each get() builds a fresh RepoUseCase. The account manager receives the
        // Provider, not an instance, so it can obtain more than one.
        repoUseCaseProvider = UseCaseModule_ProvideRepoUseCaseFactory.create(builder.useCaseModule, repoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
        // The account manager reads seven providers; all must be non-null at this point. Of these,
        // only repoUseCaseProvider is assigned inside this method, and it must stay above this
        // line.
        accountManagerProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideAccountManagerFactory.create(builder.appModule, contextProvider, localStoreProvider, cookieJarProvider, networkClientProvider, eventDispatcherProvider, platformUtilsProvider, repoUseCaseProvider));
        socialSdkProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideSocialSdkFactory.create(builder.appModule, contextProvider));
        // Injecting the application forces the first get() of each scoped provider it reads, so
        // the account manager and social SDK are typically built during application injection.
        baseApplicationMembersInjector = com.netease.meixue.BaseApplication_MembersInjector.create(activityInjectorProvider, fragmentInjectorProvider, accountManagerProvider, localStoreProvider, platformUtilsProvider, socialSdkProvider);
        navigatorProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideNavigatorFactory.create(builder.appModule));
        // Scoped, and built from the same scoped account manager and navigator that the activity
        // and fragment injectors receive. Tracking and navigation therefore see the same objects
        // everywhere.
        analyticsTrackerProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideAnalyticsTrackerFactory.create(builder.appModule, accountManagerProvider, navigatorProvider));
        baseActivityMembersInjector = com.netease.meixue.view.activity.BaseActivity_MembersInjector.create(navigatorProvider, accountManagerProvider, analyticsTrackerProvider);
        baseTrackingFragmentMembersInjector = com.netease.meixue.view.fragment.BaseTrackingFragment_MembersInjector.create(accountManagerProvider, navigatorProvider, analyticsTrackerProvider);
        // Unscoped share task with no field injection. Every ShareManager built below gets its own
        // task through this provider.
        shareTaskProvider = com.netease.meixue.social.task.ShareTask_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider);
        genericShareTaskMembersInjector = com.netease.meixue.social.task.GenericShareTask_MembersInjector.create(socialSdkProvider);
        // The members injector from the previous line supplies the social SDK as a field after
        // construction. The factory must be created after it.
        genericShareTaskProvider = com.netease.meixue.social.task.GenericShareTask_Factory.create(genericShareTaskMembersInjector, threadExecutorProvider, postExecutionThreadProvider);
        shareRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.ShareRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider));
        shareRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideShareRepositoryFactory.create(builder.appModule, shareRepositoryImplProvider));
        shareUseCaseProvider = com.netease.meixue.data.interactor.share.ShareUseCase_Factory.create(MembersInjectors.noOp(), shareRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
        // ShareManager is injected only through fields, so every dependency listed here must be
        // assigned above. Reordering these lines would hand the injector null providers.
        shareManagerMembersInjector = com.netease.meixue.social.ShareManager_MembersInjector.create(shareTaskProvider, genericShareTaskProvider, accountManagerProvider, socialSdkProvider, shareUseCaseProvider);
        // Unscoped: each WebBridge, and so each SimpleWebActivity injection, ends up with a new
        // ShareManager.
        shareManagerProvider = com.netease.meixue.social.ShareManager_Factory.create(shareManagerMembersInjector);
        webBridgeMembersInjector = com.netease.meixue.web.WebBridge_MembersInjector.create(accountManagerProvider, shareManagerProvider, navigatorProvider);
        // Unscoped WebBridge, one per SimpleWebActivity injected, built through
        // webBridgeMembersInjector.
        webBridgeProvider = com.netease.meixue.web.WebBridge_Factory.create(webBridgeMembersInjector);
        simpleWebActivityMembersInjector = com.netease.meixue.web.SimpleWebActivity_MembersInjector.create(navigatorProvider, accountManagerProvider, analyticsTrackerProvider, platformUtilsProvider, webBridgeProvider, networkClientProvider);
        userDataStoreFactoryProvider = com.netease.meixue.data.repository.datasource.user.UserDataStoreFactory_Factory.create(apiServiceProvider, UserEntityDataMapper_Factory.create());
        commentListItemEntity2CommentMapperMembersInjector = CommentListItemEntity2CommentMapper_MembersInjector.create(UserEntityDataMapper_Factory.create());
        commentListItemEntity2CommentMapperProvider = CommentListItemEntity2CommentMapper_Factory.create(commentListItemEntity2CommentMapperMembersInjector);
        // Scoped, so the home-follow, notification, comment and dynamic mappers all share one
        // FeedEntityDataMapper. The other mappers here are unscoped.
        feedEntityDataMapperProvider = DoubleCheck.provider(FeedEntityDataMapper_Factory.create());
        // Needs productEntityDataMapperProvider, commentListItemEntity2CommentMapperProvider and
        // feedEntityDataMapperProvider, all assigned above. This order must be kept.
        homeFollowEntityDataMapperProvider = HomeFollowEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(), productEntityDataMapperProvider, commentListItemEntity2CommentMapperProvider, feedEntityDataMapperProvider);
        notificationEntityDataMapperProvider = NotificationEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(), feedEntityDataMapperProvider);
        questionsEntityDataMapperProvider = QuestionsEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(),
                SocialEntityDataMapper_Factory.create(), TagEntityDataMapper_Factory.create(), mediaEntityDataMapperProvider, commentListItemEntity2CommentMapperProvider);
        mainRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.MainRepositoryImpl_Factory.create(MembersInjectors.noOp(), userDataStoreFactoryProvider, UserEntityDataMapper_Factory.create(),
                TagEntityDataMapper_Factory.create(), homeFollowEntityDataMapperProvider, notificationEntityDataMapperProvider, questionsEntityDataMapperProvider, apiServiceProvider));
        mainRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideMainRepositoryFactory.create(builder.appModule, mainRepositoryImplProvider));
        // Unscoped: each MainPresenter gets its own MainUseCase, while all of them share the
        // scoped MainRepository and executors.
        mainUseCaseProvider = com.netease.meixue.data.interactor.main.MainUseCase_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, mainRepositoryProvider);
        appEntityDataMapperProvider = DoubleCheck.provider(AppEntityDataMapper_Factory.create());
        appRepositoryImplMembersInjector = com.netease.meixue.data.repository.AppRepositoryImpl_MembersInjector.create(appEntityDataMapperProvider);
        // Scoped and built from the application context. The app repository reads it through the
        // provider.
        secruityInfoProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideSecruityInfoFactory.create(builder.appModule, contextProvider));
        // The impl is unscoped, but appRepositoryProvider below is scoped, so only the first impl
        // built is ever used. The comment, search, user and currency repositories follow the same
        // pattern.
        appRepositoryImplProvider = com.netease.meixue.data.repository.AppRepositoryImpl_Factory.create(appRepositoryImplMembersInjector, apiServiceProvider, secruityInfoProvider);
        appRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideAppRepositoryFactory.create(builder.appModule, appRepositoryImplProvider));
        appSettingUseCaseProvider = com.netease.meixue.data.interactor.app.AppSettingUseCase_Factory.create(MembersInjectors.noOp(), threadExecutorProvider, postExecutionThreadProvider, appRepositoryProvider);
        mainPresenterMembersInjector = MainPresenter_MembersInjector.create(mainUseCaseProvider, appSettingUseCaseProvider);
        // Unscoped: every MainActivity injection creates a new MainPresenter.
        mainPresenterProvider = MainPresenter_Factory.create(mainPresenterMembersInjector);
        sharedPreferencesProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideSharedPreferencesFactory.create(builder.appModule));
        // MainActivity gets the same navigator, account manager and tracker as BaseActivity, plus
        // its own presenter and the scoped SharedPreferences.
        mainActivityMembersInjector = com.netease.meixue.activity.MainActivity_MembersInjector.create(navigatorProvider, accountManagerProvider, analyticsTrackerProvider, mainPresenterProvider, platformUtilsProvider, sharedPreferencesProvider);
        stateFragmentMembersInjector = com.netease.meixue.view.fragment.StateFragment_MembersInjector.create(accountManagerProvider, navigatorProvider, analyticsTrackerProvider);
        noteEntityDataMapperProvider = NoteEntityDataMapper_Factory.create(productEntityDataMapperProvider, UserEntityDataMapper_Factory.create(), commentListItemEntity2CommentMapperProvider);
        noteRepositoryImplMembersInjector = com.netease.meixue.data.repository.NoteRepositoryImpl_MembersInjector.create(apiServiceProvider, noteEntityDataMapperProvider, TagEntityDataMapper_Factory.create());
        noteRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.NoteRepositoryImpl_Factory.create(noteRepositoryImplMembersInjector));
        noteRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideNoteRepositoryFactory.create(builder.appModule, noteRepositoryImplProvider));
        videoEntityDataMapperProvider = VideoEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(),
                SocialEntityDataMapper_Factory.create(), mediaEntityDataMapperProvider);
        videoRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.VideoRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider, videoEntityDataMapperProvider));
        videoRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideVideoRepositoryFactory.create(builder.appModule, videoRepositoryImplProvider));
        questionRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.QuestionRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider, questionsEntityDataMapperProvider));
        questionRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideQuestionRepositoryFactory.create(builder.appModule, questionRepositoryImplProvider));
        collectionRepositoryImplMembersInjector = com.netease.meixue.data.repository.CollectionRepositoryImpl_MembersInjector.create(productEntityDataMapperProvider);
        collectionRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.CollectionRepositoryImpl_Factory.create(collectionRepositoryImplMembersInjector, apiServiceProvider));
        collectionRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideCollectionRepositoryFactory.create(builder.appModule, collectionRepositoryImplProvider));
        productRepositoryImplMembersInjector = com.netease.meixue.data.repository.ProductRepositoryImpl_MembersInjector.create(productEntityDataMapperProvider);
        productRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.ProductRepositoryImpl_Factory.create(productRepositoryImplMembersInjector, apiServiceProvider));
        productRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideProductRepositoryFactory.create(builder.appModule, productRepositoryImplProvider));
        skuRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.SkuRepositoryImpl_Factory.create(apiServiceProvider, productEntityDataMapperProvider, skuEntityDataMapperProvider, contextProvider));
        skuRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideSkuRepositoryFactory.create(builder.appModule, skuRepositoryImplProvider));
        currencyRepositoryImplProvider = com.netease.meixue.data.repository.CurrencyRepositoryImpl_Factory.create(apiServiceProvider, CurrencyEntityDataMapper_Factory.create());
        currencyRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideCurrencyRepositoryFactory.create(builder.appModule, currencyRepositoryImplProvider));
        followRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.FollowRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider));
        followRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideFollowRepositoryFactory.create(builder.appModule, followRepositoryImplProvider));
        homeRepositoryImplMembersInjector = com.netease.meixue.data.repository.HomeRepositoryImpl_MembersInjector.create(noteEntityDataMapperProvider);
        homeEntityMapperMembersInjector = HomeEntityMapper_MembersInjector.create(TagEntityDataMapper_Factory.create(), repoEntityDataMapperProvider, productEntityDataMapperProvider);
        // Scoped home mapper. Its members injector, assigned on the previous line, must exist
        // first because the factory receives it.
        homeEntityMapperProvider = DoubleCheck.provider(HomeEntityMapper_Factory.create(homeEntityMapperMembersInjector, noteEntityDataMapperProvider, repoSummaryEntityDataMapperProvider));
        homeRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.HomeRepositoryImpl_Factory.create(homeRepositoryImplMembersInjector, apiServiceProvider, homeEntityMapperProvider, homeFollowEntityDataMapperProvider, UserEntityDataMapper_Factory.create(),
                ResourceContentEntityDataMapper_Factory.create()));
        homeRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideHomeRepositoryFactory.create(builder.appModule, homeRepositoryImplProvider));
        appInfoUseCaseProvider = com.netease.meixue.data.interactor.app.AppInfoUseCase_Factory.create(MembersInjectors.noOp(), appRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
        appInfoManagerProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideAppInfoManagerFactory.create(builder.appModule, contextProvider, appInfoUseCaseProvider));
        activityRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.ActivityRepositoryImpl_Factory.create(apiServiceProvider));
        activityRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideActivityRepositoryFactory.create(builder.appModule, activityRepositoryImplProvider));
        resourceRepositoryImplMembersInjector = com.netease.meixue.data.repository.ResourceRepositoryImpl_MembersInjector.create(ResourceSummaryEntityDataMapper_Factory.create());
        resourceRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.ResourceRepositoryImpl_Factory.create(resourceRepositoryImplMembersInjector, apiServiceProvider));
        resourceRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideResourceRepositoryFactory.create(builder.appModule, resourceRepositoryImplProvider));
        commentEntityDataMapperProvider = CommentEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(), feedEntityDataMapperProvider);
        commentRepositoryImplProvider = com.netease.meixue.data.repository.CommentRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider, commentListItemEntity2CommentMapperProvider, commentEntityDataMapperProvider);
        commentRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideCommentRepositoryFactory.create(builder.appModule, commentRepositoryImplProvider));
        searchRepositoryImplProvider = com.netease.meixue.data.repository.SearchRepositoryImpl_Factory.create(apiServiceProvider, BrandEntityDataMapper_Factory.create(), repoEntityDataMapperProvider, noteEntityDataMapperProvider,
                TagEntityDataMapper_Factory.create(), productEntityDataMapperProvider, UserEntityDataMapper_Factory.create(), localStoreProvider, contextProvider);
        searchRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideSearchRepositoryFactory.create(builder.appModule, searchRepositoryImplProvider));
        userRepositoryImplProvider = com.netease.meixue.data.repository.UserRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider, UserEntityDataMapper_Factory.create());
        userRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideUserRepositoryFactory.create(builder.appModule, userRepositoryImplProvider));
        // The Weixin API is scoped and comes from weixinModule, not apiModule. It is the only
        // repository input here that does not share apiServiceProvider.
        weixinApiProvider = DoubleCheck.provider(WeixinModule_ProvideWeixinApiFactory.create(builder.weixinModule));
        weixinRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.WeixinRepositoryImpl_Factory.create(weixinApiProvider, SocialEntityDataMapper_Factory.create()));
        weixinRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideWeixinRepositoryFactory.create(builder.appModule, weixinRepositoryImplProvider));
        tagRepositoryImplProvider = com.netease.meixue.data.repository.TagRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider, TagEntityDataMapper_Factory.create());
        // Not wrapped in DoubleCheck, and the impl provider is unscoped too, so each get() goes
        // through the module method again with a newly built impl.
        tagRepositoryProvider = com.netease.meixue.di.app.module.AppModule_ProvideTagRepositoryFactory.create(builder.appModule, tagRepositoryImplProvider);
        // Assigned last in this method because initializeSecondaryProviders reads it first.
        localRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.LocalRepositoryImpl_Factory.create());
    }

    // Wires the remaining repositories and use cases that depend on the providers set up before.
    private void initializeSecondaryProviders(ComponentBuilder builder) {
        // Unscoped binding over a scoped impl: the module method runs on each get(), but it always
        // receives the same LocalRepositoryImpl.
        localRepositoryProvider = com.netease.meixue.di.app.module.AppModule_ProvideLocalRepositoryFactory.create(builder.appModule, localRepositoryImplProvider);
        dynamicEntityDataMapperProvider = DoubleCheck.provider(DynamicEntityDataMapper_Factory.create(UserEntityDataMapper_Factory.create(), commentListItemEntity2CommentMapperProvider, feedEntityDataMapperProvider));
        dynamicRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.DynamicRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider, productEntityDataMapperProvider, skuEntityDataMapperProvider, dynamicEntityDataMapperProvider));
        dynamicRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideDynamicRepositoryFactory.create(builder.appModule, dynamicRepositoryImplProvider));
        cacheManagerProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideCacheManagerFactory.create(builder.appModule));
        notificationRepositoryImplProvider = com.netease.meixue.data.repository.NotificationRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider);
        notificationRepositoryProvider = DoubleCheck.provider(com.netease.meixue.di.app.module.AppModule_ProvideNotificationRepositoryFactory.create(builder.appModule, notificationRepositoryImplProvider));
        // Unscoped app-config use case built through the module, sharing the scoped app repository
        // with the app-setting and app-info use cases.
        appConfigUseCaseProvider = com.netease.meixue.di.app.module.AppModule_ProvideAppConfigUseCaseFactory.create(builder.appModule, threadExecutorProvider, postExecutionThreadProvider, appRepositoryProvider);
        feedRepositoryImplProvider = DoubleCheck.provider(com.netease.meixue.data.repository.FeedRepositoryImpl_Factory.create(MembersInjectors.noOp(), apiServiceProvider));
        // The repo detail and repo list use cases are unscoped but read the single scoped
        // RepoRepository, the same one used by repoUseCaseProvider.
        repoDetailUseCaseProvider = UseCaseModule_ProvideRepoDetailUseCaseFactory.create(builder.useCaseModule, repoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
        repoListUseCaseProvider = UseCaseModule_ProvideRepoListUseCaseFactory.create(builder.useCaseModule, repoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

    @Override
    public void inject(BaseApplication application) {
        // Field injection of the application. Dependencies are resolved through the providers at
        // this call, so both initialize methods must have run before it.
        baseApplicationMembersInjector.injectMembers(application);
    }

    @Override
    public void inject(com.netease.meixue.view.activity.BaseActivity activity) {
        // Supplies navigator, account manager and analytics tracker. The scoped providers mean
        // every activity receives the same three instances.
        baseActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(com.netease.meixue.view.fragment.BaseTrackingFragment fragment) {
        baseTrackingFragmentMembersInjector.injectMembers(fragment);
    }

    @Override
    public void inject(SimpleWebActivity activity) {
        // Beyond the BaseActivity fields, this also injects platform utils, the network client and
        // a newly built WebBridge.
        simpleWebActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public Context context() {
        return contextProvider.get();
    }

    @Override
    public com.netease.meixue.data.executor.ThreadExecutor threadExecutor() {
        // Scoped: every call returns the same ThreadExecutor, built on the first call.
        return threadExecutorProvider.get();
    }

    @Override
    public com.netease.meixue.data.executor.PostExecutionThread postExecutionThread() {
        return postExecutionThreadProvider.get();
    }

    @Override
    public com.netease.meixue.data.repository.contract.MainRepository mainRepository() {
        // Scoped at both the impl and the module binding, so repeated calls return one
        // MainRepository.
        return mainRepositoryProvider.get();
    }

    @Override
    public com.netease.meixue.data.repository.contract.NoteRepository noteRepository() {
        return noteRepositoryProvider.get();
    }

    @Override
    public com.netease.meixue.data.repository.contract.RepoRepository repoRepository() {
        return repoRepositoryProvider.get();
    }

    @Override
    public com.netease.meixue.data.repository.contract.VideoRepository videoRepository() {
        return videoRepositoryProvider.get();
    }

    @Override
    public com.netease.meixue.data.repository.contract.QuestionRepository questionRepository() {
        return questionRepositoryProvider.get();
    }
}
