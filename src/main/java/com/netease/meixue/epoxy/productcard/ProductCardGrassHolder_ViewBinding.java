/*
 * Fills the grass toggle's three view fields in a ProductCardGrassHolder from the source and nulls
 * them on unbind. Every lookup is required and cast to the given class, so a missing id or a view
 * of another type fails at bind time.
 */
package com.netease.meixue.epoxy.productcard;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.netease.meixue.R;
import com.netease.meixue.view.widget.click.GrowGrassView;

public class ProductCardGrassHolder_ViewBinding<T extends ProductCardGrassHolder> implements Unbinder {
    protected T target;

    public ProductCardGrassHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.llGrowGrass = finder.findRequiredViewAsType(source, R.id.ll_grass_layout, "field 'llGrowGrass'", LinearLayout.class);
        target.grassView = finder.findRequiredViewAsType(source, R.id.grass_icon, "field 'grassView'", GrowGrassView.class);
        target.tvGrassLabel = finder.findRequiredViewAsType(source, R.id.tv_grass_label, "field 'tvGrassLabel'", TextView.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A repeat unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llGrowGrass = null;
        target.grassView = null;
        target.tvGrassLabel = null;

        this.target = null;
    }
}
