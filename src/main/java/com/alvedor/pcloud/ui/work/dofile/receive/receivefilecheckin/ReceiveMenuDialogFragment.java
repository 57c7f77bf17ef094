/*
 * A dialog with one entry for a receive form and a close control. After the view is created it
 * sets two fixed labels. onStart sizes the window to the screen width less 60dp, takes getHeight()
 * when it is positive and wrap content otherwise, and clears the window background so only the
 * layout draws. Tapping the entry opens ReceiveFileForEditActivity and then dismisses; tapping
 * close only dismisses.
 */
package com.alvedor.pcloud.ui.work.dofile.receive.receivefilecheckin;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseDialogFragment;
import com.alvedor.pcloud.ui.work.dofile.receive.ReceiveFileForEditActivity;

public class ReceiveMenuDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_cat_name)
    TextView tv_cat_name;

    @Override
    public int onCreateLayoutId() {
        return R.layout.dialog_fragment_send_menu;
    }


    public static ReceiveMenuDialogFragment newInstance() {
        return new ReceiveMenuDialogFragment();
    }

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
            // Example: a 1080px-wide screen at density 3 gives 1080 - 180 = 900px, leaving a 90px
            // margin on each side if centred.
            params.width = ScreenUtils.getScreenWidth()- ConvertUtils.dp2px(60);
            // Zero or a negative height falls back to wrap content, so the dialog fits its layout.
            if (getHeight() > 0) {
                params.height = getHeight();
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void setupViews() {
        tv_name.setText("通用收文单");
        tv_cat_name.setText("收文单");
    }

    @OnClick({R.id.ll_send_menu, R.id.fl_close})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_send_menu:{
                ReceiveFileForEditActivity.launchActivity(view.getContext());
                // dismissAllowingStateLoss still dismisses if the host has already saved its
                // state, where plain dismiss would throw.
                dismissAllowingStateLoss();
            }
            break;
            case R.id.fl_close:{
                dismissAllowingStateLoss();
            }
            break;
        }
    }
}
