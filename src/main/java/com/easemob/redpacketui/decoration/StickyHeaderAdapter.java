/*
 * Implementers supply a section id for each row position, plus creation and binding of the
 * header's holder. The header is bound with a row position, not a section index, so binding must
 * derive the section from that row.
 */
package com.easemob.redpacketui.decoration;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * A list adapter whose rows fall into sections with a header each: rows with the same header id
 * share one header.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T createHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
