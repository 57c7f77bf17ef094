/*
 * Connects NoticeReceiptAddActivity's view fields and click handling to the views of its layout,
 * then releases them on unbind. The constructor looks up five required views into the activity's
 * fields and wires two clickable views to the activity's single onClick; unbind clears the fields,
 * detaches both listeners and may run only once.
 */
package com.alvedor.pcloud.ui.work.notice.newnotice;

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

public class NoticeReceiptAddActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private NoticeReceiptAddActivity target;

    private View view2131298362;
    private View view2131297541;

    @UiThread
    public NoticeReceiptAddActivity_ViewBinding(NoticeReceiptAddActivity target) {
        // Without an explicit root, views are searched under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoticeReceiptAddActivity_ViewBinding(final NoticeReceiptAddActivity target, View source) {
        this.target = target;

        // A required lookup throws, naming the field, if the id is missing or the view has another
        // type, so a layout lacking one fails here at binding time.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.mShenHe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'mShenHe'", TextView.class);
        target.mCaiLiaoLayout = Utils.findRequiredView(source, R.id.v_huifucailiao_layout, "field 'mCaiLiaoLayout'");
        target.mCaiLiaoInput = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'mCaiLiaoInput'", EditText.class);
        target.mPersonLayout = Utils.findRequiredViewAsType(source, R.id.v_person_layout, "field 'mPersonLayout'", LinearLayout.class);

        view2131298362 = Utils.findRequiredView(source, R.id.v_shenhe_layuout, "method 'onClick'");
        // Both clickable views forward to the same onClick, which must tell them apart by v; the
        // debouncing listener drops a tap arriving before the previous one has been handled.
        view2131298362.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view2131297541 = Utils.findRequiredView(source, R.id.tv_add_btn, "method 'onClick'");
        view2131297541.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        NoticeReceiptAddActivity target = this.target;
        // unbind may run once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mShenHe = null;
        target.mCaiLiaoLayout = null;
        target.mCaiLiaoInput = null;
        target.mPersonLayout = null;

        // Listeners are removed as well as references cleared, so the views stop holding the
        // activity.
        view2131298362.setOnClickListener(null);
        view2131298362 = null;
        view2131297541.setOnClickListener(null);
        view2131297541 = null;
    }
}
