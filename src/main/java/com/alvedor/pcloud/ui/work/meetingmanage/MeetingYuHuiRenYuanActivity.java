/*
 * Shows the attendee list for one meeting, identified by the id passed through launchActivity,
 * with buttons for adding internal or external people. onCreate reads the meeting id and a
 * send-notice flag from the intent and, when the id is present, builds the list and title bar.
 * onResume then reloads the attendees from the server on every return to the foreground, which
 * brings the list up to date after another screen adds people. Loaded entries go into the single
 * beans list that the adapter is given at setup and after each load.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetYuHuiRenYuanBean;
import com.alvedor.pcloud.component.net.urls.UrlsMeetingManage;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.MeetingYuHuiRenYuanAdapter;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MeetingYuHuiRenYuanActivity extends BaseActivity {

    //=================================intent参数字段==================================
    public static final String INTENT_MEETINGYUHUIRENYUANACTIVITY_MEET_ID = "intent_meetingyuhuirenyuanactivity_meet_id";
    public static final String INTENT_MEETINGYUHUIRENYUANACTIVITY_SEND_NOTICE = "intent_meetingyuhuirenyuanactivity_send_notice";

    //活动启动
    public static void launchActivity(@NonNull Context context, String meetId, boolean sendNotice) {
        Intent intent = new Intent(context, MeetingYuHuiRenYuanActivity.class);
        intent.putExtra(INTENT_MEETINGYUHUIRENYUANACTIVITY_MEET_ID, meetId);
        intent.putExtra(INTENT_MEETINGYUHUIRENYUANACTIVITY_SEND_NOTICE, sendNotice);

        context.startActivity(intent);
    }

    /**
     * Fields annotated this way are assigned by MeetingYuHuiRenYuanActivity_ViewBinding and nulled
     * by its unbind, so they must stay visible to that class.
     */
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    MeetingYuHuiRenYuanAdapter adapter;

    /**
     * Used as the Context for toasts.
     */
    private MeetingYuHuiRenYuanActivity mActivity = this;
    private String detailId;
    /**
     * One list instance is used for the whole activity lifetime: refreshData clears and refills it
     * rather than replacing it.
     */
    private List<MeetYuHuiRenYuanBean.ManagerListBean> beans = new ArrayList<>();
    /**
     * Gates addIn; it is true only when the launcher passed true.
     */
    private boolean mSendNotice;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_gender_count)
    TextView tv_gender_count;
    @BindView(R.id.tv_minzu_count)
    TextView tv_minzu_count;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailId = getIntent().getStringExtra(INTENT_MEETINGYUHUIRENYUANACTIVITY_MEET_ID);
        // A missing flag reads as false, so addIn will then refuse and show its toast.
        mSendNotice = getIntent().getBooleanExtra(INTENT_MEETINGYUHUIRENYUANACTIVITY_SEND_NOTICE, false);
        // Without a meeting id, setupViews is skipped and the adapter and title bar listener are
        // not created.
        if (detailId == null) return;
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate means the list is fetched again each time the
        // user comes back, for example when the add-internal screen closes.
        refreshData();
    }

    //网络请求获取数据
    private void refreshData() {
        // The progress indicator is stopped in both onSuccess and onError, so every request that
        // completes closes it.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("id", detailId);
        // Posts the meeting id as form field "id"; tagging the request with this activity lets
        // OkGo find or cancel it by that tag.
        OkGo.<MeetYuHuiRenYuanBean>post(UrlsMeetingManage.getMeetingYuHuiRenYuan())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<MeetYuHuiRenYuanBean>(MeetYuHuiRenYuanBean.class) {
                    @Override
                    public void onSuccess(Response<MeetYuHuiRenYuanBean> response) {
                        ProgressTools.stopProgress();
                        // Any exception while unpacking, such as a null body or a null manager
                        // list, is caught and printed; beans has already been cleared by then, so
                        // it stays empty.
                        try {
                            beans.clear();
                            MeetYuHuiRenYuanBean body = response.body();
                            beans.addAll(body.getManager_list());
                            adapter.setNewData(beans);
                            setDataToView(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(MeetingYuHuiRenYuanActivity.this, e.text);
                    }
                });
    }

    //处理数据
    private void setDataToView(MeetYuHuiRenYuanBean body) {
        // Turns the gender and nation count maps into two label strings and one total. Each entry
        // appends its key, then its value, then a space; the gender counts, read null as 0, add up
        // to the total. For gender_count {"A":"3","B":"2"} and nation_count {"C":"5"}, genderString
        // becomes "A3 B2 " and totalCount becomes 5. Entry order follows each map's own iteration order.
        try {
            Map<String, String> gender_count = body.getGender_count();
            Map<String, String> nation_count = body.getNation_count();

            StringBuilder genderString = new StringBuilder();
            StringBuilder nationString = new StringBuilder();
            int totalCount = 0;

            for (String key : gender_count.keySet()) {
                String value = gender_count.get(key);
                genderString.append(key);
                genderString.append(value);
                genderString.append(" ");
                totalCount += Integer.parseInt(value == null ? "0" : value);
            }

            for (String key : nation_count.keySet()) {
                String value = nation_count.get(key);
                nationString.append(key);
                nationString.append(value);
                nationString.append(" ");
            }

            // The texts are set only after both loops finish, so a non-numeric value throws
            // NumberFormatException into the catch and none of the three views change.
            tv_minzu_count.setText("民族：" + nationString.toString());
            tv_gender_count.setText("性别：" + genderString.toString());
            tv_all_count.setText("本次与会人员共" + totalCount + "人");

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //这里初始化View
    private void setupViews() {

        //设置数据适配器
        adapter = new MeetingYuHuiRenYuanAdapter(new MeetingYuHuiRenYuanAdapter.OnClickDeleteListener() {
            @Override
            public void onClick(int position) {

            }
        });
        // Lays the attendees out as a vertical, non-reversed list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        //增加分割线
        RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
                .setStyle(2)
                .setSize(10)
                .setColorRes(R.color.color_F0F0F0)
                .build();
        // Adds a divider between rows, drawn in color_F0F0F0.
        mRecyclerView.addItemDecoration(divider);


        //动态添加数据
        adapter.setNewData(beans);

        //设置标题栏
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // The left title bar button behaves like the system back key.
                onBackPressed();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    //添加内部人员
    @OnClick(R.id.tv_bottom_add_in)
    void addIn() {

        // Internal people can be added only when the flag is set. The meeting id goes to the add
        // screen under "key_id", and the list refreshes through onResume once that screen closes.
        if(mSendNotice){
            Intent intent =new Intent(this,MeetingYuHuiRenYuanAddInternalActivity.class);
            intent.putExtra("key_id",detailId);
            startActivity(intent);


        }else{

            ToastUtil.shortToast(mActivity,"请先添加通知公告～");

        }


    }

    //返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    //添加外部人员
    @OnClick(R.id.tv_bottom_add_out)
    void addOut() {

    }

    @Override
    public int onCreateLayoutId() {
        // The layout returned here must contain every id that
        // MeetingYuHuiRenYuanActivity_ViewBinding looks up, or binding throws.
        return R.layout.activity_meeting_yuhui_renyuan;
    }
}
