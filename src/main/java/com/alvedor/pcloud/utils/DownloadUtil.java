/*
 * Starts an asynchronous OkGo GET that saves a URL's body as file_name inside file_path and hands
 * the outcome to an OnDownloadListener. The request is tagged with the context, so OkGo
 * cancellation by that tag can stop it.
 */
package com.alvedor.pcloud.utils;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

public class DownloadUtil {
    public static void downloadFile(Context context, String url, String file_path, String file_name, OnDownloadListener listener) {
        OkGo.<File>get(url)
                .tag(context)
                .execute(new FileCallback(file_path, file_name) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // response.body() is the File that FileCallback wrote to disk.
                        listener.onDownloadSuccess(response.body());
                        Log.d("---DownloadUtil----", "onSuccess");

                    }

                    // Runs after success or error alike and only logs.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.d("---DownloadUtil----", "onFinish");

                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Passes on the exception carried by the failed response.
                        listener.onDownloadFailed(response.getException());
                        Log.d("---DownloadUtil----", "onError");

                    }
                });
    }


    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * 下载失败
         */
        void onDownloadFailed(Throwable t);
    }

}
