/*
 * Lists the department score authorization records page by page and opens one in
 * AuthorizationDetailActivity. onResume resets to the first page and reloads, so the list is fresh
 * each time the screen returns, for example after a submit on the detail screen. Pull-to-refresh
 * and load-more change mPage and call getListData. Its callback replaces or extends mListData,
 * turns load-more on or off by comparing the server count with the rows held, and shows a no-data
 * view for an empty first page. MyAdapter binds each record and passes the whole ItemData to the
 * detail screen.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.AssessmentAuthorizationResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

//部门赋分授权
public class DepartmentScoreAuthorizationActivity extends BaseActivity{

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept as a field so anonymous listeners and callbacks can pass the activity as the Context.
     */
    private DepartmentScoreAuthorizationActivity mActivity = this;
    /**
     * Null until the first successful response; replaced on page 0 and appended to on later pages.
     */
    private List<AssessmentAuthorizationResponse.ItemData> mListData;
    private MyAdapter mAdapter;
    private int mPage = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before each resume load so returning from the detail screen shows the first page
        // again instead of appending to it.
        mPage = 0;
        getListData();
    }

    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                mPage ++;
                getListData();
                // finishLoadMore(1000) ends the loading animation after a fixed delay, not when
                // the response arrives; refresh does the same.
                refreshLayout.finishLoadMore(1000);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                mPage = 0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getListData(){
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        // Asks for 20 records, sending mPage as-is as "start".
        params.put("limit",20);
        params.put("start",mPage);
        final int page = mPage;
        OkGo.<AssessmentAuthorizationResponse>post(Urls.assessmentAuthorizationListUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<AssessmentAuthorizationResponse>(AssessmentAuthorizationResponse.class) {
            @Override
            public void onSuccess(Response<AssessmentAuthorizationResponse> response) {
                ProgressTools.stopProgress();
                if(response!=null && response.body()!=null){
                    if(page>mPage){
                        return;
                    }
                    AssessmentAuthorizationResponse responseData = response.body();
                    List<AssessmentAuthorizationResponse.ItemData> data = responseData.getList();
                    // The page captured when the request was sent decides replace or append; a reply
                    // for a page above the current mPage (the list was reset meanwhile) is ignored.
                    if(page==0){
                        mListData = data;
                    }else{
                        // Appending needs mListData to exist already; an empty or null page leaves
                        // the list unchanged.
                        if(data!=null&&data.size()>0){
                            mListData.addAll(data);
                        }
                    }
                    // Load-more stays on only while the server count exceeds the rows held.
                    // Example: a count of 45 with 40 held keeps it on; 45 with 45 turns it off. A
                    // null list also turns it off.
                    if(mListData==null||responseData.getCount()<=mListData.size()){
                        mRefreshLayout.setEnableLoadMore(false);
                    }else{
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                    // The no-data view shows only for an empty first page; an empty later page
                    // keeps the earlier rows visible.
                    if(page==0&&(mListData==null||mListData.size()==0)){
                        findViewById(R.id.rl_layout_nodata).setVisibility(View.VISIBLE);
                    }else{
                        findViewById(R.id.rl_layout_nodata).setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // On error the list and the load-more state stay as they were.
                ProgressTools.stopProgress();
                if(page>0&&page==mPage){
                    mPage --;
                }
                ToastUtil.shortToast(mActivity,error.text);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_department_score_authorization;
    }

    class MyViewHolder extends BaseViewHolder{

        private TextView mName;
        private TextView mYear;
        private TextView mTime;
        private TextView mLookBtn;

        public MyViewHolder(@NonNull View itemView){
            super(itemView);
            mName = itemView.findViewById(R.id.tv_name);
            mTime = itemView.findViewById(R.id.tv_time);
            mYear = itemView.findViewById(R.id.tv_year);
            mLookBtn = itemView.findViewById(R.id.tv_look);
        }
    }

    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_department_score_authorization,parent,false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder)holder;

            // lItem is final so each row's button opens its own record.
            final AssessmentAuthorizationResponse.ItemData lItem = mListData.get(position);
            viewHolder.mName.setText(lItem.getName());
            viewHolder.mTime.setText(lItem.getCreated());
            viewHolder.mYear.setText(lItem.getYear());

            viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看赋分授权
                    Intent intent = new Intent(mActivity,AuthorizationDetailActivity.class);
                    // The detail screen reads this extra with getSerializableExtra and takes its
                    // zhibiao list from it.
                    intent.putExtra(AuthorizationDetailActivity.KEY_DATA,lItem);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListData==null ? 0 :mListData.size();
        }
    }
}
