/*
 * Shows a paged list of file-cabinet entries fetched from the external list endpoint, optionally
 * limited to one parent directory whose id comes in the fragment arguments. The list is fetched
 * again on every resume, and through the refresh layout's pull-to-refresh and load-more gestures.
 * mPage and mListData are shared by the refresh listener, the request callback and the adapter:
 * page 0 replaces the list and later pages append to it. Tapping a directory row opens
 * FileListActivity for that directory. The look button on a file opens a local copy if one exists;
 * otherwise it asks the server for a download URL, downloads the file and then opens it.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alvedor.pcloud.ui.work.filecabinet.mode.FileCabinetListResponse;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FileCabinetExternalFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Page index sent as "start"; 0 is the first page, whose reply replaces mListData instead of
     * appending to it.
     */
    private int mPage = 0;
    private MyAdapter mAdapter;
    /**
     * Rows read by MyAdapter; null until the first page arrives, and while null the adapter
     * reports zero items.
     */
    private List<FileCabinetListResponse.FileData> mListData;
    /**
     * Parent directory from the arguments; when null or empty the request leaves out parent_id and
     * lists the top level.
     */
    private String mDirId;

    /**
     * Key used both for the fragment argument and for the intent extra handed to FileListActivity
     * when a folder is opened.
     */
    public static final String KEY_DIR_ID = "key_dir_id";

    public static FileCabinetExternalFragment newInstance() {
        return new FileCabinetExternalFragment();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.fragment_tablayout_list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only on first display, so the list is requested
        // again each time the fragment comes back to the foreground.
        getListData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        // Arguments are read here, before onResume makes the first request, so that request
        // already carries parent_id.
        if (getArguments()!=null) {
            mDirId = getArguments().getString(KEY_DIR_ID);
        }
    }

    private void setupViews() {
        //刷新
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a list is held, mPage is incremented before the request, so the server sees
                // the next index; a failed request gives it back.
                if (mListData != null) {
                    mPage++;
                }
                getListData();
                // The footer is closed after 1000 ms whether or not the reply has arrived.
                refreshLayout.finishLoadMore(1000);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset to page 0 so the reply replaces the whole list instead of appending to it.
                mPage=0;
                getListData();
                refreshLayout.finishRefresh(1000);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取列表数据
     */
    private void getListData() {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        params.put("start", mPage);
        // The requested page is captured so the callback can compare it with mPage as it stands
        // when the reply arrives.
        final int page = mPage;
        if (!TextUtils.isEmpty(mDirId)){
            params.put("parent_id", mDirId);
        }
        OkGo.<FileCabinetListResponse>post(Urls.fileExternalListlUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<FileCabinetListResponse>(FileCabinetListResponse.class) {
                    @Override
                    public void onSuccess(Response<FileCabinetListResponse> response) {
                        // A reply for a page above the current one came after a reset; it is dropped.
                        if (page > mPage || null==response || null==response.body()){
                            return;
                        }
                        List<FileCabinetListResponse.FileData> data = response.body().getList().getData();
                        if (null!=data){
                            // Page 0 replaces the list and later pages append to it; for example,
                            // after pages 0 and 1 of 20 rows each, mListData holds 40 entries.
                            if (0==page){
                                mListData = data;
                            }else {
                                mListData.addAll(data);
                            }
                            // The empty view appears only when the first page is current and holds
                            // no rows; any other state hides it.
                            if (0==mPage && (null==mListData || mListData.size()==0)){
                                getView().findViewById(R.id.v_empty).setVisibility(View.VISIBLE);
                            }else{
                                getView().findViewById(R.id.v_empty).setVisibility(View.GONE);
                            }
                            // Load-more stays on after a full page of 20, as more may follow.
                            mRefreshLayout.setEnableLoadMore(data.size() >= 20);
                        }
                        // The adapter is notified even when data is null, which just redraws the
                        // rows already held.
                        mAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        // mPage is stepped back only if the failed page is still the current one
                        // and is above 0. For example, if a load-more from 0 to 1 fails, mPage
                        // returns to 0. If a refresh has already reset mPage to 0, nothing
                        // changes.
                        if (page > 0 && page == mPage) {
                            mPage--;
                        }
                        ToastUtil.shortToast(getActivity(), error.text);
                    }
                });
    }

    /**
     * Binds rows straight from mListData, so the list must be replaced or appended to before
     * notifyDataSetChanged runs.
     */
    class MyAdapter extends RecyclerView.Adapter{
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_file_cabinet, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            final FileCabinetListResponse.FileData item = mListData.get(position);
            String file_name = item.getFile_name();
            // Folder rows hide the bottom bar that holds the look button, so only file rows can be
            // opened with it.
            if ("dir".equals(item.getFile_type())) {
                myViewHolder.mImage.setImageResource(R.drawable.ic_folder);
                myViewHolder.mBottomLayout.setVisibility(View.GONE);
                myViewHolder.mBottomLine.setVisibility(View.GONE);
            } else {
                // The extension is the text after the last dot, and a name without a dot yields
                // the whole name. The checks use contains and the first match wins: for
                // "report.final.docx", the extension "docx" contains "doc" and gets the word icon.
                String[] split = file_name.split("\\.");
                String str = split[split.length - 1];
                if (str.contains("jpg") || str.contains("jpeg") || str.contains("bmp") || str.contains("gif") || str.contains("png")) {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_img_icon);
                } else if (str.contains("zip") || str.contains("rar")) {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_zip_icon);
                } else if (str.contains("doc") || str.contains("wps")) {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_word_icon);
                } else if (str.contains("exe") || str.contains("xls")) {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_exc_icon);
                } else if (str.contains("ppt")) {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_ppt_icon);
                } else if (str.contains("pdf")) {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_pdf_icn);
                } else if (str.contains("txt")) {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_txt_icon);
                } else {
                    myViewHolder.mImage.setImageResource(R.drawable.ic_other_icon);
                }
                myViewHolder.mBottomLayout.setVisibility(View.VISIBLE);
                myViewHolder.mBottomLine.setVisibility(View.VISIBLE);
            }
            myViewHolder.mTitle.setText(file_name);
            myViewHolder.mUploadPerson.setText(item.getCreator());
            // creator_time is taken as seconds: appending "000" makes a millisecond string, so 12
            // becomes 12000, which is then shown in yyyy-MM-dd form.
            myViewHolder.mUploadTime.setText(TimeUtils.millis2String(Long.valueOf(item.getCreator_time()+"000"),new SimpleDateFormat("yyyy-MM-dd")));
            myViewHolder.mDepartment.setText(item.getCompany_name());
            myViewHolder.mSortNum.setText(item.getOrder_no());
            myViewHolder.mShotLayout.setVisibility(View.GONE);
            // 进入文件夹
            myViewHolder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("dir".equals(item.getFile_type())){
                        //跳一个新的界面，来显示二级目录的内容
                        Intent intent = new Intent(getActivity(), FileListActivity.class);
                        // The new screen gets FROM_OUTSIDE under key_from and the clicked folder's
                        // id under KEY_DIR_ID.
                        intent.putExtra("key_from", FileListActivity.FROM_OUTSIDE);
                        intent.putExtra(KEY_DIR_ID, item.getId());
                        getActivity().startActivity(intent);
                    }
                }
            });
            // 点击查看
            myViewHolder.mLookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lookFile(item);
                }
            });
        }
        @Override
        public int getItemCount() {
            return null==mListData ?0 : mListData.size();
        }
    }

    /**
     * 查看文件
     */
    private void lookFile(FileCabinetListResponse.FileData item) {
        String downloadPath ;
        // Files are stored under a fixed folder on external storage when it is mounted, and under
        // the data directory otherwise.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangjianApp" + "/download/";
        } else {
            downloadPath = Environment.getDataDirectory().getAbsolutePath() + "/dangjianApp" + "/download/";
        }
        File file = new File(downloadPath + item.getFile_name());
        try {
            // A server-supplied name that resolves outside the download folder, such as one with
            // "../" segments, is refused with a toast.
            if (!isInsideDir(downloadPath, file)) {
                ToastUtil.shortToast(getActivity(), "文件打开失败～");
                return;
            }
            // A file already on disk is opened without downloading it again. A missing file gets
            // its folder created and is fetched, then opened once the download finishes.
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                getDownloadUrl(item.getId(), downloadPath, item.getFile_name());//下载文件
            } else {
                FileUtils.openFile(getActivity(),file.getPath());
            }
        } catch (Exception e) {
            ToastUtil.shortToast(getActivity(), "文件打开失败～");
        }
    }

    /**
     * Canonical paths resolve "." and ".." segments and symbolic links before the prefix test. The
     * separator is appended so that a sibling folder does not match: with base /a/download,
     * /a/download/x.pdf passes, but /a/download2/x.pdf and the folder itself fail.
     */
    private static boolean isInsideDir(String dirPath, File file) throws IOException {
        String base = new File(dirPath).getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.startsWith(base + File.separator);
    }

    /**
     * 下载地址
     */
    private void getDownloadUrl(String fileId, final String savePath, final String fileName) {
        // A failure with no onError override here leaves this progress dialog running.
        ProgressTools.startProgress(getActivity());
        RequestParams params = new RequestParams();
        params.put("file_id", fileId);
        OkGo.<String>post(Urls.getDownloadUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The progress dialog is stopped before parsing, so a malformed reply
                        // still closes it.
                        ProgressTools.stopProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // The reply must be a JSON object with a "url" key. A parse failure is
                            // only logged, and nothing is downloaded or opened.
                            String url = jsonObject.getString("url");
                            downloadFile(url,savePath,fileName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 下载文件
     */
    private void downloadFile(String url, String downloadPath, String fileName) {
        // On success the file DownloadUtil reports is opened with FileUtils.
        DownloadUtil.downloadFile(getActivity(), url, downloadPath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                FileUtils.openFile(getActivity(),file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable throwable) {

            }
        });
    }

    /**
     * Looks up each row view once per holder. The rename, share and delete buttons are always
     * hidden, because this list offers only viewing.
     */
    class MyViewHolder extends BaseViewHolder{
        private View mItemLayout;
        private ImageView mImage;
        private TextView mTitle,mUploadPerson,mUploadTime,mDepartment;
        //bottom_item
        private View mBottomLine;
        private View mBottomLayout;
        private TextView mLookBtn;
        private TextView mSortNum;
        //short straight line
        private View mShotLayout;
        //setting
        private TextView mRemameBtn;
        private TextView mShareBtn;
        private TextView mDeleteBtn;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mItemLayout = itemView.findViewById(R.id.v_item_layout);
            mImage = itemView.findViewById(R.id.iv_img);
            mTitle = itemView.findViewById(R.id.tv_title);
            mUploadPerson = itemView.findViewById(R.id.tv_upload_person);
            mUploadTime = itemView.findViewById(R.id.tv_upload_time);
            mDepartment = itemView.findViewById(R.id.tv_department);
            //bottom_item
            mBottomLine = itemView.findViewById(R.id.v_function_line);
            mBottomLayout = itemView.findViewById(R.id.v_function_layout);
            mLookBtn = itemView.findViewById(R.id.tv_look);
            mSortNum = itemView.findViewById(R.id.tv_sort_num);
            //short straight line
            mShotLayout = itemView.findViewById(R.id.v_short_layout);
            //setting
            mRemameBtn = itemView.findViewById(R.id.tv_remame);
            mRemameBtn.setVisibility(View.GONE);
            mShareBtn = itemView.findViewById(R.id.tv_setting_share);
            mShareBtn.setVisibility(View.GONE);
            mDeleteBtn = itemView.findViewById(R.id.tv_delete);
            mDeleteBtn.setVisibility(View.GONE);
        }
    }
}
