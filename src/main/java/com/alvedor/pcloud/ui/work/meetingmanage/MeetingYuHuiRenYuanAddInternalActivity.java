/*
 * Lets the user pick internal people for a meeting's attendee list and then submit them. On
 * creation it reads the meeting id from the intent and opens the multi-select friend picker at
 * once; the bottom add button reopens the picker. When the picker returns OK, the selected ids are
 * read from the shared SelectedFriendsManager and sent to the multi-user info endpoint. The reply
 * rebuilds the person rows, and each row's view is tagged with its UserInfoBean. The title bar's
 * right action, checkData, reads those tags back from the rows still in the layout and posts them
 * column by column together with the meeting id.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**会议管理中的  预汇人员界面的  添加内部人员界面*/
public class MeetingYuHuiRenYuanAddInternalActivity extends BaseActivity {
    /**
     * Intent extra key under which the caller passes the meeting id, read into mId in onCreate and
     * sent as "id" on submit.
     */
    public static final String KEY_ID = "key_id";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    /**
     * Holds the generated person rows; its children and their tags are the only data checkData
     * submits.
     */
    @BindView(R.id.v_person_layout)
    LinearLayout mPersonLayout;
    private MeetingYuHuiRenYuanAddInternalActivity mActivity = this;
    private String mId;
    /**
     * Request code shared by both picker launches; onActivityResult acts only on results that
     * carry it.
     */
    private final int ADD_PERSON = 1123;
    /**
     * Cleared and refilled on every successful user-info reply, so it reflects the latest picker
     * selection only.
     */
    private List<UserInfoBean> mUserList;
    /**
     * Running row number, reset to 0 before rows are rebuilt so the first row shows 1; deleting a
     * row does not renumber the others.
     */
    private int mNum = 0;//人员动态生成  序号


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_meeting_yuhui_renyuan_internal;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();

        // The id is read after setupViews but before any submit can happen, since checkData runs
        // only from a title bar tap.
        mId = getIntent().getStringExtra(KEY_ID);

