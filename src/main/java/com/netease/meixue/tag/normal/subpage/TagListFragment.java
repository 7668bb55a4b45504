/*
 * Subclasses implement loadData and getTitle, and the host wires in an Object context and an RxBus
 * through the setters. getTagComponent reaches the TagActivity's component for injection.
 * tagDataInfo is filled during onCreate, so it is available from onCreateView onward.
 */
package com.netease.meixue.tag.normal.subpage;

import android.os.Bundle;

import com.netease.meixue.di.component.TagComponent;
import com.netease.meixue.tag.model.TagDataInfo;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.view.activity.TagActivity;
import com.netease.meixue.view.fragment.BaseTrackingFragment;

/**
 * Base for the tag subpage lists. It reads tag data from the arguments and calls loadData once, on
 * the first onResume() call.
 */
public abstract class TagListFragment extends BaseTrackingFragment {

    protected TagDataInfo tagDataInfo;
    RxBus eventBus;
    Object context;

    /**
     * Per-instance flag, so a newly created fragment instance starts at false and loads again.
     */
    private boolean loadRequested = false;

    @Override
    public String getPageId() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readTagDataInfo();
    }

    private void readTagDataInfo() {
        Bundle bundle = getArguments();
        // With no arguments or no such key, tagDataInfo is left as it was, which is null on a new
        // instance.
        if (bundle != null && bundle.containsKey("extra_tag_data_info")) {
            tagDataInfo = bundle.getParcelable("extra_tag_data_info");
        }
    }

    public void setContext(Object context) {
        this.context = context;
    }

    public void setEventBus(RxBus eventBus) {
        this.eventBus = eventBus;
    }

    public TagComponent getTagComponent() {
        // Returns null when the fragment is detached or hosted by any other activity, so callers
        // must handle null.
        return getActivity() != null && getActivity() instanceof TagActivity ? (TagComponent) ((TagActivity) getActivity()).getComponent() : null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is requested only once, the first time this runs.
        if (!loadRequested) {
            loadRequested = true;
            loadData();
        }
    }

    public abstract void loadData();

    public abstract String getTitle();
}
