/*
 * Looks up NoticeGradeActivity's title bar and its two input fields by id, casts them and stores
 * them in the activity. unbind nulls them and refuses to run twice.
 */
package com.alvedor.pcloud.ui.work.notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class NoticeGradeActivity_ViewBinding implements Unbinder {

    private NoticeGradeActivity target;

    @UiThread
    public NoticeGradeActivity_ViewBinding(NoticeGradeActivity target) {
        // Without an explicit root, the lookup starts at the window's decor view, which covers the
        // whole screen.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeGradeActivity_ViewBinding(NoticeGradeActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field when an id is missing or its view is not
        // the expected type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mEtGradle = Utils.findRequiredViewAsType(source, R.id.et_gradle, "field 'mEtGradle'", EditText.class);
        target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        NoticeGradeActivity target = this.target;
        // target doubles as the "still bound" flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity throws NullPointerException.
        target.mTitleBar = null;
        target.mEtGradle = null;
        target.mEtContent = null;
    }
}
