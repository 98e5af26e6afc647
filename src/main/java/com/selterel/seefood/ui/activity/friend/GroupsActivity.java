/*
 * Lists the user's chat groups from the chat SDK's group manager and opens a chat for the tapped
 * group. groups and groupNames are refilled together in onResume in the same order, so one list
 * position indexes both. The static instance lets outside code reach the open screen.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.selterel.seefood.R;
import com.selterel.seefood.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat groups of the logged-in user; a tap opens the group chat. MainActivityReceiver calls
 * onResume on the open instance when the groups change.
 */
public class GroupsActivity extends BaseActivity {
    /**
     * The open groups screen, or null.
     */
    public static GroupsActivity instance;

    ListView lvGroups;
    /**
     * Groups in display order: entry i is the group shown in row i.
     */
    final List<EMGroup> groups = new ArrayList<>();
    /**
     * The adapter's backing list. It is cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the current names.
     */
    final List<String> groupNames = new ArrayList<>();
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_groups);
        // Set before the first onResume runs, and cleared in onDestroy only while it still points
        // here.
        instance = this;
        ((TextView) findViewById(R.id.tv_title)).setText("群聊");
        findViewById(R.id.rl_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvGroups = (ListView) findViewById(R.id.lv_groups);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, groupNames);
        lvGroups.setAdapter(adapter);
        lvGroups.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GroupsActivity.this, ChatActivity.class);
                intent.putExtra("chatType", 2);
                // The position is valid for groups because both lists are filled in one pass in
                // the same order.
                intent.putExtra("userId", groups.get(position).getGroupId());
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads the group list.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Both lists are emptied first, so repeated resumes never append duplicates. A user with
        // no groups gets an empty list.
        groups.clear();
        groupNames.clear();
        groups.addAll(EMClient.getInstance().groupManager().getAllGroups());
        for (EMGroup group : groups) {
            groupNames.add(group.getGroupName());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may already have replaced the field, so it is cleared only when it
        // still points to this one.
        if (instance == this) {
            instance = null;
        }
    }
}
