/*
 * Shows a title bar and a pull-to-refresh list of FileTransmissionListResponse items under a fixed
 * title. The refresh and load-more callbacks only set mRefresh and close their indicators after
 * one second. getListData posts limit and start to the draft box URL, then uses mRefresh to decide
 * whether the response replaces mListData or is appended. It then sets load-more against the
 * server count and refreshes the adapter, which inflates the same row layout as the home news
 * list.
 */
package com.alvedor.pcloud.ui.homepage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filetransmission.mode.FileTransmissionListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class JiaoYuListActivity extends BaseActivity {
    private JiaoYuListActivity mActivity = this;
    
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    
    private String mType;
    /**
     * True means the next getListData starts at 0 and replaces the list; false means it starts
     * after the rows already held and appends.
     */
    private boolean mRefresh = true;
    private List<FileTransmissionListResponse.TransmissionData> mListData;
    private MyAdapter mAdapter;
    
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_documentary_list;
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
    
    private void setupViews() {
        mTitleBar.setTitleText("党建教育");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                mActivity.finish();
            }
            
            @Override
            public void onClickRight() {
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only the flag changes here, and the footer closes after 1000 ms.
                mRefresh = false;
                refreshLayout.finishLoadMore(1000);
            }
            
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting the flag back to true makes the next getListData request start at 0 and
                // replace mListData.
                mRefresh = true;
                refreshLayout.finishRefresh(1000);
            }
        });
        
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }
    
    private void getListData() {
        // A shared progress indicator is started here and stopped in both callbacks.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // start is an item offset: with 20 rows held, a load-more sends start 20. The append path
        // needs mListData to be non-null already.
        params.put("start", mRefresh ? 0 : mListData.size());
        PostRequest<FileTransmissionListResponse> request = OkGo.<FileTransmissionListResponse>post(
                Urls.getFileTransmissionDraftBoxUrl()).tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<FileTransmissionListResponse>(FileTransmissionListResponse.class) {
            @Override
            public void onSuccess(Response<FileTransmissionListResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    FileTransmissionListResponse listResponse = response.body();
                    List<FileTransmissionListResponse.TransmissionData> list = listResponse.getList();
                    // A refresh keeps the response list itself as mListData, which may be null.
                    if (mRefresh) {
                        mListData = list;
                    } else {
                        if (list != null && list.size() > 0) {
                            mListData.addAll(list);
                        }
                    }
                    // For example, count 25 with 20 rows keeps load-more on; after the next 5 are
                    // appended it turns off. This line reads mListData.size(), so it needs a
                    // non-null list.
                    if (listResponse.getCount() <= mListData.size()) {
                        mRefreshLayout.setEnableLoadMore(false);
                    } else {
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
            
            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                ProgressTools.stopProgress();
                // The list is left as it was; only the error message is shown.
                ToastUtil.shortToast(mActivity, e.text);
            }
        });
    }
    
    
    //=================================adapter===========================================
    class MyViewHolder extends BaseViewHolder {
        private ImageView mImage;
        private TextView mTitle;
        private TextView mContent;
        private TextView mDepartment;
        private TextView mTime;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mImage = itemView.findViewById(R.id.iv_img);
            mTitle = itemView.findViewById(R.id.tv_title);
            mContent = itemView.findViewById(R.id.tv_content);
            mDepartment = itemView.findViewById(R.id.tv_department);
            // Hidden once when the holder is created; nothing shows it again, so it stays hidden
            // on every reuse of this shared row layout.
            mDepartment.setVisibility(View.GONE);
            mTime = itemView.findViewById(R.id.tv_time);
        }
    }
    
    class MyAdapter extends RecyclerView.Adapter {
        
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            
            // Inflated against the parent without attaching, since RecyclerView attaches the row
            // itself.
            View contentView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item_home_zixun, viewGroup, false);
            return new MyViewHolder(contentView);
        }
        
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            
        }
        
        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }
    
    //=================================adapter end==========================================
}
