/*
 * Screen for creating a vehicle arrangement. The user picks out or office use, enters a purpose,
 * and builds a dynamic list of car items, each with its own list of time and place rows. Contact
 * and rider pickers run in SelectFriendsDepartmentsActivity. Before each picker launches, the
 * tapped item's views are stored in shared fields, so onActivityResult writes the selection back
 * into that item and keeps the ids in view tags. The title bar's right action runs checkData,
 * which reads every item back out of the view tree into a NewPaiCheRequest, and submitData then
 * posts it as JSON. Picking a contact also fetches that user's mobile to fill the item's phone
 * field.
 */
package com.alvedor.pcloud.ui.work.vehiclemanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.vehiclemanage.mode.ArrangeCarItem;
import com.alvedor.pcloud.ui.work.vehiclemanage.mode.NewPaiCheRequest;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 新的排车调度页面
 */

public class NewArrangeActivity extends BaseActivity {
    /**
     * Request code for the single contact pick. USE_CAR_GO_OUT_REQUEST_CODE + 1 (10011) is the
     * multi-select rider pick, and onActivityResult tells the two apart by these values.
     */
    private static final int USE_CAR_GO_OUT_REQUEST_CODE = 10010;
    @BindView(R.id.title_bar)
    TitleBar        mTitleBar;
    @BindView(R.id.radiogroup_layout)
    RadioGroup      mRadioGroupLayout;
    @BindView(R.id.et_mudi)
    EditText        mMuDi;
    @BindView(R.id.v_car_list_layout)
    LinearLayout    mCarListLayout;
    /**
     * Outer reference used as the Context inside the anonymous listeners and callbacks.
     */
    private NewArrangeActivity mActivity = this;
    /**
     * out:外出, office:办公
     */
    private String mType = "out";
    /**
     * Created lazily on the first submit attempt and reused after that. Each checkData call
     * overwrites status, objective and message, so a retry sends fresh values.
     */
    private NewPaiCheRequest mRequest;
    /**
     * These point at the contact and rider views of the car item whose picker row was tapped last.
     * They are null until such a row is tapped, and onActivityResult writes into them.
     */
    private TextView mLianLuoYuan;
    private TextView mChengCheRen;

