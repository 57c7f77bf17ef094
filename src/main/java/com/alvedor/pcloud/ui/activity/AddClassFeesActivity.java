/*
 * Lets the user add a new class-fee entry or edit an existing one, depending on whether a
 * ClassFeesItem came in the launching Intent. launchActivity stores the item under
 * CLASS_FEES_DATA. onCreate reads it back into mData before setupViews pre-fills the two fields
 * from it. saveClick later uses the same mData to choose between the edit and add endpoints and to
 * decide whether the screen closes after success.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.ClassFeesListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class AddClassFeesActivity extends BaseActivity {

    /**
     * Key that launchActivity writes the item under and onCreate reads it back with; both sides
     * must use this same string.
     */
    private static String CLASS_FEES_DATA = "CLASS_FEES_DATA";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_position)
    EditText mPosition;
    @BindView(R.id.et_price)
    EditText mPrice;

    /**
     * Item being edited; null means the screen is in add mode. It is assigned only in onCreate,
     * from the Intent extra.
     */
    private ClassFeesListBean.ClassFeesItem mData;

    /**
     * Passing a null data leaves no readable extra, so the screen opens in add mode with empty
     * fields.
     */
    public static void launchActivity(@NonNull Context context, ClassFeesListBean.ClassFeesItem data) {
        Intent intent = new Intent(context, AddClassFeesActivity.class);
        intent.putExtra(CLASS_FEES_DATA, data);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_add_class_fees;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the extra only when it is non-null keeps mData null when no item was passed,
        // which selects add mode everywhere below.
        if(getIntent()!=null && getIntent().getSerializableExtra(CLASS_FEES_DATA)!=null){
            mData = (ClassFeesListBean.ClassFeesItem) getIntent().getSerializableExtra(CLASS_FEES_DATA);
        }
        setupViews();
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
        // Fields are pre-filled only in edit mode, so add mode starts with whatever the layout
        // provides.
        if(mData!=null){
            mPosition.setText(mData.getName());
            mPrice.setText(mData.getCost());
        }
    }

    /**
     * Checks the trimmed inputs in order, position first, then price; the first empty one shows a
     * toast and returns before any progress or request starts.
     */
    @OnClick(R.id.tv_save)
    void saveClick(){
        String position = mPosition.getText().toString().trim();
        if(TextUtils.isEmpty(position)){
            ToastUtil.shortToast(this,"请输入职务");
            return;
        }
        String price = mPrice.getText().toString().trim();
        if(TextUtils.isEmpty(price)){
            ToastUtil.shortToast(this,"请输入费用");
            return;
        }
        // The progress indicator starts only after validation passes, and both callbacks below
        // stop it.
        ProgressTools.startProgress(this);
        String url;
        RequestParams requestParams = new RequestParams();
        requestParams.put("name", position);
        requestParams.put("cost", price);
        // For example, with mData present the body carries name, cost and id and goes to the edit
        // URL; with mData null only name and cost go to the add URL.
        if(mData!=null){
            url = Urls.getEditClassFeesUrl();
            requestParams.put("id",mData.getId());
        }else{
            url = Urls.getAddClassFeesUrl();
        }
        // tag(this) labels the request with this activity so OkGo can cancel it by that tag.
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // After an edit the screen closes; after an add it stays open with the
                        // typed values still in the fields.
                        if(mData!=null){
                            ToastUtil.shortToast(AddClassFeesActivity.this,"保存成功");
                            finish();
                        }else {
                            ToastUtil.shortToast(AddClassFeesActivity.this, "添加成功");
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On failure the screen stays open and shows the error's text, so the user
                        // can tap save again.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddClassFeesActivity.this,error.text);
                    }
                });
    }

}
