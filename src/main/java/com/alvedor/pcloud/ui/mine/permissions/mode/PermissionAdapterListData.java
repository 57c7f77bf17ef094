/*
 * A level-0 expandable row of type 1 in a multi-type list, with PermissionItem rows as its
 * sub-items. getItemType and getLevel return fixed values that set the row's layout type and
 * depth.
 */
package com.alvedor.pcloud.ui.mine.permissions.mode;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 权限申请列表的一级行：一个模块分组（menu_list 的键），展开后是它的权限
 */
public class PermissionAdapterListData extends AbstractExpandableItem<PermissionItem> implements MultiItemEntity {

    private String name;

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public int getItemType() { return 1; }

    @Override
    public int getLevel() { return 0; }
}
