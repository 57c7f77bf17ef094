/*
 * Shows a paged list of shared file-cabinet entries from the server and lets the user open any
 * entry that is not a folder, downloading it first when no local copy exists. onResume and the
 * refresh/load-more listener both call getListData, which posts the page number in mPage and
 * merges the reply into mListData, the list the adapter reads directly. mPage is shared state:
 * refresh sets it to 0, load-more raises it, and a failed request for the current page lowers it
 * again. Opening a file runs lookFile, then getDownloadUrl, then downloadFile, then
 * FileUtils.openFile.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseFragment;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filecabinet.mode.FileSharetListResponse;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FileCabinetShareFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    private MyAdapter mAdapter;

    /**
     * Null until the first successful reply. A page-0 reply replaces it and later pages append to
     * it, so getItemCount reports 0 while it is null.
     */
    private List<FileSharetListResponse.FileData> mListData;
    /**
     * Zero-based page index sent as "start". A reply compares its own page with this value to
     * decide whether it still applies.
     */
    private int mPage = 0;

    public static FileCabinetShareFragment newInstance() {
        return new FileCabinetShareFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads with whatever mPage holds now, not necessarily page 0.
        getListData();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A page-0 reply replaces mListData instead of appending to it.
                mPage = 0;
                getListData();
                // The header closes after a fixed 1000 ms delay, whether or not the request has
                // answered.
                refreshLayout.finishRefresh(1000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While no list is held, the first page is asked for again.
                if (mListData != null) {
                    // Raising mPage only once a list exists keeps every non-zero page request
                    // after a page-0 reply has set mListData, so the append in onSuccess always
                    // has a list.
                    mPage++;
                }
                getListData();
                refreshLayout.finishLoadMore(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests 20 items for the page in mPage. The reply replaces or extends mListData, updates
     * the empty view and load-more switch, and refreshes the adapter.
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        // The page is captured at send time so the callbacks can tell whether mPage has moved
        // since. For example, with mPage at 2 a refresh sets it to 0, and the late page-2 reply
        // fails the check because 2 is greater than 0.
        final int page = mPage;
        OkGo.<FileSharetListResponse>post(Urls.fileShareListlUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<FileSharetListResponse>(FileSharetListResponse.class) {
                    @Override
                    public void onSuccess(Response<FileSharetListResponse> response) {
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if (page <= mPage && response != null && response.body() != null) {
                            List<FileSharetListResponse.FileData> listData = response.body().getList();
                            if (listData != null) {
                                // Page 0 replaces the list, and any other page appends to the list
                                // that the page-0 reply created.
                                if (page == 0) {
                                    mListData = listData;
                                } else {
                                    mListData.addAll(listData);
                                }
                                // The empty-state view shows only on the first page with no items.
                                // An empty reply for a later page keeps the rows already loaded.
                                if (mPage == 0 && (mListData == null || mListData.size() == 0)) {
                                    getView().findViewById(R.id.v_no_content).setVisibility(View.VISIBLE);
                                } else {
                                    getView().findViewById(R.id.v_no_content).setVisibility(View.GONE);
                                }
                                // Load-more stays on after a full page of 20, as more may follow.
                                mRefreshLayout.setEnableLoadMore(listData.size() >= 20);
                            }
                            // This runs even when the body held no list, redrawing the unchanged
                            // data.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        // Any progress dialog shown through ProgressTools is closed when the list
                        // request fails.
                        ProgressTools.stopProgress();
                        // The load-more step is undone only if the failed request is still the
                        // current page. For example, load-more moves mPage from 1 to 2 and page 2
                        // fails, so mPage returns to 1 and the next load-more asks for 2 again. A
                        // failure from an older request leaves mPage unchanged.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }

    /**
     * Holds the views of list_item_file_cabinet. The permission, rename, share and delete buttons
     * and the short layout are hidden once at creation and never shown again here, so only the
     * look button can appear.
     */
    class MyViewHolder extends BaseViewHolder {
        private View mItemLayout;
        private ImageView mImage;
        private TextView mTitle;//标题名称
        private TextView mUploadPerson;//上传人
        private TextView mUploadTime;//上传时间
        private TextView mDepartment;//部门名称

        private View mBottomLine;
        private View mBottomLayout;
        private TextView mLookBtn;//查看
        private TextView mPermissionsBtn;//权限申请
        private TextView mSortNum;

        private View mShotLayout;
        private TextView mRemameBtn;//重命名
        private TextView mShareBtn;//分享设置
        private TextView mDeleteBtn;//删除

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mItemLayout = itemView.findViewById(R.id.v_item_layout);
            mImage = itemView.findViewById(R.id.iv_img);
            mTitle = itemView.findViewById(R.id.tv_title);//标题名称
            mUploadPerson = itemView.findViewById(R.id.tv_upload_person);//上传人
            mUploadTime = itemView.findViewById(R.id.tv_upload_time);//上传时间
            mDepartment = itemView.findViewById(R.id.tv_department);//部门名称

            mBottomLine = itemView.findViewById(R.id.v_function_line);
            mBottomLayout = itemView.findViewById(R.id.v_function_layout);
            mLookBtn = itemView.findViewById(R.id.tv_look);//查看
            mPermissionsBtn = itemView.findViewById(R.id.tv_apply_permissions);//权限申请
            mPermissionsBtn.setVisibility(View.GONE);
            mSortNum = itemView.findViewById(R.id.tv_sort_num);

            mShotLayout = itemView.findViewById(R.id.v_short_layout);
            mShotLayout.setVisibility(View.GONE);
            mRemameBtn = itemView.findViewById(R.id.tv_remame);//重命名
            mRemameBtn.setVisibility(View.GONE);
            mShareBtn = itemView.findViewById(R.id.tv_setting_share);//分享设置
            mShareBtn.setVisibility(View.GONE);
            mDeleteBtn = itemView.findViewById(R.id.tv_delete);//删除
            mDeleteBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Reads mListData directly, so each change to that list must be followed by a notify call.
     */
    class MyAdapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_file_cabinet, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            FileSharetListResponse.FileData item = mListData.get(position);

            String fileName = item.getFile_name();
            String fileType = item.getFile_type();
            // Folders get the folder icon and lose the bottom bar, so they have no look button.
            if ("dir".equals(fileType)) {
                viewHolder.mImage.setImageResource(R.drawable.ic_folder);
                viewHolder.mBottomLayout.setVisibility(View.GONE);
                viewHolder.mBottomLine.setVisibility(View.GONE);
            } else {
                // The extension is the text after the last dot, and a name without a dot yields
                // the whole name. For example, "plan.v2.docx" gives "docx", which contains "doc"
                // and so gets the word icon. The checks are substring and case-sensitive.
                String[] split = fileName.split("\\.");
                String endWith = split[split.length - 1];
                if (endWith.contains("jpg") || endWith.contains("jpeg") || endWith.contains("bmp")
                        || endWith.contains("gif") || endWith.contains("png")) {
                    viewHolder.mImage.setImageResource(R.drawable.ic_img_icon);
                } else if (endWith.contains("zip") || endWith.contains("rar")) {
                    viewHolder.mImage.setImageResource(R.drawable.ic_zip_icon);
                } else if (endWith.contains("doc") || endWith.contains("wps")) {
                    viewHolder.mImage.setImageResource(R.drawable.ic_word_icon);
                } else if (endWith.contains("exe") || endWith.contains("xls")) {
                    viewHolder.mImage.setImageResource(R.drawable.ic_exc_icon);
                } else if (endWith.contains("ppt")) {
                    viewHolder.mImage.setImageResource(R.drawable.ic_ppt_icon);
                } else if (endWith.contains("pdf")) {
                    viewHolder.mImage.setImageResource(R.drawable.ic_pdf_icn);
                } else if (endWith.contains("txt")) {
                    viewHolder.mImage.setImageResource(R.drawable.ic_txt_icon);
                } else {
                    viewHolder.mImage.setImageResource(R.drawable.ic_other_icon);
                }
                viewHolder.mBottomLayout.setVisibility(View.VISIBLE);
                viewHolder.mBottomLine.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind, so a recycled holder opens the item now
                // bound to it, not an earlier one.
                viewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lookFile(item);
                    }
                });
            }

            viewHolder.mTitle.setText(fileName);//标题名称
            viewHolder.mUploadPerson.setText(item.getCreator());//上传人
            // Appending "000" to the creator time multiplies it by 1000, turning seconds into
            // milliseconds. For example, "1500000000" becomes 1500000000000 ms before formatting
            // as year-month-day.
            viewHolder.mUploadTime.setText(TimeUtils.millis2String(Long.valueOf(item.getCreator_time() +"000"), new SimpleDateFormat("yyyy-MM-dd")));//上传时间
            viewHolder.mDepartment.setText(item.getCompany_name());//部门名称
        }

        @Override
        public int getItemCount() {
            return mListData == null ? 0 : mListData.size();
        }
    }

    /**
     * Picks the download folder on external storage when it is mounted, otherwise under the data
     * directory, then opens the local copy or downloads it first.
     */
    private void lookFile(FileSharetListResponse.FileData item) {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/dangjianApp/download/";
        } else {
            path = Environment.getDataDirectory().getAbsolutePath() +
                    "/dangjianApp/download/";
        }
        File file = new File(path + item.getFile_name());
        try {
            // The canonical path must sit inside the download folder. A file name with ".."
            // segments that resolves elsewhere is refused with the failure toast.
            if (!file.getCanonicalPath().startsWith(new File(path).getCanonicalPath() + File.separator)) {
                ToastUtil.shortToast(getActivity(),"文件打开失败～");
                return;
            }
            // A missing file triggers creation of its parent folders and a download. An existing
            // file is opened at once, with no check that it matches the server copy.
            if (!file.exists()) {
                //创建文件目录
                file.getParentFile().mkdirs();
                getDownloadUrl(item.getId(), path, item.getFile_name());
            } else {
                FileUtils.openFile(getActivity(), file.getPath());
            }
        } catch (Exception e) {
            ToastUtil.shortToast(getActivity(),"文件打开失败～");
        }
    }

    /**
     * Asks the server for a download link to the file id, then downloads to savePath/fileName. The
     * progress dialog started here is stopped when the link arrives.
     */
    private void getDownloadUrl(String id, String savePath, String fileName) {
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("file_id", id);
        OkGo.<String>post(Urls.getDownloadUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog closes as soon as the link reply arrives, so the download
                        // itself runs without it.
                        ProgressTools.stopProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // If the reply has no "url" key, getString throws JSONException, which
                            // is only logged, and no download starts.
                            String url = jsonObject.getString("url");
                            downloadFile(url, savePath, fileName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * On success the downloaded file is opened. The failure callback does nothing, so no message
     * is shown.
     */
    private void downloadFile(String url, String savePath, String fileName) {
        DownloadUtil.downloadFile(getActivity(), url, savePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                FileUtils.openFile(getActivity(), file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable throwable) {
            }
        });
    }
}
