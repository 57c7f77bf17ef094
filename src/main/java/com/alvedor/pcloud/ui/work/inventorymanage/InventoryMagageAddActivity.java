/*
 * Screen for adding one inventory record. On creation it fetches the type list from the server,
 * where each type carries its own goods list. The user then picks a type and a good from bottom
 * sheets, or types free text when the picked id is "0". On submit, checkData validates the form
 * into one InventoryAddRequest, and submitData posts it as a JSON string. The two dialogs and
 * checkData share mTypeList, mSelectTypeItem and mSelctGoodItem, and a type must be picked before
 * a name, because the name sheet reads the chosen type's stock list.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.fundingmanage.EditInputFilter;
import com.alvedor.pcloud.ui.work.inventorymanage.mode.InventoryAddRequest;
import com.alvedor.pcloud.ui.work.inventorymanage.mode.InventoryTypeListResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

/**
 * Describe: 添加库存
 */
public class InventoryMagageAddActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_select_type)
    TextView mSelectType;
    @BindView(R.id.v_input_type_layout)
    View mInputTypeLayout;
    @BindView(R.id.et_input_type)
    EditText mInputType;
    @BindView(R.id.v_name_layout)
    View mSelectNameLayout;
    @BindView(R.id.tv_select_name)
    TextView mSelectName;
    @BindView(R.id.v_input_name_layout)
    View mInputNameLayout;
    @BindView(R.id.et_input_name)
    EditText mInputName;
    @BindView(R.id.et_num)
    EditText mNum;
    @BindView(R.id.et_price)
    EditText mPrice;

    /**
     * Stays null until getTypeData succeeds, and the type sheet silently does nothing while it is
     * null or empty.
     */
    private List<InventoryTypeListResponse.TypeData> mTypeList;
    /**
     * Set only from the type sheet; the name sheet and checkData both read it, so no good can be
     * chosen before a type.
     */
    private InventoryTypeListResponse.TypeData mSelectTypeItem;
    /**
     * Set from the name sheet and cleared when another type is picked; null means no good has
     * been picked yet.
     */
    private InventoryTypeListResponse.GoodData mSelctGoodItem;

    /**
     * Created on the first submit attempt and reused afterwards; each attempt overwrites or
     * clears the type and name fields it depends on.
     */
    private InventoryAddRequest mRequest;
    private InventoryMagageAddActivity mActivity = this;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_inventory_manage_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
        // Types are requested once, right after the views are wired; until the reply arrives,
        // tapping the type row has no effect.
        getTypeData();
    }

    @OnClick({R.id.v_name_layout, R.id.v_type_layout, R.id.tv_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_type_layout:
                selectTypeDialog();
                break;
            case R.id.v_name_layout:
                selectNameDialog();
                break;
            case R.id.tv_submit:
                checkData();
                break;
        }
    }

    private void selectTypeDialog() {
        // With no loaded types there is nothing to offer, so no sheet is shown.
        if (mTypeList == null || mTypeList.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        for (InventoryTypeListResponse.TypeData item : mTypeList) {
            builder.addItem(item.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // Items were added in mTypeList order, so the clicked position indexes straight
                // into the list, and the tag carries the name that was shown.
                mSelectTypeItem = mTypeList.get(position);
                mSelectType.setText(tag);
                mSelctGoodItem = null;
                mSelectName.setText("");

                // Type id "0" switches the form to free text: the good picker is hidden and both
                // text inputs are shown. Any other id shows the picker and hides both inputs.
                if ("0".equals(mSelectTypeItem.getId())) {
                    mSelectNameLayout.setVisibility(View.GONE);
                    mInputTypeLayout.setVisibility(View.VISIBLE);
                    mInputNameLayout.setVisibility(View.VISIBLE);
                } else {
                    mSelectNameLayout.setVisibility(View.VISIBLE);
                    mInputTypeLayout.setVisibility(View.GONE);
                    mInputNameLayout.setVisibility(View.GONE);
                }

                dialog.dismiss();
            }
        });
        builder.build().show();
    }

    private void selectNameDialog() {
        // Needs a chosen type that has a stock list; before a type is picked, or when the type
        // came without one, the click is ignored.
        if (mSelectTypeItem == null || mSelectTypeItem.getStocklist() == null) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        for (InventoryTypeListResponse.GoodData item : mSelectTypeItem.getStocklist()) {
            builder.addItem(item.getStock_name());
        }

        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                // Positions follow the stocklist order in which the items were added above.
                mSelctGoodItem = mSelectTypeItem.getStocklist().get(position);
                mSelectName.setText(tag);

                // Only good id "0" asks for a typed name, so the name input is shown just for it.
                if ("0".equals(mSelctGoodItem.getId())) {
                    mInputNameLayout.setVisibility(View.VISIBLE);
                } else {
                    mInputNameLayout.setVisibility(View.GONE);
                }

                dialog.dismiss();
            }
        });
        builder.build().show();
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

        // Only the price field gets EditInputFilter; the quantity field has no filter here.
        InputFilter[] filters = {new EditInputFilter()};
        mPrice.setFilters(filters);
    }

    /**
     * 获取类型数据
     */
    private void getTypeData() {
        // POST with no parameters, tagged with this activity. On a null reply body mTypeList keeps
        // its old value, and an error only shows its text.
        OkGo.<InventoryTypeListResponse>post(Urls.goodsTypeListUrl())
                .tag(this)
                .execute(new JsonCallback<InventoryTypeListResponse>(InventoryTypeListResponse.class) {
                    @Override
                    public void onSuccess(Response<InventoryTypeListResponse> response) {
                        ProgressTools.stopProgress();
                        if (response == null || response.body() == null) {
                            return;
                        }

                        mTypeList = response.body().getTypelist();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    private void checkData() {
        if (mRequest == null) {
            mRequest = new InventoryAddRequest();
        }

        // 类别
        String typeName = mSelectType.getText().toString().trim();
        // Both the label and the selected item must exist; the label only gets text from the type
        // sheet, so in practice this means a type was picked.
        if (TextUtils.isEmpty(typeName) || mSelectTypeItem == null) {
            ToastUtil.shortToast(mActivity, "请选择类别");
            return;
        }

        mRequest.setStocktype_id(mSelectTypeItem.getId());
        mRequest.setTother(null);

        // For type "0" the typed type name is required and sent as tother, next to stocktype_id
        // "0".
        if ("0".equals(mSelectTypeItem.getId())) {
            String inputType = mInputType.getText().toString().trim();
            if (TextUtils.isEmpty(inputType)) {
                ToastUtil.shortToast(mActivity, "请输入类别");
                return;
            }
            mRequest.setTother(inputType);
        }

        // 名称
        String nameType = mSelectName.getText().toString().trim();
        // A picked good is required only for types other than "0". For example, type id "3" with
        // no good picked stops here, while type "0" skips this check.
        if (!"0".equals(mSelectTypeItem.getId()) && (TextUtils.isEmpty(nameType) || mSelctGoodItem == null)) {
            ToastUtil.shortToast(mActivity, "请选择物品");
            return;
        }

        // A real good (id not "0") is sent by its id as stock_name. Otherwise the typed name is
        // required and sent as other_stock_name; that covers type "0", no good picked, and good
        // "0".
        if (mSelctGoodItem != null && !"0".equals(mSelctGoodItem.getId())) {
            mRequest.setStock_name(mSelctGoodItem.getId());
            mRequest.setOther_stock_name(null);
        } else {
            mRequest.setStock_name(null);
            String inputName = mInputName.getText().toString().trim();
            if (TextUtils.isEmpty(inputName)) {
                ToastUtil.shortToast(mActivity, "请输入物品名称");
                return;
            }
            mRequest.setOther_stock_name(inputName);
        }

        // 数量
        String numTips = mNum.getText().toString().trim();
        // Quantity here and price below are only checked for emptiness and are sent as the trimmed
        // text.
        if (TextUtils.isEmpty(numTips)) {
            ToastUtil.shortToast(mActivity, "请输入数量～");
            return;
        }
        mRequest.setNum(numTips);


        // 单价
        String priceTips = mPrice.getText().toString().trim();
        if (TextUtils.isEmpty(priceTips)) {
            ToastUtil.shortToast(mActivity, "请输入单价～");
            return;
        }
        mRequest.setUprice(priceTips);

        // Reached only after every check above has passed.
        submitData();
    }


    private void submitData() {
        // The progress started here is stopped by either callback.
        ProgressTools.startProgress(mActivity);
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // The whole request goes as one JSON string in the form field "param", not as separate
        // form fields.
        params.put("param", gson.toJson(mRequest));
        OkGo.<HttpResponse>post(Urls.inventoryAddUrl())
                .tag(this)
                .params(params)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // Any non-null body counts as success, after which the screen closes.
                        if (response == null || response.body() == null) {
                            return;
                        }
                        ToastUtil.shortToast(mActivity, "提交成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
