/*
 * Connects the annotated fields and click handlers of UserDetailsShenHeActivity to the views in
 * its layout, then disconnects them later. The constructor looks up every bound id under a root
 * view and fails if one is missing or has the wrong type. It also wires the two bottom buttons to
 * agree and noAgree. unbind undoes all of this and can run only once.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.ViewCheckManagerRole;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UserDetailsShenHeActivity_ViewBinding implements Unbinder {
    /**
     * target becomes null after unbind, which also marks that the bindings are already cleared.
     */
    private UserDetailsShenHeActivity target;

    /**
     * The two button views are kept here so unbind can remove their click listeners.
     */
    private View view2131297598;
    private View view2131297602;

    @UiThread
    public UserDetailsShenHeActivity_ViewBinding(UserDetailsShenHeActivity target) {
        // With only an activity given, the search root is its window's decor view, so ids anywhere
        // in the content are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserDetailsShenHeActivity_ViewBinding(final UserDetailsShenHeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted field description
        // in its message, when the id is missing. It casts the view it finds to the given class.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.ll_common = Utils.findRequiredViewAsType(source, R.id.ll_common, "field 'll_common'", LinearLayout.class);
        target.ll_shenhe = Utils.findRequiredViewAsType(source, R.id.ll_shenhe, "field 'll_shenhe'", LinearLayout.class);
        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mHeadImg'", ImageView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.mGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mGender'", TextView.class);
        target.viewCheckManagerRole = Utils.findRequiredViewAsType(source, R.id.manager_role, "field 'viewCheckManagerRole'", ViewCheckManagerRole.class);
        target.mNational = Utils.findRequiredViewAsType(source, R.id.tv_national, "field 'mNational'", TextView.class);
        target.mPolitical = Utils.findRequiredViewAsType(source, R.id.tv_political, "field 'mPolitical'", TextView.class);
        target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mCompanyName'", TextView.class);
        target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
        target.mPartyPositions = Utils.findRequiredViewAsType(source, R.id.tv_party_positions, "field 'mPartyPositions'", TextView.class);
        target.et_xingzhengzhiwu = Utils.findRequiredViewAsType(source, R.id.et_xingzhengzhiwu, "field 'et_xingzhengzhiwu'", EditText.class);
        target.mAdministrativeLevel = Utils.findRequiredViewAsType(source, R.id.tv_administrative_level, "field 'mAdministrativeLevel'", TextView.class);
        target.tv_lingdaozhiwu = Utils.findRequiredViewAsType(source, R.id.tv_lingdaozhiwu, "field 'tv_lingdaozhiwu'", TextView.class);
        target.tv_suo_shu_dang_zhi_bu = Utils.findRequiredViewAsType(source, R.id.tv_suo_shu_dang_zhi_bu, "field 'tv_suo_shu_dang_zhi_bu'", TextView.class);
        // The class passed here must match the declared field type in the activity, which is
        // TextView for et_phone and et_work_quhao.
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
        target.et_work_quhao = Utils.findRequiredViewAsType(source, R.id.et_work_quhao, "field 'et_work_quhao'", TextView.class);
        target.et_work_phone = Utils.findRequiredViewAsType(source, R.id.et_work_phone, "field 'et_work_phone'", EditText.class);
        target.iv_upload_image = Utils.findRequiredViewAsType(source, R.id.iv_upload_image, "field 'iv_upload_image'", ImageView.class);
        // The method description is used only in the error message if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_bottom_agree, "method 'agree'");
        view2131297598 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agree();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_no_agree, "method 'noAgree'");
        view2131297602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.noAgree();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserDetailsShenHeActivity target = this.target;
        // A second call to unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeated call fails at the check above even though the
        // fields are still being nulled below.
        this.target = null;

        target.mTitleBar = null;
        target.ll_common = null;
        target.ll_shenhe = null;
        target.mHeadImg = null;
        target.et_name = null;
        target.mGender = null;
        target.viewCheckManagerRole = null;
        target.mNational = null;
        target.mPolitical = null;
        target.mCompanyName = null;
        target.mDepartmentName = null;
        target.mPartyPositions = null;
        target.et_xingzhengzhiwu = null;
        target.mAdministrativeLevel = null;
        target.tv_lingdaozhiwu = null;
        target.tv_suo_shu_dang_zhi_bu = null;
        target.et_phone = null;
        target.et_work_quhao = null;
        target.et_work_phone = null;
        target.iv_upload_image = null;

        // Removing the listeners stops the buttons from keeping the activity reachable through
        // their click handlers.
        view2131297598.setOnClickListener(null);
        view2131297598 = null;
        view2131297602.setOnClickListener(null);
        view2131297602 = null;
    }
}
