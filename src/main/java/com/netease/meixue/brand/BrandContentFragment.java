/*
 * Shows a brand's content as a two-column grid: a short section of collections, then a paged list
 * of notes. onCreateView attaches the injected BrandContentPresenter to this view and starts
 * loading. Results come back through showCollection, showNotes and showEmpty, and each of them
 * appends StatusData items to the one BrandItemAdapter. A praise tap travels from the adapter over
 * the imageConfig bus to the PraisePresenter, and a failed praise puts the summary's state back
 * into the adapter. Scrolling to the end asks for more notes keyed by the last note's id.
 */
package com.netease.meixue.brand;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.brand.model.BrandContentEmptyEvent;
import com.netease.meixue.brand.view.BrandTagListView;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.NoteCell;
import com.netease.meixue.data.model.Pagination;
import com.netease.meixue.data.model.RepoCollection;
import com.netease.meixue.data.model.RepoItem;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.di.component.BrandComponent;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.fragment.BaseTrackingFragment;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Receives list results, praise results and item taps for this screen, because it implements all
 * three callback interfaces.
 */
public class BrandContentFragment extends BaseTrackingFragment
        implements BrandTagListView, BaseClickPresenter.ClickListener<PraiseSummary>, BaseTagAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state_view)
    StateView stateView;

    /**
     * Despite its name, this holds the BrandContentPresenter that loads collections and notes and
     * supplies the brand id for the more-collections screen.
     */
    @Inject
    BrandContentPresenter praisePresenter;
    /**
     * Sends praise toggles. Its results reach onSuccess and onFailure once setListener(this) has
     * run.
     */
    @Inject
    PraisePresenter presenter;

    /**
     * Page context passed to the tracking and navigation calls. In this class only newInstance
     * sets it, and it is kept in a plain field, so it is not part of the fragment's saved
     * arguments.
     */
    Object host;
    /**
     * Event bus for this fragment, given to the adapter as its callback. onCreateView subscribes
     * to it for NoteCell and ContentPageEvent objects.
     */
    RxBus imageConfig = RxBus.newInstance();
    /**
     * Holds the bus subscriptions made in onCreateView. onDestroyView clears them, and clear
     * leaves the container reusable when the view is created again.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();
    BrandItemAdapter adapter;
    private RxBus navigator;
    /**
     * Makes showNotes add the notes header only once, on its first call, even if that first page
     * is empty. Nothing in this class resets it.
     */
    boolean headerAdded = false;

    public static BrandContentFragment newInstance(Object host){
        BrandContentFragment fragment = new BrandContentFragment();
        fragment.host = host;
        return fragment;
    }

    @Override
    public String getDefaultPageName() {
        return BaseApplication.me.getResources().getString(R.string.content);
    }

    /**
     * The adapter is built with the fragment rather than with its view, so it and its items live
     * as long as the fragment does.
     */
    public BrandContentFragment() {
        adapter = new BrandItemAdapter().setCallback(imageConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_brand_products, container, false);
        // Injection must come before attachView and the presenter calls below, because they use
        // the injected fields.
        getComponent(BrandComponent.class).inject(this);
        ButterKnife.bind(this, contentView);
        praisePresenter.attachView(this);
        // Once attached, the presenter reports back through this class's BrandTagListView methods.
        praisePresenter.loadRepos();

        recyclerView.setPageTrackInfo(TrackBuilder.pageIdOf(host), getAppPageId());
        recyclerView.setAutoLoading(true);
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        // notes take one column, every other item spans the whole row
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // For positions the adapter does not hold, returns one span instead of reading an
                // item type outside its items.
                if (adapter.getItemCount() == 0 || position >= adapter.getItemCount()) {
                    return 1;
                }
                switch (adapter.getItemViewType(position)) {
                    case 102:
                        return 1;
                    default:
                        return 2;
                }
            }
        });
        recyclerView.setLayoutManager(manager);
        // Converts 2 dp of grid spacing into pixels for this device.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DeviceUtils.dpToPx(getActivity(), 2.0F)));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
        recyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging is keyed on the last item. More notes are requested only when that item
                // is a note (code 102); otherwise the loading indicator is just stopped.
                if (adapter != null && adapter.getItemCount() > 0) {
                    int code = adapter.getItemViewType(adapter.getItemCount() - 1);
                    Object lastItem = adapter.getItem(adapter.getItemCount() - 1);
                    if (code == 102) {
                        // request more notes
                        TagContent.Note note = (TagContent.Note) lastItem;
                        // Uses the last note's id as the cursor rather than a count of items, and
                        // asks for 20 more notes.
                        praisePresenter.loadNotes(note.id, 20);
                    } else {
                        recyclerView.onLoadComplete();
                    }
                } else {
                    recyclerView.onLoadComplete();
                }
            }
        });
        subscriptions.add(
                imageConfig.toObservable(NoteCell.class).subscribe(new Action1<NoteCell>() {
                    @Override
                    public void call(NoteCell cell) {
                        if (cell == null || cell.note == null) {
                            return;
                        }
                        // The position is reported one-based, so the first cell sends "1".
                        AnalyticsTracker.trackClickEvent("OnZan", "BrandDetail", 2, cell.note.id, null, getAppPageId(), AnalyticsTracker.buildMap("LocationValue", String.valueOf(cell.position + 1), "abtest", cell.note.abtest, "pvid", cell.note.pvid));
                        // Passes the note's current praised flag. If the request fails, onFailure
                        // feeds the summary's state back into the adapter.
                        presenter.praise(ResourceType.NOTE, cell.note.id, cell.note.praised);
                    }
                })
        );
        subscriptions.add(
                imageConfig.toObservable(ContentPageEvent.class).subscribe(new Action1<ContentPageEvent>() {
                    @Override
                    public void call(ContentPageEvent event) {
                        if (event == null) {
                            return;
                        }
                        // Applies the praise change to the adapter item with the matching resource
                        // id.
                        adapter.updatePraise(event.getResourceId(), event.isPositive());

                    }
                })
        );
        presenter.setListener(this);
        // Within this class, only showEmpty hides this loading state again.
        stateView.showState(99001);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
    }

    @Override
    public void showCollection(final RepoCollection collection) {
        // A missing or empty collection adds nothing, not even the header.
        if (collection == null || collection.list == null || collection.list.isEmpty()) {
            return;
        }
        StatusData collectHeader = new StatusData<>("合辑", 1, "");
        adapter.addItem(collectHeader);
        // Caps the inline collections at three: a list of 5 adds 3 items, and a list of 2 adds 2.
        int count = 3;
        if (collection.list.size() <= 3) {
            count = collection.list.size();
        }
        // Observable.from runs synchronously here, so every item and the footer are added before
        // notifyDataSetChanged below.
        Observable.from(collection.list.subList(0, count)).subscribe(new Subscriber<RepoItem>() {
            @Override
            public void onCompleted() {
                // Adds the more-collections footer (code 104) when there are more pages or the
                // total exceeds the three shown. For example, a total of 4 with hasNext false
                // still adds it.
                if (collection.hasNext || collection.total > 3) {
                    StatusData collectFooter = new StatusData<>("查看更多合辑 >", 104, "");
                    adapter.addItem(collectFooter);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(RepoItem repo) {
                StatusData<RepoItem> collection = new StatusData<>(repo, 101, "");
                adapter.addItem(collection);
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showNotes(Pagination<TagContent.Note> pagination) {
        if (!headerAdded) {
            headerAdded = true;
            StatusData notes = new StatusData<>("心得", 1, "");
            adapter.addItem(notes);
        }
        // When a page has no notes, a placeholder (code 103, null data) is added unless the last
        // item is already a note. A brand with no notes gets the placeholder under the header,
        // while an exhausted note list just ends. Tapping the placeholder opens note editing or
        // the login prompt.
        if (pagination == null || pagination.list == null || pagination.list.isEmpty()) {
            if (adapter.getItemCount() > 0) {
                int code = adapter.getItemViewType(adapter.getItemCount() - 1);
                if (code != 102) {
                    StatusData note = new StatusData<>(null, 103, "");
                    adapter.addItem(note);
                }
            }
        } else {
            Observable.from(pagination.list).subscribe(new Action1<TagContent.Note>() {
                @Override
                public void call(TagContent.Note note) {
                    StatusData noteItem = new StatusData<>(note, 102, "");
                    adapter.addItem(noteItem);
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty() {
        // Stops the load-more indicator and hides the state view in every case.
        recyclerView.onLoadComplete();
        stateView.hide();
        // Any collection (101) or note (102) item counts as content. Headers, footers and the
        // placeholder do not, so the empty event is posted only when neither kind exists.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int code = adapter.getItemViewType(i);
            if (code == 102 || code == 101) {
                return;
            }
        }
        // The navigator may not be set yet; without it, nothing is posted.
        if (navigator != null) {
            navigator.post(new BrandContentEmptyEvent());
        }
    }

    @Override
    public void onItemClick(int position, StatusData statusData) {
        switch (statusData.code) {
            case 101:
                RepoItem repo = (RepoItem) statusData.data;
                // Each branch sends its tracking event with the item's id, then opens the matching
                // detail page with the item's abtest and pvid.
                TrackBuilder.create().fromResource(host).setEventName("OnRepoBrand").setSourceTag(repo.id).setEventIndex(3).send();
                getUserRepository().openRepoDetailsFromSource(host, repo.id, "", repo.abtest, repo.pvid);
                break;
            case 102:
                TagContent.Note note = (TagContent.Note) statusData.data;
                TrackBuilder.create().fromResource(host).setEventName("OnNoteBrand").setSourceTag(note.id).setEventIndex(2).send();
                getUserRepository().openNoteDetailsFromSource(host, note.id, "", note.abtest, note.pvid);
                break;
            case 103:
                // Only a logged-in user goes to note editing; anyone else is sent to the login
                // intercept.
                if (AndroidApplication.me.accountManager.isLoggedIn()) {
                    getUserRepository().openEditNote(host);
                    TrackBuilder.create().fromResource(host).setEventName("OnCreateNote").send();
                } else {
                    getUserRepository().openLoginIntercept(host);
                }
                break;
            case 104:
                Intent intent = new Intent(getActivity(), BrandReposActivity.class);
                // Passes the brand id under brandIdExtraKey, the same key BrandNewProductsActivity
                // reads.
                intent.putExtra("brandIdExtraKey", praisePresenter.getBrandId());
                startActivity(intent);
                TrackBuilder.create().fromResource(host).setEventName("OnMoreRepo").send();
                break;
        }
    }

    @Override
    public void onSuccess(PraiseSummary praiseSummary) {

    }

    @Override
    public void onFailure(PraiseSummary praiseSummary, boolean success, String cause) {
        // Puts the summary's praise state back on the matching item before informing the user.
        adapter.updatePraise(praiseSummary.getResourceId(), praiseSummary.isPositive());
        // When the cause is an expired anonymous session, the message is replaced with the
        // login-required text and the login intercept opens.
        if (cause != null && cause.equals(getString(R.string.anonymous_user_expired))) {
            cause = getString(R.string.action_need_login);
            getUserRepository().openLoginIntercept(this);
        }
        ToastManager.getInstance().show(cause);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.clear();
        // On pause, clears the praise presenter and asks the content presenter to refresh.
        praisePresenter.refresh();
    }

    /**
     * Optional bus for BrandContentEmptyEvent. Until it is set, showEmpty posts nothing.
     */
    public void setNavigator(RxBus navigator) {
        this.navigator = navigator;
    }
}
