/*
 * Shows a three-level permission tree (group name, permission, child permission) and posts the
 * ticked ids to the server, either as the user's own application or, in audit mode, as approval of
 * an existing request. onCreate reads the mode and request id from the Intent, setupViews labels
 * the title bar for that mode, and one of two POST requests loads the tree. Both loaders build the
 * same structure into mListData, seeding each item's selection from its auth flag, and hand it to
 * MyAdapter. Taps in the adapter flip selection flags on those shared model objects. The right
 * title-bar button calls submitData, which gathers the flags through getIds and posts them to the
 * endpoint for the mode.
 */
package com.alvedor.pcloud.ui.mine.permissions;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.mine.permissions.mode.PermissionAdapterListData;
import com.alvedor.pcloud.ui.mine.permissions.mode.PermissionItem;
import com.alvedor.pcloud.ui.mine.permissions.mode.PermissionItemChilds;
import com.alvedor.pcloud.ui.mine.permissions.mode.PermissionsApplyDataResponse;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title PermissionsApplyActivity
 * @Description  权限申请
 */
public class PermissionsApplyActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Rebuilt each time a tree response arrives; the row click handlers refresh the list through
     * this field, so they always reach the adapter currently attached.
     */
    private MyAdapter mAdapter;

    /**
     * Top-level rows in server order, holding the same objects the adapter shows, so selection
     * changes made by taps are exactly what getIds reads. Stays null until a load succeeds, and
     * while null getIds returns an empty string.
     */
    private ArrayList<PermissionAdapterListData> mListData;

    /**
     * Lets anonymous listeners and callbacks pass the activity, where plain this would mean the
     * listener.
     */
    private PermissionsApplyActivity mActivity = this;

    /**
     * Intent extra naming the mode; any value other than FROM_AUDIT, including no value at all,
     * behaves as FROM_APPLY.
     */
    public static final String KEY_FROM = "key_from";
    public static final String FROM_AUDIT = "from_audit";   //点击某个权限 审核
    public static final String FROM_APPLY = "from_apply";   //权限申请

    /**
     * Intent extra with the id of a request; it is sent as the id parameter when loading audit
     * detail and again when submitting.
     */
    public static final String KEY_ID = "key_id";

    private String mFrom ;
    private String mId;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_permissions_apply;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both extras must be read before setupViews, because the title text and the request
        // chosen below depend on mFrom.
        mFrom = getIntent().getStringExtra(KEY_FROM);
        mId = getIntent().getStringExtra(KEY_ID);
        setupViews();
        if(FROM_AUDIT.equals(mFrom)){
            getAuditDetail();
        }else{
            getTypeData();
        }
    }

    private void setupViews() {
        if(FROM_AUDIT.equals(mFrom)){
            mTitleBar.setTitleText("权限审核");
            mTitleBar.showRightText("同意");
        }else{
            mTitleBar.setTitleText("权限申请");
            mTitleBar.showRightText("提交申请");
        }

        // The right button submits in both modes; only the endpoint and the success message
        // differ.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                //提交数据
                submitData();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }



    /**
     * The response's menu_list maps a group name to its permissions, each with an optional child
     * list. Each map entry becomes one PermissionAdapterListData whose sub-items are the
     * permissions, and each permission gets its children as sub-items, so the adapter can expand
     * the tree level by level. A null body or an empty map leaves mListData unset and attaches no
     * adapter.
     */
    private void getTypeData() {
        ProgressTools.startProgress(this);
       OkGo.<PermissionsApplyDataResponse>post(Urls.permissionsApplyDataUrl()).tag(this)
               .execute(new JsonCallback<PermissionsApplyDataResponse>(PermissionsApplyDataResponse.class) {
           @Override
           public void onSuccess(Response<PermissionsApplyDataResponse> response) {
               ProgressTools.stopProgress();
               if(response != null && response.body() != null){
                   LinkedHashMap<String, List<PermissionItem>> lmap = response.body().getMenu_list();

                   if(lmap != null && lmap.size() > 0){
                       mListData = new ArrayList<>();
                       for(Map.Entry<String,List<PermissionItem>> entry : lmap.entrySet()){
                           PermissionAdapterListData one = new PermissionAdapterListData();
                           one.setName(entry.getKey());
                           for(PermissionItem val : entry.getValue()){
                               List<PermissionItemChilds> childList = val.getChilds();
                               if(childList != null){
                                   for(PermissionItemChilds childs : childList){
                                       // Initial selection mirrors the server's auth flag, so
                                       // permissions already granted start ticked and are sent
                                       // again by getIds unless the user clears them.
                                       childs.setSelect(childs.isAuth());
                                       val.addSubItem(childs);
                                   }
                               }
                               val.setSelect(val.isAuth());
                               one.addSubItem(val);
                           }

                           mListData.add(one);
                       }

                       // Only the group entries are handed to the adapter, so the list starts
                       // showing group rows alone until one is expanded.
                       mAdapter = new MyAdapter(mListData);
                       mRecyclerView.setAdapter(mAdapter);

                       mAdapter.notifyDataSetChanged();
                   }
               }
           }

           @Override
           public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
               ProgressTools.stopProgress();
               ToastUtil.shortToast(mActivity, error.text);
           }
       });

    }


    /**
     * 申请权限 提交数据
     */
    private void submitData() {

        // Comma-separated ids of every selected permission and child; an empty result means
        // nothing is ticked, so a toast is shown and no request is sent.
        String auths = getIds();
        if(TextUtils.isEmpty(auths)){
            ToastUtil.shortToast(mActivity, "请先选择权限～");
            return;
        }

        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("auth", auths);
        // The id is posted only when one came with the Intent; in audit mode it identifies the
        // request being approved.
        if(!TextUtils.isEmpty(mId))
            params.put("id", mId);    //同意 才传
        OkGo.<HttpResponse>post(FROM_AUDIT.equals(mFrom)?Urls.getPermissionsAdutilUrl():Urls.sendPermissionsApplyUrl()).tag(this).params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // The success toast and finish run only when a body arrived; with a null body the
                // spinner stops but the screen stays open.
                if (response != null && response.body() != null) {

                    if(FROM_AUDIT.equals(mFrom)){
                        ToastUtil.shortToast(mActivity, "权限审批成功");
                    }else{
                        ToastUtil.shortToast(mActivity, "权限申请成功，请等待审核！");
                    }
                    finish();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    /**
     * 拼接所有已选权限的 id，以逗号分隔
     */
    private String getIds() {
        // Walks the groups in list order, and within each one visits every permission followed by
        // its own children, so a permission's id comes before its children's. For example, a
        // ticked permission "3" with a ticked child "7" and an unticked child "8" gives "3,7". A
        // permission's flag and its children's flags are read independently, so a ticked child is
        // sent even when its parent is not.
        String idStr = "" ;
        String nameStr = "";
       if(mListData != null){
           for(Object group : mListData){
             if(group instanceof PermissionAdapterListData){
                 List<PermissionItem> lSubItems = ((PermissionAdapterListData)group).getSubItems();
                 if(lSubItems != null && lSubItems.size() > 0){
                     for(PermissionItem lvOne : lSubItems) {
                         if(lvOne.isSelect()){
                             // The first id starts the string and each later one is prefixed with
                             // a comma, so the result has no leading or trailing separator.
                             if(TextUtils.isEmpty(idStr)){
                                 idStr = lvOne.getId();
                                 nameStr = lvOne.getName();
                             }else{
                                 idStr += "," + lvOne.getId();
                                 nameStr += "," + lvOne.getName();
                             }
                         }

                         if(lvOne.getSubItems() != null && lvOne.getSubItems().size() > 0) {
                            for(PermissionItemChilds childs : lvOne.getSubItems()){
                                if(childs.isSelect()) {
                                    if(TextUtils.isEmpty(idStr)){
                                        idStr = childs.getId();
                                        nameStr = childs.getName();

                                    }else{
                                        idStr += "," + childs.getId();
                                        nameStr += "," + childs.getName();

                                    }
                                }
                            }
                         }
                     }
                 }
             }
           }
       }
        return idStr;
    }


    /**
     * Renders the tree as one flat expandable list. convert casts each item by its view type, so
     * type 1 rows must hold PermissionAdapterListData, type 2 PermissionItem and type 3
     * PermissionItemChilds, or the cast throws; the constructor maps each type to its row layout.
     */
    class MyAdapter extends BaseMultiItemQuickAdapter {

        private final int TYPE_LEVEL_1 = 1;
        private final int TYPE_LEVEL_2 = 2;
        private final int TYPE_LEVEL_3 = 3;

        public MyAdapter(List<PermissionAdapterListData> data) {
            super(data);

            addItemType(TYPE_LEVEL_1, R.layout.list_item_permissions_apply_1);
            addItemType(TYPE_LEVEL_2, R.layout.list_item_permissions_apply_2);
            addItemType(TYPE_LEVEL_3, R.layout.list_item_permissions_apply_3);

        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

            switch (helper.getItemViewType()) {
                case TYPE_LEVEL_1:
                    PermissionAdapterListData lOneItem = (PermissionAdapterListData) item;
                    helper.setText(R.id.tv_title, lOneItem.getName());

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read at click time, not at bind time, because
                            // expanding or collapsing rows above this one shifts it after binding.
                            int pos = helper.getAdapterPosition();
                            // Expanding inserts the group's permissions directly below its row;
                            // collapsing removes them.
                            if (lOneItem.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }
                        }
                    });

                    break;

                case TYPE_LEVEL_2:

                    PermissionItem lTwoItem = (PermissionItem) item;

                    helper.setText(R.id.tv_two_title, lTwoItem.getName());
                    // Sets the icon from the permission's own flag first so a recycled row does not
                    // keep the previous row's image; a permission without a child list keeps it.
                    helper.setImageResource(R.id.iv_two_select_img, lTwoItem.isSelect()?R.drawable.ic_select:R.drawable.ic_select_no);


                    List<PermissionItemChilds> lThrees = lTwoItem.getSubItems();
                    if(lThrees != null ){
                       boolean isSelected = false;
                        for(PermissionItemChilds lth : lThrees) {
                            if (lth.isSelect()) {
                                isSelected = true;
                                break;
                            }
                        }

                        // The icon follows the children: it shows ticked when at least one child
                        // is selected, whatever the permission's own flag, which getIds reads
                        // separately.
                        helper.setImageResource(R.id.iv_two_select_img, isSelected?R.drawable.ic_select:R.drawable.ic_select_no);
                    }
                    //点击二级标题 展开或收起，并切换其选中状态
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();
                            if (lTwoItem.isExpanded()) {
                                collapse(pos);
                            } else {
                                expand(pos);
                            }

                            //取反

                            lTwoItem.setSelect(!lTwoItem.isSelect());

                            // Each tap toggles both expansion and the permission's own
                            // selection, so a second tap collapses the row and deselects it;
                            // the full refresh then redraws every visible row from the model
                            // flags.
                            mAdapter.notifyDataSetChanged();
                        }
                    });


                    break;

                case TYPE_LEVEL_3:

                    PermissionItemChilds lThreeItem = (PermissionItemChilds) item;

                    helper.setText(R.id.tv_three_title, lThreeItem.getName());
                    // Unlike level 2, a child's icon comes straight from its own flag.
                    helper.setImageResource(R.id.iv_three_select_img, lThreeItem.isSelect()?R.drawable.ic_select:R.drawable.ic_select_no);

                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int pos = helper.getAdapterPosition();

                            // Only this child is toggled; its parent's icon changes on the refresh
                            // below because the level-2 icon is derived from the children.
                            lThreeItem.setSelect(!lThreeItem.isSelect());

                            mAdapter.notifyDataSetChanged();
                        }
                    });

                    break;
            }
        }
    }


    /**
     * 获取待审核的权限详情
     */
    private void getAuditDetail() {
        // Builds the same three-level structure as getTypeData from the detail of request mId, so
        // the auth flags in that detail decide which rows start ticked. Unlike getTypeData, an
        // empty but non-null map still installs an adapter, which then shows no rows.
        RequestParams lParams = new RequestParams();
        lParams.put("id", mId);

        OkGo.<PermissionsApplyDataResponse>post(Urls.getPermissionsDetailUrl()).tag(this).params(lParams.getParams())
                .execute(new JsonCallback<PermissionsApplyDataResponse>(PermissionsApplyDataResponse.class) {

            @Override
            public void onSuccess(Response<PermissionsApplyDataResponse> response) {
                ProgressTools.stopProgress();

                if(response != null && response.body() != null){
                    LinkedHashMap<String, List<PermissionItem>> lmap = response.body().getMenu_list();
                    // A null map returns before any adapter is set, leaving the list empty and
                    // mListData unchanged.
                    if (lmap == null) {
                        return;
                    }
                        mListData = new ArrayList<>();
                        for (Map.Entry<String, List<PermissionItem>> entry : lmap.entrySet()) {

                            PermissionAdapterListData lOne = new PermissionAdapterListData();
                            lOne.setName(entry.getKey());

                            for (PermissionItem lv1 : entry.getValue()) {

                                List<PermissionItemChilds> childs = lv1.getChilds();
                                if(childs != null){
                                    for(PermissionItemChilds lv2 : childs) {
                                        lv2.setSelect(lv2.isAuth());
                                        lv1.addSubItem(lv2);
                                    }
                                }

                                lv1.setSelect(lv1.isAuth());
                                lOne.addSubItem(lv1);
                            }

                            mListData.add(lOne);
                        }

                        mAdapter = new MyAdapter(mListData);
                        mRecyclerView.setAdapter(mAdapter);

                        mAdapter.notifyDataSetChanged();
                    }

                }



            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // The spinner is stopped and the server's error text shown; the screen stays open
                // with whatever list it had.
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }
}
