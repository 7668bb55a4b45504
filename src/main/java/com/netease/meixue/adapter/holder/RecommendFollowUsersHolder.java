/*
 * Shows a horizontally scrolling list of recommended users inside one row of an outer list. The
 * constructor inflates the row, binds the inner RecyclerView and adds spacing once. bindUsers then
 * passes the users and the follow listener to the adapter given at construction. It attaches that
 * adapter with a new horizontal layout manager, so each bind reuses the same adapter instance.
 */
package com.netease.meixue.adapter.holder;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.adapter.RecommendAdapter;
import com.netease.meixue.adapter.RecommendUserAdapter;
import com.netease.meixue.data.model.UserResource;
import com.netease.meixue.utils.DisplayUtils;

import java.util.List;

public class RecommendFollowUsersHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.recommend_users)
    RecyclerView recyclerView;

    RecommendUserAdapter adapter;

    public RecommendFollowUsersHolder(final ViewGroup parent, RecommendUserAdapter adapter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_recommend_user_list, parent, false));
        ButterKnife.bind(this, itemView);

        // Adds left inset only: 10dp before the first user, 5dp before each later one, and no
        // right, top or bottom space. Adding it here rather than in bindUsers keeps rebinding from
        // stacking decorations.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // A view being removed reports NO_POSITION (-1), which takes the 5dp branch.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.set(DisplayUtils.dpToPx(recyclerView.getContext(), 10.0F), 0, 0, 0);
                } else {
                    outRect.set(DisplayUtils.dpToPx(recyclerView.getContext(), 5.0F), 0, 0, 0);
                }
            }
        });

        this.adapter = adapter;
    }


    public void bindUsers(List<UserResource> users, RecommendAdapter.FollowListener followListener) {
        adapter.setUsers(users);
        adapter.setFollowListener(followListener);

        LinearLayoutManager llm = new LinearLayoutManager(itemView.getContext());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }
}
