/*
 * Opens the general receipt form. It reuses the receive-registration screen it extends without
 * changes and only adds its own launch helper.
 */
package com.alvedor.pcloud.ui.work.dofile.receive;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveFilesAddActivity;

/**
 * 办文-通用收文单：填写并登记一份收文（与收文登记表单相同）
 */
public class ReceiveFileForEditActivity extends ReceiveFilesAddActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ReceiveFileForEditActivity.class));
    }
}
