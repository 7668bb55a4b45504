/*
 * Wraps a RepoListAdapter and puts one fixed create-repo row in front of its items, so every
 * content position here is the inner position plus one. View type -1 marks that row. Other view
 * types, holder creation and binding go to the inner adapter with the position reduced by one, and
 * the inner adapter's change notifications come back out with the same shift. Taps on the create
 * button go into one shared PublishSubject that callers read through getButtonClicks.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.repo.GroupHeadBaseHolder;

import javax.inject.Inject;

public class MyRepoListAdapter extends RecyclerView.Adapter<MyRepoListAdapter.MyRepoListHolder> {

    /**
     * Built one of two ways: from the inflated create row, where only mButton is set, or by
     * wrapping an inner-adapter holder, where only contentHolder is set and the itemView is that
     * holder's own.
     */
    static class MyRepoListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.create_repo_btn)
        View mButton;
        GroupHeadBaseHolder contentHolder;


        MyRepoListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        MyRepoListHolder(GroupHeadBaseHolder groupHeadBaseHolder) {
            super (groupHeadBaseHolder.itemView);
            contentHolder = groupHeadBaseHolder;
        }

        /**
         * Each click pushes the button view itself into the given subject, so getButtonClicks
         * subscribers receive a View, not the Void from RxView.
         */
        void bindClicks(final rx.subjects.PublishSubject<View> clicks) {
            com.jakewharton.rxbinding.view.RxView.clicks(mButton).subscribe(new rx.functions.Action1<Void>() {

                @Override
                public void call(Void aVoid) {
                    clicks.onNext(mButton);
                }
            });
        }
    }

    /**
     * One subject shared by every create-row holder; asObservable hides the subject so callers can
     * subscribe but not emit.
     */
    private rx.subjects.PublishSubject<View> buttonClicks = rx.subjects.PublishSubject.create();

    public rx.Observable<View> getButtonClicks() {
        return buttonClicks.asObservable();
    }

    /**
     * Holds the real repo rows. Its positions are this adapter's positions minus one.
     */
    private RepoListAdapter dataAdapter = new RepoListAdapter();

    @Inject
    public MyRepoListAdapter() {
        dataAdapter.setHasStableIds(true);

        // Forward content changes, shifted by one for the leading "create" item
        dataAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full refresh carries no positions, so nothing needs shifting.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + 1, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // The move is forwarded as a single item move with both ends shifted by one;
                // itemCount is not passed on.
                notifyItemMoved(fromPosition + 1, toPosition + 1);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always has type -1. If the inner adapter ever returned -1 for its own items,
        // onCreateViewHolder would build a create row for them.
        if (position == 0) {
            return -1;
        }
        return dataAdapter.getItemViewType(position - 1);
    }

    @Override
    public MyRepoListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == -1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_create_repo, parent, false);
            return new MyRepoListHolder(itemView);
        }
        // Wraps the inner holder so both row kinds share this adapter's holder type.
        return new MyRepoListHolder(dataAdapter.onCreateViewHolder(parent, viewType));
    }

    @Override
    public void onBindViewHolder(MyRepoListHolder holder, int position) {
        // Example: position 3 binds inner item 2 into the wrapped contentHolder.
        if (position == 0) {
            holder.bindClicks(buttonClicks);
        }else{
            dataAdapter.onBindViewHolder(holder.contentHolder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // The count is one more than the inner count, so an empty repo list still shows the create
        // row (count 1).
        return dataAdapter.getItemCount() + 1;
    }
}
