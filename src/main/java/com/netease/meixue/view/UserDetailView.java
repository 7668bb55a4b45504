/*
 * Contract for a user detail screen: detail, loading, load errors, messages and toasts, plus
 * inherited favorite callbacks.
 */
package com.netease.meixue.view;

import com.netease.meixue.data.model.UserDetail;
import com.netease.meixue.presenter.FavoritePresenter;

public interface UserDetailView extends FavoritePresenter.FavoriteCallback, BaseView {

    void showUserDetail(UserDetail userDetail);

    void showLoadError(Throwable e);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void showToast(String toast);
}
