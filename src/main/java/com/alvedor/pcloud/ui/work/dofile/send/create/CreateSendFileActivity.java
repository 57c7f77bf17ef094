/*
 * Form screen for drafting a new outgoing document. On open it fetches the current user's info to
 * fill the drafting department and drafter labels, and it mirrors the typed year and file number
 * into preview labels. The three recipient fields are filled by opening picker screens for a
 * result, and onActivityResult stores the chosen ids in zhusong, chaobao and chaosong. Submit runs
 * checkParams, which copies each input into a field and stops at the first empty one. doSubmit
 * then posts those fields, with the titles and body wrapped in HTML tags, and closes the screen on
 * success.
 */
package com.alvedor.pcloud.ui.work.dofile.send.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.component.net.bean.User;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectDepartmentCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 新增发文
 */
public class CreateSendFileActivity extends BaseActivity {

	@BindView(R.id.title_bar)
	TitleBar mTitleBar;
	@BindView(R.id.ll_look_flowchart)
	LinearLayout mLlLookFlowchart;
	@BindView(R.id.btn_save)
	Button mBtnSave;
	@BindView(R.id.btn_submit)
	Button mBtnSubmit;

	public static void launchActivity(@NonNull Context context) {
		Intent intent = new Intent(context, CreateSendFileActivity.class);
		context.startActivity(intent);
	}

	@Override
	public int onCreateLayoutId() {
		return R.layout.activity_create_send_file;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	@BindView(R.id.et_number)
	EditText et_number; //No.
	@BindView(R.id.et_year)
	EditText et_year;  //年
	@BindView(R.id.et_file_number)
	EditText et_file_number;  //号
	@BindView(R.id.et_month)
	EditText et_month;  //月
	@BindView(R.id.et_day)
	EditText et_day;  //日

	@BindView(R.id.tv_select_main_send_department)
	TextView tv_select_main_send_department; //主送单位
	@BindView(R.id.tv_select_copy_send_person)
	TextView tv_select_copy_send_person;  //抄送
	@BindView(R.id.tv_select_copy_report_person)
	TextView tv_select_copy_report_person; //抄报

	@BindView(R.id.tv_nigao_department)
	TextView tv_nigao_department;    //拟稿部门
	@BindView(R.id.tv_nigao_person)
	TextView tv_nigao_person;      //拟稿人

	@BindView(R.id.et_file_name)
	EditText et_file_name;//文件名称

	@BindView(R.id.tv_year)
	TextView tv_year;  //年
	@BindView(R.id.tv_number)
	TextView tv_number; //编号

	@BindView(R.id.et_h1_title)
	EditText et_h1_title;  //一级标题
	@BindView(R.id.et_h2_title)
	EditText et_h2_title; //二级标题

	@BindView(R.id.et_content)
	EditText et_content;  //内容

	@BindView(R.id.et_select_red_file_department)
	TextView et_select_red_file_department;  //文件所属部门名称
	@BindView(R.id.et_select_red_file_date)
	TextView et_select_red_file_date;  //文件标署日期

	/**
	 * Request codes that onActivityResult uses to tell which picker returned, so the three values
	 * must stay distinct.
	 */
	public static final int INTENT_CREATESENDFILE_MAIN_SEND_DEPARTMENT = 1008; //主送单位
	public static final int INTENT_CREATESENDFILE_COPY_REPORT_PERSON   = 1009; //抄报人
	public static final int INTENT_CREATESENDFILE_COPY_SEND_PERSON     = 1010; //抄送人

	/**
	 * Set only by the user-info response. doSubmit refuses to send while it is null, and the
	 * department id it posts is read from here.
	 */
	private UserInfoBean currentUserInfo;

	/**
	 * Snapshot of the form taken by checkParams and read by doSubmit, so these values match the
	 * screen only right after a successful check.
	 */
	private String year;
	private String month;
	private String day;
	private String writing_num;
	/**
	 * Ids come from onActivityResult, not from a view. Each stays null until its picker returns
	 * OK, and checkParams treats null as missing.
	 */
	private String zhusong;
	private String chaobao;
	private String chaosong;

	private String department_id; //部门id
	private String title;         //标题
	private String h1FileTitle;//一级标题
	private String h2FileTitle;//二级标题
	private String fileContent;//内容
	private String fileDepartment;//文件是属于哪个部门
	private String fileDate;//标署日期

	private void setupViews() {
		et_number.setVisibility(View.GONE);

		mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
			@Override
			public void onClickLeft() {
				onBackPressed();
			}

			@Override
			public void onClickRight() {

			}
		});

