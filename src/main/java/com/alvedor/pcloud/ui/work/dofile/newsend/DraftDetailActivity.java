/*
 * Shows one draft passed in by intent: its name as the title and its content rendered from HTML.
 * The draft arrives under KEY_DRAFT_DATA; without it the bottom actions are hidden and no text is
 * filled in. The edit action forwards the same draft to CreateDraftActivity and closes this
 * screen, while the process action builds a two-step process list locally, a completed save step
 * followed by an unfinished submit step, and opens ProcessDetailActivity with it.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.DraftBoxResponse;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿详情：草稿箱里一份草稿的标题和正文；底部可继续编辑提审、查看流程（已保存草稿、待提交审核）
 */
public class DraftDetailActivity extends BaseActivity {

    /**
     * Shared extra key: DraftBoxActivity writes it, this screen reads it, and it is reused when
     * forwarding the draft to CreateDraftActivity.
     */
    public static final String KEY_DRAFT_DATA = "key_draft_data";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_bottom_layout)
    LinearLayout mBottomLayout;

    private DraftBoxResponse.DraftBoxData mData;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_draft_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        // Cast back from a Serializable extra; the cast throws if another type was stored under
        // this key.
        mData = (DraftBoxResponse.DraftBoxData) getIntent().getSerializableExtra(KEY_DRAFT_DATA);
        // Hiding the bottom layout removes the edit and process actions, and returning early
        // leaves the edit listener unset and the text views empty.
        if (mData == null) {
            mBottomLayout.setVisibility(View.GONE);
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(mData.getName());
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(mData.getContent()));
        // 用这份草稿新建发文，在发文页面选择审核人提交
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DraftDetailActivity.this, CreateDraftActivity.class);
                intent.putExtra(KEY_DRAFT_DATA, mData);
                startActivity(intent);
                // Finishing here means pressing back on the edit screen skips this detail view.
                finish();
            }
        });
    }

    @OnClick(R.id.tv_look_process)
    void onViewClicked(View view) {
        // Also guarded here, since the click binding exists even when no draft was passed.
        if (mData == null) return;
        ProcessDetailData lProcessDetailData = new ProcessDetailData();
        List<ProcessDetailData.ProcessData> lList = new ArrayList<>();
        // ProcessData is an inner class, so each step is created through the ProcessDetailData
        // instance that will hold the list.
        ProcessDetailData.ProcessData lSaved = lProcessDetailData.new ProcessData();
        lSaved.setTitle("保存草稿");
        // The saver shown is the current user, and the save time is the draft's creation time.
        lSaved.setName(UserManager.get().getUser().userDetail.getName());
        lSaved.setTime(mData.getCreated());
        lSaved.setComplete(true);
        lList.add(lSaved);
        ProcessDetailData.ProcessData lSubmit = lProcessDetailData.new ProcessData();
        lSubmit.setTitle("提交审核");
        lSubmit.setDes("未提交");
        // The second step gets no name or time; only its description and the incomplete flag are
        // set.
        lSubmit.setComplete(false);
        lList.add(lSubmit);
        lProcessDetailData.setList(lList);
        Intent intent = new Intent(this, ProcessDetailActivity.class);
        // The key is a string literal, not a shared constant, so it has to match what
        // ProcessDetailActivity reads.
        intent.putExtra("key_data", lProcessDetailData);
        startActivity(intent);
    }
}
