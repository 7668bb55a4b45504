/*
 * Fills an EditImageTagActivity's injected fields from an AppComponent plus one ImageTagMapper
 * held by this component. Builder needs only the AppComponent; build throws IllegalStateException
 * without it. Three nested providers forward the navigator, account manager and login interceptor
 * lookups to the AppComponent on each get() and refuse null. The mapper is created once per
 * component through DoubleCheck.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.mapper.ImageTagMapper;
import com.netease.meixue.mapper.ImageTagMapperFactory;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.activity.EditImageTagActivity;
import com.netease.meixue.view.activity.EditImageTagActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEditImageTagComponent implements EditImageTagComponent {
  private Provider<ActivityNavigator> storeProvider;

  private Provider<ImageTagMapper> imageTagMapperProvider;

  private Provider<AccountManager> appProvider;

  private Provider<LoginInterceptor> utilsProvider;

  private MembersInjector<EditImageTagActivity> membersInjector;

  private DaggerEditImageTagComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  
  /**
   * The three app-level providers and the mapper provider must be assigned before membersInjector
   * is created, because the injector receives their field values as they are at that moment.
   */
  private void initialize(final Builder builder) {  
    this.storeProvider = new StoreProvider(builder.appComponent);
    this.appProvider = new AppProvider(builder.appComponent);
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    // DoubleCheck makes every injection from this component receive the same ImageTagMapper; a new
    // component builds a new one. The factory takes no inputs, so this line does not depend on the
    // ones above it.
    this.imageTagMapperProvider = DoubleCheck.provider(ImageTagMapperFactory.create());
    this.membersInjector = EditImageTagActivityMembersInjector.create(storeProvider, appProvider, utilsProvider, imageTagMapperProvider);
  }

  @Override
  public void injectEditImageTagActivity(EditImageTagActivity editImageTagActivity) {  
    membersInjector.injectMembers(editImageTagActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Null is already rejected by the setter, so this check only catches a builder whose
     * appComponent setter was never called.
     */
    public EditImageTagComponent build() {  
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEditImageTagComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls activityNavigator() on each get(). A null result throws NullPointerException with the
   * message shown.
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
}
