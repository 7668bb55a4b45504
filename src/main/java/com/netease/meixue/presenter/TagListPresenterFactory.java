/*
 * Builds TagListPresenter instances for Dagger through constructor injection: each newInstance
 * pulls one value from each provider and passes them to the constructor, so no members injector is
 * involved.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PageParamUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagListPresenterFactory implements Factory
{
  private final Provider<PageParamUseCase> pageParamUseCaseProvider;
  private final Provider<IntStringRequest> tagSummaryRepositoryProvider;

  public Object get() {
      return newInstance();
  }

  public TagListPresenterFactory(Provider<PageParamUseCase> pageParamUseCaseProvider, Provider<IntStringRequest> tagSummaryRepositoryProvider)
  {
      // These asserts only run when JVM assertions are enabled; otherwise a null provider would
      // surface when newInstance calls get().
      assert (pageParamUseCaseProvider != null);
      this.pageParamUseCaseProvider = pageParamUseCaseProvider;
      assert (tagSummaryRepositoryProvider != null);
      this.tagSummaryRepositoryProvider = tagSummaryRepositoryProvider;
  }

  public TagListPresenter newInstance()
  {
    // Providers are queried on every call, so each presenter receives whatever its bindings yield
    // at that moment.
    return new TagListPresenter(pageParamUseCaseProvider.get(), tagSummaryRepositoryProvider.get());
  }

  public static Factory<TagListPresenter> create(Provider<PageParamUseCase> pageParamUseCaseProvider, Provider<IntStringRequest> tagSummaryRepositoryProvider)
  {
    return new TagListPresenterFactory(pageParamUseCaseProvider, tagSummaryRepositoryProvider);
  }
}
