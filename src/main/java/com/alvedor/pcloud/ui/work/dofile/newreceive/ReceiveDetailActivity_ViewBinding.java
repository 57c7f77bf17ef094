/*
 * Connects ReceiveDetailActivity's view fields to views found by id under a root view, and sends
 * clicks on six views to the activity's single onViewClicked handler; unbind then undoes all of
 * it. The constructor must run after the activity's content view is set, because every lookup here
 * fails when an id is absent. Views that carry listeners are also kept in this object's own
 * fields, so unbind can detach those listeners after the activity's fields are cleared. unbind may
 * run only once; a second call throws.
 */
package com.alvedor.pcloud.ui.work.dofile.newreceive;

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
import com.alvedor.pcloud.widget.titlebar.TitleBar;

public class ReceiveDetailActivity_ViewBinding implements Unbinder
{
    /**
     * Activity whose fields are filled here; unbind sets it to null and uses that null as the
     * already-unbound marker.
     */
    private ReceiveDetailActivity target;

    /**
     * Views holding click listeners, kept so unbind can remove each listener; lookPdfView and
     * lookProcessView have no matching activity field, so these are their only references here.
     */
    private View shenHeRenView;
    private View submitView;
    private View banJieView;
    private View yueBiView;
    private View lookPdfView;
    private View lookProcessView;

