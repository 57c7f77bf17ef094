/*
 * Stock-out form for one stock item received under KEY_DATA: it shows the item's name and stock,
 * takes a quantity and note, and lets the user pick a user through
 * SelectFriendsDepartmentsActivity. The picked name goes into mPerson's text and its id into
 * mPerson's tag, where submitData reads it back. After the inputs pass checks they are posted to
 * the stock-out URL; on success it shows a toast and finishes, which returns to the list that
 * reloads on resume.
 */
package com.alvedor.pcloud.ui.work.inventorymanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.db.SelectedFriendsManager;
import com.alvedor.pcloud.ui.activity.SelectFriendsDepartmentsActivity;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.inventorymanage.mode.InventoryListResponse;
import com.alvedor.pcloud.utils.UserUtils;
import com.alvedor.pcloud.widget.progressview.ProgressTools;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class OutBoundActivity extends BaseActivity {
    public final static String KEY_DATA = "key_data";
    /**
     * Request code for the person picker; onActivityResult acts only on results that carry this
     * code.
     */
    private final int SHI_YONG_REN = 1212;

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_name)
    TextView mName;
    @BindView(R.id.tv_num)
    TextView mNum;
    @BindView(R.id.et_input_num)
    EditText mInputNum;
    @BindView(R.id.tv_person)
    TextView mPerson;
    @BindView(R.id.et_input_content)
    EditText mNote;

    private InventoryListResponse.InventoryData mGoodsData;
    /**
     * Kept so the network callbacks, where this is the callback object, still have the activity as
     * toast and progress context.
     */
    private OutBoundActivity mActivity = this;
    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_out_bound;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();

        // The item is read only when the extra is present; otherwise mGoodsData stays null and the
        // name and stock views stay empty.
        if (getIntent().getSerializableExtra(KEY_DATA) != null) {
            mGoodsData = (InventoryListResponse.InventoryData) getIntent().getSerializableExtra(KEY_DATA);
            setViewData();
        }
    }

    @OnClick({R.id.v_select_person_layout, R.id.tv_submit})
    void onClikc(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.v_select_person_layout:
                Intent intent = new Intent(this, SelectFriendsDepartmentsActivity.class);
                // The picker is opened with the current user's company id, and its result comes
                // back through onActivityResult.
                intent.putExtra(SelectFriendsDepartmentsActivity.INTENT_DEPARTMENT_COMPANY_ID,UserUtils.getUserCompanyId());
                startActivityForResult(intent, SHI_YONG_REN);
                break;
            case R.id.tv_submit:
                submitData();
                break;
        }
    }

    private void setViewData() {
        mName.setText(mGoodsData.getStock_name());
        mNum.setText(mGoodsData.getNum());
    }

    private void setupViews() {
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }

    private void submitData() {
        // Checks run in order: quantity entered, quantity not above stock, then user chosen, and
        // the first one that fails shows a toast and returns.
        String numStr = mInputNum.getText().toString().trim();
        if (TextUtils.isEmpty(numStr)) {
            ToastUtil.shortToast(mActivity, "请输入出库数量～");
            return;
        }

        // Both values are parsed as int. With stock "10", an input of "12" is refused and "10" is
        // accepted.
        int kucunNum = Integer.valueOf(mGoodsData.getNum());
        int inputNum;
        try {
            inputNum = Integer.valueOf(numStr);
        } catch (NumberFormatException e) {
            ToastUtil.shortToast(mActivity, "出库数量大于库存～");
            return;
        }
        if (inputNum > kucunNum) {
            ToastUtil.shortToast(mActivity, "出库数量大于库存～");
            return;
        }

        if (TextUtils.isEmpty(mPerson.getText().toString().trim())) {
            ToastUtil.shortToast(mActivity, "请选择使用人～");
            return;
        }

        // Set only in onActivityResult together with the shown name, so a non-empty name means the
        // tag holds the picked id.
        String personId = (String) mPerson.getTag();

        String note =mNote.getText().toString().trim();

        ProgressTools.startProgress(mActivity);
        RequestParams params = new RequestParams();
        params.put("id", mGoodsData.getId());
        // The quantity is sent as the trimmed text typed in, not as the parsed int.
        params.put("num", numStr);
        params.put("manager_id", personId);
        params.put("mark", note);

        PostRequest<HttpResponse> request = OkGo.<HttpResponse>post(Urls.inventoryOutUrl())
                .tag(this)
                .params(params.getParams());

        request.execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
            @Override
            public void onSuccess(Response<HttpResponse> response) {
                ProgressTools.stopProgress();
                // A missing body only stops the progress dialog; the form stays open and shows no
                // message.
                if (response == null || response.body() == null) {  // 没数据
                    return;
                }
                ToastUtil.shortToast(mActivity, "提交成功");
                finish();
            }

            @Override
            public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                ProgressTools.stopProgress();
                ToastUtil.shortToast(mActivity, error.text);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the picker request changes the shown user.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode ==  SHI_YONG_REN) {
                // The picker's result is read from the shared SelectedFriendsManager instance, not
                // from the returned Intent, taking the first selected name and the selected id.
                String name = SelectedFriendsManager.getInstance().getSelectedNames().get(0);
                String id  = SelectedFriendsManager.getInstance().getSelectedId();
                mPerson.setText(name);
                mPerson.setTag(id);
            }
        }
    }
}
