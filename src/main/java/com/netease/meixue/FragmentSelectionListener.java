/*
 * Callback through which a BaseTrackingFragment is reported as the currently selected one.
 */
package com.netease.meixue;

import com.netease.meixue.view.fragment.BaseTrackingFragment;

public interface FragmentSelectionListener {
    void setSelectedFragment(BaseTrackingFragment fragment);
}
