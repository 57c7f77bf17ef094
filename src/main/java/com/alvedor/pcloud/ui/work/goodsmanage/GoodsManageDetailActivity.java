/*
 * Shows one goods-management request, fetched by the id passed under KEY_ID, either to its
 * applicant or to an auditor depending on the "key_type" extra. onCreate starts getDetailData and
 * then runs setupViews. When the response arrives it is stored in mDetail, and setViewData copies
 * its order list into mListData, which MyAdapter reads, and decides which bottom buttons are
 * visible. Agree, reject and per-order delivery each ask for confirmation in a dialog and post a
 * request; on success they call getDetailData again, so the whole screen is rebuilt from the new
 * server state. The flowchart item turns mDetail's approval steps into ProcessDetailData and hands
 * it to ProcessDetailActivity.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.goodsmanage.mode.GoodsManageDetailResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 物品管理----查看申请\查看审核
 */
public class GoodsManageDetailActivity extends BaseActivity {

    /**
     * Intent extra key for the request id. It is also reused when the id is handed to
     * GoodsApplyActivity for resubmission. If the extra is missing or empty, no detail request is
     * made and the screen stays empty.
     */
    public static final String KEY_ID = "key_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_num)
    TextView mNum;

    /**
     * Visible only in audit mode when the current user owns the first waiting step, as decided in
     * setViewData.
     */
    @BindView(R.id.tv_rejected)
    TextView mRejectedBtn;
    @BindView(R.id.tv_agreed)
    TextView mAgreedBtn;
    /**
     * Visible only for a refused request in apply mode; its click listener is attached in
     * setViewData.
     */
    @BindView(R.id.tv_resubmit)
    TextView mReSubmitBtn;
    /**
     * Shows the rejection reason and is always shown or hidden together with mReSubmitBtn.
     */
    @BindView(R.id.tv_bohui_liyou)
    TextView mBoHuiLiYou;

    @BindView(R.id.v_bottom_layout)
    View mBottomLayout; //底部布局

    /**
     * Gives anonymous listeners and callbacks the activity as a Context without having to qualify
     * this.
     */
    private GoodsManageDetailActivity mActivity = this;

