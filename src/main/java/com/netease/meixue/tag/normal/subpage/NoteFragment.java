/*
 * A tag page's note tab, shown as a two-column grid that pages in notes from TagNotePresenter.
 * onCreate injects the presenters and listens on the global RxBus for QuestionState id 2 to
 * refresh praise counts. onCreateView builds the NoteAdapter, subscribes to praise taps and
 * content-page praise changes, and binds the list. loadData and onLoadMore both call
 * presenter.loadNotes, and the presenter answers through onNotesLoaded or onError. Praise taps go
 * through PraisePresenter, whose failures come back to onFailure.
 */
package com.netease.meixue.tag.normal.subpage;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.BaseApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.ResourceType;
import com.netease.meixue.data.model.click.PraiseSummary;
import com.netease.meixue.data.model.tag.TagContent;
import com.netease.meixue.event.ContentPageEvent;
import com.netease.meixue.event.NoteCell;
import com.netease.meixue.event.QuestionState;
import com.netease.meixue.presenter.action.BaseClickPresenter;
import com.netease.meixue.presenter.action.PraisePresenter;
import com.netease.meixue.tag.StatusData;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.tag.adapter.BaseTagAdapter;
import com.netease.meixue.tag.adapter.NoteAdapter;
import com.netease.meixue.tag.normal.WeakPageHolder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.toast.ToastManager;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.state.StateView;

import java.util.List;

import javax.inject.Inject;

public class NoteFragment extends TagListFragment implements BaseClickPresenter.ClickListener<PraiseSummary>, TagNotePresenter.NoteCallback, LoadMoreRecyclerView.LoadMoreListener {
    @Inject
    TagNotePresenter presenter;

    @Inject
    PraisePresenter praisePresenter;

    @BindView(R.id.recycler_view)
    LoadMoreRecyclerView recyclerView;
    @BindView(R.id.state)
    StateView stateView;

    NoteAdapter adapter;


