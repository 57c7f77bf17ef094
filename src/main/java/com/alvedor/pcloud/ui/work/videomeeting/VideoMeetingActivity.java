/*
 * Shows a paged list of video meetings fetched from the server, lets the user join a running
 * meeting by entering a matching token, and offers edit and delete actions based on permission
 * checks. onCreate sets up the views and asks for microphone permission. onResume,
 * pull-to-refresh, load-more and a successful delete each reset or advance mPage and call
 * getListData, whose callback replaces or extends mListData and turns load-more on or off.
 * MyAdapter renders mListData. Tapping a running row opens showEditDialog, and the delete button
 * goes through showDeleteDialog to deleteRequest.
 */
package com.alvedor.pcloud.ui.work.videomeeting;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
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
import com.alvedor.pcloud.ui.work.videomeeting.mode.VideoMeetingListResponse;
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

import java.text.SimpleDateFormat;
import java.util.List;

public class VideoMeetingActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Outer-instance reference used as the Context inside anonymous listeners and callbacks, where
     * this would mean the inner object.
     */
    private VideoMeetingActivity mActivity = this;

    /**
     * Rows rendered by MyAdapter; null until a page-0 reply with a list arrives, in which case
     * getItemCount reports 0. A page-0 reply replaces it and later pages append to it.
     */
    private List<VideoMeetingListResponse.VideoData> mListData;
    private MyAdapter mAdapter;

    /**
     * Page index sent as start; each request captures its own copy so a reply can be compared with
     * the current value.
     */
    private int mPage = 0;


    @Override
    public int onCreateLayoutId() {
        // The layout must contain title_bar, refresh_layout and recycler_view, which
        // VideoMeetingActivity_ViewBinding looks up by id.
        return R.layout.activity_documentary_list;
    }


    @Override
    protected void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        // setupViews dereferences the bound views, so it runs only after super.onCreate.
        setupViews();

        // A denied RECORD_AUDIO permission only shows a toast asking the user to enable the
        // microphone; the list still loads.
        checkPermission(1000, new String[]{
                Manifest.permission.RECORD_AUDIO
        }, new BaseActivity.permissionsCallBack() {
            @Override
            public void permissionsResult(boolean isEnabled) {
                if (!isEnabled) {
                    ToastUtil.shortToast(mActivity, "请打开手机麦克风权限～");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 on every return to this screen, so meetings created or edited in
        // CreateVideoMeetingActivity appear; this also performs the first load after onCreate.
        mPage = 0;
        getListData();
    }

    private void setupViews() {
        mTitleBar.setTitleText("视频会议");
        mTitleBar.showRightText("新建");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                // The create action starts CreateVideoMeetingActivity with no extras; the row's
                // edit button opens the same screen with the row attached.
                Intent intent = new Intent(mActivity, CreateVideoMeetingActivity.class);
                startActivity(intent);
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While no list is held, the first page is asked for again.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                // The loading indicator closes after a fixed delay rather than when the reply
                // arrives.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts over from page 0, so the page-0 reply replaces mListData
                // instead of appending to it.
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached before any data exists; it reads mListData directly, which is
        // still null at this point.
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Asks for a token and checks it against the item's organizer, panelist and attendee tokens,
     * in that order. The organizer token is refused just like a wrong one. The panelist token
     * gives type_jiabing and the attendee token gives type_putong. For example, typing the
     * attendee token starts PlayActivity with key_type type_putong plus the room number and
     * domain. Any refused entry keeps the dialog open and shows an error toast.
     */
    private void showEditDialog(VideoMeetingListResponse.VideoData item) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("口令");
        builder.setPlaceholder("请输入口令");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, final int index) {
                String kouling = builder.getEditText().getText().toString();
                String type = "";
                boolean isValue;
                // Empty input returns without dismissing, so the user can retry in the same
                // dialog.
                if (TextUtils.isEmpty(kouling)) {
                    ToastUtil.shortToast(mActivity, "请输入口令～");
                    return;
                }
                // 组织者口令，不进入
                if (item.getOrganizerToken().equals(kouling)) {
                    isValue = false;
                } else if (item.getPanelistToken().equals(kouling)) { // 嘉宾令
                    type = "type_jiabing";
                    isValue = true;
                } else if (item.getAttendeeToken().equals(kouling)) { // 普通令
                    type = "type_putong";
                    isValue = true;
                } else { // 无匹配
                    isValue = false;
                }

                if (isValue) {
                    Intent intent = new Intent(mActivity, PlayActivity.class);
                    intent.putExtra("key_kouling", kouling);
                    intent.putExtra("key_type", type);
                    intent.putExtra("key_room_num", item.getNumber());
                    intent.putExtra("key_domain", item.getDomainName());
                    startActivity(intent);
                    // The dialog is dismissed only after a successful match.
                    dialog.dismiss();
                }else{
                    ToastUtil.shortToast(mActivity, "口令错误～");
                }
            }
        }).show();
    }


    /**
     * Posts limit 20 and start mPage, showing a progress indicator that every callback path stops.
     */
    private void getListData() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        // Copied because mPage can change through refresh, onResume or delete while this request
        // is in flight.
        final int page = mPage;

        OkGo.<VideoMeetingListResponse>post(Urls.getVideoMeetingListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<VideoMeetingListResponse>(VideoMeetingListResponse.class) {
                    @Override
                    public void onSuccess(Response<VideoMeetingListResponse> response) {
                        // Stopped before the early return so the indicator does not stay up after
                        // a dropped reply.
                        ProgressTools.stopProgress();
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if (page > mPage || response == null || response.body() == null) return;
                        VideoMeetingListResponse responseData = response.body();
                        List<VideoMeetingListResponse.VideoData> listData = responseData.getList();
                        // A page-0 reply replaces the list, even with null. A later page appends
                        // only when it has at least one row.
                        if (page == 0) {
                            mListData = listData;
                        } else {
                            if (listData != null && listData.size() > 0)
                                mListData.addAll(listData);
                        }

                        // Load-more stays enabled only while the server's count exceeds the rows
                        // held. For example, count 45 with 40 rows keeps it on; with 45 rows held,
                        // or a null list, it is turned off.
                        if (mListData == null || responseData.getCount() <= mListData.size()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }

                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        // A failed load-more that is still current rolls mPage back, so the next
                        // load-more asks for the same page again. For example, mPage 2 fails and
                        // becomes 1, and the next swipe sends 2. Failures for page 0 or for a
                        // superseded page leave mPage unchanged.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(mActivity, error.text);
                    }

                });

    }


    /**
     * Reads the activity's mListData directly, so getListData must call notifyDataSetChanged after
     * each replacement or append.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_video_meeting, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            final MyViewHolder mHolder = (MyViewHolder) holder;
            final VideoMeetingListResponse.VideoData item = mListData.get(position);

            String imageUrl = item.getThumbnail();
            // A thumbnail containing http is loaded as given; any other value, empty included, is
            // appended to Urls.getDomainUrl().
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("http")) {
                Glide.with(mActivity).load(imageUrl).into(mHolder.mImage);
            } else {
                Glide.with(mActivity).load(Urls.getDomainUrl() + imageUrl).into(mHolder.mImage);
            }
            mHolder.mTitle.setText(item.getSubject());
            long currentTime = System.currentTimeMillis();
            // Start and end are treated as seconds and appending 000 to their text scales them to
            // milliseconds, so 120 becomes 120000 and can be compared with currentTimeMillis.
            long startTime = Long.valueOf(item.getStartTime() + "000");
            long endTime = Long.valueOf(item.getEndTime() + "000");
            // The label is ended, running or not started. A time exactly equal to startTime or
            // endTime matches no branch and leaves the text from the holder's previous binding.
            if (endTime < currentTime){
                mHolder.mState.setText("已结束");
                mHolder.mState.setBackgroundResource(R.drawable.bg_b_e73d30_r_5);
            }else if(endTime > currentTime && startTime < currentTime) {
                mHolder.mState.setText("进行中");
                mHolder.mState.setBackgroundResource(R.drawable.bg_green_38ba2c_r_5);
            }else if(startTime > currentTime){
                mHolder.mState.setText("未开始");
                mHolder.mState.setBackgroundResource(R.drawable.bg_b_999999_r_5);
            }
            mHolder.mTime.setText(TimeUtils.millis2String(Long.valueOf(item.getStartTime() + "000"),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm")));

            mHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Joining depends on the label shown at click time, so only rows rendered as
                    // running open the token dialog.
                    if ("进行中".equals(mHolder.mState.getText().toString().trim())) {
                        showEditDialog(item);
                    }
                }
            });

            // Everything is hidden first because holders are recycled. The bottom bar and each
            // button reappear only when a token exists and checkPermission returns 2 for that
            // button's code.
            mHolder.mBottomLayout.setVisibility(View.GONE);
            mHolder.mEdit.setVisibility(View.GONE);
            mHolder.mDelete.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(UserManager.get().getToken())) {
                if (UserManager.get().checkPermission("31072") == 2) {// 编辑
                    mHolder.mBottomLayout.setVisibility(View.VISIBLE);
                    mHolder.mEdit.setVisibility(View.VISIBLE);
                }
                if (UserManager.get().checkPermission("31073") == 2) {// 删除
                    mHolder.mBottomLayout.setVisibility(View.VISIBLE);
                    mHolder.mDelete.setVisibility(View.VISIBLE);
                }
            }

            mHolder.mEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, CreateVideoMeetingActivity.class);
                    // The whole row is passed under kry_data, so CreateVideoMeetingActivity
                    // receives the existing meeting instead of starting empty.
                    intent.putExtra("kry_data", item);
                    startActivity(intent);
                }
            });

            mHolder.mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = item.getId();
                    // Deletion always goes through the confirmation dialog first.
                    showDeleteDialog(id);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null-safe so the list shows empty before the first reply and after a page-0 reply
            // without a list.
            return mListData == null ? 0 : mListData.size();
        }

    }

    /**
     * Finds the row views of list_item_video_meeting once per holder so onBindViewHolder can reuse
     * them on each rebind.
     */
    class MyViewHolder extends BaseViewHolder {
        private View mItemLayout;
        private ImageView mImage;// 图片
        private TextView mEdit;// 编辑
        private TextView mDelete;// 删除
        private TextView mTitle;// 标题
        private TextView mState;// 状态
        private TextView mTime;// 日期
        private LinearLayout mBottomLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mItemLayout = itemView.findViewById(R.id.v_item_layout);

            mImage = itemView.findViewById(R.id.iv_img);
            mEdit = itemView.findViewById(R.id.tv_edit);
            mDelete = itemView.findViewById(R.id.tv_delete);
            mTitle = itemView.findViewById(R.id.tv_title);
            mState = itemView.findViewById(R.id.tv_state);
            mTime = itemView.findViewById(R.id.tv_time);

            mBottomLayout = itemView.findViewById(R.id.v_bottom_layout);
        }
    }

    /**
     * Only the confirm action, styled as negative, dismisses the dialog and calls deleteRequest;
     * cancel only dismisses.
     */
    private void showDeleteDialog(final String id) {
        new QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("删除")
                .setMessage("确定删除该视频会议吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        deleteRequest(id);
                    }
                })
                .show();
    }


    /**
     * Posts the meeting id. A reply with a body shows a success toast and reloads from page 0 so
     * the removed row disappears. An error only shows its text.
     */
    private void deleteRequest(String id) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", id);
        OkGo.<HttpResponse>post(Urls.getDetelVideoMeetingUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response == null || response.body() == null) return;
                        ToastUtil.shortToast(mActivity, "删除成功～");
                        // Reset so the reload replaces the list rather than appending a later
                        // page.
                        mPage = 0;
                        getListData();
                    }

                    @Override
                    public void onError(@NonNull Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });

    }
}
