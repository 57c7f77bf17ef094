/*
 * Hosts one of three file-cabinet fragments, chosen by the KEY_FROM extra, and adds the actions
 * around it: creating a folder, saving the department list's order, opening the audit list and
 * uploading an image file. The launching intent's extras go to the fragment unchanged, and the
 * "key_dir_id" extra is the current folder for new folders and uploads. Upload is a chain of
 * calls: the title bar's right button opens a forward dialog, its select action asks for
 * permissions and offers camera or album, onActivityResult stores the chosen path in mSelectImg
 * and names it in the dialog, and the dialog's confirm posts the file. Every request starts a
 * progress indicator that both callbacks stop.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;

import org.json.JSONObject;

/**
 * 文件列表
 */
public class FileListActivity extends BaseActivity {
    /**
     * Source codes are consecutive: FROM_DEPARTMENT is 1123, FROM_OUTSIDE 1124 and FROM_SHARE
     * 1125; any other value read in onCreate leaves no fragment, and the activity closes.
     */
    public final static int FROM_DEPARTMENT = 1123, FROM_OUTSIDE = FROM_DEPARTMENT+1, FROM_SHARE = FROM_OUTSIDE+1;
    public final static String KEY_FROM = "key_from";

    /**
     * Lets anonymous callbacks pass the activity as a Context without writing
     * FileListActivity.this.
     */
    private FileListActivity mActivity = this;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.v_bottom_layout)
    View mBottomLayout;
    /**
     * -1 means no source was given; onCreate finishes the activity in that case.
     */
    private int mType = -1;

    /**
     * Folder id from the "key_dir_id" extra, sent as parent_id by addFileRequest; it stays null
     * when the extra is absent.
     */
    private String mId;

    //选择图片弹窗
    private MeetingForwardDialogFragment mTransferDialog;

    /**
     * The only fragment this activity adds; saveSortRequest casts it back to the department type
     * to read its order.
     */
    private Fragment fragment;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_file_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraSavePath = ImagePathUtils.savedCameraPath(savedInstanceState);
            uri = ImagePathUtils.savedCameraUri(savedInstanceState);
        }

        mId = getIntent().getStringExtra("key_dir_id");

        // A right title-bar click starts the upload flow; of the three sources, only the
        // department branch below sets a right text in this method.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                upFileDialog();
            }
        });

        mType = getIntent().getIntExtra(KEY_FROM, -1);
        if (mType == -1){
            finish();
            return;
        }

        switch (mType){
            case FROM_DEPARTMENT:
                fragment = new FileCabinetDepartmentFragment();
                // The bottom bar with the folder, sort and audit buttons is visible only when the
                // logged-in user's manager role is "company_manager"; the other two sources always
                // hide it.
                if ("company_manager".equals(UserManager.get().getUser().userDetail.getManager_role())){
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else {
                    mBottomLayout.setVisibility(View.GONE);
                }
                mTitleBar.showRightText("\u4e0a\u4f20\u6587\u4ef6");
                break;
            case FROM_OUTSIDE:
                fragment = new FileCabinetExternalFragment();
                mBottomLayout.setVisibility(View.GONE);
                break;
            case FROM_SHARE:
                fragment = new FileCabinetShareFragment();
                mBottomLayout.setVisibility(View.GONE);
                break;
        }
        // Reached when mType is not one of the three codes, for example 42, because no case
        // assigns a fragment.
        if (fragment == null){
            finish();
            return;
        }
        // All intent extras, including KEY_FROM and "key_dir_id", become the fragment's arguments.
        if (getIntent().getExtras() != null){
            fragment.setArguments(getIntent().getExtras());
        }
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (restored != null) {
            fragment = restored;
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container,fragment).show(fragment);
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ImagePathUtils.saveCameraShot(outState, cameraSavePath, uri);
    }

    /**
     * The generated FileListActivity_ViewBinding attaches this to the three bottom-bar buttons
     * through a debouncing listener.
     */
    @OnClick({R.id.tv_create_folder, R.id.tv_savr_sort, R.id.tv_audit})
    void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_create_folder:
                createFolderDialog();
                break;
            case R.id.tv_savr_sort:
                showSortDialog();
                break;
            case R.id.tv_audit:
                startActivity(new Intent(mActivity, FileAuditListActivity.class));
                break;
        }
    }

    /**
     * Only the confirm action sends the request, and it dismisses the dialog first; cancel just
     * closes it.
     */
    private void showSortDialog(){
        final QMUIDialog.MessageDialogBuilder builder= new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("\u4fdd\u5b58\u6392\u5e8f");
        builder.setMessage("\u60a8\u786e\u5b9a\u4fdd\u5b58\u6392\u5e8f\u5417\uff1f");
        builder.addAction("\u53d6\u6d88", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("\u786e\u5b9a", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                saveSortRequest();
            }
        }).show();
    }

    /**
     * The order comes from the department fragment's getRequest and is sent as order_no; for the
     * outside and share sources, request stays null.
     */
    private void saveSortRequest() {
        JSONObject request = null;
        switch (mType){
            case FROM_DEPARTMENT:
                request = ((FileCabinetDepartmentFragment)fragment).getRequest();
                break;
            case FROM_OUTSIDE:
                break;
            case FROM_SHARE:
                break;
        }
        // Both callbacks below stop this progress indicator, whatever the outcome.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("order_no", request);
        // Tagged with the activity so that OkGo requests can be cancelled by that tag.
        OkGo.<HttpResponse>post(Urls.getFileSaveSortUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // The success toast appears only when a body exists; otherwise the
                        // progress indicator just stops.
                        if (response != null && response.body() != null){
                            ToastUtil.shortToast(mActivity, "\u6392\u5e8f\u6210\u529f");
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
     * An empty name keeps the dialog open and shows a toast; a non-empty name dismisses it and
     * sends the request.
     */
    private void createFolderDialog(){
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
        builder.setTitle("\u65b0\u5efa\u6587\u4ef6\u5939");
        builder.setPlaceholder("\u8bf7\u8f93\u5165\u540d\u79f0");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("\u53d6\u6d88", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        }).addAction("\u786e\u5b9a", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                String content = builder.getEditText().getText().toString();
                if (TextUtils.isEmpty(content)){
                    ToastUtil.shortToast(mActivity, "\u8bf7\u8f93\u5165\u540d\u79f0\uff5e");
                } else {
                    dialog.dismiss();
                    createFolderRequest(content);
                }
            }
        }).show();
    }

    /**
     * Reads the same "key_dir_id" extra as mId, but a null or empty id becomes "0", so opening
     * without the extra gives parent_id "0".
     */
    private void createFolderRequest(String content) {
        String id = getIntent().getStringExtra("key_dir_id");
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("parent_id", TextUtils.isEmpty(id) ? "0" : id);
        params.put("file_name", content);
        OkGo.<HttpResponse>post(Urls.getAddFoldertUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null){
                            ToastUtil.shortToast(mActivity, "\u521b\u5efa\u6210\u529f");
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
     * Request codes that onActivityResult tells apart: camera is 0x85 (133) and album is 134.
     */
    private final int SELECT_CAMERA = 0x85;
    private final int SELECT_PHOTO = SELECT_CAMERA + 1;
    /**
     * Local path of the chosen image, set in onActivityResult and read by addFileRequest for both
     * the file name and its base64 content.
     */
    private String mSelectImg;
    /**
     * Output target handed to the camera; below API 24 onActivityResult reads the file path back
     * from it.
     */
    private Uri uri;
    /**
     * File the camera writes to, named <external storage root>/<current millis>.jpg by goCamera.
     */
    private File cameraSavePath;
    /**
     * 选择图片弹窗
     */
    private void selectImgDialog(){
        checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new BaseActivity.permissionsCallBack() {
            @Override
            public void permissionsResult(boolean isAgreed) {
                if (isAgreed) {
                    new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                            .addItem("\u7cfb\u7edf\u76f8\u673a")
                            .addItem("\u7cfb\u7edf\u76f8\u518c")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    // The branch depends on the item's text tag: the first item's
                                    // text opens the camera, and any other tag opens the album.
                                    if ("\u7cfb\u7edf\u76f8\u673a".equals(tag)) {
                                        goCamera();
                                    } else {
                                        goPhotoAlbum();
                                    }
                                }
                            })
                            .build()
                            .show();
                } else {
                    ToastUtil.shortToast(mActivity, "\u76f8\u673a\u76f8\u5173\u6743\u9650\u88ab\u62d2\u7edd\uff5e");
                }
            }
        });
    }

    private void goCamera(){
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, ProviderUtil.getFileProviderName(mActivity), cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, SELECT_CAMERA);
    }

    private void goPhotoAlbum(){
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");

        startActivityForResult(intent, SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick changes nothing, so mSelectImg keeps its earlier value.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if ((requestCode == SELECT_CAMERA || requestCode == SELECT_PHOTO) && mTransferDialog == null) {
            // Recreated while the camera or album was in front: the restored dialog has lost its
            // listener, so a new upload dialog replaces it.
            MeetingForwardDialogFragment.dismissAll(getSupportFragmentManager());
            upFileDialog();
        }

        switch (requestCode) {
            case SELECT_CAMERA:
                // From N onward uri is a content Uri, so the path comes from cameraSavePath;
                // before N uri is a file Uri, and its encoded path is the file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mSelectImg = String.valueOf(cameraSavePath);
                } else{
                    mSelectImg = uri.getEncodedPath();
                }
                // The file name is given to the dialog as both id and name so that it can display
                // the chosen file.
                String fileName = FileUtils.getFileName(mSelectImg);
                mTransferDialog.setSelectId(fileName);
                mTransferDialog.setSelectName(fileName);
                break;
            case SELECT_PHOTO:
                // Turns the album's content Uri into a file-system path so that FileUtils can read
                // the file later.
                mSelectImg = ImagePathUtils.getRealPathFromUri(mActivity, data.getData());
                String name = FileUtils.getFileName(mSelectImg);
                mTransferDialog.setSelectId(name);
                mTransferDialog.setSelectName(name);
                break;
        }
    }

    /**
     * 上传文件、选择弹窗
     */
    private void upFileDialog(){
        // Each call builds a new dialog and replaces mTransferDialog, which onActivityResult
        // writes to; select starts the image picker, and confirm uploads mSelectImg while ignoring
        // personId and personName.
        mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
            @Override
            public void onClickSelectPeople(MeetingForwardDialogFragment dialog) {
                selectImgDialog();
            }

            @Override
            public void onClickSure(MeetingForwardDialogFragment dialog, String personId, String personName) {
                addFileRequest();
            }
        },"\u9009\u62e9\u6587\u4ef6");
        // 显示弹窗
        getSupportFragmentManager().beginTransaction().add(mTransferDialog, "ADDialogFragment" +  System.currentTimeMillis()).commitAllowingStateLoss();
    }

    /**
     * 上传
     */
    private void addFileRequest(){
        // Sends mId as parent_id, with no "0" default unlike createFolderRequest.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("parent_id", mId);
        params.put("file_name", FileUtils.getFileName(mSelectImg));
        // The whole file is sent inline as a data URI: its base64 content is always prefixed with
        // "data:image/jpg;base64," whatever the image type.
        params.put("file", "data:image/jpg;base64," + FileUtils.fileToBase64(mSelectImg));
        OkGo.<HttpResponse>post(Urls.getFileAddUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null){
                            ToastUtil.shortToast(mActivity, "\u4e0a\u4f20\u6210\u529f");
                        }
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity, error.text);
                    }
                });

    }
}
