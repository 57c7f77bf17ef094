/*
 * Shows departments as expandable groups whose children are their managers, so the person can pick
 * users from them. Groups come from the list passed in, and each SelectGroupBean supplies its
 * children from getManagers(). Clicking a child flips its selected flag, redraws the list and adds
 * or removes that user in the SelectedFriendsManager singleton. In single-select mode the manager
 * is also told to finish after every click. When the last group gets an expand event with isExpand
 * false, the GroupLastExpandListener is called.
 */
package com.alvedor.pcloud.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.DepartmentsAndUsersBean;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.base.BaseViewHolder;
import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter;
import com.shehuan.niv.NiceImageView;

import java.util.List;

public class SelectFriendsDepartmentsAndUsersAdapter extends BaseExpandableRecyclerViewAdapter<SelectFriendsDepartmentsAndUsersAdapter.SelectGroupBean, UserInfoBean,
        SelectFriendsDepartmentsAndUsersAdapter.GroupVH, SelectFriendsDepartmentsAndUsersAdapter.ChildVH> {

    private Context mContext;
    /**
     * The group list is held by reference, not copied. getGroupCount and getGroupItem read it
     * directly, so changes show on the next redraw.
     */
    private List<SelectGroupBean> listName;
    /**
     * When true, rows show a checkbox and clicks only toggle. When false, the checkbox is hidden
     * and every click also calls postFinish.
     */
    private boolean isMutileSelect;
    /**
     * May be null; the expand handler checks it before calling.
     */
    private GroupLastExpandListener lastExpandListener;

    public SelectFriendsDepartmentsAndUsersAdapter(Context mContext, List<SelectGroupBean> groups, boolean isMutileSelect, GroupLastExpandListener listener) {
        this.mContext = mContext;
        listName = groups;
        this.isMutileSelect = isMutileSelect;
        lastExpandListener = listener;

        setListener(new ExpandableRecyclerViewOnClickListener<SelectGroupBean, UserInfoBean>() {
            @Override
            public boolean onInterceptGroupExpandEvent(SelectGroupBean groupItem, boolean isExpand) {
                // indexOf compares by equals. With three groups, only the group at index 2 (size 3
                // minus 1) counts as last.
                boolean lastPosition = listName.indexOf(groupItem) == listName.size() - 1;
                if (!isExpand && lastPosition && lastExpandListener != null) {
                    lastExpandListener.onGroupLastExpand();
                }
                // Always returns false, whatever the position.
                return false;
            }

            @Override
            public void onGroupClicked(SelectGroupBean groupItem) {

            }

            @Override
            public boolean onGroupLongClicked(SelectGroupBean groupItem) {
                return false;
            }

            @Override
            public void onChildClicked(SelectGroupBean parentItem, UserInfoBean item) {
                // Rows with no item or no user id are ignored, so they never enter the selection.
                if (item == null || item.getId() == null) {
                    return;
                }
                // The flag lives on the shared UserInfoBean, so the checked state survives
                // rebinding.
                item.selected = !item.selected;
                // Redraws every row, not just this one, so bind re-reads the new flag.
                notifyDataSetChanged();
                if (item.selected) {
                    SelectedFriendsManager.getInstance().addData(item);
                } else {
                    SelectedFriendsManager.getInstance().removeData(item);
                }
                // In single-select mode postFinish follows every click, including one that
                // deselects.
                if (!isMutileSelect) {
                    SelectedFriendsManager.getInstance().postFinish();
                }
            }
        });
    }

    /**
     * A group bean whose children are its managers. A null manager list counts as empty, so that
     * group has zero children and is not expandable.
     */
    public static class SelectGroupBean extends DepartmentsAndUsersBean.DepartmentBean implements BaseGroupBean<UserInfoBean> {
        private static final long serialVersionUID = 1106528047762268644L;
        @Override
        public int getChildCount() {
            return getManagers() == null ? 0 : getManagers().size();
        }

        @Override
        public UserInfoBean getChildAt(int i) {
            // Returns null only when the manager list is null. Index i is not range-checked, so an
            // index past the end throws IndexOutOfBoundsException.
            return getManagers() == null ? null : getManagers().get(i);
        }

        @Override
        public boolean isExpandable() {
            return getManagers() != null && getManagers().size() > 0;
        }

        public void setManagers() {

        }
    }

    @Override
    public int getGroupCount() {
        return listName.size();
    }

    @Override
    public SelectGroupBean getGroupItem(int groupPosition) {
        return listName.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_select_department_and_user_title, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH holder, SelectGroupBean item, boolean isExpanded) {
            // Only the name is set here; GroupVH updates the arrow when the expand state changes.
            holder.tv_title.setText(item.getName());
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_contracts, parent, false));
    }

    @Override
    public void onBindChildViewHolder(ChildVH holder, SelectGroupBean parentItem, UserInfoBean item) {
            holder.bind(item);
    }

    /**
     * An inner class rather than a static one, so bind can read the adapter's isMutileSelect. Its
     * three view fields are filled by the matching ViewBinding class.
     */
    public class ChildVH extends BaseViewHolder<UserInfoBean> {
        @BindView(R.id.aiv_jmui_list_item_my_contracts_tip)
        NiceImageView aiv_jmui_list_item_my_contracts_tip;
        @BindView(R.id.tv_jmui_list_item_my_contracts_name)
        TextView tv_jmui_list_item_my_contracts_name;
        @BindView(R.id.cb_item)
        CheckBox cb_item;

        public ChildVH(View view) {
            super(view);
        }

        @Override
        public void bind(UserInfoBean item) {
            // Any exception during binding, such as one from a null item, is printed. The row then
            // keeps whatever was set before the failure.
            try {
                if (isMutileSelect) {
                    cb_item.setVisibility(View.VISIBLE);
                } else {
                    cb_item.setVisibility(View.GONE);
                }
                // The checked state is set in both branches, because a recycled row still holds
                // the last item's state.
                if (item.selected) {
                    cb_item.setChecked(true);
                } else {
                    cb_item.setChecked(false);
                }
                aiv_jmui_list_item_my_contracts_tip.setImageResource(R.mipmap.icon_logo);
                tv_jmui_list_item_my_contracts_name.setText(item.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A static group holder that looks up its two views by id itself, instead of through
     * annotations.
     */
    public static class GroupVH extends BaseGroupViewHolder {
        private TextView tv_title;
        private ImageView iv_arrow;

        GroupVH(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_arrow = view.findViewById(R.id.iv_arrow);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            // Shows the down arrow while expanding and the right arrow otherwise.
            iv_arrow.setImageResource(isExpanding?R.drawable.ic_arrow_down:R.drawable.ic_arrow_right);
        }
    }

    /**
     * The expand handler above calls this for the last group only.
     */
    public interface GroupLastExpandListener {
        void onGroupLastExpand();
    }
}
