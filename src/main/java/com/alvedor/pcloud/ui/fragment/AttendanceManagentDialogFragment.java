/*
 * Shows a dialog with four action buttons and a close control, sized to the screen width less a
 * side margin. A caller builds it through newInstance with a tag string and a ButtonClickListener.
 * onStart then sizes the window. Each click first dismisses the dialog, then passes the stored tag
 * to the listener method that matches the clicked button, if a listener is set.
 */
package com.alvedor.pcloud.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseDialogFragment;

public class AttendanceManagentDialogFragment extends BaseDialogFragment {
    /**
     * Opaque to this class: it is only handed back unchanged to whichever listener method a click
     * selects.
     */
    String tag;
    ButtonClickListener buttonClickListener;

    public interface ButtonClickListener {
        void clickQueQin(String tag);
        void clickQingJia(String tag);
        void clickChiDao(String tag);
        void clickZaoTui(String tag);
    }
    /**
     * The tag and listener are stored as plain fields, so they hold only what this factory sets; a
     * dialog the system recreates has no listener, and its buttons then only dismiss it.
     */
    public static AttendanceManagentDialogFragment newInstance(String tag, ButtonClickListener buttonClickListener) {
        AttendanceManagentDialogFragment fragment = new AttendanceManagentDialogFragment();
        fragment.tag = tag;
        fragment.buttonClickListener = buttonClickListener;
        return fragment;
    }

    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    public int onCreateLayoutId() {
        return R.layout.dialog_fragment_attendance_managent;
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
        if (null != window) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = getDimAmount();
            // Width is the screen width in pixels minus 60 dp converted to pixels; on a 1080 px
            // wide screen at density 3 that is 1080 - 180 = 900 px, leaving 60 dp of margin in
            // total.
            params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(60);
            // A positive height from the base class wins; zero or a negative value falls back to
            // wrapping the content.
            if (getHeight() > 0) {
                params.height = getHeight();
            } else {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            }
            window.setAttributes(params);
            // Replaces the default window background, so only what the layout itself draws is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void setupViews() {

    }

    @OnClick({R.id.btn_queqin,R.id.btn_qingjia,R.id.btn_chidao,R.id.btn_zaotui,R.id.fl_close})
    public void onClick(final View view) {
        // Dismissing before the null check means every bound control closes the dialog, with or
        // without a listener; the state-loss variant avoids an exception when the host's state was
        // already saved.
        dismissAllowingStateLoss();
        if (buttonClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_queqin:
                buttonClickListener.clickQueQin(tag);
                break;
            case R.id.btn_qingjia:
                buttonClickListener.clickQingJia(tag);
                break;
            case R.id.btn_chidao:
                buttonClickListener.clickChiDao(tag);
                break;
            case R.id.btn_zaotui:
                buttonClickListener.clickZaoTui(tag);
                break;
            // The close control needs no callback, because the dismiss above has already closed
            // the dialog.
            case R.id.fl_close:
                break;
        }
    }
}
