/*
 * Screen for creating a video meeting or, when a meeting record arrives in the launching intent,
 * editing that record. The user fills a title, three tokens of 6 to 12 characters, start and end
 * times from a date-time wheel, and a thumbnail taken by camera or chosen from the gallery. The
 * thumbnail is uploaded as soon as it is picked, and the server path that comes back is kept as
 * the image view's tag. The title bar's right action runs checkData, which copies each field into
 * one NewMeetingRequest in form order and stops at the first invalid one. Then submitData posts
 * the request as JSON to the create or edit URL, chosen by isEdit.
 */
package com.alvedor.pcloud.ui.work.videomeeting;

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
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.imagepicker.util.ProviderUtil;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filetransmission.mode.ImageUploadResponse;
import com.alvedor.pcloud.ui.work.videomeeting.mode.NewMeetingRequest;
import com.alvedor.pcloud.ui.work.videomeeting.mode.VideoMeetingListResponse;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.ImagePathUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateVideoMeetingActivity extends BaseActivity {
	/**
	 * Lets the anonymous listeners below pass the activity as a Context without qualifying this.
	 */
	private CreateVideoMeetingActivity mActivity = this;

	@BindView(R.id.title_bar)
	TitleBar mTitleBar;
	@BindView(R.id.et_input_title)
	EditText mTitle;
	@BindView(R.id.et_zhujiang)
	EditText mZhuJiang;
	@BindView(R.id.et_jiabing)
	EditText mJiaBing;
	@BindView(R.id.et_putong)
	EditText mPuTong;
	@BindView(R.id.tv_start_time)
	TextView mStartTime;
	@BindView(R.id.tv_end_time)
	TextView mEndTime;
	@BindView(R.id.tv_add_img)
	TextView mAddImg;
	@BindView(R.id.iv_img)
	ImageView mImg;

	/**
	 * Created on the first submit attempt and reused after it, so values set on an earlier attempt
	 * stay in it across retries.
	 */
	private NewMeetingRequest mRequest;
	/**
	 * goCamera sets both before the camera starts, and onActivityResult reads them back to find
	 * the captured file.
	 */
	private File cameraSavePath;
	private Uri uri;
	/**
	 * Values for selectTime's type switch; they only need to differ from each other.
	 */
	private final int TIME_TYPE_START = 101;
	private final int TIME_TYPE_END = 102;
	/**
	 * Request codes that onActivityResult uses to tell camera results from gallery results.
	 */
	private final int SELECT_CAMERA = 123;
	private final int SELECT_PHOTO = 124;

	/**
	 * Set to true only in setViewData; submitData uses it to pick the edit URL, copy the record
	 * ids and choose the success message.
	 */
	private boolean isEdit;
	private VideoMeetingListResponse.VideoData mData;
	/**
	 * Intent extra key; a VideoData stored under it puts the screen in edit mode.
	 */
	public static final String KRY_DATA = "kry_data";

	@Override
	public int onCreateLayoutId() {
		return R.layout.activity_create_video_meeting;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraSavePath = ImagePathUtils.savedCameraPath(savedInstanceState);
			uri = ImagePathUtils.savedCameraUri(savedInstanceState);
		}
		initViews();
		// Without this extra, setViewData never runs and every field starts empty for creation.
		if (null != getIntent().getSerializableExtra(KRY_DATA)){
			mData = (VideoMeetingListResponse.VideoData) getIntent()
					.getSerializableExtra(KRY_DATA);
			setViewData();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		ImagePathUtils.saveCameraShot(outState, cameraSavePath, uri);
	}

	private void initViews() {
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

	// 传入会议数据时为编辑
	private void setViewData() {
		if (null == mData) return;
		mTitle.setText(mData.getSubject());
		mZhuJiang.setText(mData.getOrganizerToken());
		mJiaBing.setText(mData.getPanelistToken());
		mPuTong.setText(mData.getAttendeeToken());

		// The stored times are treated as seconds: appending "000" to the string multiplies them
		// by 1000 before parsing, so 1500 becomes 1500000 ms, which is then shown as yyyy-MM-dd
		// HH:mm:ss.
		mStartTime.setText(TimeUtils.millis2String(Long.valueOf(mData.getStartTime()+"000"),
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
		mEndTime.setText(TimeUtils.millis2String(Long.valueOf(mData.getEndTime()+"000"),
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
		mAddImg.setVisibility(View.GONE);
		mImg.setVisibility(View.VISIBLE);
		String url = mData.getThumbnail();
		// A thumbnail containing "http" is loaded as it is; any other value, including an empty
		// one, is treated as relative and given the domain URL as a prefix.
		if (!TextUtils.isEmpty(url) && url.contains("http")){
			Glide.with(mActivity).load(url).into(mImg);
		} else {
			url = Urls.getDomainUrl()+url;
			Glide.with(mActivity).load(url).into(mImg);
		}
		// The tag keeps the raw thumbnail value, not the prefixed URL, because checkData sends the
		// tag as the thumbnail; a new upload replaces it.
		mImg.setTag(mData.getThumbnail());
		mTitleBar.showRightText("确定");
		isEdit = true;
	}

	/**
	 * Both the placeholder text and the shown image open the source picker, so a thumbnail that is
	 * already set can be replaced.
	 */
	@OnClick({R.id.v_start_layout, R.id.v_end_time_layout, R.id.tv_add_img, R.id.iv_img})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.v_start_layout:
				selectTime(TIME_TYPE_START);
				break;
			case R.id.v_end_time_layout:
				selectTime(TIME_TYPE_END);
				break;
			case R.id.iv_img:
			case R.id.tv_add_img:
				// Storage and camera permissions are both requested before either source is
				// offered; if they are refused, only a toast is shown.
				checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.CAMERA}, new permissionsCallBack() {
					@Override
					public void permissionsResult(boolean allow) {
						if (allow) {
							new QMUIBottomSheet.BottomListSheetBuilder(mActivity)
									.addItem("系统相机")
									.addItem("系统相册")
									.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
										@Override
										public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
											dialog.dismiss();
											// The item is matched by its label, so only the first
											// label starts the camera and any other item opens the
											// gallery.
											if ("系统相机".equals(tag)) {
												goCamera();
											} else {
												goPhotoAlbum();
											}
										}
									})
									.build().show();
						}else {
							ToastUtil.shortToast(mActivity, "相机相关权限被拒绝～");
						}
					}
				});
				break;
		}
	}

	/**
	 * 选择时间
	 */
	private void selectTime(final int type) {
		// One picker serves both fields, and type decides which field the chosen date fills;
		// setType shows year, month, day, hour and minute but no seconds.
		TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				switch (type) {
					case TIME_TYPE_START:
						String endDate = mEndTime.getText().toString().trim();
						if (!TextUtils.isEmpty(endDate)
								&& TimeUtils.string2Millis(TimeUtils.date2String(date)) > TimeUtils.string2Millis(endDate)){
							ToastUtil.shortToast(mActivity, "结束日期不能小于开始日期");
							return;
						}
						mStartTime.setText(TimeUtils.date2String(date));
						break;
					case TIME_TYPE_END:
						// The end time needs a start time first and must not be earlier than it;
						// both are compared as millis parsed from their text, so equal times pass.
						// A rejected choice leaves the end field as it was.
						String startDate = mStartTime.getText().toString().trim();
						if (TextUtils.isEmpty(startDate)){
							ToastUtil.shortToast(mActivity, "请先选择开始日期");
							return;
						}
						if (TimeUtils.string2Millis(startDate) > TimeUtils.string2Millis(TimeUtils.date2String(date))){
							ToastUtil.shortToast(mActivity, "结束日期不能小于开始日期");
							return;
						}
						mEndTime.setText(TimeUtils.date2String(date));
						break;
				}
			}
		}).setType(new boolean[]{true, true, true, true, true, false}).build();
		pvTime.show();
	}

	/**
	 * Checks the fields in form order and returns with a toast at the first failure, so later
	 * fields go unchecked; each valid value is written into mRequest before the next check runs.
	 */
	private void checkData() {
		if (mRequest == null) {
			mRequest = new NewMeetingRequest();
		}
		// 会议名称
		String meetingName = mTitle.getText().toString().trim();
		if (TextUtils.isEmpty(meetingName)) {
			ToastUtil.shortToast(mActivity, "请输入会议名称");
			return;
		}
		mRequest.setSubject(meetingName);
		// 主讲口令
		String zhujiang = mZhuJiang.getText().toString().trim();
		// After trimming, a token passes only with 6 to 12 characters: 5 fail, 12 pass, 13 fail.
		// mJiaBing and mPuTong follow the same rule.
		if (TextUtils.isEmpty(zhujiang) || zhujiang.length() < 6 || zhujiang.length() > 12) {
			ToastUtil.shortToast(mActivity, "请输入主讲口令（6-12位）");
			return;
		}
		mRequest.setOrganizerToken(zhujiang);
		// 嘉宾口令
		String jiabing = mJiaBing.getText().toString().trim();
		if (TextUtils.isEmpty(jiabing) || jiabing.length() < 6 || jiabing.length() > 12) {
			ToastUtil.shortToast(mActivity, "请输入嘉宾口令（6-12位）");
			return;
		}
		mRequest.setPanelistToken(jiabing);
		// 普通口令
		String putong = mPuTong.getText().toString().trim();
		if (TextUtils.isEmpty(putong) || putong.length() < 6 || putong.length() > 12) {
			ToastUtil.shortToast(mActivity, "请输入普通口令（6-12位）");
			return;
		}
		mRequest.setAttendeeToken(putong);
		// 开始时间
		String startTime = mStartTime.getText().toString().trim();
		if (TextUtils.isEmpty(startTime)) {
			ToastUtil.shortToast(mActivity, "请选择开始时间");
			return;
		}
		// The times are sent as the displayed formatted strings, not as millis.
		mRequest.setStartTime(startTime);
		// 结束时间
		String endTime = mEndTime.getText().toString().trim();
		if (TextUtils.isEmpty(endTime)) {
			ToastUtil.shortToast(mActivity, "请选择结束时间");
			return;
		}
		mRequest.setEndTime(endTime);
		// 缩略图
		if (mImg == null || mImg.getTag() == null) {
			ToastUtil.shortToast(mActivity, "请选择缩略图");
			return;
		}
		mRequest.setThumbnail((String) mImg.getTag());

		submitData();


	}

	// 提交数据
	private void submitData() {
		// The progress shown here is stopped in both callbacks.
		ProgressTools.startProgress(mActivity);
		Gson gson = new Gson();
		HttpParams params = new HttpParams();

		String url;
		// mData is non-null here because isEdit is set only after mData has been loaded; its id
		// and ids tell the edit endpoint which record to change.
		if (isEdit){
			url = Urls.getEditVideoMeetingUrl();
			mRequest.setId(mData.getId());
			mRequest.setIds(mData.getIds());
		} else {
			url = Urls.getCreateVideoMeetingUrl();
		}
		// The whole request goes as one JSON string in a form field named "param".
		params.put("param", gson.toJson(mRequest));
		OkGo.<HttpResponse>post(url)
				.tag(this)
				.params(params)
				.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

					@Override
					public void onSuccess(Response<HttpResponse> response) {
						ProgressTools.stopProgress();
						// The screen closes on any non-null body; the body's content is not
						// checked.
						if (response != null && response.body() != null) {
							if (isEdit){
								ToastUtil.shortToast(mActivity, "修改成功");
							} else {
								ToastUtil.shortToast(mActivity, "创建成功");
							}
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

	// 拍摄照片并保存到本地的路径
	private void goCamera() {
		// The file is named after the current millis in the root of external storage, so 1500
		// gives 1500.jpg; the camera app writes the photo there through EXTRA_OUTPUT.
		cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath()
				+ "/" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(mActivity,
					ProviderUtil.getFileProviderName(mActivity), cameraSavePath);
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed picks are ignored, and the current thumbnail stays.
		if (resultCode != RESULT_OK) return;
		switch (requestCode) {
			case SELECT_CAMERA:
				String localPath = "";
				// On API 24 and later the path comes from the saved File, because the content
				// URI's path is not a filesystem path; on older versions the file URI's path is
				// that path.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
					localPath = cameraSavePath + "";
				} else {
					localPath = uri.getEncodedPath();
				}
				uploadImage(localPath);
				break;
			case SELECT_PHOTO:
				// The gallery returns a content URI, which ImagePathUtils turns into a file path
				// before upload.
				String galleryPath = ImagePathUtils.getRealPathFromUri(mActivity, data.getData());
				uploadImage(galleryPath);
				break;
		}
	}

	// 上传图片
	private void uploadImage(String lPath) {
		// Final so the success callback can show the local file, without loading the uploaded copy
		// back.
		final String localPath = lPath;
		// The file is sent as a jpg data URI in a multipart field named "image".
		String imgbase64 = FileUtils.fileToBase64(localPath);
		ProgressTools.startProgress(mActivity);
		RequestParams params = new RequestParams();
		params.put("image", "data:image/jpg;base64," + imgbase64);
		OkGo.<ImageUploadResponse>post(Urls.getFileTransmissionUploadImgUrl())
				.tag(this)
				.isMultipart(true)
				.params(params.getParams())
				.execute(new JsonCallback<ImageUploadResponse>(ImageUploadResponse.class) {
					@Override
					public void onSuccess(Response<ImageUploadResponse> response) {
						ProgressTools.stopProgress();
						if (response != null && response.body() != null) {
							mAddImg.setVisibility(View.GONE);
							mImg.setVisibility(View.VISIBLE);
							// The server path from the response becomes the tag that checkData
							// sends as the thumbnail; on error the previous tag and image stay.
							mImg.setTag(response.body().getPath());
							Glide.with(mActivity).load(localPath).into(mImg);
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
