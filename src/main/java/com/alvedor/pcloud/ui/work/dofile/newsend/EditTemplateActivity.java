/*
 * Edits a template's list of fields in one of two modes chosen by intent extras. With a non-empty
 * KEY_ID it loads the template from the server, and confirm posts the deletable fields back. With
 * only a serialized TemplateDetail under KEY_DATA, confirm returns the edited template to the
 * caller under "key_selct_template" without any request. Both modes share mColumnData: the adapter
 * renders it, the add button grows it through EditTemplateAddItemActivity, and row delete buttons
 * shrink it. Fields of type manager or system are common and keep no delete button; all others are
 * flagged new so theirs shows.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TemplateDetail;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑模板页面
 */
public class EditTemplateActivity extends BaseActivity {

    private EditTemplateActivity mActivity = this;
    /**
     * Intent key for the template id; a non-empty value selects server mode both here and on
     * confirm.
     */
    public static final String KEY_ID = "key_id";
    /**
     * Intent key for a serialized TemplateDetail, used only when no id is given.
     */
    public static final String KEY_DATA = "key_data";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Empty or null means local mode; onCreate and the confirm button both branch on this.
     */
    private String mId;
    private TemplateDetail mShowData;

    private RecyclerView mRecyclerView;

    private MyAdapter mAdapter;

    /**
     * Null until loaded or taken from KEY_DATA; getItemCount treats null as empty.
     */
    private List<TemplateDetail.TemplateContent> mColumnData;

    /**
     * Request code 2048 for the add-field screen, matched in onActivityResult.
     */
    private final int ADD_INFO = 1024 * 2;

    /**
     * Set only by getTemplateDetail's success callback; saveTemplate reads the template's id and
     * name from it.
     */
    private TemplateDetail mResponse;// 保存接口数据

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the mode branch because the local branch below calls
        // mAdapter.notifyDataSetChanged.
        setupViews();

        mId = getIntent().getStringExtra(KEY_ID);
        mShowData = (TemplateDetail) getIntent().getSerializableExtra(KEY_DATA);
        // When both extras are present, the id wins and KEY_DATA is ignored.
        if (!TextUtils.isEmpty(mId)) {
            getTemplateDetail();
        } else if (mShowData != null) {
            mColumnData = mShowData.getColumn();
            /// manager、system 类型是公共项，其余标记为可删除
            for (TemplateDetail.TemplateContent item : mColumnData) {
                // Example: a field of type "text" or "select" gets setNew(true) and shows a delete
                // button. A "manager" or "system" field keeps whatever flag it arrived with.
                if (!("manager".equals(item.getType()) || "system".equals(item.getType())))
                    item.setNew(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, OrientationHelper.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, EditTemplateAddItemActivity.class);
                startActivityForResult(intent, ADD_INFO);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Server mode saves and finishes only after the request succeeds; local mode hands
                // the edited template straight back.
                if (!TextUtils.isEmpty(mId))
                    saveTemplate();
                else {
                    // Writes the edited list back into mShowData, so the caller receives the
                    // additions and removals made here.
                    mShowData.setColumn(mColumnData);
                    Intent intent = new Intent();
                    intent.putExtra("key_selct_template", mShowData);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child, such as a back press on the add screen, adds nothing.
        if (resultCode != RESULT_OK) return;
        if (requestCode == ADD_INFO) {
            // The child returns a TemplateContent already flagged new, so the added row shows its
            // delete button.
            TemplateDetail.TemplateContent item = (TemplateDetail.TemplateContent) data.getSerializableExtra(EditTemplateAddItemActivity.ADD_INFO);
            if (mColumnData == null) mColumnData = new ArrayList<>();
            mColumnData.add(item);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getTemplateDetail() {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mId);
        PostRequest request = OkGo.post(Urls.getTemplateDetailUrl());
        request.tag(this);
        request.params(params.getParams());
        request.execute(new JsonCallback<TemplateDetail>(TemplateDetail.class) {
            @Override
            public void onSuccess(Response<TemplateDetail> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    // Kept whole so saveTemplate can send back the same id and name along with the
                    // edited fields.
                    mResponse = response.body();
                    mColumnData = response.body().getColumn();
                    /// manager、system 类型是公共项，其余标记为可删除
                    for (TemplateDetail.TemplateContent item : mColumnData) {
                        // Same common-field rule as the local branch in onCreate, applied to
                        // server data.
                        if (!("manager".equals(item.getType()) || "system".equals(item.getType())))
                            item.setNew(true);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    private void saveTemplate() {
        if (mResponse == null || mColumnData == null) return;
        ProgressTools.startProgress(mActivity);

        // Example: columns [manager A, text B, select C] send only B and C; common fields are left
        // out of the saved columns.
        List<TemplateDetail.TemplateContent> list = new ArrayList<>();
        for (TemplateDetail.TemplateContent item : mColumnData) {
            if (!("manager".equals(item.getType()) || "system".equals(item.getType())))
                list.add(item);
        }

        RequestParams params = new RequestParams();
        params.put("id", mResponse.getId());
        params.put("name", mResponse.getName());
        // Gson turns the filtered list into one JSON array string, posted as a single form
        // parameter.
        params.put("columns", new Gson().toJson(list));
        PostRequest request = OkGo.post(Urls.getEditTemplatelUrl());
        request.tag(this);
        request.params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // Finishes without setting a result; the template list screen refetches in its
                // onResume.
                ToastUtil.shortToast(mActivity, "保存成功～");
                finish();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_edit_template;
    }

    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_1, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;

            final TemplateDetail.TemplateContent lItem = mColumnData.get(position);

            viewHolder.mTitle.setText(lItem.getName());
            // Visibility is set in both branches because recycled rows may carry the previous
            // item's state.
            if (lItem.isNew()) {
                viewHolder.mRightBtn.setVisibility(View.VISIBLE);
            }else {
                viewHolder.mRightBtn.setVisibility(View.GONE);
            }
            viewHolder.mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by object rather than by the bind-time position, so the click still
                    // targets the right item after earlier rows were removed; the whole list is
                    // then redrawn.
                    mColumnData.remove(lItem);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mColumnData == null ? 0 : mColumnData.size();
        }
    }

    /**
     * Caches the row's title and delete-button views once per inflated row.
     */
    class MyViewHolder extends BaseViewHolder {

        private TextView mTitle;
        private TextView mRightBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.tv_title);
            mRightBtn = (TextView) itemView.findViewById(R.id.tv_right_btn);
        }
    }
}
