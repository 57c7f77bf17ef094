/*
 * Lets an administrator fill in and submit a form that creates a new user account. Choices come
 * from three sources: fixed local lists for gender and nation; lists fetched from the server on
 * each tap and shown through showAlertSheet; and result-returning screens for company, department
 * and the signature image. Each choice is written both to its on-screen label and to a String
 * field, and commit reads only those fields plus the text inputs. commit checks every required
 * value in a fixed order, then posts everything as form parameters with the image inlined as
 * base64, and closes the screen when the server reports success.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.login.CommonSelectAnyListBean;
import com.alvedor.pcloud.component.net.urls.UrlsUserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.widget.ViewCheckManagerRole;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.util.List;

/**
 * Selection state lives in plain instance fields that start as null. A field counts as chosen only
 * once its picker callback or onActivityResult has set it, so a label and its field change
 * together in the same callback.
 */
public class UserManagerAddUserActivity extends BaseActivity {

    /**
     * Starts the screen with no extras, so every field begins empty and the user must fill the
     * whole form.
     */
    public static void launchActivity(@NonNull Context context) {
        Intent intent = new Intent(context, UserManagerAddUserActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.iv_head_img)
    ImageView mHeadImg;
    @BindView(R.id.tv_department_name)
    TextView mDepartmentName;
    @BindView(R.id.tv_company_name)
    TextView mCompanyName;
    @BindView(R.id.tv_party_positions)
    TextView mPartyPositions;
    @BindView(R.id.tv_gender)
    TextView mGender;
    @BindView(R.id.tv_national)
    TextView mNational;
    @BindView(R.id.tv_political)
    TextView mPolitical;
    @BindView(R.id.tv_administrative_level)
    TextView mAdministrativeLevel;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_work_quhao)
    TextView et_work_quhao;
    @BindView(R.id.et_phone)
    TextView et_phone;
    @BindView(R.id.et_work_phone)
    EditText et_work_phone;
    @BindView(R.id.et_password)
    TextView et_password;
    @BindView(R.id.et_paixu)
    EditText et_paixu;
    @BindView(R.id.iv_upload_image)
    ImageView iv_upload_image;
    @BindView(R.id.tv_suo_shu_dang_zhi_bu)
    TextView tv_suo_shu_dang_zhi_bu;

    // 上传签名图片
    private String imagePath;
    // 性别
    private String gender;
    // 行政职务
    @BindView(R.id.et_xingzhengzhiwu)
    EditText et_xingzhengzhiwu;

    /**
     * Leader post name taken from the sheet's tag text; it stays null until picked, and while null
     * commit refuses to submit.
     */
    private String lingDaoZhiWu;

    // 政治面貌
    private String political_status;

    // 所属党支部
    private String suoShuDangZhiBu;

    // 行政职级
    private String xingZhengZhiJi;

    // 党内职务
    private String dangNeiZhiWu;

    // 管理员权限
    @BindView(R.id.manager_role)
    ViewCheckManagerRole viewCheckManagerRole;
    /**
     * Filled only inside commit from viewCheckManagerRole.getCheckResult(); unlike the other
     * fields it is sent without an emptiness check.
     */
    private String manager_role;

    private String national;
    /**
     * Request codes that let onActivityResult tell the returning screen apart; they must stay
     * distinct from SELECT_CAMERA (1033) and SELECT_PHOTO (1034), which share the same switch.
     */
    public static final int INTENT_REQUEST_UserManagerAddUserActivity_SELECT_COMPANY = 1009;
    public static final int INTENT_REQUEST_UserManagerAddUserActivity_SELECT_DEPARTEMENT = 1010;
    /**
     * Company id returned by the company picker; the department picker will not open while it is
     * empty, because the department list is looked up per company.
     */
    private String selectCompanyId;
    /**
     * Department id returned by the department picker, sent as department_id.
     */
    private String selectDepatrtmentId;

