/*
 * Loads a paged user list and follows or unfollows single users. loadUsers sets a page size of 20
 * on countRepo, restarts at 0 on refresh, and subscribes a UserSubscriber that shows each page and
 * advances the start offset by the number of users received. follow and unfollow each update that
 * user's follow state in the view on success or show the error on failure. refresh cancels all
 * three requests.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.User;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.request.IntStringRequest;
import com.netease.meixue.data.request.PagedCursorRequest;
import com.netease.meixue.data.stat.TimeRangeUseCase;
import com.netease.meixue.view.UserListView2;

import javax.inject.Inject;

public class UserListPresenter3 {

	@Inject
	TimeRangeUseCase countRepo;

	@Inject
	PagedCursorRequest followRepo;

	@Inject
	IntStringRequest unfollowRepo;

	private UserListView2 view;

	// Guards against concurrent follow/unfollow requests
	private boolean loading = false;

	@Inject
	UserListPresenter3() {
	}

	public void setView(UserListView2 aView) {
		view = aView;
	}

	public void refresh() {
		countRepo.unsubscribe();
		followRepo.unsubscribe();
		unfollowRepo.unsubscribe();
		// Clearing the flag after unsubscribing lets follow and unfollow start again even when a
		// cancelled request never reported back.
		loading = false;
	}

	public void loadUsers(boolean isRefresh) {
		view.getTitleArg();
		// setEnd gets 20 on every call. setStart changes here only on refresh, otherwise the
		// offset left by the last page is kept.
		countRepo.setEnd(20);
		if (isRefresh) {
			countRepo.setStart(0);
		}
		countRepo.subscribe(new UserSubscriber());
	}

	/**
	 * The single loading flag is shared with unfollow, so a pending follow also blocks an
	 * unfollow. Only onNext, onError or refresh() clears it, and a request that never reports keeps both
	 * blocked.
	 */
	public void follow(final String userId) {
		if (!loading) {
			loading = true;
			// The callbacks capture userId, so the view updates the user that was acted on. The
			// constant 1 is passed unchanged.
			followRepo.update(1, userId);
			followRepo.subscribe(new LoggingSubscriber() {
				@Override
				public void onNext(Object result) {
					view.updateFollowState(userId, true);
					loading = false;
				}

				@Override
				public void onError(Throwable e) {
					view.showError(e);
					loading = false;
				}
			});
		}
	}

	public void unfollow(final String userId) {
		if (!loading) {
			loading = true;
			// Mirrors follow with the unfollow request, and reports false as the new follow state.
			unfollowRepo.setTypeAndLabel(1, userId);
			unfollowRepo.subscribe(new LoggingSubscriber() {
				@Override
				public void onNext(Object result) {
					view.updateFollowState(userId, false);
					loading = false;
				}

				@Override
				public void onError(Throwable e) {
					view.showError(e);
					loading = false;
				}
			});
		}
	}

	private class UserSubscriber extends LoggingSubscriber<Pagination<User>> {

		@Override
		public void onNext(Pagination<User> page) {
			onPageLoaded(page);
		}

		@Override
		public void onError(Throwable e) {
			view.showError(e);
		}

		public void onPageLoaded(Pagination<User> userList) {
			view.getMessageArg();
			// A null list counts as 0 users, so the offset stays put. Example: start 20 and a page
			// of 20 users gives a next start of 40, while a page of 7 gives 27.
			long size = userList.list == null ? 0 : userList.list.size();
			long start = countRepo.getStart() + size;
			view.showUsers(userList);
			countRepo.setStart(start);
		}
	}

}
