/*
 * Loads a user list through the BaseRequest named "userList" and shows it on a UserListView after
 * mapping each User to a UserModel. refresh shows the content view and the loading indicator, then
 * subscribes. The callback maps each emitted list, hides loading on completion, and on error shows
 * a translated message and then the empty state. attachView must come before refresh; detachView
 * unsubscribes the request and drops the view.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.exception.ApiException;
import com.netease.meixue.data.exception.DefaultErrorBundle;
import com.netease.meixue.data.exception.ErrorBundle;
import com.netease.meixue.data.rx.BaseRequest;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.model.User;
import com.netease.meixue.error.ErrorMessages;
import com.netease.meixue.mapper.UserMapper;
import com.netease.meixue.model.UserModel;
import com.netease.meixue.view.UserListView;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class UserListPresenter4 {
    private UserListView view;

    private final BaseRequest userListRepository;

    private final UserMapper userModelConverter;

    @Inject
    public UserListPresenter4(@Named("userList") BaseRequest userListRepository, UserMapper userModelConverter) {
        this.userListRepository = userListRepository;

        this.userModelConverter = userModelConverter;
    }

    public void attachView(UserListView view) {
        this.view = view;
    }

    public void start() {

    }

    public void stop() {

    }

    /**
     * Unsubscribes before clearing the view; after this, refresh would reach a null view until
     * attachView is called again.
     */
    public void detachView() {
        userListRepository.unsubscribe();
        this.view = null;
    }

    public void refresh() {
        loadUsers();
    }

    /**
     * Order: content view, then the loading indicator, then the request.
     */
    private void loadUsers() {
        showContent();
        showStart();
        fetchUsers();
    }

    private void showStart() {
        view.showLoading();
    }

    private void hideLoading() {
        view.hideLoading();
    }

    private void showError() {
        view.showEmpty();
    }

    private void showContent() {
        view.showContent();
    }

    private void showSummary(ErrorBundle error) {
        // Turns the exception into a message using the view's context, then wraps it in an
        // ApiException, so showError receives that type from this path.
        String message = ErrorMessages.getErrorMessage(view.getViewContext(), error.getException());
        view.showError(new ApiException(message));
    }

    private void displayUsers(Collection<User> data) {
        Collection<UserModel> users = userModelConverter.usersToModels(data);
        view.showUsers(users);
    }

    private void fetchUsers() {
        userListRepository.subscribe(new UserListCallback());
    }

    /**
     * A new callback is made for each fetch; every list it emits is mapped and passed to
     * showUsers.
     */
    private final class UserListCallback extends LoggingSubscriber<List<User>> {
        @Override
        public void onNext(List<User> userCollection) {
            onUsersLoaded(userCollection);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideLoading();
            // Hides loading, shows the message, then switches to the empty state, in that order.
            showSummary(new DefaultErrorBundle((Exception) e));
            showError();
        }

        public void onUsersLoaded(List<User> users) {
            displayUsers(users);
        }
    }
}
