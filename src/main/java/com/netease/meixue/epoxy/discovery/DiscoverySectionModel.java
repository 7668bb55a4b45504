/*
 * Shows one discovery section: a title, a "more" label and a horizontal RecyclerView whose
 * DiscoveryAdapter receives the section's items. The layout is chosen from section.type, so
 * section must be set before the layout is requested. On bind, the views and adapter are created
 * again only when the bound view changes; the adapter is then cleared and refilled. The more label
 * posts a TagClickEvent when the section has a tag, and otherwise a SectionEvent. setItemSelected
 * forwards to the adapter once one exists.
 */
package com.netease.meixue.epoxy.discovery;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.entity.DiscoverySection;
import com.netease.meixue.event.SectionEvent;
import com.netease.meixue.event.tag.TagClickEvent;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.EventBus;

import rx.functions.Action1;

public class DiscoverySectionModel<T> extends EpoxyModel<View> {

    /**
     * Holds the decoration attached to the current recyclerView. It is read back from the view's
     * tag so that one view never collects several copies.
     */
    private RecyclerView.ItemDecoration itemDecoration;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.more)
    TextView more;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    DiscoverySection<T> section;

    /**
     * Created on the bind that sets up the views. It stays null until then, which setItemSelected
     * checks for.
     */
    DiscoveryAdapter<T> adapter;

    EventBus eventBus;

    int position;

    @Override
    protected int getDefaultLayout() {
        // Types 2, 3, 20 and 30 each map to their own layout; any other type, for example 5, uses
        // the generic section layout.
        switch (section.type) {
            case 2:
                return R.layout.holder_discovery_section_notes;

            case 3:
                return R.layout.holder_discovery_section_articles;

            case 20:
                return R.layout.holder_discovery_section_videos;

            case 30:
                return R.layout.holder_discovery_section_questions;

            default:
                return R.layout.holder_discovery_section;
        }
    }

    @Override
    public void bind(View view) {

        // The views, adapter and layout manager are set up on this model's first bind and again
        // whenever it is bound to a different view than the one it last filled.
        if (recyclerView == null || view.findViewById(R.id.recycler_view) != recyclerView) {
            // Binding again replaces the view fields, so a fresh adapter and layout manager are
            // attached to the new recyclerView.
            ButterKnife.bind(this, view);
            adapter = new DiscoveryAdapter<>(eventBus);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
            // The decoration is kept in the view's tag so it is added only once
            itemDecoration = (RecyclerView.ItemDecoration) recyclerView.getTag();
            if (itemDecoration == null) {
                itemDecoration = new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Every item gets a 10dp offset on its right and none on its other sides,
                        // which leaves a gap after each item in the horizontal row.
                        outRect.set(0, 0, DisplayUtils.dpToPx(view.getContext(), 10f), 0);
                    }
                };
                // The tag is stored before the decoration is added, so a later bind to this same
                // view finds the decoration and skips this branch.
                recyclerView.setTag(itemDecoration);
                recyclerView.addItemDecoration(itemDecoration);
            }
        }

        // Cleared before the check below, so a section with no items does not show the items from
        // the previous bind.
        adapter.clear();

        // A null section, a null list or an empty list all lead to hide().
        if (section != null && section.itemList != null && section.itemList.size() > 0) {
            show();
            title.setText(section.subTitle);
            more.setText(R.string.check_more);
            adapter.setItems(section.itemList);
            if (section.tag != null) {
                // The tag and position are read only when the label is tapped, so they reflect the
                // values the fields hold at that moment.
                RxView.clicks(more).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        TagClickEvent event = new TagClickEvent();
                        event.tag = section.tag;
                        event.position = position;
                        eventBus.post(event);
                    }
                });
            } else {
                RxView.clicks(more).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        SectionEvent sectionEvent = new SectionEvent();
                        // The event carries the section's type and subtitle, the same values that
                        // chose the layout and filled the title.
                        sectionEvent.type = section.type;
                        sectionEvent.title = section.subTitle;
                        eventBus.post(sectionEvent);
                    }
                });
            }
        } else {
            hide();
        }
    }

    /**
     * Does nothing until the first bind has created the adapter; commentId and select are passed
     * through unchanged.
     */
    public void setItemSelected(String commentId, boolean select) {
        if (adapter != null) {
            adapter.setItemSelected(commentId, select);
        }
    }

}
