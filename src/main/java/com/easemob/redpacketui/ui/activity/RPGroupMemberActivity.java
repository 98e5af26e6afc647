/*
 * Lets the user pick one member of a group, or everyone, and hands the pick back to the caller as
 * an activity result. parseIntent reads the group id and any list passed back from an earlier
 * pick. initViews wires the title bar and a RecyclerView with a ContactSelectAdapter, then either
 * shows that list unchanged or asks the host's RPGroupMemberListener for the members. The answer
 * comes back through MembersCallback, which orders it with buildList, keeps it in members and
 * hands it to the adapter. The tap in onContactClick is the only place a result is set.
 */
package com.easemob.redpacketui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.easemob.redpacketsdk.RPGroupMemberListener;
import com.easemob.redpacketsdk.RPValueCallback;
import com.easemob.redpacketsdk.RedPacket;
import com.easemob.redpacketsdk.bean.RPUserBean;
import com.easemob.redpacketui.R;
import com.easemob.redpacketui.adapter.ContactSelectAdapter;
import com.easemob.redpacketui.adapter.OnContactClickListener;
import com.easemob.redpacketui.recyclerview.widget.LinearLayoutManager;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;
import com.easemob.redpacketui.ui.base.RPBaseActivity;
import com.easemob.redpacketui.widget.RPTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Picks who may open a group's exclusive packet. Opened for a result with "group_id" and, after
 * a first pick, "group_members" (the list it returned then, shown again as it is). Otherwise the
 * members come from the host app's RPGroupMemberListener. The list starts with the entry for
 * every member (nickname rp_all_members, section "$"), then the members by their first letter.
 * A tap returns RESULT_OK with the member picked ("group_member") and the list ("group_members").
 */
public class RPGroupMemberActivity extends RPBaseActivity implements OnContactClickListener {

    /**
     * Passed unchanged to the member listener; it is null when the extra is missing.
     */
    private String groupId;
    /**
     * The list on screen: either the one passed in, already ordered and with its everyone entry,
     * or the one buildList made from the listener's answer.
     */
    private ArrayList<RPUserBean> members;
    private ContactSelectAdapter adapter;
    private ProgressBar progressBar;

    @Override
    protected int getLayoutId() {
        return R.layout.rp_activity_group_member;
    }

    @Override
    protected void parseIntent(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("group_id");
        members = getIntent().getParcelableArrayListExtra("group_members");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RPTitleBar titleBar = (RPTitleBar) findViewById(R.id.rp_title_bar);
        titleBar.setBackAction(new MemberBackListener());
        titleBar.setSubTitleVisibility(View.GONE);
        progressBar = (ProgressBar) findViewById(R.id.pb_loading);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactSelectAdapter(this);
        adapter.setOnContactClickListener(this);
        recyclerView.setAdapter(adapter);

        // A non-empty passed list was built by this screen before, so it is shown without sorting
        // or a second everyone entry; an empty or missing one means a fresh load.
        if (members != null && members.size() > 0) {
            adapter.setUsers(members);
        } else {
            loadMembers();
        }
    }

    private void loadMembers() {
        RPGroupMemberListener listener = RedPacket.getInstance().getRPGroupMemberListener();
        // Without a host listener there is no way to get members, so the screen closes at once
        // with no result set.
        if (listener == null) {
            finish();
            return;
        }
        // The bar stays until MembersCallback hears either success or an error.
        progressBar.setVisibility(View.VISIBLE);
        listener.getGroupMember(groupId, new MembersCallback());
    }

    /**
     * The entry for every member, then the members sorted by section letter and nickname. A
     * member without a section letter gets the first letter of its nickname, or "#" when that is
     * not a Latin letter; "#" sorts last.
     */
    ArrayList<RPUserBean> buildList(List<RPUserBean> groupMembers) {
        ArrayList<RPUserBean> sorted = new ArrayList<>();
        // The listener's beans are changed in place: an empty sortLetters is filled, so the
        // caller's own objects carry the section afterwards.
        for (RPUserBean member : groupMembers) {
            if (TextUtils.isEmpty(member.sortLetters)) {
                member.sortLetters = sectionOf(member.userNickname);
            }
            sorted.add(member);
        }
        Collections.sort(sorted, new Comparator<RPUserBean>() {
            @Override
            public int compare(RPUserBean left, RPUserBean right) {
                // "#" members go after every lettered one, whatever the letters say;
                // compareToIgnoreCase alone would put "#" first, since '#' comes before 'A'. For
                // example, "#" against "B" returns 1 here.
                boolean leftOther = left.sortLetters.startsWith("#");
                boolean rightOther = right.sortLetters.startsWith("#");
                if (leftOther != rightOther) {
                    return leftOther ? 1 : -1;
                }
                // Sections compare ignoring case, so a supplied "b" and a computed "B" fall
                // together; ties go to the nickname, where a null nickname counts as empty and so
                // sorts first.
                int bySection = left.sortLetters.compareToIgnoreCase(right.sortLetters);
                if (bySection != 0) {
                    return bySection;
                }
                String leftName = left.userNickname == null ? "" : left.userNickname;
                String rightName = right.userNickname == null ? "" : right.userNickname;
                return leftName.compareToIgnoreCase(rightName);
            }
        });
        // The everyone entry is added after sorting, so it always stays at index 0; its empty
        // userId and "$" section set it apart from real members.
        RPUserBean everyone = new RPUserBean();
        everyone.userId = "";
        everyone.userNickname = getString(R.string.rp_all_members);
        everyone.userAvatar = "";
        everyone.sortLetters = "$";
        sorted.add(0, everyone);
        return sorted;
    }

    private static String sectionOf(String nickname) {
        if (!TextUtils.isEmpty(nickname)) {
            // Only A to Z count: "alice" gives "A", while "3d", a name starting with an accented
            // or non-Latin letter, or an empty or null nickname give "#".
            char first = Character.toUpperCase(nickname.charAt(0));
            if (first >= 'A' && first <= 'Z') {
                return String.valueOf(first);
            }
        }
        return "#";
    }

    @Override
    public void onContactClick(RPUserBean user, int position) {
        Intent data = new Intent();
        data.putExtra("group_member", user);
        // The adapter's whole list goes back with the pick, so the next opening can pass it as
        // "group_members" and skip loading.
        data.putParcelableArrayListExtra("group_members", adapter.getUsers());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected boolean useDefaultTitle() {
        return false;
    }

    private class MembersCallback implements RPValueCallback<List<RPUserBean>> {
        @Override
        public void onSuccess(List<RPUserBean> groupMembers) {
            progressBar.setVisibility(View.GONE);
            // A null answer becomes an empty list, so the screen then shows only the everyone
            // entry.
            members = buildList(groupMembers == null ? new ArrayList<RPUserBean>() : groupMembers);
            adapter.setUsers(members);
        }

        @Override
        public void onError(String code, String message) {
            progressBar.setVisibility(View.GONE);
            // On error the list stays empty and the screen stays open; an empty message shows no
            // toast.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(RPGroupMemberActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class MemberBackListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
