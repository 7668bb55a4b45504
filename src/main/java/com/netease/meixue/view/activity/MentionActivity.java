/*
 * Lets the user pick someone to mention from a list loaded by MentionUserPresenter, with search
 * filtering, pull-to-refresh and a letter side bar that jumps to sections. The presenter calls
 * back showUsersWithIndex for the full indexed list, which attaches sticky section headers and the
 * side bar, or showUsers for filtered results, which removes them; decorationAttached tracks which
 * of the two states the list is in. A tapped user travels through a PublishSubject to
 * MentionSelectAction, which either posts the name on the RxBus with the intent's id or returns it
 * as an activity result, and then finishes.
 */
package com.netease.meixue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import dagger.android.AndroidInjection;

import com.netease.meixue.R;
import com.netease.meixue.adapter.MentionUserAdapter;
import com.netease.meixue.data.model.mention.MentionUserItem;
import com.netease.meixue.event.NameTimePair;
import com.netease.meixue.presenter.MentionUserPresenter;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.widget.LoadMoreRecyclerView;
import com.netease.meixue.view.widget.RecommendFollowFooterView;
import com.netease.meixue.view.widget.decoration.SectionDecoration;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarTipsView;
import com.netease.meixue.view.widget.quick_side_bar.QuickSideBarView;
import com.netease.meixue.view.widget.quick_side_bar.listener.QuickSideBarTouchListener;
import com.netease.meixue.view.widget.state.StateView;
import com.netease.meixue.widget.TopSearchView;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

public class MentionActivity extends BaseActivity implements MentionUserPresenter.MentionView, QuickSideBarTouchListener {

    @Inject
    MentionUserPresenter presenter;

    @BindView(R.id.search_view)
    TopSearchView searchView;

    @BindView(R.id.rcv_mention_user)
    LoadMoreRecyclerView mRecyclerView;

    @BindView(R.id.index_tip_mention_user)
    QuickSideBarTipsView mSideBarTipsView;

    @BindView(R.id.index_mention_user)
    QuickSideBarView mSideBarView;

    @BindView(R.id.state_view)
    StateView mStateView;

    @BindView(R.id.ptr_frame_layout)
    PtrFrameLayout mPtrFrameLayout;

    /**
     * The initializer supplies a bus when the object is built; AndroidInjection.inject in onCreate
     * replaces it with the injected one before any use.
     */
    @Inject
    RxBus eventBus = RxBus.getInstance();

    private MentionUserAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SectionDecoration stickyDecoration;
    /**
     * True while stickyDecoration is in the list; showUsers removes it and showUsersWithIndex adds
     * it back, so it is never added twice.
     */
    private boolean decorationAttached = false;

    public static Intent newIntent(Context context) {
        return new Intent(context, MentionActivity.class);
    }

    /**
     * Same as newIntentWithId; the id extra makes selection and back report through the RxBus
     * instead of through an activity result.
     */
    public static Intent newIntent(Context context, long id) {
        return newIntentWithId(context, id);
    }

