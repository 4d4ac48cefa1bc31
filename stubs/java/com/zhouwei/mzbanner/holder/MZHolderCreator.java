// Stand-in for MZBannerView (not served): only the members this app calls.
package com.zhouwei.mzbanner.holder;

/** 为每一页造一个 MZViewHolder */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
