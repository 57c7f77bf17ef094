/*
 * Binds CreateSendFileActivity's views by id with ButterKnife helpers, which fail with an error
 * naming the field when a required view is absent. It attaches debounced click listeners that
 * forward to the activity's onClick, selectZhuBan, selectChaoSong and selectChaoBao. Views that
 * carry a listener are also kept in fields so unbind can detach them. unbind nulls each bound
 * field on the activity, then removes those listeners, and it can succeed only once per binding.
 */
package com.alvedor.pcloud.ui.work.dofile.send.create;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class CreateSendFileActivity_ViewBinding implements Unbinder {
	private CreateSendFileActivity target;

	/**
	 * Views that hold click listeners, kept so unbind can clear them. Each is assigned in the
	 * constructor together with its listener.
	 */
	private View view2131296976;
	private View view2131296381;
	private View view2131296384;
	private View view2131298008;
	private View view2131298003;
	private View view2131298002;

	/**
	 * Binds against the activity's decor view, so each id is looked up across the whole window.
	 */
	@UiThread
	public CreateSendFileActivity_ViewBinding(CreateSendFileActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	/**
	 * source is the root searched for each id. Every field on target is assigned here, so all of
	 * these ids must exist under it.
	 */
	@UiThread
	public CreateSendFileActivity_ViewBinding(final CreateSendFileActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType both finds and casts the view, and it throws with the quoted
		// field description if the view is missing or of the wrong type.
		target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
		View view;
		// The row is first found as a plain View because it needs both a typed field and a
		// listener; castView then checks its type.
		view = Utils.findRequiredView(source, R.id.ll_look_flowchart, "field 'mLlLookFlowchart' and method 'onClick'");
		target.mLlLookFlowchart = Utils.castView(view, R.id.ll_look_flowchart, "field 'mLlLookFlowchart'", LinearLayout.class);
		view2131296976 = view;
		// DebouncingOnClickListener filters rapid repeat taps before they reach the activity's
		// handler.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
		target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
		view2131296381 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
		target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
		view2131296384 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});

		// These inputs carry no listeners, so they are bound by type only and no view reference is
		// kept here.
		target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
		target.et_year = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'et_year'", EditText.class);
		target.et_file_number = Utils.findRequiredViewAsType(source, R.id.et_file_number, "field 'et_file_number'", EditText.class);
		target.et_month = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'et_month'", EditText.class);
		target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);

		// Each recipient label is bound to its own handler method rather than onClick, matching
		// the separate @OnClick methods in the activity.
		view = Utils.findRequiredView(source, R.id.tv_select_main_send_department, "field 'tv_select_main_send_department' and method 'selectZhuBan'");
		target.tv_select_main_send_department = Utils.castView(view, R.id.tv_select_main_send_department, "field 'tv_select_main_send_department'", TextView.class);
		view2131298008 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.selectZhuBan();
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_select_copy_send_person, "field 'tv_select_copy_send_person' and method 'selectChaoSong'");
		target.tv_select_copy_send_person = Utils.castView(view, R.id.tv_select_copy_send_person, "field 'tv_select_copy_send_person'", TextView.class);
		view2131298003 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.selectChaoSong();
			}
		});

		view = Utils.findRequiredView(source, R.id.tv_select_copy_report_person, "field 'tv_select_copy_report_person' and method 'selectChaoBao'");
		target.tv_select_copy_report_person = Utils.castView(view, R.id.tv_select_copy_report_person, "field 'tv_select_copy_report_person'", TextView.class);
		view2131298002 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.selectChaoBao();
			}
		});
		target.tv_nigao_department = Utils.findRequiredViewAsType(source, R.id.tv_nigao_department, "field 'tv_nigao_department'", TextView.class);
		target.tv_nigao_person = Utils.findRequiredViewAsType(source, R.id.tv_nigao_person, "field 'tv_nigao_person'", TextView.class);
		target.et_file_name = Utils.findRequiredViewAsType(source, R.id.et_file_name, "field 'et_file_name'", EditText.class);
		target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
		target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
		target.et_h1_title = Utils.findRequiredViewAsType(source, R.id.et_h1_title, "field 'et_h1_title'", EditText.class);
		target.et_h2_title = Utils.findRequiredViewAsType(source, R.id.et_h2_title, "field 'et_h2_title'", EditText.class);
		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
		target.et_select_red_file_department = Utils.findRequiredViewAsType(source, R.id.et_select_red_file_department, "field 'et_select_red_file_department'", TextView.class);
		target.et_select_red_file_date = Utils.findRequiredViewAsType(source, R.id.et_select_red_file_date, "field 'et_select_red_file_date'", TextView.class);
	}

	/**
	 * target is read into a local first and checked, so a second call fails before any field is
	 * touched. The activity's fields are then nulled before the listeners are detached.
	 */
	@CallSuper
	@Override
	public void unbind() {
		CreateSendFileActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		target.mTitleBar = null;

		target.mLlLookFlowchart = null;
		target.mBtnSave = null;
		target.mBtnSubmit = null;

		target.et_number = null;
		target.et_year = null;
		target.et_file_number = null;
		target.et_month = null;
		target.et_day = null;
		target.tv_select_main_send_department = null; //主送单位
		target.tv_select_copy_send_person = null;    //抄送
		target.tv_select_copy_report_person = null; //抄报


		target.tv_nigao_department = null;
		target.tv_nigao_person = null;
		target.et_file_name = null;
		target.tv_year = null;
		target.tv_number = null;

		target.et_h1_title = null;
		target.et_h2_title = null;
		target.et_content = null;

		target.et_select_red_file_department = null;  //文件所属部门名称
		target.et_select_red_file_date = null;  //文件标署日期

		// Clearing target is what makes the guard above throw on any later call.
		this.target = null;

		// Detaching each listener drops its reference to the activity, and then the view field
		// itself is released.
		view2131296976.setOnClickListener(null);
		view2131296976 = null;
		view2131296381.setOnClickListener(null);
		view2131296381 = null;
		view2131296384.setOnClickListener(null);
		view2131296384 = null;
		view2131298008.setOnClickListener(null);
		view2131298008 = null;

		view2131298003.setOnClickListener(null);
		view2131298003 = null;
		view2131298002.setOnClickListener(null);
		view2131298002 = null;
	}
}
