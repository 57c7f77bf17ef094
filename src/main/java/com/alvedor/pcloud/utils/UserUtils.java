/*
 * Reads the current user's company id, returning null when any link of the user chain is missing.
 */
package com.alvedor.pcloud.utils;

import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;

public class UserUtils {


    public static String getUserCompanyId(){
        // Clears the selected-friends data on every call, before the lookup.
        SelectedFriendsManager.getInstance().clearData();
        String company_id=null;
        try {
            company_id = UserManager.get().getUser().userDetail.getCompany_id();
        }catch (Exception e){
            e.printStackTrace();
        }
        return company_id;

    }
}
