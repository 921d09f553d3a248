package com.mm.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * List of items in titled groups (P the group title, C the item). The items of all groups follow
 * one another in the order of the titles; GroupItemDecoration draws each non-empty title above its
 * group's first item.
 */
public abstract class GroupRecyclerAdapter<P, C> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mInflater;
    private final List<C> mItems = new ArrayList<>();
    // Group title of each item, same index as mItems.
    private final List<P> mItemGroups = new ArrayList<>();

    public GroupRecyclerAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /** Shows the groups of titles in that order, each with its items from groups. */
    public void resetGroups(LinkedHashMap<P, List<C>> groups, List<P> titles) {
        mItems.clear();
        mItemGroups.clear();
        for (P title : titles) {
            List<C> children = groups.get(title);
            if (children == null) continue;
            for (C child : children) {
                mItems.add(child);
                mItemGroups.add(title);
            }
        }
        notifyDataSetChanged();
    }

    public abstract RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType);

    /** position is the item's adapter position. */
    public abstract void onBindViewHolder(RecyclerView.ViewHolder holder, C item, int position);

    /** Title of the group the item at position belongs to. */
    P getGroupTitle(int position) {
        return mItemGroups.get(position);
    }

    /** Whether the item at position is the first of its group. */
    boolean isGroupStart(int position) {
        return position == 0 || !Objects.equals(mItemGroups.get(position), mItemGroups.get(position - 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateDefaultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, mItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
