/*
 * RecyclerView adapter that shows one row per UserModel, with the user's name as the row's title
 * text. setUsers replaces the whole list and redraws it; until then the list is empty.
 */
package com.netease.meixue.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.model.UserModel;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class UsersAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;

    private List<UserModel> models;

    @Inject
    public UsersAdapter(Context context) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.models = Collections.emptyList();
    }

    @Override
    public int getItemCount() {
        return (models != null) ? models.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createUserViewHolder(viewGroup, i);
    }

    public UserViewHolder createUserViewHolder(ViewGroup viewGroup, int i) {
        final View view = inflater.inflate(R.layout.row_user, viewGroup, false);
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((UserViewHolder) viewHolder, position);
    }

    public void bindViewHolder(UserViewHolder userViewHolder, int i) {
        final UserModel userModel = models.get(i);
        userViewHolder.mTvTitle.setText(userModel.getName());
    }

    /**
     * Ids are just positions, so an id names a slot rather than a user.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    private void validateUsers(Collection<UserModel> usersCollection) {
        if (usersCollection == null) {
            throw new IllegalArgumentException("the list cannot be null!");
        }
    }

    public void setUsers(Collection<UserModel> usersCollection) {

        // A null collection is rejected with IllegalArgumentException before the current list is
        // touched.
        validateUsers(usersCollection);
        // The collection is cast to List, so callers must pass a List or the cast fails. It is
        // kept by reference, so later changes to it show after the next notify.
        this.models = (List<UserModel>) usersCollection;
        this.notifyDataSetChanged();
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public UserViewHolder(View itemView) {
            super(itemView);
            // Butter Knife fills mTvTitle from the row view while the holder is built, before any
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
