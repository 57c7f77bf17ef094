/*
 * Lets the user fill in up to three reviewers (an id plus a display name for each) and hands them
 * back to the caller. A FillAuditData object arrives in the intent under KEY_DATA and fills the
 * three rows. Tapping a row opens SelectFriendsDepartmentsActivity, and the returned choice is
 * written into that row's text (name) and tag (id). The back key and either title bar button then
 * copy the rows into the same object and return it under KEY_DATA, but only once the first
 * reviewer is set.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.FillAuditData;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 填写审核人
 */

public class SelectAuditActivity extends BaseActivity {

    /**
     * One key serves both ways: it reads the incoming extra in onCreate and writes the result
     * extra in setRestlu.
     */
    public static final String KEY_DATA = "key_data";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_one)
    TextView mOne;
    @BindView(R.id.tv_two)
    TextView mTwo;
    @BindView(R.id.tv_three)
    TextView mThree;

    private SelectAuditActivity mActivity = this;
    /**
     * The object is read from the intent, shown by setViewData, changed in place by checkData and
     * then sent back as the result.
     */
    private FillAuditData mRequest;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views are bound before setupViews runs, so the listener can be attached before any
        // data is loaded.
        setupViews();
        if (getIntent() != null) {
            mRequest = (FillAuditData) getIntent().getSerializableExtra(KEY_DATA);
            setViewData();
        }
    }

    private void setupViews() {
        // Both title bar buttons do the same thing: check the rows and, if the first reviewer is
        // set, return the result.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                checkData();
            }

            @Override
            public void onClickRight() {
                checkData();
            }
        });
    }

    /**
     * The first reviewer is required; the second and third are optional. On success the activity
     * finishes through setRestlu, and on failure it shows a toast and stays open.
     */
    private void checkData() {
        String one = mOne.getText().toString().trim();

        if (TextUtils.isEmpty(one)) {
            ToastUtil.shortToast(mActivity, "请选择第一审查人～");
            return;
        }

        // Each row keeps the reviewer id in its tag and the name in its text, as set by
        // setViewData or onActivityResult.
        mRequest.setVeryfy1((String) mOne.getTag());
        mRequest.setVeryfy1Name(one);
        String two = mTwo.getText().toString().trim();
        // An empty second or third row writes nothing, so any value the object already held for
        // that slot is sent back unchanged.
        if (!TextUtils.isEmpty(two)) {
            mRequest.setVeryfy2((String) mTwo.getTag());
            mRequest.setVeryfy2Name(two);
        }
        String three = mThree.getText().toString().trim();
        if (!TextUtils.isEmpty(three)) {
            mRequest.setVeryfy3((String) mThree.getTag());
            mRequest.setVeryfy3Name(three);
        }

        setRestlu();
    }

    /**
     * A slot is shown only when its id is non-empty. A name with no id is not shown, and the row
     * stays blank.
     */
    private void setViewData() {
        if (!TextUtils.isEmpty(mRequest.getVeryfy1())) {
            mOne.setText(mRequest.getVeryfy1Name());
            mOne.setTag(mRequest.getVeryfy1());
        }
        if (!TextUtils.isEmpty(mRequest.getVeryfy2())) {
            mTwo.setText(mRequest.getVeryfy2Name());
            mTwo.setTag(mRequest.getVeryfy2());
        }
        if (!TextUtils.isEmpty(mRequest.getVeryfy3())) {
            mThree.setText(mRequest.getVeryfy3Name());
            mThree.setTag(mRequest.getVeryfy3());
        }
    }

    /**
     * All three rows share request code 10010, so this id is the only record of which row the
     * returned selection belongs to.
     */
    int mClickId; //记录当前点击的按钮id

    @OnClick({R.id.v_one_layuout, R.id.v_two_layout, R.id.v_three_layout})
    void onClick(View view) {
        mClickId = view.getId();
        Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
        // The picker is limited to the current user's company.
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
        startActivityForResult(intent, 10010);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns early and leaves every row as it was.
        if (resultCode != RESULT_OK) return;

        // The chosen reviewer is read from the SelectedFriendsManager singleton, not from the
        // result intent: the first selected name and the selected id.
        String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
        String id = SelectedFriendsManager.getInstance().getSelectedId();

        if (10010 == requestCode) {
            // For example, tapping v_two_layout stores that id, and the returned name and id then
            // land in mTwo only.
            switch (mClickId) {
                case R.id.v_one_layuout:
                    mOne.setText(name);
                    mOne.setTag(id);
                    break;
                case R.id.v_two_layout:
                    mTwo.setText(name);
                    mTwo.setTag(id);
                    break;
                case R.id.v_three_layout:
                    mThree.setText(name);
                    mThree.setTag(id);
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back runs the same check first. If the first reviewer is empty, a toast is shown and the
        // key still goes on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            checkData();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The changed object is sent back as RESULT_OK under KEY_DATA, and the activity closes.
     */
    private void setRestlu() {
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, mRequest);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_select_audit;
    }
}
