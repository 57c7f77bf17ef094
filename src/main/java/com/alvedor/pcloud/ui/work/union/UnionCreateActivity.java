/*
 * Collects the fields of a new union event on one form and posts them to the server. Pressing the
 * title bar's right button runs submit. submit first lets checkParams confirm that all nine fields
 * hold non-blank text, then copies the trimmed texts into request parameters and posts them. On a
 * success callback the screen closes and a toast is shown. The two date fields are filled from
 * time picker dialogs opened by onClick, which the generated view binding wires to both date
 * views. The text a picker writes is later sent exactly as displayed.
 */
package com.alvedor.pcloud.ui.work.union;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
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

import java.util.Date;

public class UnionCreateActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.et_title)
    EditText mEtTitle;

    /**
     * Its trimmed text is sent under the key organization_man, not under a name matching this
     * field.
     */
    @BindView(R.id.tv_create_user)
    TextView mTvCreateUser;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    /**
     * Filled by the start-date picker in onClick; submit sends its text as start_time.
     */
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;

    /**
     * Filled by the end-date picker in onClick; submit sends its text as end_time.
     */
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;

    /**
     * Its trimmed text is sent under the key manager.
     */
    @BindView(R.id.tv_scene_leader)
    TextView mTvSceneLeader;

    /**
     * Its trimmed text is sent under the key resouce_id, spelled as it is in submit.
     */
    @BindView(R.id.tv_resource)
    TextView mTvResource;

    /**
     * Its displayed text, not a separate stored value, is what the server receives as
     * notify_receipt_id.
     */
    @BindView(R.id.tv_template)
    TextView mTvTemplate;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_create_union;
    }

    /**
     * Passes no extras, so every field starts with whatever the layout supplies.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent it = new Intent(context, UnionCreateActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews dereferences mTitleBar, so the views must already be bound by this point.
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
                // The right title button is the only path to submit in this class.
                submit();
            }
        });
    }

    /**
     * Returns false at the first field whose trimmed text is empty, covering all nine values that
     * submit sends. Input of only spaces counts as empty because of trim. Returns true only when
     * every field holds visible text.
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvSceneLeader.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvCreateUser.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvStartDate.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvEndDate.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvTemplate.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mTvResource.getText().toString().trim())) {
            return false;
        }
        if (TextUtils.isEmpty(mEtContent.getText().toString().trim())) {
            return false;
        }
        return true;
    }

    private void submit() {
        // When any field is empty, the method returns without sending a request or showing a
        // message.
        if (!checkParams()) {
            return;
        }
        // Each value is trimmed again here, so the sent text matches what checkParams just tested.
        RequestParams params = new RequestParams();
        params.put("title", mEtTitle.getText().toString().trim());
        params.put("manager", mTvSceneLeader.getText().toString().trim());
        params.put("organization_man", mTvCreateUser.getText().toString().trim());
        params.put("address", mTvAddress.getText().toString().trim());
        params.put("start_time", mTvStartDate.getText().toString().trim());
        params.put("end_time", mTvEndDate.getText().toString().trim());
        params.put("notify_receipt_id", mTvTemplate.getText().toString().trim());
        params.put("resouce_id", mTvResource.getText().toString().trim());
        params.put("content", mEtContent.getText().toString().trim());
        // Tagging the request with this activity lets OkGo find and cancel it by that tag.
        OkGo.<HttpResponse>post(Urls.getAddUnionUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        // Closes the screen before the toast; the toast still uses this activity
                        // as its context.
                        onBackPressed();
                        ToastUtil.shortToast(UnionCreateActivity.this, getString(R.string.add_success));
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(UnionCreateActivity.this, error.text);
                    }
                });
    }

    /**
     * One handler serves both date views; the binding routes clicks on either view here, and the
     * view id decides which text view receives the picked date.
     */
    @OnClick({R.id.tv_start_date, R.id.tv_end_date})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_date:
                TimePickerBuilder mTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Each pick replaces the previous text; nothing compares the start with
                        // the end date.
                        mTvStartDate.setText(TimeUtils.date2String(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false});
                mTimePicker.build().show();
                break;
            case R.id.tv_end_date:
                TimePickerBuilder mEndTimePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mTvEndDate.setText(TimeUtils.date2String(date));
                    }
                }).setType(new boolean[]{true, true, true, true, true, false});
                // A new picker is built on every click; no picker state is kept between clicks.
                mEndTimePicker.build().show();
                break;
            default:
                break;
        }
    }
}
