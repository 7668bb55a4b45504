package com.netease.meixue.core;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.meixue.start.StartRunner;
import com.netease.meixue.view.activity.BrandDetailsActivity;

import org.junit.Test;

/**
 * A link opened from outside (as from a browser) reaches push.RouterActivity through the manifest, PushRouter
 * matches its route, path id and query parameter, and the screen it names opens and stays.
 */
public class DeepLinkTest extends CoreTestBase {

    @Test
    public void brandLinkOpensBrandScreenWithItsSource() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("nemeixue://brand/2001?src=5001"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        Activity screen = StartRunner.follow(link, true, 20000L);

        assertEquals(BrandDetailsActivity.class, screen.getClass());
        assertEquals("2001", screen.getIntent().getStringExtra("brandIdExtraKey"));
        assertEquals("5001", screen.getIntent().getStringExtra("srcIdExtraKey"));
    }
}
