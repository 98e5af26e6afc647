/*
 * Feeds a bank-information list to a recycler list whose rows each show one text field. The
 * display type given to the constructor decides whether rows show the province, city or branch
 * name. Callers fill the list through appendBanks or replaceBanks, and both then refresh every
 * row.
 */
package com.easemob.redpacketui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.easemob.redpacketsdk.bean.BankInfo;
import com.easemob.redpacketui.LayoutRes;
import com.easemob.redpacketui.recyclerview.widget.Adapter;
import com.easemob.redpacketui.recyclerview.widget.ViewHolder;

import java.util.ArrayList;

public class BankListAdapter extends Adapter<ViewHolder> {
    /**
     * Fixed for the adapter's lifetime; any code other than the three handled ones makes every row
     * blank.
     */
    private int displayType;
    private ArrayList<BankInfo> bankInfos;

    public BankListAdapter(int viewType) {
        this.displayType = viewType;

        bankInfos = new ArrayList<>();
    }

    // 276: province, 286: city, 296: branch
    private void bindText(TitleViewHolder holder, int position) {
        String title;
        // Example: with displayType 286 the row shows obj.city, and with 300 it shows an empty
        // string.
        BankInfo obj = bankInfos.get(position);
        if (this.displayType == 276) {
            title = obj.province;
        } else if (this.displayType == 286) {
            title = obj.city;
        } else if (this.displayType == 296) {
            title = obj.branchName;
        } else {
            title = "";
        }
        holder.textView.setText(title);
    }

    @Override
    public int getItemCount() {
        return bankInfos.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {
        // Every row uses the same item layout and a TitleViewHolder, which is why onBindViewHolder
        // can cast without checking viewType.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                LayoutRes.bankListItem, parent, false);
        return new TitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindText((TitleViewHolder) holder, position);
    }

    /**
     * Adds to the end of the current list, so appending the same banks twice shows them twice.
     */
    public void appendBanks(ArrayList<BankInfo> bankInfos) {
        this.bankInfos.addAll(bankInfos);
        notifyDataSetChanged();
    }

    public int getSize() {
        return this.bankInfos.size();
    }

    /**
     * Passing the list returned by getBankInfos leaves the adapter empty, since clear runs before
     * addAll copies from it.
     */
    public void replaceBanks(ArrayList<BankInfo> bankInfos) {
        this.bankInfos.clear();
        this.bankInfos.addAll(bankInfos);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy; edits made through it are not followed by
     * notifyDataSetChanged.
     */
    public ArrayList<BankInfo> getBankInfos() {
        return this.bankInfos;
    }
}
