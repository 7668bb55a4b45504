/*
 * Shows a category section: each tag collection is inflated as its own row in the groups layout,
 * with up to four tag slots, and a "more" label follows. Tapping a tag posts a TagClickEvent with
 * that tag and its 1-based slot; tapping more posts a SectionEvent of type 0. tagCollections and
 * eventBus are set on the model before binding. Every bind rebuilds all rows from scratch.
 */
package com.netease.meixue.epoxy.discovery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModel;
import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.data.model.home.classify.HomeCategory;
import com.netease.meixue.event.SectionEvent;
import com.netease.meixue.event.tag.TagClickEvent;
import com.netease.meixue.utils.EventBus;

import java.util.List;

import rx.functions.Action1;

public class DiscoveryCategorySectionModel extends EpoxyModel<LinearLayout> {
    @BindView(R.id.groups)
    LinearLayout groups;

    @BindView(R.id.more)
    TextView more;

    /**
     * When this is null, groups is left empty and the more label gets no click subscription.
     */
    List<HomeCategory.TagCollection> tagCollections;

    EventBus eventBus;

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_cell_category;
    }

    @Override
    public void bind(LinearLayout layout) {

        ButterKnife.bind(this, layout);

        // Rows from an earlier bind are removed first, so binding a recycled view again does not
        // stack duplicate rows.
        groups.removeAllViews();
        if (tagCollections != null) {
            for (HomeCategory.TagCollection collection : tagCollections) {
                // Inflated with attachToRoot false, so the row takes the parent's layout params
                // but is only added by addView after it has been filled.
                ViewGroup view = (ViewGroup) LayoutInflater.from(groups.getContext()).inflate(R.layout.include_dicovery_category, groups, false);
                bindCategory(view, collection);
                groups.addView(view);
            }
            RxView.clicks(more).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    SectionEvent sectionEvent = new SectionEvent();
                    sectionEvent.type = 0;
                    eventBus.post(sectionEvent);
                }
            });
        }
    }

    /**
     * Fills one inflated row. A collection whose tags are null or empty hides the whole row with
     * GONE, so it takes no space.
     */
    private void bindCategory(View view, HomeCategory.TagCollection collection) {
        if (collection.tags != null && collection.tags.size() > 0) {
            view.setVisibility(View.VISIBLE);
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(collection.name);
            TextView[] tags = new TextView[]{
                    (TextView) view.findViewById(R.id.tag1),
                    (TextView) view.findViewById(R.id.tag2),
                    (TextView) view.findViewById(R.id.tag3),
                    (TextView) view.findViewById(R.id.tag4)
            };
            ImageView[] icons = new ImageView[]{
                    (ImageView) view.findViewById(R.id.icon_category_hot1),
                    (ImageView) view.findViewById(R.id.icon_category_hot2),
                    (ImageView) view.findViewById(R.id.icon_category_hot3),
                    (ImageView) view.findViewById(R.id.icon_category_hot4)
            };
            // i is declared outside the loop so that the hiding loop below picks up at the first
            // unfilled slot. For example, with 2 tags, slots 0 and 1 are filled and slots 2 and 3
            // are hidden.
            int i = 0;
            // At most four tags are shown; any further tags in the collection are ignored.
            for (; i < tags.length && i < collection.tags.size(); i++) {
                TextView textView = tags[i];
                ImageView icon = icons[i];
                textView.setText(collection.tags.get(i).name);
                final HomeCategory.Tag tag = collection.tags.get(i);
                // The icon in the same slot as the tag shows only when that tag is hot.
                if (tag.isHot) {
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
                // The index is copied to a final local for the listener. The posted position is
                // 1-based, so the first slot posts 1 and the fourth posts 4.
                final int index = i;
                RxView.clicks(textView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // With no eventBus, a tap on a tag does nothing.
                        if (eventBus != null) {
                            TagClickEvent clickEvent = new TagClickEvent().withTag(tag);
                            clickEvent.position = index + 1;
                            eventBus.post(clickEvent);
                        }
                    }
                });
            }
            // Hide the tag slots that have no tag
            for (; i < tags.length; i++) {
                // INVISIBLE, unlike GONE, still reserves the slot's space in the layout.
                tags[i].setVisibility(View.INVISIBLE);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
