/*
 * Holds four strings for one entry (devide_id, manager_name, bname and manager_id), each with a
 * plain getter and setter. Nothing is checked or converted, so a field stays null until its setter
 * is called.
 */
package com.alvedor.pcloud.ui.work.jobtask.mode;

public class CreateTastItemData {
    private String devide_id;
    private String manager_name;
    private String bname;
    private String manager_id;

    public String getDevide_id() {
        return devide_id;
    }

    public void setDevide_id(String devide_id) {
        this.devide_id = devide_id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public String getManager_id() {
        return manager_id;
    }

    public void setManager_id(String manager_id) {
        this.manager_id = manager_id;
    }

}
