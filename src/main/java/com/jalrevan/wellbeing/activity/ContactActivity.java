/*
 * Displays the contact phone and e-mail from ConnUsInfo's static getters and lets the user tap the
 * phone number to dial it.
 */
package com.jalrevan.wellbeing.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.bean.ConnUsInfo;

/**
 * 联系我们: the service phone and e-mail from the system info the home screen loaded. Tapping the
 * phone opens the dialler with it.
 */
public class ContactActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        TextView back = (TextView) findViewById(R.id.tv_back_topstyle);
        ((TextView) findViewById(R.id.tv_title_topstyle)).setText("联系我们");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both values are read once when the screen is created, so a later change in ConnUsInfo
        // shows only after the screen is reopened.
        TextView phone = (TextView) findViewById(R.id.contact_tv_phone);
        phone.setText(ConnUsInfo.getConnectPhone());
        ((TextView) findViewById(R.id.contact_tv_email)).setText(ConnUsInfo.getConnectEmail());
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the phone again and does nothing when it is null; ACTION_DIAL
                // only opens the dialler with the number filled in and does not place the call.
                if (ConnUsInfo.getConnectPhone() != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ConnUsInfo.getConnectPhone())));
                }
            }
        });
    }
}
