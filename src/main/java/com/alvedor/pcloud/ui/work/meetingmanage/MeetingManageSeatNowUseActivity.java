/*
 * Loads one meeting's seat plan, shows it in a SeatTable as header rows, a main-platform row and
 * content rows, and lets the user assign attendees to seats before posting the result. The table
 * works in row and column indexes, while assignments are kept by seat id in mSelectedSeatBeans.
 * The SeatChecker callbacks fill the maps between the two as the table asks about cells. People
 * move between an unarranged list, a filtered pre-arranged list and seats, and each change ends in
 * setDataToView. feachData and refreshDataWithBean must run before the click handlers have data to
 * work on.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingManageSeatBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.MeetingSeatRenYuanFlowAdapter;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingSeatManageFilterDialogFragment;
import com.alvedor.pcloud.widget.SeatTable;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeetingManageSeatNowUseActivity extends BaseActivity {

    public static final String INTENT_MEETING_ID = "intent_meeting_id";

    /**
     * Starts this screen for one meeting. The id travels under INTENT_MEETING_ID, and onCreate
     * returns early without setting anything up if it is missing.
     */
    public static void launchActivity(@NonNull Context context, String id) {
        Intent intent = new Intent(context, MeetingManageSeatNowUseActivity.class);
        intent.putExtra(INTENT_MEETING_ID, id);
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.st_seat_manage)
    SeatTable seatTableView;

    @BindView(R.id.tfl_yuanpai_renyuan)
    TagFlowLayout tfl_yuanpai_renyuan;

    @BindView(R.id.tfl_weianpai_renyuan)
    TagFlowLayout tfl_weianpai_renyuan;

    @BindView(R.id.tv_sort_type)
    TextView tv_sort_type;

    /**
     * Kept whole after each load only so onClickFilter can build the filter dialog from it.
     */
    private MeetingManageSeatBean manageSeatBean;//保存的是从网络加载来的数据

    private String detailId;

    /**
     * One popup and one text view are reused for every attendee's details shown by
     * setPeopleToSeat; only the text changes per tap.
     */
    private QMUIPopup qmuiPopup;
    private TextView tvPopShowPeopleDes;

    //筛选条件
    private UserInfoBean.CompanyBean selectedFilterCompanyBean;
    /**
     * The last filter choices. They are handed to the next filter dialog so it opens with them,
     * and filterSelect overwrites them from the dialog. A null value means that criterion is not
     * applied.
     */
    private UserInfoBean.DepartmentBean selectedFilterDepartBean;
    private String selectedFilterName;
    private String selectedFilterGender;
    private String selectedFilterMinZu;
    private String selectedFilterDangNeiZhiWu;
    private String selectedFilterXingZhengZhiWu;

    /**
     * Values for sort_type. setSortType compares against them and recomputes every assigned column
     * when the mode changes.
     */
    static final int SORT_TYPE_SHE_XING = 1;//蛇形
    static final int SORT_TYPE_ZUO_YOU = 2;//左右

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_manage_seat_now_use;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailId = getIntent().getStringExtra(INTENT_MEETING_ID);
        // Without a meeting id there is nothing to load, so the views are not wired and no request
        // is sent.
        if (detailId == null) return;
        setupViews();
        // Views and the seat checker must be set up before the data arrives, because
        // refreshDataWithBean ends by handing the table its size.
        feachData();
    }

    /**
     * Wires the title bar, the details popup, both flow lists and the seat checker. It only
     * registers callbacks and draws no seats itself.
     */
    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                // The right title button opens MeetingYuHuiRenYuanActivity for the same meeting
                // id.
                MeetingYuHuiRenYuanActivity.launchActivity(MeetingManageSeatNowUseActivity.this, detailId, true);
            }
        });

        //初始化一个气泡弹框
        qmuiPopup = new QMUIPopup(this, QMUIPopup.DIRECTION_NONE);
        tvPopShowPeopleDes = new TextView(this);
        // Layout params come from the popup itself so the text view wraps its content inside the
        // bubble. The next lines add 4dp of extra line spacing and 20dp of padding on every side.
        tvPopShowPeopleDes.setLayoutParams(qmuiPopup.generateLayoutParam(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        tvPopShowPeopleDes.setLineSpacing(QMUIDisplayHelper.dp2px(this, 4), 1.0f);
        int padding = QMUIDisplayHelper.dp2px(this, 20);
        tvPopShowPeopleDes.setPadding(padding, padding, padding, padding);
        tvPopShowPeopleDes.setTextColor(ContextCompat.getColor(this, R.color.color_686868));
        qmuiPopup.setContentView(tvPopShowPeopleDes);

        //默认是蛇形排列
        tv_sort_type.setText("蛇形排列");

        //设置 适配器
        tfl_yuanpai_renyuan.setAdapter(adapterYuAnPaiRenYuan);
        // Each adapter was built around its list field, so the lists are changed in place and only
        // notifyDataChanged is needed to refresh them.
        tfl_weianpai_renyuan.setAdapter(adapterWeiAnPaiRenYuan);

        //设置 事件点击
        tfl_yuanpai_renyuan.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Both flow layouts share setPeopleToSeat. The list passed in tells it which list
                // to take people from and shrink.
                setPeopleToSeat(listYuAnPaiRenYuan, position, view);
                return false;
            }
        });

        tfl_weianpai_renyuan.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                setPeopleToSeat(listWeiAnPaiRenYuan, position, view);
                return false;
            }
        });

        seatTableView.setScreenName("主讲台");//设置屏幕名称
        // There is no upper limit on how many empty seats may be checked at once, so one tap on a
        // person can fill many seats.
        seatTableView.setMaxSelected(Integer.MAX_VALUE);//设置最多选中

        // The table asks these callbacks about every cell in its own coordinates. Rows below
        // contentRowOffset - 1 are header rows, that row is the main platform, and rows after it
        // are content rows. Columns are shifted by the offset that centres the narrower section.
        seatTableView.setSeatChecker(new SeatTable.SeatChecker() {

            @Override
            public boolean isValidSeat(int row, int column) {
                // Example with two header rows: contentRowOffset is 3, so table row 4 is content
                // row 1, row 2 is the platform, and rows 0 and 1 are header rows. Columns left of
                // the section's offset are padding and stay invalid.
                if (row > contentRowOffset - 1) {
                    try {
                        row -= contentRowOffset;
                        if (column > contentColumnOffset - 1) {
                            column -= contentColumnOffset;

                            MeetingManageSeatBean.SeatBean seatBean = mListContentBeans.get(row).get(column);
                            // Only seats with type 1 are real seats. A null bean or an index past
                            // the row's end, caught below, makes the cell invalid.
                            if (seatBean != null && seatBean.getType().intValue() == 1) return true;
                        }
                    } catch (Exception e) {
                    }
                } else if (row == contentRowOffset - 1) {
                    // The platform row is reported valid across its full width so the table draws
                    // it.
                    return true;
                } else {
                    try {
                        if (column > headerColumnOffset - 1) {
                            column -= headerColumnOffset;
                            MeetingManageSeatBean.SeatBean seatBean = mListHeaderBeans.get(row).get(column);
                            if (seatBean != null && seatBean.getType().intValue() == 1) return true;
                        }
                    } catch (Exception e) {
                    }
                }
                return false;
            }

            //座位是否已分配人员, 同时记录座位id与行列的对应关系
            @Override
            public boolean isSold(int row, int column) {
                // Besides answering whether a seat holds a person, this is where seat ids get
                // linked to table cells, so mSeatsAndRowColumn and mRowColumnAndSeat only hold
                // seats the table has already asked about. A seat counts as taken when its
                // assignment has a manager id.
                if (row > contentRowOffset - 1) {
                    try {
                        int seatRow = row - contentRowOffset;
                        int seatColumn = column;
                        if (column > contentColumnOffset - 1) {
                            seatColumn -= contentColumnOffset;
                        }
                        MeetingManageSeatBean.SeatBean seatBean = mListContentBeans.get(seatRow).get(seatColumn);
                        String id = seatBean.getId();
                        MeetingManageSeatBean.ConferenceSeatListBean selectedSeat = mSelectedSeatBeans.get(id);
                        boolean isSold = false;
                        if (selectedSeat != null && selectedSeat.getManager_id() != null) isSold = true;

                        // Stored as "row,column" strings in table coordinates; setPeopleToSeat and
                        // setSortType split them back into ints.
                        mSeatsAndRowColumn.put(id, row + "," + column);//添加到map里面
                        mRowColumnAndSeat.put(row + "," + column, id);

                        return isSold;
                    } catch (Exception e) {
                    }
                } else if (row == contentRowOffset - 1) {
                    // The platform row has no seat ids, so it is never taken and adds nothing to
                    // the maps.
                    return false;
                } else {
                    try {
                        int seatColumn = column;
                        if (column > headerColumnOffset - 1) {
                            seatColumn -= headerColumnOffset;
                        }
                        MeetingManageSeatBean.SeatBean seatBean = mListHeaderBeans.get(row).get(seatColumn);
                        String id = seatBean.getId();
                        MeetingManageSeatBean.ConferenceSeatListBean selectedSeat = mSelectedSeatBeans.get(id);
                        boolean isSold = false;
                        if (selectedSeat != null && selectedSeat.getManager_id() != null)
                            isSold = true;

                        mSeatsAndRowColumn.put(id, row + "," + column);//添加到map里面
                        mRowColumnAndSeat.put(row + "," + column, id);

                        return isSold;
                    } catch (Exception e) {
                    }
                }
                return false;
            }

            @Override
            public boolean isMainPlatform(int row) {
                // Exactly one row, the one right after the header rows, is the platform; with no
                // header rows it is row 0.
                if (row == contentRowOffset - 1) return true;
                return false;
            }

            @Override
            public void checked(int row, int column) {
                try {
                    String seat_id = mRowColumnAndSeat.get(row + "," + column);
                    // Checked empty seats are kept in tap order, which is the order
                    // setPeopleToSeat fills them. The id comes from the map isSold filled, so a
                    // cell the table has not yet asked about yields null.
                    mSelectedSeatUnGetRenYuan.add(seat_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void unCheck(int row, int column) {
                try {
                    String seat_id = mRowColumnAndSeat.get(row + "," + column);
                    // Removes the first matching id, undoing that tap.
                    mSelectedSeatUnGetRenYuan.remove(seat_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String[] checkedSeatTxt(int row, int column) {
                // Returning null leaves checked seats without extra text.
                return null;
            }

            @Override
            public void unSold(int row, int column) {
                try {
                    // Tapping a taken seat does not free it at once, because unSelectSeat asks for
                    // confirmation first. Cells with no assignment are ignored.
                    String seat_id = mRowColumnAndSeat.get(row + "," + column);
                    MeetingManageSeatBean.ConferenceSeatListBean selectedSeat = mSelectedSeatBeans.get(seat_id);
                    if (selectedSeat != null)
                        unSelectSeat(seat_id, selectedSeat, row, column);//取消选择
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getSeatManagerName(int row, int column) {

                // Uses the same row and column conversion as isSold. The returned name is what the
                // table shows on a taken seat. Empty seats, the platform, padding and any index
                // that throws give null.
                if (row > contentRowOffset - 1) {
                    try {
                        row -= contentRowOffset;
                        if (column > contentColumnOffset - 1) {
                            column -= contentColumnOffset;
                        }
                        MeetingManageSeatBean.SeatBean seatBean = mListContentBeans.get(row).get(column);
                        String id = seatBean.getId();
                        MeetingManageSeatBean.ConferenceSeatListBean selectedSeat = mSelectedSeatBeans.get(id);
                        String name = null;
                        if (selectedSeat != null && selectedSeat.getManager_id() != null)
                            name = selectedSeat.getManager_name();
                        return name;
                    } catch (Exception e) {
                    }
                } else if (row == contentRowOffset - 1) {
                    return null;
                } else {
                    try {
                        if (column > headerColumnOffset - 1) {
                            column -= headerColumnOffset;
                        }
                        MeetingManageSeatBean.SeatBean seatBean = mListHeaderBeans.get(row).get(column);
                        String id = seatBean.getId();
                        MeetingManageSeatBean.ConferenceSeatListBean selectedSeat = mSelectedSeatBeans.get(id);
                        String name = null;
                        if (selectedSeat != null && selectedSeat.getManager_id() != null)
                            name = selectedSeat.getManager_name();
                        return name;
                    } catch (Exception e) {
                    }
                }
                return null;
            }
        });
    }

    //有选中的空座位时, 从点击的人员开始依次分配到这些座位; 否则弹框显示该人员的信息
    private void setPeopleToSeat(List<MeetingManageSeatBean.ManagerListBean> list, int position, View view) {

        // Any exception, such as a seat with no row/column entry or a person without a company,
        // ends the method silently. Seats filled before the failure keep their assignments.
        try {
            int size = mSelectedSeatUnGetRenYuan.size();
            int sizeAll = list.size();
            // With no checked empty seats, a tap only shows the person's details in the popup
            // below.
            if (size > 0) {
                List<MeetingManageSeatBean.ManagerListBean> listTemp = null;
                List<String> listSeatIds = null;
                // Pairs people from position onward with checked seats in tap order, stopping at
                // whichever runs out first. Example: with 5 people, a tap at position 1 and 2
                // checked seats puts people 1 and 2 into the first two seats. With 3 checked
                // seats, a tap at position 4 puts person 4 into the first seat only and leaves two
                // seats checked.
                if (sizeAll - position > size) {
                    listTemp = list.subList(position, position + size);
                    listSeatIds = mSelectedSeatUnGetRenYuan.subList(0, size);
                } else {
                    listTemp = list.subList(position, sizeAll);
                    listSeatIds = mSelectedSeatUnGetRenYuan.subList(0, sizeAll - position);
                }

                for (int i = 0; i < listTemp.size(); i++) {
                    MeetingManageSeatBean.ManagerListBean managerListBean = listTemp.get(i);
                    String seat_id = listSeatIds.get(i);

                    MeetingManageSeatBean.ConferenceSeatListBean seatBean = new MeetingManageSeatBean.ConferenceSeatListBean();
                    // A new assignment holds only colour "0", the person's name and the person's
                    // id. It replaces any earlier entry under the same seat id.
                    seatBean.setColor("0");
                    seatBean.setManager_name(managerListBean.getName());
                    seatBean.setManager_id(managerListBean.getId());

                    mSelectedSeatBeans.put(seat_id, seatBean);

                    // Table coordinates come from the map filled by isSold, which is why the seat
                    // must already have been asked about by the table.
                    String rowColumn = mSeatsAndRowColumn.get(seat_id);
                    String[] splits = rowColumn.split(",");
                    int row = Integer.valueOf(splits[0]);
                    int column = Integer.valueOf(splits[1]);

                    seatTableView.remove(row, column);
                }
                // Assigned people leave the tapped list and their seats leave the checked list, so
                // neither is used twice. setDataToView then redraws so that isSold reports these
                // seats as taken.
                list.removeAll(listTemp);
                mSelectedSeatUnGetRenYuan.removeAll(listSeatIds);

                //刷新
                setDataToView();
                return;
            }
            MeetingManageSeatBean.ManagerListBean managerListBean = list.get(position);
            // Shows company name, party post and administrative post on three lines. A person
            // whose company is null throws here, and nothing is shown.
            String description = managerListBean.getCompany().getName() + "\n" + managerListBean.getDangneizhiwu() + "\n" + managerListBean.getXingzhengzhiwu();
            tvPopShowPeopleDes.setText(description);
            qmuiPopup.setAnimStyle(QMUIPopup.ANIM_GROW_FROM_CENTER);
            qmuiPopup.setPreferredDirection(QMUIPopup.DIRECTION_TOP);
            qmuiPopup.show(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //确认后释放座位, 并把该人员放回未安排列表
    private void unSelectSeat(String seat_id, MeetingManageSeatBean.ConferenceSeatListBean conferenceSeatListBean, int row, int column) {
        // The negative action labelled "取消" is the one that frees the seat; "不取消" only closes the
        // dialog.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("取消选择")
                .setMessage("确定取消吗？")
                .addAction("不取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // Drops the assignment, then finds the person by id in the full attendee
                        // list and appends them to the unarranged list. The first match wins, and
                        // entries with a null id are skipped by the catch.
                        mSelectedSeatBeans.remove(seat_id);
                        for (int i = 0; i < listAllYuHuiRenYuan.size(); i++) {
                            MeetingManageSeatBean.ManagerListBean managerListBean = listAllYuHuiRenYuan.get(i);
                            try {
                                if (managerListBean.getId().equals(conferenceSeatListBean.getManager_id())) {
                                    listWeiAnPaiRenYuan.add(managerListBean);
                                    break;
                                }
                            } catch (Exception e) {
                            }
                        }
                        // Uses the row and column the table passed to unSold, not a lookup by seat
                        // id.
                        seatTableView.remove(row, column);
                        setDataToView();
                    }
                }).show();
    }

    /**
     * Offers the two orderings. Each choice updates the label and calls setSortType, which does
     * nothing if that mode is already active.
     */
    @OnClick(R.id.ll_sort_type)
    void onClickSort() {
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItem("蛇形排列", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tv_sort_type.setText("蛇形排列");
                setSortType(SORT_TYPE_SHE_XING);
            }
        });

        builder.addItem("左右排列", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                tv_sort_type.setText("左右排列");
                setSortType(SORT_TYPE_ZUO_YOU);
            }
        });
        builder.create().show();
    }

    //切换排列方式时, 把已分配的人员按新的排列方式换算到同一行的对应列
    private void setSortType(int sortType) {
        // Re-selecting the current mode would move every person a second time, so it is ignored.
        if (sort_type == sortType) return;
        sort_type = sortType;
        if (mSelectedSeatBeans == null) return;

        int height = mListHeaderBeans.size();
        Map<String, MeetingManageSeatBean.ConferenceSeatListBean> oldSeatBeans = new HashMap<>(mSelectedSeatBeans);
        mSelectedSeatBeans.clear();
        if (sortType == SORT_TYPE_SHE_XING) {
            Set<String> seatSet = oldSeatBeans.keySet();

            // Iterates over a snapshot (oldSeatBeans), so each person moves once from their
            // original seat and a not-yet-moved person at a target seat is not lost.
            for (String seatId : new ArrayList<>(seatSet)) {
                MeetingManageSeatBean.ConferenceSeatListBean conferenceSeatListBean = oldSeatBeans.get(seatId);
                if (!mSelectedSeatBeans.containsKey(seatId)) mSelectedSeatBeans.put(seatId, conferenceSeatListBean);
                try {
                    String rowColumn = mSeatsAndRowColumn.get(seatId);
                    String[] splits = rowColumn.split(",");
                    int row = Integer.valueOf(splits[0]);
                    int column = Integer.valueOf(splits[1]);

                    // Works per seat within its own section. offset is the 1-based position inside
                    // the section and maxColumn is the middle position (3 for 5 columns). isJiHang
                    // picks the row's direction by the parity of the table row, using row - 1 for
                    // content rows.
                    boolean isJiHang = false;
                    int maxColumn = 0;
                    int offset = 0;
                    if (row > contentRowOffset - 1) {
                        isJiHang = (row - 1) % 2 == 0;
                        maxColumn = (columnNoContent + 1) / 2;
                        offset = column - contentColumnOffset + 1;

                    } else {
                        isJiHang = row % 2 == 0;
                        maxColumn = (columnNoHeader + 1) / 2;
                        offset = column - headerColumnOffset + 1;

                    }

                    int targetColumn = 1;
                    // Maps a left-to-right position to a centre-out one. With 5 columns, offsets 1
                    // to 5 give 5, 3, 1, 2, 4. On isJiHang rows these become indexes 4, 2, 0, 1, 3
                    // after subtracting 1; on other rows, subtracting them from the width gives 0,
                    // 2, 4, 3, 1.
                    if (offset <= maxColumn) {
                        targetColumn = (maxColumn - offset) * 2 + 1;
                    } else {
                        targetColumn = (offset - maxColumn) * 2;
                    }
                    if (!isJiHang) {
                        if (row > contentRowOffset - 1) {
                            targetColumn = columnNoContent - targetColumn;
                        } else {
                            targetColumn = columnNoHeader - targetColumn;
                        }
                    } else {
                        targetColumn = targetColumn - 1;
                    }

                    // The target is a 0-based index inside the section, not a table column;
                    // colomnTo reads it directly from the section's row.
                    colomnTo(conferenceSeatListBean, seatId, row, targetColumn);

                } catch (Exception e) {
                }
            }
        } else {
            Set<String> seatSet = oldSeatBeans.keySet();
            for (String seatId : new ArrayList<>(seatSet)) {
                MeetingManageSeatBean.ConferenceSeatListBean conferenceSeatListBean = oldSeatBeans.get(seatId);
                if (!mSelectedSeatBeans.containsKey(seatId)) mSelectedSeatBeans.put(seatId, conferenceSeatListBean);

                try {
                    String rowColumn = mSeatsAndRowColumn.get(seatId);
                    String[] splits = rowColumn.split(",");
                    int row = Integer.valueOf(splits[0]);
                    int column = Integer.valueOf(splits[1]);

                    boolean isJiHang = false;
                    int maxColumn = 0;
                    int offset = 0;
                    if (row > contentRowOffset - 1) {
                        isJiHang = (row - 1) % 2 == 0;
                        maxColumn = (columnNoContent + 1) / 2;
                        offset = column - contentColumnOffset + 1;
                    } else {
                        isJiHang = row % 2 == 0;
                        maxColumn = (columnNoHeader + 1) / 2;
                        offset = column - headerColumnOffset + 1;
                    }

                    int targetColumn = 1;

                    // The reverse conversion. On non-isJiHang rows the position is first mirrored,
                    // then even values land right of the middle and odd ones left. With 5 columns
                    // on an isJiHang row, offsets 1 to 5 give indexes 2, 3, 1, 4, 0. This undoes
                    // the first branch's 4, 2, 0, 1, 3.
                    if (isJiHang) {
                        targetColumn = offset;
                    } else {
                        if (row > contentRowOffset - 1) {
                            targetColumn = columnNoContent - offset + 1;
                        } else {
                            targetColumn = columnNoHeader - offset + 1;
                        }
                    }
                    if (targetColumn % 2 == 0) {
                        targetColumn = (targetColumn / 2) + maxColumn - 1;
                    } else {
                        targetColumn = maxColumn - (targetColumn / 2) - 1;
                    }

                    colomnTo(conferenceSeatListBean, seatId, row, targetColumn);

                } catch (Exception e) {
                }
            }
        }

        //刷新一下
        setDataToView();
    }

    //把人员移到同一行的目标列; 目标不是有效座位时, 人员放回未安排列表
    void colomnTo(MeetingManageSeatBean.ConferenceSeatListBean bean, String seatId, int row, int column) {
        // Moves an assignment from seatId to the seat at the given section row and column index.
        // If the target lookup throws, the assignment stays where it was, because nothing is
        // removed before the lookup succeeds.
        if (row > contentRowOffset - 1) {
            try {
                row -= contentRowOffset;
                MeetingManageSeatBean.SeatBean seatBean = mListContentBeans.get(row).get(column);
                String id = seatBean.getId();
                // The old key is dropped, if it still holds this person, before the type check. So
                // a person whose target is not a real seat (type other than 1) ends up unseated and
                // is appended to the unarranged list.
                if (mSelectedSeatBeans.get(seatId) == bean) mSelectedSeatBeans.remove(seatId);  //remove掉当前对象
                if (seatBean.getType().intValue() == 1) {
                    // Putting under the target id replaces any assignment already stored there.
                    mSelectedSeatBeans.put(id, bean);  //放到新的地方
                } else {
                    for (MeetingManageSeatBean.ManagerListBean managerListBean : listAllYuHuiRenYuan) {
                        try {
                            if (bean.getManager_id().equals(managerListBean.getId())) {
                                listWeiAnPaiRenYuan.add(managerListBean);
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            try {
                MeetingManageSeatBean.SeatBean seatBean = mListHeaderBeans.get(row).get(column);
                String id = seatBean.getId();
                if (mSelectedSeatBeans.get(seatId) == bean) mSelectedSeatBeans.remove(seatId);  //remove掉当前对象
                if (seatBean.getType().intValue() == 1) {
                    mSelectedSeatBeans.put(id, bean);  //放到新的地方
                } else {
                    for (MeetingManageSeatBean.ManagerListBean managerListBean : listAllYuHuiRenYuan) {
                        try {
                            if (bean.getManager_id().equals(managerListBean.getId())) {
                                listWeiAnPaiRenYuan.add(managerListBean);
                                break;
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * After confirmation, every assignment is dropped, all attendees become unarranged again, and
     * the pre-arranged list is emptied.
     */
    @OnClick(R.id.ll_clear_selected)
    void onClickClearSelected() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("清空已选")
                .setMessage("确定清空吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (mSelectedSeatBeans != null) mSelectedSeatBeans.clear();

                        listWeiAnPaiRenYuan.clear();
                        // listAllYuHuiRenYuan is null until a load returns attendees, so the
                        // unarranged list can stay empty.
                        if (listAllYuHuiRenYuan != null)
                            listWeiAnPaiRenYuan.addAll(listAllYuHuiRenYuan);

                        listYuAnPaiRenYuan.clear();
                        setDataToView();
                    }
                }).show();
    }

    @OnClick(R.id.ll_filter)
    void onClickFilter() {
        // Earlier filter results go back into the unarranged pool first, so each filter runs over
        // everyone not yet seated.
        listWeiAnPaiRenYuan.addAll(listYuAnPaiRenYuan);
        listYuAnPaiRenYuan.clear();

        // With nobody left to seat, the dialog is not opened.
        if (listWeiAnPaiRenYuan.size() == 0) {
            ToastUtil.shortToast(this, "已全部安排完毕");
            return;
        }
        // A time-based tag keeps each dialog instance's tag distinct. commitAllowingStateLoss lets
        // the add go through even after the activity's state has been saved.
        String tag = "ADDialogFragment" + System.currentTimeMillis();
        MeetingSeatManageFilterDialogFragment fragment = MeetingSeatManageFilterDialogFragment.newInstance(manageSeatBean, new MeetingSeatManageFilterDialogFragment.OnClickSureListener() {
            @Override
            public void onClickSure(MeetingSeatManageFilterDialogFragment dialog) {
                filterSelect(dialog);
            }
        });

        // Seeds the dialog with the previous choices so they persist between openings.
        fragment.setSelectedFilterCompanyBean(selectedFilterCompanyBean);
        fragment.setSelectedFilterDepartBean(selectedFilterDepartBean);
        fragment.setSelectedFilterName(selectedFilterName);
        fragment.setSelectedFilterGender(selectedFilterGender);
        fragment.setSelectedFilterMinZu(selectedFilterMinZu);
        fragment.setSelectedFilterDangNeiZhiWu(selectedFilterDangNeiZhiWu);
        fragment.setSelectedFilterXingZhengZhiWu(selectedFilterXingZhengZhiWu);

        getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Called from the dialog's confirm button. It stores the new choices, then moves every
     * unarranged person who matches all non-null criteria into the pre-arranged list.
     */
    private void filterSelect(MeetingSeatManageFilterDialogFragment dialog) {
        selectedFilterCompanyBean = dialog.getSelectedFilterCompanyBean();
        selectedFilterDepartBean = dialog.getSelectedFilterDepartBean();
        selectedFilterName = dialog.getSelectedFilterName();
        selectedFilterGender = dialog.getSelectedFilterGender();
        selectedFilterMinZu = dialog.getSelectedFilterMinZu();
        selectedFilterDangNeiZhiWu = dialog.getSelectedFilterDangNeiZhiWu();
        selectedFilterXingZhengZhiWu = dialog.getSelectedFilterXingZhengZhiWu();

        try {

            //把符合全部筛选条件的未安排人员移到预安排列表
            for (MeetingManageSeatBean.ManagerListBean managerListBean : listWeiAnPaiRenYuan) {
                // Company and department match by id and are skipped when the chosen bean or its
                // id is null. Name matches as a substring, the other fields must be equal, and the
                // administrative post is compared with position_id.
                if (selectedFilterCompanyBean != null && selectedFilterCompanyBean.getId() != null) {
                    if (!selectedFilterCompanyBean.getId().equals(managerListBean.getCompany_id()))
                        continue;
                }

                if (selectedFilterDepartBean != null && selectedFilterDepartBean.getId() != null) {
                    if (!selectedFilterDepartBean.getId().equals(managerListBean.getDepartment_id()))
                        continue;
                }

                if (selectedFilterName != null) {
                    // A person with a null field under an active criterion throws. The catch then
                    // skips the rest, including the list update and the adapter refresh.
                    if (!managerListBean.getName().contains(selectedFilterName)) continue;
                }

                if (selectedFilterGender != null) {
                    if (!managerListBean.getGender().equals(selectedFilterGender)) continue;
                }

                if (selectedFilterMinZu != null) {
                    if (!managerListBean.getNation().equals(selectedFilterMinZu)) continue;
                }

                if (selectedFilterDangNeiZhiWu != null) {
                    if (!managerListBean.getDangneizhiwu().equals(selectedFilterDangNeiZhiWu)) continue;
                }

                if (selectedFilterXingZhengZhiWu != null) {
                    if (!managerListBean.getPosition_id().equals(selectedFilterXingZhengZhiWu)) continue;
                }


                listYuAnPaiRenYuan.add(managerListBean);
            }

            // Matches leave the unarranged list only after the loop, because removing during the
            // for-each over that list would throw.
            if (listYuAnPaiRenYuan.size() > 0)
                listWeiAnPaiRenYuan.removeAll(listYuAnPaiRenYuan);
            else
                ToastUtil.shortToast(MeetingManageSeatNowUseActivity.this, "未匹配到");


            adapterYuAnPaiRenYuan.notifyDataChanged();
            adapterWeiAnPaiRenYuan.notifyDataChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Posts the whole seat-id-to-assignment map as one JSON string together with the meeting id.
     * The screen keeps its state afterwards, and only a toast reports the result.
     */
    @OnClick(R.id.btn_save)
    void sureSave() {
        Gson gson = new Gson();
        // Gson writes the map as a JSON object keyed by seat id. Before any data has loaded, the
        // map is null.
        String selectedSeatBeans = gson.toJson(mSelectedSeatBeans);

        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        params.put("department_selected_list", selectedSeatBeans);

        OkGo.<HttpResponse>post(UrlsMeetingManage.postMeetingSeatSave())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        try {
                            ToastUtil.shortToast(MeetingManageSeatNowUseActivity.this, "保存成功");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingManageSeatNowUseActivity.this, error.text);
                    }
                });
    }

    //加载座位数据
    private void feachData() {
        // The progress indicator shown here is stopped in both callbacks.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        OkGo.<MeetingManageSeatBean>post(UrlsMeetingManage.getMeetingSeatAsManage())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetingManageSeatBean>(MeetingManageSeatBean.class) {
                    @Override
                    public void onSuccess(Response<MeetingManageSeatBean> response) {
                        ProgressTools.stopProgress();
                        try {
                            // Any exception while applying the response is only printed, leaving
                            // whatever was shown before.
                            refreshDataWithBean(response.body());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingManageSeatNowUseActivity.this, error.text);
                    }
                });
    }

    /**
     * In table coordinates, header rows come first, then one platform row at contentRowOffset - 1,
     * then content rows. Only one of the two column offsets becomes non-zero, centring the
     * narrower section under the wider one. For example, 6 header columns and 10 content columns
     * give headerColumnOffset 2.
     */
    private int contentRowOffset = 0; //内容部分的起始行, 即主讲台的下一行
    private int headerColumnOffset = 0; //header部分的左侧空余列数
    private int contentColumnOffset = 0; //内容部分的左侧空余列数

    /**
     * Widths are taken from each section's first row; rows of other lengths are not padded.
     */
    private int columnNoHeader = 0; //单个header行的总列数
    private int columnNoContent = 0; //单个内容行的总列数
    /**
     * Starts at 1 to count the platform row, and refreshDataWithBean adds the header and content
     * row counts. For example, 2 header rows and 8 content rows give 11.
     */
    private int allRowCount = 1; //所有行数

    /**
     * Seat beans per header row, indexed by section row and section-relative column, as
     * isValidSeat and colomnTo read them.
     */
    List<ArrayList<MeetingManageSeatBean.SeatBean>> mListHeaderBeans = new ArrayList<>();
    List<ArrayList<MeetingManageSeatBean.SeatBean>> mListContentBeans = new ArrayList<>(); //header以外的座位行
    /**
     * Maps seat id to assignment. It is taken from the server response, so it is null before the
     * first load, and any seat id not present counts as empty.
     */
    Map<String, MeetingManageSeatBean.ConferenceSeatListBean> mSelectedSeatBeans;
    /**
     * Two-way lookup between seat ids and "row,column" table cells. It is filled only by isSold.
     */
    Map<String, String> mSeatsAndRowColumn = new HashMap<>();
    Map<String, String> mRowColumnAndSeat = new HashMap<>();

    //预安排的人员(筛选结果)
    List<MeetingManageSeatBean.ManagerListBean> listYuAnPaiRenYuan = new ArrayList<>();
    /**
     * These adapters wrap the list instances themselves, so the lists must never be reassigned,
     * only cleared and refilled.
     */
    MeetingSeatRenYuanFlowAdapter adapterYuAnPaiRenYuan = new MeetingSeatRenYuanFlowAdapter(listYuAnPaiRenYuan);

    //未安排的人员
    List<MeetingManageSeatBean.ManagerListBean> listWeiAnPaiRenYuan = new ArrayList<>();
    MeetingSeatRenYuanFlowAdapter adapterWeiAnPaiRenYuan = new MeetingSeatRenYuanFlowAdapter(listWeiAnPaiRenYuan);

    /**
     * Holds the server's attendee list. It is used to find people by id when they are unseated and
     * to rebuild the unarranged list.
     */
    List<MeetingManageSeatBean.ManagerListBean> listAllYuHuiRenYuan;  //全部的与会人员


    //组装设置数据
    private void setDataToView() {
        // Fewer than 2 rows means only the platform row exists, and with no columns there is
        // nothing to draw.
        if (allRowCount < 2) return;
        if (columnNoHeader == 0 && columnNoContent == 0) return;

        // The table gets the total row count and the width of the wider section.
        int column = columnNoHeader > columnNoContent ? columnNoHeader : columnNoContent;

        seatTableView.setData(allRowCount, column);

        adapterWeiAnPaiRenYuan.notifyDataChanged();
        adapterYuAnPaiRenYuan.notifyDataChanged();
    }

    //拿到最新的数据, 然后填充已安排、未安排人员以及座位的布局与数据
    private void refreshDataWithBean(MeetingManageSeatBean bean) {
        // Keeps the whole response for the filter dialog and drops the previously parsed seat
        // rows.
        manageSeatBean = bean;
        mListHeaderBeans.clear();
        mListContentBeans.clear();
        String room_header_column = bean.getRoom_header_column();
        String room_column = bean.getRoom_column();

        Gson gson = new Gson();
        // Both layouts arrive as JSON strings holding arrays of rows of seat objects. Parsing to a
        // raw List yields Gson's LinkedTreeMap for each seat, and each one is re-serialized below
        // to get a typed SeatBean.
        List<ArrayList<LinkedTreeMap<String, Object>>> headers = gson.fromJson(room_header_column, List.class);
        List<ArrayList<LinkedTreeMap<String, Object>>> contents = gson.fromJson(room_column, List.class);

        // A missing layout stops the load here, with the seat lists already cleared and nothing
        // redrawn.
        if (headers == null || contents == null) return;
        int headerRowCount = headers.size();
        int contentRowCount = contents.size();

        if (headerRowCount > 0) {
            try {
                columnNoHeader = headers.get(0).size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            allRowCount += headerRowCount;
        }

        if (contentRowCount > 0) {
            try {
                columnNoContent = contents.get(0).size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            allRowCount += contentRowCount;
        }

        if (columnNoHeader == 0 && columnNoContent == 0) return;
        // Each offset is half the width difference rounded down. For example, 7 content columns
        // and 4 header columns give headerColumnOffset 1.
        if (columnNoHeader < columnNoContent) {
            headerColumnOffset = (columnNoContent - columnNoHeader) / 2;
        } else {
            contentColumnOffset = (columnNoHeader - columnNoContent) / 2;
        }
        // Header rows occupy indexes 0 to headerRowCount - 1 and the platform takes the next row,
        // so content starts one row after that.
        contentRowOffset = headerRowCount + 1;

        //逐行解析header部分的座位
        for (int i = 0; i < headerRowCount; i++) {
            ArrayList<LinkedTreeMap<String, Object>> header = headers.get(i);
            // Null rows are skipped and get no slot in mListHeaderBeans.
            if (header != null) {
                ArrayList<MeetingManageSeatBean.SeatBean> listSeats = new ArrayList<>();
                int count = header.size();
                for (int j = 0; j < count; j++) {
                    MeetingManageSeatBean.SeatBean model = gson.fromJson(gson.toJson(header.get(j)), MeetingManageSeatBean.SeatBean.class);
                    listSeats.add(model);
                }
                mListHeaderBeans.add(listSeats);
            }
        }

        //主讲台后面的行
        for (int i = 0; i < contentRowCount; i++) {
            ArrayList<LinkedTreeMap<String, Object>> content = contents.get(i);
            if (content != null) {
                ArrayList<MeetingManageSeatBean.SeatBean> listSeats = new ArrayList<>();
                int count = content.size();
                for (int j = 0; j < count; j++) {
                    MeetingManageSeatBean.SeatBean model = gson.fromJson(gson.toJson(content.get(j)), MeetingManageSeatBean.SeatBean.class);
                    listSeats.add(model);
                }
                mListContentBeans.add(listSeats);
            }
        }

        //已选中的
        mSelectedSeatBeans = bean.getConference_seat_list();

        //未安排
        listAllYuHuiRenYuan = bean.getManagers_list();
        // Both lists are emptied in place so the adapters keep seeing the same list objects.
        listWeiAnPaiRenYuan.clear();
        listYuAnPaiRenYuan.clear();

        if (listAllYuHuiRenYuan != null) {
            for (int i = 0; i < listAllYuHuiRenYuan.size(); i++) {
                MeetingManageSeatBean.ManagerListBean managerListBean = listAllYuHuiRenYuan.get(i);
                try {
                    boolean found = false;
                    // An attendee counts as seated if any assignment carries their id. The
                    // matching assignment also gets their current name for display.
                    Set<String> seatSet = mSelectedSeatBeans.keySet();
                    for (String seatId : seatSet) {
                        MeetingManageSeatBean.ConferenceSeatListBean seatBean = mSelectedSeatBeans.get(seatId);
                        if (seatBean.getManager_id().equals(managerListBean.getId())) {
                            seatBean.setManager_name(managerListBean.getName());
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        listWeiAnPaiRenYuan.add(managerListBean);
                    }
                } catch (Exception e) {
                    // If the assignment map is null or an assignment has no manager id, the
                    // exception lands here and the attendee is treated as unarranged.
                    listWeiAnPaiRenYuan.add(managerListBean);
                }
            }
        }

        // Redraws the table and refreshes both flow lists from the newly built data.
        setDataToView();

    }

    //已选中但还没有分配人员的座位id
    List<String> mSelectedSeatUnGetRenYuan = new ArrayList<>();

    /**
     * Starts as SORT_TYPE_SHE_XING to match the label set in setupViews, so picking that mode
     * first is ignored by setSortType.
     */
    private int sort_type = SORT_TYPE_SHE_XING;//当前的排列方式

}
