/*
 * Lets the signed-in user view and edit their profile and upload a signature image. setDataToView
 * copies the cached user from UserManager into the views and into the String fields that commit
 * later sends. Each picker updates both a label and its backing field. Pickers come from fixed
 * local lists, lists fetched from the server, company and department screens, and the camera or
 * photo album. Company must be chosen before department or party branch. The camera result depends
 * on uri and cameraSavePath, which goCamera sets before launching the capture.
 */
package com.alvedor.pcloud.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.User;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.login.CommonSelectAnyListBean;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImageLoaderUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.widget.ViewCheckManagerRole;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.util.List;

public class PersonalDataActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_head_img)
    ImageView mHeadImg;
    @BindView(R.id.tv_gender)
    TextView mGender;
    @BindView(R.id.tv_national)
    TextView mNational;
    @BindView(R.id.tv_party_positions)
    TextView mPartyPositions;
    @BindView(R.id.tv_political)
    TextView mPolitical;
    @BindView(R.id.tv_administrative_level)
    TextView mAdministrativeLevel;


    @BindView(R.id.tv_lingdaozhiwu)
    TextView tv_lingdaozhiwu;
    @BindView(R.id.et_work_quhao)
    TextView et_work_quhao;

    @BindView(R.id.tv_company_name)
    TextView mCompanyName;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.et_xingzhengzhiwu)
    EditText et_xingzhengzhiwu;

    @BindView(R.id.tv_suo_shu_dang_zhi_bu)
    TextView tv_suo_shu_dang_zhi_bu;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_work_phone)
    EditText et_work_phone;
    @BindView(R.id.iv_upload_image)
    ImageView iv_upload_image;

    /**
     * Holds the server code "male" or "female", while mGender only shows the Chinese label.
     */
    private String gender;//性别
    private String national;//民族
    private String political_status;//政治面貌
    /**
     * Gates the department and party-branch pickers, and changing it clears both of them in
     * onActivityResult.
     */
    private String selectCompanyId;//单位
    private String selectDepatrtmentId;//部门
    private String dangNeiZhiWu;//党内职务
    private String lingDaoZhiWu;// 领导职务
    /**
     * Holds the branch name, taken from getSuoshudangzhibu_name or from a sheet tag, and commit
     * sends it as "suoshudangzhibu".
     */
    private String suoShuDangZhiBu;//所属党支部
    private String xingZhengZhiJi;//行政职级

    /**
     * Loaded from the profile for display, then overwritten with the widget's check result at
     * commit.
     */
    private String manager_role;//领导成员
    /**
     * Local file path of a newly captured or picked signature image; while empty, commit sends no
     * image.
     */
    private String imagePath;
    @BindView(R.id.manager_role)
    ViewCheckManagerRole viewCheckManagerRole;


    /**
     * Takes no extras; all data comes from UserManager once the screen is created.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, PersonalDataActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The @BindView fields are used right here, after super.onCreate, so they must already be
        // bound by then.
        setupViews();
    }

    @Override
    public int onCreateLayoutId() {
        // Returned to the base class, which inflates this layout.
        return R.layout.activity_personal_data;
    }


    private void setupViews() {

        // Left finishes without saving anything; right is a no-op.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });

        setDataToView();

    }

    private void setDataToView() {

        // With no cached user or detail, the views keep their layout defaults and every backing
        // field stays null, so commit stops at its first check.
        User user = UserManager.get().getUser();
        if (user == null) return;
        if (user.userDetail == null) return;
        UserInfoBean userDetail = user.userDetail;


        //领导成员
        manager_role = userDetail.getManager_role();
        // Only a non-empty role is pushed into the widget, so an empty value leaves the widget's
        // own default in place.
        if (manager_role != null && manager_role.length() > 0) {
            viewCheckManagerRole.setManagerRole(manager_role);
        }

        // Copying the stored choices into fields means a commit resends values the user never
        // touched. The administrative post is not copied here because commit reads it straight
        // from its EditText.
        national = userDetail.getNation();
        lingDaoZhiWu = userDetail.getLingdaozhiwu();
        dangNeiZhiWu = userDetail.getDangneizhiwu();
        xingZhengZhiJi = userDetail.getXingzhengjibie();
        suoShuDangZhiBu = userDetail.getSuoshudangzhibu_name();
        selectCompanyId = userDetail.getCompany_id();
        selectDepatrtmentId = userDetail.getDepartment_id();
        gender = userDetail.getGender();
        political_status = userDetail.getPolitical_status();

        et_name.setText(userDetail.getName());//姓名
        // Anything but "male", null included, displays "女"; the gender field still keeps the raw
        // value, so an empty one is caught at commit.
        mGender.setText("male".equals(userDetail.getGender()) ? "男" : "女");//性别
        mNational.setText(userDetail.getNation());
        mPolitical.setText(userDetail.getPolitical_status());
        mCompanyName.setText(userDetail.getCompany().getName());
        mDepartmentName.setText(userDetail.getDepartment().getName());

        mPartyPositions.setText(userDetail.getDangneizhiwu());//党派职务
        et_xingzhengzhiwu.setText(userDetail.getXingzhengzhiwu());
        mAdministrativeLevel.setText(userDetail.getXingzhengjibie());
        et_phone.setText(userDetail.getMobile());//手机号码
        et_work_phone.setText(userDetail.getPhone());
        et_work_quhao.setText(userDetail.getArea_code());


        tv_lingdaozhiwu.setText(userDetail.getLingdaozhiwu());

        tv_suo_shu_dang_zhi_bu.setText(userDetail.getSuoshudangzhibu_name());


        //设置签名
        String sign_path = userDetail.getSign_path();

        // A value containing "http" is loaded as is. Any other non-empty value, for example
        // "/sign/a.png", is appended to Urls.getDomainUrl().
        if (!TextUtils.isEmpty(sign_path)) {
            if (sign_path.contains("http")) {
                ImageLoaderUtils.loadImageCommon(this, sign_path, iv_upload_image);
            } else {
                ImageLoaderUtils.loadImageCommon(this, Urls.getDomainUrl() + sign_path, iv_upload_image);
            }
        } else {
            // No stored signature shows the upload placeholder, which is also the tap target for
            // selectImage.
            iv_upload_image.setImageResource(R.drawable.icon_upload_sign);
        }
    }


    @OnClick(R.id.ll_gender)
    void gender() {
        // Items are added in order 男, 女, so position 0 maps to "male" and any other position to
        // "female".
        new QMUIBottomSheet.BottomListSheetBuilder(this)
                .addItem("男").addItem("女")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mGender.setText(tag);
                        gender = position == 0 ? "male" : "female";

                    }
                }).build().show();
    }

    @OnClick(R.id.ll_political)
    void positions_status() {
        // The progress overlay is started before the request, and both callbacks stop it so it
        // never stays up after a response or an error.
        ProgressTools.startProgress(this);
        // The request is tagged with the activity so OkGo can cancel it by that tag.
        PostRequest request = OkGo.post(Urls.getPoliticalstatusUrl()).tag(this);
        request.execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
            @Override
            public void onSuccess(Response<CommonSelectAnyListBean> response) {
                ProgressTools.stopProgress();
                CommonSelectAnyListBean body = response.body();
                // The list is fetched again on every tap. The chosen item text becomes both the
                // label and the stored value.
                showAlertSheet(body.getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mPolitical.setText(tag);
                        political_status = tag;
                    }
                });
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                // Errors are only shown as a toast; the current value is left unchanged.
                ToastUtil.shortToast(PersonalDataActivity.this, error.text);
            }
        });

    }

    @OnClick(R.id.activity_register_lingdaozhiwu)
    void activity_register_lingdaozhiwu() {
        ProgressTools.startProgress(this);
        // Same fetch, sheet and store flow as the political-status picker, writing to
        // lingDaoZhiWu.
        PostRequest request = OkGo.post(Urls.getLingdaozhiwu_listUrl()).tag(this);
        request.execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
            @Override
            public void onSuccess(Response<CommonSelectAnyListBean> response) {
                ProgressTools.stopProgress();
                CommonSelectAnyListBean body = response.body();
                showAlertSheet(body.getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        tv_lingdaozhiwu.setText(tag);
                        lingDaoZhiWu = tag;
                    }
                });
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(PersonalDataActivity.this, error.text);
            }
        });

    }


    @OnClick(R.id.ll_activity_register_national)
    void ll_activity_register_national() {
        // Fixed local list, so this picker needs no request and no progress overlay.
        String[] people = {"汉族", "蒙古族", "回族", "藏族", "维吾尔族",
                "苗族", "彝族", "壮族", "布依族", "朝鲜族",
                "满族", "侗族", "瑶族", "白族", "土家族",
                "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族",
                "佤族", "畲族", "高山族", "拉祜族", "水族",
                "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族",
                "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族",
                "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族",
                "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族",
                "德昂族", "保安族", "裕固族", "京族", "塔塔尔族",
                "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族"
        };
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        for (String str : people) {
            try {
                builder.addItem(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The tag is the item text, so the stored national value is the displayed name.
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                mNational.setText(tag);
                national = tag;
            }
        }).build().show();
    }

    /**
     * Shared by every server-fed picker. It builds a sheet from the bean names and hands the
     * caller's listener the tapped name as its tag.
     */
    void showAlertSheet(List<CommonSelectAnyListBean.Bean> people, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener clickListener) {

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this);
        // An empty list still shows a sheet, just with no items to choose.
        for (CommonSelectAnyListBean.Bean str : people) {
            try {
                builder.addItem(str.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        builder.setOnSheetItemClickListener(clickListener).build().show();
    }

    /**
     * These request codes are distinct from SELECT_CAMERA and SELECT_PHOTO (1033, 1034) and from
     * the permission code 1000, so the onActivityResult switch can tell every result apart.
     */
    public static final int INTENT_REQUEST_PersonalDataActivity_SELECT_COMPANY = 1009;
    public static final int INTENT_REQUEST_PersonalDataActivity_SELECT_DEPARTEMENT = 1010;

    @OnClick(R.id.activity_register_company)
    void company() {
        Intent intent = new Intent(this, SelectCompanyActivity.class);
        // The picked company returns through onActivityResult under INTENT_COMPANY_BEAN.
        startActivityForResult(intent, INTENT_REQUEST_PersonalDataActivity_SELECT_COMPANY);
    }

    @OnClick(R.id.activity_register_department)
    void department() {

        // Departments depend on the company, so no company id means only a prompt, with no screen
        // launched.
        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(this, "请先选择单位");
            return;
        }
        Intent intent = new Intent(this, SelectDepartmentDepartmentsActivity.class);
        // Asks for single selection, so one DepartmentBean comes back under
        // INTENT_DEPARTMENT_BEAN.
        intent.putExtra("SelectFriendsActivityIsMutileSelect", false);
        // The company id is passed under the key constant defined in
        // SelectFriendsDepartmentsActivity.
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, selectCompanyId);
        startActivityForResult(intent, INTENT_REQUEST_PersonalDataActivity_SELECT_DEPARTEMENT);

    }

    @OnClick(R.id.ll_party_positions)
    void dangNeiZhiWu() {
        ProgressTools.startProgress(this);
        // Same fetch, sheet and store flow, writing to dangNeiZhiWu.
        PostRequest request = OkGo.post(Urls.getDangNeiZhiWuUrl()).tag(this);
        request.execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
            @Override
            public void onSuccess(Response<CommonSelectAnyListBean> response) {
                ProgressTools.stopProgress();
                CommonSelectAnyListBean body = response.body();
                showAlertSheet(body.getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mPartyPositions.setText(tag);
                        dangNeiZhiWu = tag;
                    }
                });
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(PersonalDataActivity.this, error.text);
            }
        });

    }

    @OnClick(R.id.ll_administrative_level)
    void xingZhengZhiJi() {
        ProgressTools.startProgress(this);
        // Same fetch, sheet and store flow, writing to xingZhengZhiJi.
        PostRequest request = OkGo.post(Urls.getXingZhengJiBieUrl()).tag(this);
        request.execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
            @Override
            public void onSuccess(Response<CommonSelectAnyListBean> response) {
                ProgressTools.stopProgress();
                CommonSelectAnyListBean body = response.body();
                showAlertSheet(body.getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mAdministrativeLevel.setText(tag);
                        xingZhengZhiJi = tag;
                    }
                });
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(PersonalDataActivity.this, error.text);
            }
        });

    }

    @OnClick(R.id.ll_suo_shu_dang_zhi_bu)
    void suoShuDangZhiBu() {

        // Party branches are requested per company, so this is the same company gate as
        // department().
        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(this, "请先选择单位");
            return;
        }

        RequestParams params = new RequestParams();
        // The only picker request that sends a parameter: the current company id, so the list
        // matches the selected company.
        params.put("company_id", selectCompanyId);


        ProgressTools.startProgress(this);
        PostRequest request = OkGo.post(Urls.getSuoShuDangZhiBuUrl()).tag(this);
        request.params(params.getParams());
        request.execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
            @Override
            public void onSuccess(Response<CommonSelectAnyListBean> response) {
                ProgressTools.stopProgress();
                CommonSelectAnyListBean body = response.body();
                showAlertSheet(body.getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        tv_suo_shu_dang_zhi_bu.setText(tag);
                        suoShuDangZhiBu = tag;
                    }
                });
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(PersonalDataActivity.this, error.text);
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard through the base class whenever the screen loses the foreground.
        super.closeKeyboard();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and cancelled captures fall out here, so the previous labels, fields
        // and image stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case INTENT_REQUEST_PersonalDataActivity_SELECT_COMPANY:

                try {
                    // A null intent or an extra of another type throws. The catch then leaves the
                    // screen unchanged.
                    UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    // Picking the same company id again keeps the existing department and party
                    // branch. Only a different id resets them.
                    if (TextUtils.isEmpty(selectCompanyId) || !selectCompanyId.equals(companyBean.getId())) {
                        mCompanyName.setText(companyBean.getName());
                        selectCompanyId = companyBean.getId();
                        mDepartmentName.setText("");
                        tv_suo_shu_dang_zhi_bu.setText("");
                        // 换了单位后，原部门和党支部不再有效
                        selectDepatrtmentId = null;
                        suoShuDangZhiBu = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case INTENT_REQUEST_PersonalDataActivity_SELECT_DEPARTEMENT:
                try {
                    // Department selection only updates the name and id; the company and branch
                    // are not touched.
                    UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                    mDepartmentName.setText(departmentBean.getName());
                    selectDepatrtmentId = departmentBean.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The camera writes into the EXTRA_OUTPUT file, so the returned intent is not used.
            // The path comes from cameraSavePath or uri, which goCamera set.
            case SELECT_CAMERA:
                String path = "";
                // On N and above, uri is a content URI whose path is not the file path, so the
                // File's own path is used. Below N, uri is a file URI whose encoded path is the
                // file itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    path = String.valueOf(cameraSavePath);
                } else {
                    path = uri.getEncodedPath();
                }
                Glide.with(this).load(path).into(iv_upload_image);

                // Stored so commit can read the image file and base64 it.
                imagePath = path;

                break;
            case SELECT_PHOTO:
                // The album returns a content Uri. It is turned into a real file path because
                // commit passes a path to FileUtils.fileToBase64.
                Uri photoUri = data.getData();
                String filePath = ImagePathUtils.getRealPathFromUri(this, photoUri);  //获取照片路径
                Glide.with(this).load(filePath).into(iv_upload_image);
                imagePath = filePath;

                break;
        }
    }


    private Uri uri;
    /**
     * Final int fields with constant initialisers are constant variables, which is why they can
     * serve as case labels above.
     */
    private final int SELECT_CAMERA = 1033;
    private final int SELECT_PHOTO = 1034;
    private File cameraSavePath;

    @OnClick(R.id.iv_upload_image)
    void selectImage() {
        // Storage and camera permissions are requested together under code 1000. The base class
        // reports a single granted flag to the callback.
        checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new permissionsCallBack() {
            @Override
            public void permissionsResult(boolean isAuthored) {
                if (isAuthored) {
                    new QMUIBottomSheet.BottomListSheetBuilder(PersonalDataActivity.this)
                            .addItem("系统相机").addItem("系统相册")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    // The choice is matched on the item text, so renaming "系统相机"
                                    // here also requires changing the addItem above.
                                    if ("系统相机".equals(tag)) {
                                        goCamera();
                                    } else {
                                        goPhotoAlbum();
                                    }
                                }
                            }).build().show();
                } else {
                    ToastUtil.shortToast(PersonalDataActivity.this, "相机相关权限被拒绝～");
                }
            }
        });
    }

    private void goCamera() {
        // The file name is the current time in milliseconds plus ".jpg" in the external storage
        // root, so repeated captures do not overwrite each other.
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            // The authority from ProviderUtil has to match a FileProvider declared in the
            // manifest, or getUriForFile throws.
            uri = FileProvider.getUriForFile(PersonalDataActivity.this, ProviderUtil.getFileProviderName(PersonalDataActivity.this), cameraSavePath);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {    //否则使用Uri.fromFile(file)方法获取Uri
            uri = Uri.fromFile(cameraSavePath);
        }
        // With EXTRA_OUTPUT set, the camera saves the full image to uri instead of returning a
        // thumbnail in the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, SELECT_CAMERA);
    }

    // 访问手机相册
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }


    @OnClick(R.id.btn_reset)
    void reset() {
        // Re-reads the cached profile, discarding unsaved label and field edits in favour of the
        // stored values.
        imagePath = null;
        setDataToView();
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        // Free-text values are read from the views at submit time; picker values come from the
        // backing fields.
        String name = et_name.getText().toString().trim();//姓名
        String moblie = et_phone.getText().toString().trim();
        String arae = et_work_quhao.getText().toString().trim();
        String xingZhengZhiWu = et_xingzhengzhiwu.getText().toString().trim();
        String phone = et_work_phone.getText().toString().trim();
        // The role is taken from the widget at submit time, replacing whatever setDataToView
        // loaded.
        manager_role = viewCheckManagerRole.getCheckResult();

        // The checks run in screen order. The first empty value shows its prompt and returns
        // before any request or progress overlay.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.shortToast(this, "请输入姓名");
            return;
        }

        if (TextUtils.isEmpty(gender)) {
            ToastUtil.shortToast(this, "请选择性别");
            return;
        }

        if (TextUtils.isEmpty(national)) {
            ToastUtil.shortToast(this, "请选择民族");
            return;
        }

        if (TextUtils.isEmpty(political_status)) {
            ToastUtil.shortToast(this, "请选择政治面貌");
            return;
        }

        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(this, "请选择单位");
            return;
        }
        if (TextUtils.isEmpty(selectDepatrtmentId)) {
            ToastUtil.shortToast(this, "请选择部门");
            return;
        }
        if (TextUtils.isEmpty(dangNeiZhiWu)) {
            ToastUtil.shortToast(this, "请选择党内职务");
            return;
        }
        if (TextUtils.isEmpty(xingZhengZhiWu)) {
            ToastUtil.shortToast(this, "请输入行政职务");
            return;
        }
        if (TextUtils.isEmpty(lingDaoZhiWu)) {
            ToastUtil.shortToast(this, "请选择领导职务");
            return;
        }

        if (TextUtils.isEmpty(xingZhengZhiJi)) {
            ToastUtil.shortToast(this, "请选择行政职级");
            return;
        }
        if (TextUtils.isEmpty(suoShuDangZhiBu)) {
            ToastUtil.shortToast(this, "请选择所属党支部");
            return;
        }

        if (TextUtils.isEmpty(arae)) {
            ToastUtil.shortToast(this, "请输入区号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortToast(this, "请输入工作电话");
            return;
        }
        if (TextUtils.isEmpty(moblie)) {
            ToastUtil.shortToast(this, "请输入手机号");
            return;
        }
        // The overlay starts only after every check has passed, so the early returns never leave
        // it showing.
        ProgressTools.startProgress(this);
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("gender", gender);
        params.put("nation", national);
        params.put("political_status", political_status);
        params.put("company_id", selectCompanyId);
        params.put("department_id", selectDepatrtmentId);
        params.put("dangneizhiwu", dangNeiZhiWu);
        params.put("xingzhengzhiwu", xingZhengZhiWu);
        params.put("xingzhengjibie", xingZhengZhiJi);
        params.put("suoshudangzhibu", suoShuDangZhiBu);
        params.put("mobile", moblie);
        params.put("phone", phone);
        params.put("area_code", arae);
        params.put("lingdaozhiwu", lingDaoZhiWu);
        params.put("manager_role", manager_role);
        // The image is optional. When present, it is sent as a data URI with a jpg prefix whatever
        // the source file's format, and the whole file is encoded into one string parameter.
        if (!TextUtils.isEmpty(imagePath)) {
            String base64 = "data:image/jpg;base64," + FileUtils.fileToBase64(imagePath);
            params.put("image", base64);
        }


        // All values go in a single post. The server's status string decides whether the screen
        // closes.
        PostRequest request = OkGo.post(Urls.getUpdateUserInfoUrl()).tag(this);
        request.params(params.getParams());
        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                try {
                    // Only "success" shows a toast and closes the screen. Any other status, or a
                    // body that throws, leaves the screen open with the overlay already stopped
                    // and no message.
                    if ("success".equals(response.body().status)) {
                        ToastUtil.shortToast(PersonalDataActivity.this, "提交成功");
                        // Refreshes the cached user so the next visit to this screen reads the
                        // saved values.
                        UserManager.updateUserInfo(getApplicationContext());
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                // Network failures keep every entered value, so the user can retry commit
                // directly.
                ProgressTools.stopProgress();
                ToastUtil.shortToast(PersonalDataActivity.this, error.text);
            }
        });


    }


}
