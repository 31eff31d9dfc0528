/*
 * Lets the user pick a contact to forward a message to, reusing the list from ContactPickActivity
 * and the message id passed in the forward_msg_id extra. Picking an entry asks for confirmation.
 * On yes it finishes the chat screen open at that moment, starts ChatActivity for the chosen user
 * with the message id, and closes itself.
 */
package com.jalrevan.wellbeing.activity;

import android.content.Intent;
import android.os.Bundle;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.widget.EaseAlertDialog;
import com.jalrevan.wellbeing.R;

/**
 * forward message to one of contacts
 */
public class ForwardMessageActivity extends ContactPickActivity {
    private String forwardMsgId;
    private EaseUser selectedUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forwardMsgId = getIntent().getStringExtra("forward_msg_id");
    }

    @Override
    protected void returnSelectedContact(int position) {
        selectedUser = contactAdapter.getItem(position);
        new EaseAlertDialog(this, null, getString(R.string.confirm_forward_to, selectedUser.getNick()), null, new EaseAlertDialog.AlertDialogUser() {
            @Override
            public void onResult(boolean confirmed, Bundle bundle) {
                if (confirmed) {
                    if (selectedUser == null) {
                        return;
                    }
                    // Any exception here, such as when no chat screen instance exists, is
                    // swallowed so the new chat still opens.
                    try {
                        ChatActivity.instance.finish();
                    } catch (Exception e) {
                    }
					Intent intent = new Intent(ForwardMessageActivity.this, ChatActivity.class);
					// it is single chat
					intent.putExtra("userId", selectedUser.getUsername());
					intent.putExtra("forward_msg_id", forwardMsgId);
					startActivity(intent);
					ForwardMessageActivity.this.finish();
                }
            }
        }, true).show();
    }
}
