/* Stand-in for ExpandableRecyclerView's BaseExpandableRecyclerViewAdapter, written for this project from the app's calls: groups whose children show when a group is tapped. */
package com.hgdendi.expandablerecycleradapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {
        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /** Called when the group opens or closes, and on every bind, with the group's state. */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }

    public interface ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> {
        /** isExpand is the state before the tap; returning true stops the group opening or closing. */
        boolean onInterceptGroupExpandEvent(GroupBean groupItem, boolean isExpand);

        void onGroupClicked(GroupBean groupItem);

        boolean onGroupLongClicked(GroupBean groupItem);

        void onChildClicked(GroupBean groupItem, ChildBean childItem);
    }

    protected static final int TYPE_GROUP = 1, TYPE_CHILD = 2;

    private final Set<Object> expanded = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener;

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    public void setListener(ExpandableRecyclerViewOnClickListener<GroupBean, ChildBean> listener) {
        this.listener = listener;
    }

    private boolean isGroupExpanding(GroupBean group) {
        return group != null && expanded.contains(group) && group.isExpandable() && group.getChildCount() > 0;
    }

    private int shownChildren(GroupBean g) {
        return isGroupExpanding(g) ? g.getChildCount() : 0;
    }

    /** {group index, child index or -1} of an adapter position. */
    private int[] locate(int position) {
        int p = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            if (p == position) return new int[]{g, -1};
            int n = shownChildren(getGroupItem(g));
            if (position <= p + n) return new int[]{g, position - p - 1};
            p += n + 1;
        }
        return new int[]{-1, -1};
    }

    private int groupPosition(int groupIndex) {
        int p = 0;
        for (int g = 0; g < groupIndex; g++) p += 1 + shownChildren(getGroupItem(g));
        return p;
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (int g = 0; g < getGroupCount(); g++) n += 1 + shownChildren(getGroupItem(g));
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        final GroupBean group = getGroupItem(at[0]);
        if (at[1] < 0) {
            final GroupViewHolder gvh = (GroupViewHolder) holder;
            boolean open = isGroupExpanding(group);
            onBindGroupViewHolder(gvh, group, open);
            gvh.onExpandStatusChanged(this, open);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGroupTapped(gvh, group);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener != null && listener.onGroupLongClicked(group);
                }
            });
        } else {
            final ChildBean child = group.getChildAt(at[1]);
            onBindChildViewHolder((ChildViewHolder) holder, group, child);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onChildClicked(group, child);
                }
            });
        }
    }

    private void onGroupTapped(GroupViewHolder gvh, GroupBean group) {
        boolean open = isGroupExpanding(group);
        if (group.isExpandable() && group.getChildCount() > 0 && (listener == null || !listener.onInterceptGroupExpandEvent(group, open))) {
            int index = -1;
            for (int g = 0; g < getGroupCount() && index < 0; g++) if (getGroupItem(g) == group) index = g;
            int n = group.getChildCount();
            int pos = index < 0 ? -1 : groupPosition(index);
            if (open) expanded.remove(group); else expanded.add(group);
            gvh.onExpandStatusChanged(this, !open);
            if (pos < 0) notifyDataSetChanged();
            else {
                notifyItemChanged(pos);
                if (open) notifyItemRangeRemoved(pos + 1, n);
                else notifyItemRangeInserted(pos + 1, n);
            }
        }
        if (listener != null) listener.onGroupClicked(group);
    }
}
