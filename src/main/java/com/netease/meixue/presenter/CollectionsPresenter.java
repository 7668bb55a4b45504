/*
 * Pages the signed-in user's collections into a view and deletes single entries, keeping a local
 * copy of the list and a running total. loadCollections sends a page key, a page size of "10" and
 * the user id through deleteRepository. Its reply either appends the page to the held list and
 * shows it, or reports the page as empty. deleteCollection sends the item id through
 * collectionsRepository, and on success drops the item from the list and lowers total. setView
 * must come before any reply, since the callbacks call the view without a null check.
 */
package com.netease.meixue.presenter;

import com.netease.meixue.AccountManager;
import com.netease.meixue.AndroidApplication;
import com.netease.meixue.data.g.collection.CacheControlUseCase;
import com.netease.meixue.data.g.collection.KeywordUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.utils.NetworkUtils;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectionsPresenter {

    @Inject
    AccountManager userManager;

    @Inject
    KeywordUseCase collectionsRepository;

    @Inject
    CacheControlUseCase deleteRepository;

    /**
     * Set from each page reply and lowered by one on each successful delete.
     */
    public int total;

    private CollectionsView view;

    private List<Collections> collections = new ArrayList<>();

    /**
     * True from the start of a load until its reply or error arrives; isLoading exposes it.
     */
    private boolean loading;

    @Inject
    public CollectionsPresenter() {}

    public void setView(CollectionsView view) {
        this.view = view;
    }

    public void loadCollections(final boolean refresh, boolean offline) {
        // The key is the id of the last item held, and with nothing held the first page is asked
        // for with a null key. E.g. holding items a, b, c gives the key c.id.
        String nextkey = collections != null && !collections.isEmpty() ? collections.get(collections.size() - 1).id : null;
        if (refresh){
            // A refresh drops the held items and the key before the request, so the reply appends
            // to an empty list.
            collections.clear();
            nextkey = null;
        }
        loading = true;
        deleteRepository.populate(nextkey, "10", userManager.getUserId());
        deleteRepository.setCacheControl(NetworkUtils.buildCacheControl(offline));
        // With no network the cache control is rebuilt with false, replacing whatever the offline
        // flag set.
        if (!NetworkUtils.isNetworkAvailable(AndroidApplication.me)) {
            deleteRepository.setCacheControl(NetworkUtils.buildCacheControl(false));
        }
        deleteRepository.subscribe(new LoggingSubscriber<Pagination<Collections>>() {
            @Override
            public void onNext(Pagination<Collections> p) {
                handleCollections(p);
            }

            public void handleCollections(Pagination<Collections> p) {
                loading = false;
                total = p.total;
                // A null or empty page counts as empty: the held list is left as it is, but total
                // is still updated and shown.
                if (p.list != null && !p.list.isEmpty()){
                    collections.addAll(p.list);
                    view.showCollections(refresh, p.list, p.hasNext);
                } else {
                    view.onEmpty(refresh);
                }
                view.showTotal(total);
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                view.onError(refresh, e);
            }
        });
    }

    public void deleteCollection(final Collections item) {
        collectionsRepository.setKeyword(item.id);
        collectionsRepository.subscribe(new LoggingSubscriber<Void>() {
            @Override
            public void onNext(Void aVoid) {
                // total is lowered even when the item is no longer in the held list.
                total--;
                // The index is looked up when the reply arrives, since the list may change in
                // between.
                int current = collections.indexOf(item);
                if (current >= 0) {
                    collections.remove(current);
                }
                view.showTotal(total);
                // onDeleted gets the position the item held before removal, and only when it was
                // found.
                if (current >= 0) {
                    view.onDeleted(current);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.getInstance().show(e.getMessage());
            }
        });
    }

    public int indexOf(Collections item) {
        return collections.indexOf(item);
    }

    public boolean isLoading() {
        return loading;
    }


    public interface CollectionsView {
        void onEmpty(boolean refresh);
        void showCollections(boolean refresh, List<Collections> mCollections, boolean hasNextPage);
        void onError(boolean refresh, Throwable e);
        void onDeleted(int index);
        void showTotal(int total);
    }
}
