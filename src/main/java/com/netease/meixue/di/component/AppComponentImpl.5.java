package com.netease.meixue.di.component;

import android.app.Activity;
import com.netease.meixue.Analytics;
import com.netease.meixue.activity.AnswerDetailsActivity;
import com.netease.meixue.adapter.FavorAnswerController;
import com.netease.meixue.adapter.FavorAnswerController_Factory;
import com.netease.meixue.adapter.FavorAnswerController_MembersInjector;
import com.netease.meixue.address.ShippingAddressManagerFragment;
import com.netease.meixue.address.ShippingAddressManagerFragment_MembersInjector;
import com.netease.meixue.address.ShippingAddressPresenter;
import com.netease.meixue.address.ShippingAddressPresenter_Factory;
import com.netease.meixue.address.ShippingAddressPresenter_MembersInjector;
import com.netease.meixue.data.entity.mapper.ProductEntityDataMapper;
import com.netease.meixue.data.executor.PostExecutionThread;
import com.netease.meixue.data.executor.ThreadExecutor;
import com.netease.meixue.data.net.MakeupService;
import com.netease.meixue.data.net.api.FavorService;
import com.netease.meixue.data.net.api.PraiseService;
import com.netease.meixue.data.api2.UserService;
import com.netease.meixue.data.repository.VideoRepository;
import com.netease.meixue.data.interactor.home.InjectedRequest;
import com.netease.meixue.data.usecase.activity.InjectedRequest_Factory;
import com.netease.meixue.data.usecase.activity.InjectedRequest_MembersInjector;
import com.netease.meixue.data.rx.video.CountQueryUseCase;
import com.netease.meixue.data.usecase.homevideo.CountQueryUseCase_Factory;
import com.netease.meixue.data.usecase.interact.AddFavorUseCase;
import com.netease.meixue.data.usecase.interact.AddFavorUseCase_Factory;
import com.netease.meixue.data.usecase.interact.PraiseUseCase;
import com.netease.meixue.data.usecase.interact.PraiseUseCase_Factory;
import com.netease.meixue.data.usecase.interact.RemoveFavorUseCase;
import com.netease.meixue.data.usecase.interact.RemoveFavorUseCase_Factory;
import com.netease.meixue.data.user.CurrentUserFetch;
import com.netease.meixue.data.usecase.makeup.CurrentUserFetch_Factory;
import com.netease.meixue.data.usecase.makeup.CurrentUserFetch_MembersInjector;
import com.netease.meixue.data.user.UserDetailFetch;
import com.netease.meixue.data.usecase.makeup.UserDetailFetch_Factory;
import com.netease.meixue.data.usecase.makeup.UserDetailFetch_MembersInjector;
import com.netease.meixue.data.request.product.CachedListRequest;
import com.netease.meixue.data.usecase.product.CachedListRequest_Factory;
import com.netease.meixue.data.request.product.CachedPageRequest;
import com.netease.meixue.data.usecase.product.CachedPageRequest_Factory;
import com.netease.meixue.data.usecase.qa.AnswerCollectionUseCase;
import com.netease.meixue.data.usecase.qa.AnswerCollectionUseCase_Factory;
import com.netease.meixue.data.usecase.IntsStringUseCase;
import com.netease.meixue.data.usecase.qa.IntsStringUseCase_Factory;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.usecase.user.IntStringRequest_Factory;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.usecase.user.PagedCursorRequest_Factory;
import com.netease.meixue.data.request.ParamPageUseCase;
import com.netease.meixue.data.usecase.user.ParamPageUseCase_Factory;
import com.netease.meixue.data.query.SimpleQueryRequest;
import com.netease.meixue.data.usecase.video.SimpleQueryRequest_Factory;
import com.netease.meixue.data.query.TagContentRequest;
import com.netease.meixue.data.usecase.video.TagContentRequest_Factory;
import com.netease.meixue.di.data.AnswerDetailsActivityModule;
import com.netease.meixue.di.data.AnswerDetailsFragmentModule;
import com.netease.meixue.di.data.ArticleCollectionFragmentModule;
import com.netease.meixue.di.data.CompositeQaFragmentModule;
import com.netease.meixue.di.data.FirstActivityModule;
import com.netease.meixue.di.data.FourthActivityModule;
import com.netease.meixue.di.data.HomeActivityFragmentModule;
import com.netease.meixue.di.data.HomeVideoFragmentModule;
import com.netease.meixue.di.data.ImgRepositoryModule;
import com.netease.meixue.di.data.MakeupDetailsFragmentModule;
import com.netease.meixue.di.data.MyCollectionAnswerFragmentModule;
import com.netease.meixue.di.data.ProductReposFragmentModule;
import com.netease.meixue.di.data.ProductVideosFragmentModule;
import com.netease.meixue.di.data.PublishOptionDialogFragmentModule;
import com.netease.meixue.di.data.SecondActivityModule;
import com.netease.meixue.di.data.ShippingAddressManagerFragmentModule;
import com.netease.meixue.di.data.ThirdActivityModule;
import com.netease.meixue.di.data.VideoColumnFragmentModule;
import com.netease.meixue.fragment.AnswerDetailsFragment;
import com.netease.meixue.fragment.CompositeQaFragment;
import com.netease.meixue.fragment.CompositeQaFragment_MembersInjector;
import com.netease.meixue.fragment.HomeActivityFragment;
import com.netease.meixue.fragment.HomeActivityFragment_MembersInjector;
import com.netease.meixue.fragment.HomeVideoFragment;
import com.netease.meixue.fragment.HomeVideoFragment_MembersInjector;
import com.netease.meixue.fragment.ProductReposFragment;
import com.netease.meixue.fragment.ProductReposFragment_MembersInjector;
import com.netease.meixue.fragment.ProductVideosFragment;
import com.netease.meixue.fragment.ProductVideosFragment_MembersInjector;
import com.netease.meixue.fragment.PublishOptionDialogFragment;
import com.netease.meixue.fragment.VideoColumnFragment;
import com.netease.meixue.fragment.VideoColumnFragment_MembersInjector;
import com.netease.meixue.helper.FragmentHelper;
import com.netease.meixue.makeup.MakeupDetailsFragment;
import com.netease.meixue.makeup.MakeupDetailsFragment_MembersInjector;
import com.netease.meixue.makeup.MakeupPresenter;
import com.netease.meixue.makeup.MakeupPresenter_Factory;
import com.netease.meixue.makeup.MakeupPresenter_MembersInjector;
import com.netease.meixue.presenter.AnswerListPresenter;
import com.netease.meixue.presenter.AnswerListPresenter_Factory;
import com.netease.meixue.presenter.AnswerListPresenter_MembersInjector;
import com.netease.meixue.presenter.ComposeVideoPresenter;
import com.netease.meixue.presenter.ComposeVideoPresenter_Factory;
import com.netease.meixue.presenter.ComposeVideoPresenter_MembersInjector;
import com.netease.meixue.presenter.ContentPresenter;
import com.netease.meixue.presenter.ContentPresenter_Factory;
import com.netease.meixue.presenter.ContentPresenter_MembersInjector;
import com.netease.meixue.presenter.HotActivityPresenter;
import com.netease.meixue.presenter.HotActivityPresenter_Factory;
import com.netease.meixue.presenter.HotActivityPresenter_MembersInjector;
import com.netease.meixue.presenter.RepoListPresenter;
import com.netease.meixue.presenter.RepoListPresenter_Factory;
import com.netease.meixue.presenter.RepoListPresenter_MembersInjector;
import com.netease.meixue.presenter.TagPresenter;
import com.netease.meixue.presenter.TagPresenter_Factory;
import com.netease.meixue.presenter.TagPresenter_MembersInjector;
import com.netease.meixue.presenter.VideoListPresenter;
import com.netease.meixue.presenter.VideoListPresenter_Factory;
import com.netease.meixue.presenter.VideoListPresenter_MembersInjector;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.FavorPresenter_Factory;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.social.SocialManager;
import com.netease.meixue.user.UserManager;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.fragment.MyCollectionAnswerFragment;
import com.netease.meixue.view.fragment.MyCollectionAnswerFragment_MembersInjector;
import com.netease.meixue.view.fragment.home.ArticleCollectionFragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root component. Each private inner class is either a builder that takes one fragment or activity
 * through seedInstance, or a subcomponent that wires one fragment's object graph. The classes are
 * non-static so they can read this component's provider fields through AppComponentImpl.this.
 */
