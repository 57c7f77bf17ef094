/*
 * Holds input that a caller fills through setters and reads back through getters; unlike the reply
 * classes beside it, it has no parent class and every field can be written. company_id and
 * manager_id take whole lists stored as given, so later edits to a passed list show here too.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 党建考核--片区添加/修改
 */
public class GroupCreateReqest implements Serializable {

    private String id;
    private String name;
    private String leader_id;
    private List<String> company_id;
    private List<String> manager_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLeader_id() {
        return leader_id;
    }

    public void setLeader_id(String leader_id) {
        this.leader_id = leader_id;
    }

    public List<String> getCompany_id() {
        return company_id;
    }

    public void setCompany_id(List<String> company_id) {
        this.company_id = company_id;
    }

    public List<String> getManager_id() {
        return manager_id;
    }

    public void setManager_id(List<String> manager_id) {
        this.manager_id = manager_id;
    }
}
