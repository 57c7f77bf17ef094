/*
 * Shows a paged list of courses. onCreate wires the title bar, the refresh/load-more layout and
 * the list, then fetches the first page. getData requests a page whose offset depends on mRefresh.
 * Its success callback replaces or extends mListData, stops the matching indicator, enables
 * load-more while fewer items are held than the server's count, and redraws the list. Each row's
 * holder picks a status label and action buttons from the item's status and reminder flag. Tapping
 * a row opens its details, and the submit button sends the course id through sendExamines.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.base.BaseAdvancedViewHolder;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.CouresListBean;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 课程安排
 */
public class CourseArrangeActivity extends BaseActivity {
	/**
	 * These three views are filled from the layout by CourseArrangeActivity_ViewBinding and must
	 * be set before setupViews uses them.
	 */
	@BindView(R.id.title_bar)
	TitleBar mTitleBar;
	@BindView(R.id.refresh_layout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;

	/**
	 * True for the first load and for pull-to-refresh, false for load-more. getData reads it for
	 * the offset, and the callbacks read it to choose between replacing and appending and to pick
	 * which indicator to stop.
	 */
	private boolean mRefresh = true;
	/**
	 * Null until the first successful response. The adapter reports zero rows while it is null.
	 */
	private List<CouresListBean.CouresItem> mListData;
	private MyAdapter mAdapter;

	/**
	 * 启动器
	 *
	 * @param context
	 */
	public static void launchActivity(@NonNull Context context) {
		context.startActivity(new Intent(context, CourseArrangeActivity.class));
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The views and the adapter must exist before getData runs, because its callbacks use
		// mRefreshLayout and mAdapter.
		setupViews();

		getData();
	}

	/**
	 * 设置视图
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

		// 刷新或者加载更多
		mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The flag is set before getData because both the offset and the later callback
				// read it.
				mRefresh = false;
				getData();
			}

			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				mRefresh = true;
				getData();
			}
		});
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mAdapter = new MyAdapter();
		mRecyclerView.setAdapter(mAdapter);
	}

	/**
	 * 获取数据
	 */
	public void getData() {
		// Both callbacks stop this progress indicator, whether the request succeeds or fails.
		ProgressTools.startProgress(this);
		RequestParams params = new RequestParams();
		// Page size is 20 items; the start value below counts items, not pages.
		params.put("limit", 20);
		// The paging offset is the number of items already held. For example, with 40 items a
		// load-more asks for start=40 and limit=20. Before any list has arrived it asks from 0.
		params.put("start", mRefresh || mListData == null ? 0 : mListData.size());
		OkGo.<CouresListBean>post(Urls.getCourseListUrl())// 请求地址
				.tag(this) // 请求的 tag, 主要用于取消对应的请求
				.params(params.getParams())// 请求参数
				.execute(new JsonCallback<CouresListBean>(CouresListBean.class) {

					@Override
					public void onSuccess(Response<CouresListBean> response) {
						ProgressTools.stopProgress();
						if (response == null || response.body() == null) {
							return;
						}
						CouresListBean couresListBean = response.body();
						List<CouresListBean.CouresItem> couresItems = couresListBean.getList();
						// On refresh the returned page replaces the list. On a load-more with no
						// list yet, the page becomes the list. Otherwise the page is appended to
						// the items already held.
						if (mRefresh) {
							mListData = couresItems;
							mRefreshLayout.finishRefresh();// 结束刷新
						} else if (mListData == null) {
							mListData = couresItems;
							mRefreshLayout.finishLoadMore();// 结束加载
						} else {
							mListData.addAll(couresItems);
							mRefreshLayout.finishLoadMore();// 结束加载
						}

						// Load-more stays on until the number of items held equals the server's
						// count. For example, with a count of 45, pages of 20, 20 and 5 bring the
						// size to 40 (still on) and then 45 (off).
						if (mListData == null || mListData.size() != couresListBean.getCount()) {
							mRefreshLayout.setEnableLoadMore(true);// 开启加载更多
						} else {
							mRefreshLayout.setEnableLoadMore(false);// 关闭加载更多
						}

						// A full redraw, because both replacing and appending pass through here.
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
						ProgressTools.stopProgress();
						// Only the indicator that mRefresh says is running is stopped. mListData
						// is left as it was, so a failed load-more keeps the rows already shown.
						if (mRefresh) {
							mRefreshLayout.finishRefresh();// 结束刷新
						} else {
							mRefreshLayout.finishLoadMore();// 结束加载
						}
						ToastUtil.shortToast(CourseArrangeActivity.this, error.text);
					}
				});
	}

	/**
	 * 发送审核
	 *
	 * @param courseId 课程id
	 */
	private void sendExamines(String courseId) {
		ProgressTools.startProgress(this);
		RequestParams params = new RequestParams();
		// Only the course id is sent. On success a toast is shown and the list is not reloaded, so
		// the row's status label stays the same until the next refresh.
		params.put("id", courseId);// 课程ID
		OkGo.<HttpResponse>post(Urls.getCourseSendUrl())// 请求地址
				.tag(this) // 请求的 tag, 主要用于取消对应的请求
				.params(params.getParams())// 请求参数
				.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

					@Override
					public void onSuccess(Response<HttpResponse> response) {
						ProgressTools.stopProgress();
						ToastUtil.shortToast(CourseArrangeActivity.this, "发送成功~");
					}

					@Override
					public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
						ProgressTools.stopProgress();
						ToastUtil.shortToast(CourseArrangeActivity.this, error.text);
					}
				});
	}

	@Override
	public int onCreateLayoutId() {
		return R.layout.activity_course_arrange;
	}

	/**
	 * A raw adapter that reads the activity's mListData directly, so each holder is cast to
	 * MyViewHolder before binding.
	 */
	class MyAdapter extends RecyclerView.Adapter {
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_arrange, parent, false);
			return new MyViewHolder(inflate);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			MyViewHolder myViewHolder = (MyViewHolder) holder;
			// position stays below mListData's size because getItemCount reports that size.
			CouresListBean.CouresItem item = mListData.get(position);
			myViewHolder.bind(item);
		}

		@Override
		public int getItemCount() {
			return mListData == null ? 0 : mListData.size();
		}
	}

	/**
	 * Inner (non-static) so that bind and the click handlers can use the activity as a Context and
	 * call sendExamines.
	 */
	public class MyViewHolder extends BaseAdvancedViewHolder {
		@BindView(R.id.tv_title)
		TextView mTitle;
		@BindView(R.id.tv_status)
		TextView mStatus;
		@BindView(R.id.tv_address)
		TextView mAddress;
		@BindView(R.id.tv_time)
		TextView mTime;
		@BindView(R.id.tv_attendance_management)
		TextView mAttendanceManagement;
		@BindView(R.id.tv_attendance_statistical)
		TextView mAttendanceStatistical;
		@BindView(R.id.tv_students_management)
		TextView mStudentsManagement;
		@BindView(R.id.tv_send_notice)
		TextView mSendNotice;
		@BindView(R.id.tv_send_examines)
		TextView mSendExamines;

		// 当前条目绑定的数据
		private CouresListBean.CouresItem mItem;

		public MyViewHolder(View itemView) {
			super(itemView);

			// mItem is read at click time, so a recycled holder opens the item it was most
			// recently bound to.
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CourseDetailActivity.launchActivity(v.getContext(), mItem.getId());// 打开详情
				}
			});
		}


		@Override
		public void bind(Object data) {
			mItem = (CouresListBean.CouresItem) data;
			String status = mItem.getStatus();
			// All five buttons are hidden first because holders are reused. The branches below
			// then show only the buttons the current item's state allows.
			mAttendanceStatistical.setVisibility(View.GONE);
			mAttendanceManagement.setVisibility(View.GONE);
			mStudentsManagement.setVisibility(View.GONE);
			mSendNotice.setVisibility(View.GONE);
			mSendExamines.setVisibility(View.GONE);
			// Calling equalsIgnoreCase on the constant means a null status falls through to the
			// final branch. Status "0" shows the submit button; "1" with is_remind "0" shows the
			// notice button; "1" with any other is_remind shows the three management buttons.
			if ("0".equalsIgnoreCase(status)) {// 未审核
				mStatus.setText("未审核");
				mStatus.setTextColor(ContextCompat.getColor(CourseArrangeActivity.this, R.color.color_E73D30));
				mStatus.setBackgroundResource(R.drawable.bg_b_fff_s_e73d30_r_5);
				mSendExamines.setVisibility(View.VISIBLE);
			} else if ("1".equalsIgnoreCase(status)) {// 已审核
				mStatus.setText("已审核");
				mStatus.setTextColor(ContextCompat.getColor(CourseArrangeActivity.this, R.color.color_37cdb2));
				mStatus.setBackgroundResource(R.drawable.bg_b_fff_s_37cdb2_r_5);
				if ("0".equalsIgnoreCase(mItem.getIs_remind())) {// 未提醒
					mSendNotice.setVisibility(View.VISIBLE);
				} else {// 已提醒
					mAttendanceStatistical.setVisibility(View.VISIBLE);
					mAttendanceManagement.setVisibility(View.VISIBLE);
					mStudentsManagement.setVisibility(View.VISIBLE);
				}
			} else {// 审核未通过
				mStatus.setText("审核未通过");
				mStatus.setTextColor(ContextCompat.getColor(CourseArrangeActivity.this, R.color.color_E73D30));
				mStatus.setBackgroundResource(R.drawable.bg_b_fff_s_e73d30_r_5);
				mSendExamines.setVisibility(View.VISIBLE);
			}
			mTitle.setText(mItem.getName());
			mAddress.setText(mItem.getAddress());
			// Keeps the first ten characters of each time string and joins the start and end with
			// a dash.
			mTime.setText(mItem.getStart_time().substring(0, 10) + " — " + mItem.getEnd_time().substring(0, 10));
		}

		@OnClick({R.id.tv_students_management})
		void studentsManagementClick() {
			// The student management, attendance statistics and attendance management screens are
			// all started with no course id from this row.
			StudentManagementActivity.launchActivity(CourseArrangeActivity.this);
		}

		@OnClick(R.id.tv_attendance_statistical)
		void attendanceStatisticalClick() {
			AttendanceStatisticalActivity.launchActivity(CourseArrangeActivity.this);
		}

		@OnClick(R.id.tv_send_notice)
		void sendNoticeClick() {

		}

		@OnClick(R.id.tv_send_examines)
		void sendExaminesClick() {
			// Sends the id of the item this holder is currently bound to.
			sendExamines(mItem.getId());
		}

		@OnClick(R.id.tv_attendance_management)
		void attendanceManagementClick() {
			AttendanceManagentActivity.launchActivity(CourseArrangeActivity.this);
		}
	}
}
