/*
 * Connects the add-user activity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also attaches debounced click listeners that send
 * taps on the upload image, the selector rows and the save button to the matching activity
 * methods. The clickable views are kept in this object's own fields so unbind can detach their
 * listeners later. Binding must happen after the activity's content view is set, since every
 * lookup is required, and unbind clears the fields and listeners and may run only once.
 */
package com.alvedor.pcloud.ui.mine.usermanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.widget.ViewCheckManagerRole;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class UserManagerAddUserActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private UserManagerAddUserActivity target;
    /**
     * Clickable views are held here only so unbind can remove their listeners; most of them are
     * layout rows that have no field on the activity.
     */
    private View uploadImageView,genderLayoutView,politicalLayoutView,lingdaozhiwuLayoutView,nationalLayoutView,companyNameLayoutView,departmentNameLayoutView,partyPositionsLayoutView,administrativeLevelLayoutView,suoShuDangZhiBuLayoutView,bottomSaveView;

    @UiThread
    public UserManagerAddUserActivity_ViewBinding(UserManagerAddUserActivity target) {
        // Binds against the window's decor view, so lookups search the whole activity hierarchy;
        // the content view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserManagerAddUserActivity_ViewBinding(final UserManagerAddUserActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is not found or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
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
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", TextView.class);
        target.et_work_quhao = Utils.findRequiredViewAsType(source, R.id.et_work_quhao, "field 'et_work_quhao'", TextView.class);
        target.et_work_phone = Utils.findRequiredViewAsType(source, R.id.et_work_phone, "field 'et_work_phone'", EditText.class);
        target.et_paixu = Utils.findRequiredViewAsType(source, R.id.et_paixu, "field 'et_paixu'", EditText.class);
        // One local variable is reused for every clickable lookup, so each result is copied into
        // its own field before the next lookup overwrites it.
        View view;
        // iv_upload_image is both an activity field and a click target, so it is looked up once as
        // a plain View, then cast for the field, and that same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.iv_upload_image, "field 'iv_upload_image' and method 'selectImage'");
        target.iv_upload_image = Utils.castView(view, R.id.iv_upload_image, "field 'iv_upload_image'", ImageView.class);
        uploadImageView = view;
        // DebouncingOnClickListener calls doClick only for the first tap in a short window, so a
        // quick double tap does not call selectImage twice.
        uploadImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectImage();
            }
        });
        // This row has no activity field; only the listener is attached, and the view is kept so
        // unbind can clear that listener.
        view = Utils.findRequiredView(source, R.id.ll_gender_layout, "method 'gender'");
        genderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gender();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_political_layout, "method 'positions_status'");
        politicalLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.positions_status();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_lingdaozhiwu, "method 'activity_register_lingdaozhiwu'");
        lingdaozhiwuLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.activity_register_lingdaozhiwu();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_national_layout, "method 'll_activity_register_national'");
        nationalLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ll_activity_register_national();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company_name_layout, "method 'company'");
        companyNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.company();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_department_name_layout, "method 'department'");
        departmentNameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.department();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_party_positions_layout, "method 'dangNeiZhiWu'");
        partyPositionsLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dangNeiZhiWu();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_administrative_level_layout, "method 'xingZhengZhiJi'");
        administrativeLevelLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.xingZhengZhiJi();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_suo_shu_dang_zhi_bu, "method 'suoShuDangZhiBu'");
        suoShuDangZhiBuLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.suoShuDangZhiBu();
            }
        });
        // The save button is bound last; if any earlier required lookup throws, the constructor
        // stops and none of the listeners after that point are attached.
        view = Utils.findRequiredView(source, R.id.tv_bottom_save, "method 'commit'");
        bottomSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.commit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy so the activity's fields can still be cleared after this.target has
        // been set to null.
        UserManagerAddUserActivity target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views, so the activity no longer holds the layout
        // once it is unbound.
        target.mTitleBar = null;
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
        target.et_password = null;
        target.et_work_quhao = null;
        target.et_work_phone = null;
        target.et_paixu = null;
        target.iv_upload_image = null;

        // Each anonymous listener captures target, so removing it breaks the link from the view
        // back to the activity before the view field is cleared.
        uploadImageView.setOnClickListener(null);
        uploadImageView = null;
        genderLayoutView.setOnClickListener(null);
        genderLayoutView = null;
        politicalLayoutView.setOnClickListener(null);
        politicalLayoutView = null;
        lingdaozhiwuLayoutView.setOnClickListener(null);
        lingdaozhiwuLayoutView = null;
        nationalLayoutView.setOnClickListener(null);
        nationalLayoutView = null;
        companyNameLayoutView.setOnClickListener(null);
        companyNameLayoutView = null;
        departmentNameLayoutView.setOnClickListener(null);
        departmentNameLayoutView = null;
        partyPositionsLayoutView.setOnClickListener(null);
        partyPositionsLayoutView = null;
        administrativeLevelLayoutView.setOnClickListener(null);
        administrativeLevelLayoutView = null;
        suoShuDangZhiBuLayoutView.setOnClickListener(null);
        suoShuDangZhiBuLayoutView = null;
        bottomSaveView.setOnClickListener(null);
        bottomSaveView = null;
    }
}
