/*
 * Fills the eight injected fields of a GoodsPresenter from providers. The constructor, or create,
 * stores one provider per field. injectMembers calls get on each provider and assigns the value
 * directly to the package-visible field. The presenter's fields are set only here, so an instance
 * that never went through injectMembers has null use cases and schedulers and fails on its first
 * load.
 */
package com.netease.meixue.goods;

import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.executor.SchedulerProvider;
import com.netease.meixue.data.executor.TaskExecutor;
import com.netease.meixue.data.goods.GoodsByIdUseCase;
import com.netease.meixue.data.goods.GoodsCountUseCase;
import com.netease.meixue.data.goods.GoodsDetailUseCase;
import com.netease.meixue.data.goods.GoodsFilterUseCase;
import com.netease.meixue.data.goods.GoodsListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsPresenter_MembersInjector
    implements MembersInjector<GoodsPresenter> {
  /**
   * Fields are matched to the presenter by type, not by name; for example productRepository
   * receives a GoodsFilterUseCase.
   */
  private final Provider<GoodsFilterUseCase> productRepositoryProvider;

  private final Provider<GoodsDetailUseCase> flashSaleRepositoryProvider;

  private final Provider<GoodsListUseCase> topicRepositoryProvider;

  private final Provider<GoodsCountUseCase> voteUpdateRepositoryProvider;

  private final Provider<GoodsByIdUseCase> voteRepositoryProvider;

  private final Provider<CacheStore> cacheStoreProvider;

  private final Provider<TaskExecutor> ioSchedulerProvider;

  private final Provider<SchedulerProvider> mainSchedulerProvider;

  public GoodsPresenter_MembersInjector(
      Provider<GoodsFilterUseCase> productRepositoryProvider,
      Provider<GoodsDetailUseCase> flashSaleRepositoryProvider,
      Provider<GoodsListUseCase> topicRepositoryProvider,
      Provider<GoodsCountUseCase> voteUpdateRepositoryProvider,
      Provider<GoodsByIdUseCase> voteRepositoryProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<TaskExecutor> ioSchedulerProvider,
      Provider<SchedulerProvider> mainSchedulerProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later inside injectMembers.
    assert productRepositoryProvider != null;
    this.productRepositoryProvider = productRepositoryProvider;
    assert flashSaleRepositoryProvider != null;
    this.flashSaleRepositoryProvider = flashSaleRepositoryProvider;
    assert topicRepositoryProvider != null;
    this.topicRepositoryProvider = topicRepositoryProvider;
    assert voteUpdateRepositoryProvider != null;
    this.voteUpdateRepositoryProvider = voteUpdateRepositoryProvider;
    assert voteRepositoryProvider != null;
    this.voteRepositoryProvider = voteRepositoryProvider;
    assert cacheStoreProvider != null;
    this.cacheStoreProvider = cacheStoreProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  /**
   * Equivalent to calling the constructor; the eight parameter types are all distinct, so a
   * misordered call does not compile.
   */
  public static MembersInjector<GoodsPresenter> create(
      Provider<GoodsFilterUseCase> productRepositoryProvider,
      Provider<GoodsDetailUseCase> flashSaleRepositoryProvider,
      Provider<GoodsListUseCase> topicRepositoryProvider,
      Provider<GoodsCountUseCase> voteUpdateRepositoryProvider,
      Provider<GoodsByIdUseCase> voteRepositoryProvider,
      Provider<CacheStore> cacheStoreProvider,
      Provider<TaskExecutor> ioSchedulerProvider,
      Provider<SchedulerProvider> mainSchedulerProvider) {
    return new GoodsPresenter_MembersInjector(
        productRepositoryProvider,
        flashSaleRepositoryProvider,
        topicRepositoryProvider,
        voteUpdateRepositoryProvider,
        voteRepositoryProvider,
        cacheStoreProvider,
        ioSchedulerProvider,
        mainSchedulerProvider);
  }

  /**
   * Rejects null with an explicit exception rather than an assertion, so the check holds even
   * without assertions enabled; each provider's get is called once per injection.
   */
  @Override
  public void injectMembers(GoodsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.productRepository = productRepositoryProvider.get();
    instance.flashSaleRepository = flashSaleRepositoryProvider.get();
    instance.topicRepository = topicRepositoryProvider.get();
    instance.voteUpdateRepository = voteUpdateRepositoryProvider.get();
    instance.voteRepository = voteRepositoryProvider.get();
    instance.cacheStore = cacheStoreProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
    instance.mainScheduler = mainSchedulerProvider.get();
  }
}
