/*
 * Hosts ContactListFragment in a frame under a shared header bar whose title is set by hand. Views
 * are bound with ButterKnife, and the header's back area closes the activity.
 */
package com.selterel.seefood.ui.activity.friend;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selterel.seefood.R;

public class ContactListActivity extends FragmentActivity {
    @BindView(R.id.fl_contact_fragment)
    FrameLayout flContactFragment;
    @BindView(R.id.include_head)
    View include_head;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation_list_fragment_test);
        // Binding has to come after setContentView, because the annotated fields are looked up in
        // the inflated layout.
        ButterKnife.bind(this);
        // The back area and title are inner views of the included header, so they are found
        // through include_head rather than bound directly.
        RelativeLayout rl_left_back = (RelativeLayout) include_head.findViewById(R.id.rl_left_back);
        TextView tv_common_title= (TextView) include_head.findViewById(R.id.tv_common_title);
        tv_common_title.setText("通讯录");
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.add(R.id.fl_contact_fragment, new ContactListFragment());
        ft.commit();
        }
        rl_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
