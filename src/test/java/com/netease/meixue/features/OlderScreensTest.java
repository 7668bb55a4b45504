package com.netease.meixue.features;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

/**
 * Older-version screens that the manifest declares and no code of the app starts, each opened by the intent its
 * extras imply (by class name, as the build may still leave a screen out): the repo search list.
 */
public class OlderScreensTest extends FeatureTest {

    private static Activity openScreen(String name, Intent extras) {
        return open(extras.setClassName(app(), "com.netease.meixue.view.activity." + name));
    }

    @Test
    public void searchRepoListShowsTheMatchingRepos() {
        Activity list = openScreen("SearchRepoActivity", new Intent().putExtra("extra_key_search", "Lip"));
        await("the matching repo", () -> texts(list.getWindow().getDecorView()).contains("Lipsticks I reach for"));
        assertFalse(texts(list.getWindow().getDecorView()).contains("My winter skin care"));
    }
}
