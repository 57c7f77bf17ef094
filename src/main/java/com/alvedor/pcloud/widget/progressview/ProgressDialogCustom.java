/*
 * Shows a small centered dialog with an animated ring and an optional tip message, without dimming
 * what lies behind it. The ring animation starts on each show and stops on dismiss. The views are
 * bound in onCreate, which the framework runs on the first show, so show must run before anything
 * touches the ring or the text view.
 */
package com.alvedor.pcloud.widget.progressview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvedor.pcloud.R;

public class ProgressDialogCustom extends Dialog {


    private LVCircularRing lvGhost;
    private TextView tipText;

    public ProgressDialogCustom(@NonNull Context context) {
        super(context);
    }

    public ProgressDialogCustom(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        lvGhost = findViewById(R.id.lv_ghost);
        lvGhost.setBarColor(ContextCompat.getColor(getContext(), R.color.white));
        tipText = findViewById(R.id.tipTextView);
        setCancelable(true);
        // The window is a fixed 120 dp square at the screen center, and dimAmount 0 leaves the
        // content behind it undarkened.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0f;
        params.width = UnitUtils.dip2px(120.0f);
        params.height = UnitUtils.dip2px(120.0f);
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.bg_b_trans_black_80_r_4));
    }

    @Override
    public void show() {
        super.show();
        // super.show() runs onCreate on the first display, so lvGhost is already bound when
        // startAnim is called.
        lvGhost.startAnim();
    }

    public void showAsMsg(String msg) {
        show();
        // A null or empty message leaves the tip text as the layout or an earlier call set it.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        tipText.setText(msg);
    }

    @Override
    public void dismiss() {
        // The animation is stopped before the window is taken down.
        lvGhost.stopAnim();
        super.dismiss();
    }
}
