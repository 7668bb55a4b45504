/*
 * Drives paging for an Epoxy list by keeping a loading row at the end of the model list and
 * calling LoadMoreListener.onLoadMore once the last visible position nears the end. An attach
 * method supplies the layout manager, adapter and listener and adds a scroll listener.
 * appendLoadingModel marks loading as shown and also checks the position right away, while
 * removeLoadingModel clears that mark. loadTriggered is a one-shot guard shared by every path: it
 * stays set after onLoadMore until append, remove or resetLoadTriggered clears it.
 */
package com.netease.meixue.epoxy;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class EndlessScrollController implements ModelListCallback {

  /**
   * The scroll listeners call onLoadMore only while this is true.
   */
  private boolean loadingShown = false;
  private boolean loadTriggered = false;
  /**
   * A load fires once the last visible position is at least itemCount - visibleThreshold. With 20
   * items and the default 1, that is position 19, the final row, and each increase starts one row
   * earlier.
   */
  private int visibleThreshold = 1;
  private StaggeredGridLayoutManager staggeredLayoutManager;
  private LinearLayoutManager linearLayoutManager;
  private com.airbnb.epoxy.EpoxyAdapter itemCountSource;
  private LoadMoreListener loadMoreListener;

  public abstract LoadMoreModelBase buildLoadingModel();
  
  /**
   * The fixed id gives every model made here the same identity from one build to the next.
   */
  public LoadEndModelBase createLoadingModel() {
      return new LoadEndModel().withId(37546513L);
  }

  public void setVisibleThreshold(int visibleThreshold) {
    this.visibleThreshold = visibleThreshold;
  }

  public boolean appendLoadingModel(List<com.airbnb.epoxy.EpoxyModel<?>> models) {
    loadingShown = true;
    resetLoadTriggered();
    boolean modelAppended = false;
    // A row is added only if the list is empty or does not already end in a LoadMoreModelBase, so
    // repeated calls leave at most one at the end.
    if (models != null && (models.size() == 0 || !(models.get(models.size() - 1) instanceof LoadMoreModelBase))) {
      models.add(buildLoadingModel());
      modelAppended = true;
    }

    // Checks without waiting for a scroll event, so a load can start when the rows already fit on
    // screen. The staggered manager wins if both are set. There is no itemCount > 0 test here:
    // with 0 items and threshold 1, position -1 meets -1 >= -1.
    if (loadMoreListener != null) {
      if(staggeredLayoutManager != null && itemCountSource != null) {
        int [] lastVisibilityPositions = staggeredLayoutManager.findLastVisibleItemPositions((int[]) null);
        for (int i = 0; i < staggeredLayoutManager.getSpanCount(); i++) {
          if (lastVisibilityPositions[i] >= itemCountSource.getItemCount() - visibleThreshold && !loadTriggered) {
            loadTriggered = true;
            loadMoreListener.onLoadMore();
            break;
          }
        }
      } else if(linearLayoutManager != null && itemCountSource != null) {
        int lastVisibilityPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (lastVisibilityPosition >= itemCountSource.getItemCount() - visibleThreshold && !loadTriggered) {
          loadTriggered = true;
          loadMoreListener.onLoadMore();
        }
      }
    }

    return modelAppended;
  }

  public boolean removeLoadingModel(List<com.airbnb.epoxy.EpoxyModel<?>> models) {
    loadingShown = false;
    resetLoadTriggered();
    // Removes at most one trailing LoadMoreModelBase and reports whether it did.
    if (models != null && models.size() != 0 && models.get(models.size() - 1) instanceof LoadMoreModelBase) {
        models.remove(models.size() - 1);
        return true;
    }
    return false;
  }

  public boolean ensureLoadingModel(List<com.airbnb.epoxy.EpoxyModel<?>> models) {
    // Unlike appendLoadingModel, this leaves loadingShown and loadTriggered untouched and appends
    // the row from createLoadingModel rather than buildLoadingModel.
    if (models != null && (models.size() == 0 || !(models.get(models.size() - 1) instanceof LoadMoreModelBase))) {
      models.add(createLoadingModel());
      return true;
    }
    return false;
  }

  public void attachToLinearLayout(RecyclerView recyclerView,
                                   final com.airbnb.epoxy.EpoxyAdapter itemCountSource,
                                   final LinearLayoutManager layoutManager,
                                   final LoadMoreListener loadMoreListener){
      this.linearLayoutManager = layoutManager;
      this.itemCountSource = itemCountSource;
      this.loadMoreListener = loadMoreListener;
      // The listener uses the final parameters, not the fields, so a later attach does not
      // redirect it. visibleThreshold, loadingShown and loadTriggered are read live. Each call
      // adds another listener.
      recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView_, int dx, int dy) {
              int itemCount = itemCountSource.getItemCount();
              int lastVisible = layoutManager.findLastVisibleItemPosition();
              if (itemCount > 0 && loadingShown && lastVisible >= itemCount - visibleThreshold
                      && loadMoreListener != null && !loadTriggered) {
                  loadTriggered = true;
                  loadMoreListener.onLoadMore();
              }
          }
      });
  }

  public void attachToStaggeredLayout(RecyclerView recyclerView,
                                      final com.airbnb.epoxy.EpoxyAdapter itemCountSource,
                                      final StaggeredGridLayoutManager layoutManager,
                                      final LoadMoreListener loadMoreListener) {
    this.staggeredLayoutManager = layoutManager;
    this.itemCountSource = itemCountSource;
    this.loadMoreListener = loadMoreListener;
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView_, int dx, int dy) {
        int itemCount = itemCountSource.getItemCount();
        int [] lastVisibilities = layoutManager.findLastVisibleItemPositions((int[]) null);
        // The loop does not break, but loadTriggered, set on the first matching span, stops later
        // spans from calling onLoadMore again.
        for(int i = 0; i < layoutManager.getSpanCount(); i++) {
          if (itemCount > 0 && loadingShown && lastVisibilities[i] >= itemCount - visibleThreshold
                  && loadMoreListener != null && !loadTriggered) {
            loadTriggered = true;
            loadMoreListener.onLoadMore();
          }
        }
      }
    });
  }

  /**
   * A rebuilt list starts without a loading row.
   */
  @Override
  public void onModelsBuilt(List<com.airbnb.epoxy.EpoxyModel<?>> models) {
    removeLoadingModel(models);
  }

  /**
   * A list with more pages ends with a loading row.
   */
  @Override
  public void onModelsReset(List<com.airbnb.epoxy.EpoxyModel<?>> models) {
    appendLoadingModel(models);
  }

  /**
   * Lets the next threshold crossing call onLoadMore again.
   */
  public void resetLoadTriggered() {
    loadTriggered = false;
  }

  public interface LoadMoreListener {
    void onLoadMore();
  }
}
