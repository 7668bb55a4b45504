package com.netease.meixue.epoxy.controllers;

import android.content.Context;

import com.netease.meixue.data.model.RepoSummary;
import com.netease.meixue.epoxy.EndlessScrollController;
import com.netease.meixue.epoxy.RepoModel2;
import com.netease.meixue.epoxy.repo.RepoTrackData;
import com.netease.meixue.epoxy.repo.RepoViewData;
import com.netease.meixue.event.QuestionState;

import java.util.List;

public class RepoSummaryController extends com.airbnb.epoxy.i_2 {

  private boolean compactMode = false;
  /**
   * Read when each RepoModel2 is created, so changing it leaves already built models unchanged.
   */
  private int columnCount = 2;

  private h.h.b_2<RepoViewData> headerProvider;
  private h.h.b_2<RepoTrackData> itemProvider;
  private Context context;

  public RepoSummaryController(h.h.b_2<RepoViewData> headerProvider, h.h.b_2<RepoTrackData> itemProvider, Context context) {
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

  /**
   * With clear false, repos are appended after the existing entries. The loading model is always
   * removed, and re-added only when repos is non-null and hasNext is true.
   */
  public void setRepos(boolean clear, List<RepoSummary> repos, boolean hasNext, EndlessScrollController endlessScrollController) {
    if (clear) {
      a.clear();
    }
    endlessScrollController.removeLoadingModel(a);
    if (repos != null) {
      for (final RepoSummary repo : repos) {
        RepoModel2 repoModel = new RepoModel2(columnCount, headerProvider, itemProvider);
        // indexOf finds the first equal repo, so equal repos receive the same index.
        repoModel.bindRepoSummary(repo, repos.indexOf(repo));
        a.add(repoModel);
      }
      if (hasNext) {
        endlessScrollController.appendLoadingModel(a);
      }
    }

    f();
  }

  public void clearRepos() {
    a.clear();
    f();
  }

  /**
   * Removes only the first model whose repo id equals id; a null id matches nothing.
   */
  public void removeRepo(String id) {
    for (com.airbnb.epoxy.o model : a) {
      if (!(model instanceof RepoModel2)) {
        continue;
      }
      RepoModel2 repoSummaryModel = (RepoModel2) model;
      if (repoSummaryModel.getRepoId() != null && repoSummaryModel.getRepoId().equals(id)) {
        c(model);
        break;
      }
    }
  }

  /**
   * repoState must be non-null. Each non-negative value overwrites its RepoSummary field and a
   * negative one leaves it unchanged; the model is rebound and c called only if something changed.
   * Stops at the first matching model.
   */
  public void updateRepoCounts(QuestionState repoState) {
    for (com.airbnb.epoxy.o model : a) {
      if (!(model instanceof RepoModel2)) {
        continue;
      }
      RepoModel2 repoSummaryModel = (RepoModel2) model;
      if (repoSummaryModel.getRepoId() != null && repoSummaryModel.getRepoId().equals(repoState.getContent())) {
        RepoSummary repoSummary = repoSummaryModel.getRepoSummary();
        boolean notify = false;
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
          int position = a.indexOf(model);
          repoSummaryModel.bindRepoSummary(repoSummary, position);
          c(position);
        }
        break;
      }
    }
  }

  /**
   * Null entries are skipped; stops at the first RepoModel2 whose updateFollow returns true.
   */
  public void setRepoFollowed(String id, boolean followed) {
    for (com.airbnb.epoxy.o model : a) {
      if (model == null) {
        continue;
      }
      if (model instanceof RepoModel2 && ((RepoModel2) model).updateFollow(id, followed)) {
        break;
      }
    }
  }
}
