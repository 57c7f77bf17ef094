/* Stand-in for FlycoTabLayout's CommonTabLayout, written for this project from the app's calls; tabs built from CustomTabEntity items. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends TabStrip {
    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        List<String> titles = new ArrayList<>();
        int[][] icons = new int[tabEntities.size()][];
        for (int i = 0; i < tabEntities.size(); i++) {
            CustomTabEntity e = tabEntities.get(i);
            titles.add(e.getTabTitle());
            icons[i] = new int[]{e.getTabSelectedIcon(), e.getTabUnselectedIcon()};
        }
        buildTabs(titles, icons);
    }
}
