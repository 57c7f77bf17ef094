/*
 * Turns a user-type code string into a Chinese role label for display.
 */
package com.alvedor.pcloud.utils;

public class UserTypeUtils {

    public static String getUserTypeStringWithType(String user_type){
        String user_type_name = null;
        if (user_type != null && user_type.length()>0){
            // Matching is by substring, and any value containing normal wins outright, so the
            // manager roles are ignored.
            if (user_type.contains("normal")){
                user_type_name ="普通用户";
            }else {
                // Otherwise each manager role found is appended in a fixed order, company then
                // party branch then department, with commas between labels.
                if (user_type.contains("company_manager")){
                    user_type_name = "单位管理员";
                }
                if (user_type.contains("dangzhibu_manager")){
                    if (user_type_name != null){
                        user_type_name = user_type_name+",党支部管理员";
                    }else {
                        user_type_name = "党支部管理员";
                    }

                }
                if (user_type.contains("department_manager")){
                    if (user_type_name != null){
                        user_type_name = user_type_name+",部门管理员";
                    }else {
                        user_type_name = "部门管理员";
                    }
                }
            }

        }
        // Null for null, empty, or a string matching none of the codes.
        return user_type_name;
    }
}
