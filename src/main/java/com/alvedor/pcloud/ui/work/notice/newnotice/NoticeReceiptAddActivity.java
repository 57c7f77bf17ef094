/*
 * Builds a receipt reply to a notice: the user picks a reviewer, may type reply material, and adds
 * a list of persons whose fixed fields come from a user-info request and whose extra fields come
 * from column definitions. onCreate reads the notice id, the reply flag, the column JSON and an
 * optional saved Notice from the intent; when a Notice is given, showDataView rebuilds the person
 * rows from its column-keyed value arrays. Each person row is a child of mPersonLayout tagged with
 * its UserInfoBean, and its extra-field rows sit in its v_other_layout. checkData reads the
 * submitted values back from these views rather than from a separate model. Picker screens report
 * back through onActivityResult, with the chosen people read from SelectedFriendsManager.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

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

import cn.jiguang.net.HttpResponse;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.NoticeReceiptAddOther;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.NoticeReceiptColumns;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen that collects receipt persons and posts them as column arrays; the fixed fields live in
 * each row's tagged bean and the extra fields in its child views.
 */
public class NoticeReceiptAddActivity extends BaseActivity {
    private NoticeReceiptAddActivity mActivity = this;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_huifucailiao_layout)
    View mCaiLiaoLayout;
    @BindView(R.id.et_input_content)
    EditText mCaiLiaoInput;
    @BindView(R.id.v_person_layout)
    LinearLayout mPersonLayout;

    /**
     * Number of person rows showDataView rebuilds; -1 means not yet known. getDataMap sets it once
     * from the length of the first value array it parses and never changes it again, and
     * showDataView reads index i of every array for each i below this count.
     */
    private int mViewCount = -1;
    private String mId;
    /**
     * Column definitions. Ids "0" to "6" are the fixed person fields and all others are extra
     * fields. Types "manager" and "system" never get an extra-field row, and checkData orders the
     * extra columns by their position from index 7 upward.
     */
    private List<NoticeReceiptColumns> mColumnsList;
    @BindView(R.id.tv_shenhe)
    TextView mShenHe;

    /**
     * Request codes that onActivityResult uses to tell a reviewer pick from a person pick.
     */
    private final int SHEN_HE_REN = 1122;
    private final int ADD_PERSON = 1123;

    /**
     * Stays null when the screen is opened to add a new receipt, which skips showDataView.
     */
    private Notice mDataInfo;//查看详情时候，传过来的数据

    public static final String KEY_Id = "key_id";
    public static final String KEY_CAILIAO = "key_cailiao";
    public static final String KEY_COLUMNS = "key_columns";
    public static final String KEY_DATA_INFO = "key_data_info";

    /**
     * Also decides whether the reply text is required in checkData and whether receipt_text is
     * sent.
     */
    private String mCaiLiao;//为y时可以回复
    /**
     * Holds only the users from the latest multi-user response; it is cleared on every response,
     * while rows built earlier stay in mPersonLayout.
     */
    private List<UserInfoBean> mUserList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mId = getIntent().getStringExtra(KEY_Id);
        mCaiLiao = getIntent().getStringExtra(KEY_CAILIAO);
        // When this extra is missing or empty, mColumnsList is not created here and only
        // showDataView can fill it.
        String json = getIntent().getStringExtra(KEY_COLUMNS);
        mDataInfo = (Notice)getIntent().getSerializableExtra(KEY_DATA_INFO);
        if (!TextUtils.isEmpty(json)){
            mColumnsList = new ArrayList<>();
            Gson gson = new Gson();
            // Unlike the parse in showDataView, this one has no catch, so the extra must hold a
            // JSON array of column objects.
            JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement jsonElement : jsonArray) {
                NoticeReceiptColumns bean = gson.fromJson(jsonElement, NoticeReceiptColumns.class);
                mColumnsList.add(bean);
            }
        }
        // setupViews clears mPersonLayout, so it must run before showDataView; in the other order
        // the rebuilt rows would be wiped.
        setupViews();
        if (mDataInfo != null){
            //如果有传过来的值
            showDataView();
        }
    }

    /**
     * Refills the reviewer, the reply text and the person rows from mDataInfo's data manager.
     * receipt_content maps each column id to an array with one display value per person, and
     * receipt_content1 maps the same ids to a parallel array whose column-0 entries are user ids.
     * Rows are built index by index, so the i-th entry of every array belongs to person i.
     */
    private void showDataView() {
        mShenHe.setText(mDataInfo.getData_manager().getVerify_name());
        mShenHe.setTag(mDataInfo.getData_manager().getVerify_id());
        mCaiLiaoInput.setText(mDataInfo.getData_manager().getReceipt_text());

        mPersonLayout.removeAllViews();
        //判断mDataInfo.getNotify_receipt_columns()，是否有传进来新人员字段
        if (!TextUtils.isEmpty(mDataInfo.getNotify_receipt_columns()))
        {if (!"null".equals(mDataInfo.getNotify_receipt_columns())){
            //新增的人员增加的字段json串存在
            try {
                mColumnsList = new ArrayList<>();
                Gson gson = new Gson();
                JsonArray jsonArray = new JsonParser().parse(mDataInfo.getNotify_receipt_columns()).getAsJsonArray();
                for (JsonElement jsonElement : jsonArray) {
                    NoticeReceiptColumns bean = gson.fromJson(jsonElement, NoticeReceiptColumns.class);
                    mColumnsList.add(bean);
                }
            }catch (Exception e){
                // A parse failure returns before any row is built, leaving the person list empty
                // while the reviewer and reply text are already filled.
                return;
            }
        }}
        Map<NoticeReceiptColumns, List<String>> contentMap = null;
        Map<NoticeReceiptColumns, List<String>> content1Map = null;
        if (mDataInfo.getData_manager() != null){
            Notice.DataManager dataMode = mDataInfo.getData_manager();
            // getDataMap matches keys against mColumnsList, so these calls must come after the
            // column list is replaced above; both maps use the same column objects as keys.
            contentMap = getDataMap(dataMode.getReceipt_content());
            content1Map = getDataMap(dataMode.getReceipt_content1());
        }
        if (contentMap != null){
            // Example: receipt_content {"0":["A","B"],"1":["male","female"]} sets mViewCount to 2
            // and produces two rows labelled 序号：1 and 序号：2.
            for (int i = 0; i < mViewCount; i++) {
                final View view = View.inflate(mActivity, R.layout.item_notice_receipt_content, null);
                // The bean gathers this row's fixed fields and becomes the view tag, so checkData
                // reads rebuilt rows the same way it reads rows from createPersonItemView.
                UserInfoBean bean = new UserInfoBean();

                TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
                final int num = i + 1;
                tv_num.setText("序号：" + num);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
                TextView tv_xingbie = (TextView) view.findViewById(R.id.tv_xingbie);
                TextView tv_minzu = (TextView) view.findViewById(R.id.tv_minzu);
                TextView tv_zhiwu = (TextView) view.findViewById(R.id.tv_zhiwu);
                TextView tv_jibie = (TextView) view.findViewById(R.id.tv_jibie);
                TextView tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
                TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
                View otherbottomview = view.findViewById(R.id.v_bottom_layout);

                // Deleting a row removes its view and renumbers the rest, which also drops its
                // values from the next submit.
                otherbottomview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPersonLayout.removeView(view);
                        refreshNum();
                    }
                });

                //这里要添加其他字段的动态控件
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.v_other_layout);

                // The two maps are walked in step; content1Entry is used only for column 0, where it
                // supplies the user id at the same index from receipt_content1.
                Iterator contentIterator = contentMap.entrySet().iterator();
                Iterator content1Iterator = content1Map.entrySet().iterator();
                while (contentIterator.hasNext()) {
                    Map.Entry contentEntry = (Map.Entry)contentIterator.next();
                    Map.Entry content1Entry = (Map.Entry)content1Iterator.next();
                    NoticeReceiptColumns key = (NoticeReceiptColumns) contentEntry.getKey();
                    List<String> value = (List<String>) contentEntry.getValue();
                    // Fixed ids map to labels: 0 name, 1 gender, 2 nation, 3 unit, 4 party post, 5
                    // administrative level, 6 mobile; any other id becomes an extra-field row.
                    if ("0".equals(key.getId())){

                        tv_name.setText("姓名：" + value.get(i));
                        bean.setName(value.get(i));
                        bean.setId(((List<String>)content1Entry.getValue()).get(i));
                    }else if ("1".equals(key.getId())){
                        // "male" and "femal" are shown as Chinese labels and anything else is
                        // shown as stored.
                        String sex = value.get(i);
                        if ("male".equals(sex)){
                            tv_xingbie.setText("性别：男");
                        }else if ("femal".equals(sex)){
                            tv_xingbie.setText("性别：女");
                        }else {
                            tv_xingbie.setText("性别：" + sex);
                        }
                        // The bean's gender is derived from the shown label: "男" as the stored
                        // value also gives "male", while "女" or any unrecognised value gives
                        // "female".
                        if (tv_xingbie.getText().toString().trim().contains("男")){
                            bean.setGender("male");
                        }else {
                            bean.setGender("female");
                        }
                    }else if ("2".equals(key.getId())){
                        tv_minzu.setText("民族：" + value.get(i));
                        bean.setNation(value.get(i));
                    }
                    else if ("3".equals(key.getId())){
                        tv_unit.setText("单位：" + value.get(i));

                        // Only the company name is set, which is the only company field that
                        // checkData reads.
                        UserInfoBean.CompanyBean company = new UserInfoBean.CompanyBean();
                        company.setName(value.get(i));
                        bean.setCompany(company);
                    }
                    else if ("4".equals(key.getId())){
                        tv_zhiwu.setText("党内职务：" + value.get(i));
                        bean.setDangneizhiwu(value.get(i));
                    }else if ("5".equals(key.getId())){
                        tv_jibie.setText("行政级别：" + value.get(i));
                        bean.setXingzhengjibie(value.get(i));
                    }else if ("6".equals(key.getId())){
                        tv_phone_number.setText("手机号码：" + value.get(i));
                        bean.setMobile(value.get(i));
                    }
                    else {
                        // Extra-field row: the definition with the same name in mColumnsList
                        // decides the control. A select column shows the chooser prefilled with
                        // the saved value, and any other type shows the input prefilled. If no
                        // definition matches, neither control becomes visible, and checkData then
                        // submits an empty value for this field.
                        View lView = View.inflate(mActivity, R.layout.item_notice_receipt_other, null);
                        TextView tv_other_name = (TextView) lView.findViewById(R.id.tv_name);
                        tv_other_name.setText(key.getName());
                        EditText et_value_input = (EditText) lView.findViewById(R.id.et_value_input);
                        final TextView lValue = (TextView) lView.findViewById(R.id.tv_value_select);
                        for (final NoticeReceiptColumns lColumns : mColumnsList) {
                            if ("manager".equals(lColumns.getType()) || "system".equals(lColumns.getType())){
                                continue;
                            }else {
                                //以mColumnsList里面的为基准
                                if (key.getName().equals(lColumns.getName())){
                                    if ("select".equals(lColumns.getType())){
                                        //需要弹出选择
                                        lValue.setVisibility(View.VISIBLE);
                                        // When the select column's array is shorter than index i,
                                        // the placeholder text is shown instead of a value.
                                        if (i < value.size()){
                                            lValue.setText(value.get(i));
                                        }else {
                                            lValue.setText("请选择");
                                        }
                                        lValue.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showSelectDialog(lColumns.getParams(), lValue);
                                            }
                                        });
                                    }else {
                                        //需要手输入数据，默认input
                                        et_value_input.setVisibility(View.VISIBLE);
                                        et_value_input.setText(value.get(i));
                                    }
                                    break;
                                }
                            }
                        }
                        linearLayout.addView(lView);
                    }
                }

                // checkData reads the fixed fields from this tag, not from the labels.
                view.setTag(bean);
                mPersonLayout.addView(view);
                mPersonLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the 序号 labels consecutive from 1 after a removal; for example, deleting the second of
     * three rows relabels the third as 序号：2.
     */
    private void refreshNum(){
        int childCount = mPersonLayout.getChildCount();
        if (childCount > 0){
            for (int i = 0; i < childCount; i++) {
                View childAt = mPersonLayout.getChildAt(i);
                TextView tv_num = (TextView) childAt.findViewById(R.id.tv_num);
                tv_num.setText("序号：" + (i+1));
            }
        }

    }

    /**
     * Parses a JSON object whose keys are column ids and whose values are string arrays, and
     * returns each array keyed by the matching column from mColumnsList. Keys with no matching
     * column id are dropped. On a parse error it logs and returns the entries collected so far, so
     * an empty or null string yields an empty map and leaves mViewCount untouched.
     */
    private Map<NoticeReceiptColumns, List<String>> getDataMap(String json){
        Map<NoticeReceiptColumns, List<String>> lHashMap = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            Iterator iterator = jsonObject.keys();
            while (iterator.hasNext()){
                String key = String.valueOf(iterator.next());

                String valuesJson = jsonObject.get(key).toString();
                List<String> list = new ArrayList<>();
                JsonArray jsonArray = new JsonParser().parse(valuesJson).getAsJsonArray();
                for (JsonElement jsonElement : jsonArray) {
                    // getAsString needs primitive elements; a nested object or array throws and
                    // stops all remaining keys.
                    list.add(jsonElement.getAsString());
                }
                // Only the first array parsed across all calls sets the count, which in
                // showDataView is the first key of receipt_content.
                if (mViewCount == -1){
                    mViewCount = list.size();
                }
                // Linear search by id; the first column with that id wins.
                for (NoticeReceiptColumns columns : mColumnsList) {
                    if (columns.getId().equals(key)){
                        lHashMap.put(columns, list);
                        break;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return lHashMap;
    }

    /**
     * The right title-bar action submits through checkData, and the left one closes without
     * saving.
     */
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

        // The reply area is visible only when the flag is "y". checkData also tests isShown on the
        // input, so both conditions must hold for the reply to be required.
        if ("y".equals(mCaiLiao)){
            mCaiLiaoLayout.setVisibility(View.VISIBLE);
        }
        mPersonLayout.removeAllViews();
    }

    /**
     * Both taps open the same picker scoped to the user's company; only the person picker is
     * flagged for multi-select. Results come back through onActivityResult under the matching
     * request code.
     */
    @OnClick({R.id.tv_add_btn, R.id.v_shenhe_layuout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_btn:
                Intent intent =new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                intent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, ADD_PERSON);
                break;
            case R.id.v_shenhe_layuout:
                Intent intentShenHeren = new Intent(this, SelectFriendsDepartmentsActivity.class);
                intentShenHeren.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intentShenHeren, SHEN_HE_REN);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. The choices are read from the SelectedFriendsManager
        // singleton, not from the returned intent.
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case SHEN_HE_REN:
                    //选择审核人
                    String namesSing = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                    String idSing = SelectedFriendsManager.getInstance().getSelectedId();
                    mShenHe.setText(namesSing);
                    mShenHe.setTag(idSing);
                    break;
                case ADD_PERSON:
                    //添加新人员
                    String selectedIds = SelectedFriendsManager.getInstance().getSelectedIds();
                    // The chosen ids are resolved into full user records, and new rows are added
                    // after the existing ones.
                    getUserInfo(selectedIds);
                    break;
            }
        }
    }

    /**
     * Builds a person row for a user fetched by getUserInfo. The number is taken from the child
     * count before the row is added, so getUserInfo must add each row before creating the next;
     * with two rows already present, a batch of two gets 序号：3 and 序号：4. Every column that is not
     * of type manager or system gets one empty extra-field row, in mColumnsList order.
     */
    private View createPersonItemView(UserInfoBean bean){
        int childCount = mPersonLayout.getChildCount();
        final View view = View.inflate(mActivity, R.layout.item_notice_receipt_content, null);
        view.setTag(bean);

        TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
        tv_num.setText("序号：" + (childCount + 1));

        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        tv_name.setText("姓名：" + bean.getName());

        TextView tv_xingbie = (TextView) view.findViewById(R.id.tv_xingbie);
        // Exactly "male" shows 男, and any other value shows 女.
        tv_xingbie.setText("性别：" + (bean.getGender().equals("male") ? "男" : "女"));

        TextView tv_minzu = (TextView) view.findViewById(R.id.tv_minzu);
        tv_minzu.setText("民族：" + bean.getNation());

        TextView tv_zhiwu = (TextView) view.findViewById(R.id.tv_zhiwu);
        tv_zhiwu.setText("党内职务：" + bean.getDangneizhiwu());

        TextView tv_jibie = (TextView) view.findViewById(R.id.tv_jibie);
        tv_jibie.setText("行政级别：" + bean.getXingzhengjibie());

        TextView tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
        tv_phone_number.setText("手机号码：" + bean.getMobile());

        TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
        tv_unit.setText("单位：" + bean.getCompany().getName());

        View otherbottomview = view.findViewById(R.id.tv_add_delete);
        otherbottomview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPersonLayout.removeView(view);
                refreshNum();
            }
        });

        //这里要添加其他字段的动态控件
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.v_other_layout);
        linearLayout.removeAllViews();
        for (NoticeReceiptColumns columns : mColumnsList) {
            if ("manager".equals(columns.getType()) || "system".equals(columns.getType())){
                continue;
            }else {
                View lOtherView = createOtherView(columns);
                linearLayout.addView(lOtherView);
            }
        }
        return view;
    }

    /**
     * Builds one empty extra-field row. A select column shows the chooser and any other type shows
     * the text input. Only one control becomes visible, which checkData relies on through isShown.
     */
    private View createOtherView(final NoticeReceiptColumns columns){
        View lView = View.inflate(mActivity, R.layout.item_notice_receipt_other, null);
        TextView tv_name = (TextView) lView.findViewById(R.id.tv_name);
        tv_name.setText(columns.getName());
        EditText et_value_input = (EditText) lView.findViewById(R.id.et_value_input);
        final TextView lValue = (TextView) lView.findViewById(R.id.tv_value_select);
        if ("select".equals(columns.getType())){
            lValue.setVisibility(View.VISIBLE);
            lValue.setHint("请选择");
            lValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectDialog(columns.getParams(), lValue);
                }
            });
        }else {
            et_value_input.setVisibility(View.VISIBLE);
            et_value_input.setHint("请输入");
        }
        return lView;
    }

    /**
     * Offers the options in params as a bottom sheet and writes the chosen one into the given
     * view. Full-width commas are normalised first, so "甲，乙,丙" gives three items. With empty
     * params no sheet opens and the view keeps its text.
     */
    private void showSelectDialog(String params, final TextView editText){
        QMUIBottomSheet.BottomListSheetBuilder lBottomList = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
        if (TextUtils.isEmpty(params)){
            return;
        }
        if (params.contains("，")){
            params = params.replace("，", ",");
        }
        String[] plist = params.split(",");
        for (String s : plist) {
            // addItem with a single string uses it as both text and tag, so the tag passed to the
            // click listener is the option text.
            lBottomList.addItem(s);
        }
        lBottomList
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        editText.setText(tag);
                    }
                })
                .build()
                .show();
    }

    /**
     * Both actions only dismiss the dialog; neither one starts a submission.
     */
    private void showAgreeDialog(){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
        builder.setTitle("确定提交");
        builder.setMessage("您确定提交吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_notice_receipt_add;
    }

    /**
     * Posts the selected ids as "userids". The response is a JSON object whose values are user
     * records, and each becomes a row appended to mPersonLayout. A parse error stops the loop, and
     * rows added before it stay.
     */
    private void getUserInfo(String ids){
        RequestParams lRequestParams = new RequestParams();
        lRequestParams.put("userids", ids);

        OkGo.<String>post(Urls.getUserMuliteInfoUrl()).tag(this)
                .params(lRequestParams.getParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (mUserList == null) {
                            mUserList = new ArrayList<>();
                        }
                        mUserList.clear();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            Iterator iterator = jsonObject.keys();
                            while (iterator.hasNext()){
                                String key = String.valueOf(iterator.next());
                                Gson gson = new Gson();
                                UserInfoBean bean = gson.fromJson(jsonObject.get(key).toString(), UserInfoBean.class);
                                mUserList.add(bean);
                            }
                            for (UserInfoBean userInfoBean : mUserList) {
                                View personItemView = createPersonItemView(userInfoBean);
                                mPersonLayout.addView(personItemView);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Validates in a fixed order: reviewer, then the reply text when it is required and visible,
     * then every visible extra field of every row. The first failure shows a toast and returns
     * without a request. It then builds the lists for columns 0 to 6 with one entry per row in row
     * order, groups the extra values by field name, and posts everything with the notice id and
     * reviewer id.
     */
    private void checkData(){
        if (TextUtils.isEmpty(mShenHe.getText().toString().trim())){
            ToastUtil.shortToast(mActivity, "请选择审核人～");
            return;
        }
        if ("y".equals(mCaiLiao)){
            //需要回复才判断
            if (mCaiLiaoInput.isShown()){
                //回复内容
                if (TextUtils.isEmpty(mCaiLiaoInput.getText().toString().trim())){
                    ToastUtil.shortToast(mActivity, "请输入回复内容～");
                    return;
                }
            }
        }
        List<List<String>> columnValues = new ArrayList<>();
        try {
            List<String> column0List = new ArrayList<>();//姓名
            List<String> column1List = new ArrayList<>();//性别
            List<String> column2List = new ArrayList<>();//民族
            List<String> column3List = new ArrayList<>();//单位
            List<String> column4List = new ArrayList<>();//党内职务
            List<String> column5List = new ArrayList<>();//行政级别
            List<String> column6List = new ArrayList<>();//手机号码
            columnValues.add(column0List);
            columnValues.add(column1List);
            columnValues.add(column2List);
            columnValues.add(column3List);
            columnValues.add(column4List);
            columnValues.add(column5List);
            columnValues.add(column6List);
            List<NoticeReceiptAddOther> lAddOthers = new ArrayList<>();
            int childCount = mPersonLayout.getChildCount();
            if (childCount > 0){
                for (int i = 0; i < childCount; i++) {
                    View child = mPersonLayout.getChildAt(i);
                    LinearLayout lOtherLayout = (LinearLayout) child.findViewById(R.id.v_other_layout);
                    int otherLCount = lOtherLayout.getChildCount();
                    if (otherLCount > 0){
                        for (int j = 0; j < otherLCount; j++) {
                            View otherChild = lOtherLayout.getChildAt(j);
                            TextView tv_name = (TextView) otherChild.findViewById(R.id.tv_name);
                            EditText et_value_input = (EditText) otherChild.findViewById(R.id.et_value_input);
                            TextView tv_value_select = (TextView) otherChild.findViewById(R.id.tv_value_select);
                            String nameStr = tv_name.getText().toString().trim();
                            String values = "";

                            // At most one control is visible, so values holds that control's
                            // trimmed text, or stays empty when neither is shown.
                            if (et_value_input.isShown()){
                                values = et_value_input.getText().toString().trim();
                                if (TextUtils.isEmpty(values)){
                                    ToastUtil.shortToast(mActivity, "请完善人员信息后提交～");
                                    return;
                                }
                            }
                            if (tv_value_select.isShown()){
                                values = tv_value_select.getText().toString().trim();
                                if (TextUtils.isEmpty(values)){
                                    ToastUtil.shortToast(mActivity, "请完善人员信息后提交～");
                                    return;
                                }
                            }
                            NoticeReceiptAddOther lAddOther = new NoticeReceiptAddOther();
                            lAddOther.setName(nameStr);
                            lAddOther.setValue(values);
                            lAddOthers.add(lAddOther);
                        }
                    }

                    UserInfoBean userInfoBean = (UserInfoBean) child.getTag();
                    // Column 0 receives the user id, not the displayed name.
                    column0List.add(userInfoBean.getId());
                    // Gender is sent as 男 or 女, not as the stored "male" value.
                    column1List.add(userInfoBean.getGender().equals("male") ? "男" : "女");
                    column2List.add(userInfoBean.getNation());
                    column3List.add(userInfoBean.getCompany().getName());
                    column4List.add(userInfoBean.getDangneizhiwu());
                    column5List.add(userInfoBean.getXingzhengjibie());
                    column6List.add(userInfoBean.getMobile());
                }
            }
            // Groups the extra values by field name in row order; for example, two rows with
            // fields A and B give {A:[a1,a2], B:[b1,b2]}. Fields from different columns with the
            // same name end up in one list.
            if (lAddOthers.size() > 0){
                Map<String, List<String>> lAddOtherMap = new HashMap<>();
                for (NoticeReceiptAddOther lAddOther : lAddOthers) {
                    boolean isCon = false;
                    Iterator iterator = lAddOtherMap.entrySet().iterator();
                    while (iterator.hasNext()){
                        Map.Entry en = (Map.Entry)iterator.next();
                        if (((String) en.getKey()).equals(lAddOther.getName())){
                            List<String> oldvalue = (List<String>) en.getValue();
                            oldvalue.add(lAddOther.getValue());
                            // Putting an existing key back is not a structural change to the
                            // HashMap, so the ongoing iteration is unaffected.
                            lAddOtherMap.put(lAddOther.getName(), oldvalue);
                            isCon = true;
                        }
                    }
                    if (!isCon){
                        List<String> lValueList = new ArrayList<>();
                        lValueList.add(lAddOther.getValue());
                        lAddOtherMap.put(lAddOther.getName(), lValueList);
                    }
                }
                // Walks mColumnsList from position 7 to at most 99 and appends each named column's
                // grouped list. The JSON key is the index in columnValues, not the column id: if
                // position 7 has no grouped values, for example because it is of type manager, the
                // list for position 8 becomes key "7".
                for (int i = 7; i < 100; i++) {
                    if (mColumnsList.size() > i){
                        NoticeReceiptColumns columns = mColumnsList.get(i);
                        Iterator iterator = lAddOtherMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry en = (Map.Entry) iterator.next();
                            String key = (String) en.getKey();
                            List<String> value = (List<String>) en.getValue();
                            if (columns.getName().equals(key)){
                                columnValues.add(value);
                                break;
                            }
                        }
                    }else {
                        break;
                    }
                }
            }
        }catch (Exception e){
            ToastUtil.shortToast(mActivity, "数据解析失败～");
            return;
        }
        RequestParams lRequestParams = new RequestParams();
        // The seven fixed lists are always present, so "column" is always sent.
        if (columnValues.size() > 0){
            Gson gson = new Gson();
            JsonObject jsonObject = new JsonObject();
            // Each list is serialised and parsed back into a JsonArray under its index, giving for
            // example {"0":[ids],"1":["男"],...}.
            for (int i = 0; i < columnValues.size(); i++) {
                String json = gson.toJson(columnValues.get(i));
                JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
                jsonObject.add(String.valueOf(i), jsonArray);
            }
            lRequestParams.put("column", jsonObject);
        }
        lRequestParams.put("id", mId);
        // receipt_text is sent only when a reply is allowed, the input is visible and the text is
        // not blank.
        if ("y".equals(mCaiLiao)){
            if (mCaiLiaoInput.isShown()){
                //回复内容
                String rep = mCaiLiaoInput.getText().toString().trim();
                if (!TextUtils.isEmpty(rep)){
                    lRequestParams.put("receipt_text", rep);
                }
            }
        }
        // The tag was set by the reviewer pick or by showDataView; the text check at the start
        // stands in for a check of this id.
        lRequestParams.put("verify_id", (String) mShenHe.getTag());

        OkGo.<HttpResponse>post(Urls.getAddReceiptUrl()).tag(this)
                .params(lRequestParams.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        // Any non-null body counts as success; its content is not inspected before
                        // the toast and finish.
                        ProgressTools.stopProgress();
                        if (response != null && response.body()!=null){
                            ToastUtil.shortToast(mActivity, "提交成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // On error the server text is shown and the screen stays open, so the
                        // entered rows remain for another try.
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }
}
