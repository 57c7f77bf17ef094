/*
 * Shows one message submission, fetched by id, and lets the viewer act on it: a reviewer can
 * approve, reject or forward it, and a submitter can resubmit a rejected one. onCreate reads the
 * id and a "key_from" source tag, and onResume fetches the detail into mDetailData. setViewData
 * then uses the source tag, the overall verify status and the current user's place in the step
 * list to decide which panels and buttons appear. Each action posts the same id to its own
 * endpoint and closes the screen once the server answers. Attachments are opened from a local
 * folder, after a one-time download that needs storage permission.
 */
package com.alvedor.pcloud.ui.work.messagesubmission;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Error;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.db.UserManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.process.ProcessDetailActivity;
import com.alvedor.pcloud.ui.process.ProcessDetailData;
import com.alvedor.pcloud.ui.work.meetingmanage.fragment.MeetingForwardDialogFragment;
import com.alvedor.pcloud.ui.work.messagesubmission.mode.MessageSubmissionDetailResponse;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageSubmissionDetailActivity extends BaseActivity {

  /**
   * Intent extra holding the submission id, which every request in this screen sends as "id".
   */
  public static final String KEY_ID = "key_id";
  public static final String KEY_DATA = "key_data";

  @BindView(R.id.title_bar)
  TitleBar mTitleBar;
  @BindView(R.id.v_refuse_layout)
  View mRefuseLayout;
  @BindView(R.id.tv_refuse_text)
  TextView mRefuseText;
  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.tv_content)
  TextView mContent;
  @BindView(R.id.v_bottom_layout)
  View mBottomLayout;
  @BindView(R.id.tv_agree_no)
  TextView mAgreeNoBtn;
  @BindView(R.id.tv_agree)
  TextView mAgreeBtn;
  @BindView(R.id.tv_transfer)
  TextView mTransferBtn;
  @BindView(R.id.tv_submit_again)
  TextView mSubmitAgainBtn;
  @BindView(R.id.v_img_layout)
  LinearLayout mImageLayout;
  @BindView(R.id.webview_content)
  WebView mWebViewContent;
  @BindView(R.id.v_file_layout)
  View mFileLayout;
  @BindView(R.id.tv_file_name)
  TextView mFileName;

  /**
   * Held so anonymous callbacks below can use the activity as context, since inside them "this"
   * would mean the callback.
   */
  private MessageSubmissionDetailActivity mActivity = this;
  private String mId;
  /**
   * Source tag from the "key_from" extra; "from_audit", "from_out_box" and "from_in_box" each
   * unlock different controls in setViewData, and any other value shows only title, content and
   * attachment.
   */
  private String mFrom;
  /**
   * Kept so onActivityResult can push the person chosen in the selector screen back into the open
   * dialog.
   */
  private MeetingForwardDialogFragment mTransferDialog;
  /**
   * Last successfully fetched detail, null until the first response; the process view and resubmit
   * both read it.
   */
  private MessageSubmissionDetailResponse mDetailData;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views are wired before the extras are read; the network fetch is left to onResume.
    setupViews();
    mFrom = getIntent().getStringExtra("key_from");
    mId = getIntent().getStringExtra(KEY_ID);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // With no id nothing is requested and the layout keeps its default visibility.
    if (TextUtils.isEmpty(mId)) {
      return;
    }
    // Runs on every resume, so coming back from the resubmit or process screens reloads fresh
    // data.
    getDetailData();
  }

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
  }

  /**
   * One handler serves all five buttons; the process and resubmit cases act on whatever
   * mDetailData holds at click time.
   */
  @OnClick({R.id.tv_agree, R.id.tv_transfer, R.id.tv_agree_no, R.id.tv_look_process, R.id.tv_submit_again})
  void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_agree:
        showAgreeDialog();
        break;
      case R.id.tv_transfer:
        showTransferDialog();
        break;
      case R.id.tv_agree_no:
        showEditDialog();
        break;
      case R.id.tv_look_process:
        List<MessageSubmissionDetailResponse.StepData> step_list = mDetailData == null ? null : mDetailData.getStep_list();
        // With no loaded detail or an empty step list the button does nothing.
        if (step_list != null && step_list.size() > 0) {
          ProcessDetailData data = new ProcessDetailData();
          List<ProcessDetailData.ProcessData> list = new ArrayList<>();
          for (MessageSubmissionDetailResponse.StepData stepData : step_list) {
            // ProcessData is an inner class, so each instance needs an outer ProcessDetailData; a
            // fresh one is made only for that purpose.
            ProcessDetailData.ProcessData processData = new ProcessDetailData().new ProcessData();
            processData.setTitle(stepData.getName());
            processData.setName(stepData.getNames());
            processData.setTime(stepData.getOperator_time());
            // Every step starts complete and only "wait" clears it; a status outside the three
            // known ones stays complete with no description. Example: steps [accept, wait] give
            // "approved" complete, then "pending review" not complete.
            processData.setComplete(true);
            String step_status = stepData.getStep_status();
            if ("wait".equals(step_status)) {//wait; accept; refuse
              processData.setDes("待审核");
              processData.setComplete(false);
            } else if ("accept".equals(step_status)) {
              processData.setDes("审核通过");
            } else if ("refuse".equals(step_status)) {
              processData.setDes("被驳回");
            }
            list.add(processData);
          }
          data.setList(list);
          Intent intent = new Intent(mActivity, ProcessDetailActivity.class);
          intent.putExtra("key_data", data);
          intent.putExtra("MessageSubmission", true);
          startActivity(intent);
        }
        break;
      case R.id.tv_submit_again:
        //重新提交
        Intent intent = new Intent(mActivity, MessageSubmissionCreateActivity.class);
        // Hands the whole response to the create screen, which is null if the detail has not
        // loaded yet.
        intent.putExtra("KEY_DATA", mDetailData);
        startActivity(intent);
        break;
    }
  }

  private void getDetailData() {
    // Both callbacks stop the progress indicator, so it never stays up after a reply or error.
    ProgressTools.startProgress(mActivity);
    RequestParams params = new RequestParams();
    params.put("id", mId);
    PostRequest postRequest = OkGo.post(Urls.getSubmissionDetailUrl())
        .tag(this)
        .params(params.getParams());
    postRequest.execute(new JsonCallback<MessageSubmissionDetailResponse>(MessageSubmissionDetailResponse.class) {

      @Override
      public void onSuccess(Response<MessageSubmissionDetailResponse> response) {
        ProgressTools.stopProgress();
        // A null body leaves the previous data and views as they were.
        if (response != null && response.body() != null) {
          mDetailData = response.body();
          setViewData();
        }
      }

      @Override
      public void onError(@NonNull Error error) {
        ProgressTools.stopProgress();
        ToastUtil.shortToast(mActivity, error.text);
      }
    });
  }

  private void setViewData() {
    // getDate carries the submission record; without it no view is touched.
    if (mDetailData == null || mDetailData.getDate() == null) {
      return;
    }
    // Optional controls are hidden first because this runs again on each resume, and a status that
    // changed since the last load must not leave stale buttons showing.
    mRefuseLayout.setVisibility(View.GONE);
    mSubmitAgainBtn.setVisibility(View.GONE);
    mAgreeBtn.setVisibility(View.GONE);
    mAgreeNoBtn.setVisibility(View.GONE);
    mTransferBtn.setVisibility(View.GONE);
    mFileLayout.setVisibility(View.GONE);
    final MessageSubmissionDetailResponse.MessageSubmissionData lData = mDetailData.getDate();
    // The attachment row appears only when the record has a non-empty file path.
    if (!TextUtils.isEmpty(lData.getFile())) {
      mFileLayout.setVisibility(View.VISIBLE);
      mFileName.setText("查看附件");
      mFileLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String[] permission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
          };
          // The file is opened only when permission is granted; a refusal does nothing.
          checkPermission(1000, permission, new permissionsCallBack() {
            @Override
            public void permissionsResult(boolean result) {
              if(result)
              lookFile(lData.getFile());
            }
          });
        }
      });
    }
    // Reviewer controls need both the audit entry point and an overall status of "wait".
    if ("from_audit".equals(mFrom) && "wait".equals(lData.getVerify_status())) {
      List<MessageSubmissionDetailResponse.StepData> step_list = mDetailData.getStep_list();
      if (step_list != null && step_list.size() > 0) {
        for (MessageSubmissionDetailResponse.StepData stepData : step_list) {
          // Only the first waiting step is checked, because the loop breaks after it whether or
          // not it matches. Example: steps [accept by A, wait by B, wait by C] with user C stop at
          // B, so no buttons appear.
          if ("wait".equals(stepData.getStep_status())) {
            String userId = UserManager.get()
                .getUser().userDetail.getId();
            if (stepData.getOperator_id().equals(userId)) {
              mBottomLayout.setVisibility(View.VISIBLE);
              mAgreeBtn.setVisibility(View.VISIBLE);
              mAgreeNoBtn.setVisibility(View.VISIBLE);
              mTransferBtn.setVisibility(View.VISIBLE);
            }
            break;
          }
        }
      }
    } else if ("from_out_box".equals(mFrom)) {
      // From the outbox only a rejected submission shows its rejection text and the resubmit
      // button.
      if ("refuse".equals(lData.getVerify_status())) {
        mRefuseLayout.setVisibility(View.VISIBLE);
        mRefuseText.setText(lData.getRefuse_text());
        mBottomLayout.setVisibility(View.VISIBLE);
        mSubmitAgainBtn.setVisibility(View.VISIBLE);
      }
    } else if ("from_in_box".equals(mFrom)) {
      // Inbox entries render content as HTML in the WebView instead of the plain text view.
      mContent.setVisibility(View.GONE);
      mWebViewContent.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(lData.getContent())) {
        String s = "<html> <body>" + lData.getContent() +
            "</body></html>";
        mWebViewContent.loadData(s, "text/html; charset=UTF-8", null);//这种写法可以正确解码
      }
    }
    mTitle.setText(lData.getTitle());
    // Evaluated after the source branches, so status type "2" hides the bottom bar and any action
    // buttons shown above and always uses the WebView.
    if(lData.getStatus_type().equals("2")) {
      mBottomLayout.setVisibility(View.GONE);
      mImageLayout.setVisibility(View.GONE);
      mContent.setVisibility(View.GONE);
      mWebViewContent.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(lData.getContent())) {
        String s = "<html><body>" + lData.getContent() +
                "</body></html>";
        mWebViewContent.loadData(s, "text/html; charset=UTF-8", null);//这种写法可以正确解码
      }
    }else{
      // Concatenating the Spanned result with a String keeps only its text, so the markup is
      // stripped and no styling remains.
      mContent.setText("内容：" + Html.fromHtml(lData.getContent()));
      List<String> srcList = lData.getSrc();
      if (srcList != null && srcList.size() > 0) {
        mImageLayout.setVisibility(View.VISIBLE);
        // Old thumbnails are cleared so repeated loads do not stack duplicates.
        mImageLayout.removeAllViews();
        for (String src : srcList) {
          mImageLayout.addView(createImgView(src));
        }
      }
    }
  }

  /**
   * Image paths are relative and get the domain URL prepended before Glide loads them into an
   * inflated row.
   */
  private View createImgView(String path) {
    View view = View.inflate(mActivity, R.layout.item_add_img_show, null);
    ImageView imageView = view.findViewById(R.id.iv_image);
    Glide.with(mActivity)
        .load(Urls.getDomainUrl() + path)
        .into(imageView);
    return view;
  }

  /**
   * Picking a person opens the selector with request code 10011, whose result lands in
   * onActivityResult; confirming sends the chosen id to transferRequest.
   */
  private void showTransferDialog() {
    mTransferDialog = MeetingForwardDialogFragment.newInstance(new MeetingForwardDialogFragment.OnClickListener() {
      @Override
      public void onClickSelectPeople(MeetingForwardDialogFragment dialog) {
        Intent intent = new Intent(mActivity, SelectFriendsDepartmentsActivity.class);
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
        startActivityForResult(intent, 10011);
      }

      @Override
      public void onClickSure(MeetingForwardDialogFragment dialog, String id, String name) {
        transferRequest(id);
      }
    });
    // The timestamp makes each fragment tag unique, and commitAllowingStateLoss lets the commit go
    // through even after state has been saved.
    getSupportFragmentManager().beginTransaction().add(mTransferDialog, "ADDialogFragment" +
        System.currentTimeMillis()).commitAllowingStateLoss();
  }

  /**
   * Forwards the submission to the chosen user, sent as "manager_id".
   */
  private void transferRequest(String id) {
    ProgressTools.startProgress(mActivity);
    RequestParams params = new RequestParams();
    params.put("id", mId);
    params.put("manager_id", id);
    PostRequest postRequest = OkGo.post(Urls.submissionAuditForwardUrl())
        .tag(this)
        .params(params.getParams());
    postRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

      @Override
      public void onSuccess(Response<HttpResponse> response) {
        ProgressTools.stopProgress();
        // Any non-null body counts as success; its contents are not inspected before the screen
        // closes.
        if (response != null && response.body() != null) {
          ToastUtil.shortToast(mActivity, "转交成功～");
          finish();
        }
      }

      @Override
      public void onError(@NonNull Error error) {
        ProgressTools.stopProgress();
        ToastUtil.shortToast(mActivity, error.text);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled selection leaves the dialog unchanged.
    if (resultCode != RESULT_OK) {
      return;
    }
    // Name and id come from the shared SelectedFriendsManager singleton that the selector screen
    // fills; only the first name is taken.
    String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
    String id = SelectedFriendsManager.getInstance().getSelectedId();
    // Only the transfer request code updates the dialog, which showTransferDialog created before
    // launching the selector.
    if (10011 == requestCode) {
      mTransferDialog.setSelectId(id);
      mTransferDialog.setSelectName(name);
    }
  }

  private void showEditDialog() {
    final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mActivity);
    builder.setTitle("驳回理由")
        .setPlaceholder("请输入驳回理由")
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
            String rejectReason = text.toString();
            // An empty reason shows a toast and leaves the dialog open; it is dismissed only once
            // the request has been started.
            if (TextUtils.isEmpty(rejectReason)) {
              ToastUtil.shortToast(mActivity, "请输入驳回理由～");
              return;
            }
            refuseRequest(rejectReason);
            dialog.dismiss();
          }
        }).show();
  }

  /**
   * Rejects the submission, sending the reason as "refuse_text"; success closes the screen.
   */
  private void refuseRequest(String rejectReason) {
    ProgressTools.startProgress(mActivity);
    RequestParams params = new RequestParams();
    params.put("id", mId);
    params.put("refuse_text", rejectReason);
    PostRequest postRequest = OkGo.post(Urls.submissionAuditRefuseUrl())
        .tag(this)
        .params(params.getParams());
    postRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

      @Override
      public void onSuccess(Response<HttpResponse> response) {
        ProgressTools.stopProgress();
        if (response != null && response.body() != null) {
          ToastUtil.shortToast(mActivity, "驳回成功～");
          finish();
        }
      }

      @Override
      public void onError(@NonNull Error error) {
        ProgressTools.stopProgress();
        ToastUtil.shortToast(mActivity, error.text);
      }
    });
  }

  private void showAgreeDialog() {
    final QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mActivity);
    builder.setTitle("确定同意")
        .setMessage("您确定同意吗？")
        .addAction("取消", new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            dialog.dismiss();
          }
        })
        .addAction("确定", new QMUIDialogAction.ActionListener() {
          @Override
          public void onClick(QMUIDialog dialog, int index) {
            // The dialog closes before the request, so the progress indicator is not hidden behind
            // it.
            dialog.dismiss();
            agreeRequest();
          }
        }).show();
  }

  /**
   * Approval sends only the id; success shows a toast and closes the screen.
   */
  private void agreeRequest() {
    ProgressTools.startProgress(mActivity);
    RequestParams params = new RequestParams();
    params.put("id", mId);
    PostRequest postRequest = OkGo.post(Urls.submissionAuditAcceptUrl())
        .tag(this)
        .params(params.getParams());
    postRequest.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {

      @Override
      public void onSuccess(Response<HttpResponse> response) {
        ProgressTools.stopProgress();
        if (response != null && response.body() != null) {
          ToastUtil.shortToast(mActivity, "审核成功～");
          finish();
        }
      }

      @Override
      public void onError(@NonNull Error error) {
        ProgressTools.stopProgress();
        ToastUtil.shortToast(mActivity, error.text);
      }
    });
  }

  @Override
  public int onCreateLayoutId() {
    return R.layout.activity_message_submission_detail;
  }
  /**
   * Builds a local cache path under external storage when it is mounted, otherwise under the data
   * directory, and opens an existing copy instead of downloading it again.
   */
  private void lookFile(String file) {
    String previewDirectory;
    //判断是否sdcard挂载
    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
      previewDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangjianApp/download/"; //Sdcard路径
    } else {
      previewDirectory = Environment.getDataDirectory().getAbsolutePath() + "/dangjianApp/download/";  //机身内存路径
    }

    // The local name is the last path segment, so "upload/a/report.pdf" becomes "report.pdf";
    // attachments with the same name from different folders share one cached file.
    String[] array = file.split("/");
    String fileName = array[array.length - 1];
    File localFile = new File(previewDirectory + fileName);
    try {
      if (!localFile.exists()) {
        // The folder is created before the download so the file can be written into it.
        localFile.getParentFile().mkdirs();
        //执行下载操作
        downloadFile(file,previewDirectory, fileName);
      } else {
        FileUtils.openFile(mActivity, localFile.getPath());
      }
    } catch (Exception e) {
      // Any exception from folder creation, starting the download or opening the file ends in a
      // toast instead of a crash.
      ToastUtil.shortToast(mActivity, "文件打开失败～");
    }
  }
  private void downloadFile(String url, String filePath, String fileName) {
    // A successful download opens the saved file straight away, with the same opener used for
    // cached copies.
    DownloadUtil.downloadFile(mActivity, url, filePath, fileName, new DownloadUtil.OnDownloadListener() {
      @Override
      public void onDownloadSuccess(File file) {
        //下载成功
        FileUtils.openFile(mActivity, file.getPath());
      }

      @Override
      public void onDownloadFailed(Throwable throwable) {
        //下载失败
      }
    });
  }
}
