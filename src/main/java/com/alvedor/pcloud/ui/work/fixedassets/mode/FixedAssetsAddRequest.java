/*
 * Collects fixed-asset form values through setters only; there are no getters, so the values leave
 * the object only when the whole object is serialized. Field names therefore become the JSON keys,
 * and renaming one changes what the server receives. Fields that are never set stay null.
 */
package com.alvedor.pcloud.ui.work.fixedassets.mode;

/**
 * 固定资产添加/修改提交的数据（整体转成 JSON 放在 param 里）
 */
public class FixedAssetsAddRequest {

    private String id;
    private String name;
    private String type;
    private String tother;          //其他类型
    private String department_id;
    private String manager_id;      //使用人
    private String collar_time;     //领用日期
    private String uprice;
    private String mark;

    public void setId(String id) { this.id = id; }
    public void setName(String name) { this.name = name; }
    public void setType(String type) { this.type = type; }
    public void setTother(String tother) { this.tother = tother; }
    public void setDepartment_id(String department_id) { this.department_id = department_id; }
    public void setManager_id(String manager_id) { this.manager_id = manager_id; }
    public void setCollar_time(String collar_time) { this.collar_time = collar_time; }
    public void setUprice(String uprice) { this.uprice = uprice; }
    public void setMark(String mark) { this.mark = mark; }
}
