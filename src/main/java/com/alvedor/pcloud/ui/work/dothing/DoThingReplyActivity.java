/*
 * Collects a progress choice and a feedback text for one task and posts them to the server as a
 * reply. launchActivity passes the task id in an intent extra, and onCreate reads it back under
 * the same key. The title bar's right action runs reply, which needs both a progress chosen from
 * the bottom sheet and non-empty text. The bottom sheet writes the chosen position into
 * taskProcessType, which starts at -1 so that reply can tell nothing was picked yet. On success
 * the screen closes; on failure the server's error text is shown and the screen stays open for
 * another try.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.urls.UrlsDoThing;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/**
 * 工作-做事 回复
 */

public class DoThingReplyActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.et_content)
    EditText etContent;

    @BindView(R.id.tv_department)
    TextView tv_department;

    /**
     * Task id taken from the launching intent and sent as the "id" parameter; it stays null if the
     * activity is started without that extra.
     */
    private String dothingId;

    /**
     * Index of the chosen progress item: 0, 1 or 2 in bottom-sheet order. -1 means not chosen yet,
     * and reply stops on it.
     */
    int taskProcessType=-1;

    /**
     * 启动
     *
     * @param context
     * @param dothingId
     */
    public static void launchActivity(@NonNull Context context, String dothingId) {
        // A null or empty id shows a toast and starts nothing, so this entry point never opens the
        // reply screen without a task.
        if (TextUtils.isEmpty(dothingId)) {
            ToastUtil.shortToast(context, "id不能为空");
            return;
        }
        Intent intent = new Intent(context, DoThingReplyActivity.class);
        // This key must match the one read in onCreate, or dothingId arrives as null.
        intent.putExtra("intent_dothing_details_id", dothingId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dothingId = getIntent().getStringExtra("intent_dothing_details_id");
        setupViews();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_dothing_reply;
    }

    private void setupViews() {
        // The left action goes back and the right action submits, so the title bar is the only way
        // to send.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                reply();
            }
        });
    }

    /**
     * 回复
     */
    void reply() {
        // Progress is checked before the text, and each check returns at once, so the user sees
        // only one toast at a time.
        if(taskProcessType<0){
            ToastUtil.shortToast(DoThingReplyActivity.this,"请选择任务进度");
            return;
        }

        // The text is trimmed, so input made only of spaces counts as empty.
        String reply = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(reply)) {
            ToastUtil.shortToast(DoThingReplyActivity.this,"请输入反馈内容");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("id",dothingId);
        // The raw sheet index is sent; for example, tapping the third item sends 2.
        params.put("type",taskProcessType);
        params.put("content",reply);
        // Both callbacks stop the progress indicator, so it closes whether the request succeeds or
        // fails.
        ProgressTools.startProgress(DoThingReplyActivity.this);
        OkGo.<HttpResponse>post(UrlsDoThing.getDoThingReply())
                .tag(DoThingReplyActivity.this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(DoThingReplyActivity.this,"发送成功");
                        // The screen closes only after the server accepts the reply.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(DoThingReplyActivity.this,error.text);
                        ProgressTools.stopProgress();
                    }
                });
    }


    @OnClick(R.id.rl_renwu_jindu)
    void renWuJinDu() {
        showSimpleBottomSheetList();
    }

    private void showSimpleBottomSheetList() {
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("未开始")
                .addItem("进行中")
                .addItem("已完成")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                       tv_department.setText("任务进度："+tag);
                       // position follows the addItem order, so the first item gives 0 and the
                       // last gives 2; the label shows the tapped item's tag text.
                       taskProcessType=position;
                    }
                })
                .build()
                .show();
    }
}