public final class AppComponentImpl implements AppComponent {
  // Each activity subcomponent builder provider is paired with the injector factory bound to it.
  private Provider<FirstActivityModule.FirstActivitySubcomponent.Builder>
      firstActivitySubcomponentBuilderProvider;

  /**
   * The provider fields below are read by every subcomponent's initialize through
   * AppComponentImpl.this. They must hold non-null providers before any subcomponent builder's
   * build() runs.
   */
  private Provider<SocialManager> socialManagerProvider;

  private Provider<UserService> userServiceProvider;

  private Provider<ProductEntityDataMapper> productEntityDataMapperProvider;

  private Provider<ThreadExecutor> threadExecutorProvider;

  private Provider<PostExecutionThread> postExecutionThreadProvider;

  private Provider<Analytics> analyticsProvider;

  private Provider<FragmentHelper> fragmentHelperProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      firstActivityInjectorFactoryProvider;

  private Provider<PraiseService> praiseServiceProvider;

  private Provider<UserManager> userManagerProvider;

  private Provider<FavorService> favorServiceProvider;

  private Provider<MakeupService> makeupServiceProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<SecondActivityModule.SecondActivitySubcomponent.Builder>
      secondActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      secondActivityInjectorFactoryProvider;

  private Provider<ThirdActivityModule.ThirdActivitySubcomponent.Builder>
      thirdActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      thirdActivityInjectorFactoryProvider;

