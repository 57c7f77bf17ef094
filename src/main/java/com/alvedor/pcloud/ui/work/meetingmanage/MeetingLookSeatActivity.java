/*
 * Shows a read-only seat map for one meeting. onCreate reads the meeting id, sets a SeatChecker on
 * the SeatTable and posts the id to the server. The response's header and content seat grids are
 * parsed into mListHeaderBeans and mListContentBeans, offsets are computed to center the narrower
 * grid, and setData sizes the table. The table then asks the checker about each cell. The checker
 * maps table coordinates back to those lists and looks up seat ids in mSelectedSeatBeans to decide
 * which seats are taken and whose name they show. The grids, offsets and assignments must all be
 * filled before setData runs.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingLookSeatBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingManageSeatBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.SeatTable;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingLookSeatActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.st_seat_manage)
    SeatTable seatTableView;

    @BindView(R.id.tv_mine_seat_details)
    TextView tv_mine_seat_details;

    /**
     * Blank columns placed before the header seats so a narrower header is centered over the
     * content; it stays 0 when the header is at least as wide.
     */
    private int headerColumnOffset = 0;
    /**
     * Table row where content rows begin: the header row count plus one for the platform row, so
     * contentRowOffset - 1 is the platform row.
     */
    private int contentRowOffset = 0;
    /**
     * Blank columns placed before the content seats when the header grid is wider.
     */
    private int contentColumnOffset = 0;
    /**
     * Seat counts of the first header row and the first content row; the table width is the larger
     * of the two.
     */
    private int columnNoHeader = 0;
    private int columnNoContent = 0;
    /**
     * Starts at 1 for the platform row and grows by the header and content row counts; for
     * example, 1 header row and 3 content rows give 5.
     */
    private int allRowCount = 1;
    /**
     * Parsed seat grids, one inner list per row, in the order the server sent them.
     */
    List<ArrayList<MeetingManageSeatBean.SeatBean>> mListHeaderBeans = new ArrayList<>();
    List<ArrayList<MeetingManageSeatBean.SeatBean>> mListContentBeans = new ArrayList<>();

    private String detailId;
    /**
     * Seat assignments keyed by seat id; a seat counts as taken only when its id maps to an entry
     * with a non-null manager id.
     */
    Map<String, MeetingManageSeatBean.ConferenceSeatListBean> mSelectedSeatBeans;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_look_seat;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Without a meeting id nothing is configured or requested, so the screen stays empty.
        detailId = getIntent().getStringExtra("intent_meeting_id");
        if (detailId == null) return;
        setupViews();
        feachData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
        seatTableView.setScreenName("主讲台");//设置屏幕名称
        // An unlimited selection count with editing turned off leaves the table as a display only.
        seatTableView.setMaxSelected(Integer.MAX_VALUE);//设置最多选中
        seatTableView.setAllowEdit(false);

        // Rows: header rows first, then the platform row (contentRowOffset - 1), then content rows
        seatTableView.setSeatChecker(new SeatTable.SeatChecker() {

            // Content and header cells are valid only when the mapped SeatBean has type 1, and the
            // platform row is always valid. Cells inside the centering margin fall through to
            // false, and so do index errors, which are swallowed. Header cells read the header
            // row at the same table row index. Example: a 5-seat header over 7-seat rows
            // gives headerColumnOffset 1, so table column 3 reads header seat 2 and column 0 is
            // invalid.
            @Override
            public boolean isValidSeat(int row, int column) {
                if (row > contentRowOffset - 1) {
                    try {
                        row = row - contentRowOffset;
                        if (column > contentColumnOffset - 1) {
                            column = column - contentColumnOffset;
                            MeetingManageSeatBean.SeatBean seatBean = mListContentBeans.get(row).get(column);
                            if (seatBean != null && seatBean.getType().intValue() == 1) {
                                return true;
                            }
                        }
                    } catch (Exception e) {
                    }
                } else if (row == contentRowOffset - 1) {
                    return true;
                } else {
                    try {
                        if (column > headerColumnOffset - 1) {
                            column = column - headerColumnOffset;
                            MeetingManageSeatBean.SeatBean seatBean = mListHeaderBeans.get(row).get(column);
                            if (seatBean != null && seatBean.getType().intValue() == 1) {
                                return true;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                return false;
            }

            // A seat is reported as taken when its id maps to an assignment with a manager id.
            // Users who are not privileged only receive their own assignments, so they see only
            // their own seat as taken. When the assignee is the current user, the seat position is
            // also written to the details label. Any lookup failure reports the seat as free.
            @Override
            public boolean isSold(int row, int column) {
                if (row > contentRowOffset - 1) {
                    try {
                        row = row - contentRowOffset;
                        if (column > contentColumnOffset - 1) {
                            column = column - contentColumnOffset;
                        }
                        String id = mListContentBeans.get(row).get(column).getId();
                        MeetingManageSeatBean.ConferenceSeatListBean seatBean = mSelectedSeatBeans.get(id);
                        if (seatBean == null) {
                            return false;
                        } else if (seatBean.getManager_id() == null) {
                            return false;
                        }
                        try {
                            String uid = UserManager.get().getUid();
                            String manager_id = seatBean.getManager_id();
                            if (uid.equals(manager_id)) {
                                // Row and column are counted within the content grid and start at
                                // one; for example, table row 4 with contentRowOffset 2 and grid
                                // column 4 give row 3, column 5.
                                tv_mine_seat_details.setText("您的座位：普通座" + (row + 1) + "排" + (column + 1) + "列");
                            }
                        } catch (Exception e) {

                        }
                    } catch (Exception e) {
                        return false;
                    }
                } else if (row == contentRowOffset - 1) {
                    return false;
                } else {
                    try {
                        if (column > headerColumnOffset - 1) {
                            column = column - headerColumnOffset;
                        }
                        String id = mListHeaderBeans.get(row).get(column).getId();
                        MeetingManageSeatBean.ConferenceSeatListBean seatBean = mSelectedSeatBeans.get(id);
                        if (seatBean == null) {
                            return false;
                        } else if (seatBean.getManager_id() == null) {
                            return false;
                        }
                        try {
                            String uid = UserManager.get().getUid();
                            String manager_id = seatBean.getManager_id();
                            if (uid.equals(manager_id)) {
                                tv_mine_seat_details.setText("您的座位：主席台" + (row + 1) + "排" + (column + 1) + "列");
                            }
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        return false;
                    }
                }
                // Reached only after an assignment with a manager id was found.
                return true;
            }

            // With no header rows the platform is row 0; with two header rows it is row 2.
            @Override
            public boolean isMainPlatform(int row) {
                return row == contentRowOffset-1;
            }

            @Override
            public void checked(int row, int column) {
            }

            @Override
            public void unCheck(int row, int column) {
            }

            @Override
            public String[] checkedSeatTxt(int row, int column) {
                return null;
            }

            // Uses the same coordinate mapping as isSold to return the assignee's name; it returns
            // null for the platform row, for unassigned seats and on any lookup failure.
            @Override
            public String getSeatManagerName(int row, int column) {
                String manager_name = null;
                if (row > contentRowOffset - 1) {
                    try {
                        row = row - contentRowOffset;
                        if (column > contentColumnOffset - 1) {
                            column = column - contentColumnOffset;
                        }
                        String id = mListContentBeans.get(row).get(column).getId();
                        MeetingManageSeatBean.ConferenceSeatListBean seatBean = mSelectedSeatBeans.get(id);
                        if (seatBean != null && seatBean.getManager_id() != null) {
                            manager_name = seatBean.getManager_name();
                        }
                    } catch (Exception e) {
                    }
                } else if (row == contentRowOffset - 1) {
                    return null;
                } else {
                    try {
                        if (column > headerColumnOffset - 1) {
                            column = column - headerColumnOffset;
                        }
                        String id = mListHeaderBeans.get(row).get(column).getId();
                        MeetingManageSeatBean.ConferenceSeatListBean seatBean = mSelectedSeatBeans.get(id);
                        if (seatBean != null && seatBean.getManager_id() != null) {
                            manager_name = seatBean.getManager_name();
                        }
                    } catch (Exception e) {
                    }
                }
                return manager_name;
            }

            @Override
            public void unSold(int row, int column) {

            }

        });
    }

    /**
     * Shows a progress indicator and posts the meeting id. On success the body goes to
     * refreshDataWithBean, and any exception there is printed and ignored. On failure the error
     * text is shown as a toast.
     */
    private void feachData() {
        ProgressTools.startProgress(this);

        RequestParams params = new RequestParams();
        params.put("id", detailId);

        OkGo.<MeetingLookSeatBean>post(UrlsMeetingManage.getMeetingSeatAsRead()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetingLookSeatBean>(MeetingLookSeatBean.class) {

                    @Override
                    public void onSuccess(Response<MeetingLookSeatBean> response) {
                        // Progress stops before parsing, so a parsing failure cannot leave it
                        // running.
                        ProgressTools.stopProgress();
                        try {
                            refreshDataWithBean(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingLookSeatActivity.this, error.text);
                    }
                });
    }

    /**
     * Rebuilds the seat grids from the response, decides which assignments this user may see, then
     * sizes the table. The room layouts arrive as JSON strings that Gson parses untyped, so each
     * seat is a LinkedTreeMap that is serialized again and parsed into a SeatBean.
     */
    private void refreshDataWithBean(MeetingLookSeatBean bean) {
        mListHeaderBeans.clear();
        mListContentBeans.clear();
        String room_header_column = bean.getRoom_header_column();
        String room_column = bean.getRoom_column();
        Gson gson = new Gson();
        List<ArrayList> headerList = gson.fromJson(room_header_column, List.class);
        List<ArrayList> contentList = gson.fromJson(room_column, List.class);
        // If either layout is missing, processing stops here and the table is never sized.
        if (headerList == null || contentList == null) return;
        int headerSize = headerList.size();
        int contentSize = contentList.size();
        if (headerSize > 0) {
            try {
                // The width comes from the first row only.
                columnNoHeader = headerList.get(0).size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            allRowCount += headerSize;
        }
        if (contentSize > 0) {
            try {
                columnNoContent = contentList.get(0).size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            allRowCount += contentSize;
        }
        if (columnNoHeader == 0 && columnNoContent == 0) return;
        // Integer halving centers the narrower grid. For example, 7 content columns over a 5-seat
        // header give headerColumnOffset 1, and 8 over 5 also gives 1, which leaves the extra
        // column on the right.
        if (columnNoHeader < columnNoContent) {
            headerColumnOffset = (columnNoContent - columnNoHeader) / 2;
        } else {
            contentColumnOffset = (columnNoHeader - columnNoContent) / 2;
        }

        // Header rows take table rows 0 to headerSize - 1, the platform row is headerSize, and
        // content starts after it.
        contentRowOffset = headerSize + 1;

        for (int i = 0; i < headerSize; i++) {
            ArrayList headerArray = headerList.get(i);
            // A null row is skipped rather than added as an empty list.
            if (headerArray == null) continue;
            ArrayList<MeetingManageSeatBean.SeatBean> beans = new ArrayList<>();
            int headerArraySize = headerArray.size();
            for (int j = 0; j < headerArraySize; j++) {
                MeetingManageSeatBean.SeatBean seat = gson.fromJson(gson.toJson((LinkedTreeMap) headerArray.get(j)), MeetingManageSeatBean.SeatBean.class);
                beans.add(seat);
            }
            mListHeaderBeans.add(beans);
        }

        for (int i = 0; i < contentSize; i++) {
            ArrayList contentArray = contentList.get(i);
            if (contentArray == null) continue;
            ArrayList<MeetingManageSeatBean.SeatBean> beans = new ArrayList<>();
            for (int j = 0; j < contentArray.size(); j++) {
                MeetingManageSeatBean.SeatBean seat = gson.fromJson(gson.toJson((LinkedTreeMap) contentArray.get(j)), MeetingManageSeatBean.SeatBean.class);
                beans.add(seat);
            }
            mListContentBeans.add(beans);
        }

        // The user is privileged when they are the meeting creator, the verifier, or the manager
        // in seat_devide. Each check swallows its own failure, so a missing field disables only
        // that check.
        boolean isMine = false;
        try {
            String creator_id = (String) bean.getData().get("creator_id");
            isMine = UserManager.get().getUid().equals(creator_id);
        } catch (Exception e) {
        }
        try {
            String verify_id = (String) bean.getData().get("verify_id");
            if (UserManager.get().getUid().equals(verify_id)) {
                isMine = true;
            }
        } catch (Exception e) {
        }
        try {
            String manager_id = (String) bean.getSeat_devide().get("manager_id");
            if (UserManager.get().getUid().equals(manager_id)) {
                isMine = true;
            }
        } catch (Exception e) {
        }

        // Privileged users see every assignment. Others get the details label and only the
        // assignments whose manager id equals their own uid.
        if (isMine) {
            mSelectedSeatBeans = bean.getConference_seat_list();
        } else {
            tv_mine_seat_details.setVisibility(View.VISIBLE);
            mSelectedSeatBeans = new HashMap<>();
            Map<String, MeetingManageSeatBean.ConferenceSeatListBean> conference_seat_list = bean.getConference_seat_list();
            try {
                for (String key : conference_seat_list.keySet()) {
                    MeetingManageSeatBean.ConferenceSeatListBean memberBean = conference_seat_list.get(key);
                    if (UserManager.get().getUid().equals(memberBean.getManager_id())) {
                        mSelectedSeatBeans.put(key, memberBean);
                    }
                }
            } catch (Exception e) {
            }
        }

        // Runs last, so the checker reads finished grids, offsets and assignments.
        setDataToView();
    }

    /**
     * Sizes the table to allRowCount rows and the wider grid's column count. Nothing is drawn
     * unless there is at least one row besides the platform and at least one column.
     */
    private void setDataToView() {
        if (allRowCount < 2) return;
        if (columnNoHeader == 0 && columnNoContent == 0) return;
        seatTableView.setData(allRowCount, columnNoHeader > columnNoContent ? columnNoHeader : columnNoContent);
    }

    /**
     * The id goes into the extra that onCreate reads.
     */
    public static void launchActivity(@NonNull Context context,String detailId) {
        Intent intent = new Intent(context, MeetingLookSeatActivity.class);
        intent.putExtra("intent_meeting_id", detailId);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
