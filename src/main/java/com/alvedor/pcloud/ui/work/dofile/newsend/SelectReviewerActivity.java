/*
 * Lets the user choose a person for each of eight reviewing roles on a send-draft request, then
 * submits the request. The request arrives as a serializable extra under KEY_DATA and fills the
 * eight text views. It is then changed in place: each row click opens the friend/department picker
 * with request code 10010, and onActivityResult writes the picked name and id into both the view
 * and the request, using the row id remembered in mClickId. The title bar's right button checks
 * the required rows and posts the request as JSON. Every exit goes through setRestlu, which hands
 * the request back with a flag saying whether submission succeeded.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.SendDraftRequest;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * 选择审阅界面
 */

public class SelectReviewerActivity extends BaseActivity {

    /**
     * Lets the anonymous callbacks pass the activity as a context without writing
     * SelectReviewerActivity.this.
     */
    private SelectReviewerActivity mActivity = this;
    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_chusheng)
    TextView mChusheng;
    @BindView(R.id.tv_yueqian)
    TextView mYueQian;
    @BindView(R.id.tv_hegao)
    TextView mHeGao;
    @BindView(R.id.tv_baomi)
    TextView mBaoMin;
    @BindView(R.id.tv_shenqian)
    TextView mShenQian;
    @BindView(R.id.tv_fuhao)
    TextView mFuHao;
    @BindView(R.id.tv_gaizhang)
    TextView mGaiZhang;
    @BindView(R.id.tv_hedui)
    TextView mHeDui;
    /**
     * The request being edited. setViewData, onActivityResult, checkData and sendRequest all use
     * it, and setRestlu returns it. It is assigned only when the intent is non-null, and later
     * methods use it without a null check, so the caller must put it under KEY_DATA.
     */
    private SendDraftRequest mRequest;
    /**
     * Reviewer ids as they were before checkData joined the baomiren id into them.
     */
    private String mShenqianren;
    /**
     * The same key is read as the incoming extra and written as the result extra, so callers use
     * one constant for both directions.
     */
    public static final String KEY_DATA = "key_data";
    /**
     * Boolean result extra: true only after a successful post, false on back or left-button exit.
     */
    public static final String SUBMIT_OK = "submit_ok";
    /**
     * The picker result carries only request code 10010, and the chosen person is read from
     * SelectedFriendsManager. This id is therefore the only way onActivityResult knows which of
     * the eight rows to fill.
     */
    int mClickId;//点击的id

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_select_reviewer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        if (getIntent() != null) {
            mRequest = (SendDraftRequest) getIntent().getSerializableExtra(KEY_DATA);
            setViewData();
        }

    }

    /**
     * 初始化view
     */
    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                setRestlu(false);
            }

            @Override
            public void onClickRight() {
                // The right title button runs validation, and validation ends in the network
                // submission when every check passes.
                checkData();
            }
        });
    }

    /**
     * 检查数据
     */
    private void checkData() {
        // The rows are checked in order: tv_baomi, then tv_fuhao, then tv_hedui. Each must be
        // non-blank after trimming. The first blank row shows its toast and stops, so no request
        // is sent.
        if (TextUtils.isEmpty(mBaoMin.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择保密审查人～");
            return;
        }
        if (TextUtils.isEmpty(mFuHao.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择文件赋号人～");
            return;
        }
        if (TextUtils.isEmpty(mHeDui.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择打印人～");
            return;
        }
        String shenqian = mRequest.getBaomiren();
        if (!TextUtils.isEmpty(mShenQian.getText().toString().trim())) {
            if (TextUtils.isEmpty(shenqian)) {
                shenqian = mRequest.getShenqianren();
            } else {
                shenqian = shenqian + "," + mRequest.getShenqianren();
            }
        }
        mShenqianren = mRequest.getShenqianren();
        mRequest.setShenqianren(shenqian);
        sendRequest();
    }

    /**
     * 发送请求
     */
    private void sendRequest() {
        ProgressTools.startProgress(mActivity);
        Gson gson = new Gson();
        HttpParams params = new HttpParams();
        // The whole request is serialized by Gson into one form field named "param" rather than
        // sent as separate fields.
        params.put("param", gson.toJson(mRequest));
        //判断是否为重新提交  true 为重新提交  false为第一次提交
        String url = TextUtils.isEmpty(mRequest.getId()) ? Urls.getSendFileAddUrl() : Urls.getResubmitUrl();
        OkGo.<HttpResponse>post(url)
                .tag(this)
                .params(params)
                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                    @Override
                    public void onSuccess(Response<HttpResponse> response) {
                        ProgressTools.stopProgress();
                        // This uses the same id test as the URL choice, so the toast matches the
                        // endpoint that was called: an empty id means a first submission.
                        if (TextUtils.isEmpty(mRequest.getId())) {
                            ToastUtil.shortToast(mActivity, "发布成功");
                        } else {
                            ToastUtil.shortToast(mActivity, "提交成功");
                        }
                        // Only success reports true and closes the screen. onError just shows the
                        // server text and leaves the screen open, so the user can retry with the
                        // same request.
                        setRestlu(true);
                    }


                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error e) {
                        ProgressTools.stopProgress();
                        mRequest.setShenqianren(mShenqianren);
                        ToastUtil.shortToast(mActivity, e.text);
                    }
                });

    }

    /**
     * 设置数据
     */
    private void setViewData() {
        // Each view is overwritten only when its field is non-empty, so blank fields keep the
        // layout's default text. The tv_shenqian row reads getShengqian, the same field its picker
        // branch writes with setShengqian.
        if (!TextUtils.isEmpty(mRequest.getChusheng())) {
            mChusheng.setText(mRequest.getChusheng());
        }
        if (!TextUtils.isEmpty(mRequest.getYueqian())) {
            mYueQian.setText(mRequest.getYueqian());
        }
        if (!TextUtils.isEmpty(mRequest.getHegao())) {
            mHeGao.setText(mRequest.getHegao());
        }
        if (!TextUtils.isEmpty(mRequest.getBaomi())) {
            mBaoMin.setText(mRequest.getBaomi());
        }
        if (!TextUtils.isEmpty(mRequest.getShengqian())) {
            mShenQian.setText(mRequest.getShengqian());
        }
        if (!TextUtils.isEmpty(mRequest.getFuhao())) {
            mFuHao.setText(mRequest.getFuhao());
        }
        if (!TextUtils.isEmpty(mRequest.getGaizhang())) {
            mGaiZhang.setText(mRequest.getGaizhang());
        }
        if (!TextUtils.isEmpty(mRequest.getHedui())) {
            mHeDui.setText(mRequest.getHedui());
        }
    }

    /**
     * 点击
     *
     * @param view view
     */
    @OnClick({R.id.v_chusheng_layuout, R.id.v_yueqian_layout, R.id.v_hegao_layout,
            R.id.v_baomi_layout, R.id.v_shenqian_layout, R.id.v_fuhao_layout,
            R.id.v_gaizhang_layout, R.id.v_hedui_layout})
    void onClick(View view) {
        // Stored before launching the picker because the result callback has no other link back to
        // the clicked row.
        mClickId = view.getId();
        Intent intent = new Intent(SelectReviewerActivity.this, SelectFriendsDepartmentsActivity.class);
        // Limits the picker to the current user's company.
        intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID, UserUtils.getUserCompanyId());
        startActivityForResult(intent, 10010);
    }

    /**
     * 接受选择的人
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns without touching the views or the request, so earlier choices
        // stay.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only the first selected name is shown. The id is taken from the manager as a single
        // string.
        String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
        String id = SelectedFriendsManager.getInstance().getSelectedId();
        switch (requestCode) {
            case 10010:
                // Each row maps to one view, one name setter and one id setter. For example,
                // clicking v_baomi_layout sets mBaoMin, setBaomi(name) and setBaomiren(id), and
                // checkData later tests that view.
                switch (mClickId) {
                    case R.id.v_chusheng_layuout:
                        mChusheng.setText(name);
                        mRequest.setChusheng(name);
                        mRequest.setWenjianchushenren(id);
                        break;
                    case R.id.v_yueqian_layout:
                        mYueQian.setText(name);
                        mRequest.setYueqian(name);
                        mRequest.setChushiyueqianren(id);
                        break;
                    case R.id.v_hegao_layout:
                        mHeGao.setText(name);
                        mRequest.setHegao(name);
                        mRequest.setHegaoren(id);
                        break;
                    case R.id.v_baomi_layout:
                        mBaoMin.setText(name);
                        mRequest.setBaomi(name);
                        mRequest.setBaomiren(id);
                        break;
                    case R.id.v_shenqian_layout:
                        mShenQian.setText(name);
                        mRequest.setShengqian(name);
                        mRequest.setShenqianren(id);
                        break;
                    case R.id.v_fuhao_layout:
                        mFuHao.setText(name);
                        mRequest.setFuhao(name);
                        mRequest.setWenjianfuhaoren(id);
                        break;
                    case R.id.v_gaizhang_layout:
                        mGaiZhang.setText(name);
                        mRequest.setGaizhang(name);
                        mRequest.setGaizhangren(id);
                        break;
                    case R.id.v_hedui_layout:
                        mHeDui.setText(name);
                        mRequest.setHedui(name);
                        mRequest.setJiaoduiren(id);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * 监听返回键
     *
     * @param keyCode keyCode
     * @param event   event
     * @return True 为消耗点击事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same result path as the left title button, reporting
        // SUBMIT_OK false before default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           setRestlu(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always reports RESULT_OK, even when leaving without submitting, so the caller must read
     * SUBMIT_OK to tell the cases apart. The request is returned so that picker edits reach the
     * caller either way.
     */
    private void setRestlu(boolean submitted){
        Intent intent = new Intent();
        intent.putExtra(KEY_DATA, mRequest);
        intent.putExtra(SUBMIT_OK, submitted);
        setResult(RESULT_OK, intent);
        finish();
    }


}
