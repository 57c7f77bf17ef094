/*
 * Takes a fixed-asset code and opens FixedAssetsAddActivity with it under KEY_CODE. The code is
 * read from the et_code text box when the right title-bar button is tapped. Empty input is refused
 * with a toast; otherwise the detail page starts and this page finishes, so pressing back skips
 * it.
 */
package com.alvedor.pcloud.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.alvedor.pcloud.R;
import com.alvedor.pcloud.ui.base.BaseActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.work.fixedassets.FixedAssetsAddActivity;
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener;
import com.alvedor.pcloud.widget.titlebar.TitleBar;

/**
 * 扫码查看固定资产：得到资产编码后打开只读的资产详情（FixedAssetsAddActivity.KEY_CODE）
 */
public class ScanCodeActivity extends BaseActivity {

    public static void launchActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ScanCodeActivity.class));
    }

    @Override
    public int onCreateLayoutId() {
        return R.layout.activity_scan_code;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declared final so the title-bar listener can read it when the button is tapped.
        final EditText code = findViewById(R.id.et_code);
        ((TitleBar) findViewById(R.id.title_bar)).setOnClickMenuListener(new OnClickMenuListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {
                String text = code.getText().toString().trim();
                // Because the text is trimmed, a code of only spaces is refused before any page
                // opens.
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.shortToast(ScanCodeActivity.this, "请输入资产编号");
                    return;
                }
                Intent intent = new Intent(ScanCodeActivity.this, FixedAssetsAddActivity.class);
                intent.putExtra(FixedAssetsAddActivity.KEY_CODE, text);
                startActivity(intent);
                finish();
            }
        });
    }
}
