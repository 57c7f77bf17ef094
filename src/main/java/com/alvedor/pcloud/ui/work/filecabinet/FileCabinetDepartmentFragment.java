/*
 * Shows the department-shared file list in a pull-to-refresh list and lets the user open, request
 * access to, rename, share or delete entries. getListData posts the optional folder id and company
 * id and replaces mListData, which MyAdapter reads for every row; it runs on each resume, on
 * refresh, after a department pick and after a successful rename or delete. Row buttons open a
 * dialog or start a request, and opening a file either opens a local copy under a download folder
 * or fetches a download url first. mTransferDialog is created by sharerDialog and later filled in
 * by onActivityResult, so a person-pick result depends on that dialog having been built first.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filecabinet.mode.FileCabinetListResponse;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件柜 部门共享
 */
public class FileCabinetDepartmentFragment extends BaseFragment {
    @BindView(R.id.tv_department)
    TextView mDepartment;
    @BindView(R.id.v_select_department_layout)
    View mDepartmentLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Request code for the company picker; onActivityResult matches it to read the chosen company
     * bean.
     */
    private final int SELECT_DEPARTMENT = 123;
    /**
     * Replaced wholesale by each list reply and read by the adapter by position; null until the
     * first reply arrives, which getItemCount treats as zero rows.
     */
    private List<FileCabinetListResponse.FileData> mListData;
    private MyAdapter mAdapter;
    private MeetingForwardDialogFragment mTransferDialog;
    /**
     * Set only from a department pick; while empty, getListData sends no company_id.
     */
    private String mCompanyId;
    /**
     * Folder whose contents are listed, read from the arguments; while empty, no parent_id is
     * sent.
     */
    private String mDirId;
    public static final String KEY_DIR_ID = "key_dir_id";
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // setupViews runs before the arguments are read, but the first fetch happens in onResume,
        // so mDirId is already set when it is sent.
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        if(getArguments() != null){
            mDirId = getArguments().getString(KEY_DIR_ID);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the list also reloads when the user returns from a file,
        // picker or sub-folder screen.
        getListData();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh and load-more both refetch the whole list; the spinner is closed after a
                // fixed 1000 ms rather than when the reply arrives.
                getListData();
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Paging is not implemented here: load-more repeats the full fetch, and the first
                // successful reply disables load-more.
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });
        mDepartmentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent selectDepartment = new Intent(getActivity(), SelectCompanyActivity.class);
                startActivityForResult(selectDepartment, SELECT_DEPARTMENT);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is a static constant, reached here through the activity instance; cancelled
        // picks are ignored for both request codes.
        if (resultCode == getActivity().RESULT_OK) {
            switch (requestCode) {
                case SELECT_DEPARTMENT:
                    try {
                        // The picker returns a serializable company bean; any failure while
                        // reading it, such as a null intent, is caught and printed, and the list
                        // is left unchanged.
                        UserInfoBean.CompanyBean bean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                        mDepartment.setText(bean.getName());
                        mCompanyId = bean.getId();
                        getListData();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                // Result of the person picker started from the share dialog; the selection is read
                // from the SelectedFriendsManager singleton, not from the intent.
                case 10011:
                    //选人 用于文件共享
                    List<String> selectName = SelectedFriendsManager.getInstance().getSelectedNames();
                    // Expects at least one selected name and shows only the first, while the id
                    // string comes from getSelectedId as a whole.
                    String transferName = selectName.get(0);
                    String mSelectId = SelectedFriendsManager.getInstance().getSelectedId();
                    // Assumes sharerDialog already created mTransferDialog; the dialog keeps the
                    // id and name until the user confirms, which then calls shareRequest.
                    mTransferDialog.setSelectId(mSelectId);
                    mTransferDialog.setSelectName(transferName);
                    break;
            }
        }
    }

    /**
     * Called from each row's sort-number watcher to write the typed text back into the shared
     * list, so later reads see the edit.
     */
    private void setEditData(int position, String s){
        mListData.get(position).setOrder_no(s);
    }

    /**
     * Builds a map from each file id to its current sort number, including edits made through
     * setEditData; a later duplicate id overwrites an earlier one. If mListData is still null, the
     * loop's exception is swallowed and an empty object is returned.
     */
    public JSONObject getRequest() {
        JSONObject jsonObject = new JSONObject();
        try {
            for (FileCabinetListResponse.FileData item : mListData) {
                jsonObject.put(item.getId(), item.getOrder_no());
            }
        }catch (Exception e){

        }
        return jsonObject;
    }

    /**
     * 文件列表
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        // Both filters are optional and independent; with neither set, the request carries no
        // parameters.
        if(!TextUtils.isEmpty(mDirId)){
            params.put("parent_id", mDirId);
        }
        if(!TextUtils.isEmpty(mCompanyId)){
            params.put("company_id", mCompanyId);
        }
        // Tagging the request with this fragment groups it with the fragment's other requests
        // under one OkGo tag.
        PostRequest request = OkGo.post(Urls.fileDepartmentListlUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<FileCabinetListResponse>(FileCabinetListResponse.class) {
            @Override
            public void onSuccess(Response<FileCabinetListResponse> response) {
                if (response == null || response.body() == null) return;
                FileCabinetListResponse body = response.body();
                // Expects the reply to hold a list wrapper with a data array; the new list
                // replaces the old reference, and notifyDataSetChanged below redraws every row
                // from it.
                mListData = body.getList().getData();
                // Load-more is switched off after every successful fetch, so only pull-to-refresh
                // stays active.
                mRefreshLayout.setEnableLoadMore(false);
                if(mListData == null || mListData.size() == 0) {
                    // tv_empty is looked up in the fragment's root view on each reply and shown
                    // only when the list is null or has no items.
                    getView().findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                }else{
                    getView().findViewById(R.id.tv_empty).setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // Stops the shared progress indicator even though the list fetch never starts it,
                // then shows the server's error text.
                ProgressTools.stopProgress();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * 申请按钮点击
     */
    private void showApplyDialog(final String id){
        // Confirmation is required before an access request is sent; cancel only closes the
        // dialog.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("申请权限")
                .setMessage("您确定申请权限吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        ApplyRequest(id);
                    }
                })
                .show();
    }

    private void ApplyRequest(String id){
        // Progress is shown until the reply arrives; both callbacks stop it before doing anything
        // else.
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("file_id", id);
        // The same type value is sent by shareRequest.
        params.put("type", 3);
        PostRequest request = OkGo.post(Urls.fileApplyUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // A null reply or body returns silently with no toast; the list is not refetched
                // after an access request.
                if (response == null || response.body() == null) return;
                ToastUtil.shortToast(getActivity(), "申请成功");
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * 查看按钮点击
     */
    private void lookFile(FileCabinetListResponse.FileData data){
        // Files go to a fixed download folder on external storage when it is mounted, otherwise
        // under the data directory, so the same file name always maps to the same local path.
        String savePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangjianApp/download/";
        } else {
            savePath = Environment.getDataDirectory().getAbsolutePath() + "/dangjianApp/download/";
        }
        // The file name from the server is appended to the folder path as given, so it can contain
        // separators or parent references.
        File file = new File(savePath+data.getFile_name());
        try {
            // Rejects names that resolve outside the download folder before anything is created or
            // downloaded; a rejected name shows the same toast as any other failure.
            if(!isInsideDir(new File(savePath), file)){
                ToastUtil.shortToast(getActivity(), "文件打开失败～");
                return;
            }
            // An existing local copy is opened directly with no freshness check; otherwise the
            // folder is created and the file is fetched, after which downloadFile opens it.
            if(!file.exists()){
                File dir = file.getParentFile();
                if(!dir.exists()){
                    dir.mkdirs();
                }
                //下载
                getDownloadUrl(data.getId(), savePath, data.getFile_name());
            }else{
                FileUtils.openFile(getActivity(), file.getPath());
            }
        }catch (Exception e){
            ToastUtil.shortToast(getActivity(), "文件打开失败～");
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." and symbolic links. The separator is
     * added so that a sibling folder sharing the prefix does not match: for dir "/a/download" and
     * a name "../x", the file resolves to "/a/x", which does not start with "/a/download/", so the
     * method returns false.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    /**
     * First of two steps: posts the file id to get a download url, then hands the url to
     * downloadFile together with the same folder and name that lookFile checked.
     */
    private void getDownloadUrl(String id, String savePath, String fileName){
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("file_id", id);
        PostRequest request = OkGo.post(Urls.getDownloadUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Progress is stopped when the url reply arrives, before parsing; the download
                // that follows runs without this indicator.
                ProgressTools.stopProgress();
                JSONObject jsonObject = null;
                try {
                    // The reply body is parsed as raw JSON and must carry a "url" field; a parse
                    // failure only prints a stack trace.
                    jsonObject = new JSONObject(response.body());
                    String url = jsonObject.getString("url");
                    downloadFile(url, savePath, fileName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Saves the file into savePath under fileName and opens it on success; a failed download is
     * ignored, so the user sees no message.
     */
    private void downloadFile(String downloadUrl, String savePath, String fileName){
        DownloadUtil.downloadFile(getActivity(), downloadUrl, savePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final File file) {
                FileUtils.openFile(getActivity(), file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable errorMsg) {

            }
        });
    }

    /**
     * 重命名
     */
    private void renameDialog(final String id, String oldName){
        // The edit box starts with the current name, so confirming without changes resends the
        // same name.
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(getActivity());
        builder.setTitle("重命名")
                .setPlaceholder("请输入名称")
                .setDefaultText(oldName)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // builder is read from inside the listener, which is allowed because the
                        // variable is never reassigned after this point.
                        final String text = builder.getEditText().getText().toString();
                        // An empty name shows a toast and returns before dismiss, so the dialog
                        // stays open for another try.
                        if(TextUtils.isEmpty(text)){
                            ToastUtil.shortToast(getActivity(), "请输入名称～");
                            return;
                        }
                        dialog.dismiss();
                        renameRequest(id, text);
                    }
                })
                .show();
    }
    private void renameRequest(String id, String name){
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("id", id);
        params.put("name", name);
        PostRequest request = OkGo.post(Urls.getFileRenameUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // On success the list is refetched so the new name appears; a null reply or body
                // returns silently with no refresh.
                if (response == null || response.body() == null) return;
                ToastUtil.shortToast(getActivity(), "重命名成功");
                getListData();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * 删除
     */
    private void  showDeleteDialog(final String id){
        // Deletion is sent only after confirmation; cancel only closes the dialog.
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getActivity());
        builder.setTitle("确定删除")
                .setMessage("您确定删除该文件吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        deleteRequest(id);
                    }
                })
                .show();
    }
    private void deleteRequest(String id){
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("id", id);
        PostRequest request = OkGo.post(Urls.getFileDeleteUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) return;
                ToastUtil.shortToast(getActivity(), "删除成功");
                // The list is refetched after a delete because the local list is not edited in
                // place.
                getListData();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * 共享给
     */
    private void sharerDialog(final String id){
        // Creates the share dialog and keeps it in mTransferDialog so onActivityResult can pass it
        // the picked person. Picking a person starts the picker with request code 10011, and
        // confirming sends the file id with the accepted id.
        mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
            @Override
            public void onClickSelectPeople(MeetingForwardDialogFragment dialog) {
                //选人 用于文件共享
                Intent intent = new Intent(getActivity(), SelectFriendsDepartmentsActivity.class);
                // The picker is limited to the signed-in user's company, not to the department
                // chosen in this fragment.
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, 10011);
            }

            @Override
            public void onClickSure(MeetingForwardDialogFragment dialog, String acceptId, String acceptName) {
                shareRequest(id, acceptId);
            }
        }, "选择共享人");
        // The dialog is added by transaction with a time-based tag so repeated opens do not share
        // a tag; commitAllowingStateLoss lets the commit go through even after the activity's
        // state has been saved.
        getActivity().getSupportFragmentManager().beginTransaction()
                .add(mTransferDialog, "ADDialogFragment" + System.currentTimeMillis()).commitAllowingStateLoss();
    }
    private void shareRequest(String id, String acceptId){
        // Unlike the other requests, no progress indicator is started here, and a null reply or
        // body returns silently.
        RequestParams params = new RequestParams();
        params.put("file_id", id);
        params.put("accept_id", acceptId);
        params.put("type", 3);
        PostRequest request = OkGo.post(Urls.getFileShareUrl())
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                if (response == null || response.body() == null) return;
                ToastUtil.shortToast(getActivity(), "共享成功");
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(getActivity(), error.text);
            }
        });
    }

    /**
     * 列表适配器
     */
    class MyAdapter extends RecyclerView.Adapter{
        /**
         * Renders one file or folder per position of mListData and binds every click to the
         * fragment's dialog and request methods.
         */
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_file_cabinet, parent, false);
            MyViewHolder holder = new MyViewHolder(rootView);
            // Marking each holder as not recyclable keeps it from being reused for another
            // position, so the listeners and the text watcher added during a bind stay tied to
            // that row.
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder mHolder = (MyViewHolder) holder;
            // item and title are final so the click listeners below can capture them; each
            // listener acts on the item present when the row was bound.
            final FileCabinetListResponse.FileData item = mListData.get(position);
            final String title = item.getFile_name();
            // Folders get a folder icon and no view or apply buttons; every other file type gets
            // an icon chosen from its extension and one of those two buttons.
            if("dir".equals(item.getFile_type())) {
                mHolder.mImage.setImageResource(R.drawable.ic_folder);
                mHolder.mBottomLayout.setVisibility(View.GONE);
                mHolder.mBottomLine.setVisibility(View.GONE);
            }else{

                // The extension is the text after the last dot: "report.docx" gives "docx", which
                // contains "doc" and gets the word icon. A name with no dot yields the whole name,
                // so "readme" falls through to the generic icon.
                String[] array = title.split("\\.");
                String fileType=array[array.length-1];
                // Checks run in order with substring matching, so the first group that matches
                // wins; for example "xlsx" contains "xls" and gets the same icon as "exe".
                if(fileType.contains("jpg")||fileType.contains("jpeg")||fileType.contains("bmp")||fileType.contains("gif")||fileType.contains("png")){
                    mHolder.mImage.setImageResource(R.drawable.ic_img_icon);
                }else if(fileType.contains("zip")||fileType.contains("rar")){
                    mHolder.mImage.setImageResource(R.drawable.ic_zip_icon);
                }else if(fileType.contains("doc")||fileType.contains("wps")){
                    mHolder.mImage.setImageResource(R.drawable.ic_word_icon);
                }else if(fileType.contains("exe")||fileType.contains("xls")){
                    mHolder.mImage.setImageResource(R.drawable.ic_exc_icon);
                }else if(fileType.contains("ppt")){
                    mHolder.mImage.setImageResource(R.drawable.ic_ppt_icon);
                }else if(fileType.contains("pdf")){
                    mHolder.mImage.setImageResource(R.drawable.ic_pdf_icn);
                }else if(fileType.contains("txt")){
                    mHolder.mImage.setImageResource(R.drawable.ic_txt_icon);
                }else {
                    mHolder.mImage.setImageResource(R.drawable.ic_other_icon);
                }

                mHolder.mBottomLayout.setVisibility(View.VISIBLE);
                mHolder.mBottomLine.setVisibility(View.VISIBLE);
                // is_view decides which one of view and apply-for-access is shown; the two are
                // never both visible.
                if(item.isIs_view()){
                    mHolder.mLookBtn.setVisibility(View.VISIBLE);
                    mHolder.mPermissionsBtn.setVisibility(View.GONE);
                }else{
                    mHolder.mLookBtn.setVisibility(View.GONE);
                    mHolder.mPermissionsBtn.setVisibility(View.VISIBLE);
                }
                mHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookFile(item);
                    }
                });
                mHolder.mPermissionsBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showApplyDialog(item.getId());
                    }
                });
            }
            // Rename, share and delete, plus the sort-number area, are shown only when the
            // signed-in user's manager role is exactly "company_manager"; each bind reads the role
            // from UserManager again.
            String managerRole = UserManager.get().getUser().userDetail.getManager_role();
            if("company_manager".equals(managerRole)){
                mHolder.mRemameBtn.setVisibility(View.VISIBLE);
                mHolder.mShareBtn.setVisibility(View.VISIBLE);
                mHolder.mDeleteBtn.setVisibility(View.VISIBLE);
                mHolder.mShotLayout.setVisibility(View.VISIBLE);
            }else{
                mHolder.mRemameBtn.setVisibility(View.GONE);
                mHolder.mShareBtn.setVisibility(View.GONE);
                mHolder.mDeleteBtn.setVisibility(View.GONE);
                mHolder.mShotLayout.setVisibility(View.GONE);
            }

            mHolder.mTitle.setText(title);
            mHolder.mUploadPerson.setText(item.getCreator());
            // 秒级时间戳转毫秒
            long longTime = Long.valueOf(item.getCreator_time()+"000");
            String time = TimeUtils.millis2String(longTime, new SimpleDateFormat("yyyy-MM-dd"));
            mHolder.mUploadTime.setText(time);
            mHolder.mDepartment.setText(item.getCompany_name());
            // The text is set before the watcher is attached, so filling in the stored value does
            // not call setEditData; only later edits do.
            mHolder.mSortNum.setText(item.getOrder_no());
            mHolder.mSortNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the adapter position captured at bind time to write the edit into the
                    // same item that was displayed.
                    setEditData(position, s.toString());
                }
            });

            mHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only folders respond to a row tap: the folder id is passed under KEY_DIR_ID,
                    // the key onViewCreated reads into mDirId and getListData sends as parent_id.
                    if("dir".equals(item.getFile_type())) {
                        Intent intent = new Intent(getActivity(), FileListActivity.class);
                        intent.putExtra("key_from", FileListActivity.FROM_DEPARTMENT);
                        intent.putExtra(KEY_DIR_ID, item.getId());
                        getActivity().startActivity(intent);
                    }
                }
            });
            mHolder.mRemameBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    renameDialog(item.getId(), title);
                }
            });
            mHolder.mShareBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sharerDialog(item.getId());
                }
            });
            mHolder.mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(item.getId());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so the adapter can be attached before the first
            // reply.
            return mListData == null ? 0 : mListData.size();
        }
    }
    /**
     * Looks up each row view once when the holder is created; the ids must exist in
     * list_item_file_cabinet, which onCreateViewHolder inflates.
     */
    class MyViewHolder extends BaseViewHolder {
        private View mItemLayout;
        private ImageView mImage;
        private TextView mTitle, mUploadPerson, mUploadTime, mDepartment, mSortNum;
        private View mBottomLine;
        private View mBottomLayout;
        private TextView mLookBtn, mPermissionsBtn;
        private View mShotLayout;
        private TextView mRemameBtn, mShareBtn, mDeleteBtn;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemLayout = itemView.findViewById(R.id.v_item_layout);
            mImage = itemView.findViewById(R.id.iv_img);
            mTitle = itemView.findViewById(R.id.tv_title);
            mUploadPerson = itemView.findViewById(R.id.tv_upload_person);
            mUploadTime = itemView.findViewById(R.id.tv_upload_time);
            mDepartment = itemView.findViewById(R.id.tv_department);
            mSortNum = itemView.findViewById(R.id.tv_sort_num);
            mBottomLine = itemView.findViewById(R.id.v_function_line);
            mBottomLayout = itemView.findViewById(R.id.v_function_layout);
            mLookBtn = itemView.findViewById(R.id.tv_look);
            mPermissionsBtn = itemView.findViewById(R.id.tv_apply_permissions);
            mShotLayout = itemView.findViewById(R.id.v_short_layout);
            mRemameBtn = itemView.findViewById(R.id.tv_remame);
            mShareBtn = itemView.findViewById(R.id.tv_setting_share);
            mDeleteBtn = itemView.findViewById(R.id.tv_delete);
        }
    }

    @Override
    public int onCreateLayoutId() {
        // Layout for the fragment; it must contain the views bound with @BindView above and the
        // tv_empty view that getListData looks up.
        return R.layout.fragment_tablayout_file_department_list;
    }
}
