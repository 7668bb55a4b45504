/*
 * Routes favor and praise clicks to two injected presenters, giving both the same listener and
 * clearing both together. A favor click calls favor or unfavor depending on the positive flag,
 * while a praise click passes the flag straight through.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.FavorPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;

import javax.inject.Inject;

public class ClickManager {
    @Inject
    FavorPresenter favorPresenter;

    @Inject
    PraisePresenter praisePresenter;

    @Inject
    public ClickManager() { }

    public void setListener(BaseClickPresenter.ClickListener listener) {
        favorPresenter.setListener(listener);
        praisePresenter.setListener(listener);
    }

    public void clear() {
        favorPresenter.clear();
        praisePresenter.clear();
    }

    public void updateFavor(boolean positive, String id, int type) {
        if (positive) {
            favorPresenter.favor(id, type);
        } else {
            favorPresenter.unfavor(id, type);
        }
    }

    public void updatePraise(boolean positive, String id, int type) {
        // The argument order differs here: the praise call takes the type first and the id second.
        praisePresenter.praise(type, id, positive);
    }

    public PraisePresenter getPraisePresenter() {
        return praisePresenter;
    }
}
