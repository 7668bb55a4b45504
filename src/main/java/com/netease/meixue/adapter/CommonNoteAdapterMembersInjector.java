/*
 * Sets the two injected fields of a CommonNoteAdapter from their providers; the factory calls
 * injectMembers right after construction, and each call asks both providers again, so whether
 * adapters share these objects depends on how the providers are bound.
 */
package com.netease.meixue.adapter;

import android.content.Context;

import com.netease.meixue.handler.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonNoteAdapterMembersInjector implements MembersInjector<CommonNoteAdapter> {
  private final Provider<ActivityNavigator> imageLoaderProvider;
  private final Provider<Context> contextProvider;

  public CommonNoteAdapterMembersInjector(
      Provider<ActivityNavigator> imageLoaderProvider, Provider<Context> contextProvider) {
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(CommonNoteAdapter instance) {
    // A null target fails at once, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the adapter's fields are package-private and this class is
    // in the same package.
    instance.imageLoader = imageLoaderProvider.get();
    instance.context = contextProvider.get();
  }

  public static MembersInjector<CommonNoteAdapter> create(
      Provider<ActivityNavigator> imageLoaderProvider, Provider<Context> contextProvider) {
    return new CommonNoteAdapterMembersInjector(imageLoaderProvider, contextProvider);
  }
}
