/*
 * Shows a three-tab file cabinet screen where the user can create a folder, save an ordering, open
 * the audit list, or upload a photo from the camera or album. onCreate restores any pending camera
 * file and Uri, wires the title bar and pager, and sets the bottom bar from the user's manager
 * role. Page changes update mThisPage, and the upload button and bottom bar appear only on the
 * first tab. Uploading is a chain: the title bar's right button opens the upload dialog, its
 * select action launches the camera or album, onActivityResult writes the chosen file name into
 * the dialog, and its confirm action posts the file. Each request shows a progress indicator,
 * stops it in both callbacks and reports the outcome by toast.
 */
package com.alvedor.pcloud.ui.work.filecabinet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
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
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class FileCabinetActivity extends BaseActivity {

	/**
	 * Self reference used as the Context inside anonymous listeners, where a bare this would name
	 * the listener instead of the activity.
	 */
	private FileCabinetActivity mActivity = FileCabinetActivity.this;

	@BindView(R.id.title_bar)
	TitleBar mTitleBar;
	@BindView(R.id.tab_layout)
	SlidingTabLayout mTabLayout;
	@BindView(R.id.view_pager)
	ViewPager mViewPager;
	@BindView(R.id.v_bottom_layout)
	View mBottomLayout;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera file and Uri written by onSaveInstanceState, so a camera result that
		// arrives after the activity was recreated can still find the photo.
		if (savedInstanceState != null) {
			cameraSavePath = ImagePathUtils.savedCameraPath(savedInstanceState);
			uri = ImagePathUtils.savedCameraUri(savedInstanceState);
		}
		setupViews();
		// The page listener reacts only to page changes, so the bottom bar for the starting page 0
		// is set here once.
		showBottomBtn();
		// Storage access is required for the whole screen; a denial shows a toast and closes the
		// activity.
		checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new BaseActivity.permissionsCallBack() {
			@Override
			public void permissionsResult(boolean permissionSuc) {
				if (!permissionSuc) {
					ToastUtil.shortToast(mActivity, "手机文件权限被拒绝～");
					finish();
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with the restore in onCreate; without it cameraSavePath and uri would be null
		// after recreation.
		ImagePathUtils.saveCameraShot(outState, cameraSavePath, uri);
	}

	@Override
	public int onCreateLayoutId() {
		return R.layout.activity_file_cabinet;
	}

	@OnClick({R.id.tv_create_folder, R.id.tv_savr_sort, R.id.tv_audit})
	void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_create_folder:
				createFolderDialog();
				break;
			case R.id.tv_savr_sort:
				showSortDialog();
				break;
			case R.id.tv_audit:
				startActivity(new Intent(mActivity,FileAuditListActivity.class));
				break;
		}
	}

	/**
	 * 新建文件夹
	 */
	private void createFolderDialog() {
		// Final so the confirm listener can read the typed text back from the builder's EditText.
		final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
		builder.setTitle("新建文件夹")
				.setPlaceholder("请输入名称")
				.setInputType(InputType.TYPE_CLASS_TEXT)
				.addAction("取消", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}
				})
				.addAction("确定", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						CharSequence text = builder.getEditText().getText();
						String folderName = text.toString();
						// Empty input keeps the dialog open with a toast; a whitespace-only name
						// such as " " is not empty and is sent.
						if (TextUtils.isEmpty(folderName)) {
							ToastUtil.shortToast(mActivity, "请输入名称～");
							return;
						}

						dialog.dismiss();
						createFolderRequest(folderName);
					}
				})
				.show();
	}

	/**
	 * 新建文件夹请求
	 */
	private void createFolderRequest(String name) {
		ProgressTools.startProgress(mActivity);
		RequestParams params = new RequestParams();
		// New folders are created with parent_id 0; success only shows a toast and does not reload
		// any tab's list.
		params.put("parent_id", 0);
		params.put("file_name", name);
		OkGo.<HttpResponse>post(Urls.getAddFoldertUrl())
				.tag(this)
				.params(params.getParams())
				.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
					@Override
					public void onSuccess(com.lzy.okgo.model.Response<HttpResponse> response) {
						ProgressTools.stopProgress();
						// The success toast needs a parsed non-null body, while the progress
						// indicator stops in either case.
						if (null != response && null != response.body()) {
							ToastUtil.shortToast(mActivity, "创建成功");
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
	 * 保存排序
	 */
	private void showSortDialog() {
		QMUIDialog.MessageDialogBuilder mBuilder = new QMUIDialog.MessageDialogBuilder(this);
		mBuilder.setTitle("保存排序")
				.setMessage("您确定保存排序吗？")
				.addAction("取消", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
					}
				})
				.addAction("确定", new QMUIDialogAction.ActionListener() {
					@Override
					public void onClick(QMUIDialog dialog, int index) {
						dialog.dismiss();
						saveSortRequest();

					}
				})
				.show();
	}

	/**
	 * 保存排序请求，只有单位文件页提供排序数据
	 */
	private void saveSortRequest() {
		// order_no stays null unless the current tab is page 0; the save-sort button sits in the
		// bottom bar, which is hidden on the other tabs.
		JSONObject request = null;
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		if (mThisPage == 0) { //单位文件
			// The manager's fragment at index mThisPage is cast to the department fragment, whose
			// getRequest supplies the ordering JSON.
			FileCabinetDepartmentFragment departmentFragment = (FileCabinetDepartmentFragment) fragments.get(mThisPage);
			request = departmentFragment.getRequest();

		}

		ProgressTools.startProgress(mActivity);
		RequestParams params = new RequestParams();
		params.put("order_no", request);
		OkGo.<HttpResponse>post(Urls.getFileSaveSortUrl())
				.tag(this)
				.params(params.getParams())
				.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
					@Override
					public void onSuccess(com.lzy.okgo.model.Response<HttpResponse> response) {
						ProgressTools.stopProgress();
						if (null != response && null != response.body()) {
							ToastUtil.shortToast(mActivity, "排序成功");
						}
					}

					@Override
					public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
						ProgressTools.stopProgress();
						ToastUtil.shortToast(mActivity, error.text);
					}
				});

	}

	private void setupViews() {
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

		mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
		// A limit of 4 is above the three pages, so every tab fragment stays alive once created,
		// including the department fragment that saveSortRequest reads.
		mViewPager.setOffscreenPageLimit(4);
		// The tab strip takes its labels from the adapter's getPageTitle.
		mTabLayout.setViewPager(mViewPager);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// mThisPage records the current tab, which saveSortRequest reads.
				mThisPage = position;
				// Page 0 shows the upload button and the role-based bottom bar; every other page
				// hides both.
				if (position == 0) {
					mTitleBar.showRightLayout();
					showBottomBtn();
				} else {
					mTitleBar.hideRightLayout();
					mBottomLayout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	/**
	 * 根据角色决定是否显示底部排序选择
	 */
	private void showBottomBtn() {
		UserInfoBean userInfoBean = UserManager.get().getUser().userDetail;
		// contains means any role string holding company_manager, such as "company_manager,admin",
		// shows the bar; a null or empty role hides it.
		if (!TextUtils.isEmpty(userInfoBean.getManager_role()) && userInfoBean.getManager_role().contains("company_manager")) {
			mBottomLayout.setVisibility(View.VISIBLE);
		} else {
			mBottomLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Three pages whose count comes from titles.length; getItem builds a new fragment each time
	 * the pager asks for a position.
	 */
	public class ViewPagerAdapter extends FragmentStatePagerAdapter {
		/**
		 * The order here must match the positions in getItem: 0 department, 1 external, 2 shared.
		 */
		private String[] titles = new String[]{"单位文件", "外部文件", "共享文件"};

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				return new FileCabinetDepartmentFragment();
			} else if (position == 1) {
				return new FileCabinetExternalFragment();
			} else if (position == 2) {
				return new FileCabinetShareFragment();
			} else
				return new FileCabinetDepartmentFragment();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}
	}

	/**
	 * 上传文件dialog
	 */
	private MeetingForwardDialogFragment mTransferDialog;
	/**
	 * 当前页面
	 */
	private int mThisPage;

	/**
	 * 弹出上传文件dialog
	 */
	private void upFileDialog() {
		// Each call builds a new dialog and replaces mTransferDialog; its select action opens the
		// picker and its confirm action uploads mSelectImg.
		mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
			@Override
			public void onClickSelectPeople(MeetingForwardDialogFragment dialogFragment) { //选择文件
				selectImgDialog();

			}

			@Override
			public void onClickSure(MeetingForwardDialogFragment dialogFragment, String selectStatus, String reason) {
				addFileRequest();
			}
		}, "选择文件");

		// The timestamp keeps each tag unique across repeated opens; commitAllowingStateLoss lets
		// the add go through even after state was saved, for example when called from
		// onActivityResult.
		getSupportFragmentManager()
				.beginTransaction()
				.add(mTransferDialog, "ADDialogFragment" + System.currentTimeMillis())
				.commitAllowingStateLoss();

	}

	/**
	 * 选择文件弹框
	 */
	private void selectImgDialog() {
		// Both storage and camera access are needed; a denial only shows a toast and leaves the
		// upload dialog open.
		checkPermission(1000, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new BaseActivity.permissionsCallBack() {
			@Override
			public void permissionsResult(boolean permissionSuc) {
				if (permissionSuc) {
					//底部弹出框
					QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mActivity);
					builder.addItem("系统相机")
							.addItem("系统相册")
							.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
								@Override
								public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
									dialog.dismiss();
									// The item is chosen by matching its tag to the label; any
									// other item opens the album.
									if ("系统相机".equals(tag)) {
										//打开系统相机
										goCamera();
									} else {
										//打开系统相册
										goPhotoAlbum();
									}

								}
							}).build().show();
				} else {
					ToastUtil.shortToast(mActivity, "相机相关权限被拒绝～");
				}
			}
		});


	}

	/**
	 * Kept across recreation through the saved state; for the camera it is the output target, and
	 * on Android N and above it is a content Uri.
	 */
	private Uri uri;            //调用照相机返回图片文件,调用相册本地地址
	private File cameraSavePath;//拍照照片路径
	/**
	 * Local path of the chosen file, set in onActivityResult and read by addFileRequest.
	 */
	private String mSelectImg;//回调的图片地址
	/**
	 * Request codes 133 and 134 let onActivityResult tell a camera result from an album result.
	 */
	private final int SELECT_CAMERA = 133;
	private final int SELECT_PHOTO = 134;

	/**
	 * 调用照相机
	 */
	private void goCamera() {
		// Each shot gets a new file named by the current millisecond time, such as <millis>.jpg,
		// in the external storage root.
		cameraSavePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		//通过FileProvider创建一个content类型的Uri
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
			//FileProvider.getUriForFile()方法通过Context对象、provider清单文件中的authorities属性值、文件对象这三个参数返回一个content类型的Uri
			uri = FileProvider.getUriForFile(mActivity, ProviderUtil.getFileProviderName(mActivity), cameraSavePath);
			// 对目标应用临时授权该Uri所代表的文件
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			// Below Android N a plain file Uri is passed straight to the camera app.
			uri = Uri.fromFile(cameraSavePath);
		}
		// With EXTRA_OUTPUT the camera writes the full image to this file, so the result Intent is
		// not read and the path comes from the fields.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, SELECT_CAMERA);
	}


	/**
	 * 打开相册
	 */
	private void goPhotoAlbum() {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, SELECT_PHOTO);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results leave the dialog and the previous selection unchanged.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// mTransferDialog is not saved, so null here means the activity was recreated while the
		// picker was open.
		if ((requestCode == SELECT_CAMERA || requestCode == SELECT_PHOTO) && mTransferDialog == null) {
			// Recreated while the camera or album was in front: the restored dialog has lost its
			// listener, so a new upload dialog replaces it.
			MeetingForwardDialogFragment.dismissAll(getSupportFragmentManager());
			upFileDialog();
		}

		switch (requestCode) {
			case SELECT_CAMERA:
				// On Android N and above uri is a content Uri without a usable file path, so the
				// path comes from cameraSavePath; below N the file Uri's path names the same file.
				mSelectImg = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N ? String.valueOf(cameraSavePath) : uri.getEncodedPath();
				String fileName = FileUtils.getFileName(mSelectImg);
				// mTransferDialog exists here: upFileDialog showed it, or the block above made a new
				// one; a name set before its view exists is shown when the view is created.
				mTransferDialog.setSelectId(fileName);
				mTransferDialog.setSelectName(fileName);
				break;
			case SELECT_PHOTO:
				// The album's content Uri is resolved to a filesystem path so FileUtils can read
				// the file by path.
				mSelectImg = ImagePathUtils.getRealPathFromUri(mActivity, data.getData());
				String fileName1 = FileUtils.getFileName(mSelectImg);
				// The dialog's id and its display name are both set to the bare file name.
				mTransferDialog.setSelectId(fileName1);
				mTransferDialog.setSelectName(fileName1);
				break;
		}
	}

	/**
	 * 添加文件
	 */
	@SuppressLint("NewApi")
	private void addFileRequest() {
		// Uploads whatever mSelectImg holds when confirm is pressed.
		ProgressTools.startProgress(this);
		RequestParams params = new RequestParams();
		params.put("parent_id", "0");
		params.put("file_name", FileUtils.getFileName(mSelectImg));
		// The whole file is read into memory, base64-encoded and sent inline with a jpg data
		// prefix, whatever image type was picked.
		params.put("file", "data:image/jpg;base64," + FileUtils.fileToBase64(mSelectImg));

		OkGo.<HttpResponse>post(Urls.getFileAddUrl())
				.tag(this)
				.params(params.getParams())
				.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
					@Override
					public void onSuccess(com.lzy.okgo.model.Response<HttpResponse> response) {
						ProgressTools.stopProgress();
						if (null != response && null != response.body()) {
							ToastUtil.shortToast(mActivity, "上传成功");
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
