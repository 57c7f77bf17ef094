/*
 * Builds and submits a goods-requisition form made of four approver fields and a growing list of
 * item rows, each row with a category, goods, quantity and note. On creation it fetches the
 * category list, whose entries carry their own stock lists. When an id extra is present it also
 * fetches an existing record and refills the form for resubmission. Each row keeps its choices in
 * view tags: the category id on the type text, the chosen TypeData on the goods layout and the
 * goods id on the goods text. The bottom-sheet dialogs write those tags, checkData reads them into
 * a GoodsApplyRequest, and submitData posts it to the new-apply or resubmit URL.
 */
package com.alvedor.pcloud.ui.work.goodsmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.goodsmanage.mode.GoodsApplyRequest;
import com.alvedor.pcloud.ui.work.goodsmanage.mode.GoodsManageDetailResponse;
import com.alvedor.pcloud.ui.work.inventorymanage.mode.InventoryTypeListResponse;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 物品申领
 */
public class GoodsApplyActivity extends BaseActivity {

    /**
     * Intent extra key for an existing record id; a non-empty value puts the screen into
     * resubmission mode.
     */
    public static final String KEY_ID = "key_id";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_fenguan)
    TextView mFenGuan;
    @BindView(R.id.tv_bangongshi)
    TextView mBanGongShi;
    @BindView(R.id.tv_bumen)
    TextView mBuMen;
    @BindView(R.id.tv_kucun)
    TextView mKuCun;
    @BindView(R.id.v_add_goods_layout)
    LinearLayout mAddGoodsLayout;

    /**
     * Outer reference for the anonymous listeners and callbacks, where `this` would mean the
     * listener itself.
     */
    private GoodsApplyActivity mActivity = this;
    /**
     * Rises when a row is built and falls when one is deleted, and is written into each row's tag;
     * row lookups use the row's current index in the container instead.
     */
    private int mItemTag = 0;
    /**
     * Filled asynchronously by getTypeData; while it is still null, tapping a row's category field
     * does nothing.
     */
    private List<InventoryTypeListResponse.TypeData> mTypeList;// 类别
    /**
     * Created on the first checkData and reused by later attempts, so any field a later attempt
     * does not overwrite keeps its earlier value.
     */
    private GoodsApplyRequest mRequest;
    /**
     * All four approver rows launch the picker with the same request code, so onActivityResult
     * needs this to know which TextView receives the choice.
     */
    private int mClickId;
    private String mId;// id(重新提交必传)
    /**
     * Set when getDetailData succeeds and read only by setViewData.
     */
    private GoodsManageDetailResponse mDetail;// 数据(重新提交时用)

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_goods_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type and detail requests answer in no fixed order; showItemView attaches a
        // TypeData to a restored row if mTypeList has already arrived, and getTypeData does so
        // otherwise.
        getTypeData();
        setupViews();

        mId = getIntent().getStringExtra(KEY_ID);
        // A non-empty id means resubmission: the record is loaded and the title bar's right text,
        // which runs checkData, is shown.
        if (!TextUtils.isEmpty(mId)) {
            getDetailData();
            mTitleBar.showRightText("重新提交");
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
                checkData();
            }
        });

        // Starts the form with no item rows; rows appear only through the add button or
        // setViewData.
        mAddGoodsLayout.removeAllViews();
    }

    /**
     * Tags a row's goods layout with the category whose name is typeName, so selectGoodsDialog
     * offers that category's goods. The TypeData is matched by name, not id, and the first match
     * wins; with no list or no match the tag stays as it was.
     */
    private void tagTypeData(View selectGoodsLayout, String typeName) {
        if (mTypeList == null) {
            return;
        }
        for (InventoryTypeListResponse.TypeData lTemp : mTypeList) {
            if (lTemp.getName().equals(typeName)) {
                selectGoodsLayout.setTag(lTemp);
                break;
            }
        }
    }

    private void getTypeData() {
        PostRequest<InventoryTypeListResponse> request = OkGo.<InventoryTypeListResponse>post(Urls.goodsTypeListUrl()).tag(this);
        request.execute(new JsonCallback<InventoryTypeListResponse>(InventoryTypeListResponse.class) {
            @Override
            public void onSuccess(Response<InventoryTypeListResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    // Each TypeData here also holds the stock list that selectGoodsDialog offers
                    // for that category.
                    mTypeList = response.body().getTypelist();
                    for (int i = 0; i < mAddGoodsLayout.getChildCount(); i++) {
                        View lItemView = mAddGoodsLayout.getChildAt(i);
                        View lSelectGoodsLayout = lItemView.findViewById(R.id.v_select_goods_layout);
                        TextView lSelectType = lItemView.findViewById(R.id.tv_select_type);
                        String lTypeName = lSelectType.getText().toString();
                        if (lSelectGoodsLayout.getTag() == null && !TextUtils.isEmpty(lTypeName)) {
                            tagTypeData(lSelectGoodsLayout, lTypeName);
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

    /**
     * Handles the four approver rows and the add-row button; the clicks reach here through
     * GoodsApplyActivity_ViewBinding.
     */
    @OnClick({R.id.v_fenguan_layout, R.id.v_bangongshi_layout, R.id.v_bumen_layout, R.id.v_kucun_layout,
            R.id.tv_add_btn})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_fenguan_layout:// 分管领导
            case R.id.v_bangongshi_layout:// 办公室负责人
            case R.id.v_bumen_layout:// 部门负责人
            case R.id.v_kucun_layout:// 库存管理员
                // Stored before launching because the result comes back with one shared code for
                // all four rows.
                mClickId = view.getId();
                Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                // 10010 is the only request code that onActivityResult acts on.
                startActivityForResult(intent, 10010);
                break;
            case R.id.tv_add_btn:// 增加物品
                // Appends an empty row; it has no tags until the user picks a category.
                mAddGoodsLayout.addView(createItemView());
                break;
        }
    }

    // 添加布局、绑定事件
    private View createItemView() {
        // Inflated without a parent; addView in onClick attaches it to the container.
        View lItemView = View.inflate(mActivity, R.layout.item_goods_apply, null);
        lItemView.setTag(mItemTag);

        lItemView.findViewById(R.id.v_select_type_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 类别
                // The index is read at click time. For example, with rows at 0, 1 and 2, deleting
                // row 0 makes the old third row pass 1, which is its real position.
                selectTypeDialog(mAddGoodsLayout.indexOfChild(lItemView));
            }
        });
        lItemView.findViewById(R.id.v_select_goods_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 物品
                selectGoodsDialog(mAddGoodsLayout.indexOfChild(lItemView));
            }
        });
        lItemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 删除
                mAddGoodsLayout.removeView(lItemView);
                // Keeps the counter in step with the number of rows built and deleted.
                mItemTag--;
            }
        });

        mItemTag++;
        return lItemView;
    }

    // 选择类型
    private void selectTypeDialog(final int tag) {
        // With no categories loaded yet, or an empty list, the tap is ignored without feedback.
        if (mTypeList != null && mTypeList.size() != 0) {
            final QMUIBottomSheet.BottomListSheetBuilder mBuilder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
            for (InventoryTypeListResponse.TypeData lData : mTypeList) {
                mBuilder.addItem(lData.getName());
            }
            mBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag1) {
                    // 对应tag位置的item布局
                    View lItemView = mAddGoodsLayout.getChildAt(tag);
                    final TextView lSelectType = lItemView.findViewById(R.id.tv_select_type);
                    final View lInputTypeLayout = lItemView.findViewById(R.id.v_input_type_layout);
                    final EditText lInputType = lItemView.findViewById(R.id.et_input_type);
                    final View lSelectGoodsLayout = lItemView.findViewById(R.id.v_select_goods_layout);
                    final TextView lSelectGoods = lItemView.findViewById(R.id.tv_select_goods);
                    final View lInputGoodsLayout = lItemView.findViewById(R.id.v_input_goods_layout);
                    final EditText lInputGoods = lItemView.findViewById(R.id.et_input_goods);
                    // Sheet items were added in mTypeList order, so the clicked position indexes
                    // the same entry.
                    InventoryTypeListResponse.TypeData lSelectTypeItem = mTypeList.get(position);

                    lSelectType.setText(lSelectTypeItem.getName());
                    // The category id goes on the text for checkData, and the whole TypeData goes
                    // on the goods layout for selectGoodsDialog.
                    lSelectType.setTag(lSelectTypeItem.getId());
                    lSelectGoodsLayout.setTag(lSelectTypeItem);
                    // Category id "0" means a custom category: the goods picker is hidden and
                    // free-text inputs for both the category and goods names are shown; any other
                    // id does the opposite.
                    if ("0".equals(lSelectTypeItem.getId())) {// 自定义类型
                        lSelectGoodsLayout.setVisibility(View.GONE);
                        lInputTypeLayout.setVisibility(View.VISIBLE);
                        lInputGoodsLayout.setVisibility(View.VISIBLE);
                    } else {
                        lSelectGoodsLayout.setVisibility(View.VISIBLE);
                        lInputTypeLayout.setVisibility(View.GONE);
                        lInputGoodsLayout.setVisibility(View.GONE);
                    }
                    // Clears an earlier goods pick so it must be made again under the new
                    // category; checkData rejects an empty goods text while the picker is visible.
                    lSelectGoods.setText("");

                    dialog.dismiss();
                }
            });
            mBuilder.build().show();
        }
    }

    // 选择物品名称(包含自定义输入)
    private void selectGoodsDialog(final int tag) {
        // Skips the call when the index no longer refers to a row in the container.
        if (mAddGoodsLayout != null && mAddGoodsLayout.getChildAt(tag) != null) {
            final View lItemView = mAddGoodsLayout.getChildAt(tag);
            final View lSelectGoodsLayout = lItemView.findViewById(R.id.v_select_goods_layout);
            // Set by selectTypeDialog or showItemView; it stays null until a category is attached.
            final InventoryTypeListResponse.TypeData lSelectTypeItem = (InventoryTypeListResponse.TypeData) lSelectGoodsLayout.getTag();// 选择的“类别”对象

            if (lSelectTypeItem != null && lSelectTypeItem.getStocklist() != null) {// 直接对对应的“类别”，赋值“库存类”
                QMUIBottomSheet.BottomListSheetBuilder mBuilder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
                for (InventoryTypeListResponse.GoodData lData : lSelectTypeItem.getStocklist()) {
                    mBuilder.addItem(lData.getStock_name());
                }
                mBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag1) {
                        // Positions follow the order of getStocklist, so the clicked position
                        // picks the matching GoodData.
                        InventoryTypeListResponse.GoodData lGoodsItem = lSelectTypeItem.getStocklist().get(position);

                        View lInputGoodsLayout = lItemView.findViewById(R.id.v_input_goods_layout);
                        TextView lSelectGoods = lItemView.findViewById(R.id.tv_select_goods);
                        lSelectGoods.setText(lGoodsItem.getStock_name());
                        lSelectGoods.setTag(lGoodsItem.getId());
                        // Goods id "0" reveals the goods-name input, which checkData then
                        // requires.
                        if ("0".equals(lGoodsItem.getId())) {// 自定义类型
                            lInputGoodsLayout.setVisibility(View.VISIBLE);
                        } else {
                            lInputGoodsLayout.setVisibility(View.GONE);
                        }

                        dialog.dismiss();
                    }
                });
                mBuilder.build().show();
            } else {
                // Shown when no category is attached yet or the category has no stock list.
                ToastUtil.shortToast(mActivity, "请选择分类");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only confirmed results are read; the chosen person comes from the SelectedFriendsManager
        // singleton, not from the returned Intent, and only the first name is used.
        if (resultCode == RESULT_OK) {
            List<String> names = SelectedFriendsManager.getInstance().getSelectedNames();
            String lSelectName = names.get(0);
            String lSelectId = SelectedFriendsManager.getInstance().getSelectedId();
            switch (requestCode) {
                case 10010:
                    // The name is shown on the row's TextView and the id goes into its tag, which
                    // checkData sends.
                    switch (mClickId) {
                        case R.id.v_fenguan_layout:
                            mFenGuan.setText(lSelectName);
                            mFenGuan.setTag(lSelectId);
                            break;
                        case R.id.v_bangongshi_layout:
                            mBanGongShi.setText(lSelectName);
                            mBanGongShi.setTag(lSelectId);
                            break;
                        case R.id.v_bumen_layout:
                            mBuMen.setText(lSelectName);
                            mBuMen.setTag(lSelectId);
                            break;
                        case R.id.v_kucun_layout:
                            mKuCun.setText(lSelectName);
                            mKuCun.setTag(lSelectId);
                            break;
                    }
                    break;
            }
        }
    }

    // 校验数据
    private void checkData() {
        if (mRequest == null) {
            mRequest = new GoodsApplyRequest();
        }

        // The leadership and office-head approvers are optional and are set only when their text
        // is non-empty.
        if (!TextUtils.isEmpty(mFenGuan.getText().toString().trim())) {
            mRequest.setLeadership((String) mFenGuan.getTag());
        }
        if (!TextUtils.isEmpty(mBanGongShi.getText().toString().trim())) {
            mRequest.setOffice_head((String) mBanGongShi.getTag());
        }

        // The department head and stock manager are required; a missing one stops the submit with
        // a toast.
        if (TextUtils.isEmpty(mBuMen.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择部门负责人");
            return;
        }
        mRequest.setDepartment_head((String) mBuMen.getTag());

        if (TextUtils.isEmpty(mKuCun.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择库存管理员");
            return;
        }
        mRequest.setManager_id((String) mKuCun.getTag());

        // Item rows are optional; with zero rows the list is left unset, as on a first attempt.
        int itemCount = mAddGoodsLayout.getChildCount();
        if (itemCount > 0) {// 有添加数据时
            List<GoodsApplyRequest.GoodsItemData> dataList = new ArrayList<>();
            // Rows are checked in order, and the first invalid row returns with a toast, so
            // nothing is submitted.
            for (int i = 0; i < itemCount; i++) {
                View lItemView = mAddGoodsLayout.getChildAt(i);
                TextView lSelectType = lItemView.findViewById(R.id.tv_select_type);
                View lInputTypeLayout = lItemView.findViewById(R.id.v_input_type_layout);
                EditText lInputType = lItemView.findViewById(R.id.et_input_type);
                View lSelectGoodsLayout = lItemView.findViewById(R.id.v_select_goods_layout);
                TextView lSelectGoods = lItemView.findViewById(R.id.tv_select_goods);
                View lInputGoodsLayout = lItemView.findViewById(R.id.v_input_goods_layout);
                EditText lInputGoods = lItemView.findViewById(R.id.et_input_goods);
                EditText lInputNum = lItemView.findViewById(R.id.et_input_num);
                EditText lInputNote = lItemView.findViewById(R.id.et_input_note);

                // The spare request exists only because GoodsItemData is an inner class that needs
                // an enclosing instance; only the item is kept.
                GoodsApplyRequest request = new GoodsApplyRequest();
                GoodsApplyRequest.GoodsItemData lGoodsItem = request.new GoodsItemData();

                if (TextUtils.isEmpty(lSelectType.getText().toString().trim())) {
                    ToastUtil.shortToast(mActivity, "请选择类别");
                    return;
                }
                // 类别id由选中对象中返回的id来定（0：自定义）
                String lSelectTypeId = (String) lSelectType.getTag();
                lGoodsItem.setWptype(lSelectTypeId);
                // isShown also needs every ancestor to be visible; the typed category name goes
                // into tother only for the custom id "0".
                if (lInputTypeLayout.isShown() && "0".equals(lSelectTypeId)) {// 自定义
                    String lContent = lInputType.getText().toString().trim();
                    if (TextUtils.isEmpty(lContent)) {
                        ToastUtil.shortToast(mActivity, "请输入类别名称");
                        return;
                    }
                    lGoodsItem.setTother(lContent);
                }

                // A visible picker means a non-custom category, and its goods id comes from the
                // tag set in selectGoodsDialog or showItemView.
                if (lSelectGoodsLayout.isShown()) {
                    if (TextUtils.isEmpty(lSelectGoods.getText().toString().trim())) {
                        ToastUtil.shortToast(mActivity, "请选择物品");
                        return;
                    }
                    // 物品id由选中物品对象中返回的id来定（0：自定义）
                    String lSelectGoodsId = (String) lSelectGoods.getTag();
                    lGoodsItem.setStockid(lSelectGoodsId);
                }
                // The goods input shows for a custom category or for goods id "0". For example,
                // category "5" with goods "0" sends stockid "0" and the typed stock_name.
                if (lInputGoodsLayout.isShown()) {
                    String lContent = lInputGoods.getText().toString().trim();
                    if (TextUtils.isEmpty(lContent)) {
                        ToastUtil.shortToast(mActivity, "请输入物品名称");
                        return;
                    }
                    lGoodsItem.setStock_name(lContent);
                }

                // The quantity is sent as its trimmed text; only emptiness is checked here.
                String lNum = lInputNum.getText().toString().trim();
                if (TextUtils.isEmpty(lNum)) {
                    ToastUtil.shortToast(mActivity, "请输入物品数量");
                    return;
                }
                lGoodsItem.setNumber(lNum);
                // The note is optional and may be sent as an empty string.
                lGoodsItem.setMark(lInputNote.getText().toString().trim());

                dataList.add(lGoodsItem);
            }

            mRequest.setList(dataList);
        } else {
            mRequest.setList(null);
        }

        // Also makes submitData choose the resubmit URL.
        if (!TextUtils.isEmpty(mId)) {// 重新提交
            mRequest.setId(mId);
        }

        submitData();
    }

    private void submitData() {
        // The progress indicator stays until either callback stops it.
        ProgressTools.startProgress(mActivity);

        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // The whole request is serialised to JSON and sent as the single form field "param".
        params.put("param", gson.toJson(mRequest));

        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(TextUtils.isEmpty(mId) ? Urls.goodsApplyUrl() : Urls.getWuPinChongSubmitUrl()).tag(this)
                .params(params);
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // Any non-null parsed body is handled as success: a toast is shown and the screen
                // closes.
                if (response != null && response.body() != null) {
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

    // 重新提交，请求详情
    private void getDetailData() {
        ProgressTools.startProgress(mActivity);

        RequestParams request = new RequestParams();
        // The record id is the only parameter of the detail request.
        request.put("id", mId);

        PostRequest<GoodsManageDetailResponse> postRequest = OkGo.<GoodsManageDetailResponse>post(Urls.goodsDetailUrl())
                .tag(this)
                .params(request.getParams());
        postRequest.execute(new JsonCallback<GoodsManageDetailResponse>(GoodsManageDetailResponse.class) {
            @Override
            public void onSuccess(Response<GoodsManageDetailResponse> response) {
                ProgressTools.stopProgress();
                if (response != null && response.body() != null) {
                    // Kept for setViewData, which reads both the approver data and the order list
                    // from it.
                    mDetail = response.body();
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

    // 展示数据
    private void setViewData() {
        // Each approver is filled only when its name is non-empty, and its id goes into the tag
        // that checkData reads.
        GoodsManageDetailResponse.GoodsInfo data = mDetail.getData();
        String lFenguanName = data.getLeadership_name();
        if (!TextUtils.isEmpty(lFenguanName)) {
            mFenGuan.setText(lFenguanName);
            mFenGuan.setTag(data.getLeadership());
        }
        String lBangongshiName = data.getOffice_head_name();
        if (!TextUtils.isEmpty(lBangongshiName)) {
            mBanGongShi.setText(lBangongshiName);
            mBanGongShi.setTag(data.getOffice_head());
        }
        String lBumenName = data.getDepartment_head_name();
        if (!TextUtils.isEmpty(lBumenName)) {
            mBuMen.setText(lBumenName);
            mBuMen.setTag(data.getDepartment_head());
        }
        String lKucunName = data.getManager_name();
        if (!TextUtils.isEmpty(lKucunName)) {
            mKuCun.setText(lKucunName);
            mKuCun.setTag(data.getManager_id());
        }

        List<GoodsManageDetailResponse.OrderInfo> orderlist = mDetail.getOrderlist();
        // Existing rows are replaced only when the record has at least one item; otherwise the
        // form keeps its current rows.
        if (orderlist != null && orderlist.size() > 0) {
            mAddGoodsLayout.removeAllViews();
            for (GoodsManageDetailResponse.OrderInfo lOrder : orderlist) {
                mAddGoodsLayout.addView(showItemView(lOrder));
            }
        }
    }

    // 填充布量
    private View showItemView(GoodsManageDetailResponse.OrderInfo info) {
        // Builds the same row layout as createItemView, but filled from a saved order item.
        View lItemView = View.inflate(mActivity, R.layout.item_goods_apply, null);
        lItemView.setTag(mItemTag);

        lItemView.findViewById(R.id.v_select_type_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 类别
                selectTypeDialog(mAddGoodsLayout.indexOfChild(lItemView));
            }
        });
        TextView lSelectType = lItemView.findViewById(R.id.tv_select_type);
        lSelectType.setText(info.getWptype_name());
        // Restores the category id that checkData sends as wptype.
        lSelectType.setTag(info.getWptype());

        View lSelectGoodsLayout = lItemView.findViewById(R.id.v_select_goods_layout);
        lSelectGoodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 物品
                selectGoodsDialog(mAddGoodsLayout.indexOfChild(lItemView));
            }
        });
        // With no match the goods sheet shows the choose-category toast.
        tagTypeData(lSelectGoodsLayout, info.getWptype_name());
        TextView lSelectGoods = lItemView.findViewById(R.id.tv_select_goods);
        lSelectGoods.setText(info.getStockname());
        // Restores the goods id so that checkData sends it unchanged unless the user picks again.
        lSelectGoods.setTag(info.getStockid());
        EditText lInputNum = lItemView.findViewById(R.id.et_input_num);
        // The custom category and goods inputs keep their layout defaults here, and no typed names
        // are restored.
        lInputNum.setText(info.getNumber());
        EditText lInputNote = lItemView.findViewById(R.id.et_input_note);
        lInputNote.setText(info.getMark());

        lItemView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 删除
                // Deletes this row; rows after it move up one index, which the click-time index
                // lookups allow for.
                mAddGoodsLayout.removeView(lItemView);
                mItemTag--;
            }
        });

        // Counted the same way as in createItemView.
        mItemTag++;
        return lItemView;
    }

}
