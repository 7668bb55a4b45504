/*
 * Fills the two injected fields of a NoteDetailsController from two providers. The providers are
 * stored once, by the constructor or create(). injectMembers casts its argument and passes it to
 * injectNoteDetails, which asks each provider for one value on every call.
 */
package com.netease.meixue.epoxy.controllers;

import dagger.MembersInjector;

import com.netease.meixue.AccountManager;
import com.netease.meixue.handler.ActivityNavigator;

import javax.inject.Provider;

public final class NoteDetailsControllerMembersInjector implements MembersInjector {
  private final Provider<ActivityNavigator> dataProvider;
  private final Provider<AccountManager> sessionProvider;

  @Override
  public void injectMembers(Object o) {
    // An argument that is not a NoteDetailsController throws ClassCastException here.
    injectNoteDetails((NoteDetailsController) o);
  }

  public NoteDetailsControllerMembersInjector(
      Provider<ActivityNavigator> data,
      Provider<AccountManager> session) {
    assert data != null;
    this.dataProvider = data;
    assert session != null;
    this.sessionProvider = session;
  }

  public static MembersInjector<NoteDetailsController> create(
      Provider<ActivityNavigator> data,
      Provider<AccountManager> session) {
    return new NoteDetailsControllerMembersInjector(data, session);
  }

  public void injectNoteDetails(NoteDetailsController instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled crosswise to their provider names: replyHandler gets the
    // ActivityNavigator from dataProvider, and actionHandler gets the AccountManager from
    // sessionProvider.
    instance.replyHandler = dataProvider.get();
    instance.actionHandler = sessionProvider.get();
  }
}
