/*
 * Butter Knife binding for CollectionDetailsProductHolder: the constructor resolves every
 * @BindView field from the source view, and unbind nulls them again. This object keeps the holder
 * in target between the two calls.
 */
package com.netease.meixue.adapter.holder.collection;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;

public class CollectionDetailsProductHolder_ViewBinding<T extends CollectionDetailsProductHolder> implements Unbinder {
    protected T target;

    /**
     * Any id missing from source makes its lookup throw, and the typed lookups also check the
     * view's class. This must finish before the holder's bindView code touches its fields.
     */
    public CollectionDetailsProductHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.addToRepoLayout = finder.findRequiredView(source, R.id.addtorepo_layout, "field 'addToRepoLayout'");
        target.grassLayout = finder.findRequiredView(source, R.id.grass_layout, "field 'grassLayout'");
        target.ivDrag = finder.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
        target.etDesc = finder.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.divider = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.triangle = finder.findRequiredView(source, R.id.triangle, "field 'triangle'");

        target.rlDelete = finder.findRequiredViewAsType(source, R.id.delete_product_layout, "field 'rlDelete'", RelativeLayout.class);
        target.ivDelete = finder.findRequiredView(source, R.id.delete_product, "field 'ivDelete'");
        target.flNoteContainer = finder.findRequiredViewAsType(source, R.id.note_count_container, "field 'flNoteContainer'", FrameLayout.class);
        target.llContent = finder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops each view reference the constructor set, so a recycled holder keeps no views
        // alive.
        target.addToRepoLayout = null;
        target.grassLayout = null;
        target.ivDrag = null;
        target.etDesc = null;
        target.divider = null;
        target.triangle = null;
        target.rlDelete = null;
        target.ivDelete = null;
        target.flNoteContainer = null;
        target.llContent = null;
        this.target = null;
    }
}
