/*
 * Flattens a list of groups into one sequence of rows, each group row followed by its child rows,
 * and maps every adapter position back to a group index and a child index. Subclasses supply the
 * child count and the create and bind methods for both row kinds. getItemCount, getItemViewType
 * and onBindViewHolder all derive positions from the same child counts.
 */
package com.mm.weather.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Two-level list: each group G is a group row (GVH) followed by getChildCount(group) child rows
 * (CVH).
 */
public abstract class GroupRecyclerAdapter2<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private final List<G> mGroups;

    public GroupRecyclerAdapter2(List<G> groups) {
        mGroups = groups;
    }

    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    public abstract int getChildCount(G group);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    public abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent);

    public abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    /** {group, child} of the row at position; child is -1 for the group row. */
    private int[] locate(int position) {
        // Subtracts each group's span of one plus its children from position until the position
        // falls inside a group. For example, with child counts 2 and 3, position 4 skips group 0's
        // three rows and becomes 1, which is group 1's first child, giving {1, 0}. Each call walks
        // the groups from the start.
        for (int group = 0; group < mGroups.size(); group++) {
            if (position == 0) return new int[]{group, -1};
            int children = getChildCount(mGroups.get(group));
            if (position <= children) return new int[]{group, position - 1};
            position -= children + 1;
        }
        // Reached when position is at or past getItemCount(); the message shows what is left after
        // every group's span was subtracted, not the position that was asked for.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        // Must agree with locate: each group takes one row for itself even when it has no
        // children.
        int count = 0;
        for (G group : mGroups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Child index -1 marks the group row, so every non-negative child index is a child row.
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            // The unchecked casts hold because getItemViewType uses the same locate result, so
            // group rows get holders made by onCreateGroupViewHolder and child rows get holders
            // made by onCreateChildViewHolder.
            onBindGroupViewHolder((GVH) holder, at[0]);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1]);
        }
    }
}
