/*
 * Supplies ListUseCase through ImageModule.provideImage, reading an UploadEntryService, a
 * TaskExecutor and a SchedulerProvider from their providers on every get. The module builds a new
 * ListUseCase each time. Because this factory keeps one fixed module, all of those use cases
 * receive the same images list reference, which is null if the module was made with its
 * no-argument constructor.
 */
package com.netease.meixue.di.data;

import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.api2.UploadEntryService;
import com.netease.meixue.data.list.ListUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideImageFactory implements Factory<ListUseCase> {
  private final ImageModule module;

  private final Provider<UploadEntryService> uploadEntryServiceProvider;

  private final Provider<TaskExecutor> taskExecutorProvider;

  private final Provider<SchedulerProvider> schedulerProviderProvider;

  public ProvideImageFactory(
      ImageModule module,
      Provider<UploadEntryService> uploadEntryServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    // Asserts are skipped unless the runtime enables them. A null provider then slips through and
    // fails when get first reads it.
    assert module != null;
    this.module = module;
    assert uploadEntryServiceProvider != null;
    this.uploadEntryServiceProvider = uploadEntryServiceProvider;
    assert taskExecutorProvider != null;
    this.taskExecutorProvider = taskExecutorProvider;
    assert schedulerProviderProvider != null;
    this.schedulerProviderProvider = schedulerProviderProvider;
  }

  @Override
  public ListUseCase get() {
    return provideImage();
  }

  public ListUseCase provideImage() {
    // The result uses the raw ListUseCase type that the module declares. A null return is turned
    // into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideImage(
            uploadEntryServiceProvider.get(), taskExecutorProvider.get(), this.schedulerProviderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListUseCase> create(
      ImageModule module,
      Provider<UploadEntryService> uploadEntryServiceProvider,
      Provider<TaskExecutor> taskExecutorProvider,
      Provider<SchedulerProvider> schedulerProviderProvider) {
    return new ProvideImageFactory(module, uploadEntryServiceProvider, taskExecutorProvider, schedulerProviderProvider);
  }
}
