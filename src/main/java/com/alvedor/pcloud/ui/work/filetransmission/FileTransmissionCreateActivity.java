/*
 * Composes and sends a file-transmission message: the user fills in the subject and body, picks
 * recipients, attaches photos from the camera or gallery, and submits either as a normal send or
 * as a draft. When opened with a key_detail_data extra it prefills from an existing message,
 * prefixing the subject for forwards or replies and listing existing attachments that can be
 * removed or opened. Recipient ids accumulate in mSelectId as a comma-separated string, and
 * attachment ids live as tags on the child views of mFileLayout and mImageLayout; submitData reads
 * both back to build the request. Photos are uploaded as soon as they are chosen, and only the
 * server-returned id is kept.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filetransmission.mode.FileTransmissionListResponse;
import com.alvedor.pcloud.ui.work.filetransmission.mode.ImageUploadResponse;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class FileTransmissionCreateActivity extends BaseActivity {

    @BindView(R.id.tv_recipient)
    TextView mRecipient;
    @BindView(R.id.v_file_layout)
    LinearLayout mFileLayout;
    @BindView(R.id.v_img_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_send_person)
    TextView mSendPerson;
    @BindView(R.id.et_input_title)
    EditText mTitleInput;
    @BindView(R.id.et_input_content)
    EditText mContentInput;
    @BindView(R.id.tv_save_draft_box)
    TextView mDraftBtn;
    private FileTransmissionCreateActivity mActivity = FileTransmissionCreateActivity.this;
    /**
     * Holds the KEY_TYPE extra from the caller; it is compared against from_forwarding, from_reply
     * and TYPE_DRAFTBOX, and is null when no extra was given.
     */
    private String mFrom;
    private FileTransmissionListResponse.TransmissionData mDetail;
    /**
     * Comma-separated recipient ids sent as the manager parameter, built alongside the names shown
     * in mRecipient; empty means no recipient and blocks submitData.
     */
    private String mSelectId = "";

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_file_transmission_create;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
        // Read after setupViews has already put the current user's name in mSendPerson; a detail
        // extra then overrides that name with the message's creator.
        mFrom = getIntent().getStringExtra(FileTransmissionActivity.KEY_TYPE);
        if (getIntent().getSerializableExtra("key_detail_data")!=null){
            mDetail = (FileTransmissionListResponse.TransmissionData)getIntent().getSerializableExtra("key_detail_data");
            mSendPerson.setText(mDetail.getCreator_name());
            // The subject prefix depends on mFrom, e.g. a subject "Report" becomes "Fw:Report"
            // when forwarding and "Re:Report" when replying; any other caller, drafts included,
            // keeps it unchanged.
            if ("from_forwarding".equals(mFrom)){
                mTitleInput.setText("Fw:"+mDetail.getSubject());
            }else if ("from_reply".equals(mFrom)){
                mTitleInput.setText("Re:"+mDetail.getSubject());
            }else {
                mTitleInput.setText(mDetail.getSubject());
            }
            // The body is stored as HTML, so it is converted to styled text for editing;
            // submitData later sends the edited text as a plain string, not HTML.
            mContentInput.setText(Html.fromHtml(mDetail.getContent()));

            List<FileTransmissionListResponse.Manager> managers = mDetail.getManagers();
            // Attachments are listed only when the message has at least one manager, because the
            // attachment loop is nested inside this check.
            if (managers!=null&&managers.size()>0){
                String names = "";
                for (FileTransmissionListResponse.Manager lManager:managers) {
                    // The first name starts the list and later ones are comma-joined, so managers
                    // A (id 1) and B (id 2) give names "A,B" and mSelectId "1,2".
                    if (TextUtils.isEmpty(names)){
                        names = lManager.getName();
                        mSelectId = lManager.getId();
                    }else {
                        names += ","+lManager.getName();
                        mSelectId += ","+lManager.getId();
                    }
                }
                mRecipient.setText(names);
                List<FileTransmissionListResponse.Attachments> attachments = mDetail.getAttachments();
                if (attachments!=null&&attachments.size()>0){
                    mFileLayout.removeAllViews();
                    mFileLayout.setVisibility(View.VISIBLE);
                    for (FileTransmissionListResponse.Attachments lItem:attachments) {
                        final View itemView = View.inflate(mActivity,R.layout.item_add_img_name,null);
                        // The attachment id stored as the tag is what submitData collects, so
                        // removing the row with the delete icon drops that file from the next
                        // submission.
                        itemView.setTag(lItem.getId());
                        TextView textView = (TextView)itemView.findViewById(R.id.tv_name);
                        textView.setText(lItem.getName());
                        itemView.findViewById(R.id.iv_delete).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mFileLayout.removeView(itemView);
                            }
                        });
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a row opens the attachment locally, downloading it first
                                // when it is missing.
                                lookFile(lItem);
                            }
                        });
                        mFileLayout.addView(itemView);
                    }
                }
            }
        }
        // Only the label differs: in both cases the button calls submitData with the draft type.
        if (FileTransmissionActivity.TYPE_DRAFTBOX.equals(mFrom)){
            mDraftBtn.setText("修改并保存");
        }else {
            mDraftBtn.setText("存草稿");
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

            }
        });
        // The default sender is the logged-in user; onCreate replaces it when an existing message
        // is loaded.
        mSendPerson.setText(UserManager.get().getUser().name);
        // Starts the image list empty; uploaded photos are then added to it one by one.
        mImageLayout.removeAllViews();
    }

    @OnClick({R.id.v_recipient_layout,R.id.tv_add_img,R.id.tv_save_draft_box,R.id.tv_submit})
    @SuppressLint("NewApi")
    void onClick(View v){
        switch (v.getId()){
            case R.id.tv_add_img:
                // Storage and camera permissions are both requested even when the user later picks
                // the gallery; the sheet appears only when the callback reports true.
                checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA},new permissionsCallBack() {
                    @Override
                    public void permissionsResult(boolean result) {
                        if (result) {
                            new  QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                                    .addItem("系统相机")
                                    .addItem("系统相册")
                                    .setOnSheetItemClickListener(new  QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick( QMUIBottomSheet dialog,  View itemView, int position, String tag) {
                                            dialog.dismiss();
                                            // The choice is made by item tag: the camera label
                                            // launches the camera, and any other item opens the
                                            // gallery.
                                            if ("系统相机".equals(tag)){
                                                goCamera();
                                            }else {
                                                goPhotoAlbum();
                                            }

                                        }
                                    })
                                    .build()
                                    .show();
                        }else {
                            ToastUtil.shortToast(mActivity,"相机相关权限被拒绝～");
                        }
                    }
                });
                break;
            case R.id.v_recipient_layout:
                // For replies the recipients are fixed to the original message's managers, so the
                // picker is never opened.
                if ("from_reply".equals(mFrom)){//回复的时候收件人是确定的，不可修改
                    return;
                }
                Intent intent = new Intent(this, SelectFriendsActivity.class);
                intent.putExtra("SelectFriendsActivityIsMutileSelect", true);
                startActivityForResult(intent, SELECT_RECIPIENT);
                break;
            case R.id.tv_save_draft_box:
                submitData(TYPE_DRAFT);
                break;
            case R.id.tv_submit:
                submitData(TYPE_SUBMIT);
                break;
        }
    }

    /**
     * Request codes for startActivityForResult, kept distinct so onActivityResult can tell the
     * three returns apart.
     */
    private final int SELECT_RECIPIENT = 0x84;
    private final int SELECT_CAMERA = 0x85;
    private final int SELECT_PHOTO = 0x86;
    /**
     * Set by goCamera and read in onActivityResult when the SELECT_CAMERA result arrives.
     */
    private File cameraSavePath;
    private Uri uri;

    private void goCamera() {
        // The file name uses the current time in milliseconds, so each capture gets a new file in
        // the external storage root.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            uri = FileProvider.getUriForFile(mActivity, ProviderUtil.getFileProviderName(mActivity), cameraSavePath);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(cameraSavePath);
        }
        // The camera app writes the full-size photo to this Uri, so the result Intent carries no
        // image and the path is rebuilt later from cameraSavePath or uri.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, SELECT_CAMERA);
    }

    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, SELECT_PHOTO);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_RECIPIENT:
                    // Newly picked recipients are appended to any existing ones rather than
                    // replacing them, e.g. mSelectId "1,2" plus a picked "5" gives "1,2,5", and
                    // names "A,B" plus "E" give "A,B,E"; when mSelectId is empty, only the new
                    // picks are shown.
                    String oldSelectName = mRecipient.getText().toString().trim();
                    String selectedNameString = SelectedFriendsManager.getInstance().getSelectedNameString();
                    String selectedIds = SelectedFriendsManager.getInstance().getSelectedIds();
                    if (TextUtils.isEmpty(mSelectId)){
                        mSelectId = selectedIds;
                    }else {
                        mSelectId = mSelectId + "," + selectedIds;
                        selectedNameString = oldSelectName + "," + selectedNameString;
                    }
                    mRecipient.setText(selectedNameString);
                    break;
                case SELECT_CAMERA:
                    String path;
                    // Both branches yield a filesystem path for the same file: from API 24 uri is
                    // a content Uri, so the path is taken from the File instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        path = String.valueOf(cameraSavePath);
                    } else {
                        path = uri.getEncodedPath();
                    }
                    uploadImage(path);
                    break;
                case SELECT_PHOTO:
                    // The gallery returns a content Uri, which ImagePathUtils turns into a file
                    // path for Base64 encoding.
                    Uri photoUri = data.getData();
                    String photoPath = ImagePathUtils.getRealPathFromUri(mActivity, photoUri);
                    uploadImage(photoPath);
                    break;
            }
        }
    }

    /**
     * Values sent as the type parameter to choose between a normal send and a draft.
     */
    private String TYPE_SUBMIT = "normal";//正式提交类型（提交）
    private String TYPE_DRAFT = "draft";//草稿箱提交类型（存草稿）
    private void submitData(String type) {
        // Validation runs in the order recipients, subject, content; the first empty one shows a
        // toast and stops before any progress indicator or request.
        if (TextUtils.isEmpty(mSelectId)){
            ToastUtil.shortToast(mActivity,"请选择收件人");
            return;
        }
        String subject = mTitleInput.getText().toString().trim();
        if (TextUtils.isEmpty(subject)){
            ToastUtil.shortToast(mActivity,"请输入主题");
            return;
        }
        String inputContent = mContentInput.getText().toString().trim();
        if (TextUtils.isEmpty(inputContent)){
            ToastUtil.shortToast(mActivity,"请输入内容");
            return;
        }
        // Both callbacks of the request below stop this progress indicator, on success and on
        // error.
        ProgressTools.startProgress(mActivity);

        RequestParams params = new RequestParams();

        params.put("type", type);
        params.put("subject", subject);
        params.put("content", inputContent);
        params.put("manager", mSelectId);

        String ids = "";
        // Existing attachments count only while their container is shown on screen; when there are
        // none it stays hidden and is skipped.
        if (mFileLayout.isShown() && mFileLayout.getChildCount() > 0) {
            for (int i = 0; i < mFileLayout.getChildCount(); i++) {
                View childAt = mFileLayout.getChildAt(i);
                if (TextUtils.isEmpty(ids)){
                    ids = (String) childAt.getTag();
                }else {
                    ids += ","+(String) childAt.getTag();
                }
            }
        }
        // Image ids follow the attachment ids in the same comma list, e.g. attachments 11 and 12
        // plus image 30 give files "11,12,30".
        int childCount = mImageLayout.getChildCount();
        if (childCount>0){
            for (int i = 0;i<childCount;i ++){
                View childAt = mImageLayout.getChildAt(i);
                if (TextUtils.isEmpty(ids)){
                    ids = (String) childAt.getTag();
                }else {
                    ids += ","+(String) childAt.getTag();
                }
            }
        }
        // The files parameter is left out entirely when there are no attachments or images.
        if (!TextUtils.isEmpty(ids)){
            params.put("files",ids);
        }

        OkGo.<HttpResponse>post(Urls.getFileTransmissionAddUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // Only a non-null body counts as success; otherwise the progress indicator
                        // stops but the screen stays open with no message.
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "提交成功");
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

    private void uploadImage(final String lPath){
        // The whole image is read and Base64-encoded before the request is built, then sent as a
        // data URI string in a multipart form field.
        String s = FileUtils.fileToBase64(lPath);
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("image","data:image/jpg;base64,"+s);
        OkGo.<ImageUploadResponse>post(Urls.getFileTransmissionUploadImgUrl())
                .tag(this)
                .isMultipart(true)//以表单方式来上传东西
                .params(params.getParams())
                .execute(new JsonCallback<ImageUploadResponse>(ImageUploadResponse.class) {
                    @Override
                    public void onSuccess(Response<ImageUploadResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            // An empty subject is filled with the image's file name, so a
                            // photo-only message can pass the subject check in submitData.
                            if(TextUtils.isEmpty(mTitleInput.getText().toString().trim())){
                                mTitleInput.setText(FileUtils.getFileName(lPath));
                            }
                            mImageLayout.setVisibility(View.VISIBLE);
                            // The view is tagged with the server id from the response, which
                            // submitData sends in files; the local path serves only the thumbnail.
                            mImageLayout.addView(createImgView(lPath,response.body().getId()));
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });
    }

    private View createImgView(String lPath,String lId){
        final View view = View.inflate(mActivity,R.layout.item_add_img,null);
        ImageView ivImage = (ImageView) view.findViewById(R.id.iv_image);
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the thumbnail only drops its id from the next submission; the uploaded
                // image is not deleted on the server here.
                mImageLayout.removeView(view);
            }
        });
        view.setTag(lId);
        Glide.with(mActivity).load(lPath).into(ivImage);
        return view;
    }

    private void lookFile(FileTransmissionListResponse.Attachments data){
        String dirPath;
        // Downloads go to a fixed folder on external storage when it is mounted, and otherwise
        // under the data directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            dirPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/dangjianApp/download/";
        } else {
            dirPath = Environment.getDataDirectory().getAbsolutePath()
                    + "/dangjianApp/download/";
        }
        // The attachment name from the server is joined straight onto the folder, so a name
        // containing path separators or ".." could resolve elsewhere; isInsideDir rejects such
        // names.
        File lFile = new File(dirPath+data.getName());
        try {
            if (!isInsideDir(new File(dirPath), lFile)){
                ToastUtil.shortToast(mActivity, "文件打开失败～");
                return;
            }
            // A missing file is downloaded first and then opened by the download callback; an
            // existing file is opened at once without downloading it again.
            if (!lFile.exists()){
                lFile.getParentFile().mkdirs();
                downloadFile(Urls.getDomainUrl()+data.getPath(), dirPath, data.getName());
            }else {
                FileUtils.openFile(mActivity, lFile.getPath());
            }
        }catch (Exception e){
            // Any error from path resolution, directory creation or opening ends in the same
            // failure toast.
            ToastUtil.shortToast(mActivity, "文件打开失败～");
        }
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        // The trailing separator stops sibling prefixes from matching: with dir /a/download, the
        // path /a/download2/x is rejected while /a/download/x is accepted.
        String dirCanonical = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dirCanonical);
    }

    private void downloadFile(String fileUrl, String targetDir, final String fileName) {
        DownloadUtil.downloadFile(mActivity, fileUrl, targetDir, fileName, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(File file) {
                FileUtils.openFile(mActivity, file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable e) {
            }
        });
    }
}
