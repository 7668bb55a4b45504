package com.netease.meixue.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.view.activity.AboutMeActivity;
import com.netease.meixue.view.activity.AccountSettingActivity;
import com.netease.meixue.view.activity.MyCollectionActivity;
import com.netease.meixue.view.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.inject.Inject;

/**
 * The root component fills what it provides, and one screen of each component generation, opened by the
 * navigator's intent, has every injected field (its own and BaseActivity's) filled once it has started.
 */
public class DiWiringTest extends CoreTestBase {

    /** Asserts each {@code @Inject} field of {@code target}, up its class chain, is set; returns how many. */
    private static int assertFieldsInjected(Object target, String where) throws Exception {
        int fields = 0;
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    field.setAccessible(true);
                    assertNotNull(where + c.getSimpleName() + "." + field.getName(), field.get(target));
                    fields++;
                }
            }
        }
        return fields;
    }

    /** Starts the activity of the intent last started and checks its injected fields. */
    private static void assertInjected(Class<? extends Activity> type) throws Exception {
        Activity screen = Robolectric.buildActivity(type, lastStarted()).setup().get();
        assertTrue(type.getSimpleName() + " injects fields of its own",
                assertFieldsInjected(screen, "") > 3); // BaseActivity has three
    }

    /** E.g. a repository's field-injected mapper: without it, its data never maps. */
    @Test
    public void rootComponentFillsFieldInjection() throws Exception {
        AppComponent root = app().getApplicationComponent();
        for (Method provision : AppComponent.class.getMethods()) {
            if (provision.getParameterTypes().length == 0) {
                assertFieldsInjected(provision.invoke(root), provision.getName() + "(): ");
            }
        }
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
