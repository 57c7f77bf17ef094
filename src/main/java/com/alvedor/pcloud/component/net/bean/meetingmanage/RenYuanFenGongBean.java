/*
 * Mutable assignment row with a setter for every field; it does not extend HttpResponse, so it
 * carries no status or msg.
 */
package com.alvedor.pcloud.component.net.bean.meetingmanage;

import java.io.Serializable;

/**
 * 人员分工：发起会议时提交的一项分工（selectPeopleName 只用于显示，不提交）
 */
public class RenYuanFenGongBean implements Serializable {

    private String name;
    /**
     * Keeps the JSON-style name, so Gson reads and writes it under the key manager_id.
     */
    private String manager_id;
    private String type;
    /**
     * As a plain field, it goes through Java serialisation together with the others.
     */
    private String selectPeopleName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSelectPeopleName() {
        return selectPeopleName;
    }

    public void setSelectPeopleName(String selectPeopleName) {
        this.selectPeopleName = selectPeopleName;
    }
}