    /**
     * Request id taken from KEY_ID; null when the extra was absent.
     */
    private String mId;
    /**
     * Expected to be "TYPE_APPLY" or "TYPE_AUDIT". Any other value, including null, keeps the
     * default title and takes the non-audit branch in setViewData, so agree/reject stay hidden.
     * Resubmit also stays hidden, because it requires "TYPE_APPLY".
     */
    private String mType;
    /**
     * Latest server response. It is null until the first getDetailData succeeds and is replaced on
     * every refresh.
     */
    private GoodsManageDetailResponse mDetail;
    /**
     * Rows shown by MyAdapter, taken from mDetail on each refresh; null counts as zero rows.
     */
    private List<GoodsManageDetailResponse.OrderInfo> mListData;
    private MyAdapter mAdapter;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_goods_manage_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fetch only starts when an id is present. setupViews runs right after and creates
        // mAdapter, which setViewData needs once the response comes back.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(KEY_ID))) {
            mId = getIntent().getStringExtra(KEY_ID);
            mType = getIntent().getStringExtra("key_type");
            getDetailData();
        }

        setupViews();
    }

    private void setupViews() {
        // The title depends only on mType; any other value leaves the layout's own title.
        if ("TYPE_APPLY".equals(mType)) {
            mTitleBar.setTitleText("查看申请");
        } else if ("TYPE_AUDIT".equals(mType)) {
            mTitleBar.setTitleText("查看审核");
        }

        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        // Turning nested scrolling off means the list does not pass its scrolls on to a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty because mListData is still null, and getItemCount returns 0
        // until setViewData fills it.
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Reject and agree can only be tapped when setViewData has made them visible. The flowchart
     * item is always clickable.
     */
    @OnClick({R.id.tv_rejected, R.id.tv_agreed, R.id.ll_look_flowchart})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rejected:
                showRejectedDialog(); //驳回
                break;
            case R.id.tv_agreed:
                showAgreedDialog(); //同意
                break;
            case R.id.ll_look_flowchart://查看流程图
                // Before mDetail has loaded, or with a null or empty step list, this tap does
                // nothing.
                List<GoodsManageDetailResponse.StepInfo> stepList = mDetail == null ? null : mDetail.getStep_list();
                if (stepList != null && stepList.size() > 0) {
                    ProcessDetailData data = new ProcessDetailData();
                    List<ProcessDetailData.ProcessData> list = new ArrayList<>();
                    for (GoodsManageDetailResponse.StepInfo stepInfo : stepList) {
                        // ProcessData is an inner class, so it needs an enclosing
                        // ProcessDetailData instance. A new, separate one is created for every
                        // step.
                        ProcessDetailData.ProcessData processData = new ProcessDetailData().new ProcessData();
                        processData.setTitle(stepInfo.getName());
                        processData.setName(stepInfo.getNames());
                        processData.setTime(stepInfo.getOperator_time());
                        // Every step starts as complete and only "wait" sets it back to false. So
                        // "accept", "refuse" and any unknown status all count as complete, and an
                        // unknown status gets no description.
                        processData.setComplete(true);

                        /**
                         *wait  待审核,
                         *accept 同意,
                         *refuse 驳回
                         */
                        String step_status = stepInfo.getStep_status();
                        if ("wait".equals(step_status)) {
                            processData.setDes("待审核");
                            processData.setComplete(false);
                        } else if ("accept".equals(step_status)) {
                            processData.setDes("审核通过");
                        } else if ("refuse".equals(step_status)) {
                            processData.setDes("被驳回");
                        }

                        list.add(processData);
                    }
                    data.setList(list);

                    Intent intent = new Intent(mActivity, ProcessDetailActivity.class);
                    intent.putExtra("key_data", data);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 获取详情数据
     */
    private void getDetailData() {
        // The progress indicator started here is stopped in both callbacks.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Only the id is sent. The response carries the header data, the order list and the
        // approval steps.
        params.put("id", mId);
        OkGo.<GoodsManageDetailResponse>post(Urls.goodsDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<GoodsManageDetailResponse>(GoodsManageDetailResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GoodsManageDetailResponse> response) {
                        ProgressTools.stopProgress();
                        // A null body keeps the previous mDetail and leaves the screen untouched;
                        // only the progress indicator is cleared.
                        if (response != null && response.body() != null) {
                            mDetail = response.body();
                            setViewData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * 根据返回状态处理相关Ui
     */
    private void setViewData() {
        mNum.setText("编号：" + mDetail.getData().getNumber());
        // The adapter reads mListData directly rather than keeping its own copy, so swapping the
        // reference and calling notifyDataSetChanged redraws every row.
        mListData = mDetail.getOrderlist();
        mAdapter.notifyDataSetChanged();

        String status = mDetail.getData().getStatus();
        // The bottom area appears on the first successful load; the buttons inside it are decided
        // below.
        mBottomLayout.setVisibility(View.VISIBLE);
        if("TYPE_AUDIT".equals(mType)){ //查看审核

            // Example: steps are accept, wait (operator "7"), wait (operator "9") and the current
            // uid is "9". The loop stops at the first wait, "7" does not equal "9", so the buttons
            // stay hidden even though a later step belongs to this user. With no waiting step at
            // all they are hidden as well.
            boolean hasWaitVerify = false;
            List<GoodsManageDetailResponse.StepInfo> list = mDetail.getStep_list();
            for(GoodsManageDetailResponse.StepInfo info : list != null ? list : new ArrayList<GoodsManageDetailResponse.StepInfo>()){
                if("wait".equals(info.getStep_status())) { //只看第一个待审核的步骤
                    if(UserManager.get().getUid().equals(info.getOperator_id())){ //判断当前登录用户的uid 与operator_id 是否相同
                        hasWaitVerify = true;
                    }
                    break;
                }
            }

            if(!hasWaitVerify) { //第一个待审核步骤属于当前用户时才显示同意/驳回按钮
                mRejectedBtn.setVisibility(View.GONE);
                mAgreedBtn.setVisibility(View.GONE);
            }else {
                mRejectedBtn.setVisibility(View.VISIBLE);
                mAgreedBtn.setVisibility(View.VISIBLE);
            }

        }else { //查看申请
            mRejectedBtn.setVisibility(View.GONE);
            mAgreedBtn.setVisibility(View.GONE);
        }

        // Resubmission is offered only to the applicant of a refused request; audit mode never
        // shows it.
        if("refuse".equals(status) && "TYPE_APPLY".equals(mType) ){ //被驳回的情况 在查看申请列表
            mReSubmitBtn.setVisibility(View.VISIBLE);
            mBoHuiLiYou.setVisibility(View.VISIBLE);
            mBoHuiLiYou.setText("驳回理由：" + mDetail.getData().getReason());

            // Attached again on every refresh; each new listener replaces the previous one.
            mReSubmitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, GoodsApplyActivity.class);
                    // Passes the request's own id from the response under KEY_ID. This screen then
                    // finishes, so going back from the form does not return here.
                    intent.putExtra(KEY_ID, mDetail.getData().getId());
                    startActivity(intent);
                    finish();
                }
            });

        }else{
            mReSubmitBtn.setVisibility(View.GONE);
            mBoHuiLiYou.setVisibility(View.GONE);
        }
    }

    /**
     * 显示确定同意Dialog
     */
    private void showAgreedDialog() {
        // Only the confirm action sends the agree request; cancel just closes the dialog.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("同意确定")
                .setMessage("您确定同意吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        agreedRequest();
                    }
                })
                .show();
    }

    /**
     * 请求同意
     */
    private void agreedRequest() {
        // Nothing is sent until the detail has loaded, because the id comes from the response, not
        // from mId.
        if (mDetail == null || mDetail.getData() == null) {
            return;
        }

        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mDetail.getData().getId());
        OkGo.<HttpResponse>post(Urls.verifyAcceptUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "同意成功～");
                            // Reloading the detail updates the buttons and step states to the new
                            // status. A null body gives neither a toast nor a refresh.
                            getDetailData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * 显示请输入驳回理由Dialog
     */
    private void showRejectedDialog() {
        // The builder is captured by the confirm action so it can read the typed reason from its
        // EditText.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("驳回理由")
                .setPlaceholder("请输入驳回理由")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence reason = builder.getEditText().getText();
                        // Empty input keeps the dialog open and shows a hint toast.
                        // Whitespace-only text passes, because TextUtils.isEmpty checks length
                        // only.
                        if (!TextUtils.isEmpty(reason)) {
                            dialog.dismiss();
                            refuseRequest(reason.toString());
                        } else {
                            ToastUtil.shortToast(mActivity, "请输入驳回理由～");
                        }
                    }
                })
                .show();
    }

    /**
     * 请求驳回
     */
    private void refuseRequest(String reason) {
        if (mDetail == null || mDetail.getData() == null) {
            return;
        }

        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mDetail.getData().getId());
        // The reason is sent exactly as typed, with no trimming.
        params.put("reason", reason);
        OkGo.<HttpResponse>post(Urls.verifyRefuseUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "驳回成功～");
                            getDetailData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }


    /**
     * 显示确定交付Dialog
     */
    private void showDeliveryDialog(String id) {
        // Opened from an order row's confirm button, with that order's id rather than the request
        // id.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定交付")
                .setMessage("您确定确定已交付吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        deliveryRequest(id);
                    }
                })
                .show();
    }

    /**
     * 请求交付
     */
    private void deliveryRequest(String id) {
        // This check only requires the detail to have loaded; the id sent is the order id passed
        // in.
        if (mDetail == null || mDetail.getData() == null) {
            return;
        }

        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", id);
        OkGo.<HttpResponse>post(Urls.goodsConfirmDeliveryUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "确认成功～");
                            // Reloading the whole detail updates each row's is_deliver value and
                            // therefore whether its confirm area is shown.
                            getDetailData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    /**
     * Rows read mListData, mType and mDetail straight from the activity, so every refresh rebinds
     * all rows through notifyDataSetChanged.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_goods_detail_order, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            final GoodsManageDetailResponse.OrderInfo orderInfo = mListData.get(i);

            viewHolder.mType.setText(orderInfo.getWptype_name());
            viewHolder.mName.setText(orderInfo.getStockname());
            viewHolder.mNum.setText(orderInfo.getNumber());

            // Request-level status takes precedence over per-order state. While the whole request
            // is "wait" or "refuse", every row shows that; otherwise each row shows its own
            // is_deliver_name.
            String status = mDetail.getData().getStatus();
            if("wait".equals(status)) viewHolder.mState.setText("待审核");
            else if("refuse".equals(status)) viewHolder.mState.setText("被驳回");
            else viewHolder.mState.setText(orderInfo.getIs_deliver_name());


            //查看申请页面 并且is_deliver 为 3 的时候
            if ("TYPE_APPLY".equals(mType) && "3".equals(orderInfo.getIs_deliver())) {
                // The listener is replaced on every bind, so the captured orderInfo always matches
                // the item the recycled holder now shows.
                viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
                viewHolder.mConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeliveryDialog(orderInfo.getId());
                    }
                });
            } else {
                // Hidden explicitly because holders are reused; a holder that showed the area for
                // an earlier item would otherwise keep it.
                viewHolder.mBottomLayout.setVisibility(View.GONE);
            }

            String mark = orderInfo.getMark();
            // The note area is shown or hidden on every bind for the same reuse reason.
            if(!TextUtils.isEmpty(mark)){
                viewHolder.mNoteLayout.setVisibility(View.VISIBLE);
                viewHolder.mNote.setText(mark);
            }else{
                viewHolder.mNoteLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Zero rows until the first successful load.
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets text,
     * visibility and listeners.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mType;
        private TextView mName;
        private TextView mNum;
        private TextView mState;

        private TextView mNote;
        private TextView mConfirm;
        private View mBottomLayout; //底部布局
        private View mNoteLayout;

        public MyViewHolder(@NonNull View view) {
            super(view);
            mType = view.findViewById(R.id.tv_type);
            mName = view.findViewById(R.id.tv_name);
            mNum = view.findViewById(R.id.tv_num);
            mState = view.findViewById(R.id.tv_state);
            mNote = view.findViewById(R.id.tv_note);

            mConfirm = view.findViewById(R.id.tv_confirm);
            mBottomLayout = view.findViewById(R.id.v_bottom_layout);
            mNoteLayout = view.findViewById(R.id.v_note_layout); //备注布局
        }
    }

}
