/*
 * Collects a message submission (a title, content, two chosen people and optional images) and
 * posts it to the server. Each image is uploaded as soon as it is picked, and the server path of
 * every upload is kept as the tag of its child view in mImageLayout. When the screen is started
 * with a detail object under KEY_DATA, the form is pre-filled and later resubmitted with that
 * item's id to a different endpoint. Person choices go through SelectFriendsDepartmentsActivity
 * and are read back from SelectedFriendsManager in onActivityResult. checkData validates the form,
 * joins the image tags and posts them; on success the screen closes.
 */
package com.alvedor.pcloud.ui.work.messagesubmission;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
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
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filetransmission.mode.ImageUploadResponse;
import com.alvedor.pcloud.ui.work.messagesubmission.mode.MessageSubmissionDetailResponse;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.util.List;

public class MessageSubmissionCreateActivity extends BaseActivity {

    /**
     * Intent extra key for a Serializable MessageSubmissionDetailResponse; when it is present the
     * form opens pre-filled, and submitting resubmits that item.
     */
    public static final String KEY_DATA = "KEY_DATA";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_jiguandangwei)
    TextView mJiGuanDangWei;
    @BindView(R.id.tv_baomishencha)
    TextView mBaoMiShenCha;
    @BindView(R.id.et_input_title)
    EditText mTitle;
    @BindView(R.id.et_input_content)
    EditText mContent;
    @BindView(R.id.v_img_layout)
    LinearLayout mImageLayout;

    /**
     * Reference to the activity used inside the anonymous listeners and callbacks below.
     */
    private MessageSubmissionCreateActivity mActivity = this;
    /**
     * Camera target URI and file, set by goCamera and read back in the SELECT_CAMERA branch of
     * onActivityResult.
     */
    private Uri uri;
    private File cameraSavePath;
    /**
     * Request codes that route results in onActivityResult; they must stay distinct from each
     * other.
     */
    private final int SELECT_CAMERA = 123;
    private final int SELECT_PHOTO = 124;
    private final int SELECT_JIGUANDANGWEI = 133;
    private final int SELECT_BAOMISHENCHA = 134;

    private MessageSubmissionDetailResponse mDetailData;
    /**
     * Id sent as verify_id, taken from the detail data or from the picker result; the TextView
     * shows only the matching name.
     */
    private String mJiGuanDangWeiId;
    /**
     * Id sent as verify_secrecy, filled the same way as mJiGuanDangWeiId.
     */
    private String mBaoMiShenChaId;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_message_submission_create;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            uri = ImagePathUtils.savedCameraUri(savedInstanceState);
            cameraSavePath = ImagePathUtils.savedCameraPath(savedInstanceState);
        }

        setupViews();

        // Without the extra, mDetailData stays null, which checkData reads as a new submission.
        if (getIntent().getSerializableExtra(KEY_DATA) != null) {
            mDetailData = (MessageSubmissionDetailResponse) getIntent().getSerializableExtra(KEY_DATA);
            setViewData();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ImagePathUtils.saveCameraShot(outState, cameraSavePath, uri);
    }

    /**
     * Copies the detail data into the form; the images are rebuilt from relative paths through the
     * one-argument createImgView, so their tags already hold server paths and survive a resubmit
     * unchanged.
     */
    private void setViewData() {
        MessageSubmissionDetailResponse.MessageSubmissionData dateData = mDetailData.getDate();
        mTitle.setText(dateData.getTitle());
        mContent.setText(dateData.getContent());
        List<String> imageList = mDetailData.getDate().getSrc();
        if (imageList != null && imageList.size() > 0){
            mImageLayout.setVisibility(View.VISIBLE);
            // Clears the layout before adding views so that no image appears twice.
            mImageLayout.removeAllViews();
            for (String item : imageList){
                mImageLayout.addView(createImgView(item));
            }
        }
        mJiGuanDangWei.setText(dateData.getVerify_id_name());
        mJiGuanDangWeiId = dateData.getVerify_id();
        mBaoMiShenCha.setText(dateData.getVerify_secrecy_name());
        mBaoMiShenChaId = dateData.getVerify_secrecy();
    }

    private void setupViews() {
        // Left menu discards the form; right menu runs validation and submit.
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

    /**
     * Both person rows open the same picker with the user's company id and differ only in request
     * code, which decides in onActivityResult which field gets the result.
     */
    @OnClick({R.id.v_jiguandangwei_layout, R.id.v_baomishencha_layout, R.id.tv_add_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_jiguandangwei_layout:
                Intent jgdwIntent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                jgdwIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(jgdwIntent, SELECT_JIGUANDANGWEI);
                break;
            case R.id.v_baomishencha_layout:
                Intent bmscIntent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                bmscIntent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(bmscIntent, SELECT_BAOMISHENCHA);
                break;
            case R.id.tv_add_img:
                // Storage and camera permissions are requested together, because either image
                // source needs them before the bottom sheet is shown.
                checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new permissionsCallBack() {
                    @Override
                    public void permissionsResult(boolean grant) {
                        if (grant) {
                            new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                                    .addItem("系统相机")
                                    .addItem("系统相册")
                                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                            dialog.dismiss();
                                            // The tag equals the item text, so the first item
                                            // opens the camera and any other item opens the album.
                                            if ("系统相机".equals(tag)) {
                                                //点击事件
                                                goCamera();
                                            } else {
                                                goPhotoAlbum();
                                            }
                                        }
                                    })
                                    .build()
                                    .show();
                        } else {
                            ToastUtil.shortToast(mActivity, "相机相关权限被拒绝～");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds a timestamp-named .jpg in the external storage root and asks the camera app to write
     * the photo there.
     */
    private void goCamera() {
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, ProviderUtil.getFileProviderName(mActivity), cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION );
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, SELECT_CAMERA);
    }

    private void goPhotoAlbum() {
        Intent getAlbum = new Intent();
        getAlbum.setAction(Intent.ACTION_PICK);
        getAlbum.setType("image/*");
        startActivityForResult(getAlbum, SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so fields and images keep their earlier values.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_JIGUANDANGWEI:
                // The picker hands back its choice through the SelectedFriendsManager singleton,
                // not the Intent; only the first name is shown, while the id string is stored as
                // given.
                String selectedName = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                mJiGuanDangWeiId = SelectedFriendsManager.getInstance().getSelectedIds();
                mJiGuanDangWei.setText(selectedName);
                break;
            case SELECT_BAOMISHENCHA:
                String selectedNameBm = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                mBaoMiShenChaId = SelectedFriendsManager.getInstance().getSelectedIds();
                mBaoMiShenCha.setText(selectedNameBm);
                break;
            case SELECT_CAMERA:
                String filePath = "";
                // On API 24+ uri is a content URI with no usable file path, so the path comes from
                // cameraSavePath; below that, the file URI's encoded path is the file path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    filePath = String.valueOf(cameraSavePath);
                } else {
                    filePath = uri.getEncodedPath();
                }
                uploadImage(filePath);
                break;
            case SELECT_PHOTO:
                // The content URI is turned into a file path, because uploadImage reads the file
                // directly.
                String lPath = ImagePathUtils.getRealPathFromUri(mActivity, data.getData());
                uploadImage(lPath);
                break;
        }
    }

    /**
     * 点击提交
     */
    private void checkData() {
        // Checks run in this order: both person names, then title, then content. The first empty
        // one shows a toast and stops. The person checks look at the displayed names, not the
        // stored ids.
        if (TextUtils.isEmpty(mJiGuanDangWei.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择机关党委负责人～");
            return;
        }
        if (TextUtils.isEmpty(mBaoMiShenCha.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择保密审查责任人～");
            return;
        }
        String title = mTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast(mActivity, "请输入标题～");
            return;
        }
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(mActivity, "请输入内容～");
            return;
        }
        // Images are optional; the view tags are joined with commas in layout order, so tags
        // "a.jpg" and "b.jpg" give "a.jpg,b.jpg", and no images give an empty src.
        int childCount = mImageLayout.getChildCount();
        String imgPath = "";
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = mImageLayout.getChildAt(i);
                String tag = (String) view.getTag();
                if (TextUtils.isEmpty(imgPath)) {
                    imgPath = tag;
                } else {
                    imgPath = imgPath + "," + tag;
                }
            }
        }
        // The progress indicator started here is stopped in both callbacks.
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("title", title);
        params.put("content", content);
        params.put("src", imgPath);
        params.put("verify_id", mJiGuanDangWeiId);
        params.put("verify_secrecy", mBaoMiShenChaId);

        String url;
        // Edit mode needs both detail data and a non-empty id; only then is the id sent and the
        // resubmission URL used.
        if (mDetailData != null && !TextUtils.isEmpty(mDetailData.getDate().getId())) {
            params.put("id", mDetailData.getDate().getId());
            url = Urls.messageReSubmissionAddUrl();
        } else {
            url = Urls.messageSubmissionAddUrl();
        }

        PostRequest request = OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // With an empty response the progress stops but the screen stays open and shows no
                // message.
                if (response == null || response.body() == null) {
                    return;
                }
                ToastUtil.shortToast(mActivity, "提交成功");
                finish();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadImage(final String lPath) {
        // Reads the whole file into base64 and sends it as a data-URI field in a multipart post.
        // lPath is kept for the local preview.
        String imgStr = FileUtils.fileToBase64(lPath);
        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("image", "data:image/jpg;base64," + imgStr);
        PostRequest request = OkGo.<ImageUploadResponse>post(Urls.getFileTransmissionUploadImgUrl())
                .tag(this)
                .isMultipart(true)
                .params(params.getParams());
        request.execute(new JsonCallback<ImageUploadResponse>(ImageUploadResponse.class) {
            @Override
            public void onSuccess(Response<ImageUploadResponse> response) {
                ProgressTools.stopProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                mImageLayout.setVisibility(View.VISIBLE);
                // The preview loads the local file, while the returned server path becomes the
                // view tag that checkData later submits.
                mImageLayout.addView(createImgView(lPath, response.body().getPath()));
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    /**
     * Image row for a fresh upload: it shows imageUrl and is tagged with the server path. The
     * delete button removes the row from mImageLayout, which drops it from the next submission's
     * src.
     */
    private View createImgView(final String imageUrl, String path) {
        final View imgView = View.inflate(mActivity, R.layout.item_add_img, null);
        ImageView imageView = imgView.findViewById(R.id.iv_image);
        View deleteView = imgView.findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageLayout.removeView(imgView);
            }
        });
        imgView.setTag(path);
        Glide.with(mActivity).load(imageUrl).into(imageView);
        return imgView;
    }

    /**
     * Image row for an existing image: the relative path is both the tag and, after
     * Urls.getDomainUrl() is prepended, the URL loaded for display.
     */
    private View createImgView(String relativeUrl) {
        final View imgView = View.inflate(mActivity, R.layout.item_add_img, null);
        ImageView imageView = imgView.findViewById(R.id.iv_image);
        View deleteView = imgView.findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageLayout.removeView(imgView);
            }
        });
        imgView.setTag(relativeUrl);
        Glide.with(mActivity).load(Urls.getDomainUrl() + relativeUrl).into(imageView);
        return imgView;
    }
}
