/*
 * Lays out a repo in edit mode as one header row, one row per content item and an optional options
 * footer. getItemViewType maps each row to a code, and createHolder turns that code into a layout
 * and an EditRepoHolder. bindHolder gives every holder the adapter's RxBus, which getBus exposes
 * to the caller. The header holder is remembered at bind time, so setHeaderProgress can recolour
 * its hint later.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.meixue.R;
import com.netease.meixue.adapter.holder.EditRepoHolder;
import com.netease.meixue.data.model.ImageMedia;
import com.netease.meixue.data.model.Media;
import com.netease.meixue.data.model.ProductMedia;
import com.netease.meixue.data.model.Repo;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.utils.RxBus;

import java.util.List;

import javax.inject.Inject;

public class RepoEditAdapter extends RecyclerView.Adapter {

    private final String tag = RepoEditAdapter.class.getSimpleName();

    private Repo repo;

    /**
     * hasFooter adds one row after the contents, and footerState becomes that row's top padding.
     */
    private boolean hasFooter = false;
    private int footerState = 0;

    private final RxBus bus;

    private EditRepoHolder headerHolder;

    @Inject
    RepoEditAdapter() {
        bus = RxBus.newInstance();
    }

    public RxBus getBus() {
        return bus;
    }

    @Override
    public int getItemViewType(int position) {
        int result;
        // Index 0 is the header, and index n+1 for n contents is the footer. For example, with 3
        // contents, positions 1–3 are media and 4 is the footer, which getItemCount includes only
        // when hasFooter is set.
        if (position == 0) {
            return 0;
        } else if (position == repo.getContents().size() + 1) {
            return 4;
        } else {
            Media media = repo.getContents().get(position - 1);

            if (media instanceof TextMedia) {
                result = 1;
            } else if (media instanceof ImageMedia) {
                result = 2;
            } else if (media instanceof ProductMedia) {
                result = 3;
            } else {
                // Other media types get 10, which createHolder has no layout for and answers with
                // a RuntimeException.
                result = 10;
            }
        }

        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        bindHolder((EditRepoHolder) vh, position);
    }

    public EditRepoHolder createHolder(ViewGroup parent, int viewType) {
        int id;
        switch (viewType) {
            case 0:
                id = R.layout.holder_repo_edit_header;
                break;
            case 1:
                id = R.layout.holder_repo_edit_text;
                break;
            case 2:
                id = R.layout.holder_repo_edit_image;
                break;
            case 3:
                id = R.layout.holder_repo_edit_product;
                break;
            case 4:
                id = R.layout.holder_repo_edit_options;
                break;
            default:
                throw new RuntimeException("undefined layout id.");
        }

        return EditRepoHolder.create(LayoutInflater.from(parent.getContext()).inflate(id, parent, false), viewType);
    }

    public void bindHolder(EditRepoHolder holder, int position) {
        holder.bindListener(bus);

        if (position == 0) {
            // Kept for setHeaderProgress and replaced whenever position 0 is bound again.
            headerHolder = holder;
            holder.bindRepo(repo);

        } else {
            List<Media> contents = repo.getContents();

            if (position - 1 < contents.size()) {
                // The second argument is true only when the repo has exactly one content item.
                holder.bindMedia(contents.get(position - 1), contents.size() == 1);
            } else
                if (hasFooter && position == getItemCount() - 1) {
                    holder.bindRepo(repo);
                    holder.setTopPadding(footerState);
                }
        }
    }

    @Override
    public int getItemCount() {
        if (repo == null) {
            return 0;
        } else if (repo.getContents() == null) {
            return 1;
        } else {
            int count = 1;
            List<Media> contents = repo.getContents();
            count += contents.size();
            if (hasFooter) {
                count += 1;
            }
            return count;
        }
    }

    public void setRepo(Repo repo) {
        this.repo = repo;
        notifyDataSetChanged();
    }

    public void setHeaderProgress(int progress) {
        // Does nothing until the header has been bound at least once.
        if (headerHolder != null) {
            headerHolder.setHintColor(progress);
        }
    }

    public boolean hasFooter() {
        return hasFooter;
    }
}
