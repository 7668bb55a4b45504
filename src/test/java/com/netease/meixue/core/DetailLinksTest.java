/*
 * Opens product, repo and video detail screens from browsable VIEW links followed by StartRunner.
 * Each test asserts the class of the screen reached and that it is not finishing. All three tests
 * share assertOpens, so they differ only in the link and the expected screen class.
 */
package com.netease.meixue.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.netease.meixue.start.StartRunner;
import com.netease.meixue.view.activity.ProductActivity;
import com.netease.meixue.view.activity.RepoDetailsActivity;
import com.netease.meixue.view.activity.VideoDetailsActivity;

import org.junit.Test;

/** Detail screens that have no screen test of their own open from their links and stay open (their views inflate and bind). */
public class DetailLinksTest extends CoreTestBase {

    /**
     * A screen that opens and then closes itself would pass the class check but fail isFinishing,
     * so both checks are needed.
     */
    private static void assertOpens(String link, Class<?> screen) throws Exception {
        Activity opened = StartRunner.follow(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .addCategory(Intent.CATEGORY_BROWSABLE), true, 20000L);
        assertEquals(screen, opened.getClass());
        // If the screen has called finish after binding its views, isFinishing is true and this
        // assertion fails.
        assertFalse(opened.isFinishing());
    }

    @Test
    public void productLinkOpensProduct() throws Exception {
        assertOpens("nemeixue://product/4001", ProductActivity.class);
    }

    @Test
    public void repoLinkOpensRepo() throws Exception {
        assertOpens("nemeixue://repo/6001", RepoDetailsActivity.class);
    }

    @Test
    public void videoLinkOpensVideo() throws Exception {
        assertOpens("nemeixue://video/7001", VideoDetailsActivity.class);
    }
}
