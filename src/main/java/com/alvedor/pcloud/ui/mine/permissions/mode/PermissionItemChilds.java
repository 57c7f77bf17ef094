/*
 * Holds one sub-permission row for a multi-type list. The parsed fields are read-only, and the
 * selection flag is set by the UI.
 */
package com.alvedor.pcloud.ui.mine.permissions.mode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 权限申请列表的三级行：一项子权限
 */
public class PermissionItemChilds implements MultiItemEntity {

    private String id;
    private String name;
    private boolean auth;
    /**
     * Marked transient, so serializers that honor the modifier skip this UI-only flag.
     */
    private transient boolean select;

    public String getId() { return id; }

    public String getName() { return name; }

    public boolean isAuth() { return auth; }

    public boolean isSelect() { return select; }

    public void setSelect(boolean select) { this.select = select; }

    /**
     * The fixed type 3 tells the multi-item adapter to use the third-level row layout.
     */
    @Override
    public int getItemType() { return 3; }
}
