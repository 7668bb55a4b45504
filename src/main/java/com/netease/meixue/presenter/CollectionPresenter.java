/*
 * Presents one collection. It keeps its own copy of the collection's header fields and pages
 * through the collection's items. It drives save, create, follow and share actions through
 * injected use cases and reports back to an attached CollectionView. A caller attaches a view and
 * sets a collection first, because loadCollection, loadItems and shareCollection read that copy.
 * Item pages build up in one list that saveCollection, indexOfItem and computeDigest also read,
 * and paging goes on from a cursor taken from the last item received. cancelAll unsubscribes all
 * five use cases and releases the share manager.
 */
package com.netease.meixue.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.g.collection.CollectionListUseCase;
import com.netease.meixue.data.g.collection.PairUseCase;
import com.netease.meixue.data.g.collection.SingleStringUseCase;
import com.netease.meixue.data.g.collection.TargetIdUseCase;
import com.netease.meixue.data.g.collection.TripleFieldUseCase;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.collection.Collection;
import com.netease.meixue.data.model.collection.Collections;
import com.netease.meixue.social.ShareBuilder;
import com.netease.meixue.social.ShareData;
import com.netease.meixue.social.ShareManager;
import com.netease.meixue.social.ShareTextProvider;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CollectionPresenter {

    @Inject
    TripleFieldUseCase collectionPageRepo;

    @Inject
    CollectionListUseCase collectionSaveRepo;

    @Inject
    PairUseCase collectionCreateRepo;

    @Inject
    TargetIdUseCase collectionFollowRepo;

    @Inject
    SingleStringUseCase collectionDetailRepo;

    @Inject
    ShareManager shareManager;

    @Inject
    public AccountManager appComponent;

    /**
     * Id of the last item received, sent as the paging cursor; null asks for the first page, and
     * loadItems(true) resets it to null.
     */
    private String nextPageCursor;
    /**
     * Set to true when a load starts, so it is true while any load is pending. Every outcome
     * resets it to false.
     */
    private boolean loadingMore;

    /**
     * Items from every page loaded so far, in arrival order. setItems can replace it with any
     * list, including null, which is why several methods check for null.
     */
    private List<Collection> collectionItems = new ArrayList<>();
    CollectionView view;
    /**
     * Passed as the page-size argument to the paging use case on every loadItems call; setPageSize
     * changes it for later requests.
     */
    private String pageSize = "20";
    /**
     * The presenter's own Collections instance. updateCollection creates it on first use and
     * afterwards only overwrites its fields, so a reference from getCollection keeps seeing later
     * loads.
     */
    private Collections collection;

    /**
     * Read at share time rather than when sharing starts, so the texts reflect whatever collection
     * details were loaded last.
     */
    private ShareTextProvider shareContentProvider = new ShareTextProvider(){
        @Override
        public String getShareTitle(String chanel, int shareType) {
            String shareTitle = null;
            // With no collection or no context, the title is null.
            if (collection == null || view.getContext() == null) {
                return shareTitle;
            }
            String userName = "";
            if (collection.author != null) {
                userName = collection.author.name;
            }
            // The "weibo" channel uses its own title template; every other channel uses the other
            // one. Both are filled with the collection name and the author's name, which is empty
            // when there is no author.
            if (TextUtils.equals(chanel, "weibo")) {
                shareTitle = view.getContext().getString(R.string.collection_share_weibo_title, collection.name, userName);
            } else {
                shareTitle = view.getContext().getString(R.string.collection_share_wechat_title, collection.name, userName);
            }
            return shareTitle;
        }

        @Override
        public String getShareSubTitle(String chanel, int shareType) {
            // Falls back to the packaged description when there is no collection, no share info,
            // or no external share info, and also when the external subtitle is empty.
            if (collection == null || collection.shareInfoMap == null || collection.shareInfoMap.externShareInfo == null) {
                return view.getContext().getString(R.string.collection_share_desc);
            }
            if (TextUtils.isEmpty(collection.shareInfoMap.externShareInfo.subTitle)) {
                return view.getContext().getString(R.string.collection_share_desc);
            } else {
                return collection.shareInfoMap.externShareInfo.subTitle;
            }
        }
    };

    @Inject
    public CollectionPresenter() {
    }

    /**
     * Call when the view goes away, so no callback reaches a view that is gone.
     */
    public void cancelAll() {
        shareManager.release();
        collectionDetailRepo.unsubscribe();
        collectionSaveRepo.unsubscribe();
        collectionPageRepo.unsubscribe();
        collectionFollowRepo.unsubscribe();
        collectionCreateRepo.unsubscribe();
    }

    public void attachView(CollectionView view) {
        this.view = view;
    }

    public void setCollection(Collections collection) {
        updateCollection(collection);
    }

    public Collections getCollection() {
        return collection;
    }

    /**
     * Copies six header fields (id, name, desc, type, author, shareInfoMap) into the presenter's
     * instance. A null argument is ignored, so the previous values stay in place.
     */
    private void updateCollection(Collections collection) {
        if (collection != null) {
            if (this.collection == null) {
                this.collection = new Collections();
            }
            this.collection.id = collection.id;
            this.collection.name = collection.name;
            this.collection.desc = collection.desc;
            this.collection.type = collection.type;
            this.collection.author = collection.author;
            this.collection.shareInfoMap = collection.shareInfoMap;
        }
    }

    /**
     * Needs setCollection first, because collection.id is dereferenced. On success it merges the
     * loaded header fields and asks the view to refresh.
     */
    public void loadCollection() {
        collectionDetailRepo.setName(collection.id);
        collectionDetailRepo.subscribe(new LoggingSubscriber<Collections>(){
            @Override
            public void onNext(Collections loaded) {
                updateCollection(loaded);
                view.onRefresh();
            }
        });
    }

    /**
     * clear=true restarts from the first page. Trace: cursor null, a page arrives whose last id is
     * "c20", and the cursor becomes "c20"; the next loadItems(false) sends "c20" and appends the
     * reply.
     */
    public void loadItems(boolean clear) {
        loadingMore = true;
        if (collection == null) {
            // Without a collection nothing is requested; the view is told it is empty, with clear
            // passed as the first-page flag.
            view.onEmpty(clear);
            loadingMore = false;
            return;
        }

        if (clear) {
            nextPageCursor = null;
        }

        collectionPageRepo.populate(collection.id, nextPageCursor, pageSize);
        collectionPageRepo.subscribe(new LoggingSubscriber<Pagination<Collection>>(){

            @Override
            public void onNext(Pagination<Collection> loaded) {
                // The old list is cleared only when the reply arrives, so earlier items stay in
                // place until then.
                if (clear) {
                    collectionItems.clear();
                }

                loadingMore = false;

                // An empty or missing page counts as a failure. The flag is true when nothing has
                // been loaded at all and false when earlier pages remain.
                if (loaded == null || loaded.list == null || loaded.list.isEmpty()) {
                    if (collectionItems == null || collectionItems.isEmpty()) {
                        view.onLoadFailed(true);
                        return;
                    }
                    view.onLoadFailed(false);
                    return;
                }

                collectionItems.addAll(loaded.list);

                // The next request continues after the last id of this page.
                nextPageCursor = loaded.list.get(loaded.list.size() - 1).id;

                // A refresh hands the view the whole list; an append hands it only the new page.
                view.onItemsLoaded(clear, clear ? collectionItems : loaded.list, loaded.hasNext);
            }

            @Override
            public void onError(Throwable e) {
                // On error, the view is told it is empty with a flag that is true only when no
                // items remain.
                if (clear) {
                    collectionItems.clear();
                }
                loadingMore = false;
                view.onEmpty(collectionItems == null || collectionItems.isEmpty());
            }
        });
    }

    /**
     * Sends the collection's id, name and description together with the whole current item list.
     * Only a view that also implements SaveCollectionView hears the outcome.
     */
    public void saveCollection() {
        collectionSaveRepo.populate(collection.id, collection.name, collection.desc, collectionItems);
        collectionSaveRepo.subscribe(new LoggingSubscriber<Object>(){
            @Override
            public void onNext(Object o) {
                if (view instanceof SaveCollectionView) {
                    ((SaveCollectionView)view).onSaveSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view instanceof SaveCollectionView) {
                    ((SaveCollectionView)view).onSaveError(e);
                }
            }
        });
    }

    public void createCollection(String title, String desc) {
        collectionCreateRepo.populate(title, desc);
        // The outcome goes only to a bare LoggingSubscriber; the view is not notified.
        collectionCreateRepo.subscribe(new LoggingSubscriber<Object>());
    }

    /**
     * A null argument is ignored. After a successful follow the view is notified, and if no items
     * are loaded yet, a load runs from the current cursor without clearing.
     */
    public void followCollection(final Collection followed) {
        if (followed == null) {
            return;
        }

        collectionFollowRepo.setTargetId(followed.id);
        collectionFollowRepo.subscribe(new LoggingSubscriber<Object>(){
            @Override
            public void onNext(Object o) {
                view.onFollowed(followed);

                if (collectionItems.isEmpty()) {
                    loadItems(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastManager.getInstance().show(e.getMessage());
            }
        });
    }

    /**
     * The first argument is compared with each feed's id and the second with that feed's sku id.
     * Items without a feed are skipped, and -1 means no match or no items.
     */
    public int indexOfItem(String skuId, String feedId) {
        if (collectionItems == null || collectionItems.isEmpty()) {
            return -1;
        }

        for (Collection collection : collectionItems) {
            if (collection.feed != null) {
                // A missing sku gives null, and TextUtils.equals treats two nulls as equal, so a
                // null second argument matches feeds that have no sku.
                String feedSkuId = collection.feed.getSku() == null ? null : collection.feed.getSku().getId();
                if (!TextUtils.equals(skuId, collection.feed.getId()) || !TextUtils.equals(feedSkuId, feedId)) {
                    continue;
                }
                return collectionItems.indexOf(collection);
            }
        }

        return -1;
    }

    // Hex MD5 over the item ids and descriptions plus the collection's name and description.
    public String computeDigest() {
        // The empty string comes back only when there is neither a collection nor an item list.
        if (this.collection == null && collectionItems == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        if (collectionItems != null) {
            for (Collection collection : collectionItems) {
                // Each item adds "id|desc|", with null fields as empty text, and the collection
                // then adds "name|desc|". For example, one item with id "a" and no desc, in a
                // collection named "N" with desc "D", gives "a||N|D|".
                sb.append(collection.id == null ? "" : collection.id).append("|").append(collection.desc == null ? "" : collection.desc).append("|");
            }
        }
        if (this.collection != null) {
            sb.append(this.collection.name == null ? "" : this.collection.name).append("|").append(this.collection.desc == null ? "" : this.collection.desc).append("|");
        }

        String result = "";
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            byte[] digest = md.digest(sb.toString().getBytes(Charset.forName("utf-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0..255, so -1 becomes 0xff and prints "ff". A
                // 16-byte MD5 yields 32 lowercase hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            result = hex.toString();
        } catch (NoSuchAlgorithmException e) {

        }

        return result;
    }

    /**
     * Callbacks the presenter drives; onEmpty and onLoadFailed get a flag telling whether nothing
     * at all is loaded.
     */
    public interface CollectionView {

        Context getContext();

        void onFollowed(Collection collection);

        void onEmpty(boolean firstPage);

        void onItemsLoaded(boolean refresh, List<Collection> loaded, boolean hasNext);

        void onLoadFailed(boolean firstPage);

        void onRefresh();
    }

    /**
     * Only saveCollection uses these extra callbacks, reaching them through an instanceof check.
     */
    public interface SaveCollectionView extends CollectionView {

        void onSaveSuccess();

        void onSaveError(Throwable e);
    }

    /**
     * Does nothing unless external share info exists. The share data takes the provider above, so
     * titles and subtitles are computed when a channel is chosen.
     */
    public void shareCollection(BaseTrackingFragment fragment) {
        if (collection == null || collection.shareInfoMap == null || collection.shareInfoMap.externShareInfo == null) {
            return;
        }
        ShareData shareData = new ShareBuilder(fragment.getActivity()).setLimitedConfig()
                .setShareInfoMap(collection.shareInfoMap)
                .setCallback(shareContentProvider)
                .setPageName(fragment.getPageId())
                .build();
        shareManager.show(shareData, fragment.getChildFragmentManager());
    }

    /**
     * True between the start of loadItems and its outcome, which lets callers avoid firing
     * overlapping page requests.
     */
    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the live list, not a copy; changes to it affect later saves, digests and lookups.
     */
    public List<Collection> getItems() {
        return collectionItems;
    }

    /**
     * Keeps the given list itself, so later page loads append into the caller's list.
     */
    public void setItems(List<Collection> items) {
        this.collectionItems = items;
    }
}
