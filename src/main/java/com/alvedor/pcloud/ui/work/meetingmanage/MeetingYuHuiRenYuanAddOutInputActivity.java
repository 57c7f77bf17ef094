/*
 * Form for one external attendee with fields for name, number, nation, gender, company, party
 * post, administrative level and phone. The title bar's left action backs out, and its right
 * action creates a new ManagerListBean. Tapping gender hides the soft keyboard, as does destroying
 * the screen. INTENT_RESULT_RENYUAN_BEAN is the extra that MeetingYuHuiRenYuanAddOutActivity reads
 * a result bean from.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetYuHuiRenYuanBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MeetingYuHuiRenYuanAddOutInputActivity extends BaseActivity {

    /**
     * Result extra key; the list screen casts its value to a Serializable ManagerListBean.
     */
    public static final String INTENT_RESULT_RENYUAN_BEAN = "intent_result_renyuan_bean";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_xuhao)
    EditText et_xuhao;

    @BindView(R.id.et_minzu)
    EditText et_minzu;
    /**
     * Gender is a TextView rather than an EditText, so it takes taps instead of typing.
     */
    @BindView(R.id.tv_gender)
    TextView tv_gender;

    @BindView(R.id.et_company)
    EditText et_company;

    @BindView(R.id.et_dangnei_zhiwu)
    EditText et_dangnei_zhiwu;
    @BindView(R.id.et_xingzheng_zhiji)
    EditText et_xingzheng_zhiji;
    @BindView(R.id.et_phone)
    EditText et_phone;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                MeetYuHuiRenYuanBean.ManagerListBean bean = new MeetYuHuiRenYuanBean.ManagerListBean();
            }
        });
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_yuhuirenyuan_addout_input;
    }

    @OnClick(R.id.tv_gender)
    void onClickGender() {
        // Hides the keyboard that an edit field may have left open when the gender field is
        // tapped.
        KeyboardUtils.hideSoftInput(this);

    }


    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy, while the activity still exists.
        KeyboardUtils.hideSoftInput(this);
        super.onDestroy();
    }
}