        // The picker opens as soon as the screen is created, asking for multi-select through the
        // boolean extra.
        Intent intent = new Intent(MeetingYuHuiRenYuanAddInternalActivity.this, SelectFriendsActivity.class);
        intent.putExtra("SelectFriendsActivityIsMutileSelect", true);
        startActivityForResult(intent, ADD_PERSON);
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
    }


    @OnClick(R.id.tv_bottom_add_in)
    void onClick(View v) {
        if (v.getId() == R.id.tv_bottom_add_in) {
            Intent intent = new Intent(mActivity, SelectFriendsActivity.class);
            intent.putExtra("SelectFriendsActivityIsMutileSelect", true);
            startActivityForResult(intent, ADD_PERSON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored and the current rows stay as they are.
        if (resultCode == Activity.RESULT_OK && requestCode == ADD_PERSON) {
            // The picker hands back its selection through the SelectedFriendsManager singleton
            // rather than the result Intent; only the id string is used below.
            String selectedIds = SelectedFriendsManager.getInstance().getSelectedIds();

            // A new selection replaces every current row instead of appending, because onSuccess
            // clears the layout before adding.
            getUserInfo(selectedIds);
        }
    }


    /**
     * The id string is passed unchanged as "userids"; the progress dialog started here is stopped
     * in onSuccess.
     */
    private void getUserInfo(String id) {
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("userids", id);

        OkGo.<String>post(Urls.getUserMuliteInfoUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ProgressTools.stopProgress();
                        if (mUserList == null) {
                            mUserList = new ArrayList<>();
                        }
                        mUserList.clear();
                        try {
                            // The reply is a JSON object whose values are each one user's object;
                            // keys are ignored, and each value is parsed with Gson in the object's
                            // key iteration order.
                            JSONObject sourceObject = new JSONObject(response.body());
                            Iterator<String> keys = sourceObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                String userInfoString = sourceObject.get(key).toString();
                                UserInfoBean userInfo = new Gson().
                                        fromJson(userInfoString, UserInfoBean.class);
                                mUserList.add(userInfo);
                            }
                            // Rows are removed and numbering reset only after every value has
                            // parsed, so a parse failure leaves the old rows in place.
                            mPersonLayout.removeAllViews();
                            mNum = 0;
                            for (UserInfoBean user : mUserList) {
                                mPersonLayout.addView(createPersonItemView(user));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**根据数据动态生成人员View。包含删除*/
    private View createPersonItemView(UserInfoBean person) {
        // Incremented before use, so the first row reads "序号：1", the second "序号：2".
        mNum++;
        View view = View.inflate(mActivity, R.layout.item_notice_receipt_content, null);
        // The full bean rides on the view so checkData can read it back instead of the displayed
        // text.
        view.setTag(person);
        TextView tv_num = view.findViewById(R.id.tv_num);
        tv_num.setText("序号：" + mNum);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText("姓名：" + person.getName());
        TextView tv_xingbie = view.findViewById(R.id.tv_xingbie);
        // Only the exact value "male" shows 男; any other gender value shows 女.
        tv_xingbie.setText("性别：" + (person.getGender().equals("male") ? "男" : "女"));
        TextView tv_minzu = view.findViewById(R.id.tv_minzu);
        tv_minzu.setText("民族：" + person.getNation());
        TextView tv_zhiwu = view.findViewById(R.id.tv_zhiwu);
        tv_zhiwu.setText("党内职务：" + person.getDangneizhiwu());
        TextView tv_jibie = view.findViewById(R.id.tv_jibie);
        tv_jibie.setText("行政级别：" + person.getXingzhengjibie());
        TextView tv_phone_number = view.findViewById(R.id.tv_phone_number);
        tv_phone_number.setText("手机号码：" + person.getMobile());
        TextView tv_unit = view.findViewById(R.id.tv_unit);
        tv_unit.setText("单位：" + person.getCompany().getName());

        View tv_delete = view.findViewById(R.id.tv_add_delete);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the view also drops this person from submission, since checkData walks
                // the layout's children; mUserList still holds the bean.
                mPersonLayout.removeView(view);
            }
        });

        return view;
    }

    /**
     * Builds the submit payload from the rows on screen, then posts it with the meeting id and
     * closes the screen on success.
     */
    private void checkData() {
        try {

            // Seven parallel columns in fixed order: id, gender, nation, company name, party post,
            // administrative level, mobile; index i in each list belongs to the same person.
            List<List<String>> resultData = new ArrayList<>();
            List<String> id = new ArrayList<>();
            resultData.add(id);
            List<String> sex = new ArrayList<>();
            resultData.add(sex);
            List<String> nation = new ArrayList<>();
            resultData.add(nation);
            List<String> jigou = new ArrayList<>();
            resultData.add(jigou);
            List<String> dangneizhiwu = new ArrayList<>();
            resultData.add(dangneizhiwu);
            List<String> xingzhengjibie = new ArrayList<>();
            resultData.add(xingzhengjibie);
            List<String> phone = new ArrayList<>();
            resultData.add(phone);


            int childCount = mPersonLayout.getChildCount();
            // Nothing is sent when no rows remain; a toast asks the user to add people.
            if (childCount <= 0) {
                ToastUtil.shortToast(mActivity, "请添加人员～");
                return;
            }
            for (int i = 0; i < childCount; i++) {
                View childAt = mPersonLayout.getChildAt(i);
                UserInfoBean person = (UserInfoBean) childAt.getTag();
                //获取tag，然后分装数据。
                id.add(person.getId());
                // Gender is sent as the same 男 or 女 text shown on the row, not the raw value.
                sex.add(person.getGender().equals("male") ? "男" : "女");
                nation.add(person.getNation());
                jigou.add(person.getCompany().getName());
                dangneizhiwu.add(person.getDangneizhiwu());
                xingzhengjibie.add(person.getXingzhengjibie());
                phone.add(person.getMobile());
            }

            RequestParams requestParams = new RequestParams();
            if (resultData.size() > 0) {
                Gson gson = new Gson();
                JsonObject object = new JsonObject();
                // Each column becomes a JSON array stored under its index, e.g. two rows give
                // {"0":["u1","u2"],"1":["男","女"],…,"6":["m1","m2"]}.
                for (int i = 0; i < resultData.size(); i++) {
                    String data = gson.toJson(resultData.get(i));
                    JsonArray arry = new JsonParser().parse(data).getAsJsonArray();
                    object.add(String.valueOf(i), arry);
                }
                requestParams.put("column", object);
            }
            requestParams.put("id", mId);

            ProgressTools.startProgress(mActivity);
            OkGo.<HttpResponse>post(Urls.getMeetingAddManagerData())
                    .tag(this)
                    .params(requestParams.getParams())
                    .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                        @Override
                        public void onSuccess(Response<HttpResponse> response) {
                            ProgressTools.stopProgress();
                            // With an empty response the screen stays open and no message appears.
                            if (response == null || response.body() == null) return;
                            ToastUtil.shortToast(mActivity, "提交成功");
                            // Finishing returns to the caller without setting a result.
                            finish();
                        }

                        @Override
                        public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                            ProgressTools.stopProgress();
                            // The error's own text is shown and the rows stay, so the user can
                            // retry.
                            ToastUtil.shortToast(mActivity, error.text);
                        }
                    });
        } catch (Exception e) {

        }

    }

}
