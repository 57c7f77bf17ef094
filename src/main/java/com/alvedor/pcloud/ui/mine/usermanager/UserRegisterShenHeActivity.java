/*
 * Shows a paged list of user registrations awaiting review, filtered by user type, company and
 * department. refreshData posts the filters and the paging value start, then replaces or appends
 * to beans depending on whether start was 0. Filter changes, pull-to-refresh and onResume reset
 * start to 0 first, while load-more reuses the current value. Row callbacks index into beans to
 * open a details screen or delete a row; deletion asks for confirmation, posts the id, then
 * removes the row locally. Company and department picks come back through onActivityResult, and a
 * department can be chosen only after a company.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.chat.UserInfoBean;
import com.alvedor.pcloud.component.net.bean.usermanager.UserRegisterShenHeBean;
import com.alvedor.pcloud.component.net.urls.UrlsUserManager;
import com.alvedor.pcloud.ui.activity.SelectCompanyActivity;
import com.alvedor.pcloud.ui.activity.SelectDepartmentDepartmentsActivity;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.jaeger.recyclerviewdivider.RecyclerViewDivider;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户注册审核列表
 */
public class UserRegisterShenHeActivity extends BaseActivity {

  @BindView(R.id.title_bar)        TitleBar        mTitleBar;
  @BindView(R.id.recycler_view)    RecyclerView    mRecyclerView;
  @BindView(R.id.refresh_layout)   SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_activity_select_user_type) TextView tv_activity_select_user_type;
  @BindView(R.id.tv_activity_select_company) TextView tv_activity_select_company;
  @BindView(R.id.tv_activity_select_depart) TextView tv_activity_select_depart;


  /**
   * Takes no extras; the list opens unfiltered because all filter fields start out null.
   */
  public static void launchActivity(@NonNull Context context) {
    context.startActivity(new Intent(context, UserRegisterShenHeActivity.class));
  }

  @Override
  public int onCreateLayoutId() {
    return R.layout.activity_user_register_shenhe;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate; the bound view fields it uses must be set by then.
    setupViews();
  }

  private void setupViews() {
    mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
      @Override
      public void onClickLeft() {
        finish();
      }
      @Override
      public void onClickRight() {
        // The right title-bar button opens the add-user screen; on return, onResume reloads the
        // list from the first page.
        UserManagerAddUserActivity.launchActivity(UserRegisterShenHeActivity.this);
      }
    });

    // 设置adapter一些属性
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    // Callbacks receive adapter positions and use them to index beans, so beans must hold the
    // shown rows in the same order.
    adapter = new UserRegisterShenHeAdapter(new UserRegisterShenHeAdapter.OnClickListener() {
      @Override
      public void onClickLook(int position) {
        UserRegisterShenHeBean.Bean bean = beans.get(position);
        // The third argument is passed on unchanged; onClickLookAndShenHe opens the same screen
        // and differs only in passing INTENT_EXTRA_TYPE_REGISTER_SHENHE instead of INTENT_EXTRA_TYPE_LOOK.
        UserDetailsShenHeActivity.launchActivity(UserRegisterShenHeActivity.this, bean.getId(), UserDetailsShenHeActivity.INTENT_EXTRA_TYPE_LOOK);
      }

      @Override
      public void onClickDelete(int position) {
        UserRegisterShenHeBean.Bean bean = beans.get(position);
        deleteBean(position, bean);
      }

      @Override
      public void onClickLookAndShenHe(int position) {
        UserRegisterShenHeBean.Bean bean = beans.get(position);
        UserDetailsShenHeActivity.launchActivity(UserRegisterShenHeActivity.this, bean.getId(), UserDetailsShenHeActivity.INTENT_EXTRA_TYPE_REGISTER_SHENHE);
      }
    });
    mRecyclerView.setAdapter(adapter);
    // recyclerView分割线
    RecyclerViewDivider divider = new RecyclerViewDivider.Builder(this)
        .setStyle(2)
        .setSize(10)
        .setColorRes(R.color.color_F0F0F0)
        .build();
    mRecyclerView.addItemDecoration(divider);
    // beans is still empty here; the first request is made in onResume.
    adapter.setNewData(beans);

    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more keeps start, which the last successful load already advanced, so it fetches
        // the next page.
        refreshData();
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh returns to the first page, so the next success clears beans before
        // adding.
        start = 0;
        refreshData();
      }
    });
  }
  @Override
  protected void onResume() {
    super.onResume();
    // onResume runs after onCreate and on every return from another screen, so the list reloads
    // from the start each time, including after adding or reviewing a user.
    ProgressTools.startProgress(this);
    start = 0;
    refreshData();
  }

  private void deleteBean(int position, UserRegisterShenHeBean.Bean bean) {
    QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
    builder.setTitle("删除用户？").setMessage("确定删除该用户吗？")
        .addAction("取消", new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
          }
        })
        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
            // Deletion starts only from this confirm action; the cancel action just closes the
            // dialog.
            confirmDeleteBean(position, bean);
          }
        })
        .show();
  }

  private void confirmDeleteBean(int position, UserRegisterShenHeBean.Bean bean) {
    // The spinner stays until onSuccess or onError stops it.
    ProgressTools.startProgress(this);
    RequestParams params = new RequestParams();
    params.put("id", bean.getId());
    PostRequest post = OkGo.<HttpResponse>post(UrlsUserManager.getUserDelete())
        .tag(this)
        .params(params.getParams());
    post.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
      @Override
      public void onSuccess(Response<HttpResponse> response) {
        ProgressTools.stopProgress();
        ToastUtil.shortToast(UserRegisterShenHeActivity.this, "删除成功");
        // Removes by object rather than by position, so the deleted row is still the one removed
        // even if the list changed while the request was running.
        beans.remove(bean);
        adapter.notifyDataSetChanged();
      }
      @Override
      public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
        ProgressTools.stopProgress();
        ToastUtil.shortToast(UserRegisterShenHeActivity.this, e.text);
      }
    });
  }

  /**
   * Paging value sent with each request: 0 means the first page, and it makes the next success
   * replace the list instead of appending to it.
   */
  private int start;
  /**
   * Filter values; a null or empty one is left out of the request, so an unset filter means no
   * filtering on that field.
   */
  private String selectType;
  private String selectCompanyId;
  private String selectDepartId;

  void refreshData() {
    // 审核列表
    RequestParams params = new RequestParams();
    // Every request asks for 20 items along with the current start value.
    params.put("limit", 20);
    params.put("start", start);
    if (!TextUtils.isEmpty(selectType)) {
      params.put("manager_role", selectType);
    }
    if (!TextUtils.isEmpty(selectCompanyId)) {
      params.put("cid", selectCompanyId);
    }
    if (!TextUtils.isEmpty(selectDepartId)) {
      params.put("did", selectDepartId);
    }
    PostRequest post = OkGo.<UserRegisterShenHeBean>post(UrlsUserManager.getUserManagerShenheList())
        .tag(this)
        .params(params.getParams());
    final int requestStart = start;
    post.execute(new JsonCallback<UserRegisterShenHeBean>(UserRegisterShenHeBean.class) {
      @Override
      public void onSuccess(Response<UserRegisterShenHeBean> response) {
        ProgressTools.stopProgress();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Checked against the value sent with this request, so every first-page response replaces
        // the list.
        if (requestStart == 0) {
          beans.clear();
        }
        // Set to one past the sent value on each success. For example, a refresh sends 0 and
        // sets 1, then load-more sends 1 and sets 2. The value advances even if reading the list
        // below fails.
        start = requestStart + 1;
        // A null body or list throws here; the exception is printed and the finally block still
        // refreshes the adapter, so a list cleared above shows as empty.
        try {
          beans.addAll(response.body().getList());
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          adapter.notifyDataSetChanged();
        }
      }
      @Override
      public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
        ProgressTools.stopProgress();
        // Both finish calls run whichever gesture started the request, so neither the refresh nor
        // the load-more indicator stays stuck after a failure.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.shortToast(UserRegisterShenHeActivity.this, e.text);
      }
    });
  }
  /**
   * Opens a sheet of four user types; picking one sets the matching manager_role value and reloads
   * from the first page.
   */
  @OnClick(R.id.ll_activity_select_user_type)
  void selectType() {
    // 选择用户类型
    new QMUIBottomSheet.BottomListSheetBuilder(this)
        .addItem("单位管理员")
        .addItem("党支部管理员")
        .addItem("部门管理员")
        .addItem("普通用户")
        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
          @Override
          public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
            dialog.dismiss();
            // The label shows the picked item's text, and the switch maps positions 0 to 3 to the
            // value sent as manager_role; any other position leaves selectType unchanged.
            tv_activity_select_user_type.setText(tag);
            switch (position) {
              case 0 : selectType = "company_manager"; break;
              case 1 : selectType = "dangzhibu_manager"; break;
              case 2 : selectType = "department_manager"; break;
              case 3 : selectType = "normal"; break;
            }
            start = 0;
            refreshData();
          }
        }).build().show();
  }

  @OnClick(R.id.ll_activity_select_company)
  void selectCompany() {
    // 选择单位
    Intent intent = new Intent(this, SelectCompanyActivity.class);
    // The chosen company comes back in onActivityResult under this request code.
    startActivityForResult(intent, INTENT_REQUEST_RegisterShenHeActivity_SELECT_COMPANY);
  }
  @OnClick(R.id.ll_activity_select_depart)
  void selectDepart() {
    // 选择部门
    if (TextUtils.isEmpty(selectCompanyId)) {
      ToastUtil.shortToast(this, "请先选择单位");
      return;
    }
    Intent intent = new Intent(this, SelectDepartmentDepartmentsActivity.class);
    // Asks the department picker for a single choice, limited to the chosen company.
    intent.putExtra("SelectFriendsActivityIsMutileSelect", false);
    intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, selectCompanyId);
    startActivityForResult(intent, INTENT_REQUEST_RegisterShenHeActivity_SELECT_DEPARTEMENT);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker returns another result code, which leaves the filters and the list
    // unchanged.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case INTENT_REQUEST_RegisterShenHeActivity_SELECT_COMPANY:
          try {
            // A null intent, missing extra or wrong type throws here; the catch prints it and
            // leaves the filter and the list unchanged.
            UserInfoBean.CompanyBean companyBean = (UserInfoBean.CompanyBean)
                data.getSerializableExtra(SelectCompanyActivity.INTENT_COMPANY_BEAN);
            tv_activity_select_company.setText(companyBean.getName());
            // Picking a company clears selectDepartId and resets the department label, so a
            // department chosen earlier is not sent together with the new company id.
            selectCompanyId = companyBean.getId();
            selectDepartId = null;
            tv_activity_select_depart.setText("部门");
            start = 0;
            refreshData();
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        case INTENT_REQUEST_RegisterShenHeActivity_SELECT_DEPARTEMENT:
          try {
            UserInfoBean.DepartmentBean departmentBean = (UserInfoBean.DepartmentBean)
                data.getSerializableExtra(SelectDepartmentDepartmentsActivity.INTENT_DEPARTMENT_BEAN);
            tv_activity_select_depart.setText(departmentBean.getName());
            selectDepartId = departmentBean.getId();
            start = 0;
            refreshData();
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
      }
    }
  }

  /**
   * Request codes that route picker results in onActivityResult.
   */
  public static final int INTENT_REQUEST_RegisterShenHeActivity_SELECT_COMPANY = 1009;
  public static final int INTENT_REQUEST_RegisterShenHeActivity_SELECT_DEPARTEMENT = 1010;

  private UserRegisterShenHeAdapter adapter;
  /**
   * Rows the adapter positions index into: a first-page load replaces them, later pages append to
   * them, and a delete removes one.
   */
  private List<UserRegisterShenHeBean.Bean> beans = new ArrayList<>();
}
