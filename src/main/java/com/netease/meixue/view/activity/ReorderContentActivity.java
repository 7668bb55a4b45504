/*
 * Lets the user drag repo items up and down into a new order. The incoming MediaModel list is
 * mapped to Media items in the injected adapter, and an ItemTouchHelper turns vertical drags into
 * adapter moves and highlight changes. On confirm, the adapter's current items are mapped back to
 * MediaModel and returned. The adapter holds Media while intents carry MediaModel, so the mapper
 * works in both directions.
 */
package com.netease.meixue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.SimpleRepoContentAdapter;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.di.component.ReorderContentComponent2;
import com.netease.meixue.mapper.MediaMapper;
import com.netease.meixue.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reorders the contents of a repo: the items are dragged into place and the confirm menu item
 * returns the new order (RESULT_OK, read with {@link #parseContentList(Intent)}). Leaving without
 * a move returns nothing.
 */
public class ReorderContentActivity extends BaseActivity {
    private static final String EXTRA_CONTENTS = "reorder_contents";

    @BindView(R.id.reorder_content_list) RecyclerView mRecyclerView;

    @Inject
    MediaMapper mediaMapper;

    @Inject
    SimpleRepoContentAdapter adapter;

    /**
     * Copies the list into an ArrayList, which putParcelableArrayListExtra needs; null becomes an
     * empty list, so the screen opens with no items instead of failing.
     */
    public static Intent newIntent(Context context, List<MediaModel> medias) {
        Intent intent = new Intent(context, ReorderContentActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_CONTENTS,
                medias == null ? new ArrayList<MediaModel>() : new ArrayList<>(medias));
        return intent;
    }

    public static List<MediaModel> parseContentList(Intent data) {
        List<MediaModel> list = data.getParcelableArrayListExtra(EXTRA_CONTENTS);
        // Never returns null: an intent without the extra yields a new empty list.
        return list == null ? new ArrayList<MediaModel>() : list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder_content);
        ButterKnife.bind(this);
        // Injection must come before the menu and the loop below, which use adapter and
        // mediaMapper.
        ReorderContentComponent2.newReorderBuilder().setAppComponent(getApplicationComponent()).build().inject(this);

        setIsToolbarVisible(true);
        setToolbarTitle(R.string.reorder_content_title);
        addMenuItem(getString(R.string.reorder_content_confirm), null, 2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnResult();
            }
        });

        for (MediaModel model : parseContentList(getIntent())) {
            adapter.addItem(mediaMapper.toMedia(model));
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Drag flags UP and DOWN with swipe flags 0 make the items draggable only vertically and
        // never swipeable.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Returning true tells ItemTouchHelper the move was applied, so a drag updates the
                // adapter one neighbour at a time; dragging an item from position 0 to 2 arrives
                // as a move from 0 to 1 and then from 1 to 2.
                adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                adapter.onItemSwiped(viewHolder.getAdapterPosition());
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Only the start of a drag marks the item active; clearView resets it when the
                // touch ends.
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    adapter.onItemActiveChanged(viewHolder, true);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                adapter.onItemActiveChanged(viewHolder, false);
            }
        }).attachToRecyclerView(mRecyclerView);
    }

    private void returnResult() {
        // If nothing was moved, no result is set, so the caller gets the default RESULT_CANCELED
        // with no list.
        if (adapter.isMoved()) {
            ArrayList<MediaModel> models = new ArrayList<>();
            for (Media media : adapter.getItems()) {
                models.add(mediaMapper.toMediaModel(media));
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_CONTENTS, models);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
