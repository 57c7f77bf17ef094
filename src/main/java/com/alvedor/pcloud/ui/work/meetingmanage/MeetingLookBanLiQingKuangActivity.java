/*
 * Shows the handling records of one staff-assignment entry handed over by the meeting details
 * screen. launchActivity places the entry in the intent, and onCreate reads it back. Only when the
 * entry and its status list are both non-null does onCreate bind that list to the adapter and wire
 * the title bar. Nothing is fetched from the network, so the screen shows what the entry carried
 * when it was launched.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.MeetingLookBanLiQingKuangAdapter;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;

public class MeetingLookBanLiQingKuangActivity extends BaseActivity {

    /**
     * Extra key whose value must be a DevideBean, since onCreate casts the Serializable extra to
     * that type.
     */
    public final static String INTENT_MEETINGLOOKBANLIQINGKUANGACTIVITY_DEVIDE_BEANS = "intent_meetinglookbanliqingkuangactivity_devide_beans";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    MeetingLookBanLiQingKuangAdapter adapter;

    private MeetingSelectTemplateBean.DevideBean bean;

    public static void launchActivity(@NonNull Context context, MeetingSelectTemplateBean.DevideBean bean) {

        Intent intent = new Intent(context, MeetingLookBanLiQingKuangActivity.class);
        // The entry travels inside the intent and is read back with getSerializableExtra in
        // onCreate.
        intent.putExtra(INTENT_MEETINGLOOKBANLIQINGKUANGACTIVITY_DEVIDE_BEANS, bean);

        context.startActivity(intent);
    }

    /**
     * 查看办理情况
     *
     * @param bundle 参数
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        bean = (MeetingSelectTemplateBean.DevideBean) getIntent().getSerializableExtra(INTENT_MEETINGLOOKBANLIQINGKUANGACTIVITY_DEVIDE_BEANS);
        // A missing entry or a null status list leaves the screen with no adapter and no title-bar
        // listener.
        if (bean == null || bean.getDevide_status() == null) {
            return;
        }

        setupViews();
    }

    private void setupViews() {

        adapter = new MeetingLookBanLiQingKuangAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        RecyclerViewDivider mDivider = new RecyclerViewDivider.Builder(this)
                .setStyle(2)// 样式
                .setSize(10.0F)// 宽度
                .setColorRes(R.color.color_F0F0F0)// 颜色资源id
                .build();
        mRecyclerView.addItemDecoration(mDivider);
        // An empty list is still bound, so the screen shows no rows, and the toast tells the user
        // that nothing has been handled yet.
        adapter.setNewData(bean.getDevide_status());
        if(bean.getDevide_status().size()==0){
            ToastUtil.shortToast(MeetingLookBanLiQingKuangActivity.this, "暂未办理过");
        }
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            // The right title-bar action has no effect on this screen.
            @Override
            public void onClickRight() {
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_look_banli_qingkuang;
    }
}
