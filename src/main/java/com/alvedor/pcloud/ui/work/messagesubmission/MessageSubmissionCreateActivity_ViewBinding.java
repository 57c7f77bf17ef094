/*
 * Binds MessageSubmissionCreateActivity's annotated fields and click handler for ButterKnife. The
 * constructor looks up each required view by id, assigns it to the matching activity field, and
 * wires the three clickable rows to target.onClick through debouncing listeners. unbind undoes all
 * of this once: it clears the fields, detaches the listeners and marks the binding as used.
 */
package com.alvedor.pcloud.ui.work.messagesubmission;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class MessageSubmissionCreateActivity_ViewBinding implements Unbinder {

    /**
     * Bound activity; it is set to null by unbind, which is how a second unbind is detected.
     */
    private MessageSubmissionCreateActivity target;

    /**
     * The three click targets are kept so that unbind can detach their listeners.
     */
    private View view2131298281;
    private View view2131298169;
    private View view2131297545;

    @UiThread
    public MessageSubmissionCreateActivity_ViewBinding(MessageSubmissionCreateActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageSubmissionCreateActivity_ViewBinding(final MessageSubmissionCreateActivity target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing or its view has a different type, and
        // the message names the field involved.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mJiGuanDangWei = Utils.findRequiredViewAsType(source, R.id.tv_jiguandangwei, "field 'mJiGuanDangWei'", TextView.class);
        target.mBaoMiShenCha = Utils.findRequiredViewAsType(source, R.id.tv_baomishencha, "field 'mBaoMiShenCha'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'mTitle'", EditText.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mContent'", EditText.class);
        target.mImageLayout = Utils.findRequiredViewAsType(source, R.id.v_img_layout, "field 'mImageLayout'", LinearLayout.class);
        View jiGuanDangWeiLayout = Utils.findRequiredView(source, R.id.v_jiguandangwei_layout, "method 'onClick'");
        view2131298281 = jiGuanDangWeiLayout;
        // The debouncing listener collapses rapid repeat taps into one call, so a picker is not
        // launched twice.
        jiGuanDangWeiLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View baoMiShenChaLayout = Utils.findRequiredView(source, R.id.v_baomishencha_layout, "method 'onClick'");
        view2131298169 = baoMiShenChaLayout;
        baoMiShenChaLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View addImgView = Utils.findRequiredView(source, R.id.tv_add_img, "method 'onClick'");
        view2131297545 = addImgView;
        addImgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {

        MessageSubmissionCreateActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so any later call hits the exception above.
        this.target = null;

        target.mTitleBar = null;
        target.mJiGuanDangWei = null;
        target.mBaoMiShenCha = null;
        target.mTitle = null;
        target.mContent = null;
        target.mImageLayout = null;

        // Removing the listeners stops these views from holding anonymous listeners that reference
        // the activity.
        view2131298281.setOnClickListener(null);
        view2131298281 = null;
        view2131298169.setOnClickListener(null);
        view2131298169 = null;
        view2131297545.setOnClickListener(null);
        view2131297545 = null;
    }
}
