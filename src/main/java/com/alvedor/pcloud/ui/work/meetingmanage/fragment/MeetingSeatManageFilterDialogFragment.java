/*
 * A filter dialog for attendees of one seating arrangement. Its options for company, department,
 * ethnicity, party post and administrative post come from the attendee list in seatBean; gender
 * has two fixed options. Each bottom-sheet pick writes to its field at once and refreshes the
 * labels through showSelected. The typed name is only read when confirmed. On confirm the listener
 * reads the chosen values through the getters before the dialog closes. The setters let a caller
 * preload the previous filter before showing it.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingManageSeatBean;
import com.alvedor.pcloud.ui.base.BaseDialogFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 座位安排的人员筛选：单位、部门、姓名、性别、民族、党内职务、行政职务，选项取自与会人员；
 * 选“不限”的条件为 null。确定时把条件交给 OnClickSureListener，由座位安排界面按条件挑出人员。
 */
public class MeetingSeatManageFilterDialogFragment extends BaseDialogFragment {

    public interface OnClickSureListener {
        void onClickSure(MeetingSeatManageFilterDialogFragment dialog);
    }

    TextView tv_company_name;
    TextView tv_depart_name;
    TextView et_people;
    TextView tv_gender;
    TextView tv_minzu;
    TextView tv_dangnewzhiwu;
    TextView tv_xingzhengzhiwu;

    /**
     * Label of the first row in every option list and of any condition left unset.
     */
    private static final String ANY = "不限";
    /**
     * Only source of the option lists; if it is null, every list except gender holds just the ANY
     * row.
     */
    private MeetingManageSeatBean seatBean;
    private OnClickSureListener listener;

    /**
     * Each condition is null when it is unset.
     */
    private UserInfoBean.CompanyBean selectedFilterCompanyBean;
    private UserInfoBean.DepartmentBean selectedFilterDepartBean;
    private String selectedFilterName;
    private String selectedFilterGender;
    private String selectedFilterMinZu;
    private String selectedFilterDangNeiZhiWu;
    /**
     * Holds a position_id rather than a display label; showSelected looks the label up again.
     */
    private String selectedFilterXingZhengZhiWu;

    public static MeetingSeatManageFilterDialogFragment newInstance(MeetingManageSeatBean bean, OnClickSureListener listener) {
        MeetingSeatManageFilterDialogFragment fragment = new MeetingSeatManageFilterDialogFragment();
        fragment.seatBean = bean;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.dialog_fragment_meeting_seat_manage_filter;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The name box is filled from the last confirmed name, because typing alone does not
        // change selectedFilterName.
        et_people.setText(selectedFilterName);
        showSelected();
    }

    private void showSelected() {
        tv_company_name.setText(selectedFilterCompanyBean == null ? ANY : selectedFilterCompanyBean.getName());
        tv_depart_name.setText(selectedFilterDepartBean == null ? ANY : selectedFilterDepartBean.getName());
        // Any gender value other than "male" shows as female, including values set through the
        // setter.
        tv_gender.setText(selectedFilterGender == null ? ANY : "male".equals(selectedFilterGender) ? "男" : "女");
        tv_minzu.setText(selectedFilterMinZu == null ? ANY : selectedFilterMinZu);
        tv_dangnewzhiwu.setText(selectedFilterDangNeiZhiWu == null ? ANY : selectedFilterDangNeiZhiWu);
        String xzzw = ANY;
        for (MeetingManageSeatBean.ManagerListBean m : managers()) {
            // Scans every attendee and keeps the label of the last one whose position_id matches.
            // If none matches, ANY is shown even though the filter is set.
            if (selectedFilterXingZhengZhiWu != null && selectedFilterXingZhengZhiWu.equals(m.getPosition_id())) xzzw = m.getXingzhengzhiwu();
        }
        tv_xingzhengzhiwu.setText(xzzw);
    }

    private List<MeetingManageSeatBean.ManagerListBean> managers() {
        // Returns an empty list for a missing bean or list, so callers can loop without null
        // checks.
        return seatBean == null || seatBean.getManagers_list() == null ? new ArrayList<>() : seatBean.getManagers_list();
    }

    private interface OnPick {
        void pick(Object value);
    }

