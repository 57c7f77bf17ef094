/*
 * Builds the menu entries for the work screens as MenuItem lists whose listeners start other
 * activities from the tapped view's context. getWorkMainMenuList returns four entries and
 * getWorkMenuList returns fourteen. Each call returns a fresh ArrayList with new listeners, so a
 * caller may change its list without affecting others. No entry sets an icon URL. List order is
 * display order in an adapter such as MainMenuGridAdapter, which binds entries by position.
 */
package com.alvedor.pcloud.ui.main.repo;

import android.content.Intent;
import android.view.View;

import com.alvedor.pcloud.ui.activity.AdministrativeAndDepartmentActivity;
import com.alvedor.pcloud.ui.activity.CourseArrangeActivity;
import com.alvedor.pcloud.ui.activity.FinancialStatisticslActivity;
import com.alvedor.pcloud.ui.activity.FundingApplyForListActivity;
import com.alvedor.pcloud.ui.activity.InstituteActivity;
import com.alvedor.pcloud.ui.activity.LecturerAndClassfeesActivity;
import com.alvedor.pcloud.ui.activity.PartySchoolFinancialActivity;
import com.alvedor.pcloud.ui.activity.ProcurementApplyForListActivity;
import com.alvedor.pcloud.ui.borrow.BorrowApplyForListActivity;
import com.alvedor.pcloud.ui.main.bean.MenuItem;
import com.alvedor.pcloud.ui.work.classfee.ClassFeeForListActivity;
import com.alvedor.pcloud.ui.work.dofile.newsend.SendDraftActivity;
import com.alvedor.pcloud.ui.work.dothing.DoThingActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.MeetingManageActivity;
import com.alvedor.pcloud.ui.work.notice.NoticeMainActivity;
import com.alvedor.pcloud.ui.work.notice.statistics.WorkStatisticsActivity;
import com.alvedor.pcloud.ui.work.union.UnionListActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuItemRepo {

    /**
     * Backs the no-argument MainMenuGridAdapter, and its entries open SendDraftActivity,
     * MeetingManageActivity, DoThingActivity and NoticeMainActivity in that order.
     */
    public static List<MenuItem> getWorkMainMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();
        // Each listener is an anonymous class that captures nothing, so it reads all it needs from
        // the clicked view passed to onClick.
        menuItems.add(new MenuItem("办文", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first two entries build an explicit Intent and call startActivity on the
                // view's context, while the rest delegate to each activity's static launchActivity
                // with that same context.
                Intent intent = new Intent(view.getContext(), SendDraftActivity.class);
                view.getContext().startActivity(intent);
            }
        }));
        menuItems.add(new MenuItem("办会", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MeetingManageActivity.class);
                view.getContext().startActivity(intent);
            }
        }));
        menuItems.add(new MenuItem("办事", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoThingActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("通知公告", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NoticeMainActivity.launchActivity(view.getContext());
            }
        }));
        // The returned list is mutable, so adding or removing entries before handing it to an
        // adapter changes what the grid shows.
        return menuItems;
    }

    /**
     * Returns fourteen entries in a fixed order, and most of them call a static launchActivity on
     * their target activity with the view's context.
     */
    public static List<MenuItem> getWorkMenuList() {
        List<MenuItem> menuItems = new ArrayList<>();
        // Entry order here is display order, so moving an entry moves its tile and shifts the
        // positions of all entries after it.
        menuItems.add(new MenuItem("报销单", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        menuItems.add(new MenuItem("财务统计", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FinancialStatisticslActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("采购单", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProcurementApplyForListActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("工会活动", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UnionListActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("讲师管理", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LecturerAndClassfeesActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("借款申请", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BorrowApplyForListActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("经费申请", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FundingApplyForListActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("考核系统", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }));
        menuItems.add(new MenuItem("课程管理", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CourseArrangeActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("课时费报销", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClassFeeForListActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("年度预算", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AdministrativeAndDepartmentActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("研究院", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InstituteActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("月度财政申请", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PartySchoolFinancialActivity.launchActivity(view.getContext());
            }
        }));
        menuItems.add(new MenuItem("工作统计", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WorkStatisticsActivity comes from the notice statistics package, yet it is
                // reached from this work menu, not from the notice entry of getWorkMainMenuList.
                WorkStatisticsActivity.launchActivity(view.getContext());
            }
        }));
        // With fourteen entries, a grid adapter over this list reports getItemCount of fourteen
        // and binds positions 0 to 13.
        return menuItems;
    }
}
