/*
 * Collects one lesson-fee entry from seven text fields and hands it back to the caller. The title
 * bar's right button runs finishEdit, which trims every field and stops at the first empty one
 * with a toast. Otherwise it copies all seven values into a ClassFeeCerBean.TuitionInfoBean and
 * finishes with RESULT_OK, putting the bean under the "data" extra. ClassFeeCreateActivity opens
 * this screen for a result and reads that same extra.
 */
package com.alvedor.pcloud.ui.work.classfee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.classfee.ClassFeeCerBean;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ClassFeeContentCreateActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.et_kcmc)
    EditText et_kcmc;
    @BindView(R.id.et_jsxm)
    EditText et_jsxm;
    @BindView(R.id.et_zw)
    EditText et_zw;
    @BindView(R.id.et_kss)
    EditText et_kss;
    @BindView(R.id.et_ksdj)
    EditText et_ksdj;
    @BindView(R.id.et_zje)
    EditText et_zje;
    @BindView(R.id.et_mark)
    EditText et_mark;

    /**
     * Uses plain startActivity, so no result ever reaches the caller; ClassFeeCreateActivity opens
     * this screen with startActivityForResult instead.
     */
    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ClassFeeContentCreateActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews dereferences mTitleBar, so it depends on the fields having been bound by the
        // time super.onCreate returns.
        setupViews();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_classfee_content_create;
    }

    private void setupViews(){
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                // Leaving through back sets no result, so the caller receives RESULT_CANCELED,
                // which ClassFeeCreateActivity.onActivityResult drops.
                onBackPressed();
            }

            @Override
            public void onClickRight() {
                finishEdit();
            }
        });
    }

    private void finishEdit(){
        // Because of trim, a field holding only spaces counts as empty in the checks below.
        String kcmc = et_kcmc.getText().toString().trim();
        String jsxm = et_jsxm.getText().toString().trim();
        String zw = et_zw.getText().toString().trim();
        String kss = et_kss.getText().toString().trim();
        String ksdj = et_ksdj.getText().toString().trim();
        String zje = et_zje.getText().toString().trim();
        String mark = et_mark.getText().toString().trim();

        // The checks run in field order and return on the first failure, so each tap shows only
        // one toast. All seven fields are required, including et_mark.
        if (TextUtils.isEmpty(kcmc)){
            ToastUtil.shortToast(this,"请输入课时名称");
            return;
        }
        if (TextUtils.isEmpty(jsxm)){
            ToastUtil.shortToast(this,"请输入讲师姓名");
            return;
        }
        if (TextUtils.isEmpty(zw)){
            ToastUtil.shortToast(this,"请输入职务");
            return;
        }
        if (TextUtils.isEmpty(kss)){
            ToastUtil.shortToast(this,"请输入课时数");
            return;
        }
        if (TextUtils.isEmpty(ksdj)){
            ToastUtil.shortToast(this,"请输入课时单价");
            return;
        }
        if (TextUtils.isEmpty(zje)){
            ToastUtil.shortToast(this,"请输入总金额");
            return;
        }
        if (TextUtils.isEmpty(mark)){
            ToastUtil.shortToast(this,"请输入备注");
            return;
        }
        // setNumber, setUnivalent and setTotal receive the raw trimmed strings; nothing here
        // parses them or checks one against another.
        ClassFeeCerBean.TuitionInfoBean data = new ClassFeeCerBean.TuitionInfoBean();
        data.setName(kcmc);
        data.setLecturer(jsxm);
        data.setClassposition(zw);
        data.setNumber(kss);
        data.setUnivalent(ksdj);
        data.setTotal(zje);
        data.setRemarks(mark);

        Intent intent = new Intent();
        intent.putExtra("data",data);
        // The result must be set before finish so it reaches the caller's onActivityResult
        // together with the "data" extra.
        setResult(Activity.RESULT_OK,intent);
        finish();
    }
}
