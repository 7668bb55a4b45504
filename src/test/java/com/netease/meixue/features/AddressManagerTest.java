/*
 * Robolectric feature tests of the shipping address manager opened from settings, against
 * ApiStubServer. Each test first sets Mia's addresses at the server to a chosen number of
 * identical copies, then signs in and opens the manager. It then edits, deletes or adds addresses
 * through the screens and checks the server's list directly. editFirstRow passes the editor's
 * result back to the manager by hand, through the shadow, before the caller's checks run.
 */
package com.netease.meixue.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.meixue.R;
import com.netease.meixue.address.ShippingAddressManagerActivity;
import com.netease.meixue.view.activity.ShippingAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Settings → shipping addresses: the server's addresses listed, one edited to default, then deleted. */
public class AddressManagerTest extends FeatureTest {

    private static JsonArray addresses(String token) {
        // Reads one page of up to 20 addresses. No test here seeds more than 15, so one page
        // covers them.
        return call("GET", "my/address?limit=20&offset=0", token, null).getAsJsonObject().getAsJsonArray("list");
    }

    /** Opens the row's editor from the manager, lets {@code edit} act on it, and hands its result back. */
    private static void editFirstRow(Activity manager, java.util.function.Consumer<Activity> edit) {
        // findViewById on the manager returns the first tv_edit in the view tree. The editor must
        // open with that row's consignee, Mia Home.
        manager.findViewById(R.id.tv_edit).performClick();
        Intent intent = started();
        Activity editor = open(intent);
        assertEquals(ShippingAddressActivity.class, editor.getClass());
        assertEquals("Mia Home", ((TextView) editor.findViewById(R.id.et_address_consignee)).getText().toString());
        edit.accept(editor);
        await("the editor to close", editor::isFinishing);
        // The editor's result reaches the manager through its shadow, and idle lets the manager
        // act on it before the caller checks.
        shadowOf(manager).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    /** Mia's addresses on the server become {@code count} copies of one; then the manager opened from the settings. */
    private static Activity openManagerWith(int count) {
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        // Deletes every existing address, posts count identical ones, and checks that the server
        // holds exactly count before any screen opens.
        for (JsonElement old : addresses(token)) {
            call("DELETE", "my/address/" + old.getAsJsonObject().get("id").getAsString(), token, null);
        }
        for (int i = 0; i < count; i++) {
            call("POST", "my/address", token, "{\"receiver\":\"Mia Home\",\"phone\":\"13800000002\","
                    + "\"province\":{\"id\":\"33\",\"name\":\"Zhejiang\"},\"city\":{\"id\":\"3301\",\"name\":\"Hangzhou\"},"
                    + "\"district\":{\"id\":\"330106\",\"name\":\"Xihu\"},\"detail\":\"1 West Lake Road\",\"defaultAddress\":false}");
        }
        assertEquals(count, addresses(token).size());
        // Signs in only after seeding, so the manager loads the seeded list.
        signIn(MIA_MOBILE, MIA_PASSWORD);
        Activity settings = openLink("nemeixue://me/setting");
        click(settings, R.id.action_setting_ship_address_edit);
        Activity manager = open(started());
        assertEquals(ShippingAddressManagerActivity.class, manager.getClass());
        return manager;
    }

    @Test
    public void listsTheServersAddressesSetsDefaultAndDeletes() {
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        Activity manager = openManagerWith(1);
        await("the address row", () -> texts(manager.findViewById(R.id.recycler_content)).contains("Zhejiang Hangzhou Xihu 1 West Lake Road"));

        editFirstRow(manager, editor -> {
            click(editor, R.id.ll_default_address);
            click(editor, R.id.tv_save);
        });
        // After marking the address as default and saving, the server's first address must have
        // defaultAddress true.
        assertTrue(addresses(token).get(0).getAsJsonObject().get("defaultAddress").getAsBoolean());

        editFirstRow(manager, editor -> click(editor, R.id.tv_delete));
        // Deleting the only address must leave the server's list empty.
        assertEquals(0, addresses(token).size());
        // The last row gone, the fragment shows its (opaque) empty state over the list rather than rebuilding it.
        await("the empty state over the list", () -> manager.findViewById(R.id.state_empty_title).isShown());
    }

    @Test
    public void aNewAddressWithoutARegionIsNotSaved() {
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        Activity manager = openManagerWith(1);
        await("the address row", () -> texts(manager.findViewById(R.id.recycler_content)).contains("Mia Home"));
        click(manager, R.id.ll_create_address);
        Activity editor = open(started());
        assertEquals(ShippingAddressActivity.class, editor.getClass());
        type(editor, R.id.et_address_consignee, "Mia Office");
        type(editor, R.id.et_address_phone_number, "13800000002");
        type(editor, R.id.et_address_detail, "2 Lake Side Road");

        click(editor, R.id.tv_save);
        // Saving without a region shows the region-empty toast. After idle the server still has
        // one address and the editor is still open.
        assertEquals(editor.getString(R.string.shipping_address_region_empty_hint), lastToast());
        idle();
        assertEquals(1, addresses(token).size());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void fifteenAddressesAreTheMostANewOneIsRefused() {
        // Seeds 15 copies. The create button must then show the limit toast and start no editor.
        Activity manager = openManagerWith(15);
        await("the address rows", () -> texts(manager.findViewById(R.id.recycler_content)).contains("Mia Home"));

        click(manager, R.id.ll_create_address);
        assertEquals(manager.getString(R.string.shipping_address_exceed_max_count), lastToast());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aRegionDraggedToInThePickerIsSaved() {
        String token = token(MIA_MOBILE, MIA_PASSWORD);
        Activity manager = openManagerWith(0);
        click(manager, R.id.ll_create_address);
        Activity editor = open(started());
        type(editor, R.id.et_address_consignee, "Mia Office");
        type(editor, R.id.et_address_phone_number, "13800000002");
        type(editor, R.id.et_address_detail, "2 Lake Side Road");
        tap(editor.findViewById(R.id.rl_address_region));
        // from 北京市 北京市 东城区, two provinces on, one city, one district
        drag(R.id.rv_region_choose_dialog_province, -200);
        drag(R.id.rv_region_choose_dialog_city, -100);
        drag(R.id.rv_region_choose_dialog_district, -100);
        // Confirming the picker writes the chosen names to the editor. The saved address must then
        // carry the matching province, city and district ids.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_region_choose_dialog_confirm));
        assertEquals("浙江省 宁波市 鄞州区", ((TextView) editor.findViewById(R.id.tv_address_region)).getText().toString());

        click(editor, R.id.tv_save);
        // Polls the server until one address exists, then reads it.
        await("the address saved", () -> addresses(token).size() == 1);
        JsonObject saved = addresses(token).get(0).getAsJsonObject();
        assertEquals("330000", saved.getAsJsonObject("province").get("id").getAsString());
        assertEquals("330200", saved.getAsJsonObject("city").get("id").getAsString());
        assertEquals("330212", saved.getAsJsonObject("district").get("id").getAsString());
    }
}
