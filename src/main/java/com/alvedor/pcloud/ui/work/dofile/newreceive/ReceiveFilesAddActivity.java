/*
 * Builds a new received-document record, or edits an existing one, by filling a
 * CreateReceiveFileRequest from form widgets, bottom-sheet choices and the results of child
 * activities, then validating it in checkData and posting it as JSON in submitData. When the
 * activity is started with KEY_DATA, setViewData pre-fills the form from an existing ReceiveFile
 * and the later post goes to the edit endpoint with that id; otherwise getShouWenCount suggests
 * the next sequence number. The attachment comes from one of two places: a notice picked in
 * SelectFileListActivity, which sets mNoticeId, or a camera or gallery image uploaded as base64,
 * whose server path is kept in mSelectImg's tag. Several values travel through view tags (company
 * id, recipient ids, image path) and are read back at submit time. Viewing the PDF downloads it
 * into a fixed folder each time and opens the local copy.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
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
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newreceive.mode.CreateReceiveFileRequest;
import com.alvedor.pcloud.ui.work.dofile.newreceive.mode.ReceiveFileListResponse;
import com.alvedor.pcloud.ui.work.filetransmission.mode.ImageUploadResponse;
import com.alvedor.pcloud.ui.work.notice.newnotice.mode.Notice;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收文文件创建页面
 */
