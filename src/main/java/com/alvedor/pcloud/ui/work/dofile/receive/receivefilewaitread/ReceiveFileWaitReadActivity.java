/*
 * Reuses the registration list screen for documents circulated to the user for reading. It changes
 * only the title, the type sent to the server, the status label and the detail mode, and it hides
 * the register button.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilewaitread;

import android.app.Activity;
import android.content.Intent;

import com.alvedor.pcloud.component.net.bean.dofile.DoFileReceivedBean;
import com.alvedor.pcloud.ui.work.dofile.newreceive.ReceiveDetailActivity;
import com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin.ReceiveFileCheckInActivity;

/**
 * 待阅收文：传阅给我阅知的收文（type 3），点击进入详情阅毕
 */
public class ReceiveFileWaitReadActivity extends ReceiveFileCheckInActivity {

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ReceiveFileWaitReadActivity.class));
    }

    @Override
    protected String listTitle() {
        return "待阅收文";
    }

    @Override
    protected boolean canRegister() {
        // With this false the parent never shows the right-hand register text.
        return false;
    }

    @Override
    protected int listType() {
        return 3;
    }

    @Override
    protected String statusText(DoFileReceivedBean.Bean bean) {
        // Every row shows the same label here, whatever its status_step is.
        return "待阅";
    }

    @Override
    protected String detailFrom() {
        // Opens the detail screen in the read-notice mode instead of the look-only mode used by
        // the parent.
        return ReceiveDetailActivity.FROM_YUEZHI;
    }
}
