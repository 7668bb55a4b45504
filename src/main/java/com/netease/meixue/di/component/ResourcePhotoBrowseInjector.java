/*
 * Builds the object graph for ResourcePhotoBrowseDialogFragment. The Builder takes an
 * AppComponent, and initialize wraps six of its accessors in small providers. Those providers feed
 * a FeedUseCase, a cached PraisePresenter and a NoteListUseCase, and all of these end up in a
 * members injector that inject runs on each fragment. Every dependency is fetched lazily through a
 * provider's get call, so nothing is read from AppComponent until injection needs it.
 */
package com.netease.meixue.di.component;

import com.netease.meixue.AccountManager;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.g.note.FeedUseCase;
import com.netease.meixue.data.g.note.FeedUseCaseFactory;
import com.netease.meixue.data.g.note.NoteListUseCase;
import com.netease.meixue.data.g.note.NoteListUseCaseFactory;
import com.netease.meixue.data.api2.CommentService;
import com.netease.meixue.data.api2.NoteService;
import com.netease.meixue.mapper.ResourceImageMapper_Factory;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.presenter.action.PraisePresenter_Factory;
import com.netease.meixue.utils.LoginInterceptor;
import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragment;
import com.netease.meixue.view.dialogfragment.ResourcePhotoBrowseDialogFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcePhotoBrowseInjector implements ResourcePhotoBrowseComponent {
  private Provider<AccountManager> appContextProvider;

  private Provider<CommentService> localDataSourceProvider;

  private Provider<TaskExecutor> apiServiceProvider;

  private Provider<SchedulerProvider> remoteServiceProvider;

  private Provider<FeedUseCase> userRepository;

  private Provider<PraisePresenter> photoPresenter;

  private Provider<NoteService> sessionStoreProvider;

  private Provider<NoteListUseCase> contentRepositoryProvider;

  private Provider<LoginInterceptor> toolsHelperProvider;

  private MembersInjector<ResourcePhotoBrowseDialogFragment> injector;

  private ResourcePhotoBrowseInjector(Builder builder) {  
    // This check only runs when the JVM has assertions enabled. The builder field itself is
    // already guarded by build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * The assignment order matters: each factory call captures the provider field's value at the
   * moment it is called, so a provider that had not been assigned yet would be passed as null.
   */
  private void initialize(final Builder builder) {  
    this.appContextProvider = new AppContextProvider(builder.component);
    this.localDataSourceProvider = new LocalDataSourceProvider(builder.component);
    this.apiServiceProvider = new ApiServiceProvider(builder.component);
    this.remoteServiceProvider = new RemoteServiceProvider(builder.component);
    // The use case is built from the CommentService, TaskExecutor and SchedulerProvider providers,
    // with a no-op members injector because the use case needs no field injection.
    this.userRepository = FeedUseCaseFactory.create(MembersInjectors.noOp(), localDataSourceProvider, apiServiceProvider, remoteServiceProvider);
    // DoubleCheck caches the first PraisePresenter it creates, so every fragment injected through
    // this instance shares one presenter.
    this.photoPresenter = DoubleCheck.provider(PraisePresenter_Factory.create(MembersInjectors.noOp(), userRepository));
    this.sessionStoreProvider = new SessionStoreProvider(builder.component);
    // This provider is not wrapped in DoubleCheck, so it is not cached here. It shares the same
    // TaskExecutor and SchedulerProvider providers as the feed use case, but takes a NoteService
    // in place of the CommentService.
    this.contentRepositoryProvider = NoteListUseCaseFactory.create(MembersInjectors.noOp(), sessionStoreProvider, apiServiceProvider, remoteServiceProvider);
    this.toolsHelperProvider = new ToolsHelperProvider(builder.component);
    // The argument order has to match the injector's create signature: AccountManager, presenter,
    // note list use case, image mapper and LoginInterceptor.
    this.injector = ResourcePhotoBrowseDialogFragmentMembersInjector.create(appContextProvider, photoPresenter, contentRepositoryProvider, ResourceImageMapper_Factory.create(), toolsHelperProvider);
  }

  @Override
  public void inject(ResourcePhotoBrowseDialogFragment fragment) {
    // Fills the fragment's injected members from the providers built in initialize. At that point
    // each provider calls AppComponent, so a null from any of those calls fails here.
    injector.injectMembers(fragment);
  }

  private static class AppContextProvider implements Provider<AccountManager> {
    private final AppComponent component;

    AppContextProvider(AppComponent component) {  
      this.component = component;
    }

    /**
     * All six adapter classes follow this same pattern: they keep the AppComponent and forward
     * each get call to one of its accessors.
     */
    @Override
    public AccountManager get() {  
      // A null from the accessor throws a NullPointerException with this message, because the
      // accessor is not marked as @Nullable.
      return Preconditions.checkNotNull(component.accountManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LocalDataSourceProvider implements Provider<CommentService> {
    private final AppComponent component;

    LocalDataSourceProvider(AppComponent component) {  
      this.component = component;
    }

    @Override
    public CommentService get() {  
      return Preconditions.checkNotNull(component.commentService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApiServiceProvider implements Provider<TaskExecutor> {
    private final AppComponent component;

    ApiServiceProvider(AppComponent component) {  
      this.component = component;
    }

    @Override
    public TaskExecutor get() {  
      return Preconditions.checkNotNull(component.taskExecutor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RemoteServiceProvider implements Provider<SchedulerProvider> {
    private final AppComponent component;

    RemoteServiceProvider(AppComponent component) {  
      this.component = component;
    }

    @Override
    public SchedulerProvider get() {  
      return Preconditions.checkNotNull(component.schedulerProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionStoreProvider implements Provider<NoteService> {
    private final AppComponent component;

    SessionStoreProvider(AppComponent component) {  
      this.component = component;
    }

    @Override
    public NoteService get() {  
      return Preconditions.checkNotNull(component.noteService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ToolsHelperProvider implements Provider<LoginInterceptor> {
    private final AppComponent component;

    ToolsHelperProvider(AppComponent component) {  
      this.component = component;
    }

    @Override
    public LoginInterceptor get() {  
      return Preconditions.checkNotNull(component.loginInterceptor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent component;

    private Builder() {  
    }

    public ResourcePhotoBrowseComponent build() {  
      // Fails early with an IllegalStateException when applicationComponent was never called,
      // because every provider in the graph reads from this component.
      if (component == null) {  
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ResourcePhotoBrowseInjector(this);
    }

    public Builder applicationComponent(AppComponent component) {  
      // A null argument throws a NullPointerException right away, so build only ever sees an unset
      // component, never one explicitly set to null.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
