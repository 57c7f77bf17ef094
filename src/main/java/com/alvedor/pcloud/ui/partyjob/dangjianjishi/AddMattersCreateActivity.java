/*
 * Builds and sends a create form: the user picks a reviewer through SelectFriendsActivity, picks a
 * time in a date-time picker, types a title and content, toggles column labels and adds images
 * from the camera or the album. Each image is uploaded as soon as it is picked, and the remote
 * path that comes back is stored as the tag of a thumbnail view in mImageLayout, so those child
 * views are the image list. The title bar's right action runs toSubmit, which checks the required
 * fields, turns selected column names into ids, gathers the thumbnail tags and posts everything as
 * one JSON string. The camera's target file and uri are kept in the saved instance state so a
 * camera result can still be read after the activity is recreated.
 */
package com.alvedor.pcloud.ui.partyjob.dangjianjishi;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.StringCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.AddMattersColumnData;
import com.alvedor.pcloud.ui.partyjob.dangjianjishi.mode.AddMattersRequest;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.widget.LineBreakLayout;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMattersCreateActivity extends BaseActivity{


    /**
     * Intent extra keys: KEY_ID must be non-empty or the form is never set up, and KEY_TYPE
     * chooses which column set is shown.
     */
    public static final String KEY_ID = "key_id";
    public static final String KEY_TYPE = "key_type";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_input_title)
    EditText mTitleInput;
    @BindView(R.id.et_input_content)
    EditText mContentInput;
    @BindView(R.id.tv_shenheren)
    TextView mShenHeRen;
    @BindView(R.id.tv_time)
    TextView mTime;
    @BindView(R.id.v_img_layout)
    LinearLayout mImageLayout;
    @BindView(R.id.v_column_view)
    LineBreakLayout mColumnLayout;


    private AddMattersCreateActivity mActivity = this;

    /**
     * Names of the column labels selected right now, in the order they were selected; the
     * LineBreakLayout callbacks add and remove them, and toSubmit turns them into ids.
     */
    private List<String> mSelectTagList = new ArrayList<>();

    /**
     * Column definitions shown as labels; assigned only in setupViews, so it stays null when
     * onCreate returns early.
     */
    private List<AddMattersColumnData.ColumnData> mColumnList;

    private String mId;
    private String mType;


    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_matters_manager_create;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mId = this.getIntent().getStringExtra(KEY_ID);
        mType = this.getIntent().getStringExtra(KEY_TYPE);

        // If the activity was recreated while the camera was open, these restore the target file
        // and uri that the SELECT_CAMERA branch of onActivityResult reads.
        if (savedInstanceState != null) {
            cameraSavePath = ImagePathUtils.savedCameraPath(savedInstanceState);
            uri = ImagePathUtils.savedCameraUri(savedInstanceState);
        }

        // With no id the method returns before setupViews, so the title bar gets no listener and
        // mColumnList is never loaded.
        if (TextUtils.isEmpty(mId)) {
            return;
        }

        setupViews();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate; without it a recreated activity would lose the
        // camera target file.
        ImagePathUtils.saveCameraShot(outState, cameraSavePath, uri);
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                toSubmit();
            }
        });
        // The children of mImageLayout are the uploaded images, so clearing it starts the form
        // with no images.
        mImageLayout.removeAllViews();


        // Only the exact type "jiguandangwei" gets the getJiGuanDangWeiColumn set; any other
        // value, null included, gets getDangZhiBuColumn.
        if("jiguandangwei".equals(mType)) {
            mColumnList = AddMattersColumnData.getJiGuanDangWeiColumn();
        }else {
            mColumnList = AddMattersColumnData.getDangZhiBuColumn();
        }

        List<String> nameList = new ArrayList<>();
        for (AddMattersColumnData.ColumnData data : mColumnList) {
            nameList.add(data.getName());
        }

        // Labels appear in mColumnList order, and the callbacks below hand back the label text,
        // which is why mSelectTagList stores names rather than ids.
        mColumnLayout.setLables(nameList);
        mColumnLayout.onItemSelectClick(new LineBreakLayout.onItemSelectClick() {
            @Override
            public void facilities(String s) {
                mSelectTagList.add(s);
            }

            @Override
            public void unfacilities(String s) {
                mSelectTagList.remove(s);
            }
        });

    }

    /**
     * Click handler for the three views wired up in AddMattersCreateActivity_ViewBinding; reviewer
     * and time open pickers, and adding an image first asks for permissions.
     */
    @SuppressLint("NewApi")
    @OnClick({R.id.v_shenheren_layout, R.id.v_time_layout, R.id.tv_add_img})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_shenheren_layout:
                // 审核人
                startActivityForResult(new Intent(this, SelectFriendsActivity.class),SELECT_SHEN_HE_REN);

                break;
            case R.id.v_time_layout:
                // 选择时间
                selectTime();
                break;
            case R.id.tv_add_img:
                // Asks for storage and camera permission under request code 1000; the camera or
                // album sheet opens only when permission is granted, otherwise a toast is shown.
                checkPermission(1000,
                        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"},
                        new permissionsCallBack() {
                            @Override
                            public void permissionsResult(boolean isGrant) {
                                if (isGrant) {
                                    new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
                                            .addItem("系统相机")
                                            .addItem("系统相册")
                                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                                @Override
                                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                                    dialog.dismiss();
                                                    // The item's tag is its text, so only the first item
                                                    // opens the camera and every other item opens the
                                                    // album.
                                                    if ("系统相机".equals(tag)) {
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

    private void selectTime() {
        // Shows year, month, day, hour and minute with seconds hidden; the date is formatted by
        // TimeUtils.date2String into mTime, and toSubmit sends that text unchanged.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTime.setText(TimeUtils.date2String(date));
            }
        }).setType(new boolean[]{
                true,true,true,
                true,true,false

        }).build();

        pvTime.show();
    }

    /**
     * Output target for the camera intent; set in goCamera, read in onActivityResult and kept
     * across recreation through onSaveInstanceState.
     */
    private Uri uri;

    private File cameraSavePath;


    //启动相机
    private void goCamera() {
        // The file sits in the external storage root and is named by the current time in
        // milliseconds, so each shot gets a new file.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //7.0以上要通过FileProvider将File转化为Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), cameraSavePath);
            //添加权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, SELECT_CAMERA);
    }


    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }


    /**
     * Request codes that onActivityResult uses to route each result to its branch.
     */
    private final int SELECT_SHEN_HE_REN = 132;
    private final int SELECT_CAMERA = 133;
    private final int SELECT_PHOTO = 134;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so every branch below runs only after
        // RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_SHEN_HE_REN:

                // Reads the choice from the shared SelectedFriendsManager that
                // SelectFriendsActivity fills in, and expects at least one selected name; the id
                // is kept as the view's tag and later sent as verify_id.
                String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                String id = SelectedFriendsManager.getInstance().getSelectedId();

                mShenHeRen.setText(name);
                mShenHeRen.setTag(id);
                break;

            case SELECT_CAMERA:

                // On N and above the uri is a content uri, so the file path comes from
                // cameraSavePath; below N the file uri's encoded path is the file path itself.
                String lPath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?String.valueOf(cameraSavePath):uri.getEncodedPath();
                uploadImage(lPath);
                break;

            case SELECT_PHOTO:
                //从相册返回的数据
                Uri uri = data.getData();
                String photoPath = ImagePathUtils.getRealPathFromUri(mActivity,uri);
                uploadImage(photoPath);
                break;

        }
    }


    /**
     * Checks reviewer, title, time and content in that order and stops at the first empty one with
     * a toast; with a reviewer set but an empty title, for example, only the title toast appears
     * and nothing is sent.
     */
    private void toSubmit() {

        String shenHeRenName = mShenHeRen.getText().toString().trim();
        if (TextUtils.isEmpty(shenHeRenName)) {
            ToastUtil.shortToast(mActivity,"请选择审核人");
            return;
        }
        String title = mTitleInput.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.shortToast(mActivity,"请输入标题");
            return;
        }

        String time = mTime.getText().toString().trim();
        if (TextUtils.isEmpty(time)) {
            ToastUtil.shortToast(mActivity,"请选择时间");
            return;
        }

        String content = mContentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.shortToast(mActivity,"请输入内容");
            return;
        }

        AddMattersRequest request = new AddMattersRequest();

        request.setId(mId);
        request.setVerify_id((String) mShenHeRen.getTag());
        request.setName(title);
        request.setTime(time);
        request.setDes(content);

        // Each selected name maps to the id of the first column with the same name, and names with
        // no match are dropped; column and filepath stay unset when nothing is selected or no
        // image was added.
        if (mSelectTagList.size()>0) {
            List<String> idList = new ArrayList<>();
            for (String key : mSelectTagList) {
                for (AddMattersColumnData.ColumnData data : mColumnList) {
                    if (key.equals(data.getName())) {
                        idList.add(data.getId());
                        break;
                    }
                }
            }
            request.setColumn(idList);
        }


        // Each child's tag is the remote path set in createImgView, so the paths are sent in the
        // order the thumbnails appear.
        int count = mImageLayout.getChildCount();
        if (count > 0) {
            List<String> imgUrlList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                imgUrlList.add((String)mImageLayout.getChildAt(i).getTag());
            }
            request.setFilepath(imgUrlList);
        }

        ProgressTools.startProgress(mActivity);

        // The whole request is serialized into one JSON string and sent as the form field "param".
        Gson gson = new Gson();
        HttpParams httpParams = new HttpParams();
        httpParams.put("param",gson.toJson(request));

        OkGo.<HttpResponse>post(Urls.getTianBaoShiXiangAddUrl())
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

                    @Override
                    public void onSuccess(Response<HttpResponse> response) {

                        ProgressTools.stopProgress();
                        // The screen closes only when a response body is present; otherwise only
                        // the progress indicator stops.
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity,"提交成功");
                            finish();
                        }

                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(mActivity,error.text);
                    }
                });

    }



    /**
     * Reads the local file as base64, prefixes it with a JPEG data-URI header and posts it as the
     * multipart field "image"; the thumbnail is added only after the reply's "filepath" is parsed.
     */
    private void uploadImage(final String lPath) {

        ProgressTools.startProgress(mActivity);
        String imageData = FileUtils.fileToBase64(lPath);

        RequestParams params = new RequestParams();
        params.put("image","data:image/jpg;base64,"+imageData);
        OkGo.<String>post(Urls.getJiShiUploadImgData())
                .tag(this)
                .isMultipart(true)
                .params(params.getParams())
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {

                        ProgressTools.stopProgress();
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String remoteImgPath = jsonObject.getString("filepath");
                            View view = createImgView(lPath,remoteImgPath);
                            mImageLayout.addView(view);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * Creates one thumbnail whose tag holds the remote path; its delete icon removes the view,
     * which also removes that path from the next submit. Glide loads the local file, so the
     * preview needs no download.
     */
    private View createImgView(String localImgPath, String remoteImgPath){

        View view = View.inflate(mActivity, R.layout.item_add_img,null);
        ImageView img = view.findViewById(R.id.iv_image);
        view.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mImageLayout.removeView(view);
            }
        });
        view.setTag(remoteImgPath);

        Glide.with(mActivity)
                .load(localImgPath)
                .into(img);

        return view;
    }


}
