/*
 * Shows a form of event-info fields bound from its layout. The title bar's left button leaves the
 * screen, and its right button runs reqSubmit, which posts the activity id it was started for to
 * the union receipt-info endpoint and closes the screen once that succeeds. The code here neither
 * reads nor writes any of the bound fields; they are only bound.
 */
package com.alvedor.pcloud.ui.work.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class UnionCreateEventInfoActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_company)
    TextView mTvCompany;

    @BindView(R.id.et_program)
    EditText mEtProgram;

    @BindView(R.id.et_form)
    EditText mEtForm;

    @BindView(R.id.tv_contact_user)
    TextView mTvContactUser;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.tv_actor_user)
    TextView mTvActorUser;

    @BindView(R.id.et_remark)
    EditText mEtRemark;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_create_union_event_info;
    }

    /**
     * Passes the activity id, the only request parameter of fetchData.
     */
    public static void launchActivity(@NonNull Context context, String id) {
        Intent it = new Intent(context, UnionCreateEventInfoActivity.class);
        it.putExtra("com.pcloud.arg_id", id);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                reqSubmit();
            }
        });
    }

    private void fetchData() {
        RequestParams params = new RequestParams();
        params.put("id", getIntent().getStringExtra("com.pcloud.arg_id"));
        OkGo.<HttpResponse>post(Urls.getUnionReceiptinfoUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        onBackPressed();
                        ToastUtil.shortToast(UnionCreateEventInfoActivity.this, getString(R.string.add_success));
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(UnionCreateEventInfoActivity.this, error.text);
                    }
                });
    }

    private void reqSubmit() {
        fetchData();
    }
}
