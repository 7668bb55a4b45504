/*
 * Loads a RepoCollection page by page for a RepoCollectionView. refresh, search and loadMore each
 * set the cache control on the shared PageRequest, override it when the device is offline, then
 * subscribe a fresh CollectionSubscriber. That subscriber passes the result or error to the view
 * along with the flag it was built with. bindViews must run before any result arrives, because the
 * subscriber calls view without a null check.
 */
package com.netease.meixue.presenter;

import android.content.Context;

import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.interactor.home.PageRequest;
import com.netease.meixue.epoxy.controllers.RepoController;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.view.RepoCollectionView;

import javax.inject.Inject;

public class CollectionPresenter3 {

	@Inject
	PageRequest collectionRepo;

	@Inject
	Context context;

	RepoCollectionView view;

	RepoController adapter;

	/**
	 * Set to true by search and never set back to false in this class. After the first search,
	 * every later search and loadMore builds its cache control with true, while refresh always
	 * passes false.
	 */
	private boolean pending = false;

	@Inject
	public CollectionPresenter3() {
	}

	public void bindViews(RepoController controller, RepoCollectionView collectionView) {
		adapter = controller;
		view = collectionView;
	}

	/**
	 * Re-subscribes with the page settings unchanged. Unlike search, it does not reset the offset.
	 */
	public void refresh() {
		collectionRepo.setCacheControl(NetworkUtils.buildCacheControl(false));
		// checkConnection runs after the cache control is set, so its offline override replaces
		// it. Swapping the two lines would let the online setting win while offline.
		checkConnection();
		collectionRepo.subscribe(new CollectionSubscriber(true));
	}

	public void search(String keyword) {
		pending = true;
		// Restarts paging at offset 0 for the new keyword and keeps the request's current limit.
		collectionRepo.setPage(keyword, 0, collectionRepo.getLimit());
		collectionRepo.setCacheControl(NetworkUtils.buildCacheControl(pending));
		checkConnection();
		collectionRepo.subscribe(new CollectionSubscriber(true));
	}

	public void loadMore() {
		// Moves the request to its next page before subscribing. The false flag reaches
		// showCollection and showError, and showLoading is skipped.
		collectionRepo.advance();
		collectionRepo.setCacheControl(NetworkUtils.buildCacheControl(pending));
		checkConnection();
		collectionRepo.subscribe(new CollectionSubscriber(false));
	}

	// Without a network connection, fall back to the cache-only control
	private void checkConnection() {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			collectionRepo.setCacheControl(NetworkUtils.buildCacheControl(false));
		}
	}

	private class CollectionSubscriber extends LoggingSubscriber<RepoCollection> {

		/**
		 * True only for subscriptions started by search or refresh, since loadMore passes false. So
		 * only search and refresh results call showLoading.
		 */
		boolean fromRefresh;

		public CollectionSubscriber(boolean refresh) {
			this.fromRefresh = refresh;
		}

		@Override
		public void onNext(RepoCollection repoCollection) {
			onCollectionLoaded(repoCollection);
		}

		@Override
		public void onError(Throwable e) {
			view.showError(e, fromRefresh);
		}

		public void onCollectionLoaded(RepoCollection repoCollection) {
			view.showCollection(repoCollection, fromRefresh);
			if (fromRefresh) {
				view.showLoading();
			}
		}
	}
}