    @UiThread
    public ReceiveDetailActivity_ViewBinding(ReceiveDetailActivity activity)
    {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found; the content view must already be set or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveDetailActivity_ViewBinding(final ReceiveDetailActivity target, View source)
    {
        this.target = target;

        // Each findRequiredViewAsType finds the id under source and casts it to the given class,
        // throwing when the view is missing or of another type; the quoted text names the field in
        // that error.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);

        target.mLaiWenDanWei = Utils.findRequiredViewAsType(source, R.id.tv_laiwendanwei, "field 'mLaiWenDanWei'", TextView.class);
        target.mShowWenData = Utils.findRequiredViewAsType(source, R.id.tv_shouwen_date, "field 'mShowWenData'", TextView.class);
        target.mWenHao = Utils.findRequiredViewAsType(source, R.id.tv_wenhao, "field 'mWenHao'", TextView.class);
        target.mMiJi = Utils.findRequiredViewAsType(source, R.id.tv_miji, "field 'mMiJi'", TextView.class);
        target.mJinJiChengDu = Utils.findRequiredViewAsType(source, R.id.tv_jinjichengdu, "field 'mJinJiChengDu'", TextView.class);
        target.mFenShu = Utils.findRequiredViewAsType(source, R.id.tv_fenshu, "field 'mFenShu'", TextView.class);
        target.mShiXian = Utils.findRequiredViewAsType(source, R.id.tv_shixian, "field 'mShiXian'", TextView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);

        target.mLingDaoInput = Utils.findRequiredViewAsType(source, R.id.et_lingdao, "field 'mLingDaoInput'", EditText.class);
        target.mBuMenInput = Utils.findRequiredViewAsType(source, R.id.et_bumen, "field 'mBuMenInput'", EditText.class);
        target.mNiBanInput = Utils.findRequiredViewAsType(source, R.id.et_niban, "field 'mNiBanInput'", EditText.class);
        target.mBanLiResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'mBanLiResult'", EditText.class);

        target.mLingDaoImg = Utils.findRequiredViewAsType(source, R.id.v_lingdao_img, "field 'mLingDaoImg'", ImageView.class);
        target.mBuMenImg = Utils.findRequiredViewAsType(source, R.id.v_bumen_img, "field 'mBuMenImg'", ImageView.class);
        target.mNiBanImg = Utils.findRequiredViewAsType(source, R.id.v_niban_img, "field 'mNiBanImg'", ImageView.class);

        target.mLingDaoTime = Utils.findRequiredViewAsType(source, R.id.v_lingdao_time, "field 'mLingDaoTime'", TextView.class);
        target.mBuMenTime = Utils.findRequiredViewAsType(source, R.id.v_bumen_time, "field 'mBuMenTime'", TextView.class);
        target.mNiBanTime = Utils.findRequiredViewAsType(source, R.id.v_niban_time, "field 'mNiBanTime'", TextView.class);

        target.mFileImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mFileImg'", ImageView.class);
        // These three layouts are kept as plain View, so no cast is done and any view type under
        // these ids is accepted.
        target.mImgLayout = Utils.findRequiredView(source, R.id.v_img_layout, "field 'mImgLayout'");
        target.mFileLayout = Utils.findRequiredView(source, R.id.v_file_layout, "field 'mFileLayout'");
        target.mPdfFileLayout = Utils.findRequiredView(source, R.id.v_pdf_file_layout, "field 'mPdfFileLayout'");

        target.mHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'mHeadImg'", ImageView.class);
        target.mFileNum = Utils.findRequiredViewAsType(source, R.id.tv_head_num, "field 'mFileNum'", TextView.class);
        target.mQianFaRen = Utils.findRequiredViewAsType(source, R.id.tv_show_shengqianren, "field 'mQianFaRen'", TextView.class);
        target.mFileContent = Utils.findRequiredViewAsType(source, R.id.tv_file_content, "field 'mFileContent'", TextView.class);
        target.mFileDanWei = Utils.findRequiredViewAsType(source, R.id.tv_file_danwei, "field 'mFileDanWei'", TextView.class);
        target.mFileDate = Utils.findRequiredViewAsType(source, R.id.tv_file_date, "field 'mFileDate'", TextView.class);
        target.mFileZhang = Utils.findRequiredViewAsType(source, R.id.iv_file_zhang, "field 'mFileZhang'", ImageView.class);

        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.v_bottom_layout, "field 'mBottomLayout'", LinearLayout.class);

        // One local is reused for each clickable view: the view is looked up once, cast into the
        // activity field where one exists, stored in this object's field for unbind, and given a
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_shenheren, "field 'mShenHeRenBtn' and method 'onViewClicked'");
        target.mShenHeRenBtn = Utils.castView(view, R.id.tv_shenheren, "field 'mShenHeRenBtn'", TextView.class);
        shenHeRenView = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a fast
        // double tap does not call onViewClicked twice; all six views share that handler, which
        // has to tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mSubmitBtn' and method 'onViewClicked'");
        target.mSubmitBtn = Utils.castView(view, R.id.tv_submit, "field 'mSubmitBtn'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_banjie_btn, "field 'mBanJieBtn' and method 'onViewClicked'");
        target.mBanJieBtn = Utils.castView(view, R.id.tv_banjie_btn, "field 'mBanJieBtn'", TextView.class);
        banJieView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_yuebi_btn, "field 'mYueBiBtn' and method 'onViewClicked'");
        target.mYueBiBtn = Utils.castView(view, R.id.tv_yuebi_btn, "field 'mYueBiBtn'", TextView.class);
        yueBiView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });

        // tv_look_pdf and tv_look_process get only a click listener and no activity field, so the
        // error text mentions only the method.
        view = Utils.findRequiredView(source, R.id.tv_look_pdf, "method 'onViewClicked'");
        lookPdfView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_look_process, "method 'onViewClicked'");
        lookProcessView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Copying the reference to a local before clearing this.target lets the rest of the method
        // keep using the activity while this object already counts as unbound.
        ReceiveDetailActivity target = this.target;
        // A null target means unbind already ran; throwing here keeps a second call from reaching
        // the nulled listener-view fields below.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's view fields drops its references into the view hierarchy, so the
        // activity no longer holds those views after unbind.
        target.mTitleBar = null;

        target.mLaiWenDanWei = null;
        target.mShowWenData = null;
        target.mWenHao = null;
        target.mMiJi = null;
        target.mJinJiChengDu = null;
        target.mFenShu = null;
        target.mShiXian = null;
        target.mTitle = null;

        target.mLingDaoInput = null;
        target.mBuMenInput = null;
        target.mNiBanInput = null;
        target.mBanLiResult = null;

        target.mLingDaoImg = null;
        target.mBuMenImg = null;
        target.mNiBanImg = null;

        target.mLingDaoTime = null;
        target.mBuMenTime = null;
        target.mNiBanTime = null;

        target.mFileImg = null;
        target.mImgLayout = null;
        target.mFileLayout = null;
        target.mPdfFileLayout = null;

        target.mHeadImg = null;
        target.mFileNum = null;
        target.mQianFaRen = null;
        target.mFileContent = null;
        target.mFileDanWei = null;
        target.mFileDate = null;
        target.mFileZhang = null;

        target.mBottomLayout = null;
        target.mShenHeRenBtn = null;
        target.mSubmitBtn = null;
        target.mBanJieBtn = null;
        target.mYueBiBtn = null;

        // Listeners are removed from the views themselves, because each anonymous listener holds
        // the activity and the views may still exist after this binding is released.
        shenHeRenView.setOnClickListener(null);
        shenHeRenView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        banJieView.setOnClickListener(null);
        banJieView = null;
        yueBiView.setOnClickListener(null);
        yueBiView = null;
        lookPdfView.setOnClickListener(null);
        lookPdfView = null;
        lookProcessView.setOnClickListener(null);
        lookProcessView = null;
    }
}
