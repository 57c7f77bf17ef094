/*
 * Shows one file-transmission record that arrives through the intent. onCreate reads the box type
 * and the serialized TransmissionData. setupViews then picks the title and reveals the
 * reply/forward bar for the inbox, and setData fills the text fields, joins the recipient names
 * and adds one tappable row per attachment. Tapping an attachment resolves a local path under a
 * download folder: an existing file is opened, and a missing one is downloaded first and opened
 * when the download succeeds. Reply and forward both open the create screen with the same record,
 * marked with a different mode value.
 */
package com.alvedor.pcloud.ui.work.filetransmission;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.filetransmission.mode.FileTransmissionListResponse;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.io.File;
import java.util.List;

public class FileTransmissionDetailActivity extends BaseActivity {

    /**
     * The two FROM_ values are sent under "key_type" to the create screen. KEY_DETAIL_DATA is the
     * extra key for the serialized record, and the list screen and this screen use the same key.
     */
    public static final String FROM_REPLY = "from_reply";
    public static final String FROM_FORWARDING = "from_forwarding";
    public static final String KEY_DETAIL_DATA = "key_detail_data";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.tv_send_person)
    TextView mSendPerson;
    @BindView(R.id.tv_send_time)
    TextView mSendTime;
    @BindView(R.id.tv_recipient)
    TextView mRecipient;
    @BindView(R.id.tv_content)
    TextView mContent;
    @BindView(R.id.v_file_layout)
    LinearLayout mFileLayout;
    @BindView(R.id.v_bottom_layout)
    LinearLayout mBottomLayout;

    private FileTransmissionDetailActivity mActivity = this;
    /**
     * Stays null when the intent carries no record; setData then leaves every view as the layout
     * defines it.
     */
    private FileTransmissionListResponse.TransmissionData mDetailData;
    private String mFromType;

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_file_transmission_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            // Expected to be "type_inbox" or "type_outbox", as the list screen passes them; any
            // other value keeps the layout's title.
            mFromType = getIntent().getStringExtra("key_type");
            mDetailData = (FileTransmissionListResponse.TransmissionData) getIntent().getSerializableExtra(KEY_DETAIL_DATA);
        }

        setupViews();
        setData();
    }

    private void setData() {
        if (mDetailData != null) {
            mTitle.setText(mDetailData.getSubject());
            mSendPerson.setText(mDetailData.getCreator_name());
            mSendTime.setText(mDetailData.getCreated());
            // The content is stored as HTML markup and rendered as styled text instead of raw
            // tags.
            mContent.setText(Html.fromHtml(mDetailData.getContent()));

            List<FileTransmissionListResponse.Manager> managers = mDetailData.getManagers();
            if (managers != null && managers.size() > 0) {
                // Names are joined with a full-width comma: managers A, B, C give "A，B，C". While
                // the joined text is still empty the next name replaces it, so a list starting
                // with an empty name, such as ["", "B"], gives just "B".
                String strName = "";
                for (FileTransmissionListResponse.Manager manager : managers) {
                    if (TextUtils.isEmpty(strName)) {
                        strName = manager.getName();
                    } else {
                        strName = strName + "，" + manager.getName();
                    }
                }
                mRecipient.setText(strName);
            }

            List<FileTransmissionListResponse.Attachments> attachments = mDetailData.getAttachments();
            if (attachments != null && attachments.size() > 0) {
                // Clears any rows already in the container so that each record's attachments are
                // listed once.
                mFileLayout.removeAllViews();
                for (FileTransmissionListResponse.Attachments lItem : attachments) {
                    View view = View.inflate(mActivity, R.layout.item_add_img_name, null);
                    ((TextView) view.findViewById(R.id.tv_name)).setText(lItem.getName());
                    // The listener captures this loop's attachment, so each row opens its own
                    // file.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lookFile(lItem);
                        }
                    });
                    mFileLayout.addView(view);
                }
            }
        }
    }

    private void setupViews() {
        // Only the inbox shows the reply/forward bar; the outbox detail keeps the visibility the
        // layout defines.
        if ("type_inbox".equals(mFromType)) {
            mTitleBar.setTitleText("收件详情");
            mBottomLayout.setVisibility(View.VISIBLE);
        } else if ("type_outbox".equals(mFromType)) {
            mTitleBar.setTitleText("发件详情");
        }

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

    @OnClick({R.id.tv_reply, R.id.tv_forwarding})
    void onClick(View v) {
        // Both branches pass the whole record; the create screen tells reply from forward only by
        // the "key_type" value.
        switch (v.getId()) {
            case R.id.tv_reply:
                Intent replyIntent = new Intent(mActivity, FileTransmissionCreateActivity.class);
                replyIntent.putExtra("key_type", FROM_REPLY);
                replyIntent.putExtra(KEY_DETAIL_DATA, mDetailData);
                startActivity(replyIntent);
                break;
            case R.id.tv_forwarding:
                Intent forwardingIntent = new Intent(mActivity, FileTransmissionCreateActivity.class);
                forwardingIntent.putExtra("key_type", FROM_FORWARDING);
                forwardingIntent.putExtra(KEY_DETAIL_DATA, mDetailData);
                startActivity(forwardingIntent);
                break;
        }
    }

    private void lookFile(final FileTransmissionListResponse.Attachments item) {
        String basePath;
        // Files go to the download folder on external storage when it is mounted, and otherwise to
        // a folder under the data directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/dangjianApp/download/";
        } else {
            basePath = Environment.getDataDirectory().getAbsolutePath() + "/dangjianApp/download/";
        }
        // The attachment name is appended to the base path as it is, so a name that contains path
        // segments is checked on the next line.
        File tempFile = new File(basePath + item.getName());
        try {
            // For example, the name "../a.pdf" resolves to the dangjianApp folder, which lies
            // outside ".../download/", so the method shows the failure toast and stops.
            if (!isInsideDir(new File(basePath), tempFile)) {
                ToastUtil.shortToast(mActivity, "文件打开失败～");
                return;
            }
            if (!tempFile.exists()) {
                // Creates the download folder before the first download. Any exception in this
                // block, including the IOException that isInsideDir can throw, ends in the same
                // toast.
                tempFile.getParentFile().mkdirs();
                // The download is saved to the same base path and name as tempFile, so a later tap
                // finds the file and opens it without downloading again.
                downloadFile(Urls.getDomainUrl() + item.getPath(), basePath, item.getName());
            } else {
                FileUtils.openFile(mActivity, tempFile.getPath());
            }
        } catch (Exception e) {
            ToastUtil.shortToast(mActivity, "文件打开失败～");
        }
    }

    /**
     * Compares canonical paths, so "." and ".." segments and symbolic links are resolved before
     * the prefix test.
     */
    private static boolean isInsideDir(File dir, File file) throws java.io.IOException {
        String dirPath = dir.getCanonicalPath();
        // The trailing separator keeps a sibling such as ".../download2/x" from passing as inside
        // ".../download".
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(dirPath);
    }

    private void downloadFile(String url, String destFileDir, String destFileName) {
        // The file is opened only from the success callback, once it is fully written to
        // destFileDir.
        DownloadUtil.downloadFile(mActivity, url, destFileDir, destFileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                FileUtils.openFile(mActivity, file.getPath());
            }

            @Override
            public void onDownloadFailed(Throwable e) {
            }
        });
    }
}
