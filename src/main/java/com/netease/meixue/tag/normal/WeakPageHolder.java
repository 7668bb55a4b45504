/*
 * Holds a TagListFragment through a weak reference so the holder does not keep the page alive;
 * getPage returns null once the page has been collected, or when null was set.
 */
package com.netease.meixue.tag.normal;

import com.netease.meixue.tag.normal.subpage.TagListFragment;

import java.lang.ref.WeakReference;

public class WeakPageHolder {
    WeakReference<TagListFragment> pageRef;

    public WeakPageHolder(TagListFragment page) {
        setPage(page);
    }

    public void setPage(TagListFragment page) {
        pageRef = new WeakReference<TagListFragment>(page);
    }

    public TagListFragment getPage() {
        return pageRef != null ? pageRef.get() : null;
    }
}
