/*
 * Robolectric test of the community's organisation chart, opened from the hub. A member is picked
 * into an empty position and then removed from it. A chart background is bought with coins and
 * then shown when the chart reopens. The node helper finds clickable name labels in the chart's
 * view tree: an empty position has an empty label. The picker's result is handed back to the chart
 * by hand. Backend position lists, the stored background path and the coin balance are checked
 * after each step.
 */
package com.jalrevan.wellbeing.communityadmin;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.TestEnv;
import com.jalrevan.wellbeing.newfunction.activity.MemberAllOfVillageActivity;
import com.jalrevan.wellbeing.newfunction.activity.SelectVillageStructrueBgActivity;
import com.jalrevan.wellbeing.newfunction.activity.VillageCommunityOrganizationStructureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import backend.AccountRoutes;
import backend.CommunityAdminRoutes;
import backend.CommunityRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The organisation chart from the hub: a member put in a position and taken out of it; a background bought and set. */
@RunWith(RobolectricTestRunner.class)
public class OrganizationTest {

    /** The first chart node under v the admin can tap: an empty position (only its add icon shows) for null, else the named one. */
    private static TextView node(View v, String name) {
        // Only clickable tv_username labels count, and a null name matches an empty label, which
        // is how an empty position shows.
        if (v instanceof TextView && v.getId() == R.id.tv_username && v.hasOnClickListeners()
                && ((TextView) v).getText().toString().equals(name == null ? "" : name)) return (TextView) v;
        // The search is depth-first in child order; a view that is not a ViewGroup has no children
        // to search, so the loop does not run.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = node(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static Activity chart(Activity hub) throws Exception {
        hub.findViewById(R.id.ll_villagecommunity_detial_constructruerecognize).performClick();
        Activity chart = Communities.next(hub, VillageCommunityOrganizationStructureActivity.class).get();
        // The chart counts as loaded once an empty position is present to tap.
        TestEnv.waitFor(() -> node(chart.getWindow().getDecorView(), null) != null);
        return chart;
    }

    @Test
    public void positionSetAndTakenAwayThenBackgroundSet() throws Exception {
        int community = Communities.community("花溪村", "13900009601", "13900009602");
        Communities.realName("13900009602", "陈五", "110101199001011234");
        Activity hub = Communities.hub("13900009601", "花溪村").get();
        Activity chart = chart(hub);
        node(chart.getWindow().getDecorView(), null).performClick();
        Intent pick = TestEnv.nextStarted(chart, MemberAllOfVillageActivity.class);
        // The picker is built from the intent the chart started, so it sees the same extras.
        Activity members = org.robolectric.Robolectric.buildActivity(MemberAllOfVillageActivity.class, pick).setup().get();
        Communities.rowWith(members.findViewById(R.id.rv_users), "陈五").performClick();
        TestEnv.waitFor(() -> true);
        members.findViewById(R.id.tv_right).performClick();
        // The picker's result code and intent are passed to the chart, which assigns the position
        // from them.
        shadowOf(chart).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        TestEnv.waitFor(() -> node(chart.getWindow().getDecorView(), "陈五") != null);
        // Holding the position gives the member exactly one entry in positionIds.
        assertEquals(1, ((java.util.List<?>) CommunityAdminRoutes.current().membersOf(community).get(Communities.userId("13900009602")).get("positionIds")).size());

        // Tapping the holder asks to take the position away (confirmed in the dialog).
        node(chart.getWindow().getDecorView(), "陈五").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once the position is taken away, no node shows the name.
        TestEnv.waitFor(() -> node(chart.getWindow().getDecorView(), "陈五") == null);
        assertEquals(Collections.emptyList(), CommunityAdminRoutes.current().membersOf(community).get(Communities.userId("13900009602")).get("positionIds"));

        // 更换背景: the second background of the first kind costs 30 coins; without them it is refused.
        chart.findViewById(R.id.tv_right).performClick();
        Activity store = Communities.next(chart, SelectVillageStructrueBgActivity.class).get();
        TestEnv.waitFor(() -> store.getWindow().getDecorView().findViewById(R.id.rev_listbg) != null);
        RecyclerView firstKind = store.getWindow().getDecorView().findViewById(R.id.rev_listbg);
        // The row showing 30.0 is the priced background that is bought.
        Communities.rowWith(firstKind, "30.0").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("福禄币余额不足"));
        // The refusal dialog offers to go and exchange coins.
        assertTrue(TestEnv.texts(Communities.dialog()).contains("福禄币余额不足，去兑换？"));
        AccountRoutes.current().users.get(Communities.userId("13900009601")).put("fortuneCoin", 100.0); // coins from the wallet's exchange
        Communities.rowWith(firstKind, "30.0").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestEnv.waitFor(() -> ShadowToast.showedToast("设置背景成功"));
        assertTrue(store.isFinishing());
        assertEquals("communitybg/2.png", CommunityRoutes.current().communities.get(community).get("structureBg"));
        // The balance is 100 − 30 = 70 after the purchase.
        assertEquals(70.0, AccountRoutes.current().users.get(Communities.userId("13900009601")).get("fortuneCoin"));

        // The chart, opened again, asks for that picture behind it.
        Activity again = chart(hub);
        // The view's tag holds the image loader's request for the background, which is read to
        // check what was asked for.
        Object request = again.findViewById(R.id.iv_structrue_bg).getTag(); // the picture loader's request on the view
        // The model field is private, so it is opened by reflection; its value is the source the
        // request loads.
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertTrue(String.valueOf(model.get(request)).endsWith("communitybg/2.png"));
    }
}
