package com.netease.meixue.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.AccountSettingActivity;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import javax.inject.Inject;

/**
 * One screen of each component generation, opened by the navigator's intent, has every injected field
 * (its own and BaseActivity's) filled once it has started.
 */
public class DiWiringTest extends CoreTestBase {

    /** Starts the activity of the intent last started and checks each {@code @Inject} field up its class chain. */
    private static void assertInjected(Class<? extends Activity> type) throws Exception {
        Activity screen = Robolectric.buildActivity(type, lastStarted()).setup().get();
        int fields = 0;
        for (Class<?> c = type; c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    assertNotNull(c.getSimpleName() + "." + field.getName(), field.get(screen));
                    fields++;
                }
            }
        }
        assertTrue(type.getSimpleName() + " injects fields of its own", fields > 3); // BaseActivity has three
    }

    @Test
    public void daggerAndroidSubcomponent() throws Exception {
        navigator().openSettings(plainHost());
        assertInjected(SettingActivity.class);
    }

    @Test
    public void daggerMeixueComponent() throws Exception {
        navigator().openAccountSettings(plainHost());
        assertInjected(AccountSettingActivity.class);
    }

    @Test
    public void collectionComponent() throws Exception {
        navigator().openMyCollection(plainHost());
        assertInjected(MyCollectionActivity.class);
    }

    @Test
    public void settingsComponent() throws Exception {
        navigator().openAboutMe(plainHost());
        assertInjected(AboutMeActivity.class);
    }
}
