/*
 * Lists users for picking, grouped under sticky headers keyed by the first character of each
 * user's sortLetters. setUsers fills the shared users list. Binding sets each row's name, loads a
 * circular avatar with Glide and attaches a ContactClickListener, which later reads users and
 * listener from this adapter. positionForLetter finds where a letter's section starts.
 */
package com.easemob.redpacketui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.redpacketsdk.bean.RPUserBean;
import com.easemob.redpacketui.DrawableRes;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.common.CircleCropTransformation;
import com.easemob.redpacketui.decoration.StickyHeaderAdapter;
import com.easemob.redpacketui.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactSelectAdapter extends RecyclerView.Adapter
        implements StickyHeaderAdapter<RecyclerView.ViewHolder> {
    /**
     * Shared with ContactClickListener, which indexes it when a row is tapped.
     */
    List<RPUserBean> users;
    private Context context;
    OnContactClickListener listener;


    public ContactSelectAdapter(Context context) {
        this.context = context;
        users = new ArrayList<>();
    }

    @Override
    public long getHeaderId(int position) {

        // The char widens to a long, so every user whose sortLetters starts with 'B' gets id 66
        // and falls under one header.
        return users.get(position).sortLetters.charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.contact_header_item, parent, false);

        return new HeaderViewHolder(this, view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        String letter = String.valueOf(users.get(position).sortLetters.charAt(0));
        // "$" sorts the entry for everyone into its own section
        if ("$".equals(letter)) {

            textView.setText("任何人");
        } else {
            textView.setText(letter);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = createContactViewHolder(parent, viewType);


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindContactViewHolder((ContactViewHolder) holder, position);

    }

    public void bindContactViewHolder(ContactViewHolder holder, int position) {

        holder.nameText.setText(users.get(position).userNickname);
        int placeHolder = DrawableRes.default_avatar;
        // Whatever user sits at index 0 loads with the anyone image as placeholder and error
        // fallback; every other row uses the default avatar.
        if (position == 0) {
            placeHolder = DrawableRes.anyone_avatar;
        }
        Glide.with(context).load(users.get(position).userAvatar).error(placeHolder)
                .placeholder(placeHolder)
                .transform(new CircleCropTransformation(context))
                .into(holder.avatar);
        // The size check keeps position + 1 in range for the last row; with sortLetters A, A, B
        // this bind makes the divider visible on row 0 only.
        if (users.size() > position + 1) {
            if (users.get(position).sortLetters.equals(users.get(position + 1).sortLetters)) {
                holder.sectionHeader.setVisibility(View.VISIBLE);
            }
        }
        // A fresh listener per bind captures this position, so a recycled holder reports the row
        // it was last bound to.
        holder.itemView.setOnClickListener(new ContactClickListener(this, position));

    }

    public ContactViewHolder createContactViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.contact_item, parent, false);
        ContactViewHolder holder = new ContactViewHolder(this, view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    /**
     * The argument must be a different list from the result of getUsers: that result is this same
     * object, and it is cleared before the copy.
     */
    public void setUsers(List<RPUserBean> users) {
        if (this.users.size() > 0) {
            this.users.clear();
        }
        this.users.addAll(users);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy; the cast holds because the constructor creates an
     * ArrayList.
     */
    public ArrayList<RPUserBean> getUsers() {
        return (ArrayList<RPUserBean>) users;
    }


    /**
     * Returns the first index whose uppercased first character equals letter, else -1. letter
     * itself is not uppercased, so with sortLetters a, b, B and letter 'B' the result is 1.
     */
    public int positionForLetter(char letter) {
        int position = -1;
        for (int i = 0; i < getItemCount(); i++) {
            if (users.get(i).sortLetters.toUpperCase().charAt(0) == (letter)) {
                position = i;
                break;
            }
        }
        return position;
    }


    public void setOnContactClickListener(OnContactClickListener listener) {
        this.listener = listener;
    }
}
