/*
 * Builds a procurement order form and also serves as the viewer and approval screen for an
 * existing order. onCreate starts the goods-type request and, when an id extra is present, the
 * order-detail request; setViewData then fills the header and adds one row per goods item through
 * createItemView. Each row is a child of mAddGoodsLayout, and the selected type and goods ids are
 * kept in view tags. checkData reads those tags back into a CreateProcurementRequest, which
 * submitData sends as JSON. Approve, reject and agree-and-transfer each post to their own endpoint
 * keyed by mId and close the screen on success.
 */
package com.alvedor.pcloud.ui.work.fundingmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.fundingmanage.mode.CreateProcurementRequest;
import com.alvedor.pcloud.ui.work.goodsmanage.mode.GoodsManageListResponse;
import com.alvedor.pcloud.ui.work.inventorymanage.mode.InventoryTypeListResponse;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.utils.EditTextUtils;
import com.alvedor.pcloud.utils.MoneytUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 新建采购单
 */
public class CreateProcurementActivity extends BaseActivity {
    /**
     * Intent extra carrying the id of an existing order; when it is non-empty, onCreate fetches
     * that order's detail and later requests send it as "id".
     */
    public static final String KET_ID = "createprocurementactivity_key_id";
    /**
     * Intent extra holding a serializable GoodsManageListResponse; its goods become prefilled rows
     * once the type list has loaded.
     */
    public static final String KET_DATA = "CREATEPROCUREMENTACTIVITY_KET_DATA";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_root_layout)
    View mRootViewLayot;

    @BindView(R.id.v_add_goods_layout)
    LinearLayout mAddGoodsLayout;
    @BindView(R.id.tv_add_btn)
    TextView mAddBtn;
    private CreateProcurementActivity mActivity = this;

    /**
     * Shows the auditor's name; its tag holds the manager id, which checkData sends as manager_id.
     */
    @BindView(R.id.tv_audit)
    TextView mAuditPerson;
    /**
     * Shown by setViewData only in view mode when the order status is "refuse", together with the
     * reason text below.
     */
    @BindView(R.id.v_bohui_layout)
    LinearLayout mBoHuiLayout;
    @BindView(R.id.tv_bohui_liyou)
    TextView mBoHuiLiYou;

    /**
     * Order-number row, made visible only when mType is nonzero.
     */
    @BindView(R.id.v_num_layout)
    View mNumLayout;
    @BindView(R.id.tv_num)
    TextView mNumView;

    /**
     * Holds the agree, reject and transfer buttons; setViewData shows it only for mType 2 on a
     * "wait" order whose manager is the current user.
     */
    @BindView(R.id.v_bottom_layout)
    View mBottonLayout;

    /**
     * Created lazily in checkData and reused on later submits, so fields set by an earlier attempt
     * stay set.
     */
    private CreateProcurementRequest mRequest;
    private String mId;

    /**
     * Null until the detail request succeeds; when mType is nonzero, createItemView and submitData
     * read its status to choose between read-only and resubmit behaviour.
     */
    private ProcurementDetailResponse mProcurementDetali;
    /**
     * Read from the "KEY_TYPE" extra, defaulting to 0: 0 is the editable create form, any other
     * value is view mode, and 2 additionally allows the approval buttons.
     */
    private int mType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type request is asynchronous, so the rows its callback adds from KET_DATA arrive
        // after setupViews has cleared the goods layout.
        getTypeData();
        setupViews();
        mType = getIntent().getIntExtra("KEY_TYPE", 0);
        mId = getIntent().getStringExtra(KET_ID);
        if (!TextUtils.isEmpty(mId)) {
            getProcurementDetaiData();
        }
        // View mode hides the submit menu and the add button and shows the order number;
        // setViewData may show the right text again as a resubmit action for refused orders.
        if (mType != 0) {
            mTitleBar.hideRightLayout();
            mTitleBar.setTitleText("查看采购单");

            mNumLayout.setVisibility(View.VISIBLE);
            mAddBtn.setVisibility(View.GONE);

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
                // The right menu validates the form and, if every check passes, submits it.
                checkData();
            }
        });
        mAddGoodsLayout.removeAllViews();
    }

    /**
     * Tag for the next row, matching that row's index among the goods layout's children at
     * creation: the first row gets 0, the second 1. The dialogs use it with getChildAt to find
     * their row, and deleting a row decrements it.
     */
    private int mItemTag = 0;

    /**
     * 创建每次新添加的view
     */
    private View createItemView(final ProcurementDetailResponse.GoodsItem item) {
        // Inflated without a parent; the caller adds it to mAddGoodsLayout. The row's index tag is
        // set before its listeners are wired.
        final View lItemView = View.inflate(mActivity, R.layout.item_create_procurement, null);
        lItemView.setTag(mItemTag);
        final View typeLayout = lItemView.findViewById(R.id.v_select_type_layout);
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read when the click happens rather than captured when the row is
                // built.
                int lTag = (int) lItemView.getTag();
                //弹框选择类别
                selectTypeDialog(lTag);
            }
        });

        final View goodsLayout = lItemView.findViewById(R.id.v_select_goods_layout);
        goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int lTag = (int) lItemView.getTag();
                //弹出框选择物品
                selectGoodsDialog(lTag);
            }
        });

        final EditText lInputPrice = lItemView.findViewById(R.id.et_input_price);
        final EditText lInputNum = lItemView.findViewById(R.id.et_input_num);
        lInputPrice.setFilters(new InputFilter[]{new EditInputFilter()});

        final TextView lCNPrice = lItemView.findViewById(R.id.tv_price_cn);
        final TextView lAllPrice = lItemView.findViewById(R.id.tv_all_price);
        // Both watchers compute the row total as quantity × price. For example, 3 and 12.50 give
        // 37.50, shown in plain form and through MoneytUtils.moneyToChinese. If either field is
        // empty or not positive, both total views are cleared.
        lInputPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = lInputNum.getText().toString().trim();
                String priceStr = s.toString().trim();
                if (!TextUtils.isEmpty(numStr) && Integer.valueOf(numStr) > 0 && !TextUtils.isEmpty(priceStr) && Double.valueOf(priceStr) > 0) {
                    // BigDecimal built from the input strings keeps the decimal digits as typed,
                    // and toPlainString avoids exponent notation in the total.
                    BigDecimal priceDouble = new BigDecimal(numStr).multiply(new BigDecimal(priceStr));
                    lAllPrice.setText(priceDouble.toPlainString());
                    lCNPrice.setText(MoneytUtils.moneyToChinese(priceDouble));
                } else {
                    lCNPrice.setText("");
                    lAllPrice.setText("");
                }
            }
        });

        // Mirrors the price watcher, so the total updates whichever of the two fields changes
        // last.
        lInputNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String numStr = s.toString().trim();
                String priceStr = lInputPrice.getText().toString().trim();
                if (!TextUtils.isEmpty(numStr) && Integer.valueOf(numStr) > 0 && !TextUtils.isEmpty(priceStr) && Double.valueOf(priceStr) > 0) {

                    BigDecimal priceDouble = new BigDecimal(numStr).multiply(new BigDecimal(priceStr));

                    lAllPrice.setText(priceDouble.toPlainString());
                    lCNPrice.setText(MoneytUtils.moneyToChinese(priceDouble));
                } else {
                    lCNPrice.setText("");
                    lAllPrice.setText("");
                }
            }
        });

        lItemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this row and lowers the counter, so the next new row receives a smaller
                // tag.
                mAddGoodsLayout.removeView(lItemView);
                for (int i = 0; i < mAddGoodsLayout.getChildCount(); i++) {
                    mAddGoodsLayout.getChildAt(i).setTag(i);
                }
                mItemTag--;
            }
        });

        // Incremented only after the listeners are wired, so this row keeps the value the counter
        // had on entry.
        mItemTag++;

        // Prefill path, used both for server detail items and for goods passed in through
        // KET_DATA.
        if (item != null) {
            final TextView typeTextView = lItemView.findViewById(R.id.tv_select_type);
            typeTextView.setText(item.getType_name());
            // The type tag holds wptype, which checkData reads back as the item's type id.
            typeTextView.setTag(item.getWptype());
            // Finds the TypeData whose name equals the item's type name and attaches it to the
            // goods picker so selectGoodsDialog can list its stocks. If no name matches, or the
            // type list has not arrived yet, the tag stays null and the goods dialog asks for a
            // type first.
            if (mTypeList != null&&mTypeList.size()>0) {
                for (InventoryTypeListResponse.TypeData data : mTypeList) {
                    if (data.getName().equals(item.getType_name())) {
                        goodsLayout.setTag(data);
                        break;
                    }
                }
            }

            final TextView goodsTextView = lItemView.findViewById(R.id.tv_select_goods);
            goodsTextView.setText(item.getStock_name());
            goodsTextView.setTag(item.getStockid());

            // Setting quantity and then price fires the watchers and recomputes the total; the
            // next line then replaces the computed Chinese amount with the stored camount.
            lInputNum.setText(item.getNumber());
            lInputPrice.setText(item.getAmount());
            lCNPrice.setText(item.getCamount());
            EditText lInputNote = lItemView.findViewById(R.id.et_input_note);
            lInputNote.setText(item.getMark());

            // Prefilled rows never show the delete button, whatever the mode.
            lItemView.findViewById(R.id.tv_delete).setVisibility(View.GONE);
            // In view mode a row becomes read-only unless the order was refused, so refused orders
            // can be edited and resubmitted. KET_DATA rows are built with mType 0 and stay
            // editable.
            if (mType != 0 && !"refuse".equals(mProcurementDetali.getData().getStatus())) {
                //查看就不可编辑
                typeLayout.setClickable(false);
                goodsLayout.setClickable(false);
                EditTextUtils.setEditState(lInputNum, false);
                EditTextUtils.setEditState(lInputPrice, false);
                EditTextUtils.setEditState(lInputNote, false);
            }

        }
        return lItemView;
    }

    private List<InventoryTypeListResponse.TypeData> mTypeList;

    private void getTypeData() {
        // Loads the goods categories, each with its stock list, which both pickers and the prefill
        // matching depend on.
        PostRequest request = OkGo.<InventoryTypeListResponse>post(Urls.goodsTypeListUrl()).tag(this);
        request.execute(new JsonCallback<InventoryTypeListResponse>(InventoryTypeListResponse.class) {
            @Override
            public void onSuccess(final Response<InventoryTypeListResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    mTypeList = response.body().getTypelist();
                    // Rows from KET_DATA carry type, wptype, stock and quantity but no price, so
                    // the user still has to enter an amount before checkData accepts them.
                    if (getIntent().getSerializableExtra(KET_DATA) != null) {
                        GoodsManageListResponse goods = (GoodsManageListResponse) getIntent().getSerializableExtra(KET_DATA);
                        if (goods != null && goods.getList() != null) {
                            for (GoodsManageListResponse.Goods good : goods.getList()) {
                                // GoodsItem is an inner class, so an outer
                                // ProcurementDetailResponse instance is created just to construct
                                // it.
                                ProcurementDetailResponse.GoodsItem item = new ProcurementDetailResponse().new GoodsItem();
                                item.setType_name(good.getType_name());
                                item.setWptype(good.getWptype());
                                item.setStock_name(good.getStock_name());
                                item.setStockid(good.getStockid());
                                item.setNumber(good.getNumber());
                                mAddGoodsLayout.addView(createItemView(item));
                            }

                        }

                    }
                }
            }

            @Override
            public void onError(@NonNull Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    private void getProcurementDetaiData() {
        // The progress indicator started here is stopped in either callback.
        ProgressTools.startProgress(this);
        RequestParams lParams = new RequestParams();
        lParams.put("id", mId);
        PostRequest request = OkGo.<ProcurementDetailResponse>post(Urls.procurementDetailUrl()).tag(this);
        request.params(lParams.getParams());
        request.execute(new JsonCallback<ProcurementDetailResponse>(ProcurementDetailResponse.class) {
            @Override
            public void onSuccess(final Response<ProcurementDetailResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    // Stored before setViewData runs, because setViewData and every later status
                    // check read from this field.
                    mProcurementDetali = response.body();
                    setViewData();
                }
            }

            @Override
            public void onError(@NonNull Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    @OnClick({R.id.tv_add_btn, R.id.v_select_audit_layout, R.id.tv_agreed, R.id.tv_rejected, R.id.tv_agreed_and_transfer})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_btn:
                //新增
                mAddGoodsLayout.addView(createItemView(null));
                break;
            case R.id.tv_agreed:
                //同意
                showAgreeDialog();
                break;
            case R.id.tv_rejected:
                //驳回
                showRejectedDialog();
                break;
            case R.id.tv_agreed_and_transfer:
                //同意并转审
                showTransferDialog();
                break;

            case R.id.v_select_audit_layout:
                //选择审核人
                if (mType != 0 && mProcurementDetali != null) {
                    if (!"refuse".equals(mProcurementDetali.getData().getStatus())) {
                        return;
                    }
                }
                Intent intent3 = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent3.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // Request code 10010 tells onActivityResult to set the auditor rather than the
                // transfer target.
                startActivityForResult(intent3, 10010);
                break;

            default:
                break;
        }
    }

    private void selectTypeDialog(final int tag) {
        // Does nothing until the type list has loaded, or when it came back empty.
        if (mTypeList == null || mTypeList.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        for (InventoryTypeListResponse.TypeData data : mTypeList) {
            builder.addItem(data.getName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag1) {
                // The row is looked up by index at selection time using the tag passed in from the
                // row's click listener.
                View rowView = mAddGoodsLayout.getChildAt(tag);
                TextView typeTextView = rowView.findViewById(R.id.tv_select_type);
                View inputTypeLayout = rowView.findViewById(R.id.v_input_type_layout);
                EditText inputTypeEdit = rowView.findViewById(R.id.et_input_type);
                View goodsLayout = rowView.findViewById(R.id.v_select_goods_layout);
                TextView goodsTextView = rowView.findViewById(R.id.tv_select_goods);
                View inputGoodsLayout = rowView.findViewById(R.id.v_input_goods_layout);
                EditText inputGoodsEdit = rowView.findViewById(R.id.et_input_goods);

                InventoryTypeListResponse.TypeData data = mTypeList.get(position);
                typeTextView.setText(data.getName());
                // The type id goes on the type label for submission, and the whole TypeData goes
                // on the goods picker so its stock list can be shown.
                typeTextView.setTag(data.getId());
                goodsLayout.setTag(data);
                // Type id "0" swaps the goods picker for free-text type and goods fields;
                // checkData uses the visibility of those fields to decide which values are
                // required.
                if ("0".equals(data.getId())) {
                    goodsLayout.setVisibility(View.GONE);
                    inputTypeLayout.setVisibility(View.VISIBLE);
                    inputGoodsLayout.setVisibility(View.VISIBLE);
                } else {
                    goodsLayout.setVisibility(View.VISIBLE);
                    inputTypeLayout.setVisibility(View.GONE);
                    inputGoodsLayout.setVisibility(View.GONE);
                    // Choosing a listed type clears the shown goods name, so checkData requires a
                    // goods choice again.
                    goodsTextView.setText("");
                }
                dialog.dismiss();
            }
        });
        builder.build().show();
    }

    /**
     * 选择物品
     *
     * @param position
     */
    private void selectGoodsDialog(int position) {
        if (mAddGoodsLayout != null) {
            if (mAddGoodsLayout.getChildAt(position) == null) {
                return;
            }
            final View lView = mAddGoodsLayout.getChildAt(position);
            // This tag is set either by the type dialog or by the prefill name match in
            // createItemView.
            final InventoryTypeListResponse.TypeData lSelectTypeItem = (InventoryTypeListResponse.TypeData) lView.findViewById(R.id.v_select_goods_layout).getTag();
            if (lSelectTypeItem == null) {
                ToastUtil.shortToast(mActivity, "请先选择物品类别");
                return;
            }
            QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
            for (InventoryTypeListResponse.GoodData goodData : lSelectTypeItem.getStocklist()) {
                builder.addItem(goodData.getStock_name());
            }
            builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                    // The position indexes the same stock list that filled the sheet, so it maps
                    // straight back to the chosen GoodData.
                    InventoryTypeListResponse.GoodData data = lSelectTypeItem.getStocklist().get(position);
                    View inputGoodsLayout = lView.findViewById(R.id.v_input_goods_layout);
                    TextView goodsTextView = lView.findViewById(R.id.tv_select_goods);
                    goodsTextView.setText(data.getStock_name());
                    goodsTextView.setTag(data.getId());
                    // Goods id "0" reveals the free-text goods name field, which checkData then
                    // requires.
                    if ("0".equals(data.getId())) {
                        inputGoodsLayout.setVisibility(View.VISIBLE);
                    } else {
                        inputGoodsLayout.setVisibility(View.GONE);
                    }
                    dialog.dismiss();
                }
            });
            builder.build().show();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both the auditor and the transfer target unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The picker's result is read from the shared SelectedFriendsManager rather than from the
        // result intent, and only the first selected name is used.
        String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
        String id = SelectedFriendsManager.getInstance().getSelectedId();

        //选择审核人
        if (10010 == requestCode) {
            mAuditPerson.setText(name);
            mAuditPerson.setTag(id);
        } else if (10011 == requestCode) {
            // Forwards the picked person to the open transfer dialog, which returns them to
            // agreedRequest when confirmed.
            mTransferDialog.setSelectId(id);
            mTransferDialog.setSelectName(name);
        }
    }

    /**
     * 校验参数
     */
    private void checkData() {
        // Reused across attempts; validation stops at the first missing field with a toast and
        // nothing is sent.
        if (mRequest == null) {
            mRequest = new CreateProcurementRequest();
        }
        //审核人
        String lAuditPerson = mAuditPerson.getText().toString().trim();
        if (TextUtils.isEmpty(lAuditPerson)) {
            ToastUtil.shortToast(mActivity, "请选择审核人");
            return;
        }
        // Sends the auditor id from the label's tag, set either by the picker or by setViewData.
        mRequest.setManager_id((String) mAuditPerson.getTag());
        //物品明细
        int lChildCount = mAddGoodsLayout.getChildCount();
        // With no rows, the list is cleared and the request goes out with only the auditor.
        mRequest.setList(null);
        if (lChildCount > 0) {
            List<CreateProcurementRequest.ProcurementItemData> lDatas = new ArrayList<>();
            for (int i = 0; i < lChildCount; i++) {
                View itemView = mAddGoodsLayout.getChildAt(i);
                TextView typeTextView = itemView.findViewById(R.id.tv_select_type);
                View inputTypeLayout = itemView.findViewById(R.id.v_input_type_layout);
                EditText inputTypeEdit = itemView.findViewById(R.id.et_input_type);
                View goodsLayout = itemView.findViewById(R.id.v_select_goods_layout);
                TextView goodsTextView = itemView.findViewById(R.id.tv_select_goods);
                View inputGoodsLayout = itemView.findViewById(R.id.v_input_goods_layout);
                EditText inputGoodsEdit = itemView.findViewById(R.id.et_input_goods);
                EditText numEdit = itemView.findViewById(R.id.et_input_num);
                EditText priceEdit = itemView.findViewById(R.id.et_input_price);
                TextView cnPriceView = itemView.findViewById(R.id.tv_price_cn);
                EditText noteEdit = itemView.findViewById(R.id.et_input_note);

                // ProcurementItemData is an inner class, so a throwaway CreateProcurementRequest
                // is created to construct it.
                CreateProcurementRequest.ProcurementItemData data = new CreateProcurementRequest().new ProcurementItemData();
                //选择类别
                String typeStr = typeTextView.getText().toString().trim();
                if (TextUtils.isEmpty(typeStr)) {
                    ToastUtil.shortToast(mActivity, "请选择类别");
                    return;
                }
                String typeTag = (String) typeTextView.getTag();
                data.setWptype(typeTag);
                // isShown is true only when the view and all its ancestors are visible, so the
                // visibility set by the type and goods dialogs decides which inputs are required.
                if (inputTypeLayout.isShown()) {
                    //输入类别
                    if ("0".equals(typeTag)) {
                        String inputTypeStr = inputTypeEdit.getText().toString().trim();
                        if (TextUtils.isEmpty(inputTypeStr)) {
                            ToastUtil.shortToast(mActivity, "请输入类别名称");
                            return;
                        }
                        data.setTother(inputTypeStr);
                    }
                }
                if (goodsLayout.isShown()) {
                    //选择物品
                    String goodsStr = goodsTextView.getText().toString().trim();
                    if (TextUtils.isEmpty(goodsStr)) {
                        ToastUtil.shortToast(mActivity, "请选择物品");
                        return;
                    }
                    data.setStockid((String) goodsTextView.getTag());
                }
                // For type or goods id "0" the typed name is sent as stock_name in place of a
                // picked stock id.
                if (inputGoodsLayout.isShown()) {
                    //输入物品名称
                    String inputGoodsStr = inputGoodsEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(inputGoodsStr)) {
                        ToastUtil.shortToast(mActivity, "请输入物品名称");
                        return;
                    }
                    data.setStock_name(inputGoodsStr);
                }
                //数量
                String numStr = numEdit.getText().toString().trim();
                if (TextUtils.isEmpty(numStr)) {
                    ToastUtil.shortToast(mActivity, "请输入物品数量");
                    return;
                }
                data.setNumber(numStr);
                //输入金额
                String priceStr = priceEdit.getText().toString().trim();
                if (TextUtils.isEmpty(priceStr)) {
                    ToastUtil.shortToast(mActivity, "请输入物品金额");
                    return;
                }
                // The Chinese amount is copied from the displayed text, either computed by the
                // watchers or taken from the server on prefill.
                String cnPriceStr = cnPriceView.getText().toString().trim();
                data.setAmount(priceStr);
                data.setCamount(cnPriceStr);
                data.setMark(noteEdit.getText().toString().trim());
                lDatas.add(data);
            }
            mRequest.setList(lDatas);

            // A non-empty mId marks the payload as an existing order for resubmission.
            if (!TextUtils.isEmpty(mId)) {
                mRequest.setId(mId);
            }
        }
        //发起申请，请求服务器
        submitData();
    }

    /**
     * 提交数据到服务器
     */
    private void submitData() {
        ProgressTools.startProgress(mActivity);
        // The whole request is serialized by Gson into the single form field "param".
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        params.put("param", gson.toJson(mRequest));

        String url = Urls.createFundingProcurementUrl();
        // A refused order viewed here is sent to the resubmit endpoint; every other case creates a
        // new order.
        if (mType != 0 && "refuse".equals(mProcurementDetali.getData().getStatus())) {
            //重新提交
            url = Urls.getCaiGouChongSubmitUrl();
        }
        PostRequest request = OkGo.<HttpResponse>post(url).tag(this);
        request.params(params);
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(final Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    // Success is judged only by a non-null parsed body; the screen then closes.
                    ToastUtil.shortToast(mActivity, "提交成功");
                    finish();
                }
            }

            @Override
            public void onError(@NonNull Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    /**
     * 填充已有数据
     */
    private void setViewData() {
        // A missing detail or data block leaves the form as it is.
        if (mProcurementDetali == null || mProcurementDetali.getData() == null) {
            return;
        }

        // The approval buttons appear only for mType 2, a "wait" status and a manager id equal to
        // the logged-in uid.
        if (mType == FundingProcurementActivity.TYPE_AUDIT && "wait".equals(mProcurementDetali.getData().getStatus())
                && mProcurementDetali.getData().getManager_id().equals(UserManager.get().getUid())) {
            //处理状态
            mBottonLayout.setVisibility(View.VISIBLE);
        }
        // Refused orders show the rejection reason and turn the title's right side into a resubmit
        // action, which goes through checkData.
        if (mType != 0 && "refuse".equals(mProcurementDetali.getData().getStatus())) {//被驳回
            mBoHuiLayout.setVisibility(View.VISIBLE);
            mBoHuiLiYou.setText(mProcurementDetali.getData().getReason());
            mTitleBar.showRightText("重新提交");
        }
        mNumView.setText(mProcurementDetali.getData().getNumber());
        mAuditPerson.setText(mProcurementDetali.getData().getVerify_name());
        // Keeping the manager id as the tag lets a resubmit send the same auditor without picking
        // again.
        mAuditPerson.setTag(mProcurementDetali.getData().getManager_id());

        List<ProcurementDetailResponse.GoodsItem> list = mProcurementDetali.getList();
        if (list != null && list.size() > 0) {
            for (ProcurementDetailResponse.GoodsItem item : list) {
                // Each detail item becomes a prefilled row; in view mode the row's editability
                // depends on the status read above.
                mAddGoodsLayout.addView(createItemView(item));
            }
        }
    }

    /**
     * 同意
     */
    private void showAgreeDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
        builder.setTitle("确定同意");
        builder.setMessage("您确定同意吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        // Confirming approves without a transfer target.
        builder.addAction("确定", (dialog, index) -> {
            dialog.dismiss();
            agreedRequest(null);
        });
        builder.show();
    }

    /**
     * Plain approval and agree-and-transfer share this endpoint; a non-empty transferId adds
     * manager_id to pass the order on.
     */
    private void agreedRequest(String transferId) {
        ProgressTools.startProgress(mActivity);
        RequestParams lParams = new RequestParams();
        lParams.put("id", mId);
        if (!TextUtils.isEmpty(transferId)) {
            lParams.put("manager_id", transferId);
        }
        PostRequest request = OkGo.<HttpResponse>post(Urls.procurementAgreedUrl()).tag(this);
        request.params(lParams.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(final Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    // On success the screen closes, so the caller sees the updated order.
                    ToastUtil.shortToast(mActivity, "审核成功～");
                    finish();
                }
            }

            @Override
            public void onError(@NonNull Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });

    }

    /**
     * 驳回
     */
    private void showRejectedDialog() {
        // Reject dialog; the reason text is required before anything is sent.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("驳回理由");
        builder.setPlaceholder("请输入驳回理由");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String text = builder.getEditText().getText().toString();
                // An empty reason shows a toast and returns before dismiss, so the dialog stays
                // open for input.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.shortToast(mActivity, "请输入驳回理由～");
                    return;
                }
                refuseRequest(text);
                dialog.dismiss();
            }
        }).show();
    }

    private void refuseRequest(String resson) {
        ProgressTools.startProgress(mActivity);
        RequestParams lParams = new RequestParams();
        lParams.put("id", mId);
        // The reason is sent as typed, without trimming.
        lParams.put("reason", resson);
        PostRequest request = OkGo.<HttpResponse>post(Urls.procurementRejectedUrl()).tag(this);
        request.params(lParams.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(final Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    ToastUtil.shortToast(mActivity, "驳回成功～");
                    finish();
                }
            }

            @Override
            public void onError(@NonNull Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    /**
     * Kept in a field so onActivityResult can pass the picked person back to the dialog that
     * started the picker.
     */
    private MeetingForwardDialogFragment mTransferDialog;

    /**
     * 转审
     */
    private void showTransferDialog() {
        mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
            @Override
            public void onClickSelectPeople(MeetingForwardDialogFragment dialogFragment) {
                Intent intent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // Request code 10011 routes the picker's result to mTransferDialog instead of the
                // auditor label.
                startActivityForResult(intent, 10011);
            }

            @Override
            public void onClickSure(MeetingForwardDialogFragment dialogFragment, String id, String name) {
                // Confirming the transfer approves the order and hands it to the chosen person
                // through manager_id.
                agreedRequest(id);
            }
        });

        // The timestamp makes each fragment tag unique, and commitAllowingStateLoss lets the
        // commit go through even after the activity's state has been saved.
        getSupportFragmentManager().beginTransaction().add(mTransferDialog, "ADDialogFragment" + System.currentTimeMillis()).commitAllowingStateLoss();
    }


    @Override
    public int onCreateLayoutId() {
        // Layout that contains every view bound above, including the goods container that rows are
        // added to.
        return R.layout.activity_create_procurement;
    }
}
