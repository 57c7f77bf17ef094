/*
 * Holds one module permission with its id, names, parent id, unique key and children. Only id and
 * children have getters; group_name, name, parent_id and unique_key can only be set.
 */
package com.alvedor.pcloud.ui.login.mode;

import java.util.List;

/**
 * 模块权限（user/menu_auth 的一项），children 为其下的权限
 */
public class PermissionItem {

    private String id;
    private String group_name;
    private String name;
    private String parent_id;
    private String unique_key;
    /**
     * Null until set; setChildren stores the given list itself, so later changes to that list show
     * through.
     */
    private List<PermissionItemChilds> children;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setGroup_name(String group_name) { this.group_name = group_name; }
    public void setName(String name) { this.name = name; }
    public void setParent_id(String parent_id) { this.parent_id = parent_id; }
    public void setUnique_key(String unique_key) { this.unique_key = unique_key; }
    public List<PermissionItemChilds> getChildren() { return children; }
    public void setChildren(List<PermissionItemChilds> children) { this.children = children; }
}
