/*
 * Collects one new template field: a name, a type chosen with radio buttons, and, for the select
 * type, its option parameters. The title bar's right button checks the input, builds a
 * TemplateContent flagged new, and returns it under ADD_INFO with RESULT_OK. The left button
 * finishes with no result, which the caller ignores.
 */
package com.alvedor.pcloud.ui.work.dofile.newsend;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.dofile.newsend.mode.TemplateDetail;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 添加模板字段页面
 */
public class EditTemplateAddItemActivity extends BaseActivity {
    private EditTemplateAddItemActivity mActivity = this;
    /**
     * Result extra key the caller reads the new field from.
     */
    public static final String ADD_INFO = "add_info";

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.et_input)
    EditText mInput;

    @BindView(R.id.tv_select_input)
    EditText mSelectInput;

    /**
     * Starts as "text" and changes only through the radio group listener.
     */
    private String mType = "text";// select

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        final View lTypeDesGroup = findViewById(R.id.v_select_des_layout);
        mTitleBar.setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                String title = mInput.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtil.shortToast(mActivity, "请输入名称～");
                    return;
                }
                String selectParams = mSelectInput.getText().toString().trim();
                // isShown is true only while the select parameter layout and all its ancestors are
                // visible. Example: with text chosen, that layout is gone, so empty parameters
                // pass.
                if(lTypeDesGroup.isShown() && TextUtils.isEmpty(selectParams)){
                    ToastUtil.shortToast(mActivity, "请输入下拉框参数～");
                    return;
                }

                // TemplateContent is an inner class, so a throwaway TemplateDetail instance is
                // needed to create it.
                TemplateDetail.TemplateContent item = new TemplateDetail().new TemplateContent();
                item.setNew(true);
                item.setType(mType);
                item.setName(title);
                // Parameters are attached only for select; any text left in the parameter box is
                // dropped for text fields.
                if("select".equals(mType))
                    item.setParams(selectParams);

                Intent intent = new Intent();
                intent.putExtra(ADD_INFO, item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        RadioGroup group = (RadioGroup) findViewById(R.id.rg_type);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two known buttons change state; any other id leaves mType and the
                // layout's visibility unchanged.
                switch (checkedId) {
                    case R.id.rb_text:
                        mType = "text";
                        lTypeDesGroup.setVisibility(View.GONE);
                        break;
                    case R.id.rb_select:
                        mType = "select";
                        lTypeDesGroup.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_edit_template_add_item;
    }


}
