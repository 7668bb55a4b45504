/*
 * Fills a FileUploadActivity's injected fields from an ActivityModule, an ImageModule and an
 * AppComponent. The AppComponent's upload service, executor and scheduler go through the
 * ImageModule to build a ListUseCase, which is injected into a batch upload presenter; both are
 * cached once per component. The activity injector combines that presenter with the navigator,
 * account manager and login interceptor looked up from the AppComponent. Builder requires the
 * ActivityModule and AppComponent and default-constructs the ImageModule when none is given.
 */
package com.netease.meixue.di.component;

import android.app.Activity;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.list.ListUseCase;
import com.netease.meixue.di.data.ActivityModule;
import com.netease.meixue.di.data.ImageModule;
import com.netease.meixue.di.data.ProvideActivityFactory;
import com.netease.meixue.di.data.ProvideImageFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.presenter.BatchUploadPresenter2;
import com.netease.meixue.presenter.BatchUploadPresenterFactory2;
import com.netease.meixue.presenter.BatchUploadPresenterMembersInjector;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.FileUploadActivity;
import com.netease.meixue.view.activity.FileUploadActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFileUploadComponent implements FileUploadComponent {
  /**
   * Supplies the AppComponent's SchedulerProvider, the third input to the ImageModule factory.
   */
  private Provider<SchedulerProvider> repositoryProvider;

  private Provider<Activity> activityProvider;

  private Provider<TaskExecutor> localRepositoryProvider;

  private Provider<UploadEntryService> uploadDataProvider;

  private MembersInjector<BatchUploadPresenter2> batchUploadPresenterInjector;

  private Provider<BatchUploadPresenter2> batchUploadPresenterProvider;

  private Provider<ActivityNavigator> storeProvider;

  private Provider<AccountManager> appProvider;

  private Provider<LoginInterceptor> utilsProvider;

  /**
   * Cached ListUseCase from the ImageModule and the only input of the batch upload presenter's
   * member injector.
   */
  private Provider<ListUseCase> imageProvider;

  private MembersInjector<FileUploadActivity> fileUploadActivityInjector;

  private DaggerFileUploadComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  
  /**
   * Providers are assigned before the factories that take them, because each create call receives
   * the field values as they are at that moment. The upload service, executor and scheduler must
   * exist before imageProvider, and the presenter must exist before the activity injector.
   */
  private void initialize(final Builder builder) {  
    this.activityProvider = DoubleCheck.provider(ProvideActivityFactory.create(builder.activityModule));
    this.storeProvider = new StoreProvider(builder.appComponent);
    this.appProvider = new AppProvider(builder.appComponent);
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.uploadDataProvider = new UploadDataProvider(builder.appComponent);
    this.localRepositoryProvider = new LocalRepositoryProvider(builder.appComponent);
    this.repositoryProvider = new RepositoryProvider(builder.appComponent);
    // Arguments go upload service, executor, scheduler. With DoubleCheck, the module factory's
    // get() runs at most once per component.
    this.imageProvider = DoubleCheck.provider(ProvideImageFactory.create(builder.imageModule, uploadDataProvider, localRepositoryProvider, repositoryProvider));
    this.batchUploadPresenterInjector = BatchUploadPresenterMembersInjector.create(imageProvider);
    // Both the presenter and its use case are cached, so injecting the activity twice from one
    // component hands it the same presenter.
    this.batchUploadPresenterProvider = DoubleCheck.provider(BatchUploadPresenterFactory2.create(batchUploadPresenterInjector));
    this.fileUploadActivityInjector = FileUploadActivityMembersInjector.create(storeProvider, appProvider, utilsProvider, batchUploadPresenterProvider);
  }

  @Override
  public void injectFileUploadActivity(FileUploadActivity fileUploadActivity) {  
    fileUploadActivityInjector.injectMembers(fileUploadActivity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ImageModule imageModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Checks ActivityModule first, then defaults ImageModule, then checks AppComponent. With both
     * required inputs missing, the exception names ActivityModule.
     */
    public FileUploadComponent build() {  
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (imageModule == null) {
       this.imageModule = new ImageModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileUploadComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {  
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Optional; when it is never called, build creates a default ImageModule, and the ListUseCase
     * comes from whichever instance ends up here.
     */
    public Builder imageModule(ImageModule imageModule) {  
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    /**
     * The only way to supply the AppComponent that every nested provider reads from.
     */
    public Builder applicationComponent(AppComponent appComponent) {  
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

  /**
   * Calls uploadEntryService() on each get(). It is the first input to the ImageModule factory.
   */
  private static class UploadDataProvider implements Provider<UploadEntryService> {
    private final AppComponent appComponent;

    UploadDataProvider(AppComponent appComponent) {  
      this.appComponent = appComponent;
    }

    @Override
    public UploadEntryService get() {  
      return Preconditions.checkNotNull(appComponent.uploadEntryService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
