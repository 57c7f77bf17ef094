/*
 * Shows one meeting's materials as a PDF. launchActivity passes the attachment path and subject as
 * extras, onCreate reads them, and tapping the PDF view builds a download URL and a local file
 * name from them. lookFile picks a download directory on external storage or under the data
 * directory and checks that the target resolves inside it. It then opens the file if it is already
 * there, or downloads it first and opens it on success. A file that already exists under the same
 * name is reused, so the same path and subject are not downloaded again.
 */
package com.alvedor.pcloud.ui.work.meetingmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.utils.DownloadUtil;
import com.alvedor.pcloud.utils.FileUtils;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

import java.io.File;
import java.io.IOException;

public class MyMeetingDetailActivity extends BaseActivity
{
    /**
     * Extra keys shared by launchActivity and onCreate.
     */
    private static final String KEY_PATH = "key_path";
    private static final String KEY_FILENAME = "KEY_FILENAME";

    @BindView(R.id.title_bar) TitleBar mTitleBar;


    private MyMeetingDetailActivity mActivity;
    private String mFileName;
    private String mPath;

    /**
     * path is the server-relative attachment path. subject becomes the local file name, with
     * ".pdf" added later.
     */
    public static void launchActivity(@NonNull Context context, String path, String subject)
    {
        Intent intent = new Intent(context, MyMeetingDetailActivity.class);
        intent.putExtra(KEY_PATH, path);
        intent.putExtra(KEY_FILENAME, subject);
        context.startActivity(intent);
    }


    @Override public int onCreateLayoutId()
    {
        return R.layout.activity_my_meeting_detail;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setupViews();

        mPath = getIntent().getStringExtra(KEY_PATH);
        mFileName = getIntent().getStringExtra(KEY_FILENAME);
    }

    private void setupViews()
    {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener()
        {
            @Override public void onClickLeft()
            {
                finish();
            }

            @Override public void onClickRight()
            {

            }
        });
    }


    @OnClick(R.id.tv_look_pdf)
    void lookFileClick()
    {
        // Both extras are needed, one for the URL and one for the file name, so a missing one
        // stops here with a toast.
        if (TextUtils.isEmpty(mFileName) || TextUtils.isEmpty(mPath))
        {
            ToastUtil.shortToast(mActivity, "请检查文件路径");
            return;
        }
        // The subject names the local file, and the attachment path's hash keeps two meetings
        // with the same subject from sharing one stored file.
        lookFile(Urls.getDomainUrl() + mPath, mFileName + "_" + mPath.hashCode() + ".pdf");

    }


    private void lookFile(String url, String fileName)
    {
        String path;
        // External storage is used only when it is mounted; otherwise the same relative folder is
        // placed under the data directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/dangjianApp/download/noticefile/";
        } else
        {
            path = Environment.getDataDirectory().getAbsolutePath()
                    + "/dangjianApp/download/noticefile/";
        }
        File file = new File(path + fileName);
        try
        {
            // The subject comes from meeting data and can contain separators or "..", so a name
            // that resolves outside the download folder is refused.
            if (!isInsideDirectory(new File(path), file))
            {
                ToastUtil.shortToast(mActivity,"文件打开失败～");
                return;
            }
            // An existing file is opened directly without checking the server copy again.
            if (!file.exists())
            {
                // Creates the folder chain first so the download has somewhere to write.
                file.getParentFile().mkdirs();
                downloadFile(url, path, fileName);
            } else
            {
                FileUtils.openFile(mActivity,file.getPath());
            }
        } catch (Exception e)
        {
            // Failures such as the IOException from canonical path resolution end in the same
            // toast as a refused name.
            ToastUtil.shortToast(mActivity,"文件打开失败～");
        }
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException
    {
        // The trailing separator stops a sibling folder that shares the prefix, such as
        // noticefile2, from passing the check.
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private void downloadFile(String url, String path, String fileName)
    {
        DownloadUtil.downloadFile(mActivity, url, path, fileName, new DownloadUtil.OnDownloadListener()
        {

            @Override public void onDownloadSuccess(File file)
            {
                // Opens the file the download reports, not a path rebuilt here.
                FileUtils.openFile(mActivity,file.getPath());
            }

            @Override public void onDownloadFailed(Throwable e)
            {
            }
        });
    }



}