  private Provider<FourthActivityModule.FourthActivitySubcomponent.Builder>
      fourthActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>>
      fourthActivityInjectorFactoryProvider;

  /**
   * Builder for the answer details subcomponent. seedInstance must run once with a non-null
   * fragment before build(). build() may be called again and returns a new subcomponent each time.
   */
  private final class AnswerDetailsFragmentSubcomponentBuilder extends AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent.Builder {
    private ImgRepositoryModule answerModule;

    private AnswerDetailsFragment answerDetailsFragment;

    @Override
    public void seedInstance(AnswerDetailsFragment instance) {
      // A null instance fails here with a NullPointerException, at seed time, rather than later
      // inside build().
      this.answerDetailsFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public AnswerDetailsFragmentModule.AnswerDetailsFragmentSubcomponent build() {
      // The module has no arguments to supply, so it is created on demand when none was set. This
      // happens before the fragment check, and no other path sets it.
      if (answerModule == null) {
         this.answerModule = new ImgRepositoryModule();
       }
      // build() called without a prior seedInstance fails with IllegalStateException, naming the
      // fragment class.
      if (answerDetailsFragment == null) {
        throw new IllegalStateException(AnswerDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new AnswerDetailsFragmentSubcomponentImpl(this);
    }
  }

  private final class ArticleCollectionFragmentSubcomponentBuilder extends ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent.Builder {
    private ArticleCollectionFragment articleCollectionFragment;

    @Override
    public void seedInstance(ArticleCollectionFragment instance) {
      this.articleCollectionFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ArticleCollectionFragmentModule.ArticleCollectionFragmentSubcomponent build() {
      if (articleCollectionFragment == null) {
        throw new IllegalStateException(ArticleCollectionFragment.class.getCanonicalName() + " must be set");
      }
      return new ArticleCollectionFragmentSubcomponentImpl(this);
    }
  }

  private final class PublishOptionDialogFragmentSubcomponentBuilder extends PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent.Builder {
    private PublishOptionDialogFragment fragment;

    @Override
    public void seedInstance(PublishOptionDialogFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public PublishOptionDialogFragmentModule.PublishOptionDialogFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(PublishOptionDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new PublishOptionDialogFragmentSubcomponentImpl(this);
    }
  }

  private final class AnswerDetailsActivitySubcomponentBuilder extends AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent.Builder {
    private AnswerDetailsActivity activity;

    @Override
    public void seedInstance(AnswerDetailsActivity instance) {
      this.activity = Preconditions.checkNotNull(instance);
    }

    @Override
    public AnswerDetailsActivityModule.AnswerDetailsActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AnswerDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new AnswerDetailsActivitySubcomponentImpl(this);
    }
  }

  /**
   * Wiring for ShippingAddressManagerFragment. Every provider here is unscoped, so each inject
   * call constructs a new presenter and use case. Parent providers are shared, not copied.
   */
  private final class ShippingAddressManagerFragmentSubcomponentImpl implements ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent {
    private Provider<ParamPageUseCase> paramPageUseCaseProvider;

    private MembersInjector<ShippingAddressPresenter> shippingAddressPresenterMembersInjector;

    private Provider<ShippingAddressPresenter> shippingAddressPresenterProvider;

    private MembersInjector<ShippingAddressManagerFragment> shippingAddressManagerFragmentMembersInjector;

    private ShippingAddressManagerFragmentSubcomponentImpl(ShippingAddressManagerFragmentSubcomponentBuilder builder) {
      // The assert only runs when Java assertions are enabled. Otherwise a null builder passes
      // straight through.
      assert builder != null;
      initialize(builder);
    }

    /**
     * Each line reads the fields assigned above it. The use case must exist before the presenter's
     * members injector, which must exist before the presenter factory and the fragment injector.
     * Reordering would pass a null provider.
     */
    private void initialize(final ShippingAddressManagerFragmentSubcomponentBuilder builder) {
      // MembersInjectors.noOp() means nothing is injected into the use case after construction.
      // Its service and both executors come only through the constructor arguments listed here.
      this.paramPageUseCaseProvider = ParamPageUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.userServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.shippingAddressPresenterMembersInjector = ShippingAddressPresenter_MembersInjector.create(paramPageUseCaseProvider);
      // This factory takes only a members injector. After constructing the presenter it runs that
      // injector, so the use case reaches the presenter by field injection rather than by
      // constructor.
      this.shippingAddressPresenterProvider = ShippingAddressPresenter_Factory.create(shippingAddressPresenterMembersInjector);
      // Arguments are positional and must follow the fragment injector's parameter order. The
      // first three, analytics, fragment helper and tracker, come first in every fragment injector
      // in this file. The presenter provider is unscoped, so each injection gets a new presenter.
      this.shippingAddressManagerFragmentMembersInjector = ShippingAddressManagerFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, shippingAddressPresenterProvider);
    }

    @Override
    public void inject(ShippingAddressManagerFragment fragment) {
      // Every call runs the full injection again. Unscoped providers build new presenters and use
      // cases each time, so injecting the same fragment twice replaces its presenter.
      shippingAddressManagerFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class MakeupDetailsFragmentSubcomponentImpl implements MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent {
    private MembersInjector<CurrentUserFetch> currentUserFetchMembersInjector;

    private Provider<CurrentUserFetch> currentUserFetchProvider;

    private MembersInjector<UserDetailFetch> userDetailFetchMembersInjector;

    private Provider<UserDetailFetch> userDetailFetchProvider;

    private MembersInjector<MakeupPresenter> makeupPresenterMembersInjector;

    private Provider<MakeupPresenter> makeupPresenterProvider;

    private MembersInjector<MakeupDetailsFragment> makeupDetailsFragmentMembersInjector;

    private MakeupDetailsFragmentSubcomponentImpl(MakeupDetailsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final MakeupDetailsFragmentSubcomponentBuilder builder) {
      // The fetch object gets its service by field injection. The factory then adds both executors
      // through its constructor, so it needs both the injector and the two executor providers.
      this.currentUserFetchMembersInjector = CurrentUserFetch_MembersInjector.create(AppComponentImpl.this.makeupServiceProvider);
      this.currentUserFetchProvider = CurrentUserFetch_Factory.create(currentUserFetchMembersInjector, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.userDetailFetchMembersInjector = UserDetailFetch_MembersInjector.create(AppComponentImpl.this.makeupServiceProvider);
      this.userDetailFetchProvider = UserDetailFetch_Factory.create(userDetailFetchMembersInjector, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      // The presenter receives both fetches plus the two executors. All four arrive by field
      // injection, through this injector, after the factory constructs it.
      this.makeupPresenterMembersInjector = MakeupPresenter_MembersInjector.create(currentUserFetchProvider, userDetailFetchProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.makeupPresenterProvider = MakeupPresenter_Factory.create(makeupPresenterMembersInjector);
      // The user manager is passed last, so its position must match the fragment injector's fifth
      // parameter.
      this.makeupDetailsFragmentMembersInjector = MakeupDetailsFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, makeupPresenterProvider, AppComponentImpl.this.userManagerProvider);
    }

    @Override
    public void inject(MakeupDetailsFragment fragment) {
      makeupDetailsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class MyCollectionAnswerFragmentSubcomponentImpl implements MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent {
    private Provider<AnswerCollectionUseCase> answerCollectionUseCaseProvider;

    private Provider<AddFavorUseCase> addFavorUseCaseProvider;

    private Provider<RemoveFavorUseCase> removeFavorUseCaseProvider;

    private Provider<FavorPresenter> favorPresenterProvider;

    private Provider<PraiseUseCase> praiseUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private MembersInjector<AnswerListPresenter> answerListPresenterMembersInjector;

    private Provider<AnswerListPresenter> answerListPresenterProvider;

    private MembersInjector<FavorAnswerController> favorAnswerControllerMembersInjector;

    private Provider<FavorAnswerController> favorAnswerControllerProvider;

    private MembersInjector<MyCollectionAnswerFragment> myCollectionAnswerFragmentMembersInjector;

    private MyCollectionAnswerFragmentSubcomponentImpl(MyCollectionAnswerFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    /**
     * Order matters. Each create call receives the current value of fields assigned earlier and
     * keeps that provider object. Moving a line above the one that assigns its input would pass a
     * null that is never read again.
     */
    private void initialize(final MyCollectionAnswerFragmentSubcomponentBuilder builder) {
      // The parameter order differs between factories. This use case takes the executors before
      // the service, while the favor and praise use cases take the service first. Follow each
      // factory's own order.
      this.answerCollectionUseCaseProvider = AnswerCollectionUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.qaServiceProvider);
      this.addFavorUseCaseProvider = AddFavorUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.favorServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.removeFavorUseCaseProvider = RemoveFavorUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.favorServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      // Not wrapped in DoubleCheck, unlike the praise presenter. Every get() builds a new
      // FavorPresenter with fresh add and remove use cases, so two requesters never share favor
      // state.
      this.favorPresenterProvider = FavorPresenter_Factory.create(MembersInjectors.noOp(), addFavorUseCaseProvider, removeFavorUseCaseProvider);
      this.praiseUseCaseProvider = PraiseUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.praiseServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      // DoubleCheck keeps the first PraisePresenter built and hands it back on every later get().
      // Within this subcomponent the answer list presenter and any other requester share one
      // instance. A new subcomponent builds its own DoubleCheck and so its own presenter. Removing
      // the wrapper would give every injection site a separate presenter.
      this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), praiseUseCaseProvider));
      // The list presenter takes the collection use case, a new favor presenter per get(), and the
      // shared praise presenter, in that order.
      this.answerListPresenterMembersInjector = AnswerListPresenter_MembersInjector.create(answerCollectionUseCaseProvider, favorPresenterProvider, praisePresenterProvider);
      this.answerListPresenterProvider = AnswerListPresenter_Factory.create(answerListPresenterMembersInjector);
      // The controller gets only analytics, by field injection after construction. A new
      // controller is made on each get().
      this.favorAnswerControllerMembersInjector = FavorAnswerController_MembersInjector.create(AppComponentImpl.this.analyticsProvider);
      this.favorAnswerControllerProvider = FavorAnswerController_Factory.create(favorAnswerControllerMembersInjector);
      // The fragment receives both the answer list presenter and the favor controller. Each is new
      // per injection.
      this.myCollectionAnswerFragmentMembersInjector = MyCollectionAnswerFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, answerListPresenterProvider, favorAnswerControllerProvider);
    }

    @Override
    public void inject(MyCollectionAnswerFragment fragment) {
      myCollectionAnswerFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The same seed-then-build rule as the other builders. build() without a seeded fragment throws
   * IllegalStateException, and seeding null throws at seedInstance.
   */
  private final class MyCollectionAnswerFragmentSubcomponentBuilder extends MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent.Builder {
    private MyCollectionAnswerFragment fragment;

    @Override
    public void seedInstance(MyCollectionAnswerFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MyCollectionAnswerFragmentModule.MyCollectionAnswerFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MyCollectionAnswerFragment.class.getCanonicalName() + " must be set");
      }
      return new MyCollectionAnswerFragmentSubcomponentImpl(this);
    }
  }

  private final class CompositeQaFragmentSubcomponentImpl implements CompositeQaFragmentModule.CompositeQaFragmentSubcomponent {
    private Provider<IntsStringUseCase> intsStringUseCaseProvider;

    private Provider<PraiseUseCase> praiseUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private MembersInjector<ContentPresenter> contentPresenterMembersInjector;

    private Provider<ContentPresenter> contentPresenterProvider;

    private MembersInjector<CompositeQaFragment> compositeQaFragmentMembersInjector;

    private CompositeQaFragmentSubcomponentImpl(CompositeQaFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final CompositeQaFragmentSubcomponentBuilder builder) {
      // The service comes second here and the executors last. This matches this factory's
      // signature, not the answer collection use case's.
      this.intsStringUseCaseProvider = IntsStringUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.qaServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.praiseUseCaseProvider = PraiseUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.praiseServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      // Same single-instance-per-subcomponent rule as the praise presenter in the answer
      // collection graph. This graph gets its own copy, because the DoubleCheck is created here,
      // not in the parent.
      this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), praiseUseCaseProvider));
      // The content presenter holds the scoped praise presenter, so repeated get() calls on the
      // content presenter provider all share one praise presenter.
      this.contentPresenterMembersInjector = ContentPresenter_MembersInjector.create(intsStringUseCaseProvider, praisePresenterProvider);
      this.contentPresenterProvider = ContentPresenter_Factory.create(contentPresenterMembersInjector);
      this.compositeQaFragmentMembersInjector = CompositeQaFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, contentPresenterProvider);
    }

    @Override
    public void inject(CompositeQaFragment fragment) {
      compositeQaFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class CompositeQaFragmentSubcomponentBuilder extends CompositeQaFragmentModule.CompositeQaFragmentSubcomponent.Builder {
    private CompositeQaFragment fragment;

    @Override
    public void seedInstance(CompositeQaFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public CompositeQaFragmentModule.CompositeQaFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(CompositeQaFragment.class.getCanonicalName() + " must be set");
      }
      return new CompositeQaFragmentSubcomponentImpl(this);
    }
  }

  private final class HomeActivityFragmentSubcomponentImpl implements HomeActivityFragmentModule.HomeActivityFragmentSubcomponent {
    private MembersInjector<InjectedRequest> injectedRequestMembersInjector;

    private Provider<InjectedRequest> injectedRequestProvider;

    private MembersInjector<HotActivityPresenter> hotActivityPresenterMembersInjector;

    private Provider<HotActivityPresenter> hotActivityPresenterProvider;

    private MembersInjector<HomeActivityFragment> homeActivityFragmentMembersInjector;

    private HomeActivityFragmentSubcomponentImpl(HomeActivityFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomeActivityFragmentSubcomponentBuilder builder) {
      // The request gets its store through field injection. The executors come through the factory
      // in the next line.
      this.injectedRequestMembersInjector = InjectedRequest_MembersInjector.create(AppComponentImpl.this.categoryStoreProvider);
      this.injectedRequestProvider = InjectedRequest_Factory.create(injectedRequestMembersInjector, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.hotActivityPresenterMembersInjector = HotActivityPresenter_MembersInjector.create(injectedRequestProvider);
      this.hotActivityPresenterProvider = HotActivityPresenter_Factory.create(hotActivityPresenterMembersInjector);
      // The fragment's fifth argument is a parent provider, separate from the presenter chain
      // built above.
      this.homeActivityFragmentMembersInjector = HomeActivityFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, hotActivityPresenterProvider, AppComponentImpl.this.deviceInfoProvider);
    }

    @Override
    public void inject(HomeActivityFragment fragment) {
      homeActivityFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class HomeActivityFragmentSubcomponentBuilder extends HomeActivityFragmentModule.HomeActivityFragmentSubcomponent.Builder {
    private HomeActivityFragment fragment;

    @Override
    public void seedInstance(HomeActivityFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HomeActivityFragmentModule.HomeActivityFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(HomeActivityFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeActivityFragmentSubcomponentImpl(this);
    }
  }

  private final class HomeVideoFragmentSubcomponentImpl implements HomeVideoFragmentModule.HomeVideoFragmentSubcomponent {
    private Provider<CountQueryUseCase> countQueryUseCaseProvider;

    private MembersInjector<ComposeVideoPresenter> composeVideoPresenterMembersInjector;

    private Provider<ComposeVideoPresenter> composeVideoPresenterProvider;

    private Provider<PraiseUseCase> praiseUseCaseProvider;

    private Provider<PraisePresenter> praisePresenterProvider;

    private Provider<AddFavorUseCase> addFavorUseCaseProvider;

    private Provider<RemoveFavorUseCase> removeFavorUseCaseProvider;

    private Provider<FavorPresenter> favorPresenterProvider;

    private MembersInjector<HomeVideoFragment> homeVideoFragmentMembersInjector;

    private HomeVideoFragmentSubcomponentImpl(HomeVideoFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final HomeVideoFragmentSubcomponentBuilder builder) {
      // The repository is passed after both executors, following this factory's order.
      this.countQueryUseCaseProvider = CountQueryUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.videoRepositoryProvider);
      // The user manager and social manager come straight from the parent. Whether the presenter
      // and fragment receive the same object depends on how those parent providers are scoped.
      this.composeVideoPresenterMembersInjector = ComposeVideoPresenter_MembersInjector.create(AppComponentImpl.this.userManagerProvider, countQueryUseCaseProvider, AppComponentImpl.this.socialManagerProvider);
      this.composeVideoPresenterProvider = ComposeVideoPresenter_Factory.create(composeVideoPresenterMembersInjector);
      this.praiseUseCaseProvider = PraiseUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.praiseServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      // Again scoped only to this subcomponent. HomeVideoFragment gets the same praise presenter
      // on every get() from this provider, but never the one held by another fragment's
      // subcomponent.
      this.praisePresenterProvider = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), praiseUseCaseProvider));
      this.addFavorUseCaseProvider = AddFavorUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.favorServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.removeFavorUseCaseProvider = RemoveFavorUseCase_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.favorServiceProvider, AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider);
      this.favorPresenterProvider = FavorPresenter_Factory.create(MembersInjectors.noOp(), addFavorUseCaseProvider, removeFavorUseCaseProvider);
      // Seven positional arguments. The user manager comes fourth, ahead of the three presenters,
      // and must stay aligned with the fragment injector's parameters.
      this.homeVideoFragmentMembersInjector = HomeVideoFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, AppComponentImpl.this.userManagerProvider, composeVideoPresenterProvider, praisePresenterProvider, favorPresenterProvider);
    }