    /**
     * Phone field of the item whose contact row was tapped last; getUserInfoBeanData fills it
     * asynchronously.
     */
    private EditText mLianLuoYuanPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews empties the car list first, so the first item added here sees zero children
        // and gets no title.
        setupViews();
        addCarItem();
    }

    @OnClick({R.id.tv_add_car})
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_car:
                addCarItem();
                break;
        }
    }

    /**
     * 添加车辆信息item
     */
    private void addCarItem() {

        // The item is inflated without a parent. Its listeners capture lItemView, which ties each
        // item's picker, add-address and delete actions to that item alone.
        View lItemView = View.inflate(mActivity, R.layout.item_car_arrange, null);
        EditText lNum = (EditText) lItemView.findViewById(R.id.et_num);
        EditText lCheNum = (EditText) lItemView.findViewById(R.id.et_chepaihao);
        lItemView.findViewById(R.id.v_lianluoyuan_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The views are recorded when the row is tapped, not when the item is built,
                // because the shared fields must point at the item the coming result belongs to.
                mLianLuoYuan = (TextView) lItemView.findViewById(R.id.tv_lianluoyuan);
                mLianLuoYuanPhone = (EditText) lItemView.findViewById(R.id.et_lianluoyuan_phone);
                Intent lIntent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                lIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID,
                              UserUtils.getUserCompanyId());
                startActivityForResult(lIntent, USE_CAR_GO_OUT_REQUEST_CODE);
            }
        });
        EditText lSiJi = (EditText) lItemView.findViewById(R.id.et_siji);
        EditText lSiJiDianhGua = (EditText) lItemView.findViewById(R.id.et_siji_dianhua);
        lItemView.findViewById(R.id.v_chengcheren_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChengCheRen = (TextView) lItemView.findViewById(R.id.tv_chengcheren);
                Intent lIntent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                lIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID,
                              UserUtils.getUserCompanyId());
                lIntent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                // The extra asks the picker for multi-select, and the +1 request code sends the
                // result to the rider branch.
                startActivityForResult(lIntent, USE_CAR_GO_OUT_REQUEST_CODE + 1);
            }
        });
        final LinearLayout lAddressLayout = (LinearLayout) lItemView.findViewById(R.id.v_address_layout);
        lItemView.findViewById(R.id.tv_add_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addAddressItem(lAddressLayout);
            }
        });
        // 新车辆条目默认带一个时间地点
        if(lAddressLayout.getChildCount() == 0){
            lAddressLayout.removeAllViews();
            addAddressItem(lAddressLayout);
        }
        LinearLayout lTitleLayout = (LinearLayout) lItemView.findViewById(R.id.v_title_layout);
        TextView lCarTitle = (TextView) lItemView.findViewById(R.id.tv_title);
        lItemView.findViewById(R.id.tv_deletel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCarListLayout.removeView(lItemView);
            }
        });
        // The number is the child count at insert time. The first item (0 children) has no title,
        // the second shows 新增车辆1 and the third 新增车辆2. Titles keep these numbers after other items
        // are deleted.
        int lChildCount = mCarListLayout.getChildCount();
        if (lChildCount > 0) {
            lTitleLayout.setVisibility(View.VISIBLE);
            lCarTitle.setText("新增车辆" + lChildCount);
        } else {
            lTitleLayout.setVisibility(View.GONE);
        }
        mCarListLayout.addView(lItemView);
    }

    /**
     * 添加时间地点
     */
    private void addAddressItem(final LinearLayout addressLayout) {

        // Each row has its own time view. The picker callback writes into the lTime captured for
        // this row, so rows never overwrite each other's time.
        final View lAddressView = View.inflate(mActivity, R.layout.item_car_arrange_address, null);
        final TextView lTime = (TextView) lAddressView.findViewById(R.id.tv_time);
        lAddressView.findViewById(R.id.v_time_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setType flags are year, month, day, hour, minute and second, so the picker
                // offers everything except seconds. The formatted string shown in lTime is what
                // checkData later sends as start.
                new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        lTime.setText(TimeUtils.date2String(date));
                    }
                }).setType(new boolean[]{true, true, true,true,true,false}).build().show();
            }
        });
        EditText lAddress = (EditText) lAddressView.findViewById(R.id.et_didian);
        LinearLayout lTitleLayout = (LinearLayout) lAddressView.findViewById(R.id.v_title_layout);
        TextView lCarTitle = (TextView) lAddressView.findViewById(R.id.tv_title);
        lAddressView.findViewById(R.id.tv_deletel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressLayout.removeView(lAddressView);
            }
        });
        // Same numbering as car items: the row at index 0 has no title, and later rows show 新增地点
        // with the count at insert time.
        int lChildCount = addressLayout.getChildCount();
        if (lChildCount > 0) {
            lTitleLayout.setVisibility(View.VISIBLE);
            lCarTitle.setText("新增地点" + lChildCount);
        } else {
            lTitleLayout.setVisibility(View.GONE);
        }
        addressLayout.addView(lAddressView);
    }

    private void setupViews() {
        // The right title action is the only path to submission; the left one closes the screen
        // without sending anything.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                checkData();
            }
        });
        // Only these two radio ids change mType; any other id leaves the previous value in place.
        mRadioGroupLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_go_out:
                        mType = "out";
                        break;
                    case R.id.rb_organ:
                        mType = "office";
                        break;
                }
            }
        });
        // Emptied so the layout holds no car items before onCreate adds the first one.
        mCarListLayout.removeAllViews();
    }

    /**
     * 检查提交信息
     */
    private void checkData() {
        // Only the purpose is validated. Empty car fields, unset times and people never picked are
        // sent as empty strings or null.
        if (mRequest == null) {
            mRequest = new NewPaiCheRequest();
        }
        mRequest.setStatus(mType);
        String lMuDi = mMuDi.getText().toString().trim();
        if (TextUtils.isEmpty(lMuDi)) {
            ToastUtil.shortToast(mActivity, "请输入用车目的");
            return;
        }
        mRequest.setObjective(lMuDi);
        List<ArrangeCarItem> lArrangeCarItems = new ArrayList<>();
        int lChildCount = mCarListLayout.getChildCount();
        // Items are read back from the view hierarchy in display order, so the message list
        // matches what the user sees, with deleted items already gone.
        for (int i = 0; i < lChildCount; i++) {
            View lChildAt = mCarListLayout.getChildAt(i);
            ArrangeCarItem lArrangeCarItem = new ArrangeCarItem();
            EditText lNum = (EditText) lChildAt.findViewById(R.id.et_num);
            lArrangeCarItem.setNumber(lNum.getText().toString().trim());
            EditText lCheNum = (EditText) lChildAt.findViewById(R.id.et_chepaihao);
            lArrangeCarItem.setCar_id(lCheNum.getText().toString().trim());
            TextView lLianLuoYuan = (TextView) lChildAt.findViewById(R.id.tv_lianluoyuan);
            // The contact id comes from the tag set in onActivityResult, so it is null for an item
            // whose contact was never picked.
            lArrangeCarItem.setContact_id((String) lLianLuoYuan.getTag());
            EditText lLianLuoYuanPhone = (EditText) lChildAt.findViewById(R.id.et_lianluoyuan_phone);
            lArrangeCarItem.setContact_phone(lLianLuoYuanPhone.getText().toString().trim());
            EditText lSiJi = (EditText) lChildAt.findViewById(R.id.et_siji);
            lArrangeCarItem.setDriver(lSiJi.getText().toString().trim());
            EditText lSiJiDH = (EditText) lChildAt.findViewById(R.id.et_siji_dianhua);
            lArrangeCarItem.setDriver_phone(lSiJiDH.getText().toString().trim());
            TextView lChengCheRen = (TextView) lChildAt.findViewById(R.id.tv_chengcheren);
            // Rider ids come from the tag set by the multi-select result and are null when no
            // rider was picked.
            lArrangeCarItem.setRider((String) lChengCheRen.getTag());
            LinearLayout lAddressLayout = (LinearLayout) lChildAt.findViewById(R.id.v_address_layout);
            int lAddCount = lAddressLayout.getChildCount();
            List<ArrangeCarItem.AddressItem> lAddressItems = new ArrayList<>();
            for (int j = 0; j < lAddCount; j++) {
                View lAddView = lAddressLayout.getChildAt(j);
                ArrangeCarItem lOuterItem = new ArrangeCarItem();
                // AddressItem is an inner class of ArrangeCarItem, so a throwaway ArrangeCarItem
                // instance is needed to construct each one.
                ArrangeCarItem.AddressItem lAddressItem = lOuterItem.new AddressItem();
                TextView lTime = (TextView) lAddView.findViewById(R.id.tv_time);
                // The time text is sent as shown; it is empty if the row's picker was never used.
                lAddressItem.setStart(lTime.getText().toString().trim());
                EditText lDiDian = (EditText) lAddView.findViewById(R.id.et_didian);
                lAddressItem.setAddress(lDiDian.getText().toString().trim());
                lAddressItems.add(lAddressItem);
            }
            lArrangeCarItem.setAddress(lAddressItems);
            lArrangeCarItems.add(lArrangeCarItem);
        }
        mRequest.setMessage(lArrangeCarItems);

        submitData();
    }

    private void submitData() {
        // The progress indicator is stopped in both the success and the error callback.
        ProgressTools.startProgress(mActivity);
        Gson gson = new Gson();
        HttpParams httpParams = new HttpParams();
        // The whole request is serialized by Gson into one JSON string under the single form field
        // param, not sent as separate fields.
        httpParams.put("param", gson.toJson(mRequest));
        OkGo.<HttpResponse>post(Urls.sendcarArrangeAddUrl()).tag(this)
                              .params(httpParams)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // The toast and finish happen only when a body is present; otherwise the
                        // indicator stops and the screen stays open.
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // The server's error text is shown and the form is kept, so the user can
                        // submit again.
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the item's views and tags unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (USE_CAR_GO_OUT_REQUEST_CODE == requestCode) {
            // Single pick: only the first selected name is shown, and its id goes into the tag
            // that checkData reads as contact_id.
            String selectedName = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
            String selectId = SelectedFriendsManager.getInstance().getSelectedId();
            mLianLuoYuan.setText(selectedName);
            mLianLuoYuan.setTag(selectId);
            getUserInfoBeanData(selectId);
        } else if (USE_CAR_GO_OUT_REQUEST_CODE + 1 == requestCode) {
            // The rider pick stores the manager's joined name and id strings, and that id string
            // is sent as rider.
            String riderNames = SelectedFriendsManager.getInstance().getSelectedNameString();
            String selectIds = SelectedFriendsManager.getInstance().getSelectedIds();
            mChengCheRen.setText(riderNames);
            mChengCheRen.setTag(selectIds);
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_new_arrange;
    }
    /**
     * Looks up the chosen contact's mobile. On success it writes into whatever field
     * mLianLuoYuanPhone refers to when the response arrives. On error the phone field is cleared.
     */
    private void getUserInfoBeanData(final String selectId){
        RequestParams params = new RequestParams();
        params.put("userid", selectId);
        OkGo.<UserInfoBean>post(Urls.getUserInfoUrl()).tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(Response<UserInfoBean> response) {
                        String mobile = response.body().getMobile();
                        mLianLuoYuanPhone.setText(mobile);

                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        mLianLuoYuanPhone.setText("");
                    }
                });
    }


}
