/*
 * Form data for adding a documentary matter: id, verify_id, name, time, description, a list of
 * column values and a list of file paths. Every field has a getter and a setter. Being
 * Serializable, a filled request can move between screens in an Intent, provided its lists are
 * Serializable implementations such as ArrayList.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import java.io.Serializable;
import java.util.List;

/**
 * 纪实--添加事项
 */
public class AddMattersRequest implements Serializable {

    private String id;
    private String verify_id;
    private String name;
    private String time;
    private String des;
    /**
     * Both lists start null rather than empty, so set them before iterating or sending.
     */
    private List<String> column;
    private List<String> filepath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVerify_id() {
        return verify_id;
    }

    public void setVerify_id(String verify_id) {
        this.verify_id = verify_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<String> getColumn() {
        return column;
    }

    public void setColumn(List<String> column) {
        this.column = column;
    }

    public List<String> getFilepath() {
        return filepath;
    }

    public void setFilepath(List<String> filepath) {
        this.filepath = filepath;
    }
}