    /**
     * Holds the subscriptions tied to the view. subscribeEvents clears it before re-adding, so a
     * recreated view does not leave duplicate handlers.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    /**
     * Holds the subscriptions tied to the fragment's own lifetime, as opposed to its view. It is
     * filled once in onCreate and released in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription stateSubscriptions = new rx.subscriptions.CompositeSubscription();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so presenter and praisePresenter are set before
        // anything below uses them. tagDataInfo is only read after super.onCreate has run.
        getTagComponent().inject(this);
        super.onCreate(savedInstanceState);
        stateSubscriptions.clear();
        stateSubscriptions.add(RxBus.getInstance().toObservable(QuestionState.class)
                .filter(new rx.functions.Func1<QuestionState, Boolean>() {
                    @Override
                    public Boolean call(QuestionState questionState) {
                        return questionState.getId() == 2;
                    }
                })
                .subscribe(new rx.functions.Action1<QuestionState>() {
                    @Override
                    public void call(QuestionState questionState) {
                        // Events can arrive before onCreateView has built the adapter, so they are
                        // dropped until it exists.
                        if (adapter != null) {
                            adapter.updatePraiseCount(questionState);
                        }
                    }
                }));
        praisePresenter.setListener(this);
        presenter.setTagDataInfo(tagDataInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to the fragment itself when no tracking context was set, so
        // TrackBuilder.fromResource never gets null.
        if (context == null) {
            context = this;
        }
        adapter = new NoteAdapter();
        adapter.setPresenter(getUserRepository());
        adapter.setEventListener(eventBus);
        adapter.setClickListener(new BaseTagAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, StatusData statusData) {
                // Rows whose data is not a TagContent.Note are ignored, so only note cells open a
                // detail page.
                if (statusData == null || statusData.data == null || !(statusData.data instanceof TagContent.Note)) {
                    return;
                }
                TagContent.Note note = (TagContent.Note) statusData.data;
                TrackBuilder.create()
                        .fromResource(context)
                        .setEventName("OnTagNote")
                        .setSourceTag(note.id)
                        .setEventIndex(2)
                        .putParam("type", String.valueOf(2))
                        .putParam("id", note.id)
                        .send();
                getUserRepository().openNoteDetailsFromSource(getActivity(), note.id, "", note.abtest, note.pvid);
            }
        });
        // Runs after the adapter is created, because the ContentPageEvent handler calls adapter
        // without a null check.
        subscribeEvents();
        View view = inflater.inflate(R.layout.fragment_list_state, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setPageTrackInfo(AnalyticsTracker.getPageId(this), getAppPageId());
        recyclerView.setAdapter(adapter);
        // Two spans per row give the grid its two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadMoreListener(this);
        recyclerView.setFooterVisibility(true);
        presenter.setCallback(this);
        return view;
    }

    private void subscribeEvents() {
        subscriptions.clear();
        if (eventBus == null) {
            return;
        }
        // Praise taps from note cells send the note's current praised flag to PraisePresenter and
        // log a tracking event. LocationValue is 1-based, so position 0 is sent as "1".
        subscriptions.add(eventBus.toObservable(NoteCell.class)
                .subscribe(new rx.functions.Action1<NoteCell>() {
                    @Override
                    public void call(NoteCell noteCell) {
                        if (noteCell == null || noteCell.note == null) {
                            return;
                        }
                        praisePresenter.praise(ResourceType.NOTE, noteCell.note.id, noteCell.note.praised);
                        TrackBuilder.create()
                                .setEventName("OnZan")
                                .setEventIndex(2)
                                .setSourceTag(noteCell.note.id)
                                .fromSource("TagDetail")
                                .putParam("LocationValue", String.valueOf(noteCell.position + 1))
                                .send();
                    }
                }));

        // Praise changes made on a content page are mirrored into the adapter by resource id.
        subscriptions.add(RxBus.getInstance().toObservable(ContentPageEvent.class)
                .subscribe(new rx.functions.Action1<ContentPageEvent>() {
                    @Override
                    public void call(ContentPageEvent event) {
                        if (event == null) {
                            return;
                        }

                        adapter.updatePraised(event.getResourceId(), event.isPositive());
                    }
                }));
    }

    @Override
    public void loadData() {
        presenter.loadNotes();
        stateView.showState(99001);
    }

    @Override
    public void onNotesLoaded(List<TagContent.Note> notes) {
        recyclerView.onLoadComplete();

        stateView.hide();
        // With an empty result and an empty adapter, a WeakPageHolder is posted on eventBus for
        // the page. If rows are already shown, paging stops instead. Non-empty pages are appended,
        // not swapped in.
        if (notes == null || notes.isEmpty()) {
            if (adapter.getItemCount() <= 0) {
                eventBus.post(new WeakPageHolder(this));
            } else {
                recyclerView.setLoadFinished();
            }
        } else {
            adapter.addNotes(notes);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Clears the loading flag and the state view but keeps the rows already shown.
        recyclerView.onLoadComplete();

        stateView.hide();
    }

    @Override
    public String getTitle() {
        return BaseApplication.me.getString(R.string.note);
    }

    @Override
    public void onLoadMore() {
        presenter.loadNotes();
    }

    /**
     * Successful praises need no UI work here, because the praised flag was already sent with the
     * request.
     */
    @Override
    public void onSuccess(PraiseSummary responseFrom) {

    }

    @Override
    public void onFailure(PraiseSummary responseFrom, boolean includesErr, String message) {
        // Hands the failed summary's resource id and positive flag back to the adapter. An expired
        // anonymous session is shown as the login-needed message and triggers isNotLoggedIn.
        adapter.updatePraised(responseFrom.getResourceId(), responseFrom.isPositive());
        if (message != null && message.equals(getString(R.string.anonymous_user_expired))) {
            message = getString(R.string.action_need_login);
            isNotLoggedIn(null);
        }
        ToastManager.getInstance().show(message);
    }

    @Override
    public void onDestroy() {
        // Releases both composites. Their RxBus and eventBus handlers stop once the fragment is
        // destroyed.
        super.onDestroy();
        subscriptions.unsubscribe();
        stateSubscriptions.unsubscribe();
    }
}
