/*
 * Shows registered users who also appear in the phone contact list, each with a checkbox for
 * selecting it. The caller supplies the user list at construction. The caller must set the contact
 * list and the item listener through their setters before any row is bound or clicked. For each
 * user row, onBindViewHolder searches the contacts for a matching mobile number. Checkbox clicks
 * write the selection back into the UserInfoBean and report the row position to the listener.
 */
package com.selterel.seefood.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selterel.seefood.R;
import com.selterel.seefood.modle.UserInfoBean;
import com.selterel.seefood.modle.present.input.ContactListParam;
import com.selterel.seefood.ui.activity.me.OnItemListener;
import com.selterel.seefood.utils.ImageLoaderUtils;

import java.util.List;

public class ContactFriendAdapter extends RecyclerView.Adapter<ContactFriendAdapter$AddFriendListViewHolder> {
    OnItemListener mOnItemListener;
    private Context context;
    private List<UserInfoBean> list;
    /**
     * Phone contacts that are matched against users by mobile number; they are set only through
     * setList_contact and scanned on every bind.
     */
    private List<ContactListParam> list_contact;

    public ContactFriendAdapter(Context context, List<UserInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<UserInfoBean> getList() {
        return list;
    }

    public List<ContactListParam> getList_contact() {
        return list_contact;
    }

    @Override
    public void onBindViewHolder(final ContactFriendAdapter$AddFriendListViewHolder holder, final int position) {
        //根据手机号码判断是否已经是注册用户
        final UserInfoBean bean = list.get(position);
        // Each bind makes one linear pass over all contacts, and only a contact whose number
        // equals the user's mobile sets the row's text, image and listeners. A duplicate number
        // just repeats the same writes, since the label shows that same number.
        for (final ContactListParam param : list_contact) {
            if (bean.getUserMobile().equals(param.getMobiles())) {
                holder.name.setText(bean.getUserNickname());
                holder.tvTelName.setText("手机联系人:" + param.getMobiles());
                ImageLoaderUtils.loadImage(context, bean.getUserIcon(), holder.avatar);
                holder.cbSelect.setChecked(bean.isSelect);

                holder.cbSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the checkbox after the click has toggled it, so isSelect matches
                        // what the user now sees, and the setChecked call above restores it when
                        // the row is rebound.
                        bean.isSelect = holder.cbSelect.isChecked();
                        // position is the value captured when this row was bound, not looked up at
                        // click time.
                        mOnItemListener.checkBoxClick(position);
                    }
                });
                holder.rlSelectItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemListener.onItemClick(view, position);
                    }
                });
            }
        }

    }

    @Override
    public ContactFriendAdapter$AddFriendListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.item_contact_add_friends, null);
        ContactFriendAdapter$AddFriendListViewHolder viewholder = new ContactFriendAdapter$AddFriendListViewHolder(this, view);
        return viewholder;
    }


    public void setList(List<UserInfoBean> list) {
        this.list = list;
    }

    public void setList_contact(List<ContactListParam> list_contact) {
        this.list_contact = list_contact;
    }

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

}
