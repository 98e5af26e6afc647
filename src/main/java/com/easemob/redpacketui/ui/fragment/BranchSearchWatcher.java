/*
 * Filters the bank list of BankListDialog by branch name as the search text changes. A keyword of
 * two or more characters that checkBankKeyword rejects rebuilds filteredList from the branches
 * containing it. Anything shorter, or a bank keyword, restores the original list.
 */
package com.easemob.redpacketui.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watcher for branch name search
 */
class BranchSearchWatcher implements TextWatcher {
    final BankListDialog owner;

    BranchSearchWatcher(BankListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String keyword = editable.toString();
        if (keyword.length() >= 2 && !owner.checkBankKeyword(keyword)) {

            owner.filteredList.clear();
            for (int n = 0; n < owner.bankList.size(); n++) {
                if (owner.bankList.get(n).branchName.contains(keyword)) {
                    owner.filteredList.add(owner.bankList.get(n));
                }
            }
            // When nothing matches, the adapter keeps showing its previous list rather than an
            // empty one.
            if (owner.filteredList != null && owner.filteredList.size() > 0) {
                owner.bankAdapter.replaceBanks(owner.filteredList);
            }
        } else {
            // Only the sizes are compared, so the restore is skipped when the adapter already
            // holds as many banks as the original list.
            if (owner.bankAdapter.getSize() != owner.originalList.size()) {
                owner.bankAdapter.replaceBanks(owner.originalList);
            }
        }
    }
}
