/*
 * Collects a member record from a form (name, phone, unit, amount, join date and expiry date),
 * posts it to the institute add endpoint and closes the screen when that succeeds. Tapping the
 * title bar's right action validates the form and sends the request. The two date text views each
 * open a date-only picker, and selectDate writes the chosen day back into the view that was
 * tapped. The submit handler later reads those views as plain strings. A progress dialog covers
 * the request, and the callback hides it before either finishing or showing the server's error
 * text.
 */
package com.alvedor.pcloud.ui.activity;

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
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Date;

public class AddMemberActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.et_unit)
    EditText mUnit;
    @BindView(R.id.et_price)
    EditText mPrice;
    @BindView(R.id.tv_join_time)
    TextView mJoinTime;
    @BindView(R.id.tv_expire_time)
    TextView mExpireTime;
    /**
     * These are the picker modes passed to selectDate. Only TYPE_JOIN is compared, so any other
     * value, TYPE_EXPIRE included, writes to the expiry view.
     */
    private final int TYPE_JOIN = 1;
    private final int TYPE_EXPIRE = 2;

    /**
     * Starts the screen with a bare intent; the activity reads no extras.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AddMemberActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_add_member;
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
                finish();
            }

            @Override
            public void onClickRight() {
                // Fields are checked in screen order and trimmed, so input made only of spaces
                // counts as empty. The first empty field shows its prompt and returns before any
                // request is made, so the user sees one message per tap.
                String name = mName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.shortToast(AddMemberActivity.this, "请输入申请人姓名~");
                    return;
                }
                String phone = mPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.shortToast(AddMemberActivity.this, "请输入联系电话~");
                    return;
                }
                String unit = mUnit.getText().toString().trim();
                if (TextUtils.isEmpty(unit)) {
                    ToastUtil.shortToast(AddMemberActivity.this, "请输入申请单位~");
                    return;
                }
                String price = mPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    ToastUtil.shortToast(AddMemberActivity.this, "请输入金额~");
                    return;
                }
                // The date views are filled only by the picker, so empty text here means that
                // picker was never confirmed.
                String joinTime = mJoinTime.getText().toString().trim();
                if (TextUtils.isEmpty(joinTime)) {
                    ToastUtil.shortToast(AddMemberActivity.this, "请选择入会时间~");
                    return;
                }
                String expireTime = mExpireTime.getText().toString().trim();
                if (TextUtils.isEmpty(expireTime)) {
                    ToastUtil.shortToast(AddMemberActivity.this, "请选择到期时间~");
                    return;
                }
                // The progress dialog opened here is closed in both onSuccess and onError, so both
                // ways out of the request hide it.
                ProgressTools.startProgress(AddMemberActivity.this);
                RequestParams params = new RequestParams();
                // Form values map to server keys as unit to company_name, name to principal and
                // price to money. The amount is sent as the typed text, with no number parsing.
                params.put("company_name", unit);
                params.put("join_time", joinTime);
                params.put("expiration_time", expireTime);
                params.put("money", price);
                params.put("principal", name);
                params.put("phone", phone);
                OkGo.<HttpResponse>post(Urls.getInstituteAddUrl())
                        .tag(this)
                        .params(params.getParams())
                        .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                            @Override
                            public void onSuccess(Response<HttpResponse> response) {
                                ProgressTools.stopProgress();
                                ToastUtil.shortToast(AddMemberActivity.this, "添加成功");
                                // Closing the screen is the only success feedback besides the
                                // toast; no result is returned to the caller.
                                finish();
                            }

                            @Override
                            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                                ProgressTools.stopProgress();
                                // On failure the screen stays open with the inputs kept, so the
                                // user can submit again.
                                ToastUtil.shortToast(AddMemberActivity.this, error.text);
                            }
                        });
            }
        });
    }

    @OnClick(R.id.tv_join_time)
    void joinTimeClick() {
        selectDate(TYPE_JOIN);
    }

    @OnClick(R.id.tv_expire_time)
    void expireTimeClick() {
        selectDate(TYPE_EXPIRE);
    }

    /**
     * A new picker is built on every tap. The parameter type is final because the anonymous
     * listener captures it.
     */
    private void selectDate(final int type) {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type == TYPE_JOIN) {
                    // date2String uses the library's default yyyy-MM-dd HH:mm:ss pattern, and
                    // substring(0, 10) keeps only the yyyy-MM-dd part. That text is exactly what
                    // is later submitted as join_time or expiration_time.
                    mJoinTime.setText(TimeUtils.date2String(date).substring(0, 10));
                } else {
                    mExpireTime.setText(TimeUtils.date2String(date).substring(0, 10));
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false});// 只显示年月日
        TimePickerView pickerView = pickerBuilder.build();
        pickerView.show();
    }
}
