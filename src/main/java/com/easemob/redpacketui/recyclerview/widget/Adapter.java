package com.easemob.redpacketui.recyclerview.widget;

/**
 * Top-level name of {@link RecyclerView.Adapter}, used by the list adapters of the pay and bank
 * screens.
 */
public abstract class Adapter<VH extends android.support.v7.widget.RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {
}
