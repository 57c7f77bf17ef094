/*
 * Supplies the fixed column choices for adding an item: one set of 12 for one unit type and
 * another set of 12 for another, each a display name paired with a string id. Both getters refill
 * the same static list, so a list returned by one call changes when either getter is called again.
 * For example, a list taken from getJiGuanDangWeiColumn holds ids 12 to 23 after a later call to
 * getDangZhiBuColumn.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加事项栏目实体
 */

public class AddMattersColumnData {


    /**
     * There is one list for both column sets; it is created lazily and cleared on every call.
     */
    private static List<ColumnData> columnData;

    public static List<ColumnData> getJiGuanDangWeiColumn() {
        if (columnData == null)
            columnData = new ArrayList<>();
        columnData.clear();
        columnData.add(new ColumnData("工作部署", "1"));
        columnData.add(new ColumnData("民主生活会", "2"));
        columnData.add(new ColumnData("党员大会", "3"));
        columnData.add(new ColumnData("理论学习", "4"));
        columnData.add(new ColumnData("中心组学习", "5"));
        columnData.add(new ColumnData("党务管理", "6"));
        columnData.add(new ColumnData("规章制度", "7"));
        columnData.add(new ColumnData("机关纪委", "8"));
        // The order is for display, not by id: 10 and 11 come before 9, and 24 is last.
        columnData.add(new ColumnData("精神文明创建", "10"));
        columnData.add(new ColumnData("档案资料", "11"));
        columnData.add(new ColumnData("群团工作（工会（统战）工作）", "9"));
        columnData.add(new ColumnData("群团工作（团青工作））", "24"));
        return columnData;
    }

    public static List<ColumnData> getDangZhiBuColumn() {
        if (columnData == null)
            columnData = new ArrayList<>();
        columnData.clear();
        // Ids 12 to 23 here do not overlap the other set, so an id alone tells which set it came
        // from.
        columnData.add(new ColumnData("三会一课", "12"));
        columnData.add(new ColumnData("组织生活会", "13"));
        columnData.add(new ColumnData("民主评议", "14"));
        columnData.add(new ColumnData("谈心谈话", "15"));
        columnData.add(new ColumnData("当日活动", "16"));
        columnData.add(new ColumnData("活动场所(硬件配置)", "17"));
        columnData.add(new ColumnData("活动场所(设施功能)", "18"));
        columnData.add(new ColumnData("活动场所(管理制度)", "19"));
        columnData.add(new ColumnData("档案资料", "20"));
        columnData.add(new ColumnData("联系服务群众", "21"));
        columnData.add(new ColumnData("心得体会", "22"));
        columnData.add(new ColumnData("思想汇报", "23"));
        return columnData;
    }

    /**
     * This pairs a label with the id that identifies the column. The id is a string even though
     * every value is numeric.
     */
    public static class ColumnData {

        private String name;
        private String id;

        public ColumnData(String name, String id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
