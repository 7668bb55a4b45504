package com.netease.meixue.di.component;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.activity.CompositeQaActivity;
import com.netease.meixue.activity.MainActivity;
import com.netease.meixue.activity.MyAnswerActivity;
import com.netease.meixue.activity.PayMethodsActivity;
import com.netease.meixue.activity.SplashActivity2;
import com.netease.meixue.activity.VideosActivity;
import com.netease.meixue.address.ShippingAddressManagerFragment;
import com.netease.meixue.category.CategoryActivity;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.di.data.AnswerDetailsActivityModule;
import com.netease.meixue.di.data.AnswerDetailsFragmentModule;
import com.netease.meixue.di.app.module.AppModule_ProvideAppEnvironmentFactory;
import com.netease.meixue.di.app.module.AppModule_ProvideCacheStoreFactory;
import com.netease.meixue.di.app.module.AppModule_ProvideContextFactory;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule;
import com.netease.meixue.di.data.CategoryActivityModule;
import com.netease.meixue.di.data.CompositeQaActivityModule;
import com.netease.meixue.di.data.CompositeQaFragmentModule;
import com.netease.meixue.di.data.HomeActivityFragmentModule;
import com.netease.meixue.di.data.HomeEntryFragmentModule;
import com.netease.meixue.di.data.HomeFollowFragmentModule;
import com.netease.meixue.di.data.HomePersonalMyRepoFragmentModule;
import com.netease.meixue.di.app.module.HomeRecommendFragmentModule;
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
import com.netease.meixue.di.app.module.NetworkModule_ProvideCookieJarFactory;
import com.netease.meixue.di.app.module.NetworkModule_ProvideHttpClientFactory;
import com.netease.meixue.di.app.module.NetworkModule_ProvideNetworkManagerFactory;
import com.netease.meixue.di.data.PayMethodsActivityModule;
import com.netease.meixue.di.data.PhoneBindFailedDialogFragmentModule;
import com.netease.meixue.di.data.PhotoChooseActivityModule;
import com.netease.meixue.di.data.ProductReposFragmentModule;
import com.netease.meixue.di.data.ProductVideosFragmentModule;
import com.netease.meixue.di.data.PublishOptionDialogFragmentModule;
import com.netease.meixue.di.data.ReceivedCommentFragmentModule;
import com.netease.meixue.di.data.ReceivedMentionFragmentModule;
import com.netease.meixue.di.data.ReceivedNotificationFragmentModule;
import com.netease.meixue.di.data.ReceivedSystemMessageFragmentModule;
import com.netease.meixue.di.app.module.RepoListFragmentModule;
import com.netease.meixue.di.data.SettingActivityModule;
import com.netease.meixue.di.data.ShippingAddressManagerFragmentModule;
import com.netease.meixue.di.data.SkincareGuideFragmentModule;
import com.netease.meixue.di.data.SkincareGuideListFragmentModule;
import com.netease.meixue.di.data.SplashActivity2Module;
import com.netease.meixue.di.data.TagContentFragmentModule;
import com.netease.meixue.di.data.TrialAddressActivityModule;
import com.netease.meixue.di.data.UserNoteFragmentModule;
import com.netease.meixue.di.app.module.UserNoteListFragmentModule;
import com.netease.meixue.di.data.VideoColumnFragmentModule;
import com.netease.meixue.di.data.VideoListFragmentModule;
import com.netease.meixue.di.data.VideosActivityModule;
import com.netease.meixue.di.data.VoteFragmentModule;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.fragment.CompositeQaFragment;
import com.netease.meixue.fragment.HomeActivityFragment;
import com.netease.meixue.fragment.HomeEntryFragment;
import com.netease.meixue.fragment.HomeRecommendFragment;
import com.netease.meixue.fragment.HomeVideoFragment;
import com.netease.meixue.fragment.MainMyFragment;
import com.netease.meixue.fragment.ProductReposFragment;
import com.netease.meixue.fragment.ProductVideosFragment;
import com.netease.meixue.fragment.PublishOptionDialogFragment;
import com.netease.meixue.fragment.RepoListFragment;
import com.netease.meixue.fragment.TagContentFragment;
import com.netease.meixue.fragment.UserNoteFragment;
import com.netease.meixue.fragment.UserNoteListFragment;
import com.netease.meixue.fragment.VideoColumnFragment;
import com.netease.meixue.goods.MainGoodsFragment;
import com.netease.meixue.goods.VoteFragment;
import com.netease.meixue.makeup.MakeupDetailsFragment;
import com.netease.meixue.makeup.MakeupVideoListFragment;
import com.netease.meixue.network.NetworkManager;
import com.netease.meixue.utils.AppEnvironment;
import com.netease.meixue.view.activity.MentionActivity;
import com.netease.meixue.view.activity.PhotoChooseActivity;
import com.netease.meixue.view.activity.SettingActivity;
import com.netease.meixue.view.activity.TrialAddressActivity;
import com.netease.meixue.view.dialogfragment.PhoneBindFailedDialogFragment;
import com.netease.meixue.view.fragment.HomePersonalMyRepoFragment;
import com.netease.meixue.view.fragment.MyCollectionAnswerFragment;
import com.netease.meixue.view.fragment.ReceivedCommentFragment;
import com.netease.meixue.view.fragment.ReceivedMentionFragment;
import com.netease.meixue.view.fragment.ReceivedNotificationFragment;
import com.netease.meixue.view.fragment.ReceivedSystemMessageFragment;
import com.netease.meixue.view.fragment.SkincareGuideFragment;
import com.netease.meixue.view.fragment.SkincareGuideListFragment;
import com.netease.meixue.view.fragment.VideoListFragment;
import com.netease.meixue.view.fragment.collection.MainMyCollectionsFragment;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;
import com.netease.meixue.view.fragment.home.HomeFollowFragment;

