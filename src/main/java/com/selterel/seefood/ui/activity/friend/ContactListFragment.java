/*
 * Shows the contacts stored by UserDao in a list. refresh copies them from the database into
 * contacts, sorts them and notifies ContactAdapter, which draws a name and avatar per row. A tap
 * hands the row's contact ids to FriendDetaiActivity. refresh runs once when the view is made and
 * may be called again from outside to reload.
 */
package com.selterel.seefood.ui.activity.friend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.selterel.seefood.R;
import com.selterel.seefood.db.UserDao;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The contacts that ConversationListFragment stored before opening ContactListActivity, sorted by
 * their initial letter. A tap opens the friend's profile.
 */
public class ContactListFragment extends Fragment {
    ListView lvContactList;
    /**
     * Row i of the list is contacts.get(i), and refresh is the only place that changes this list.
     */
    final List<EaseUser> contacts = new ArrayList<>();
    ContactAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        lvContactList = (ListView) view.findViewById(R.id.lv_contact_list);
        adapter = new ContactAdapter();
        lvContactList.setAdapter(adapter);
        lvContactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes contacts directly, since getItem reads the same list.
                EaseUser user = contacts.get(position);
                // FriendDetaiActivity chats with the IM id passed as "username".
                Intent intent = new Intent(getActivity(), FriendDetaiActivity.class);
                intent.putExtra("friendId", user.getFriendId());
                intent.putExtra("relationId", user.getRelationId());
                intent.putExtra("username", user.getUsername());
                intent.putExtra("imId", user.getImId());
                startActivity(intent);
            }
        });
        // This must run after the adapter exists, which refresh requires.
        refresh();
        return view;
    }

    /**
     * Reloads the stored contacts.
     */
    public void refresh() {
        // refresh does nothing before onCreateView has made the adapter, or while the fragment has
        // no activity to open the database with.
        if (getActivity() == null || adapter == null) {
            return;
        }
        contacts.clear();
        contacts.addAll(new UserDao(getActivity()).getContactList().values());
        // Contacts sort by initial letter, where a missing letter counts as empty and so comes
        // first, then by nickname. "A"/"Zed" comes before "B"/"Amy", and two "A" contacts put
        // "Bob" before "Cat"; a null nickname compares as the text "null".
        Collections.sort(contacts, new Comparator<EaseUser>() {
            @Override
            public int compare(EaseUser lhs, EaseUser rhs) {
                String l = lhs.getInitialLetter() == null ? "" : lhs.getInitialLetter();
                String r = rhs.getInitialLetter() == null ? "" : rhs.getInitialLetter();
                int byLetter = l.compareTo(r);
                if (byLetter != 0) {
                    return byLetter;
                }
                return String.valueOf(lhs.getNick()).compareTo(String.valueOf(rhs.getNick()));
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * The adapter reads contacts directly, so it shows whatever the last refresh loaded.
     */
    class ContactAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return contacts.size();
        }

        @Override
        public EaseUser getItem(int position) {
            return contacts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, and name and avatar are set on every call so a reused row
            // never keeps the old contact.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_contact, parent, false);
            }
            ImageView ivAvatar = (ImageView) convertView.findViewById(R.id.iv_contact_avatar);
            TextView tvName = (TextView) convertView.findViewById(R.id.tv_contact_name);
            EaseUser user = getItem(position);
            tvName.setText(user.getNick());
            ImageLoaderUtils.loadImage(getActivity(), user.getAvatar(), ivAvatar);
            return convertView;
        }
    }
}
