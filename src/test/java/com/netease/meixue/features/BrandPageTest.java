package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.netease.meixue.R;
import com.netease.meixue.view.activity.BrandDetailsActivity;

import org.junit.Test;

/** Brand page from its deep link: the brand's own products on its products tab, its header, a brand without notes. */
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

    @Test
    public void headerShowsTheNameAndFollowReachesTheServer() {
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity brand = openLink("nemeixue://brand/2001");
        View header = brand.findViewById(R.id.brand_header);
        await("the brand's name", () -> texts(header).contains("Aoki 青木"));
        assertTrue(texts(header).contains("1987 Tokyo, Japan")); // founding time and place
        clickText(header, "＋ 关注");
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        try {
            await("the follow at the server", () -> call("GET", "brand/2001", token, null)
                    .getAsJsonObject().get("followed").getAsBoolean());
        } finally {
            call("DELETE", "follow?resId=2001", token, null);
        }
    }

    @Test
    public void brandWithoutNotesShowsTheEmptyNotesRow() {
        Activity brand = openLink("nemeixue://brand/99999");
        await("the empty-notes row", () -> brand.findViewById(R.id.text2) != null && brand.findViewById(R.id.text2).isShown());
    }
}
