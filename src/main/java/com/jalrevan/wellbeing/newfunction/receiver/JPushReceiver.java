/*
 * Reacts only to JPush's notification-opened broadcast, and every other action returns at once.
 * The notification's extras are parsed as JSON. When they contain orderId, its string value is
 * passed to AgentByPeopleActivity.
 */
package com.jalrevan.wellbeing.newfunction.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalrevan.wellbeing.newfunction.agentbuyspace.AgentByPeopleActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush's notifications opened: one that carries an agent order ("orderId" in its extras) opens the
 * order's pay screen.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            return;
        }
        try {
            // An extras string that is not valid JSON throws JSONException, which is only printed,
            // so the tap opens nothing.
            JSONObject extras = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
            if (extras.has("orderId")) {
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                // Activity, and starting an activity from such a context without the flag throws.
                context.startActivity(new Intent(context, AgentByPeopleActivity.class)
                        .putExtra("orderId", extras.getString("orderId")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
