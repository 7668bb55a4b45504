/*
 * Dependency-injection component for PushRegistrar. A Builder that has been given an AppComponent
 * creates it. The component wires two providers, which read AccountManager and RxBus from that
 * AppComponent, into a members injector, and inject then fills a PushRegistrar's fields from them.
 */
package com.netease.meixue.push;

import com.netease.meixue.AccountManager;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.utils.RxBus;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushComponentImpl implements PushComponent {
  private MembersInjector<PushRegistrar> injector;

  private Provider<AccountManager> managerProvider;

  private Provider<RxBus> utilsProvider;

  private PushComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The providers must exist before the injector is created, because the injector is built from
   * them; each provider asks AppComponent afresh on every get call.
   */
  private void initialize(final Builder builder) {
    this.managerProvider = new ManagerProvider(builder.appComponent);
    this.utilsProvider = new UtilsProvider(builder.appComponent);
    this.injector = PushRegistrarMembersInjector.create(managerProvider, utilsProvider);
  }

  @Override
  public void inject(PushRegistrar pushRegistrar) {
    injector.injectMembers(pushRegistrar);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public PushComponent build() {
      // build throws IllegalStateException when setAppComponent was never called, while
      // setAppComponent itself rejects null at once through checkNotNull.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new PushComponentImpl(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ManagerProvider implements Provider<AccountManager> {
    private final AppComponent appComponent;

    ManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountManager get() {
      return provideManager();
    }

    public AccountManager provideManager() {
      // A null AccountManager from AppComponent throws NullPointerException with this message
      // rather than being injected.
      return Preconditions.checkNotNull(appComponent.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UtilsProvider implements Provider<RxBus> {
    private final AppComponent appComponent;

    UtilsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxBus get() {
      return provideUtils();
    }

    public RxBus provideUtils() {
      // The same null rule applies to RxBus.
      return Preconditions.checkNotNull(appComponent.rxBus(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
