/*
 * Shows one task's details, loaded from the server by the id passed in the launch intent. onCreate
 * reads the id and wires the title bar. refreshData then posts the id and, on success, stores the
 * response in detailsBean and calls fetchData to fill the text views. isCreateByMine and
 * isDoThinging both read detailsBean to choose the right title-bar action: reply when the user is
 * not the creator and the status is "wait", otherwise view replies. Until a response arrives both
 * checks return false, so an early tap opens the reply list.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingDetailsBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoThing;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dothing.reply.DoThingLookReplyActivity;
import com.alvedor.pcloud.utils.TimePartyCloudUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class DoThingDetailsActivity extends BaseActivity {

    /**
     * Intent extra key shared by launchActivity, which writes it, and onCreate, which reads it.
     */
    public static final String INTENT_DOTHING_DETAILS_ID = "intent_dothing_details_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_user)
    TextView mUserTv;
    @BindView(R.id.tv_date)
    TextView mDateTv;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_category)
    TextView tv_category;

    @BindView(R.id.tv_progress)
    TextView tv_progress;

    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private String  dothingId;

    public static void launchActivity(@NonNull Context context, String id) {
        // A null or empty id shows a toast and starts nothing. Launches through this method
        // therefore always carry a non-empty id.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.shortToast(context, "id不能为空");
            return;
        }
        Intent intent = new Intent(context, DoThingDetailsActivity.class);
        intent.putExtra(INTENT_DOTHING_DETAILS_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null if the activity was started without this extra.
        dothingId = getIntent().getStringExtra(INTENT_DOTHING_DETAILS_ID);

        setupViews();
        refreshData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                DoThingDetailsActivity.this.onBackPressed();
            }

            @Override
            public void onClickRight() {
                // Uses the same condition as fetchData uses for tv_right's label, so the label
                // always matches the screen this tap opens.
                if (!isCreateByMine() && isDoThinging()) {
                    DoThingReplyActivity.launchActivity(DoThingDetailsActivity.this, dothingId);
                } else {
                    DoThingLookReplyActivity.launchActivity(DoThingDetailsActivity.this, dothingId);
                }
            }
        });
    }

    void refreshData() {
        RequestParams params = new RequestParams();
        params.put("id", dothingId);

        // The progress indicator shown here is stopped in both the success and the error callback.
        ProgressTools.startProgress(this);

        OkGo.<DoThingDetailsBean>post(UrlsDoThing.getDoThingDetails())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<DoThingDetailsBean>(DoThingDetailsBean.class) {
                    @Override
                    public void onSuccess(Response<DoThingDetailsBean> response) {
                        ProgressTools.stopProgress();
                        // Stored in the field before fetchData runs, because fetchData and the two
                        // checks read the field rather than the response.
                        detailsBean = response.body();
                        fetchData();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(DoThingDetailsActivity.this, error.text);
                        ProgressTools.stopProgress();
                    }
                });


    }

    private DoThingDetailsBean detailsBean;
    void fetchData() {
        // A missing body or missing data leaves every view as laid out, including the right-hand
        // label.
        if (detailsBean == null || detailsBean.getData() == null) {
            return;
        }

        DoThingDetailsBean.DataBean data = detailsBean.getData();

        if (!isCreateByMine() && isDoThinging()) {
            tv_right.setText(getResources().getString(R.string.dothing_hffk));
        } else {
            tv_right.setText(getResources().getString(R.string.dothing_ckfk));
        }

        mTitleTv.setText(data.getTitle());
        mUserTv.setText("责任人：" + data.getPerson_name());
        // Both times pass through the same formatter and are joined as "start-end" after the
        // label.
        mDateTv.setText("时间：" + TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(data.getStart_time()) + "-" + TimePartyCloudUtils.getYYmmDDStringWithResponseTimeStr(data.getEnd_time()));

        // Only "wait", "accept" and "refuse" set the status and progress lines; any other value
        // leaves both unchanged. "wait" is the only state shown as in progress, which matches
        // isDoThinging.
        switch (data.getStatusX()) {
            case "wait":
                tv_status.setText("状态：待审批");
                tv_progress.setText("任务进度：正在办理");
                break;
            case "accept":
                tv_status.setText("状态：审批通过");
                tv_progress.setText("任务进度：结束");
                break;
            case "refuse":
                tv_status.setText("状态：驳回");
                tv_progress.setText("任务进度：结束");
                break;
        }

        tv_category.setText("类别：" + data.getWork_type_name());
        mContentTv.setText(data.getContent());
    }

    boolean isCreateByMine() {
        try {
            String uid = UserManager.get().getUid();
            // Any exception, such as no data loaded yet or a null uid, is caught and treated as
            // not the creator.
            return uid.equals(detailsBean.getData().getCreator_id());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    boolean isDoThinging() {
        try {
            String status = detailsBean.getData().getStatusX();
            // The constant is compared first, so a null status returns false instead of throwing.
            return "wait".equals(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_thing_detail;
    }

}