		User currentUser = UserManager.get().getCurrentUser();
		// Without a user id the method returns here, so the request and both text watchers below
		// are never set up.
		if (currentUser == null || currentUser.user_id == null) {
			ToastUtil.shortToast(this, "登录失效");
			return;
		}
		// The progress indicator is stopped in both callbacks, so either outcome of the request
		// clears it.
		ProgressTools.startProgress(this);
		RequestParams params = new RequestParams();
		params.put("userid", currentUser.user_id);
		// The request is tagged with the activity, so OkGo can look it up or cancel it by that
		// tag.
		OkGo.<UserInfoBean>post(Urls.getUserInfoUrl()).tag(this).params(params.getParams()).execute(new JsonCallback<UserInfoBean>(UserInfoBean.class) {
			@Override
			public void onSuccess(Response<UserInfoBean> response) {
				ProgressTools.stopProgress();
				// Stored before the labels are filled because setViewWithUserInfo and doSubmit
				// both read this field.
				currentUserInfo = response.body();
				setViewWithUserInfo();
			}

			@Override
			public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
				ProgressTools.stopProgress();
				ToastUtil.shortToast(CreateSendFileActivity.this, error.text);
			}
		});

		//手动输入实时显示
		et_year.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Reads the field rather than s and trims it, so leading and trailing spaces never
				// reach the preview label.
				tv_year.setText(et_year.getText().toString().trim());
			}
		});
		et_file_number.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirrors the typed file number, trimmed, into its display label.
				tv_number.setText(et_file_number.getText().toString().trim());
			}
		});
	}

	/**
	 * Returns quietly when the response body was null. Otherwise it expects the user info to carry
	 * a department, because getDepartment() is dereferenced directly.
	 */
	private void setViewWithUserInfo() {
		if (currentUserInfo == null) {
			return;
		}
		tv_nigao_department.setText(currentUserInfo.getDepartment().getName());
		tv_nigao_person.setText(currentUserInfo.getName());
	}

	/**
	 * Dispatches by view id. Of the three views bound to this handler, only the submit button
	 * starts any work, through doSubmit.
	 */
	@OnClick({R.id.ll_look_flowchart, R.id.btn_save, R.id.btn_submit})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_look_flowchart:
			break;
		case R.id.btn_save:
			break;
		case R.id.btn_submit:
			doSubmit();
			break;
		}
	}

	/**
	 * Validation runs first because it is what copies the form into the fields posted below. The
	 * user-info check comes second because the posted department id is read from that response.
	 */
	private void doSubmit() {
		if (!checkParams()) {
			return;
		}
		if (currentUserInfo == null) {
			ToastUtil.shortToast(this, "登录失效");
			return;
		}
		ProgressTools.startProgress(this);
		RequestParams params = new RequestParams();
		params.put("year", year);
		params.put("writing_num", writing_num);
		params.put("month", month);
		params.put("day", day);
		params.put("zhusong", zhusong);
		params.put("chaobao", chaobao);
		params.put("chaosong", chaosong);
		// The department id is read from the fetched user info rather than from any form field.
		params.put("department_id", currentUserInfo.getDepartment_id());

		params.put("title", title);
		// Builds the body as HTML, for example titles A and B with content C give
		// <h2>A</h2><h3>B</h3><p>C</p >, with the typed text inserted as is.
		params.put("content", "<h2>"
				+ h1FileTitle + "</h2>"
				+ "<h3>" + h2FileTitle + "</h3>"
				+ "<p>" + fileContent + "</p >");
		// department_name and date are the free text from the red-header fields, posted separately
		// from department_id.
		params.put("department_name", fileDepartment);
		params.put("date", fileDate);

		OkGo.<HttpResponse>post(Urls.getSendFileAddUrl()).tag(this).params(params.getParams()).execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
			@Override
			public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
				ProgressTools.stopProgress();
				ToastUtil.shortToast(CreateSendFileActivity.this, error.text);
			}

			@Override
			public void onSuccess(Response<HttpResponse> response) {
				ProgressTools.stopProgress();
				// The form is closed before the success toast is shown, and the toast still uses
				// this activity as its context.
				onBackPressed();
				ToastUtil.shortToast(CreateSendFileActivity.this, getString(R.string.add_success));
			}
		});
	}

	//选择主送单位
	@OnClick(R.id.tv_select_main_send_department)
	void selectZhuBan() {
		Intent selectFriendsIntent = new Intent(CreateSendFileActivity.this, SelectDepartmentCompanyActivity.class);
		startActivityForResult(selectFriendsIntent, INTENT_CREATESENDFILE_MAIN_SEND_DEPARTMENT);
	}

	//抄送人
	@OnClick(R.id.tv_select_copy_send_person)
	void selectChaoSong() {
		Intent selectFriendsIntent = new Intent(CreateSendFileActivity.this, SelectFriendsActivity.class);
		startActivityForResult(selectFriendsIntent, INTENT_CREATESENDFILE_COPY_SEND_PERSON);
	}

	//抄报人
	@OnClick(R.id.tv_select_copy_report_person)
	void selectChaoBao() {
		Intent selectFriendsIntent = new Intent(CreateSendFileActivity.this, SelectFriendsActivity.class);
		startActivityForResult(selectFriendsIntent, INTENT_CREATESENDFILE_COPY_REPORT_PERSON);
	}

	/**
	 * Checks values in form order and stops at the first missing one with a toast naming it, so
	 * any fields after that one keep their earlier values. The picker ids are not trimmed because
	 * they come from onActivityResult, not from typing, and TextUtils.isEmpty treats null and ""
	 * alike.
	 */
	private boolean checkParams() {
		year = et_year.getText().toString().trim();

		// Because the value is trimmed first, input made only of spaces, such as "   ", becomes ""
		// and fails here.
		if (TextUtils.isEmpty(year)) {
			ToastUtil.shortToast(this, "请输入年份");
			return false;
		}

		month = et_month.getText().toString().trim();
		if (TextUtils.isEmpty(month)) {
			ToastUtil.shortToast(this, "请输入月份");
			return false;
		}

		day = et_day.getText().toString().trim();
		if (TextUtils.isEmpty(day)) {
			ToastUtil.shortToast(this, "请输入日期");
			return false;
		}

		writing_num = et_file_number.getText().toString().trim();
		if (TextUtils.isEmpty(writing_num)) {
			ToastUtil.shortToast(this, "请输入号");
			return false;
		}

		if (TextUtils.isEmpty(zhusong)) {
			ToastUtil.shortToast(this, "请选择主送人");
			return false;
		}

		if (TextUtils.isEmpty(chaobao)) {
			ToastUtil.shortToast(this, "请选择抄报人");
			return false;
		}

		if (TextUtils.isEmpty(chaosong)) {
			ToastUtil.shortToast(this, "请选择抄送人");
			return false;
		}

		title = et_file_name.getText().toString().trim();
		if (TextUtils.isEmpty(title)) {
			ToastUtil.shortToast(this, "请输入文件标题");
			return false;
		}

		h1FileTitle = et_h1_title.getText().toString().trim();
		if (TextUtils.isEmpty(h1FileTitle)) {
			ToastUtil.shortToast(this, "请输入一级标题");
			return false;
		}

		h2FileTitle = et_h2_title.getText().toString().trim();
		if (TextUtils.isEmpty(h2FileTitle)) {
			ToastUtil.shortToast(this, "请输入二级标题");
			return false;
		}

		fileContent = et_content.getText().toString().trim();
		if (TextUtils.isEmpty(fileContent)) {
			ToastUtil.shortToast(this, "请输入内容");
			return false;
		}

		fileDepartment = et_select_red_file_department.getText().toString().trim();
		if (TextUtils.isEmpty(fileDepartment)) {
			ToastUtil.shortToast(this, "请输入文件所属部门");
			return false;
		}

		fileDate = et_select_red_file_date.getText().toString().trim();
		if (TextUtils.isEmpty(fileDate)) {
			ToastUtil.shortToast(this, "请输入文件标署日期");
			return false;
		}
		return true;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or failed picker result returns here and leaves any earlier selection in
		// place.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case INTENT_CREATESENDFILE_COPY_REPORT_PERSON: //抄报人
			// The selection is read from the shared SelectedFriendsManager rather than from the
			// intent, so the picker must have filled it before returning OK. The label shows the
			// first selected name, while the field stores the string returned by getSelectedId.
			String chaobao_name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
			tv_select_copy_report_person.setText(chaobao_name);
			chaobao = SelectedFriendsManager.getInstance().getSelectedId();
			break;
		case INTENT_CREATESENDFILE_COPY_SEND_PERSON: //抄送人
			String chaosong_name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
			tv_select_copy_send_person.setText(chaosong_name);
			chaosong = SelectedFriendsManager.getInstance().getSelectedId();
			break;
		case INTENT_CREATESENDFILE_MAIN_SEND_DEPARTMENT:   //主送单位
			// The department comes back as a serializable extra. Any failure in reading it,
			// including a null data intent, is caught and logged, and zhusong keeps its earlier
			// value.
			try {
				UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean) data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
				tv_select_main_send_department.setText(departmentBean.getName());
				zhusong = departmentBean.getId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