public class ReceiveFilesAddActivity extends BaseActivity {


    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.iv_head_img)//头像
            ImageView mHeadImg;
    @BindView(R.id.tv_head_num)//发文文号
            TextView mFileNum;
    @BindView(R.id.tv_file_content)//标题
            TextView mFileContent;
    @BindView(R.id.tv_file_danwei)//单位
            TextView mFileDanWei;
    @BindView(R.id.tv_file_date)//日期
            TextView mFileDate;
    @BindView(R.id.tv_time)//时间
            TextView mTime;
    @BindView(R.id.v_file_layout)
    View mFileLayout;
    @BindView(R.id.v_pdf_file_layout)
    View mPdfFileLayout;
    @BindView(R.id.iv_file_zhang)    //印章
            ImageView mFileZhang;
    @BindView(R.id.rv_gongwen)
    RadioButton mGongWen;
    @BindView(R.id.rb_dianbao)
    RadioButton mDianBao;
    /**
     * Its visibility and tag carry the upload state: uploadImage makes it visible and stores the
     * server path in the tag, and checkData treats a shown image as the attachment.
     */
    @BindView(R.id.iv_selet_img)
    ImageView mSelectImg;

    /**
     * Hidden once an image upload succeeds, so the picker entry point is replaced by the preview.
     */
    @BindView(R.id.tv_add_img) View mAddBtn;

    @BindView(R.id.tv_show_shengqianren) //显示签发人
            TextView mQianFa;

    @BindView(R.id.v_jinjichengdu_layout)
    RadioGroup mJinJiChengDu;


    @BindView(R.id.et_title) EditText mTitle;
    @BindView(R.id.et_num) EditText mNum;

    /**
     * The text shows the source company's name and the tag holds its id; checkData checks the text
     * but sends the tag as company_id.
     */
    @BindView(R.id.tv_laiwendanwei) TextView mLaiWenDanWei;
    @BindView(R.id.ev_wenhao) EditText mWenHao;
    @BindView(R.id.switch_chuanyue) Switch mChuanYue;
    @BindView(R.id.switch_duanxin) Switch mDuanXin;
    /**
     * The tag holds the recipient id string taken from SelectedFriendsManager, and checkData sends
     * it as verify_id.
     */
    @BindView(R.id.tv_shoujianren)  TextView mShouJianRen;
    @BindView(R.id.tv_shouwenchuanyue) TextView mShouWenChuanYue;
    @BindView(R.id.tv_ducha) TextView mDuCha;
    @BindView(R.id.tv_miji) TextView mMiji;
    /**
     * Shown or hidden by the circulation switch; when it is hidden, checkData skips the recipient,
     * supervision and circulation checks.
     */
    @BindView(R.id.v_chuanyue_info_layout) LinearLayout mChuanYueInfoLayout;
    /**
     * Hidden in edit mode and after a notice is picked; because isShown also checks ancestors, an
     * image counts only while this container is visible.
     */
    @BindView(R.id.v_img_layout)    View mImgLayout;


    /**
     * Same object as this; anonymous listeners use it because inside them this refers to the
     * listener.
     */
    private ReceiveFilesAddActivity mActivity  =this;

    //请求  uri
    private Uri uri;
    //拍摄图片的存储
    private File cameraSavePath;

    /**
     * Request codes for child activities; onActivityResult dispatches on them, so every code in
     * this class must differ from the others.
     */
    private final int LAI_WEN_DAN_WEI =123;
    private final int SHOU_JIAN_REN =124;

    /**
     * Codes for the camera, gallery and file-list results; SELECT_FILE reuses the 12x range but
     * does not collide with the codes above.
     */
    private final int SELECT_CAMERA =133;
    private final int SELECT_PHOTO =134;
    private final int SELECT_FILE =125;


    /**
     * Non-null only when started with KEY_DATA; it selects edit rather than create in submitData
     * and is the first PDF source for tv_look_pdf.
     */
    private ReceiveFileListResponse.ReceiveFile mSelectData;
    /**
     * Set from the SELECT_FILE result; when it is non-null, confirming a secret level deletes this
     * notice on the server instead of only closing.
     */
    private Notice mNoticeData;

    /**
     * Filled from either the existing record's notify_id or the picked notice's id; when
     * non-empty, checkData sends it and an empty receipt_file instead of requiring an image.
     */
    private String mNoticeId;

    /**
     * Created in onCreate before setupViews, because setupViews writes defaults and installs
     * listeners that write into it.
     */
    private CreateReceiveFileRequest mRequest;
    public static final String KEY_TYPE ="key_type";
    public static final String KEY_DATA ="key_data";

    /**
     * The extra's value is copied into the request unchanged and may be null if the caller omits
     * it.
     */
    public static final String KEY_LEVEL ="key_level";

    /**
     * When mType equals TYPE_LOOK, circulation is switched off for an existing record; any other
     * value, including null or TYPE_CHUANYUE, leaves it on.
     */
    public static final String TYPE_LOOK ="type_look";
    public static final String TYPE_CHUANYUE ="type_chuanyue";
    /**
     * Read only by setViewData, so it matters only in edit mode.
     */
    private String mType;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_receive_files_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before setupViews runs, since setupViews sets chuanyue and is_remind on it at
        // once.
        mRequest = new CreateReceiveFileRequest();

        String level = getIntent().getStringExtra(KEY_LEVEL);
        mRequest.setLevel(level);
        // Runs before setViewData so the switch listener is already installed when setViewData
        // calls setChecked, and setViewData's chuanyue value replaces the default "y".
        setupViews();
        // A present KEY_DATA extra means edit mode, and the cast expects a ReceiveFile; a
        // different Serializable type would throw ClassCastException here.
        if(getIntent().getSerializableExtra(KEY_DATA)!=null){
            mSelectData = (ReceiveFileListResponse.ReceiveFile) getIntent().getSerializableExtra(KEY_DATA);
            mType = getIntent().getStringExtra(KEY_TYPE);
            setViewData();
        }else{
            // In create mode only, the sequence number is fetched from the server asynchronously
            // and written into mNum when it arrives.
            getShouWenCount();
        }
    }
    /**
     * Copies the existing record into the form and swaps the image and generic file areas for the
     * PDF area, since the record already carries a document; with no record, both upload areas are
     * simply hidden.
     */
    private void setViewData(){
        if(mSelectData!=null){
            mNoticeId =mSelectData.getNotify_id();
            mImgLayout.setVisibility(View.GONE);
            mFileLayout.setVisibility(View.GONE);
            mPdfFileLayout.setVisibility(View.VISIBLE);
            //头像
            ReceiveFileListResponse.Writing writing = mSelectData.getWriting();
            // writing and header are dereferenced without checks, so a record lacking either
            // throws NullPointerException here.
            ReceiveFileListResponse.Header header = writing.getHeader();
            Glide.with(mHeadImg.getContext()).load(Urls.getDomainUrl() + header.getPath()).into(mHeadImg);
            //印章
            String zhang = writing.getZhang();
            // A value containing "http" is loaded as a full URL; anything else is treated as a
            // server-relative path, so "/up/z.png" becomes the domain URL followed by "/up/z.png".
            if(zhang.contains("http")){
                Glide.with(mFileZhang.getContext()).load(zhang).into(mFileZhang);
            }else{
                Glide.with(mFileZhang.getContext()).load(Urls.getDomainUrl() + zhang).into(mFileZhang);
            }

            //文档标题
            String no = header.getName() + "〔" + writing.getYear() + "〕" + writing.getWriting_num() + "号";
            // The number is composed as header name + year in 〔〕 + writing number + "号", so name
            // "A", year "N" and number "5" give "A〔N〕5号"; the same string is reused below as the
            // editable reference number.
            mFileNum.setText(no);
            String qianfaStr = writing.getQianfa();
            // The signer line is only made visible when a signer exists; otherwise the view keeps
            // its layout visibility.
            if(!TextUtils.isEmpty(qianfaStr)){
                mQianFa.setVisibility(View.VISIBLE);
                mQianFa.setText("签发人："+qianfaStr);
            }
            //文档标题
            mFileContent.setText(Html.fromHtml(writing.getContent()));
            //文档发文单位
            mFileDanWei.setText(writing.getDepartment_name());
            //发文日期
            mFileDate.setText(writing.getDate());
            //发文时间
            mTime.setText(mSelectData.getCreated());
            //文件标题
            mTitle.setText(mSelectData.getTitle());
            // With no company on the record, the source unit stays blank and checkData refuses to
            // submit until one is picked.
            ReceiveFileListResponse.Company company = mSelectData.getCompany();
            if(company!=null){
                mLaiWenDanWei.setText(company.getName());
                mLaiWenDanWei.setTag(company.getId());
            }
            mWenHao.setText(no);
            // setChecked triggers the listener from setupViews only if the state actually changes,
            // so the explicit setChuanyue calls keep the request correct either way.
            if(TYPE_LOOK.equals(mType)){
                mRequest.setChuanyue("n");
                mChuanYue.setChecked(false);
            }else{
                mRequest.setChuanyue("y");
                mChuanYue.setChecked(true);

            }
            // Taking the number from the record is why getShouWenCount is not called in edit mode.
            mNum.setText(mSelectData.getNo());
        }else{
            mImgLayout.setVisibility(View.GONE);
            mFileLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Wires the title bar, the two switches and the urgency radio group, and sets the request
     * defaults that match the switches before any user change.
     */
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

        // The default is written directly because the listener only fires on a change, not for the
        // initial state.
        mRequest.setChuanyue("y");
        mChuanYue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    //是
                    mRequest.setChuanyue("y");
                    mChuanYueInfoLayout.setVisibility(View.VISIBLE);
                }else{
                    //否
                    mRequest.setChuanyue("n");
                    mChuanYueInfoLayout.setVisibility(View.GONE);
                }
            }
        });
        // Same pattern as chuanyue: is_remind starts at "1" and the SMS switch toggles it between
        // "1" and "0".
        mRequest.setIs_remind("1");
        mDuanXin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    //是
                    mRequest.setIs_remind("1");
                }else{
                    //否
                    mRequest.setIs_remind("0");
                }
            }

        });

        // Each radio option opens a sheet of urgency levels; picking one clears the other option's
        // label and level, so only one of gongwen or dianbao is non-empty and emergency_type names
        // which. Tapping the already checked button does not change checkedId, so it does not
        // reopen the sheet.
        mJinJiChengDu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dianbao:
                        QMUIBottomSheet.BottomListSheetBuilder builderDianBao =
                                new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
                        builderDianBao.addItem("平急");
                        builderDianBao.addItem("加急");
                        builderDianBao.addItem("特急");
                        builderDianBao.addItem("特提");
                        QMUIBottomSheet builderDialogDianBao = builderDianBao
                                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                        dialog.dismiss();
                                        mGongWen.setText("公文");
                                        mRequest.setGongwen("");
                                        // The tag is the item's text, so picking "特急" sets the
                                        // label to "电报  特急" and sends that same text as dianbao.
                                        mDianBao.setText("电报  " + tag);
                                        mRequest.setEmergency_type("dianbao");
                                        mRequest.setDianbao(tag);

                                    }
                                }).build();
                        builderDialogDianBao.show();

                        break;
                    case R.id.rv_gongwen:
                        QMUIBottomSheet.BottomListSheetBuilder builder =
                                new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
                        builder.addItem("平件");
                        builder.addItem("急件");
                        builder.addItem("特急");
                        QMUIBottomSheet builderDialog = builder
                                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                        dialog.dismiss();
                                        mDianBao.setText("电报");
                                        mRequest.setDianbao("");
                                        mGongWen.setText("公文  " + tag);
                                        // Mirrors the telegram branch with the three document
                                        // levels; emergency_type "gongwen" is what checkData later
                                        // requires to be non-empty.
                                        mRequest.setEmergency_type("gongwen");
                                        mRequest.setGongwen(tag);
                                    }
                                }).build();
                        builderDialog.show();
                        break;
                }
            }
        });

    }

    @OnClick(value = {R.id.tv_local_file, R.id.v_shouwenchuanyue_layout, R.id.tv_look_pdf,R.id.v_miji_layout, R.id.v_ducha_layout, R.id.tv_submit, R.id.v_shoujianren_layout, R.id.v_laiwendanwei_layout, R.id.tv_add_img,R.id.v_time_layout, R.id.tv_selevt_file})
    void onClick(View v) {
        switch (v.getId()) {
            //选择本地pdf文件
            case R.id.tv_local_file:
                showLocaliFileDialog();
                break;
            // No break here: tv_add_img falls through into the image-picking case below.
            case R.id.tv_add_img:
            //上传照片
            case R.id.iv_selet_img:
                // The sheet opens only when the callback reports that both storage and camera
                // permissions were granted; otherwise a toast is shown and nothing else happens.
                checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new permissionsCallBack() {
                    @Override
                    public void permissionsResult(boolean isPermission) {
                        if (isPermission) {

                            QMUIBottomSheet.BottomListSheetBuilder builder =
                                    new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
                            builder.addItem("系统相机");
                            builder.addItem("系统相册");
                            QMUIBottomSheet builderDialog = builder
                                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                            dialog.dismiss();
                                            // The tag is compared with the sheet's item text, so
                                            // any item other than the camera entry opens the
                                            // gallery.
                                            if ("系统相机".equals(tag)) {
                                                goCamera();
                                            } else {
                                                goPhotoAlbum();
                                            }
                                        }
                                    }).build();
                            builderDialog.show();


                        } else {
                            ToastUtil.shortToast(mActivity, "相机相关权限被拒绝～");
                        }
                    }
                });


                break;
            case R.id.tv_look_pdf:
                checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new permissionsCallBack() {
                    @Override
                    public void permissionsResult(boolean isPermission) {
                        if (isPermission) {
                            // The existing record's document takes priority over a picked notice;
                            // if neither has a writing, the click does nothing. The local file
                            // name is the writing title plus ".pdf".
                            if(mSelectData!=null&&mSelectData.getWriting()!=null){
                                ReceiveFileListResponse.Writing writing = mSelectData.getWriting();
                                lookFile(Urls.getDomainUrl() + writing.getPdf_path(), writing.getTitle()+".pdf");
                            }else if(mNoticeData!=null&&mNoticeData.getWriting()!=null){
                                Notice.Writing writing = mNoticeData.getWriting();
                                lookFile(Urls.getDomainUrl() + writing.getPdf_path(), writing.getTitle()+".pdf");
                            }
                        } else {
                            ToastUtil.shortToast(mActivity, "请开启文件读写权限后再试！");
                        }
                    }
                });

                break;
            case R.id.tv_selevt_file://选择文件
                // SelectFileListActivity is expected to return a Notice under the "data" extra,
                // which SELECT_FILE handling reads.
                startActivityForResult(new Intent(mActivity,SelectFileListActivity.class), SELECT_FILE);
                break;
            //发文密级
            case R.id.v_miji_layout:
                QMUIBottomSheet.BottomListSheetBuilder builderMiJi =
                        new QMUIBottomSheet.BottomListSheetBuilder(this);
                builderMiJi.addItem("普通");
                builderMiJi.addItem("秘密");
                builderMiJi.addItem("机密");
                builderMiJi.addItem("绝密");
                // Only "普通" is written into mMiji here; any higher level goes to showSheMiDialog,
                // which either resets the field to "普通" or leaves the page.
                builderMiJi.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                        dialog.dismiss();
                        if("普通".equals(tag)){
                            mMiji.setText(tag);
                        }else{
                            showSheMiDialog();
                        }
                    }
                }).build().show();


                break;
            case R.id.v_ducha_layout:
                QMUIBottomSheet.BottomListSheetBuilder builderDuCha =
                        new QMUIBottomSheet.BottomListSheetBuilder(this);
                builderDuCha.addItem("是");
                builderDuCha.addItem("否");
                builderDuCha
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // The chosen text is stored as-is; checkData maps "是" to is_ducha
                                // "1" and anything else to "0".
                                mDuCha.setText(tag);
                            }
                        })
                        .build()
                        .show();


                break;
            //收文传阅
            case R.id.v_shouwenchuanyue_layout:
                QMUIBottomSheet.BottomListSheetBuilder builderChuanYue =
                        new QMUIBottomSheet.BottomListSheetBuilder(this);
                builderChuanYue.addItem("阅办");
                builderChuanYue.addItem("阅知");
                builderChuanYue
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                dialog.dismiss();
                                // checkData maps "阅办" to receipt_chuanyue "1" and the other choice
                                // to "0".
                                mShouWenChuanYue.setText(tag);
                            }
                        })
                        .build()
                        .show();


                break;
            //收文时间
            case R.id.v_time_layout:
                selectTime();
                break;
            case R.id.tv_submit://提交文件
                checkData();
                break;
            case R.id.v_laiwendanwei_layout://来文单位
                startActivityForResult(new Intent(mActivity, SelectCompanyActivity.class), LAI_WEN_DAN_WEI);
                break;
            case R.id.v_shoujianren_layout://收件人
                Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                // The picker is limited to the user's company; its result is read from the
                // SelectedFriendsManager singleton, not from the returned intent.
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
                startActivityForResult(intent, SHOU_JIAN_REN);
                break;

            default:
                break;
        }
    }

    /**
     * Only shows a notice dialog with an OK button; no file is chosen on this path.
     */
    private void showLocaliFileDialog(){
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
        builder.setTitle("温馨提示");
        builder.setMessage("此功能需要在PC端操作！");
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        })
                .show();
    }
    /**
     * The photo goes to a millisecond-stamped JPEG in the external storage root. The file and Uri
     * are kept in fields because onActivityResult needs them to find the captured image.
     */
    private void goCamera() {
        cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        //获取Uri
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(mActivity, ProviderUtil.getFileProviderName(mActivity), cameraSavePath);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(cameraSavePath);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, SELECT_CAMERA);
    }

    /**
     * The picked image comes back as a content Uri in the result intent's data, which SELECT_PHOTO
     * resolves to a path.
     */
    private void goPhotoAlbum() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(intent, SELECT_PHOTO);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed child activity returns here, so the form state is left
        // untouched.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case LAI_WEN_DAN_WEI://来文单位
                try {
                    // A missing intent or a bean of the wrong type is caught and printed, and the
                    // previous company stays in place.
                    UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean) data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
                    String companyName = companyBean.getName();
                    String companyId = companyBean.getId();
                    mLaiWenDanWei.setText(companyName);
                    mLaiWenDanWei.setTag(companyId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case SHOU_JIAN_REN:
                // The selection is read from the shared SelectedFriendsManager, which the picker
                // activity is expected to have filled before returning.
                String selectedNameString = SelectedFriendsManager.getInstance().getSelectedNameString();
                String selectedIds = SelectedFriendsManager.getInstance().getSelectedIds();
                mShouJianRen.setText(selectedNameString);
                mShouJianRen.setTag(selectedIds);
                break;
            case SELECT_FILE:
                mNoticeData = (Notice) data.getSerializableExtra("data");
                // A returned notice switches the attachment to that notice and shows the PDF area;
                // a null one hides all three attachment areas.
                if(mNoticeData!=null){
                    mNoticeId =mNoticeData.getId();
                    mImgLayout.setVisibility(View.GONE);
                    mFileLayout.setVisibility(View.GONE);
                    mPdfFileLayout.setVisibility(View.VISIBLE);
                }else{
                    mImgLayout.setVisibility(View.GONE);
                    mFileLayout.setVisibility(View.GONE);
                    mPdfFileLayout.setVisibility(View.GONE);
                }

                break;
            case SELECT_CAMERA:
                String imgPath = null;
                // On API 24+ the stored File gives the path directly; below that the Uri came from
                // Uri.fromFile, so its encoded path points to the same file, for example
                // ".../1700.jpg".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imgPath = String.valueOf(cameraSavePath);
                } else {
                    imgPath = uri.getEncodedPath();
                }
                uploadImage(imgPath);
                break;
            case SELECT_PHOTO:
                // Converts the gallery's content Uri into a file path so uploadImage can read the
                // bytes.
                String picturePath = ImagePathUtils.getRealPathFromUri(mActivity, data.getData());
                uploadImage(picturePath);
                break;
        }

    }

    //上传图片
    private void uploadImage(String path) {

        // The whole file is read into base64 and sent as a data URI labelled jpg whatever the real
        // format, as the multipart field "image"; the progress dialog stays until one of the
        // callbacks runs.
        String base64Data = FileUtils.fileToBase64(path);
        ProgressTools.startProgress(mActivity);
        final RequestParams params = new RequestParams();
        params.put("image", "data:image/jpg;base64," + base64Data);

        OkGo.<ImageUploadResponse>post(Urls.getFileTransmissionUploadImgUrl())
                .tag(this)
                .isMultipart(true)
                .params(params.getParams())
                .execute(new JsonCallback<ImageUploadResponse>(ImageUploadResponse.class) {
                    @Override
                    public void onSuccess(Response<ImageUploadResponse> response) {
                        ProgressTools.stopProgress();
                        // On success the server's relative path goes into the preview's tag and
                        // the add button is hidden, which is the state checkData looks for; an
                        // empty body only closes the progress dialog.
                        if (response != null && response.body() != null) {
                            ImageUploadResponse body = response.body();
                            String serverPath = body.getPath();
                            mSelectImg.setVisibility(View.VISIBLE);
                            mAddBtn.setVisibility(View.GONE);
                            mSelectImg.setTag(serverPath);
                            Glide.with(mActivity).load(Urls.getDomainUrl() + serverPath).into(mSelectImg);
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
     * The picker shows year through minute, without seconds; the chosen date is formatted by
     * TimeUtils.date2String and later sent unchanged as receipt_time.
     */
    private void selectTime() {
        TimePickerView timePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTime.setText(TimeUtils.date2String(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).build();
        timePickerView.show();
    }

    /**
     * Validates in screen order and stops at the first missing value with a toast; fields already
     * copied into mRequest stay set, which is harmless because the next attempt rewrites them.
     */
    private void checkData(){
        //文件标题
        String title = mTitle.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            ToastUtil.shortToast(mActivity,"请输入文件标题～");
            return;
        }
        mRequest.setTitle(title);//标题
        //序号
        String no = mNum.getText().toString().trim();
        if(TextUtils.isEmpty(no)){
            ToastUtil.shortToast(mActivity,"请输入序号～");
            return;
        }
        mRequest.setNo(no);

        //收文日期
        String time = mTime.getText().toString().trim();
        if(TextUtils.isEmpty(time)){
            ToastUtil.shortToast(mActivity,"请选择收文日期～");
            return;
        }
        mRequest.setReceipt_time(time);
        //来文单位
        String laiWenDanWei = mLaiWenDanWei.getText().toString().trim();
        if(TextUtils.isEmpty(laiWenDanWei)){
            ToastUtil.shortToast(mActivity,"请选择来文单位～");
            return;
        }
        // The text only proves a company was chosen; the id actually sent comes from the tag set
        // alongside it.
        mRequest.setCompany_id((String ) mLaiWenDanWei.getTag());
        //文号
        String wenHao = mWenHao.getText().toString().trim();
        if(TextUtils.isEmpty(wenHao)){
            ToastUtil.shortToast(mActivity,"请输入文号～");
            return;
        }
        mRequest.setNumber(wenHao);

        // The recipient, supervision and circulation fields are required only while circulation is
        // "y"; when it is off, their earlier request values are left as they were.
        if("y".equals(mRequest.getChuanyue())){
            //收件人
            String shouJianRen = mShouJianRen.getText().toString().trim();
            if(TextUtils.isEmpty(shouJianRen)){
                ToastUtil.shortToast(mActivity,"请选择收件人～");
                return;
            }
            mRequest.setVerify_id((String)mShouJianRen.getTag());
            //督察
            String duCha = mDuCha.getText().toString().trim();
            if(TextUtils.isEmpty(duCha)){
                ToastUtil.shortToast(mActivity,"请选择是否督查～");
                return;
            }
            if("是".equals(duCha)){
                mRequest.setIs_ducha("1");
            }else{
                mRequest.setIs_ducha("0");
            }
            //收文传阅
            String shouWenChuanYue = mShouWenChuanYue.getText().toString().trim();
            if(TextUtils.isEmpty(shouWenChuanYue)){
                ToastUtil.shortToast(mActivity,"请选择收文传阅～");
                return;
            }
            if("阅办".equals(shouWenChuanYue)){
                mRequest.setReceipt_chuanyue("1");
            }else{
                mRequest.setReceipt_chuanyue("0");
            }
        }
        //密级
        String mijiText = mMiji.getText().toString().trim();
        if(TextUtils.isEmpty(mijiText)){
            ToastUtil.shortToast(mActivity,"请选择密级～");
            return;
        }
        // Text is mapped to levels: "绝密" to 3, "机密" to 2, "秘密" to 1, and anything else, including
        // "普通", to 0.
        if("绝密".equals(mijiText)){
            mRequest.setSecret_level("3");
        }else if("机密".equals(mijiText)){
            mRequest.setSecret_level("2");
        }else if("秘密".equals(mijiText)){
            mRequest.setSecret_level("1");
        }else {
            mRequest.setSecret_level("0");
        }

        //紧急情况
        if(TextUtils.isEmpty(mRequest.getEmergency_type())){
            ToastUtil.shortToast(mActivity,"请选择紧急程度～");
            return;
        }
        // A notice id, from the record or the file picker, replaces the image: notify_id is sent
        // with an empty receipt_file. Without one, an uploaded image is required.
        if(!TextUtils.isEmpty(mNoticeId)){
            mRequest.setNotify_id(mNoticeId);
            mRequest.setReceipt_file("");
        }else{
            // isShown is true only when the preview and all its ancestors are visible, which
            // happens after a successful upload while the image area is showing.
            if(!mSelectImg.isShown()){
                ToastUtil.shortToast(mActivity,"请上传文件～");
                return;
            }else{
                //文件
                String receiptImg = (String) mSelectImg.getTag();
                mRequest.setReceipt_file(receiptImg);
            }
        }
        submitData();
    }
    /**
     * Posts the whole request as one JSON string under the "param" field; the create endpoint is
     * used unless an existing record with a non-empty id is present, in which case that id is
     * added and the edit endpoint is used.
     */
    private void submitData(){
        ProgressTools.startProgress(mActivity);
        String url;

        if(mSelectData==null||TextUtils.isEmpty(mSelectData.getId())){
            url = Urls.getReceiveFilesAssUrl();
        }else{
            mRequest.setId(mSelectData.getId());
            url = Urls.getReceiveFilesEdittUrl();
        }
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        params.put("param", gson.toJson(mRequest));
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // The page closes only when a body is returned; on error the form stays
                        // open for another try.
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
    /**********************获取总数****************/
    private int mCount;

    /**
     * Suggests the next sequence number as the server count plus one, so a count of 41 fills mNum
     * with "42". Only success is handled, and malformed JSON leaves the field empty for manual
     * entry.
     */
    private void getShouWenCount() {
        String url = Urls.getShowWenGeShuUrl();
        OkGo.<String>post(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            mCount = jsonObject.getInt("count");
                            mNum.setText(String.valueOf(mCount+1));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Cancel puts the level back to "普通"; confirm deletes the picked notice on the server, or
     * closes the page without submitting when no notice was picked.
     */
    private void showSheMiDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setTitle("该文件已涉密")
                .setMessage("点击确定，则该文件直接从系统内彻底删除？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        mMiji.setText("普通");
                    }
                }).addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                if(mNoticeData!=null){
                    deleteDraftRequest();
                }else{
                    finish();
                }
            }
        }).show();
    }

    /**
     * Posts the picked notice's id as notify_id and closes the page once a body comes back; it
     * relies on mNoticeData being non-null, which showSheMiDialog checks before calling.
     */
    private void deleteDraftRequest() {
        ProgressTools.startProgress(mActivity);
        final RequestParams params = new RequestParams();
        params.put("notify_id", mNoticeData.getId());

        OkGo.<HttpResponse>post(Urls.getShowWenSheMiDelte())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        if (response != null && response.body() != null) {
                            ToastUtil.shortToast(mActivity, "删除成功～");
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
     * Uses external storage when it is mounted, otherwise the app's files directory, under a fixed
     * download folder. Each view downloads the PDF again, replacing any copy with the same name,
     * and opens the copy already there only if it cannot be removed.
     */
    private void lookFile(String url,String pdfName){
        String folderPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            folderPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/dangjianApp/download/noticefile/";
        } else{
            folderPath = mActivity.getFilesDir().getAbsolutePath()+"/dangjianApp/download/noticefile/";
        }
        //1.文件存在及打开文件；
        File file = new File(folderPath + pdfName);
        try {
            // The title comes from the server, so a name such as "../x.pdf" would resolve outside
            // the folder; such a path is refused with a toast.
            if(!isInsideFolder(new File(folderPath), file)){
                ToastUtil.shortToast(mActivity,"文件打开失败～");
                return;
            }
            if(!file.exists() || file.delete()){
                // The folder is created before downloading so DownloadUtil has somewhere to write.
                file.getParentFile().mkdirs();
                //2.文件不存在则下载上传服务器文件；
                downloadFile(url,folderPath,pdfName);
            }else{
                //3.文件打开
                FileUtils.openFile(mActivity,file.getPath());
            }

        } catch (Exception e) {
            ToastUtil.shortToast(mActivity,"文件打开失败～");
        }

    }


    /**
     * Compares canonical paths so "..", "." and symbolic links are resolved first. A separator is
     * added to the base, so ".../noticefile2/a.pdf" does not pass merely by starting with
     * ".../noticefile".
     */
    private static boolean isInsideFolder(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    //下载文件
    private void downloadFile(String url,String folderPath,String pdfName){
        // On success the downloaded file is opened at once.
        DownloadUtil.downloadFile(mActivity, url, folderPath, pdfName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                FileUtils.openFile(mActivity,file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable throwable) {

            }
        });

    }
}