    /** 底部列表选一项：第一项“不限”给 null，其余给 options 的值 */
    private void choose(final Map<String, Object> options, final OnPick onPick) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
        builder.addItem(ANY);
        for (String label : options.keySet()) builder.addItem(label);
        // Labels and values line up because a LinkedHashMap's keySet and values iterate in the
        // same insertion order. The ANY row shifts positions by one, so sheet position 3 maps to
        // values.get(2).
        final List<Object> values = new ArrayList<>(options.values());
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                // The pick is applied at once, before confirm, so closing with cancel does not
                // undo it.
                onPick.pick(position == 0 ? null : values.get(position - 1));
                showSelected();
            }
        }).build().show();
    }

    void ClickSelectCompanyName() {
        Map<String, Object> options = new LinkedHashMap<>();
        for (MeetingManageSeatBean.ManagerListBean m : managers()) {
            // Keyed by company name, so attendees with the same name give one option whose value
            // is the company object of the last such attendee.
            if (m.getCompany() != null) options.put(m.getCompany().getName(), m.getCompany());
        }
        choose(options, value -> selectedFilterCompanyBean = (UserInfoBean.CompanyBean) value);
    }

    void ClickSelectDepartName() {
        Map<String, Object> options = new LinkedHashMap<>();
        for (MeetingManageSeatBean.ManagerListBean m : managers()) {
            // Keyed by department name, so departments with the same name collapse to one option
            // whose value is the last one seen.
            if (m.getDepartment() != null) options.put(m.getDepartment().getName(), m.getDepartment());
        }
        choose(options, value -> selectedFilterDepartBean = (UserInfoBean.DepartmentBean) value);
    }

    void ClickSelectGender() {
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("男", "male");
        options.put("女", "female");
        choose(options, value -> selectedFilterGender = (String) value);
    }

    void ClickSelectMinZu() {
        Map<String, Object> options = new LinkedHashMap<>();
        for (MeetingManageSeatBean.ManagerListBean m : managers()) {
            // Attendees without an ethnicity are left out; repeats collapse into one option.
            if (!TextUtils.isEmpty(m.getNation())) options.put(m.getNation(), m.getNation());
        }
        choose(options, value -> selectedFilterMinZu = (String) value);
    }

    void ClickSelectDangNeiZhiWu() {
        Map<String, Object> options = new LinkedHashMap<>();
        for (MeetingManageSeatBean.ManagerListBean m : managers()) {
            if (!TextUtils.isEmpty(m.getDangneizhiwu())) options.put(m.getDangneizhiwu(), m.getDangneizhiwu());
        }
        choose(options, value -> selectedFilterDangNeiZhiWu = (String) value);
    }

    void ClickSelectXZZW() {
        Map<String, Object> options = new LinkedHashMap<>();
        for (MeetingManageSeatBean.ManagerListBean m : managers()) {
            // Label maps to position_id; two ids that share one label collapse to the later id,
            // and attendees with an empty position_id are left out.
            if (!TextUtils.isEmpty(m.getPosition_id())) options.put(m.getXingzhengzhiwu(), m.getPosition_id());
        }
        choose(options, value -> selectedFilterXingZhengZhiWu = (String) value);
    }

    /**
     * Cancel closes without calling the listener, but picks already made in the sheets stay in the
     * fields.
     */
    void onClick(View view) {
        dismissAllowingStateLoss();
    }

    void onClickSure(View view) {
        String name = et_people.getText().toString().trim();
        // The name is trimmed, and blank input becomes null so it means no name condition.
        selectedFilterName = name.isEmpty() ? null : name;
        // The listener runs before dismissal and reads the conditions through the getters.
        if (listener != null) listener.onClickSure(this);
        dismissAllowingStateLoss();
    }

    public UserInfoBean.CompanyBean getSelectedFilterCompanyBean() { return selectedFilterCompanyBean; }
    public void setSelectedFilterCompanyBean(UserInfoBean.CompanyBean bean) { selectedFilterCompanyBean = bean; }
    public UserInfoBean.DepartmentBean getSelectedFilterDepartBean() { return selectedFilterDepartBean; }
    public void setSelectedFilterDepartBean(UserInfoBean.DepartmentBean bean) { selectedFilterDepartBean = bean; }
    public String getSelectedFilterName() { return selectedFilterName; }
    public void setSelectedFilterName(String name) { selectedFilterName = name; }
    public String getSelectedFilterGender() { return selectedFilterGender; }
    public void setSelectedFilterGender(String gender) { selectedFilterGender = gender; }
    public String getSelectedFilterMinZu() { return selectedFilterMinZu; }
    public void setSelectedFilterMinZu(String minZu) { selectedFilterMinZu = minZu; }
    public String getSelectedFilterDangNeiZhiWu() { return selectedFilterDangNeiZhiWu; }
    public void setSelectedFilterDangNeiZhiWu(String zhiWu) { selectedFilterDangNeiZhiWu = zhiWu; }
    public String getSelectedFilterXingZhengZhiWu() { return selectedFilterXingZhengZhiWu; }
    public void setSelectedFilterXingZhengZhiWu(String zhiWu) { selectedFilterXingZhengZhiWu = zhiWu; }
}
