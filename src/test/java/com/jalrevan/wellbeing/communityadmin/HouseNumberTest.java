/*
 * Robolectric test of house numbers: two households are created directly in the backend, then the
 * hub's house-number screen renames the first one. The shared edit helper opens a row's dialog and
 * confirms a new number, and the test checks three outcomes in order. A blank entry is refused at
 * once, and a number already held by the other household is refused. A fresh number is stored in
 * the backend and shown in the list.
 */
package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activityofcommunity.HouseNumberManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.CommunityAdminRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The admin renumbers a household from the hub; an empty or already used number is refused. */
@RunWith(RobolectricTestRunner.class)
public class HouseNumberTest {

    /**
     * Clicks a row and submits the given text through the dialog it opens. It then gives the
     * resulting request a waitFor pass, so the caller checks toasts only after the reply.
     */
    private static void edit(RecyclerView rows, int row, String number) throws Exception {
        Communities.row(rows, row).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text field is the first child of the appcompat dialog's custom frame, where a view
        // set on the dialog is placed.
        EditText input = (EditText) ((android.widget.FrameLayout) dialog.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0);
        input.setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> true);
    }

    @Test
    public void renumberHouseholds() throws Exception {
        int community = Communities.community("石门村", "13900009011", "13900009012");
        CommunityAdminRoutes routes = CommunityAdminRoutes.current();
        // Keeps the first household's id so the stored houseNum can be checked after the rename.
        int first = routes.house(community, Communities.userId("13900009011"), "1号");
        routes.house(community, Communities.userId("13900009012"), "2号");
        Activity hub = Communities.hub("13900009011", "石门村").get();
        hub.findViewById(R.id.ll_villagecommunity_detial_housenumber_manage).performClick();
        Activity houses = Robolectric.buildActivity(HouseNumberManagerActivity.class,
                TestEnv.nextStarted(hub, HouseNumberManagerActivity.class)).setup().get();
        RecyclerView rows = houses.findViewById(R.id.rv_house_number);
        TestEnv.waitFor(() -> rows.getChildCount() == 2);
        assertTrue(TestEnv.texts(rows).containsAll(java.util.Arrays.asList("1号", "2号")));

        // A single space counts as empty: the refusal toast is asserted without waiting, so it is
        // raised before any request.
        edit(rows, 0, " ");
        assertTrue(ShadowToast.showedToast("请输入门牌号！"));
        // "2号" is the second household's number, so reusing it must be refused with the
        // already-used toast.
        edit(rows, 0, "2号");
        TestEnv.waitFor(() -> ShadowToast.showedToast("门牌号已被使用"));
        edit(rows, 0, "18号");
        TestEnv.waitFor(() -> ShadowToast.showedToast("修改成功！"));
        // The backend record of the first household now carries the new number.
        assertEquals("18号", routes.houses().get(first).get("houseNum"));
        TestEnv.waitFor(() -> TestEnv.texts(rows).contains("18号"));
    }
}
