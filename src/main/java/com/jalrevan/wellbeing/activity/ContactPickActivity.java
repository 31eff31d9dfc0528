/*
 * Shows the chat contacts from ChatHelper's contact map as a sorted list with a letter sidebar,
 * and returns the tapped contact's username to the caller. onCreate fills and sorts contactList
 * through getContactList before building the adapter on it, so the adapter shows the final order.
 * A row tap goes through returnSelectedContact, which sets the result and closes the screen.
 */
package com.jalrevan.wellbeing.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.hyphenate.easeui.adapter.EaseContactAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseBaseActivity;
import com.hyphenate.easeui.widget.EaseSidebar;
import com.jalrevan.wellbeing.R;
import com.jalrevan.wellbeing.chatui.ChatHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

@SuppressLint("Registered")
public class ContactPickActivity extends EaseBaseActivity {
    protected EaseContactAdapter contactAdapter;
    /**
     * Backing list handed to the adapter. It is cleared, filled and sorted in getContactList, and
     * must be ready before the adapter is constructed.
     */
    private List<EaseUser> contactList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_pick_contact_no_checkbox);
        ListView listView = (ListView) findViewById(R.id.list);
        EaseSidebar sidebar = (EaseSidebar) findViewById(R.id.sidebar);
        // Links the letter sidebar to this list view, so the sidebar can move the list.
        sidebar.setListView(listView);

        contactList = new ArrayList<>();
        getContactList();

        contactAdapter = new EaseContactAdapter(this, R.layout.ease_row_contact, contactList);
        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long id) {
                returnSelectedContact(position);
            }
        });
    }

    /**
     * Reads the username from the adapter row at the tapped position, returns it under the extra
     * key username with RESULT_OK, then finishes.
     */
    protected void returnSelectedContact(int position) {
        setResult(RESULT_OK, new Intent().putExtra("username", contactAdapter.getItem(position).getUsername()));
        finish();
    }

    @Override
    public void back(View view) {
        finish();
    }

    private void getContactList() {
        contactList.clear();
        Map<String, EaseUser> users = ChatHelper.getInstance().getContacts();
        for (Map.Entry<String, EaseUser> entry : users.entrySet()) {
            // Skips entries whose key is one of these four fixed item_ keys; every other value in
            // the map is kept.
            if(!entry.getKey().equals("item_new_friends")
                    && !entry.getKey().equals("item_groups")
                    && !entry.getKey().equals("item_chatroom")
                    && !entry.getKey().equals("item_robots") ){
                contactList.add(entry.getValue());
            }

        }
        // sorting
        Collections.sort(contactList, new Comparator<EaseUser>() {

            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                // Contacts with the same initial letter are ordered by nickname. Otherwise "#"
                // sorts after every other initial, and the remaining initials compare as strings:
                // initials B, #, A come out as A, B, #.
                if (lhs.getInitialLetter().equals(rhs.getInitialLetter())) {
                    return lhs.getNick().compareTo(rhs.getNick());
                } else {
                    if ("#".equals(lhs.getInitialLetter())) {
                        return 1;
                    } else if ("#".equals(rhs.getInitialLetter())) {
                        return -1;
                    }
                    return lhs.getInitialLetter().compareTo(rhs.getInitialLetter());
                }

            }
        });

    }
}