import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;

/**
 * Holds, for each injectable Activity and support Fragment class, a provider of its subcomponent
 * builder, plus the app-wide singletons. Each screen instance gets a fresh subcomponent per
 * injection, while the singletons live as long as this object.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Backed by the activity map assembled in initialize. It is null until initialize has run.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;

  /**
   * Each screen has two fields: the builder provider and an injector-factory provider. initialize
   * assigns both the same object. The second exists only so the provider fits the dispatch map's
   * value type.
   */
  private Provider<MainMyFragmentModule.MainMyFragmentSubcomponent.Builder>
      mainMyFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      mainMyFragmentInjectorFactoryProvider;

  private Provider<MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder>
      mainGoodsFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      mainGoodsFragmentInjectorFactoryProvider;

  private Provider<HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder>
      homePersonalMyRepoFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      homePersonalMyRepoFragmentInjectorFactoryProvider;

  private Provider<PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder>
      publishOptionDialogFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      publishOptionDialogFragmentInjectorFactoryProvider;

  private Provider<VideoListFragmentModule.VideoListFragmentSubcomponent.Builder>
      videoListFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      videoListFragmentInjectorFactoryProvider;

  private Provider<MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent.Builder>
      mainMyCollectionsFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      mainMyCollectionsFragmentInjectorFactoryProvider;

  private Provider<ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder>
      articleCollectionFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      articleCollectionFragmentInjectorFactoryProvider;

  private Provider<HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.Builder>
      homeFollowFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      homeFollowFragmentInjectorFactoryProvider;

  private Provider<SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.Builder>
      skincareGuideListFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      skincareGuideListFragmentInjectorFactoryProvider;

  private Provider<AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder>
      answerDetailsFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      answerDetailsFragmentInjectorFactoryProvider;

  private Provider<ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder>
      receivedSystemMessageFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      receivedSystemMessageFragmentInjectorFactoryProvider;

  private Provider<ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder>
      receivedMentionFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      receivedMentionFragmentInjectorFactoryProvider;

  private Provider<ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder>
      receivedNotificationFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      makeupDetailsFragmentInjectorFactoryProvider;

  private Provider<MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder>
      makeupVideoListFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      makeupVideoListFragmentInjectorFactoryProvider;

  private Provider<RepoListFragmentModule.RepoListFragmentSubcomponent.Builder>
      repoListFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      repoListFragmentInjectorFactoryProvider;

  private Provider<UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder>
      userNoteListFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      userNoteListFragmentInjectorFactoryProvider;

  private Provider<SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder>
      skincareGuideFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      skincareGuideFragmentInjectorFactoryProvider;

  private Provider<VoteFragmentModule.VoteFragmentSubcomponent.Builder>
      voteFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      voteFragmentInjectorFactoryProvider;

  private Provider<HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder>
      homeEntryFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      homeEntryFragmentInjectorFactoryProvider;

  private Provider<PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder>
      phoneBindFailedDialogFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      phoneBindFailedDialogFragmentInjectorFactoryProvider;

  /**
   * Keyed by exact Fragment class. The values are providers of factories, so building the map
   * constructs no builder.
   */
  private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
      fragmentInjectorFactoriesProvider;

  /**
   * Null until initialize has run. It wraps fragmentInjectorFactoriesProvider and can only
   * dispatch to classes present in that map.
   */
  private Provider<DispatchingAndroidInjector<Fragment>> dispatchingFragmentInjectorProvider;

  /**
   * From here to appEnvironmentProvider the providers are DoubleCheck-wrapped in initialize. Each
   * yields a single shared instance for the life of this component.
   */
  private Provider<Context> contextProvider;

  /**
   * Depends on contextProvider. initialize must assign the context provider first, or the cache
   * store factory would be given null.
   */
  private Provider<CacheStore> cacheStoreProvider;

  private Provider<PersistentCookieJar> cookieJarProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<e.c_2> httpClientProvider;

  private Provider<AppEnvironment> appEnvironmentProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      receivedNotificationFragmentInjectorFactoryProvider;

  private Provider<ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder>
      receivedCommentFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      receivedCommentFragmentInjectorFactoryProvider;

  private Provider<UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder>
      userNoteFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      userNoteFragmentInjectorFactoryProvider;

  private Provider<HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder>
      homeRecommendFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      homeRecommendFragmentInjectorFactoryProvider;

  private Provider<TagContentFragmentModule.TagContentFragmentSubcomponent.Builder>
      tagContentFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      tagContentFragmentInjectorFactoryProvider;

  private Provider<HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder>
      homeActivityFragmentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Fragment>>
      homeActivityFragmentInjectorFactoryProvider;

  /**
   * Wires every provider field of the component in one pass. Only providers and builder factories
   * are created here. Builders and singletons come into being on the first get(). The fields are
   * not final and stay null until this method runs, so it has to complete before any injection.
   * Statements are ordered by dependency: each provider is created after every provider it is
   * handed.
   */
  private void initialize(final ComponentBuilder builder) {
    // Activity subcomponent builders
    photoChooseActivityBuilderProvider =
        new Factory<PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder>() {
          @Override
          public PhotoChooseActivityModule.PhotoChooseActivitySubcomponent.Builder get() {
            // Returns a new builder on every call. This factory is not wrapped in DoubleCheck, so
            // a builder is never shared between two injections. State seeded into one builder
            // cannot reach another activity instance.
            return new PhotoChooseActivitySubcomponentBuilder();
          }
        };
    // The double cast goes through the raw Provider type because Java generics are invariant. A
    // Provider of a subcomponent Builder is not a Provider of AndroidInjector.Factory<? extends
    // Activity>, even when the Builder implements that interface. The cast is unchecked and
    // erased, so nothing is verified here. It holds only while each Builder is an
    // AndroidInjector.Factory for its own activity type. The new field is the same object as the
    // builder provider, seen under the map's value type. Every activity entry below follows this
    // pattern.
    photoChooseActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) photoChooseActivityBuilderProvider;
    mainActivityBuilderProvider =
        new Factory<MainActivityModule.MainActivitySubcomponent.Builder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    mainActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) mainActivityBuilderProvider;
    videosActivityBuilderProvider =
        new Factory<VideosActivityModule.VideosActivitySubcomponent.Builder>() {
          @Override
          public VideosActivityModule.VideosActivitySubcomponent.Builder get() {
            return new VideosActivitySubcomponentBuilder();
          }
        };
    videosActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) videosActivityBuilderProvider;
    mentionActivityBuilderProvider =
        new Factory<MentionActivityModule.MentionActivitySubcomponent.Builder>() {
          @Override
          public MentionActivityModule.MentionActivitySubcomponent.Builder get() {
            return new MentionActivitySubcomponentBuilder();
          }
        };
    mentionActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) mentionActivityBuilderProvider;
    myAnswerActivityBuilderProvider =
        new Factory<MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder>() {
          @Override
          public MyAnswerActivityModule.MyAnswerActivitySubcomponent.Builder get() {
            return new MyAnswerActivitySubcomponentBuilder();
          }
        };
    myAnswerActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) myAnswerActivityBuilderProvider;
    answerDetailsActivityBuilderProvider =
        new Factory<AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder>() {
          @Override
          public AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder get() {
            return new AnswerDetailsActivitySubcomponentBuilder();
          }
        };
    answerDetailsActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) answerDetailsActivityBuilderProvider;
    compositeQaActivityBuilderProvider =
        new Factory<CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder>() {
          @Override
          public CompositeQaActivityModule.CompositeQaActivitySubcomponent.Builder get() {
            return new CompositeQaActivitySubcomponentBuilder();
          }
        };
    compositeQaActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) compositeQaActivityBuilderProvider;
    categoryActivityBuilderProvider =
        new Factory<CategoryActivityModule.CategoryActivitySubcomponent.Builder>() {
          @Override
          public CategoryActivityModule.CategoryActivitySubcomponent.Builder get() {
            return new CategoryActivitySubcomponentBuilder();
          }
        };
    categoryActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) categoryActivityBuilderProvider;
    payMethodsActivityBuilderProvider =
        new Factory<PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder>() {
          @Override
          public PayMethodsActivityModule.PayMethodsActivitySubcomponent.Builder get() {
            return new PayMethodsActivitySubcomponentBuilder();
          }
        };
    payMethodsActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) payMethodsActivityBuilderProvider;
    trialAddressActivityBuilderProvider =
        new Factory<TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder>() {
          @Override
          public TrialAddressActivityModule.TrialAddressActivitySubcomponent.Builder get() {
            return new TrialAddressActivitySubcomponentBuilder();
          }
        };
    trialAddressActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) trialAddressActivityBuilderProvider;
    splashActivity2BuilderProvider =
        new Factory<SplashActivity2Module.SplashActivity2Subcomponent.Builder>() {
          @Override
          public SplashActivity2Module.SplashActivity2Subcomponent.Builder get() {
            return new SplashActivity2SubcomponentBuilder();
          }
        };
    splashActivity2InjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) splashActivity2BuilderProvider;
    settingActivityBuilderProvider =
        new Factory<SettingActivityModule.SettingActivitySubcomponent.Builder>() {
          @Override
          public SettingActivityModule.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    settingActivityInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) settingActivityBuilderProvider;
    // The capacity 12 equals the number of put calls below, one per activity, and must be kept in
    // step with them. Every injector-factory field passed to put must be assigned above this
    // statement, because put stores the value the field holds right now. Each key is an exact
    // activity class. The insertion order has no effect on lookup.
    activityInjectorFactoriesProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(12)
            .put(PhotoChooseActivity.class, photoChooseActivityInjectorFactoryProvider)
            .put(MainActivity.class, mainActivityInjectorFactoryProvider)
            .put(VideosActivity.class, videosActivityInjectorFactoryProvider)
            .put(MentionActivity.class, mentionActivityInjectorFactoryProvider)
            .put(MyAnswerActivity.class, myAnswerActivityInjectorFactoryProvider)
            .put(AnswerDetailsActivity.class, answerDetailsActivityInjectorFactoryProvider)
            .put(CompositeQaActivity.class, compositeQaActivityInjectorFactoryProvider)
            .put(CategoryActivity.class, categoryActivityInjectorFactoryProvider)
            .put(PayMethodsActivity.class, payMethodsActivityInjectorFactoryProvider)
            .put(TrialAddressActivity.class, trialAddressActivityInjectorFactoryProvider)
            .put(SplashActivity2.class, splashActivity2InjectorFactoryProvider)
            .put(SettingActivity.class, settingActivityInjectorFactoryProvider)
            .build();
    // This must stay after activityInjectorFactoriesProvider is assigned. create receives the
    // field's current value, so moving this line above the map would hand the dispatcher null. The
    // dispatcher looks up the exact runtime class of the instance it is given. A subclass of a
    // listed activity is therefore not matched and needs its own entry.
    dispatchingActivityInjectorProvider =
        DispatchingAndroidInjector_Factory.create(activityInjectorFactoriesProvider);

    // Fragment subcomponent builders
    mainMyFragmentBuilderProvider =
        new Factory<MainMyFragmentModule.MainMyFragmentSubcomponent.Builder>() {
          @Override
          public MainMyFragmentModule.MainMyFragmentSubcomponent.Builder get() {
            // As with the activities, each get() yields a fresh builder, so every fragment
            // injection starts from an unused subcomponent builder.
            return new MainMyFragmentSubcomponentBuilder();
          }
        };
    // Same raw-type double cast as for the activities, widened to AndroidInjector.Factory<?
    // extends Fragment>. Because the cast is unchecked, pairing a Builder with the wrong fragment
    // key in the map below would still compile. It would fail only when that fragment is injected.
    // For every fragment, the builder field and the injector-factory field point to one provider
    // object.
    mainMyFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainMyFragmentBuilderProvider;
    mainGoodsFragmentBuilderProvider =
        new Factory<MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder>() {
          @Override
          public MainGoodsFragmentModule.MainGoodsFragmentSubcomponent.Builder get() {
            return new MainGoodsFragmentSubcomponentBuilder();
          }
        };
    mainGoodsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainGoodsFragmentBuilderProvider;
    homePersonalMyRepoFragmentBuilderProvider =
        new Factory<HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder>() {
          @Override
          public HomePersonalMyRepoFragmentModule.HomePersonalMyRepoFragmentSubcomponent.Builder get() {
            return new HomePersonalMyRepoFragmentSubcomponentBuilder();
          }
        };
    homePersonalMyRepoFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homePersonalMyRepoFragmentBuilderProvider;
    publishOptionDialogFragmentBuilderProvider =
        new Factory<PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder>() {
          @Override
          public PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder get() {
            return new PublishOptionDialogFragmentSubcomponentBuilder();
          }
        };
    publishOptionDialogFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) publishOptionDialogFragmentBuilderProvider;
    videoListFragmentBuilderProvider =
        new Factory<VideoListFragmentModule.VideoListFragmentSubcomponent.Builder>() {
          @Override
          public VideoListFragmentModule.VideoListFragmentSubcomponent.Builder get() {
            return new VideoListFragmentSubcomponentBuilder();
          }
        };
    videoListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) videoListFragmentBuilderProvider;
    mainMyCollectionsFragmentBuilderProvider =
        new Factory<MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent.Builder>() {
          @Override
          public MainMyCollectionsFragmentModule.MainMyCollectionsFragmentSubcomponent.Builder get() {
            return new MainMyCollectionsFragmentSubcomponentBuilder();
          }
        };
    mainMyCollectionsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) mainMyCollectionsFragmentBuilderProvider;
    articleCollectionFragmentBuilderProvider =
        new Factory<ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder>() {
          @Override
          public ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder get() {
            return new ArticleCollectionFragmentSubcomponentBuilder();
          }
        };
    articleCollectionFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) articleCollectionFragmentBuilderProvider;
    homeFollowFragmentBuilderProvider =
        new Factory<HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.Builder>() {
          @Override
          public HomeFollowFragmentModule.HomeFollowFragmentSubcomponent.Builder get() {
            return new HomeFollowFragmentSubcomponentBuilder();
          }
        };
    homeFollowFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeFollowFragmentBuilderProvider;
    skincareGuideListFragmentBuilderProvider =
        new Factory<SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.Builder>() {
          @Override
          public SkincareGuideListFragmentModule.SkincareGuideListFragmentSubcomponent.Builder get() {
            return new SkincareGuideListFragmentSubcomponentBuilder();
          }
        };
    skincareGuideListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) skincareGuideListFragmentBuilderProvider;
    answerDetailsFragmentBuilderProvider =
        new Factory<AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder>() {
          @Override
          public AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder get() {
            return new AnswerDetailsFragmentSubcomponentBuilder();
          }
        };
    answerDetailsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) answerDetailsFragmentBuilderProvider;
    receivedSystemMessageFragmentBuilderProvider =
        new Factory<ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedSystemMessageFragmentModule.ReceivedSystemMessageFragmentSubcomponent.Builder get() {
            return new ReceivedSystemMessageFragmentSubcomponentBuilder();
          }
        };
    receivedSystemMessageFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedSystemMessageFragmentBuilderProvider;
    receivedMentionFragmentBuilderProvider =
        new Factory<ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedMentionFragmentModule.ReceivedMentionFragmentSubcomponent.Builder get() {
            return new ReceivedMentionFragmentSubcomponentBuilder();
          }
        };
    receivedMentionFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedMentionFragmentBuilderProvider;
    receivedNotificationFragmentBuilderProvider =
        new Factory<ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedNotificationFragmentModule.ReceivedNotificationFragmentSubcomponent.Builder get() {
            return new ReceivedNotificationFragmentSubcomponentBuilder();
          }
        };
    receivedNotificationFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedNotificationFragmentBuilderProvider;
    receivedCommentFragmentBuilderProvider =
        new Factory<ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder>() {
          @Override
          public ReceivedCommentFragmentModule.ReceivedCommentFragmentSubcomponent.Builder get() {
            return new ReceivedCommentFragmentSubcomponentBuilder();
          }
        };
    receivedCommentFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) receivedCommentFragmentBuilderProvider;
    userNoteFragmentBuilderProvider =
        new Factory<UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder>() {
          @Override
          public UserNoteFragmentModule.UserNoteFragmentSubcomponent.Builder get() {
            return new UserNoteFragmentSubcomponentBuilder();
          }
        };
    userNoteFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) userNoteFragmentBuilderProvider;
    homeRecommendFragmentBuilderProvider =
        new Factory<HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder>() {
          @Override
          public HomeRecommendFragmentModule.HomeRecommendFragmentSubcomponent.Builder get() {
            return new HomeRecommendFragmentSubcomponentBuilder();
          }
        };
    homeRecommendFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeRecommendFragmentBuilderProvider;
    tagContentFragmentBuilderProvider =
        new Factory<TagContentFragmentModule.TagContentFragmentSubcomponent.Builder>() {
          @Override
          public TagContentFragmentModule.TagContentFragmentSubcomponent.Builder get() {
            return new TagContentFragmentSubcomponentBuilder();
          }
        };
    tagContentFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) tagContentFragmentBuilderProvider;
    homeActivityFragmentBuilderProvider =
        new Factory<HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder>() {
          @Override
          public HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder get() {
            return new HomeActivityFragmentSubcomponentBuilder();
          }
        };
    homeActivityFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeActivityFragmentBuilderProvider;
    compositeQaFragmentBuilderProvider =
        new Factory<CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder>() {
          @Override
          public CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder get() {
            return new CompositeQaFragmentSubcomponentBuilder();
          }
        };
    compositeQaFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) compositeQaFragmentBuilderProvider;
    myCollectionAnswerFragmentBuilderProvider =
        new Factory<MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder>() {
          @Override
          public MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder get() {
            return new MyCollectionAnswerFragmentSubcomponentBuilder();
          }
        };
    myCollectionAnswerFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) myCollectionAnswerFragmentBuilderProvider;
    productReposFragmentBuilderProvider =
        new Factory<ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder>() {
          @Override
          public ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder get() {
            return new ProductReposFragmentSubcomponentBuilder();
          }
        };
    productReposFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) productReposFragmentBuilderProvider;
    productVideosFragmentBuilderProvider =
        new Factory<ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder>() {
          @Override
          public ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder get() {
            return new ProductVideosFragmentSubcomponentBuilder();
          }
        };
    productVideosFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) productVideosFragmentBuilderProvider;
    videoColumnFragmentBuilderProvider =
        new Factory<VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder>() {
          @Override
          public VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder get() {
            return new VideoColumnFragmentSubcomponentBuilder();
          }
        };
    videoColumnFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) videoColumnFragmentBuilderProvider;
    shippingAddressManagerFragmentBuilderProvider =
        new Factory<ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder>() {
          @Override
          public ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder get() {
            return new ShippingAddressManagerFragmentSubcomponentBuilder();
          }
        };
    shippingAddressManagerFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) shippingAddressManagerFragmentBuilderProvider;
    homeVideoFragmentBuilderProvider =
        new Factory<HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder>() {
          @Override
          public HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder get() {
            return new HomeVideoFragmentSubcomponentBuilder();
          }
        };
    homeVideoFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeVideoFragmentBuilderProvider;
    makeupDetailsFragmentBuilderProvider =
        new Factory<MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder>() {
          @Override
          public MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder get() {
            return new MakeupDetailsFragmentSubcomponentBuilder();
          }
        };
    makeupDetailsFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) makeupDetailsFragmentBuilderProvider;
    makeupVideoListFragmentBuilderProvider =
        new Factory<MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder>() {
          @Override
          public MakeupVideoListFragmentModule.MakeupVideoListFragmentSubcomponent.Builder get() {
            return new MakeupVideoListFragmentSubcomponentBuilder();
          }
        };
    makeupVideoListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) makeupVideoListFragmentBuilderProvider;
    repoListFragmentBuilderProvider =
        new Factory<RepoListFragmentModule.RepoListFragmentSubcomponent.Builder>() {
          @Override
          public RepoListFragmentModule.RepoListFragmentSubcomponent.Builder get() {
            return new RepoListFragmentSubcomponentBuilder();
          }
        };
    repoListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) repoListFragmentBuilderProvider;
    userNoteListFragmentBuilderProvider =
        new Factory<UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder>() {
          @Override
          public UserNoteListFragmentModule.UserNoteListFragmentSubcomponent.Builder get() {
            return new UserNoteListFragmentSubcomponentBuilder();
          }
        };
    userNoteListFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) userNoteListFragmentBuilderProvider;
    skincareGuideFragmentBuilderProvider =
        new Factory<SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder>() {
          @Override
          public SkincareGuideFragmentModule.SkincareGuideFragmentSubcomponent.Builder get() {
            return new SkincareGuideFragmentSubcomponentBuilder();
          }
        };
    skincareGuideFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) skincareGuideFragmentBuilderProvider;
    voteFragmentBuilderProvider =
        new Factory<VoteFragmentModule.VoteFragmentSubcomponent.Builder>() {
          @Override
          public VoteFragmentModule.VoteFragmentSubcomponent.Builder get() {
            return new VoteFragmentSubcomponentBuilder();
          }
        };
    voteFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) voteFragmentBuilderProvider;
    homeEntryFragmentBuilderProvider =
        new Factory<HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder>() {
          @Override
          public HomeEntryFragmentModule.HomeEntryFragmentSubcomponent.Builder get() {
            return new HomeEntryFragmentSubcomponentBuilder();
          }
        };
    homeEntryFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) homeEntryFragmentBuilderProvider;
    phoneBindFailedDialogFragmentBuilderProvider =
        new Factory<PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder>() {
          @Override
          public PhoneBindFailedDialogFragmentModule.PhoneBindFailedDialogFragmentSubcomponent.Builder get() {
            return new PhoneBindFailedDialogFragmentSubcomponentBuilder();
          }
        };
    phoneBindFailedDialogFragmentInjectorFactoryProvider =
        (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) phoneBindFailedDialogFragmentBuilderProvider;
    // The capacity 33 equals the number of put calls below. Keep the two in step when a fragment
    // is added or removed. Each put reads its injector-factory field at this moment, so every one
    // of those fields must already be assigned above. A field assigned further down would not
    // reach the map, since the value is captured, not the field. The map stores providers rather
    // than builders, so no builder is created until a fragment of that class is injected. Keys are
    // support-library Fragment classes, so framework android.app.Fragment instances never match
    // any key here.
    fragmentInjectorFactoriesProvider =
        MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>builder(33)
            .put(MainMyFragment.class, mainMyFragmentInjectorFactoryProvider)
            .put(MainGoodsFragment.class, mainGoodsFragmentInjectorFactoryProvider)
            .put(HomePersonalMyRepoFragment.class, homePersonalMyRepoFragmentInjectorFactoryProvider)
            .put(PublishOptionDialogFragment.class, publishOptionDialogFragmentInjectorFactoryProvider)
            .put(VideoListFragment.class, videoListFragmentInjectorFactoryProvider)
            .put(MainMyCollectionsFragment.class, mainMyCollectionsFragmentInjectorFactoryProvider)
            .put(ArticleCollectionFragment.class, articleCollectionFragmentInjectorFactoryProvider)
            .put(HomeFollowFragment.class, homeFollowFragmentInjectorFactoryProvider)
            .put(SkincareGuideListFragment.class, skincareGuideListFragmentInjectorFactoryProvider)
            .put(AnswerDetailsFragment.class, answerDetailsFragmentInjectorFactoryProvider)
            .put(ReceivedSystemMessageFragment.class, receivedSystemMessageFragmentInjectorFactoryProvider)
            .put(ReceivedMentionFragment.class, receivedMentionFragmentInjectorFactoryProvider)
            .put(ReceivedNotificationFragment.class, receivedNotificationFragmentInjectorFactoryProvider)
            .put(ReceivedCommentFragment.class, receivedCommentFragmentInjectorFactoryProvider)
            .put(UserNoteFragment.class, userNoteFragmentInjectorFactoryProvider)
            .put(HomeRecommendFragment.class, homeRecommendFragmentInjectorFactoryProvider)
            .put(TagContentFragment.class, tagContentFragmentInjectorFactoryProvider)
            .put(HomeActivityFragment.class, homeActivityFragmentInjectorFactoryProvider)
            .put(CompositeQaFragment.class, compositeQaFragmentInjectorFactoryProvider)
            .put(MyCollectionAnswerFragment.class, myCollectionAnswerFragmentInjectorFactoryProvider)
            .put(ProductReposFragment.class, productReposFragmentInjectorFactoryProvider)
            .put(ProductVideosFragment.class, productVideosFragmentInjectorFactoryProvider)
            .put(VideoColumnFragment.class, videoColumnFragmentInjectorFactoryProvider)
            .put(ShippingAddressManagerFragment.class, shippingAddressManagerFragmentInjectorFactoryProvider)
            .put(HomeVideoFragment.class, homeVideoFragmentInjectorFactoryProvider)
            .put(MakeupDetailsFragment.class, makeupDetailsFragmentInjectorFactoryProvider)
            .put(MakeupVideoListFragment.class, makeupVideoListFragmentInjectorFactoryProvider)
            .put(RepoListFragment.class, repoListFragmentInjectorFactoryProvider)
            .put(UserNoteListFragment.class, userNoteListFragmentInjectorFactoryProvider)
            .put(SkincareGuideFragment.class, skincareGuideFragmentInjectorFactoryProvider)
            .put(VoteFragment.class, voteFragmentInjectorFactoryProvider)
            .put(HomeEntryFragment.class, homeEntryFragmentInjectorFactoryProvider)
            .put(PhoneBindFailedDialogFragment.class, phoneBindFailedDialogFragmentInjectorFactoryProvider)
            .build();
    // This is built from the fragment map provider, so it has to stay after that assignment. Only
    // fragments whose exact class is a key in that map can be injected through it.
    dispatchingFragmentInjectorProvider =
        DispatchingAndroidInjector_Factory.create(fragmentInjectorFactoriesProvider);

    // Application-wide singletons
    contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    // DoubleCheck caches the first value returned and hands that same instance back on every later
    // get(), from any thread. Each provider in this block therefore yields one instance per
    // component, and the module method runs at most once. This provider takes contextProvider, so
    // it has to stay below the context line. Passing the provider rather than its value means the
    // context is first requested when the cache store is, not during initialize.
    cacheStoreProvider =
        DoubleCheck.provider(AppModule_ProvideCacheStoreFactory.create(builder.appModule, contextProvider));
    // The cookie jar, network manager and e.c_2 providers are built from the network module alone.
    // None of them is handed another provider from this component, so their order relative to each
    // other is free. They only need builder.networkModule to have been set before initialize runs.
    cookieJarProvider =
        DoubleCheck.provider(NetworkModule_ProvideCookieJarFactory.create(builder.networkModule));
    networkManagerProvider =
        DoubleCheck.provider(NetworkModule_ProvideNetworkManagerFactory.create(builder.networkModule));
    httpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(builder.networkModule));
    // Needs only the app module, so it does not depend on any provider assigned above it.
    appEnvironmentProvider =
        DoubleCheck.provider(AppModule_ProvideAppEnvironmentFactory.create(builder.appModule));
  }
}
