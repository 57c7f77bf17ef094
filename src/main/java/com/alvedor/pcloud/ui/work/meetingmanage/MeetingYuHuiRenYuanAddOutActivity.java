/*
 * Collects external attendees for a meeting in a list. A meeting id extra is required; without it
 * onCreate returns before setupViews, so neither the list nor the title bar is set up. The bottom
 * add button opens the input screen for a result, and a returned ManagerListBean is appended to
 * the adapter. Rows are deleted through the adapter's delete callback, and the title bar's right
 * action calls sureAdd.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetYuHuiRenYuanBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.MeetingYuHuiRenYuanAdapter;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/**会议管理中的  预汇人员界面的  添加外部人员界面*/
public class MeetingYuHuiRenYuanAddOutActivity extends BaseActivity {
    public static final String INTENT_MEETINGYUHUIRENYUANADDOUTACTIVITY_MEET_ID = "intent_meetingyuhuirenyuanaddoutactivity_meet_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    MeetingYuHuiRenYuanAdapter adapter;
    private String detailId;

    /**
     * Entry point that stores the meeting id under the extra key that onCreate checks.
     */
    public static void launchActivity(@NonNull Context context, String id) {
        Intent intent = new Intent(context, MeetingYuHuiRenYuanAddOutActivity.class);
        intent.putExtra(INTENT_MEETINGYUHUIRENYUANADDOUTACTIVITY_MEET_ID, id);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_yuhui_renyuan;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailId = getIntent().getStringExtra(INTENT_MEETINGYUHUIRENYUANADDOUTACTIVITY_MEET_ID);
        // Setup is skipped entirely when no id was passed.
        if (detailId == null) {
            return;
        }

        setupViews();
    }

    /**
     * Created with the instance, so it is already non-null when setupViews hands it to the adapter
     * as the empty initial list.
     */
    private List<MeetYuHuiRenYuanBean.ManagerListBean> beans = new ArrayList<>();

    private void setupViews() {
        adapter = new MeetingYuHuiRenYuanAdapter(new MeetingYuHuiRenYuanAdapter.OnClickDeleteListener() {
            @Override
            public void onClick(int position) {
                try {
                    // Removal is by adapter position; any exception is printed and caught so the
                    // screen stays up.
                    adapter.remove(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider.Builder(this)
                .setStyle(2)
                .setSize(10.0f)
                .setColorRes(R.color.color_F0F0F0)
                .build();
        mRecyclerView.addItemDecoration(recyclerViewDivider);
        // The list starts empty; rows appear only through onActivityResult.
        adapter.setNewData(beans);//默认无数据

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                sureAdd();
            }
        });
    }

    @OnClick(R.id.tv_bottom_add_out)
    void add() {
        Intent intent = new Intent(this, MeetingYuHuiRenYuanAddOutInputActivity.class);
        // 1201 is the request code, but results are filtered by resultCode alone below.
        startActivityForResult(intent, 1201);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Reads the Serializable bean under the input screen's result key; a missing bean adds
        // nothing.
        MeetYuHuiRenYuanBean.ManagerListBean bean = (MeetYuHuiRenYuanBean.ManagerListBean) data.getSerializableExtra(MeetingYuHuiRenYuanAddOutInputActivity.INTENT_RESULT_RENYUAN_BEAN);
        if (bean != null) {
            adapter.addData(bean);
        }
    }

    private void sureAdd() {
    }
}
