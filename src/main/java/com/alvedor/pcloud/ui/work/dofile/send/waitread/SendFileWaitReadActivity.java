/*
 * Reuses the pending outgoing list screen for documents copied to the user, changing only the
 * title and the type value sent to the server. Rows, paging and refresh behave as in the parent.
 */
package com.alvedor.pcloud.ui.work.dofile.send.waitread;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alvedor.pcloud.ui.work.dofile.send.todosend.SendFileWaitDoActivity;

/**
 * 发文呈批：抄送、抄报给我的发文（type 3）
 */
public class SendFileWaitReadActivity extends SendFileWaitDoActivity {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, SendFileWaitReadActivity.class));
    }

    @Override
    protected String listTitle() {
        return "发文呈批";
    }

    @Override
    protected int listType() {
        return 3;
    }
}
