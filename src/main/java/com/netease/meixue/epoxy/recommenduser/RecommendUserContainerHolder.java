/*
 * Shows a titled, horizontally scrolling row of recommended users inside one list item. bindView
 * sets up the view once: item spacing, adapter, layout manager and a subscription to
 * removedUserSubject; bind then stores the list, flags and bus and pushes them to the adapter.
 * When a user arrives on the subject it is taken out of the stored list and the adapter is reset
 * with the rest, reusing the flags and bus from the last bind. updateWithPayload hands a FlagTag
 * to the adapter without resetting the list.
 */
package com.netease.meixue.epoxy.recommenduser;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RecommendUserAdapter;
import com.netease.meixue.data.model.User;
import com.netease.meixue.epoxy.BaseEpoxyHolder;
import com.netease.meixue.epoxy.flag.FlagTag;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.RxBus;

import java.util.List;

public class RecommendUserContainerHolder extends BaseEpoxyHolder {

    @BindView(R.id.recommend_users)
    RecyclerView recyclerView;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;

    private RecommendUserAdapter adapter;
    private List<User> users;
    private boolean showMoreButton;
    private boolean canClosed;

    private RxBus bus;

    /**
     * Handed to the adapter in every setUsers call; the subscription made in bindView removes
     * whichever user is emitted on it.
     */
    private rx.subjects.PublishSubject<User> removedUserSubject = rx.subjects.PublishSubject.create();

    @Override
    public void bindView(View view) {
        super.bindView(view);
        ButterKnife.bind(this, view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets a 7dp left inset, and every item a -10dp right inset, so
                // each neighbour is pulled 10dp to the left.
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.set(DeviceUtils.dpToPx(recyclerView.getContext(),7.0F), 0, -DeviceUtils.dpToPx(recyclerView.getContext(),10.0F), 0);
                }else {
                    outRect.set(0, 0, -DeviceUtils.dpToPx(recyclerView.getContext(),10.0F), 0);
                }
            }
        });
        adapter = new RecommendUserAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Removal works on the very list given to bind, not a copy, so the list held by the model
        // that supplied it shrinks as well.
        removedUserSubject.subscribe(new rx.functions.Action1<User>() {
            @Override
            public void call(User user) {
                users.remove(user);
                adapter.setUsers(users, showMoreButton, canClosed, bus, removedUserSubject);
            }
        });
    }

    public void updateWithPayload(FlagTag flag) {
        // Passes the flag to the adapter for a partial update; the user list and flags stay as
        // they were.
        adapter.updateUser(flag);
    }

    public void bind(List<User> users, int backgroundRes, int paddingTop, int paddingBottom, int titleTypeface,
                     boolean showMoreButton, boolean canClosed, int titleRes, RxBus bus) {
        this.users = users;
        this.showMoreButton = showMoreButton;
        this.canClosed = canClosed;
        this.bus = bus;
        title.setText(titleRes);
        title.setTypeface(null, titleTypeface);
        // 0 keeps the layout's own background.
        if (backgroundRes != 0) {
            rlContainer.setBackgroundResource(backgroundRes);
        }

        // Left and right padding are always set to 0; only top and bottom come from the caller.
        rlContainer.setPadding(0, paddingTop, 0, paddingBottom);
        adapter.setUsers(this.users, showMoreButton, canClosed, this.bus, removedUserSubject);
    }
}
