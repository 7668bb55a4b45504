/*
 * Loads a brand's repo collection and then its notes into an attached BrandTagListView. When the
 * repo request completes or fails, a notes request starts with sort "0" and page size 20, so notes
 * load whether or not repos succeed. attachView must set the view before loading, and refresh
 * unsubscribes both requests. The brand id is read from the repo request, while loadNotes keeps
 * the note request's own brand id when it resets its parameters.
 */
package com.netease.meixue.brand;

import com.netease.meixue.brand.request.BrandContentRequest;
import com.netease.meixue.brand.request.BrandReposRequest;
import com.netease.meixue.brand.view.BrandTagListView;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.tag.TagContent;

import javax.inject.Inject;

import rx.Subscriber;

public class BrandContentPresenter {

  @Inject BrandReposRequest repoApi;
  @Inject BrandContentRequest noteApi;
  BrandTagListView view;

  @Inject public BrandContentPresenter() {
  }

  public void refresh() {
    noteApi.unsubscribe();
    repoApi.unsubscribe();
  }

  public void attachView(BrandTagListView view) {
    this.view = view;
  }

  public void loadRepos() {
    // A new anonymous subscriber is created on every call; refresh cancels it through the
    // request's unsubscribe.
    repoApi.subscribe(new Subscriber() {
      @Override
      public void onNext(Object o) {
        showCollection((RepoCollection)o);
      }

      @Override
      public void onCompleted() {
        loadNotes("0", 20);
      }

      @Override
      public void onError(Throwable e) {
        loadNotes("0", 20);
      }

      public void showCollection(RepoCollection collection) {
        // The view check lets results that arrive with no view attached be dropped without error.
        if (view != null) {
          view.showCollection(collection);
        }
      }
    });
  }

  public void loadNotes(String sortBy, int pageSize) {
    // Only sort order and page size change; the brand id is read back from the request so it stays
    // as already configured.
    noteApi.setParams(noteApi.getBrandId(), sortBy, pageSize);
    noteApi.subscribe(new Subscriber() {
      @Override
      public void onNext(Object o) {
        showNotes((Pagination<TagContent.Note>) o);
      }

      @Override
      public void onCompleted() {
        onNotesError();
      }

      @Override
      public void onError(Throwable e) {
        onNotesError();
      }

      public void showNotes(Pagination<TagContent.Note> notes) {
        if (view != null) {
          view.showNotes(notes);
        }
      }
    });
  }

  /**
   * Runs whenever the notes request ends, by completion or error. It reads view directly, so a
   * view must be attached by then.
   */
  private void onNotesError() {
    view.showEmpty();
  }

  /**
   * Reports the brand id held by the repo request, not the note request.
   */
  public String getBrandId() {
    return repoApi.getBrandId();
  }
}
