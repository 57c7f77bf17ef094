/*
 * Shows a small dialog with one fixed choice, the general outgoing-document form. Tapping that
 * choice opens CreateSendFileActivity and closes the dialog, and the close button only closes it.
 * onStart sizes the window to the screen width minus 60dp, applies the base class's dim amount and
 * height, and gives the window a transparent background.
 */
package com.alvedor.pcloud.ui.work.dofile.send.create;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseDialogFragment;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * 发文拟稿：选择发文单（通用发文单），点击进入新增发文
 */
public class SendMenuDialogFragment extends BaseDialogFragment {

    @Override
    public int onCreateLayoutId() {
        return R.layout.dialog_fragment_send_menu;
    }

    public static SendMenuDialogFragment newInstance() {
        return new SendMenuDialogFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_name)).setText("通用发文单");
        ((TextView) view.findViewById(R.id.tv_cat_name)).setText("发文单");
        // The single menu row; the labels set above are fixed strings rather than loaded data.
        view.findViewById(R.id.ll_send_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateSendFileActivity.launchActivity(v.getContext());
                // The activity is started from the clicked view's context before the dialog is
                // dismissed.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.fl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window can be null, hence the check before any attribute is changed.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = getDimAmount();
            // Leaves 30dp on each side. On a 1080px-wide screen at density 3, 60dp is 180px, so
            // the dialog is 900px wide.
            params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60);
            // A base-class height of 0 or less falls back to wrap content; any positive value is
            // used as is.
            params.height = getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
            // Replaces the default dialog background, so only what the layout itself draws is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
