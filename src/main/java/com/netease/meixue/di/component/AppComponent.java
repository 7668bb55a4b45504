/*
 * Defines the application-wide graph. The listed modules build shared services such as account
 * management, scheduling, caching, sharing and the remote API services, and the provision methods
 * expose them. A component that names AppComponent as a dependency can reach only the types
 * returned by a method here, so each method is the bridge to those graphs. The inject methods fill
 * @Inject members of the application, the base activity, the base tracking fragment and the simple
 * web screen.
 */
package com.netease.meixue.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.meixue.AccountManager;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.SplashManager;
import com.netease.meixue.autoplay.LivePlayerManager;
import com.netease.meixue.data.api.MeixueApi;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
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
import com.netease.meixue.di.data.AppModule;
import com.netease.meixue.di.data.EmptyBindingModule;
import com.netease.meixue.di.data.NetworkModule;
import com.netease.meixue.di.data.RepositoryModule3;
import com.netease.meixue.di.data.WeixinApiModule;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.social.lib.ShareManager;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.BaseActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.web.SimpleWebActivity;

import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, WeixinApiModule.class, RepositoryModule3.class,
        AndroidInjectionModule.class, EmptyBindingModule.class
})
public interface AppComponent {

        AppService appService();

        HomeService homeService();

        AccountManager accountManager();

        CollectionService collectionService();

        ActivityService activityService();

        ActivityNavigator activityNavigator();

        CacheStore cacheStore();

        Context context();

        // The qualifier is part of the binding key. A module must provide SharedPreferences under
        // exactly this name, and a caller asking for it must use the same name.
        @Named("localSettings")
        SharedPreferences localSettings();

        TaskExecutor taskExecutor();

        SchedulerProvider schedulerProvider();

        LoginInterceptor loginInterceptor();

        ImageService imageService();

        WxService wxService();

        ShareService shareService();

        ShareManager shareManager();

        // Two distinct ShareManager types are exposed. This one is the com.netease.meixue.social
        // class; the one above comes from the social.lib package.
        com.netease.meixue.social.ShareManager socialShareManager();

        SplashManager splashManager();

        LivePlayerManager livePlayerManager();

        RxBus rxBus();

        // Returns the OkHttp response cache, written with its full package because nothing here
        // imports okhttp3.
        okhttp3.Cache cache();

        //data service
        UserService userService();

        UserRankService userRankService();

        BrandService brandService();

        NoteService noteService();

        ProductService productService();

        RepoService repoService();

        VideoService videoService();

        TagService tagService();

        QaService qaService();

        MeixueApi meixueApi();

        // DaggerAddTagComponent reaches AppComponent only through calls such as searchService,
        // tagService, taskExecutor, schedulerProvider, accountManager, loginInterceptor and
        // activityNavigator. Removing or renaming one of these breaks the components that read it.
        @SuppressWarnings("UnusedDeclaration")
        SearchService searchService();

        CommentService commentService();

        SkincareService skincareService();

        EvaluationService evaluationService();

        CurrencyService currencyService();

        UploadEntryService uploadEntryService();

        void inject(BaseApplication baseApplication);

        // Only members declared on BaseActivity and its superclasses are injected here, even when
        // a subclass instance is passed.
        void inject(BaseActivity baseActivity);

        void inject(BaseTrackingFragment baseTrackingFragment);

        void inject(SimpleWebActivity simpleWebActivity);
}
