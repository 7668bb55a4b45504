/*
 * Each get call builds a new NoteListAdapter with an ActivityNavigator fetched from the provider,
 * then runs the members injector over it. Both dependencies are checked for null only by assert
 * statements, which run only when assertions are enabled.
 */
package com.netease.meixue.adapter;

import com.netease.meixue.handler.ActivityNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoteListAdapterFactory implements Factory<NoteListAdapter> {
  private final MembersInjector<NoteListAdapter> injector;
  private final Provider<ActivityNavigator> provider;

  public NoteListAdapterFactory(MembersInjector<NoteListAdapter> injector,
      Provider<ActivityNavigator> provider) {
    assert injector != null;
    this.injector = injector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public NoteListAdapter get() {
    return provide();
  }

  public NoteListAdapter provide() {
    // A navigator is requested for each adapter, so whether adapters share one depends on the
    // provider's scope.
    return MembersInjectors.injectMembers(injector, new NoteListAdapter(provider.get()));
  }

  public static Factory<NoteListAdapter> create(MembersInjector<NoteListAdapter> injector,
      Provider<ActivityNavigator> provider) {
    return new NoteListAdapterFactory(injector, provider);
  }
}
