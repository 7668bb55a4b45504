/*
 * Builds the application-wide Dagger graph. The application instance is exposed as the Context,
 * and concrete repositories are bound to the service interfaces that callers inject. A few app
 * objects are then assembled from those pieces: account handling, splash, security info, sharing,
 * local settings and login checks. Most bindings are @Singleton, so the installing component
 * builds each once and hands the same instance to every consumer. The tag service, upload entry
 * service and the two setting use cases are unscoped. No method calls another; Dagger fills each
 * parameter from other bindings, so AccountManager depends on CacheStore, and LoginInterceptor
 * depends on AccountManager.
 */
package com.netease.meixue.di.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.netease.meixue.AccountManager;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.SplashManager;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.executor.BackgroundExecutor;
import com.netease.meixue.data.executor.MainThreadExecutor;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.rx.app.PageSettingUseCase;
import com.netease.meixue.data.rx.app.PostSettingUseCase;
import com.netease.meixue.data.rx.app.TagSettingUseCase;
import com.netease.meixue.data.rx.repo.MediaQueryRequest;
import com.netease.meixue.data.repository.ActivityRepositoryImpl;
import com.netease.meixue.data.repository.AppRepository;
import com.netease.meixue.data.repository.CollectionRepository;
import com.netease.meixue.data.repository.CommentRepository;
import com.netease.meixue.data.repository.CurrencyRepository;
import com.netease.meixue.data.repository.EvaluationRepositoryImpl;
import com.netease.meixue.data.repository.HomeRepository;
import com.netease.meixue.data.repository.NosImageUploader;
import com.netease.meixue.data.repository.NosImageUploader2;
import com.netease.meixue.data.repository.NoteRepository;
import com.netease.meixue.data.repository.ProductRepository;
import com.netease.meixue.data.repository.ProductRepositoryImpl;
import com.netease.meixue.data.repository.QuestionRepositoryImpl;
import com.netease.meixue.data.repository.RepoRepositoryImpl;
import com.netease.meixue.data.repository.SearchRepository;
import com.netease.meixue.data.repository.ShareRepository;
import com.netease.meixue.data.repository.SkincareRepository;
import com.netease.meixue.data.repository.TagRepository;
import com.netease.meixue.data.repository.TradeRepository;
import com.netease.meixue.data.repository.UserDataRepository;
import com.netease.meixue.data.repository.UserRepositoryImpl;
import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.repository.WXAuthRepository;
import com.netease.meixue.data.api2.ActivityService;
import com.netease.meixue.data.api2.AppService;
import com.netease.meixue.data.api2.BrandService;
import com.netease.meixue.data.api2.CollectionService;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.CurrencyService;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.api2.HomeService;
import com.netease.meixue.data.api2.ImageService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.data.api2.PayService;
import com.netease.meixue.data.api2.ProductService;
import com.netease.meixue.data.api2.QaService;
import com.netease.meixue.data.api2.RepoService;
import com.netease.meixue.data.api2.SearchService;
import com.netease.meixue.data.api2.ShareService;
import com.netease.meixue.data.api2.SkincareService;
import com.netease.meixue.data.api2.TagService;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.api2.UserRankService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.api2.VideoService;
import com.netease.meixue.data.api2.WxService;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.net.HeaderInterceptor;
import com.netease.meixue.social.ShareAccountDefaults;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.mobsecurity.interfacejni.SecruityInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * The application passed in when the component is built; the only state this module keeps,
     * used for the Context binding and for opening the local settings file.
     */
    private final BaseApplication application;

    /**
     * Takes an argument, so Dagger cannot create this module itself; the component builder must be
     * handed an instance built with the running application.
     */
    public AppModule(BaseApplication application) {
        this.application = application;
    }

    /**
     * Exposes the application object as Context, so every Context-taking binding below
     * (CacheStore, SplashManager, SecruityInfo, ShareManager, AccountManager) receives the
     * application context rather than an activity.
     */
    @Provides
    @Singleton
    Context provideContext() { return this.application; }

    /**
     * Anyone injecting the TaskExecutor interface receives the BackgroundExecutor instance;
     * changing the background implementation only means changing this parameter type.
     */
    @Provides
    @Singleton
    TaskExecutor provideTaskExecutor(BackgroundExecutor backgroundExecutor) {
        return backgroundExecutor;
    }

    @Provides
    @Singleton
    MainThreadExecutor provideMainThreadExecutor(MainThreadExecutor  mainThreadExecutor) {
        return mainThreadExecutor;
    }

    /**
     * The return type is the data-layer SchedulerProvider, while the parameter is the class of the
     * same simple name in com.netease.meixue, hence the fully qualified name; that class must be
     * assignable to the data-layer type.
     */
    @Provides
    @Singleton
    SchedulerProvider provideSchedulerProvider(com.netease.meixue.SchedulerProvider schedulerProvider) {
        return schedulerProvider;
    }

    /**
     * The AccountManager constructor takes its arguments in a different order from this parameter
     * list: context, cookie jar, header interceptor, HTTP cache, cache store, bus, then the repo
     * list request. Keep the call aligned with that constructor when adding dependencies.
     */
    @Provides
    @Singleton
    AccountManager provideAccountManager(
            Context context,
            CacheStore cacheStore,
            PersistentCookieJar cookieJar,
            HeaderInterceptor headerInterceptor,
            okhttp3.Cache cache,
            RxBus rxBus,
            @Named("GetMyRepoList")
                    MediaQueryRequest mediaQueryRequest
            ) {
        // The media query request must come from a binding qualified exactly as GetMyRepoList, or
        // Dagger reports a missing binding.
        return new AccountManager(
                context,
                cookieJar,
                headerInterceptor,
                cache,
                cacheStore,
                rxBus,
                mediaQueryRequest);
    }

    /**
     * Dagger keys this binding on its SplashManager return type, so the method name has no effect
     * on what gets injected.
     */
    @Provides
    @Singleton
    SplashManager provideAppComponent(Context context, PageSettingUseCase pageSettingUseCase) {
        return new SplashManager(context, pageSettingUseCase);
    }

    @Provides
    @Singleton
    SecruityInfo provideSecurityInfo(Context context) {
        return new SecruityInfo(context);
    }

    /**
     * A single CacheStore per component, shared with AccountManager, which takes it as a
     * dependency.
     */
    @Provides
    @Singleton
    CacheStore provideCacheStore(Context context) {
        return new CacheStore(context);
    }

    @Provides
    @Singleton
    ActivityNavigator provideActivityNavigator() {
        return new ActivityNavigator();
    }

    /**
     * This and the following service methods each return the repository that implements the
     * interface, so code written against the service type gets that repository's instance.
     */
    @Provides
    @Singleton
    UserService provideUserService(
            UserDataRepository userDataRepository) {
        return userDataRepository;
    }

    @Provides
    @Singleton
    NoteService provideNoteService(
            NoteRepository noteRepository) {
        return noteRepository;
    }

    @Provides
    @Singleton
    RepoService provideRepoService(
            RepoRepositoryImpl repoRepository) {
        return repoRepository;
    }

    @Provides
    @Singleton
    ProductService provideProductService(
            ProductRepositoryImpl productRepository) {
        return productRepository;
    }

    @Provides
    @Singleton
    SkincareService provideSkincareService(
            SkincareRepository skincareRepository) {
        return skincareRepository;
    }

    @Provides
    @Singleton
    VideoService provideVideoService(
            VideoRepository videoRepository) {
        return videoRepository;
    }

    @Provides
    @Singleton
    HomeService provideHomeService(
            HomeRepository homeRepository) {
        return homeRepository;
    }

    @Provides
    @Singleton
    QaService provideQaService(
            QuestionRepositoryImpl questionRepository) {
        return questionRepository;
    }

    @Provides
    @Singleton
    CollectionService provideCollectionService(
            CollectionRepository collectionRepository) {
        return collectionRepository;
    }

    /**
     * Image uploads go through NosImageUploader2, while UploadEntryService below is bound to
     * NosImageUploader, a different type.
     */
    @Provides
    @Singleton
    ImageService provideImageService(
            NosImageUploader2 nosImageUploader) {
        return nosImageUploader;
    }

    @Provides
    @Singleton
    CurrencyService provideCurrencyService(
            CurrencyRepository currencyRepository) {
        return currencyRepository;
    }

    @Provides
    @Singleton
    EvaluationService provideEvaluationService(
            EvaluationRepositoryImpl evaluationRepository) {
        return evaluationRepository;
    }

    @Provides
    @Singleton
    AppService provideAppService(
            AppRepository appRepository) {
        return appRepository;
    }

    /**
     * BrandService is served by ProductRepository, whereas ProductService above uses
     * ProductRepositoryImpl; the two are separate bindings.
     */
    @Provides
    @Singleton
    BrandService provideBrandService(
            ProductRepository productRepository) {
        return productRepository;
    }

    @Provides
    @Singleton
    CommentService provideCommentService(
            CommentRepository commentRepository) {
        return commentRepository;
    }

    @Provides
    @Singleton
    ShareService provideShareService(
            ShareRepository shareRepository) {
        return shareRepository;
    }

    /**
     * The user rank interface is implemented by UserRepositoryImpl, not by UserDataRepository,
     * which backs UserService.
     */
    @Provides
    @Singleton
    UserRankService provideUserRankService(
            UserRepositoryImpl userRepository) {
        return userRepository;
    }

    @Provides
    @Singleton
    SearchService provideSearchService(
            SearchRepository searchRepository) {
        return searchRepository;
    }

    @Provides
    @Singleton
    WxService provideWxService(
            WXAuthRepository wxAuthRepository) {
        return wxAuthRepository;
    }

    @Provides
    @Singleton
    PayService providePayService(
            TradeRepository tradeRepository) {
        return tradeRepository;
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        return RxBus.getInstance();
    }

    /**
     * Unscoped: Dagger runs this on each injection, so whether TagService instances are shared
     * depends only on how TagRepository itself is bound.
     */
    @Provides TagService provideTagService(TagRepository tagRepository) { return tagRepository; }

    /**
     * Also unscoped, for the same reason; sharing follows the NosImageUploader binding.
     */
    @Provides UploadEntryService provideUploadEntryService(NosImageUploader uploader) { return uploader; }

    @Provides
    @Named("localSettings")
    @Singleton
    SharedPreferences provideLocalSettings() {
        return application.getSharedPreferences("LOCAL_SETTINGS", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    LivePlayerManager provideLivePlayerManager() { return new LivePlayerManager(); }

    @Provides
    @Singleton
    ActivityService provideActivityService(ActivityRepositoryImpl activityRepository) { return activityRepository; }

    /**
     * Unscoped, so each injection point gets a fresh use case, while the executor, scheduler
     * provider and AppService it wraps stay shared singletons.
     */
    @Provides
    TagSettingUseCase provideTagSettingUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, AppService appService) {
        return new TagSettingUseCase(taskExecutor, schedulerProvider, appService);
    }

    /**
     * Same inputs as the tag use case, but PostSettingUseCase takes AppService first; the argument
     * order follows that constructor.
     */
    @Provides
    PostSettingUseCase providePostSettingUseCase(TaskExecutor taskExecutor, SchedulerProvider schedulerProvider, AppService appService) {
        return new PostSettingUseCase(appService, taskExecutor, schedulerProvider);
    }

    /**
     * Combines the singleton AccountManager and ActivityNavigator, so login checks see the same
     * account state and navigator as the rest of the app.
     */
    @Provides
    @Singleton
    LoginInterceptor provideLoginInterceptor(AccountManager accountManager, ActivityNavigator activityNavigator) {
        return new LoginInterceptor(accountManager, activityNavigator);
    }

    @Provides
    @Singleton
    ShareManager provideSocialShare(Context context) {
        ShareManager socialShare = ShareManager.getInstance(context);
        socialShare.setAppKey(context.getString(R.string.app_name));
        socialShare.setAppSecret("meixue");
        ShareAccountDefaults.addWechatAccount(socialShare);
        ShareAccountDefaults.addQqAccount(socialShare);
        ShareAccountDefaults.addWeiboAccount(socialShare);
        ShareAccountDefaults.addUrsAccount(socialShare);
        return socialShare;
    }
}
