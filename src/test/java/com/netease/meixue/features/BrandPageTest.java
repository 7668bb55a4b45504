package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.BrandDetailsActivity;

import org.junit.Test;

/** Brand page from its deep link: the brand's own products on its products tab. */
public class BrandPageTest extends FeatureTest {

    @Test
    public void linkOpensTheBrandWithItsOwnProducts() {
        Activity brand = openLink("nemeixue://brand/2001");
        assertEquals(BrandDetailsActivity.class, brand.getClass());

        ViewPager pages = (ViewPager) brand.findViewById(R.id.brand_viewpager);
        await("the brand's products", () -> texts(pages).contains("青木保湿霜"));
        String products = texts(pages);
        assertTrue(products, products.contains("青木洁面乳"));
        assertFalse(products, products.contains("露华"));
    }
}
