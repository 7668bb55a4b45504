/*
 * Wraps a SkincareItem together with its current and previous expanded flags. Equality and hashing
 * look only at the wrapped item, so the same group in a different expansion state still matches in
 * lists, sets and maps.
 */
package com.netease.meixue.data.model.skincare;

public class SkincareItemGroup {

    public SkincareItem group;

    public boolean expanded;

    public boolean previousExpanded;

    public SkincareItemGroup(SkincareItem group, boolean expanded, boolean previousExpanded) {
        this.group = group;
        this.expanded = expanded;
        this.previousExpanded = previousExpanded;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SkincareItemGroup)) return false;

        SkincareItemGroup that = (SkincareItemGroup) o;

        // Both expanded flags are left out of the check on purpose, and hashCode mirrors this so
        // the equals and hashCode contract holds.
        return group != null ? group.equals(that.group) : that.group == null;
    }

    @Override
    public int hashCode() {
        return group != null ? group.hashCode() : 0;
    }
}