    public static Intent newIntentWithId(Context context, long id) {
        Intent intent = new Intent(context, MentionActivity.class);
        intent.putExtra("mention_unique_id_extra_key", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, as dagger.android expects for activities, so the
        // presenter is set for setView below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mention_user);
        ButterKnife.bind(this);

        presenter.setView(this);
        presenter.reloadUsers(false);
        initViews();

    }

    private void initViews() {

        // State 99001 is shown until a list is delivered.
        mStateView.showState(99001);
        in.srain.cube.views.ptr.PtrClassicDefaultHeader header = new in.srain.cube.views.ptr.PtrClassicDefaultHeader(this);
        mPtrFrameLayout.setHeaderView(header);
        mPtrFrameLayout.addPtrUIHandler(header);
        mPtrFrameLayout.setScrollContentView(mRecyclerView);

        // Item taps from the adapter are emitted on this subject and handled by
        // MentionSelectAction.
        rx.subjects.PublishSubject recyclerItemSubject = rx.subjects.PublishSubject.create();
        recyclerItemSubject.subscribe(new MentionSelectAction());

        layoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new MentionUserAdapter(recyclerItemSubject);
        stickyDecoration = new SectionDecoration(adapter);
        mRecyclerView.addItemDecoration(stickyDecoration);
        decorationAttached = true;

        // Sticky section headers must follow the adapter's data
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                stickyDecoration.onDataChanged();
            }
        });

        mRecyclerView.bindAdapter(adapter, new RecommendFollowFooterView(this));
        // The side bar starts with the presenter's section indexes; showUsersWithIndex replaces
        // them with the letters of each list it loads.
        mSideBarView.setLetters(presenter.getSectionIndexes());
        mSideBarView.setOnQuickSideBarTouchListener(this);

        searchView.updateDebugMode(false);
        {
            searchView.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    onBackPressed();
                }
            });
        }

        searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                presenter.filterUsers(query);
                return false;
            }
        });

        mPtrFrameLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The query is cleared without submitting and the full list is reloaded;
                // refreshComplete is called only in showUsersWithIndex, so the header stays until
                // that list arrives.
                searchView.setQuery("", false);
                presenter.reloadUsers(true);
            }
        });

    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        mSideBarTipsView.showLetter(letter, position, y);
        // -1 means the letter has no matching position, and the list stays where it is; otherwise
        // that position is scrolled to the top with offset 0.
        int index = presenter.getPositionForIndex(letter);
        if (index != -1) {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public void onLetterTouching(boolean touched) {
        // Any side bar touch drops search focus, and the tip bubble shows only while the finger is
        // down.
        searchView.clearFocus();
        mSideBarTipsView.setVisibility(touched ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showError(String errorMsg) {
        showToastMessage(errorMsg);
    }

    @Override
    public void showUsers(List<MentionUserItem> data) {
        // Filtered results hide the footer, the side bar and the sticky headers; an empty result
        // shows the search-empty text in state 99004.
        adapter.setItems(data);
        mRecyclerView.setFooterVisibility(false);

        if (data != null && data.size() > 0) {
            mStateView.hide();
        } else {
            mStateView.setEmptyState(0, getString(R.string.mention_user_search_empty), 2, -1);
            mStateView.showState(99004);
        }
        mSideBarView.setVisibility(View.INVISIBLE);

        // Removal runs only when the decoration is attached, and the flag flips to false so that
        // showUsersWithIndex knows to add it back.
        if (decorationAttached) {
            mRecyclerView.removeItemDecoration(stickyDecoration);
            decorationAttached = !decorationAttached;
        }
    }

    @Override
    public void showUsersWithIndex(final List<MentionUserItem> data, final List<String> indexLetters) {
        adapter.setItems(data);

        // A pull-to-refresh in progress ends when the full list arrives.
        if (mPtrFrameLayout.isRefreshing()) {
            mPtrFrameLayout.refreshComplete();
        }
        // Sticky headers come back if a filtered list had removed them.
        if (!decorationAttached) {
            mRecyclerView.addItemDecoration(stickyDecoration);
            decorationAttached = !decorationAttached;
        }

        mRecyclerView.setFooterVisibility(true);
        mRecyclerView.setLoadFinished();

        if (data != null && data.size() > 0) {
            mSideBarView.setLetters(indexLetters);
            mStateView.hide();
            // This is checked after the next layout pass. The side bar shows only when
            // layoutManager.findLastVisibleItemPosition() is below the item count.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // For example, with 40 users and row 11 as the last visible row, 11 < 40 and
                    // the bar shows.
                    if (layoutManager.findLastVisibleItemPosition() < data.size()) {
                        mSideBarView.setVisibility(View.VISIBLE);
                    } else {
                        mSideBarView.setVisibility(View.INVISIBLE);
                    }
                }
            });
        } else {
            // An empty full list shows the no-follows empty state.
            mStateView.showEmpty(R.drawable.empty_friend, getString(R.string.empty_follows));
            mStateView.showState(99004);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // With an id extra, back also posts a NameTimePair with a null name and that id, after the
        // activity has begun finishing.
        if (getIntent().hasExtra("mention_unique_id_extra_key")) {
            eventBus.post(new NameTimePair(null, getIntent().getLongExtra("mention_unique_id_extra_key", -1)));
        }
    }

    @OnTouch({R.id.index_mention_user, R.id.rcv_mention_user})
    boolean onTouch(MotionEvent event) {
        searchView.clearFocus();
        // The result of Activity.onTouchEvent goes back to the view's touch listener; when it is
        // false, the list or side bar still handles the touch itself.
        return super.onTouchEvent(event);
    }

    /**
     * Handles a tapped user: the presenter's latest cache is updated first, then the name goes
     * back in one of two ways and the screen closes.
     */
    private class MentionSelectAction implements rx.functions.Action1<MentionUserItem> {
        @Override
        public void call(MentionUserItem mentionUserItem) {
            presenter.updateLatestCache(mentionUserItem);
            if (getIntent().hasExtra("mention_unique_id_extra_key")) {
                // With an id extra, the bus gets the nickname plus a space and no @, for example
                // "abc "; otherwise the result extra carries "@abc ".
                String nameWithMentionChar = mentionUserItem.mentionUser.nickname + " ";
                eventBus.post(new NameTimePair(nameWithMentionChar, getIntent().getLongExtra("mention_unique_id_extra_key", -1)));
            } else {
                String nameWithMentionChar = "@" + mentionUserItem.mentionUser.nickname + " ";
                Intent data = new Intent();
                data.putExtra("extra_mention_user", nameWithMentionChar);
                setResult(Activity.RESULT_OK, data);
            }
            finish();
        }
    }
}
