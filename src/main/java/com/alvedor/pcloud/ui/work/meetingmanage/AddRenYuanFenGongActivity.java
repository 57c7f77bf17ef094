/*
 * Collects one work assignment: a typed work description and one person picked on a separate
 * selection screen. It hands them back to the caller as a RenYuanFenGongBean in the result intent.
 * Tapping the person row clears the shared SelectedFriendsManager selection and starts
 * SelectFriendsDepartmentsActivity with the current user's company id. When that screen returns
 * OK, onActivityResult reads the first selected name and the selected id from the same shared
 * manager. Save requires both the text and the id before it builds the bean and finishes with
 * RESULT_OK.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.RenYuanFenGongBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 人员分工
 */
public class AddRenYuanFenGongActivity extends BaseActivity {
    /**
     * Extra key under which onClickSave puts the bean in the result intent; the calling screen
     * must read the bean back with this same key.
     */
    public final static String INTENT_RENYUANFENGONG_BEAN = "intent_renyuan_fengong_bean";

    @BindView(R.id.title_bar) TitleBar mTitleBar;
    @BindView(R.id.et_work) EditText et_work;
    @BindView(R.id.tv_fuzeren) TextView tv_fuzeren;

    /**
     * Set only by onActivityResult on an OK result; while it is null, onClickSave shows a toast
     * and returns without saving.
     */
    private String selectFuZeRenId = null;
    /** 部门的公司id （负责人的那个字段 需要这个字段）*/
    private String currentUserCompanyId = null;

    /**
     * Type value written into every bean this screen builds.
     */
    public static final String RENYUANFENGONG_CUSTOM = "normal";

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_add_renyuan_fengong;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle();
    }

    /**
     * Clears the shared friend selection on every call, not only the first, and then caches the
     * company id on first success. If the user lookup throws, the stack trace is printed and null
     * is returned, so a later call tries the lookup again.
     */
    private String getCurrentUserCompanyId() {
        SelectedFriendsManager.getInstance().clearData();
        try {
            if (currentUserCompanyId == null) {
                currentUserCompanyId = UserManager.get().getUser().userDetail.getCompany_id();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentUserCompanyId;
    }

    @OnClick(R.id.rl_fuzeren)
    void onClickFuZeRen() {
        KeyboardUtils.hideSoftInput(this);
        // With no company id the tap does nothing and shows no message; the second call below
        // returns the cached value.
        if (getCurrentUserCompanyId() == null) return;
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, getCurrentUserCompanyId());
        // onActivityResult does not check this request code, so any OK result reaching this screen
        // is taken as a person selection.
        startActivityForResult(intent, 1001);
    }

    @OnClick(R.id.tv_save)
    void onClickSave() {
        String content = et_work.getText().toString().trim();
        // The text was trimmed above, so input that is only whitespace counts as empty.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.shortToast(this, "请输入负责工作");
            return;
        }
        if (selectFuZeRenId == null) {
            ToastUtil.shortToast(this, "请选择负责人");
            return;
        }
        RenYuanFenGongBean bean = new RenYuanFenGongBean();
        bean.setType(RENYUANFENGONG_CUSTOM);
        bean.setManager_id(selectFuZeRenId);
        bean.setName(content);
        // The person's name is taken from the label that onActivityResult filled, not from a
        // separate field.
        bean.setSelectPeopleName(tv_fuzeren.getText().toString());
        Intent intent = new Intent();
        intent.putExtra(INTENT_RENYUANFENGONG_BEAN, bean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        // Reads index 0, so the shared selection must hold at least one name whenever an OK result
        // arrives.
        String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
        tv_fuzeren.setText(name);
        selectFuZeRenId = SelectedFriendsManager.getInstance().getSelectedId();
    }

    @Override
    protected void onDestroy() {
        // Hides the soft keyboard before the base teardown runs.
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
    }

    private void initTitle() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
    }
}
