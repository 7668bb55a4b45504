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

/** Brand page from its deep link: header, the brand's own products on the products tab, follow. */
public class BrandPageTest extends FeatureTest {

    @Test
    public void linkOpensTheBrandWithItsProductsAndFollowReachesTheServer() {
        signIn(LIN_MOBILE, LIN_PASSWORD);
        Activity brand = openLink("nemeixue://brand/2001");
        assertEquals(BrandDetailsActivity.class, brand.getClass());
        await("the brand header", () -> texts(brand.findViewById(R.id.brand_header)).contains("青木"));

        ViewPager pages = (ViewPager) brand.findViewById(R.id.brand_viewpager);
        await("the brand's products", () -> texts(pages).contains("青木保湿霜"));
        String products = texts(pages);
        assertTrue(products, products.contains("青木洁面乳"));
        assertFalse(products, products.contains("露华"));

        brand.findViewById(R.id.tv_brand_details_followers).performClick();
        await("the follow to reach the server", () -> call("GET", "brand/2001", token(LIN_MOBILE, LIN_PASSWORD), null)
                .getAsJsonObject().get("followed").getAsBoolean());
    }
}