    @BindView(R.id.tv_lingdaozhiwu)
    TextView tv_lingdaozhiwu;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // A left title-bar tap closes the form and discards any input; the right tap does nothing.
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    @OnClick(R.id.ll_activity_register_gender)
    void gender() {
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new
                QMUIBottomSheet.BottomListSheetBuilder(this);
        bottomListSheetBuilder
                .addItem("男")
                .addItem("女")
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        mGender.setText(tag);
                        // Position 0 is the first item added ("男"); for example, tapping the
                        // second row gives position 1 and therefore "female".
                        gender = (position == 0 ? "male" : "female");// 0 = male,1 = female;
                    }
                })
                .build()
                .show();
    }

    @OnClick(R.id.ll_activity_register_positions_status)
    void positions_status() {
        // The progress indicator is started before the request and stopped in both onSuccess and
        // onError, so every outcome of the call clears it.
        ProgressTools.startProgress(this);
        // tag(this) ties the request to this activity in OkGo, which lets requests be cancelled by
        // that tag.
        OkGo.<CommonSelectAnyListBean>post(Urls.getPoliticalstatusUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        // The sheet's tag is the item name that showAlertSheet added, so the
                        // stored value is the name and not an id.
                        showAlertSheet(response.body().getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                mPolitical.setText(tag);
                                political_status = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserManagerAddUserActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.activity_register_lingdaozhiwu)
    void activity_register_lingdaozhiwu() {
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getLingdaozhiwu_listUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        showAlertSheet(response.body().getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                tv_lingdaozhiwu.setText(tag);
                                lingDaoZhiWu = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserManagerAddUserActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.ll_activity_register_national)
    void ll_activity_register_national() {
        String[] nations = {
                "汉族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族",
                "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族",
                "拉祜族", "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族",
                "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族", "怒族", "乌孜别克族",
                "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族",
                "门巴族", "珞巴族", "基诺族"
        };
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new
                QMUIBottomSheet.BottomListSheetBuilder(this);
        // Each addItem is wrapped on its own, so an exception on one entry skips only that entry
        // and the remaining items are still added.
        for (String d : nations) {
            try {
                bottomListSheetBuilder.addItem(d);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bottomListSheetBuilder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                mNational.setText(tag);
                national = tag;
            }
        })
                .build()
                .show();
    }

    /**
     * Builds a bottom sheet with one row per bean name, in list order, so a row's position equals
     * its index in the list. An empty list shows an empty sheet, while a null list throws on the
     * for-each. The caller's listener decides where the chosen name goes.
     */
    void showAlertSheet(List<CommonSelectAnyListBean.Bean> list, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new
                QMUIBottomSheet.BottomListSheetBuilder(this);
        for (CommonSelectAnyListBean.Bean d : list) {
            try {
                bottomListSheetBuilder.addItem(d.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bottomListSheetBuilder.setOnSheetItemClickListener(listener)
                .build()
                .show();
    }

    @OnClick(R.id.ll_activity_register_company)
    void company() {
        Intent intent = new Intent(this, SelectCompanyActivity.class);
        startActivityForResult(intent, INTENT_REQUEST_UserManagerAddUserActivity_SELECT_COMPANY);
    }

    @OnClick(R.id.ll_activity_register_department)
    void department() {
        if (TextUtils.isEmpty(selectCompanyId)) {
            ToastUtil.shortToast(this, "请先选择单位");
            return;
        }
        Intent intent = new Intent(this, SelectDepartmentDepartmentsActivity.class);
        intent.putExtra("SelectFriendsActivityIsMutileSelect", false);
        // The company id is passed under the key constant declared on
        // SelectFriendsDepartmentsActivity, while the screen actually opened is
        // SelectDepartmentDepartmentsActivity.
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, selectCompanyId);
        startActivityForResult(intent, INTENT_REQUEST_UserManagerAddUserActivity_SELECT_DEPARTEMENT);
    }

    @OnClick(R.id.ll_dangneizhiwu)
    void dangNeiZhiWu() {
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getDangNeiZhiWuUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        showAlertSheet(response.body().getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                mPartyPositions.setText(tag);
                                dangNeiZhiWu = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserManagerAddUserActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.ll_xingzhengzhiji)
    void xingZhengZhiJi() {
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getXingZhengJiBieUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        showAlertSheet(response.body().getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                mAdministrativeLevel.setText(tag);
                                xingZhengZhiJi = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserManagerAddUserActivity.this, e.text);
                    }
                });
    }

    @OnClick(R.id.ll_suoshudangzhibu)
    void suoShuDangZhiBu() {
        ProgressTools.startProgress(this);
        OkGo.<CommonSelectAnyListBean>post(Urls.getSuoShuDangZhiBuUrl())
                .tag(this)
                .execute(new JsonCallback<CommonSelectAnyListBean>(CommonSelectAnyListBean.class) {
                    @Override
                    public void onSuccess(Response<CommonSelectAnyListBean> response) {
                        ProgressTools.stopProgress();
                        showAlertSheet(response.body().getList(), new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                tv_suo_shu_dang_zhi_bu.setText(tag);
                                suoShuDangZhiBu = tag;
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserManagerAddUserActivity.this, e.text);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        super.closeKeyboard();
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_user_manager_add_user;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case INTENT_REQUEST_UserManagerAddUserActivity_SELECT_COMPANY: {
                UserInfoBean.CompanyBean companyBean = null;
                // A missing extra, a wrong type or a null data intent throws inside the try and is
                // only printed, so both the label and selectCompanyId keep their earlier values.
                try {
                    companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    mCompanyName.setText(companyBean.getName());
                    this.selectCompanyId = companyBean.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case INTENT_REQUEST_UserManagerAddUserActivity_SELECT_DEPARTEMENT: {
                UserInfoBean.DepartmentBean departmentBean = null;
                // Same handling as the company case: on any exception the earlier department label
                // and id stay in place.
                try {
                    departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
                    mDepartmentName.setText(departmentBean.getName());
                    this.selectDepatrtmentId = departmentBean.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            case SELECT_CAMERA: {
                String picPath = android.os.Build.VERSION.SDK_INT >= 24 ? String.valueOf(cameraSavePath) : uri.getEncodedPath();
                Glide.with(this).load(picPath).into(iv_upload_image);
                imagePath = picPath;
            }
            break;
            case SELECT_PHOTO: {
                // ACTION_PICK returns the chosen image as a Uri in data. ImagePathUtils turns it
                // into a file path so that commit can later read the file for base64 encoding.
                Uri originalUri = data.getData();
                String picPath = ImagePathUtils.getRealPathFromUri(this, originalUri);
                Glide.with(this).load(picPath).into(iv_upload_image);
                imagePath = picPath;
            }
            break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_upload_image)
    void selectImage() {
        checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new permissionsCallBack() {
            @Override
            public void permissionsResult(boolean isSuccess) {
                if (isSuccess) {
                    new QMUIBottomSheet.BottomListSheetBuilder(UserManagerAddUserActivity.this)
                            .addItem("系统相机")
                            .addItem("系统相册")
                            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                @Override
                                public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                    dialog.dismiss();
                                    // The branch is chosen by comparing the tag text, so renaming
                                    // the "系统相机" item without changing this string would send
                                    // every choice to the album.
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
                    ToastUtil.shortToast(UserManagerAddUserActivity.this, "相机相关权限被拒绝～");
                }
            }
        });
    }

    /**
     * Request codes for the two image sources, matched by the SELECT_CAMERA and SELECT_PHOTO cases
     * in onActivityResult.
     */
    private final int SELECT_CAMERA = 1033;
    private final int SELECT_PHOTO = 1034;
    // 照片路径
    private File cameraSavePath;
    /**
     * The Uri handed to the camera; below API 24 its encoded path is how onActivityResult recovers
     * the file path.
     */
    private Uri uri;

    private void goCamera() {
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        Intent intentPicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), cameraSavePath);
            intentPicture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        //更改系统默认存储路径
        intentPicture.putExtra(
                MediaStore.EXTRA_OUTPUT, uri);
        //跳转到相应的Activity
        startActivityForResult(intentPicture, SELECT_CAMERA);
    }

    /**
     * Asks any image picker for one image of any MIME type; the chosen uri comes back under
     * SELECT_PHOTO.
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @OnClick(R.id.tv_commit)
    void commit() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String quhao = et_work_quhao.getText().toString().trim();
        String xingzhengzhiwu = et_xingzhengzhiwu.getText().toString().trim();
        String workPhone = et_work_phone.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        String paixu = et_paixu.getText().toString().trim();

        // Read before validation and never checked, so whatever getCheckResult returns, empty
        // included, is sent as manager_role.
        manager_role = viewCheckManagerRole.getCheckResult();

        // The order here differs from the screen layout. For example, with phone and password
        // filled but no name entered, the toast asks for the name even if later fields are also
        // empty. Text inputs are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.shortToast(this, "请输入登录账号手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.shortToast(this, "请输入登录密码");
            return;
        }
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
        // imagePath is set only by the camera or album result, so a signature image is required
        // before anything is sent.
        if (TextUtils.isEmpty(imagePath)) {
            ToastUtil.shortToast(this, "请上传签名");
            return;
        }
        if (TextUtils.isEmpty(dangNeiZhiWu)) {
            ToastUtil.shortToast(this, "请选择党内职务");
            return;
        }
        if (TextUtils.isEmpty(xingzhengzhiwu)) {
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
        if (TextUtils.isEmpty(quhao)) {
            ToastUtil.shortToast(this, "请输入区号");
            return;
        }
        if (TextUtils.isEmpty(workPhone)) {
            ToastUtil.shortToast(this, "请输入工作电话");
            return;
        }
        if (TextUtils.isEmpty(paixu)) {
            ToastUtil.shortToast(this, "请输入排序");
            return;
        }

        // The progress indicator starts only after every check has passed, so each early return
        // above leaves no indicator running.
        ProgressTools.startProgress(this);
        com.alvedor.pcloud.component.net.RequestParams params = new com.alvedor.pcloud.component.net.RequestParams();
        // These keys are the server's field names. "mobile" carries the login phone from et_phone,
        // while "phone" carries the work phone.
        params.put("name", name);
        params.put("gender", gender);
        params.put("nation", national);
        params.put("political_status", political_status);
        params.put("company_id", selectCompanyId);
        params.put("department_id", selectDepatrtmentId);
        params.put("dangneizhiwu", dangNeiZhiWu);
        params.put("xingzhengzhiwu", xingzhengzhiwu);
        params.put("xingzhengjibie", xingZhengZhiJi);
        params.put("suoshudangzhibu", suoShuDangZhiBu);
        params.put("mobile", phone);
        params.put("phone", workPhone);
        params.put("area_code", quhao);
        params.put("lingdaozhiwu", lingDaoZhiWu);

        params.put("manager_role", manager_role);

        params.put("password", password);
        params.put("order_no", paixu);

        // The image file is read and encoded at submit time, not when it was picked, and the
        // data-URL header always says image/jpg whatever format the picked file has.
        params.put("image", "data:image/jpg;base64," + FileUtils.fileToBase64(imagePath));

        // Sends all values as form parameters in one POST, tagged with this activity like the list
        // requests.
        OkGo.<HttpResponse>post(UrlsUserManager.getUserAdd())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        try {
                            // Only a status of exactly "success" shows the confirmation and closes
                            // the form. Any other status just stops the progress indicator and
                            // leaves the form filled with no message, and an exception while
                            // reading the body is printed and otherwise ignored.
                            if ("success".equals(response.body().status)) {
                                ToastUtil.shortToast(UserManagerAddUserActivity.this, "添加成功");
                                finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Error e) {
                        ProgressTools.stopProgress();
                        ToastUtil.shortToast(UserManagerAddUserActivity.this, e.text);
                    }
                });
    }
}
