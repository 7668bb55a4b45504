/*
 * Lists repo summaries in an Epoxy adapter that does not enable diffing, so every change calls
 * notifyDataSetChanged or a notify for one item. setRepos appends a page, or starts over when
 * clear is true, and keeps the EndlessScrollController loading row last. removeRepo,
 * updateRepoCounts and setRepoFollowed each find one RepoModel2 by repo id and change it. Each new
 * RepoModel2 gets the column count and both subjects when it is created.
 */
package com.netease.meixue.epoxy.controllers;

import android.content.Context;

import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.RepoModel2;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;
import com.netease.meixue.event.QuestionState;

import java.util.List;

public class RepoSummaryController extends com.airbnb.epoxy.EpoxyAdapter {

  private boolean compactMode = false;
  /**
   * Defaults to two columns. A new value reaches only the RepoModel2 objects created after
   * setColumnCount.
   */
  private int columnCount = 2;

  private rx.subjects.PublishSubject<RepoViewData> headerProvider;
  private rx.subjects.PublishSubject<RepoTrackData> itemProvider;
  private Context context;

  public RepoSummaryController(rx.subjects.PublishSubject<RepoViewData> headerProvider, rx.subjects.PublishSubject<RepoTrackData> itemProvider, Context context) {
    this.headerProvider = headerProvider;
    this.itemProvider = itemProvider;
    this.context = context;
  }

  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }


  public void setCompactMode(boolean compactMode) {
    this.compactMode = compactMode;
  }

  public void setRepos(boolean clear, List<RepoSummary> repos, boolean hasNext, EndlessScrollController endlessScrollController) {
    if (clear) {
      models.clear();
    }
    // The old loading row is removed before new repos are appended, so it can be added back after
    // them. With clear false, new repos follow the existing ones.
    endlessScrollController.removeLoadingModel(models);
    // When repos is null, no loading row is added back, even if hasNext is true.
    if (repos != null) {
      for (final RepoSummary repo : repos) {
        RepoModel2 repoModel = new RepoModel2(columnCount, headerProvider, itemProvider);
        // The position is the repo's index within this page, not within all models. For example,
        // the first repo of a second page is bound with 0.
        repoModel.bindRepoSummary(repo, repos.indexOf(repo));
        models.add(repoModel);
      }
      if (hasNext) {
        endlessScrollController.appendLoadingModel(models);
      }
    }

    notifyDataSetChanged();
  }

  public void clearRepos() {
    models.clear();
    notifyDataSetChanged();
  }

  public void removeRepo(String id) {
    for (com.airbnb.epoxy.EpoxyModel model : models) {
      if (!(model instanceof RepoModel2)) {
        continue;
      }
      RepoModel2 repoSummaryModel = (RepoModel2) model;
      if (repoSummaryModel.getRepoId() != null && repoSummaryModel.getRepoId().equals(id)) {
        // Only the first matching repo is removed. EpoxyAdapter.removeModel notifies the removal
        // itself.
        removeModel(model);
        break;
      }
    }
  }

  /**
   * repoState must be non-null. Each non-negative value overwrites its RepoSummary field and a
   * negative one leaves it unchanged; the model is rebound and notifyItemChanged called only if something changed.
   * Stops at the first matching model.
   */
  public void updateRepoCounts(QuestionState repoState) {
    for (com.airbnb.epoxy.EpoxyModel model : models) {
      if (!(model instanceof RepoModel2)) {
        continue;
      }
      RepoModel2 repoSummaryModel = (RepoModel2) model;
      if (repoSummaryModel.getRepoId() != null && repoSummaryModel.getRepoId().equals(repoState.getContent())) {
        RepoSummary repoSummary = repoSummaryModel.getRepoSummary();
        boolean notify = false;
        // Each state getter writes a differently named summary field: getComments sets likeCount,
        // getVotes readCount, getShares praiseCount, getLikes productCount and getRank
        // essenceStatus.
        if (repoState.getComments() >= 0) {
          repoSummary.setLikeCount(repoState.getComments());
          notify = true;
        }
        if (repoState.getVotes() >= 0) {
          repoSummary.setReadCount(repoState.getVotes());
          notify = true;
        }
        if (repoState.getShares() >= 0) {
          repoSummary.setPraiseCount(repoState.getShares());
          notify = true;
        }
        if (repoState.getLikes() >= 0) {
          repoSummary.setProductCount(repoState.getLikes());
          notify = true;
        }
        if (repoState.getRank() >= 0) {
          repoSummary.setEssenceStatus(repoState.getRank());
          notify = true;
        }

        if (notify) {
          // This position counts every model, including any loading row, unlike the page index
          // used by setRepos.
          int position = models.indexOf(model);
          repoSummaryModel.bindRepoSummary(repoSummary, position);
          notifyItemChanged(position);
        }
        break;
      }
    }
  }

  public void setRepoFollowed(String id, boolean followed) {
    for (com.airbnb.epoxy.EpoxyModel model : models) {
      if (model == null) {
        continue;
      }
      // The loop stops at the first RepoModel2 whose updateFollow returns true. No notify call is
      // made here.
      if (model instanceof RepoModel2 && ((RepoModel2) model).updateFollow(id, followed)) {
        break;
      }
    }
  }
}
