/*
 * Shows one assessment authorization record taken from the launching Intent and lets the user
 * assign a person to each of its shixiang entries, then submits those assignments. onCreate reads
 * the serialized ItemData and keeps its zhibiao list in mListData. MyAdapter draws one row per
 * DetailData, and each row holds a nested list driven by its own ShiXiangAdapter over that item's
 * shixiang list. Tapping a person field stores the entry id in mSelectPersonId and starts the
 * picker for a result; onActivityResult writes the pick into that entry and redraws. The title
 * bar's right action builds per-zhibiao JSON maps from entries that have a person and posts them,
 * closing the screen on success.
 */
package com.alvedor.pcloud.ui.partyjob.dangjiankaohe;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjiankaohe.mode.AssessmentAuthorizationResponse;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.json.JSONObject;

public class AuthorizationDetailActivity extends BaseActivity{

    /**
     * Extra key under which the caller puts the serializable ItemData;
     * DepartmentScoreAuthorizationActivity uses it when opening this screen.
     */
    public static final String KEY_DATA = "key_data";
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Kept as a field so anonymous listeners and callbacks can pass the activity as the Context.
     */
    private AuthorizationDetailActivity mActivity = this;
    private MyAdapter mAdapter;
    private AssessmentAuthorizationResponse.ItemData mDetail;
    /**
     * The same list object returned by mDetail's getZhibiao, so person assignments made in
     * onActivityResult change the shixiang items in place, and submitRequest reads them back from
     * here.
     */
    private List<AssessmentAuthorizationResponse.DetailData> mListData;
    /**
     * Request code that ties the picker result to a shixiang assignment in onActivityResult.
     */
    private final int SELECT_PERSON_SINGLE = 1221;
    /**
     * Id of the shixiang entry whose person field was tapped last; set before the picker starts
     * and matched against entries when the result comes back.
     */
    private String mSelectPersonId;
    private static final String KEY_SELECT_PERSON_ID = "key_select_person_id";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState!=null){
            mSelectPersonId = savedInstanceState.getString(KEY_SELECT_PERSON_ID);
        }
        // Without the extra, mDetail and mListData stay null and both adapters report zero rows.
        if(getIntent().getSerializableExtra(KEY_DATA)!=null){
            mDetail = (AssessmentAuthorizationResponse.ItemData)getIntent().getSerializableExtra(KEY_DATA);
            mListData = mDetail.getZhibiao();
        }
        setupViews();
    }

    private void setupViews(){
        // The right title text "提交" acts as the submit button; its click goes to submitRequest.
        mTitleBar.showRightText("提交");
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                //提交
                submitRequest();
            }
        });
        // Refresh and load-more are both off because the whole list comes from the Intent and
        // there is nothing to page.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SELECT_PERSON_ID, mSelectPersonId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the single-person pick is handled; a cancelled pick leaves every
        // entry unchanged.
        if(resultCode == RESULT_OK && requestCode == SELECT_PERSON_SINGLE){
            // The choice is read from the SelectedFriendsManager singleton, not from the result
            // Intent; only the first selected name is used, paired with getSelectedId.
            List<String> names = SelectedFriendsManager.getInstance().getSelectedNames();
            String personName = names.get(0);
            String personId = SelectedFriendsManager.getInstance().getSelectedId();
            // The search stops at the first shixiang whose id equals mSelectPersonId across all
            // zhibiao items, and the flag breaks both loops. If an id repeats in two items, only
            // the first match gets the person.
            boolean find = false;
            for(AssessmentAuthorizationResponse.DetailData item : mListData){
                for(AssessmentAuthorizationResponse.ShiXiangItem shiXiang : item.getShixiang()){
                    if(mSelectPersonId.equals(shiXiang.getId())){
                        shiXiang.setPersonId(personId);
                        shiXiang.setPersonName(personName);
                        find = true;
                        break;
                    }
                }
                if(find){
                    break;
                }
            }
            // Redraw only when an entry changed; the outer redraw rebinds every row's nested
            // adapter, so the new name appears.
            if(find){
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds two maps keyed by zhibiao id, each holding a map keyed by shixiang id: one of fenpei
     * ids and one of chosen person ids. Example: zhibiao "z1" with entry "s1" (person "p9", fenpei
     * "f3") and entry "s2" (no person) gives fenpei_id {"z1":{"s1":"f3"}}, verify_id
     * {"z1":{"s1":"p9"}} and zhibiao_app "z1". Any exception in the block is logged, stops the
     * progress, shows a toast and ends the method.
     */
    private void submitRequest(){

        try {
            JSONObject fenpeiObj = new JSONObject();
            JSONObject personObj = new JSONObject();
            String zhibiaoIds = "";
            for(AssessmentAuthorizationResponse.DetailData item : mListData){
                JSONObject fenpeiTemp = null;
                JSONObject personIdTemp = null;
                for(AssessmentAuthorizationResponse.ShiXiangItem shiXiang : item.getShixiang()){
                    // Entries with an empty person id are left out of both maps.
                    if(!TextUtils.isEmpty(shiXiang.getPersonId())){
                        // Inner maps are created only on the first assigned entry, so a zhibiao
                        // with no assigned entries adds no key to either map and no id to
                        // zhibiaoIds.
                        if(fenpeiTemp==null){
                            fenpeiTemp = new JSONObject();
                            personIdTemp = new JSONObject();
                        }
                        fenpeiTemp.put(shiXiang.getId(),shiXiang.getFenpei_id());
                        personIdTemp.put(shiXiang.getId(),shiXiang.getPersonId());
                    }
                }
                if(fenpeiTemp!=null){
                    fenpeiObj.put(item.getId(),fenpeiTemp);
                    personObj.put(item.getId(),personIdTemp);
                    // zhibiaoIds becomes a comma-separated list in iteration order, such as
                    // "z1,z4".
                    if(TextUtils.isEmpty(zhibiaoIds)){
                        zhibiaoIds = item.getId();
                    }else{
                        zhibiaoIds = zhibiaoIds + "," + item.getId();
                    }
                }
            }
            // With nothing assigned, no request is sent and no progress is shown; the screen stays
            // open.
            if(TextUtils.isEmpty(zhibiaoIds)){
                //无数据需要提交
                return;
            }
            // The progress started here is stopped in both onSuccess and onError.
            ProgressTools.startProgress(mActivity);
            // The department comes from the logged-in user's detail, not from the record.
            UserInfoBean userDetail = UserManager.get().getUser().userDetail;
            RequestParams params = new RequestParams();
            params.put("id",mDetail.getId());
            params.put("department",userDetail.getDepartment_id());
            params.put("zhibiao_app",zhibiaoIds);
            params.put("fenpei_id",fenpeiObj);
            params.put("verify_id",personObj);

            OkGo.<HttpResponse>post(Urls.assessmentAuthorizationSubmitUrl()).tag(this)
                    .params(params.getParams())
                    .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

                @Override
                public void onSuccess(Response<HttpResponse> response) {
                    ProgressTools.stopProgress();
                    // The screen closes only when a body was parsed; a null body leaves it open
                    // with the progress already stopped.
                    if(response!=null && response.body()!=null){
                        ToastUtil.shortToast(mActivity,"提交成功");
                        finish();
                    }
                }

                @Override
                public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                    ProgressTools.stopProgress();
                    // On failure the assignments stay in memory, so the user can submit again.
                    ToastUtil.shortToast(mActivity,error.text);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ProgressTools.stopProgress();
            ToastUtil.shortToast(mActivity, "提交失败");
        }
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_department_score_authorization;
    }

    /**
     * One row per DetailData in mListData, showing its name, its zrbm_name and a nested vertical
     * list of its shixiang entries.
     */
    class MyAdapter extends RecyclerView.Adapter{

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_department_score_authorization_detail,parent,false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder)holder;

            AssessmentAuthorizationResponse.DetailData item = mListData.get(position);
            viewHolder.mTitle.setText(item.getName());

            viewHolder.mDepartmentName.setText(item.getZrbm_name());

            // A new layout manager and ShiXiangAdapter are set on every bind, so a recycled row
            // never keeps the previous item's entries, and notifyDataSetChanged on the outer
            // adapter also refreshes every nested list.
            viewHolder.mShiXiangList.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
            ShiXiangAdapter adapter = new ShiXiangAdapter(item.getShixiang());
            viewHolder.mShiXiangList.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            return mListData==null ? 0 : mListData.size();
        }
    }

    /**
     * Holds one zhibiao's shixiang list by reference, so changes made in onActivityResult show
     * after the outer redraw.
     */
    class ShiXiangAdapter extends RecyclerView.Adapter{

        private List<AssessmentAuthorizationResponse.ShiXiangItem> mShiXiangData;
        public ShiXiangAdapter(List<AssessmentAuthorizationResponse.ShiXiangItem> mData){
            this.mShiXiangData = mData;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_department_score_authorization_detail_shixiang,parent,false);
            return new ShiXiangViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShiXiangViewHolder viewHolder = (ShiXiangViewHolder)holder;

            final AssessmentAuthorizationResponse.ShiXiangItem lItem = mShiXiangData.get(position);
            viewHolder.mScore.setText(lItem.getManfen());
            viewHolder.mContent.setText(lItem.getName());

            // Name priority: a person picked here (getPersonName) comes first, then the names
            // already on the entry (getNames), else blank. The explicit blank clears any text left
            // in a recycled view.
            if(!TextUtils.isEmpty(lItem.getPersonName())){
                viewHolder.mSelectPerson.setText(lItem.getPersonName());
            }else if(!TextUtils.isEmpty(lItem.getNames())){
                viewHolder.mSelectPerson.setText(lItem.getNames());
            }else{
                viewHolder.mSelectPerson.setText("");
            }

            viewHolder.mSelectPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //选择人
                    mSelectPersonId = lItem.getId();
                    Intent intent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
                    // Limits the picker to the current user's company id.
                    intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                    startActivityForResult(intent, SELECT_PERSON_SINGLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mShiXiangData==null ? 0 : mShiXiangData.size();
        }
    }

    /**
     * Looks up the title, department name and nested list views once per created row view.
     */
    class MyViewHolder extends BaseViewHolder{

        private TextView mTitle;
        private TextView mDepartmentName;
        private RecyclerView mShiXiangList;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mShiXiangList = itemView.findViewById(R.id.recycler_view_shixiang);
            mTitle = itemView.findViewById(R.id.tv_title);
            mDepartmentName = itemView.findViewById(R.id.tv_department_name);
        }
    }

    /**
     * Looks up the score, content and person views once per created entry view.
     */
    class ShiXiangViewHolder extends BaseViewHolder{

        private TextView mSelectPerson;
        private TextView mContent;
        private TextView mScore;

        public ShiXiangViewHolder(@NonNull View itemView) {
            super(itemView);

            mScore = itemView.findViewById(R.id.tv_score);
            mContent = itemView.findViewById(R.id.tv_content);
            mSelectPerson = itemView.findViewById(R.id.tv_select_person);
        }
    }
}