    @Override
    public void inject(HomeVideoFragment fragment) {
      homeVideoFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class ProductVideosFragmentSubcomponentImpl implements ProductVideosFragmentModule.ProductVideosFragmentSubcomponent {
    private Provider<CachedListRequest> cachedListRequestProvider;

    private MembersInjector<VideoListPresenter> videoListPresenterMembersInjector;

    private Provider<VideoListPresenter> videoListPresenterProvider;

    private MembersInjector<ProductVideosFragment> productVideosFragmentMembersInjector;

    private ProductVideosFragmentSubcomponentImpl(ProductVideosFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ProductVideosFragmentSubcomponentBuilder builder) {
      // This request reads from the same parent data source provider as the repository request.
      // Each subcomponent still builds its own request provider.
      this.cachedListRequestProvider = CachedListRequest_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.dataSourceProvider);
      this.videoListPresenterMembersInjector = VideoListPresenter_MembersInjector.create(cachedListRequestProvider);
      this.videoListPresenterProvider = VideoListPresenter_Factory.create(videoListPresenterMembersInjector);
      this.productVideosFragmentMembersInjector = ProductVideosFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, videoListPresenterProvider);
    }

    @Override
    public void inject(ProductVideosFragment fragment) {
      productVideosFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class ProductVideosFragmentSubcomponentBuilder extends ProductVideosFragmentModule.ProductVideosFragmentSubcomponent.Builder {
    private ProductVideosFragment fragment;

    @Override
    public void seedInstance(ProductVideosFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProductVideosFragmentModule.ProductVideosFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ProductVideosFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductVideosFragmentSubcomponentImpl(this);
    }
  }

  private final class ProductReposFragmentSubcomponentImpl implements ProductReposFragmentModule.ProductReposFragmentSubcomponent {
    private Provider<CachedPageRequest> cachedPageRequestProvider;

    private MembersInjector<RepoListPresenter> repoListPresenterMembersInjector;

    private Provider<RepoListPresenter> repoListPresenterProvider;

    private MembersInjector<ProductReposFragment> productReposFragmentMembersInjector;

    private ProductReposFragmentSubcomponentImpl(ProductReposFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final ProductReposFragmentSubcomponentBuilder builder) {
      // Same pattern as the video list: noOp members, both executors, then the data source.
      this.cachedPageRequestProvider = CachedPageRequest_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.dataSourceProvider);
      this.repoListPresenterMembersInjector = RepoListPresenter_MembersInjector.create(cachedPageRequestProvider);
      this.repoListPresenterProvider = RepoListPresenter_Factory.create(repoListPresenterMembersInjector);
      this.productReposFragmentMembersInjector = ProductReposFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, repoListPresenterProvider);
    }

