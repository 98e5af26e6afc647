/*
 * Hosts two pages under one pair of tab labels and switches between them. onCreateView binds the
 * two labels, wires each tab's container to setSelect with its index, and selects tab 0. Each
 * setSelect call builds one transaction: it hides every page that exists, resets both labels to
 * the plain style, adds the chosen page on its first selection, shows it, restyles its label and
 * commits. Pages are hidden rather than removed, so each keeps its state across tab switches.
 */
package com.selterel.seefood.ui.mianfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selterel.seefood.R;
import com.selterel.seefood.ui.MainActivity;
import com.selterel.seefood.ui.activity.friend.ConversationListFragment;
import com.selterel.seefood.utils.UiUtils;

/**
 * The fruit friends tab of MainActivity. Tab 0 is the conversation list, tab 1 the friend circle
 * (DiscoverFragment, with the moments and the fruit knowledge).
 */
public class FruitFriendFragment extends Fragment {
    TextView tvConversation;
    TextView tvCircle;
    /**
     * Holds the transaction of the latest setSelect call; every call replaces it with a new one.
     */
    private FragmentTransaction fragmentTransaction;
    private ConversationListFragment conversationListFragment;
    private DiscoverFragment discoverFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent and returned for the framework to attach.
        View view = inflater.inflate(R.layout.fragment_fruit_friend, null);
        tvConversation = (TextView) view.findViewById(R.id.tv_conversation_tab);
        tvCircle = (TextView) view.findViewById(R.id.tv_circle_tab);
        view.findViewById(R.id.rl_conversation_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(0);
            }
        });
        view.findViewById(R.id.rl_circle_tab).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelect(1);
            }
        });
        // Selecting tab 0 here is what first creates the conversation list, so it needs the labels
        // bound just above.
        setSelect(0);
        return view;
    }

    /**
     * Same scheme as DiscoverFragment.setSelect: a tab is added the first time it is chosen and
     * only shown or hidden afterwards. Other values leave both hidden.
     */
    public void setSelect(int i) {
        // Pages go into the activity's fragment manager rather than a child manager, so they are
        // placed in R.id.fl_fruit_friend of the host's view tree. getActivity must be non-null and
        // the labels must be bound, so setSelect works only after onCreateView while the fragment
        // is attached.
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        fragmentTransaction = supportFragmentManager.beginTransaction();
        // Pages that were never created are null and are skipped; after the first selection of
        // each, both are hidden here on every call.
        if (conversationListFragment != null) {
            fragmentTransaction.hide(conversationListFragment);
        }
        if (discoverFragment != null) {
            fragmentTransaction.hide(discoverFragment);
        }
        // Both labels drop back to colorContent at 15sp, and the chosen one is then raised to
        // colorWater at 18sp, so exactly one label stands out. Example: setSelect(1) leaves the
        // conversation label at 15sp and sets the circle label to 18sp.
        tvConversation.setTextColor(UiUtils.getColor(R.color.colorContent));
        tvCircle.setTextColor(UiUtils.getColor(R.color.colorContent));
        tvConversation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvCircle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        switch (i) {
            case 0:
                // The list is created and added only once, and later selections show that same
                // instance. Its reference is also stored on the host, which must therefore be a
                // MainActivity.
                if (conversationListFragment == null) {
                    conversationListFragment = new ConversationListFragment();
                    fragmentTransaction.add(R.id.fl_fruit_friend, conversationListFragment);
                    // MainActivity refreshes this list on its broadcasts.
                    ((MainActivity) getActivity()).conversationListFragment = conversationListFragment;
                }
                fragmentTransaction.show(conversationListFragment);
                tvConversation.setTextColor(UiUtils.getColor(R.color.colorWater));
                tvConversation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            case 1:
                // The friend-circle page is created lazily in the same way, so it is built only if
                // tab 1 is ever chosen.
                if (discoverFragment == null) {
                    discoverFragment = new DiscoverFragment();
                    fragmentTransaction.add(R.id.fl_fruit_friend, discoverFragment);
                }
                fragmentTransaction.show(discoverFragment);
                tvCircle.setTextColor(UiUtils.getColor(R.color.colorWater));
                tvCircle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                break;
            default:
                break;
        }
        // commit schedules the transaction instead of running it immediately, and all the hide and
        // show calls above then take effect together.
        fragmentTransaction.commit();
    }
}
