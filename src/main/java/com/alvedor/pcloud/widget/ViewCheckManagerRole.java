/*
 * Shows four role checkboxes inflated from a layout and keeps them consistent: checking the
 * common-user box unchecks the three manager boxes, and checking any manager box unchecks the
 * common-user box. Each box's listener passes the box's tag to setManagerRole, which also restores
 * a saved role string. getCheckResult reads the boxes back into one string, so the layout must be
 * inflated before either method runs.
 */
package com.alvedor.pcloud.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.alvedor.pcloud.R;

public class ViewCheckManagerRole extends LinearLayout {
    public CheckBox cb_common_user;
    public CheckBox cb_company_manager;
    public CheckBox cb_dangzhibu_manager;
    public CheckBox cb_part_manager;
    /**
     * Last role string stored or computed; both setManagerRole and getCheckResult overwrite it.
     */
    private String checkResult;

    public ViewCheckManagerRole(Context context) {
        this(context, null);
    }

    public ViewCheckManagerRole(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewCheckManagerRole(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation comes first because findViewById in setUpView finds the boxes only once the layout
     * is attached to this view.
     */
    void init() {
        inflate(getContext(), R.layout.view_check_manager_role, this);
        setUpView();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Passes the state to each box so the boxes stop taking taps along with the container.
        cb_company_manager.setEnabled(enabled);
        cb_dangzhibu_manager.setEnabled(enabled);
        cb_part_manager.setEnabled(enabled);
        cb_common_user.setEnabled(enabled);
    }

    private void setUpView() {
         cb_company_manager = (CheckBox) findViewById(R.id.cb_company_manager);
         cb_dangzhibu_manager = (CheckBox) findViewById(R.id.cb_dangzhibu_manager);
         cb_part_manager = (CheckBox) findViewById(R.id.cb_part_manager);
         cb_common_user = (CheckBox) findViewById(R.id.cb_common_user);
        cb_common_user.setOnCheckedChangeListener(checkedChangeListener);
        cb_company_manager.setOnCheckedChangeListener(checkedChangeListener);
        cb_dangzhibu_manager.setOnCheckedChangeListener(checkedChangeListener);
        cb_part_manager.setOnCheckedChangeListener(checkedChangeListener);
    }

    private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Reacts only when a box becomes checked. The unchecks made by setManagerRole arrive
            // with isChecked false and are ignored, so the cascade stops after one step.
            if (isChecked) {
                setManagerRole((String) buttonView.getTag());
            }
        }
    };
    /**
     * 返回选中的管理员角色
     *
     * @return 以逗号分隔的角色
     */
    public String getCheckResult() {
        // Common user takes precedence, and the manager boxes are then not read. Otherwise names
        // are joined with commas in a fixed order. For example, with the company and department
        // boxes checked the result is "company_manager,department_manager", and with no box
        // checked it is null.
        if (cb_common_user.isChecked()) {
            checkResult = "normal";
        } else {
            checkResult = null;
            if (cb_company_manager.isChecked()) {
                checkResult = "company_manager";
            }
            if (cb_dangzhibu_manager.isChecked()) {
                // Length above 1 means an earlier name was already added, so the comma never
                // leads.
                if (checkResult != null && checkResult.length() > 1) {
                    checkResult = checkResult + ",dangzhibu_manager";
                } else {
                    checkResult = "dangzhibu_manager";
                }
            }
            if (cb_part_manager.isChecked()) {
                if (checkResult != null && checkResult.length() > 1) {
                    checkResult = checkResult + ",department_manager";
                } else {
                    checkResult = "department_manager";
                }
            }
        }
        return checkResult;
    }

    /**
     * 回显管理员角色
     *
     * @param checkResult
     */
    public void setManagerRole(String checkResult) {
        this.checkResult = checkResult;
        // Null or empty input is only stored, and the boxes keep their states.
        if (checkResult != null && checkResult.length() > 0) {
            if (checkResult.contains("normal")) {
                cb_common_user.setChecked(true);
                cb_company_manager.setChecked(false);
                cb_part_manager.setChecked(false);
                cb_dangzhibu_manager.setChecked(false);
            } else {
                // Manager names are matched by substring. A box whose name is absent keeps its
                // state rather than being unchecked.
                cb_common_user.setChecked(false);
                if (checkResult.contains("company_manager")) {
                    cb_company_manager.setChecked(true);
                }
                if (checkResult.contains("dangzhibu_manager")) {
                    cb_dangzhibu_manager.setChecked(true);
                }
                if (checkResult.contains("department_manager")) {
                    cb_part_manager.setChecked(true);
                }
            }
        }
    }
}
