/*
 * Groups line colors for one skincare group: one color pair for the expanded state, one for the
 * collapsed state, and a list with one pair per child.
 */
package com.netease.meixue.data.model.skincare;

import java.util.List;

public class SkincareLineGroupColor {

    public final SkincareLineColor expandedGroupColor;

    public final SkincareLineColor collapsedGroupColor;

    /**
     * Unlike the two group colors, this field is not final, so the child list can be replaced
     * after construction.
     */
    public List<SkincareLineColor> childColors;

    public SkincareLineGroupColor(SkincareLineColor expandedGroupColor, SkincareLineColor collapsedGroupColor, List<SkincareLineColor> childColors) {
        this.expandedGroupColor = expandedGroupColor;
        this.collapsedGroupColor = collapsedGroupColor;
        this.childColors = childColors;
    }
}
