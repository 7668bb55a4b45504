/*
 * Fills two evaluation screens, a details fragment and a list fragment, from an AppComponent and a
 * HistoryModule. The AppComponent's executor, scheduler and EvaluationService feed two search use
 * cases from the module, each cached once per component. One use case goes into a tab presenter
 * and the other into a list presenter. The fragment injectors then combine those presenters with
 * the navigator, account manager and login interceptor fetched from the AppComponent. Builder must
 * receive an AppComponent and falls back to a default HistoryModule.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.api2.EvaluationService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.search.SearchHotUseCase;
import com.netease.meixue.data.search.SearchUseCase;
import com.netease.meixue.di.data.HistoryModule;
import com.netease.meixue.di.data.ProvideSearchUseCaseFactory;
import com.netease.meixue.di.data.ProvideSearchHotUseCaseFactory;
import com.netease.meixue.epoxy.controllers.EvaluationController;
import com.netease.meixue.epoxy.controllers.EvaluationControllerFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.EvaluationListPresenter;
import com.netease.meixue.presenter.EvaluationListPresenter_Factory;
import com.netease.meixue.presenter.EvaluationListPresenter_MembersInjector;
import com.netease.meixue.presenter.EvaluationTabPresenter;
import com.netease.meixue.presenter.EvaluationTabPresenter_Factory;
import com.netease.meixue.presenter.EvaluationTabPresenter_MembersInjector;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.EvaluationDetailsActivity;
import com.netease.meixue.view.activity.EvaluationDetailsActivityMembersInjector;
import com.netease.meixue.view.fragment.evaluation.EvaluationDetailsFragment;
import com.netease.meixue.view.fragment.evaluation.EvaluationDetailsFragment_MembersInjector;
import com.netease.meixue.view.fragment.evaluation.EvaluationListFragment;
import com.netease.meixue.view.fragment.evaluation.EvaluationListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  /**
   * Supplies the AppComponent's SchedulerProvider. It is the second dependency passed to both
   * HistoryModule factories.
   */
  private Provider<SchedulerProvider> repositoryProvider;

  /**
   * Cached SearchHotUseCase. Its only consumer is the tab presenter injector.
   */
  private Provider<SearchHotUseCase> historyBProvider;

  private Provider<EvaluationService> dynamicDataProvider;

  private Provider<ActivityNavigator> storeProvider;

  private MembersInjector<EvaluationListPresenter> listPresenterInjector;

  private Provider<AccountManager> appProvider;

  private Provider<EvaluationController> controllerProvider;

  private Provider<LoginInterceptor> utilsProvider;

  private Provider<EvaluationListPresenter> listPresenterProvider;

  /**
   * Supplies the AppComponent's TaskExecutor, the first dependency passed to both HistoryModule
   * factories.
   */
  private Provider<TaskExecutor> localRepositoryProvider;

  private MembersInjector<EvaluationListFragment> evaluationListFragmentInjector;

  private MembersInjector<EvaluationDetailsActivity> evaluationDetailsActivityInjector;

  /**
   * Cached SearchUseCase. Its only consumer is the list presenter injector.
   */
  private Provider<SearchUseCase> historyAProvider;

  private MembersInjector<EvaluationTabPresenter> tabPresenterInjector;

  private Provider<EvaluationTabPresenter> tabPresenterProvider;

  private MembersInjector<EvaluationDetailsFragment> evaluationDetailsFragmentInjector;

  private DaggerEvaluationComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  
  /**
   * Two chains share the six app-level providers assigned first. The SearchHotUseCase leads to the
   * tab presenter and the details fragment. The SearchUseCase leads to the list presenter and the
   * list fragment. Each chain must run top-down, since every create call receives the provider
   * fields as they are at that moment.
   */
  private void initialize(final Builder builder) {  
    this.appProvider = new AppProvider(builder.appComponent);
    this.storeProvider = new StoreProvider(builder.appComponent);
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.localRepositoryProvider = new LocalRepositoryProvider(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    this.dynamicDataProvider = new DynamicDataProvider(builder.appComponent);
    // Arguments go executor, scheduler, EvaluationService. DoubleCheck keeps one SearchHotUseCase
    // per component, so every tab presenter made here is handed that same instance.
    this.historyBProvider = DoubleCheck.provider(ProvideSearchHotUseCaseFactory.create(builder.historyModule, localRepositoryProvider, repositoryProvider, dynamicDataProvider));
    this.tabPresenterInjector = EvaluationTabPresenter_MembersInjector.create(historyBProvider);
    // This component does not cache the tab presenter; any sharing between injections comes only
    // from the cached use case behind it.
    this.tabPresenterProvider = EvaluationTabPresenter_Factory.create(tabPresenterInjector);
    this.evaluationDetailsFragmentInjector = EvaluationDetailsFragment_MembersInjector.create(appProvider, storeProvider, utilsProvider, tabPresenterProvider);
    this.evaluationDetailsActivityInjector = EvaluationDetailsActivityMembersInjector.create(storeProvider, appProvider, utilsProvider);
    // Same three providers and same module instance as the hot-search line, but a separate
    // DoubleCheck, so the SearchUseCase has its own single cached instance.
    this.historyAProvider = DoubleCheck.provider(ProvideSearchUseCaseFactory.create(builder.historyModule, localRepositoryProvider, repositoryProvider, dynamicDataProvider));
    this.listPresenterInjector = EvaluationListPresenter_MembersInjector.create(historyAProvider);
    this.listPresenterProvider = EvaluationListPresenter_Factory.create(listPresenterInjector);
    // EvaluationController gets no injected fields (noOp) and is not cached by this component.
    this.controllerProvider = EvaluationControllerFactory.create(MembersInjectors.noOp());
    // The list fragment injector takes the same navigator, account and login providers as the
    // details fragment, plus the list presenter and controller providers.
    this.evaluationListFragmentInjector = EvaluationListFragment_MembersInjector.create(appProvider, storeProvider, utilsProvider, listPresenterProvider, controllerProvider);
  }

  @Override
  public void injectEvaluationDetailsFragment(EvaluationDetailsFragment evaluationDetailsFragment) {  
    evaluationDetailsFragmentInjector.injectMembers(evaluationDetailsFragment);
  }

  @Override
  public void injectEvaluationListFragment(EvaluationListFragment evaluationListFragment) {  
    evaluationListFragmentInjector.injectMembers(evaluationListFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HistoryModule historyModule;

    private Builder() {  
    }

    /**
     * HistoryModule is defaulted before the AppComponent check. A builder given only an
     * AppComponent builds fine; one without it throws IllegalStateException.
     */
    public EvaluationComponent build() {  
      if (historyModule == null) {
       this.historyModule = new HistoryModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    /**
     * Lets a caller supply its own HistoryModule; both search use cases are then built from that
     * instance.
     */
    public Builder historyModule(HistoryModule historyModule) {  
      this.historyModule = Preconditions.checkNotNull(historyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls activityNavigator() on each get(). A null result throws NullPointerException with the
   * message below.
   */
  private static class StoreProvider implements Provider<ActivityNavigator> {
    private final AppComponent appComponent;

    StoreProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public ActivityNavigator get() {  
      return Preconditions.checkNotNull(appComponent.activityNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    AppProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {  
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements Provider<LoginInterceptor> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public LoginInterceptor get() {  
      return Preconditions.checkNotNull(appComponent.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls evaluationService() on each get(). It is the third input to both search use-case
   * factories.
   */
  private static class DynamicDataProvider implements Provider<EvaluationService> {
    private final AppComponent appComponent;

    DynamicDataProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public EvaluationService get() {  
      return Preconditions.checkNotNull(appComponent.evaluationService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalRepositoryProvider implements Provider<TaskExecutor> {
    private final AppComponent appComponent;

    LocalRepositoryProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public TaskExecutor get() {  
      return Preconditions.checkNotNull(appComponent.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RepositoryProvider implements Provider<SchedulerProvider> {
    private final AppComponent appComponent;

    RepositoryProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public SchedulerProvider get() {  
      return Preconditions.checkNotNull(appComponent.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
