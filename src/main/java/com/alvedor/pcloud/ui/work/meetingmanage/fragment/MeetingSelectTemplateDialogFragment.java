/*
 * Shows a dialog that lists meeting templates and reports the one tapped. newInstance stores the
 * template list and a caller listener in fields. onViewCreated then builds a vertical list from
 * them, and onStart sizes and styles the dialog window. A tap on a row passes the chosen template
 * and the dialog itself to the listener, so the caller decides whether to dismiss it.
 */
package com.alvedor.pcloud.ui.work.meetingmanage.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.bean.meetingmanage.MeetingSelectTemplateBean;
import com.alvedor.pcloud.ui.base.BaseDialogFragment;
import com.alvedor.pcloud.ui.work.meetingmanage.adapter.MeetingSelectTemplateAdapter;

import java.util.List;

/**
 * 创建会议 选择模板
 */
public class MeetingSelectTemplateDialogFragment extends BaseDialogFragment {

  @Override
  public int onCreateLayoutId() {
    return R.layout.dialog_fragment_select_meeting_template;
  }

  /**
   * The list and listener are kept in plain fields, not in a Bundle of arguments; both are read
   * later in setupViews.
   */
  public static MeetingSelectTemplateDialogFragment newInstance(List<MeetingSelectTemplateBean.Bean> beans,
                                                                OnClickItemListener itemListener) {
    MeetingSelectTemplateDialogFragment dialogFragment = new MeetingSelectTemplateDialogFragment();
    dialogFragment.beans = beans;
    dialogFragment.itemListener = itemListener;
    return dialogFragment;
  }

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  private MeetingSelectTemplateAdapter myAdapter;
  private List<MeetingSelectTemplateBean.Bean> beans;
  private OnClickItemListener itemListener;

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupViews();
  }


  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.dimAmount = getDimAmount();
      // The width is the screen width less 60dp. For example, a 1080px screen at density 3 gives
      // 1080 − 180 = 900px.
      params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60.0f);
      // A positive getHeight() gives a fixed height; zero or a negative value falls back to
      // wrapping the content.
      if (getHeight() > 0) {
        params.height = getHeight();
      } else {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      }
      window.setAttributes(params);
      // A transparent window background hides the default dialog frame, so only the layout's own
      // drawing shows.
      window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
  }


  private void setupViews() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    myAdapter = new MeetingSelectTemplateAdapter(new MeetingSelectTemplateAdapter.OnClickItemListener() {
      @Override
      public void onClickItem(MeetingSelectTemplateBean.Bean bean) {
        // With no listener a tap does nothing, and the dialog never dismisses itself on selection.
        if (itemListener != null) {
          itemListener.onClickItem(MeetingSelectTemplateDialogFragment.this, bean);
        }
      }
    });
    mRecyclerView.setAdapter(myAdapter);

    // The data is set after the adapter is attached, so the RecyclerView renders the rows as soon
    // as they arrive.
    myAdapter.setNewData(beans);
  }

  @OnClick(R.id.fl_close)
  public void onClick(View view) {
    // dismissAllowingStateLoss also works after the activity has saved its state, where a plain
    // dismiss would throw.
    dismissAllowingStateLoss();
  }

  /**
   * The callback receives the dialog as well as the template, so a single listener can close the
   * dialog it came from.
   */
  public interface OnClickItemListener {
    void onClickItem(MeetingSelectTemplateDialogFragment selectTemplateDialogFragment, MeetingSelectTemplateBean.Bean bean);
  }

}
