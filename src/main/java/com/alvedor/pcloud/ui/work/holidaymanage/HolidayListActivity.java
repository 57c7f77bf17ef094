/*
 * Shows a paged list of leave records in one of three modes, chosen by the KEY_TYPE intent extra:
 * the user's own requests, requests awaiting approval, or a yearly overview. The mode string is
 * read once in onCreate and then decides the title bar, the endpoint that getListData posts to,
 * and how MyAdapter fills each row. getListData is the only loader. onResume, pull-to-refresh and
 * a successful 销假 request reset mPage to 0 so the result replaces mListData, while load-more
 * increments mPage so the result is appended. From a row the user can open HolidayDetailActivity
 * or, in the QINGXIAO mode, confirm a 销假 request through showXiaoJiaDialog and then
 * xiaoJiaRequest.
 */
package com.alvedor.pcloud.ui.work.holidaymanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.holidaymanage.mode.HolidayListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class HolidayListActivity extends BaseActivity {

    /** 查看请/销假情况*/
    public static final String TYPE_LOOK_SITUATION = "type_look_situation";

    /** 请/销假*/
    public static final String TYPE_QINGXIAO = "type_qingxiao";

    /** 审批*/
    public static final String TYPE_AUDIT = "type_audit";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_year_layout)
    LinearLayout mYearLayout;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Intent extra key whose value is one of the three TYPE_ constants. HolidayManageActivity sets
     * it, and the detail screen receives the same value under the literal "key_type".
     */
    public static final String KEY_TYPE = "key_type";

    /**
     * Lets the anonymous listeners and callbacks below use the activity as a Context, because
     * inside them `this` refers to the listener.
     */
    private HolidayListActivity mActivity = this;

    /**
     * Null when the extra is absent. In that case no mode branch matches: the title is left unset
     * and getListData posts to an empty url.
     */
    private String mType;

    /**
     * Page index sent as "start". A value of 0 means the next response replaces the list, and
     * anything above 0 means it is appended.
     */
    private int mPage = 0;

    private MyAdapter mAdapter;

    /**
     * Null until the first successful response, and null again if a first-page response carries a
     * null list. The adapter then reports 0 rows.
     */
    private List<HolidayListResponse.HolidayData> mListData;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before setupViews, because the title bar and the year layout depend on it.
        mType = getIntent().getStringExtra(KEY_TYPE);
        setupViews();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate. Because of this, the list also
        // reloads from page 0 every time the screen returns to the foreground, for example after
        // HolidayApplyActivity or the detail screen closes.
        mPage = 0;
        getListData();
    }

    private void setupViews() {

        if (TYPE_QINGXIAO.equals(mType)){
            mTitleBar.setTitleText("请/销假");
            // Only this mode shows the right-hand text. The click listener below that opens
            // HolidayApplyActivity is installed in every mode.
            mTitleBar.showRightText("请假申请");
        }else if (TYPE_AUDIT.equals(mType)){
            mTitleBar.setTitleText("审批");
        }else if (TYPE_LOOK_SITUATION.equals(mType)){
            // The year layout stays at its layout default in the other two modes. It is made
            // visible only for the overview.
            mYearLayout.setVisibility(View.VISIBLE);
            ((TextView) mYearLayout.getChildAt(0)).setText("年度：" + java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "年");
            mTitleBar.setTitleText("查看请/销假情况");

        }


        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                Intent it = new Intent(mActivity, HolidayApplyActivity.class);
                startActivity(it);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, moves to the next page before loading, so the response is
                // appended rather than replacing the list.
                if (mListData != null){
                    mPage ++;
                }
                getListData();
                // The indicator closes on a fixed 1000 ms delay, regardless of when the request
                // actually finishes.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);

    }

    /**
     * Builds the request for the current mType and mPage and posts it. The response callback then
     * merges the result into mListData, toggles load-more and the empty view, and redraws the
     * list.
     */
    private void getListData() {

        ProgressTools.startProgress(mActivity);

        RequestParams requestParams = new RequestParams();
        // Each request asks for at most 20 rows. "start" carries the page index, not a row offset,
        // so the third page sends start=2.
        requestParams.put("limit", 20);
        requestParams.put("start", mPage);
        String url = "";
        if (TYPE_QINGXIAO.equals(mType)){
            url = Urls.myHolidayListUrl();
        }else if (TYPE_AUDIT.equals(mType)){
            url = Urls.holidayApproveListUrl();
        }else if (TYPE_LOOK_SITUATION.equals(mType)) {
            url = Urls.holidayStatisticalListUrl();
            // Only the overview endpoint receives a year parameter: the current year.
            requestParams.put("year", String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)));
        }

        // The request is tagged with this activity, so it can be identified by tag through OkGo.
        OkGo.<HolidayListResponse>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HolidayListResponse>(HolidayListResponse.class) {
                    @Override
                    public void onSuccess(Response<HolidayListResponse> response) {

                        // The progress indicator is stopped before the body is checked, so it
                        // closes even when the response is empty.
                        ProgressTools.stopProgress();

                        if (response != null && response.body() != null){
                            HolidayListResponse listResponse = response.body();
                            List<HolidayListResponse.HolidayData> pageList = listResponse.getList();

                            // Page 0, or any page while no list is held, takes the response list
                            // reference directly, which may be null. Later pages add only non-empty
                            // results, so an empty page leaves the list unchanged.
                            if (mPage == 0 || mListData == null){
                                mListData = pageList;
                            }else {
                                if (pageList != null && pageList.size() > 0){
                                    mListData.addAll(pageList);
                                }
                            }

                            // Load-more stays enabled only while the server's total count exceeds
                            // what is loaded. For example, with count 45 the list holds 40 rows
                            // after pages 0 and 1, so load-more stays on; after page 2 it holds 45
                            // rows and load-more turns off.
                            if (mListData == null || listResponse.getCount() <= mListData.size()){
                                mRefreshLayout.setEnableLoadMore(false);
                            }else {
                                mRefreshLayout.setEnableLoadMore(true);
                            }

                            // The empty-state view appears only when the first page is empty. An
                            // empty later page keeps the rows already shown.
                            if (mPage == 0 && (mListData == null || mListData.size() == 0)){
                                findViewById(R.id.layout_holiday_list_unOp).setVisibility(View.VISIBLE);
                            }else {
                                findViewById(R.id.layout_holiday_list_unOp).setVisibility(View.GONE);
                            }

                            // The whole list is redrawn even when rows were only appended.
                            mAdapter.notifyDataSetChanged();
                        }

                    }


                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On failure the error text is shown as a toast. mListData and the adapter
                        // are left untouched.
                        ProgressTools.stopProgress();
                        if (mPage > 0){
                            mPage --;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_holiday_list;
    }

    /**
     * Holds the subviews of one list_item_holiday row, looked up once so each bind can reuse them.
     */
    class MyViewHolder extends BaseViewHolder{

        private TextView mShenBuMen;
        private TextView mShenQingRen;
        private TextView mTimeTitle;
        private TextView mTimeValue;
        private TextView mState;
        private LinearLayout mStateLayout;
        private TextView mDayTitle;
        private TextView mDay;
        private LinearLayout mDayLayout;
        private TextView mLookBtn;
        private TextView mStateBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mShenBuMen = itemView.findViewById(R.id.tv_shenqing_bumen);
            mShenQingRen = itemView.findViewById(R.id.tv_shenqingren);
            mTimeValue = itemView.findViewById(R.id.tv_time_value);
            mState = itemView.findViewById(R.id.tv_state);
            mTimeTitle = itemView.findViewById(R.id.tv_time_title);
            mStateLayout = itemView.findViewById(R.id.v_state_layout);
            mDayTitle = itemView.findViewById(R.id.tv_day_title);
            mDay = itemView.findViewById(R.id.tv_day);
            mDayLayout = itemView.findViewById(R.id.v_day_layout);
            mStateBtn = itemView.findViewById(R.id.tv_state_btn);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }


    /**
     * Reads mListData and mType straight from the activity and keeps no copy of its own. Any
     * change to mListData must therefore be followed by a notify call.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_holiday, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder)holder;
            // The position is always below getItemCount, which is the size of mListData.
            HolidayListResponse.HolidayData lItem = mListData.get(position);

            viewHolder.mShenBuMen.setText(lItem.getDepartment());
            viewHolder.mShenQingRen.setText(lItem.getApplicant());
            // Holders are recycled, so the 销假 button is hidden on every bind. It is shown again
            // only in the QINGXIAO mode, for status "accept" with is_xj "n" or "r".
            viewHolder.mStateBtn.setVisibility(View.GONE);

            if (TYPE_QINGXIAO.equals(mType)){
                viewHolder.mTimeTitle.setText("申请时间：");
                viewHolder.mTimeValue.setText(lItem.getCreated());
                viewHolder.mStateLayout.setVisibility(View.VISIBLE);
                viewHolder.mDayLayout.setVisibility(View.GONE);

                // This label is kept for "accept"; the other status branches overwrite it below.
                viewHolder.mState.setText("审核通过");
                String status = lItem.getStatus();

                if ("accept".equals(status)){
                    String is_xj = lItem.getIs_xj();
                    //已通过
                    viewHolder.mDayLayout.setVisibility(View.VISIBLE);
                    viewHolder.mDayTitle.setText("销假状态：");

                    //n未销假 y已销假 z销假中 r被驳回
                    if ("n".equals(is_xj)){
                        viewHolder.mStateBtn.setVisibility(View.VISIBLE);
                        viewHolder.mDay.setText("未销假");
                    }else if ("z".equals(is_xj)){
                        viewHolder.mDay.setText("销假中");
                    }else if ("y".equals(is_xj)){
                        viewHolder.mDay.setText("已销假");
                    }else if ("r".equals(is_xj)){
                        viewHolder.mDay.setText("被驳回");
                        viewHolder.mStateBtn.setVisibility(View.VISIBLE);
                    }

                }else if ("refuse".equals(status)){
                    //被驳回
                    viewHolder.mState.setText("被驳回");
                }else if ("wait".equals(status)){
                    //待处理
                    viewHolder.mState.setText("待审核");
                }else {
                    // A status outside the three known values is shown as the raw string.
                    viewHolder.mState.setText(status);
                }


            }else if (TYPE_AUDIT.equals(mType)){
                // Approval rows show the leave start time, whereas the QINGXIAO rows show the
                // creation time.
                viewHolder.mTimeTitle.setText("请假时间：");
                viewHolder.mStateLayout.setVisibility(View.VISIBLE);
                viewHolder.mTimeValue.setText(lItem.getStart_time());
                viewHolder.mDayLayout.setVisibility(View.GONE);
                viewHolder.mDayTitle.setText("销假状态：");

                String status = lItem.getStatus();

                // The day row was hidden above and is shown again only for "accept", where it
                // displays the is_xj state. This branch never shows the 销假 button.
                if ("accept".equals(status)){
                    viewHolder.mState.setText("审核通过");

                    viewHolder.mDayLayout.setVisibility(View.VISIBLE);
                    viewHolder.mDayTitle.setText("销假状态：");
                    String is_xj = lItem.getIs_xj();
                    if ("n".equals(is_xj)){
                        viewHolder.mDay.setText("未销假");
                    }else if ("z".equals(is_xj)){
                        viewHolder.mDay.setText("销假中");
                    }else if ("y".equals(is_xj)){
                        viewHolder.mDay.setText("已销假");
                    }else if ("r".equals(is_xj)){
                        viewHolder.mDay.setText("被驳回");
                    }

                }else if ("refuse".equals(status)){
                    //被驳回
                    viewHolder.mState.setText("被驳回");
                }else if ("wait".equals(status)){
                    //待处理
                    viewHolder.mState.setText("待审核");
                }else {
                    viewHolder.mState.setText(status);
                }


            }else if (TYPE_LOOK_SITUATION.equals(mType)) {
                viewHolder.mTimeTitle.setText("请假时间：");
                // Overview rows hide both the state row and the day row. They replace the
                // applicant text set earlier with getName.
                viewHolder.mStateLayout.setVisibility(View.GONE);
                viewHolder.mDayLayout.setVisibility(View.GONE);

                viewHolder.mTimeValue.setText(lItem.getCreated());
                viewHolder.mShenQingRen.setText(lItem.getName());
            }

            // Both click listeners are replaced on every bind, so each one captures the lItem of
            // the row currently shown and never a recycled one.
            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it = new Intent(mActivity, HolidayDetailActivity.class);
                    it.putExtra("key_id",lItem.getId());
                    // The literal "key_type" equals KEY_TYPE, which tells the detail screen which
                    // of the three modes it was opened from.
                    it.putExtra("key_type",mType);
                    startActivity(it);
                }
            });

            // This listener is set on every row, but it can only fire where the button was made
            // visible above.
            viewHolder.mStateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //销假处理
                    showXiaoJiaDialog(lItem.getId());
                }
            });



        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0: mListData.size();
        }
    }


    /**
     * Asks for confirmation before a 销假 request. The first action only dismisses the dialog; the
     * second dismisses it and then sends the request for the given id.
     */
    private void showXiaoJiaDialog(final String id){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("确定销假");
        builder.setMessage("您确定申请销假吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                xiaoJiaRequest(id);
            }
        });

        builder.show();
    }

    /**
     * Posts the record id. On a response with a body it shows a success toast and reloads from
     * page 0, so the changed is_xj state of that record appears in the list.
     */
    private void xiaoJiaRequest(String id) {
        ProgressTools.startProgress(mActivity);
        RequestParams requestParams = new RequestParams();
        requestParams.put("id", id);

        OkGo.<HttpResponse>post(Urls.xiaoJiaUrl())
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {

                        ProgressTools.stopProgress();

                        // Success is judged only by a non-null body; the body's fields are not
                        // inspected.
                        if (response != null && response.body() != null){
                            ToastUtil.shortToast(mActivity,"销假申请成功～");
                            mPage = 0;
                            getListData();
                        }

                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
