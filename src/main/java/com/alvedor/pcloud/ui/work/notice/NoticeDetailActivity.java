/*
 * Shows one notice: title, sender, date range, department and body text. The title bar's left
 * button goes back and its right button opens NoticeLookReplyActivity. The layout comes from
 * onCreateLayoutId, and setupViews relies on the bound view fields being filled by the time
 * super.onCreate returns.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.notice.send.reply.NoticeLookReplyActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 通知公告 - 详情 - 收件人 通知公告
 */
public class NoticeDetailActivity extends BaseActivity {

    /**
     * Package-private rather than private, so the binding class in this package can assign these
     * fields directly.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_user)
    TextView mUserTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.tv_department)
    TextView mDepartmentTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;

    /**
     * The Intent carries no extras, so this screen receives no data about which notice was tapped.
     */
    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, NoticeDetailActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate; called earlier, the view fields are still null and the
        // first setter throws NullPointerException.
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // Makes the title bar's back button behave exactly like the system Back key.
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                // The outer activity is passed as the Context, because inside the anonymous
                // listener, this would refer to the listener.
                NoticeLookReplyActivity.launchActivity(NoticeDetailActivity.this);
            }
        });

        mTitleTv.setText("20180822期党的光辉实践");
        mUserTv.setText("报送人：张三");
        mDateTv.setText("时间：2018.05.07 - 2018.05.09");
        mDepartmentTv.setText("报送部门：宣传部");
        mContentTv.setText("党的光辉实践党的光辉实践党的光辉实践党的光辉实践党的光辉实践党的光辉实践" +
                "党的光辉实践党的光辉实践党的光辉实践党的光辉实践党的光辉实践党的光辉实践" +
                "党的光辉实践党的光辉实践党的光辉实践党的光辉实践党的光辉实践");
    }

    /**
     * The layout returned here must contain title_bar, tv_title, tv_user, tv_date, tv_department
     * and tv_content, or binding fails.
     */
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_detail;
    }

}
