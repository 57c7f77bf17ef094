/*
 * Displays one union event passed in by the caller. From the title bar's right button, it opens
 * either the reply screen or the feedback screen. parseArguments reads the mode flag and the
 * serialized Union from the intent before setupViews and fetchData run, because both depend on
 * them. fetchData only fills the text views from that object and makes no network call. If no
 * Union is passed, the views keep their layout text and the right button does nothing.
 */
package com.alvedor.pcloud.ui.work.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.union.feedback.UnionFeedbackActivity;
import com.alvedor.pcloud.ui.work.union.response.bean.Union;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 联盟活动详情页
 */
public class UnionDetailActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_organization_man)
    TextView mTvOrganizationMan;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_receiver_user)
    TextView mTvReceiverUser;

    @BindView(R.id.tv_compere_user)
    TextView mTvCompereUser;

    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;

    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;

    @BindView(R.id.tv_content)
    TextView mTvContent;

    /**
     * True opens the reply screen, and the right button shows union_feedback_apply. False opens
     * the feedback screen, and the button shows union_feedback_look.
     */
    private boolean mIsReceiveMode;

    /**
     * Null when launched through the two-argument launchActivity or when the extra is absent.
     */
    @Nullable
    private Union mData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_union_detail;
    }

    public static void launchActivity(@NonNull Context context, boolean isReceiveMode) {
        // Same as passing a null Union, so the detail views stay unfilled and the right button is
        // inert.
        launchActivity(context, isReceiveMode, null);
    }

    public static void launchActivity(@NonNull Context context, boolean isReceiveMode, @Nullable Union data) {
        Intent it = new Intent(context, UnionDetailActivity.class);
        // These keys must match the ones read in parseArguments.
        it.putExtra("com.pcloud.arg_boolean", isReceiveMode);
        it.putExtra("com.pcloud.arg_data", data);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: setupViews reads mIsReceiveMode for the button label, and fetchData
        // reads mData.
        parseArguments();
        setupViews();
        fetchData();
    }

    private void fetchData() {
        if (mData == null) {
            return;
        }
        mTvTitle.setText(mData.title);
        mTvOrganizationMan.setText(("组织人：" + mData.organization_man));
        mTvStartDate.setText("开始时间：" + mData.start_time);
        mTvEndDate.setText("结束时间：" + mData.end_time);
        // A null creator yields the sender label followed by an empty string. Other fields are
        // concatenated as they are, so a null value appears as the text null.
        mTvReceiverUser.setText("发件人：" + (mData.creator == null ? "" : mData.creator.name));
        mTvCompereUser.setText("主持人：" + mData.compere_name);
        mTvAddress.setText("活动地点：" + mData.address);
        mTvContent.setText(mData.content);
    }

    private void parseArguments() {
        Intent it = getIntent();
        mIsReceiveMode = it.getBooleanExtra("com.pcloud.arg_boolean", false);
        // The cast expects the extra, when present, to be a Union. getSerializableExtra returns
        // null when the extra is absent.
        mData = (Union) it.getSerializableExtra("com.pcloud.arg_data");
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                // Ignores the press unless an event with a non-empty id was passed; either screen
                // gets that id.
                if (mData == null || ObjectUtils.isEmpty(mData.id)) {
                    return;
                }
                if (mIsReceiveMode) {
                    UnionReplyActivity.launchActivity(UnionDetailActivity.this, mData.id);
                } else {
                    UnionFeedbackActivity.launchActivity(UnionDetailActivity.this, mData.id);
                }
            }
        });
        // The label uses the same flag as the click branch, so its text always matches the screen
        // that opens.
        mTitleBar.showRightText(getString(mIsReceiveMode ? R.string.union_feedback_apply : R.string.union_feedback_look));
    }
}
