/*
 * Shows a paged list of study categories fetched from the server and opens a category's classes
 * when its see button is tapped. getListData posts the current mPage with a page size of 20. Its
 * callback either replaces dataList (page 0) or appends to it, then tells CategoryAdapter to
 * redraw. mPage and dataList are shared by the refresh listener, the network callback and the
 * adapter: onResume and pull-to-refresh reset mPage to 0, and load-more increments it. Load-more
 * switches off once the list holds as many items as the server's reported count, and an empty
 * first page shows the no-data view.
 */
package com.alvedor.pcloud.ui.partyjob.study;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.common.App;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.StudyCategoryBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OnlineStudyActivity extends BaseActivity{

    /**
     * Page index sent as the start parameter; 0 makes the next successful response replace
     * dataList instead of appending to it.
     */
    private int mPage = 0;
    private CategoryAdapter categoryAdapter;
    /**
     * Backing list for CategoryAdapter: the network callback writes it and the adapter reads it by
     * position, so notifyDataSetChanged must follow every change.
     */
    private List<StudyCategoryBean.CategoryItem> dataList = new ArrayList<>();

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.srlStudyCategories)
    SmartRefreshLayout srlStudyCategories;
    @BindView(R.id.rvStudyCategories)
    RecyclerView rvStudyCategories;

    /**
     * Opens this screen with no extras; everything it shows is loaded from the server.
     */
    public static void launchActivity(Context context){
        Intent intent = new Intent(context, OnlineStudyActivity.class);
        context.startActivity(intent);
    }


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_online_study;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }
    /**
     * Reloads from page 0 every time the screen comes to the foreground, so the first load happens
     * here rather than in onCreate, and the list is fetched again after returning from
     * StudyClassActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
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

        srlStudyCategories.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 0;
                getListData();
                // The spinner is closed after 1000 ms whether or not the request has finished.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; the callback appends because the page captured for this
                // request is not 0.
                mPage++;
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });

        rvStudyCategories.setLayoutManager(new LinearLayoutManager(this));
        rvStudyCategories.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 10 dp above every row, including the first.
                outRect.top = ConvertUtils.dp2px(10);
            }
        });
        categoryAdapter = new CategoryAdapter();
        rvStudyCategories.setAdapter(categoryAdapter);
    }

    /**
     * Shows a progress indicator that both onError and onSuccess stop, then posts start=mPage and
     * limit=20, tagging the request with this activity.
     */
    private void getListData(){
        ProgressTools.startProgress(OnlineStudyActivity.this);
        final int page = mPage;
        RequestParams params = new RequestParams();
        params.put("start", mPage);
        params.put("limit", 20);
        OkGo.<StudyCategoryBean>post(Urls.studyCategoryListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<StudyCategoryBean>(StudyCategoryBean.class) {
            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // A failure shows the error text as a toast and steps a failed load-more page
                // back; dataList and the no-data view stay as they were.
                ToastUtil.shortToast(App.getInstance(), error.text);
                if (page > 0 && mPage == page) {
                    mPage--;
                }
            }

            @Override
            public void onSuccess(Response<StudyCategoryBean> response) {
                ProgressTools.stopProgress();
                if (page != 0 && mPage == 0) {
                    return;
                }
                if(response!=null){
                    StudyCategoryBean bean = response.body();
                    ArrayList<StudyCategoryBean.CategoryItem> lists = bean.getList();
                    if(lists!=null){
                        // Page 0 replaces the list; any later page appends to it.
                        if(page==0){
                            dataList.clear();
                        }
                        dataList.addAll(lists);
                        // Example: with a count of 45 and pages of 20, the list holds 20, then 40,
                        // then 45 items, and load-more turns off after the third page because 45
                        // is not below 45.
                        srlStudyCategories.setEnableLoadMore(dataList.size()<bean.getCount());
                        categoryAdapter.notifyDataSetChanged();

                    }
                    // The no-data view appears only for an empty first page; on a later page it is
                    // hidden and the existing rows stay.
                    if (page == 0 && (dataList == null || dataList.size() == 0)) {
                        findViewById(R.id.rlNoData).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.rlNoData).setVisibility(View.GONE);
                    }

                }
            }
        });


    }


    /**
     * Reads the activity's dataList directly and keeps no list of its own.
     */
    class CategoryAdapter extends RecyclerView.Adapter {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_online_study_categories, viewGroup, false);
            return new MyViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            StudyCategoryBean.CategoryItem data = dataList.get(i);
            MyViewHolder holder = (MyViewHolder) viewHolder;
            holder.tvItemCategoriesCategoryValue.setText(data.getName());
            holder.tvItemCategoriesClassValue.setText(data.getKeshi());
            // The count is shown as the getRenshu value followed by the 人 suffix.
            holder.tvItemCategoriesCountValue.setText(data.getRenshu()+"人");
            // A new listener is set on every bind, so a recycled row always opens the item now at
            // its position, passing that item's id to StudyClassActivity.
            holder.tvItemCategoriesSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看课堂

                   StudyClassActivity.launchActivity(OnlineStudyActivity.this,data.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList==null?0:dataList.size();
        }
    }

    /**
     * Holds the four text views of a category row, looked up once when the row is inflated.
     */
    class MyViewHolder extends BaseViewHolder{


        TextView tvItemCategoriesCategoryValue;
        TextView tvItemCategoriesClassValue;
        TextView tvItemCategoriesCountValue;
        TextView tvItemCategoriesSee;

        MyViewHolder(View itemView) {
            super(itemView);
            tvItemCategoriesCategoryValue = (TextView) itemView.findViewById(R.id.tvItemCategoriesCategoryValue);
            tvItemCategoriesClassValue = (TextView) itemView.findViewById(R.id.tvItemCategoriesClassValue);
            tvItemCategoriesCountValue = (TextView) itemView.findViewById(R.id.tvItemCategoriesCountValue);
            tvItemCategoriesSee = (TextView) itemView.findViewById(R.id.tvItemCategoriesSee);
        }
    }
}
