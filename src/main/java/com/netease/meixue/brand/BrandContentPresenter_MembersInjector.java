/*
 * Sets the repo and note request fields of a BrandContentPresenter from two providers, asking each
 * provider for a value every time injectMembers runs.
 */
package com.netease.meixue.brand;

import dagger.MembersInjector;

import com.netease.meixue.brand.request.BrandContentRequest;
import com.netease.meixue.brand.request.BrandReposRequest;

import javax.inject.Provider;

public final class BrandContentPresenter_MembersInjector implements MembersInjector<BrandContentPresenter> {
  private final Provider<BrandReposRequest> repoApiProvider;

  private final Provider<BrandContentRequest> noteApiProvider;

  public BrandContentPresenter_MembersInjector(
      Provider<BrandReposRequest> repoApiProvider, Provider<BrandContentRequest> noteApiProvider) {  
    // These asserts apply only when assertions are enabled at runtime. With them off, a null
    // provider surfaces as a NullPointerException on the first injection.
    assert repoApiProvider != null;
    this.repoApiProvider = repoApiProvider;  
    assert noteApiProvider != null;
    this.noteApiProvider = noteApiProvider;
  }

  public static MembersInjector<BrandContentPresenter> create(
      Provider<BrandReposRequest> repoApiProvider, 
      Provider<BrandContentRequest> noteApiProvider) {  
    return new BrandContentPresenter_MembersInjector(repoApiProvider, noteApiProvider);
  }

  @Override
  public void injectMembers(BrandContentPresenter instance) {
    // A null target fails at once with a message, rather than partway through the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repoApi = repoApiProvider.get();
    instance.noteApi = noteApiProvider.get();
  }
}
