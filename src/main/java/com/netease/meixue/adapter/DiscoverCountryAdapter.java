/*
 * Shows a list of country tags, one icon-and-name row each; setTags fills the list, and a row
 * click logs a tracking event and asks the BrandNavigator to open that country. The adapter keeps
 * its own copy of the tags. The inner holders read the adapter's listener and source at click
 * time.
 */
package com.netease.meixue.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.meixue.R;
import com.netease.meixue.data.model.Tag;
import com.netease.meixue.navigator.BrandNavigator;
import com.netease.meixue.tag.TagTracker;
import com.netease.meixue.view.widget.BeautyImageView;

import java.util.ArrayList;
import java.util.List;

public class DiscoverCountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Tag> tags;
    BrandNavigator listener;
    /**
     * Handed back unchanged to openCountry as the calling context.
     */
    Object source;


    public DiscoverCountryAdapter(Object source, BrandNavigator listener) {
        tags = new ArrayList<>();
        this.listener = listener;
        this.source = source;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.holder_discovery_country, parent, false);
        return new DiscoverCountryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DiscoverCountryHolder countryHolder = (DiscoverCountryHolder) holder;
        countryHolder.bind(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    /**
     * A null list is ignored and the old rows stay. Otherwise the tags are copied into the
     * adapter's own list, so later changes to the caller's list don't reach it, and every row is
     * redrawn.
     */
    public void setTags(List<Tag> tags) {
        if (tags != null) {
            this.tags.clear();
            this.tags.addAll(tags);
            notifyDataSetChanged();
        }
    }

    public class DiscoverCountryHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.biv_discover_country_icon)
        BeautyImageView mCountryIcon;

        @BindView(R.id.tv_discover_country_name)
        TextView mCountryName;

        public DiscoverCountryHolder(View itemView) {
            super(itemView);

            // Fills mCountryIcon and mCountryName from itemView; bind depends on this having run.
            ButterKnife.bind(this, itemView);
        }

        public void bind(final Tag tag) {
            mCountryIcon.setImage(tag.getImageUrl());
            mCountryName.setText(tag.getName());

            // A new listener is set on each bind, replacing the old one, so a recycled row opens
            // the tag it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // track the click with the country id and its 1-based list position, then open the country
                    TagTracker.create().source((Object) "CountryList").event("OnCountrylist").type(6)
                            .value(tag.getId()).param("countryId", tag.getId()).param("LocationValue", String.valueOf(getAdapterPosition() + 1)).send();

                    listener.openCountry(source, tag.getId());
                }
            });
        }
    }
}
