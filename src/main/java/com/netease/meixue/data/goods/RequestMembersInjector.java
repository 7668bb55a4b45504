/*
 * Writes the goods repository from its provider into the goodsRepository field of a
 * GoodsByIdUseCase; RequestFactory applies it right after constructing one.
 */
package com.netease.meixue.data.goods;

import com.netease.meixue.data.repository.GoodsRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestMembersInjector implements MembersInjector<GoodsByIdUseCase> {
  private final Provider<GoodsRepositoryImpl> repository;

  public RequestMembersInjector(Provider<GoodsRepositoryImpl> repository) {
    assert repository != null;
    this.repository = repository;
  }

  @Override
  public void injectMembers(GoodsByIdUseCase instance) {
    // Null is refused with a descriptive NullPointerException before the field assignment is
    // attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.goodsRepository = repository.get();
  }

  public static MembersInjector<GoodsByIdUseCase> create(Provider<GoodsRepositoryImpl> repository) {    return new RequestMembersInjector(repository);
  }
}