    @Override
    public void inject(ProductReposFragment fragment) {
      productReposFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class ProductReposFragmentSubcomponentBuilder extends ProductReposFragmentModule.ProductReposFragmentSubcomponent.Builder {
    private ProductReposFragment fragment;

    @Override
    public void seedInstance(ProductReposFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ProductReposFragmentModule.ProductReposFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ProductReposFragment.class.getCanonicalName() + " must be set");
      }
      return new ProductReposFragmentSubcomponentImpl(this);
    }
  }

  private final class VideoColumnFragmentSubcomponentImpl implements VideoColumnFragmentModule.VideoColumnFragmentSubcomponent {
    private Provider<SimpleQueryRequest> simpleQueryRequestProvider;

    private Provider<TagContentRequest> tagContentRequestProvider;

    private Provider<PagedCursorRequest> pagedCursorRequestProvider;

    private Provider<IntStringRequest> intStringRequestProvider;

    private MembersInjector<TagPresenter> tagPresenterMembersInjector;

    private Provider<TagPresenter> tagPresenterProvider;

    private MembersInjector<VideoColumnFragment> videoColumnFragmentMembersInjector;

    private VideoColumnFragmentSubcomponentImpl(VideoColumnFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    private void initialize(final VideoColumnFragmentSubcomponentBuilder builder) {
      // The first two requests read the cached data provider. The next two read the user service.
      // All four are unscoped and are created anew for each presenter.
      this.simpleQueryRequestProvider = SimpleQueryRequest_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.cachedDataProvider);
      this.tagContentRequestProvider = TagContentRequest_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.cachedDataProvider);
      this.pagedCursorRequestProvider = PagedCursorRequest_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.userServiceProvider);
      this.intStringRequestProvider = IntStringRequest_Factory.create(MembersInjectors.noOp(), AppComponentImpl.this.threadExecutorProvider, AppComponentImpl.this.postExecutionThreadProvider, AppComponentImpl.this.userServiceProvider);
      // The social manager goes both to the presenter and, below, to the fragment. These are two
      // separate get() calls on the parent provider.
      this.tagPresenterMembersInjector = TagPresenter_MembersInjector.create(simpleQueryRequestProvider, tagContentRequestProvider, pagedCursorRequestProvider, intStringRequestProvider, AppComponentImpl.this.socialManagerProvider);
      this.tagPresenterProvider = TagPresenter_Factory.create(tagPresenterMembersInjector);
      this.videoColumnFragmentMembersInjector = VideoColumnFragment_MembersInjector.create(AppComponentImpl.this.analyticsProvider, AppComponentImpl.this.fragmentHelperProvider, AppComponentImpl.this.analyticsTrackerProvider, tagPresenterProvider, AppComponentImpl.this.socialManagerProvider);
    }

    @Override
    public void inject(VideoColumnFragment fragment) {
      videoColumnFragmentMembersInjector.injectMembers(fragment);
    }
  }

  private final class VideoColumnFragmentSubcomponentBuilder extends VideoColumnFragmentModule.VideoColumnFragmentSubcomponent.Builder {
    private VideoColumnFragment fragment;

    @Override
    public void seedInstance(VideoColumnFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public VideoColumnFragmentModule.VideoColumnFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(VideoColumnFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoColumnFragmentSubcomponentImpl(this);
    }
  }

  private final class ShippingAddressManagerFragmentSubcomponentBuilder extends ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent.Builder {
    private ShippingAddressManagerFragment fragment;

    @Override
    public void seedInstance(ShippingAddressManagerFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public ShippingAddressManagerFragmentModule.ShippingAddressManagerFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(ShippingAddressManagerFragment.class.getCanonicalName() + " must be set");
      }
      return new ShippingAddressManagerFragmentSubcomponentImpl(this);
    }
  }

  private final class MakeupDetailsFragmentSubcomponentBuilder extends MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent.Builder {
    private MakeupDetailsFragment fragment;

    @Override
    public void seedInstance(MakeupDetailsFragment instance) {
      this.fragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public MakeupDetailsFragmentModule.MakeupDetailsFragmentSubcomponent build() {
      if (fragment == null) {
        throw new IllegalStateException(MakeupDetailsFragment.class.getCanonicalName() + " must be set");
      }
      return new MakeupDetailsFragmentSubcomponentImpl(this);
    }
  }

  private final class HomeVideoFragmentSubcomponentBuilder extends HomeVideoFragmentModule.HomeVideoFragmentSubcomponent.Builder {
    /**
     * The field name differs from the other builders, but the same rule applies: it must be
     * non-null before build().
     */
    private HomeVideoFragment homeVideoFragment;

    @Override
    public void seedInstance(HomeVideoFragment instance) {
      this.homeVideoFragment = Preconditions.checkNotNull(instance);
    }

    @Override
    public HomeVideoFragmentModule.HomeVideoFragmentSubcomponent build() {
      if (homeVideoFragment == null) {
        throw new IllegalStateException(HomeVideoFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeVideoFragmentSubcomponentImpl(this);
    }
  }
}
