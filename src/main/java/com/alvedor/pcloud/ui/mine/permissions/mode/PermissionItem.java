/*
 * A level-1 expandable row of type 2 beneath PermissionAdapterListData, holding an id, a name, an
 * auth flag, and a childs list.
 */
package com.alvedor.pcloud.ui.mine.permissions.mode;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 权限申请列表的二级行：一项权限；auth 为已拥有/已申请，childs 为其下的子权限
 */
public class PermissionItem extends AbstractExpandableItem<PermissionItemChilds> implements MultiItemEntity {

    private String id;
    private String name;
    private boolean auth;
    private List<PermissionItemChilds> childs;
    /**
     * Being transient keeps select out of Java serialization and out of JSON libraries that skip
     * transient fields, so it stays local state.
     */
    private transient boolean select;

    public String getId() { return id; }

    public String getName() { return name; }

    public boolean isAuth() { return auth; }

    /**
     * childs is its own field, separate from the sub-items held by the expandable base, so filling
     * one does not fill the other.
     */
    public List<PermissionItemChilds> getChilds() { return childs; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }

    @Override
    public int getItemType() { return 2; }

    @Override
    public int getLevel() { return 1; }
}
