/*
 * Form for adding a lecturer from a name, a phone number, a position picked from a list, and a
 * record text. onCreate wires the title bar and then calls getData, which fetches the class-fee
 * list into mListData. Tapping the position field opens a bottom sheet built from that list and
 * writes the chosen item's name into mPosition and its id into mSelectId. The title bar's right
 * action runs addRequest, which validates all four inputs, posts them to the lecturer-add endpoint
 * and closes the screen on success. Until getData succeeds, the position picker does nothing.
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
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

public class AddLecturerActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_name)
    EditText mName;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.tv_position)
    TextView mPosition;
    @BindView(R.id.et_record)
    EditText mRecord;

    /**
     * Positions loaded by getData; null until that request succeeds. Its order defines the
     * bottom-sheet item indices.
     */
    private List<ClassFeesListBean.ClassFeesItem> mListData;
    /**
     * Id of the item last picked in the bottom sheet; null until the user picks one.
     */
    private String mSelectId;

    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, AddLecturerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_add_lecturer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // The list request starts as soon as the screen opens, so the picker is usually filled by
        // the time the user taps it.
        getData();
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                addRequest();
            }
        });
    }

    /**
     * Posts with empty parameters to the class-fee list URL. On success it replaces mListData with
     * the body's list. On error it only shows a toast, leaving mListData as it was.
     */
    public void getData() {
        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();
        String url = Urls.getClassFeesUrl();
        OkGo.<ClassFeesListBean>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<ClassFeesListBean>(ClassFeesListBean.class) {
                    @Override
                    public void onSuccess(Response<ClassFeesListBean> response) {
                        ProgressTools.stopProgress();
                        // A missing response or body leaves mListData untouched instead of
                        // clearing it.
                        if (response != null && response.body() != null) {
                            ClassFeesListBean data = response.body();
                            mListData = data.getList();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddLecturerActivity.this, error.text);
                    }
                });
    }

    /**
     * Checks name, phone, position and record in that order; the first empty one shows a toast and
     * returns before progress starts or a request is sent.
     */
    private void addRequest() {
        String name = mName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast(this, "请输入姓名~");
            return;
        }
        String phone = mPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortToast(this, "请输入联系方式~");
            return;
        }
        // mPosition is a TextView, not an input; in the code shown, its text is set only by a pick
        // in the bottom sheet.
        String position = mPosition.getText().toString().trim();
        if (TextUtils.isEmpty(position)) {
            ToastUtil.shortToast(this, "请选择职务~");
            return;
        }
        String record = mRecord.getText().toString().trim();
        if (TextUtils.isEmpty(record)) {
            ToastUtil.shortToast(this, "请输入履历~");
            return;
        }

        ProgressTools.startProgress(this);
        RequestParams requestParams = new RequestParams();
        requestParams.put("name", name);
        // The phone number goes out under the key "tel", not "phone".
        requestParams.put("tel", phone);
        requestParams.put("duties_id", mSelectId);
        requestParams.put("record", record);
        String url = Urls.getLecturerAddUrl();
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(requestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddLecturerActivity.this, "添加成功");
                        // Success closes the screen; an error keeps it open with the inputs
                        // intact.
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(AddLecturerActivity.this, error.text);
                    }
                });
    }

    @OnClick(R.id.tv_position)
    void positionClick() {
        showSimpleBottomSheetList();
    }

    /**
     * Returns without any feedback when the list is null or empty, for example before getData
     * finishes or after it failed.
     */
    private void showSimpleBottomSheetList() {
        if (mListData == null || mListData.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // Items are added in list order, so sheet index i refers to mListData.get(i), and the
        // click handler relies on that.
        for (ClassFeesListBean.ClassFeesItem item : mListData) {
            builder.addItem(item.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // The sheet closes first, then both the displayed name and mSelectId come from the
                // same list entry, so they always match.
                dialog.dismiss();
                mPosition.setText(mListData.get(position).getName());
                mSelectId = mListData.get(position).getId();
            }
        }).build().show();
    }
}
