/*
 * Shows the task categories loaded from the server and hands the tapped one back to the caller as
 * the activity result. onCreate looks up both views, attaches the adapter and posts the category
 * request tagged with this activity. On success the returned list fills the adapter; on error a
 * toast shows the error text. Tapping a row sets RESULT_OK with the item and finishes.
 */
package com.alvedor.pcloud.ui.work.dothing;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.bean.dothing.DoThingCategorysBean;
import com.alvedor.pcloud.component.net.urls.UrlsDoThing;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 选择任务类别，选中的类别放在 DoThingSelectCategoryActivityResultBeanKey 里返回
 */
public class DoThingSelectCategoryActivity extends BaseActivity {

    TitleBar mTitleBar;
    RecyclerView mRecyclerView;

    /**
     * Built at field initialization, so it already exists when onCreate attaches it and when the
     * callback fills it.
     */
    private CategoryAdapter mAdapter = new CategoryAdapter();

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_do_thing_select_category;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar = findViewById(R.id.title_bar);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Only the left button acts; it finishes without calling setResult, so the caller gets no
        // category.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        OkGo.<DoThingCategorysBean>post(UrlsDoThing.getDoThingCategory()).tag(this)
                .execute(new JsonCallback<DoThingCategorysBean>(DoThingCategorysBean.class) {
                    @Override
                    public void onSuccess(Response<DoThingCategorysBean> response) {
                        // setNewData replaces whatever rows the adapter held with the list from
                        // the response body.
                        mAdapter.setNewData(response.body().getList());
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ToastUtil.shortToast(DoThingSelectCategoryActivity.this, e.text);
                    }
                });
    }

    /**
     * An inner, non-static class, so its click handler can call the activity's setResult and
     * finish directly.
     */
    class CategoryAdapter extends BaseQuickAdapter<DoThingCategorysBean.DothingCategoryBean, BaseViewHolder> {

        CategoryAdapter() {
            super(R.layout.list_item_dothing_category);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DoThingCategorysBean.DothingCategoryBean item) {
            helper.setText(R.id.tv_name, item.getName());
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("DoThingSelectCategoryActivityResultBeanKey", item);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }
    }
}
