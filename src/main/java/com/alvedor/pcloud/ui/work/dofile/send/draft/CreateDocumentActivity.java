/*
 * Opens the draft outgoing-document form by reusing CreateSendFileActivity without changes. It
 * adds only a static launcher bound to this class, so the form runs as its own screen.
 */
package com.alvedor.pcloud.ui.work.dofile.send.draft;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alvedor.pcloud.ui.work.dofile.send.create.CreateSendFileActivity;

/**
 * 办文-外部起草：起草一份发文（与新增发文表单相同）
 */
public class CreateDocumentActivity extends CreateSendFileActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, CreateDocumentActivity.class));
    }
}
