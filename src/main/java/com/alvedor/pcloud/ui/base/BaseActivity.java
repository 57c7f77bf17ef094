/*
 * Common activity base. onCreate sets the layout from onCreateLayoutId(), binds annotated views
 * with ButterKnife, then sets up the immersive status bar, which onDestroy releases.
 * checkPermission asks only for permissions not yet granted and keeps the callback until
 * onRequestPermissionsResult reports whether every requested one was granted.
 */
package com.alvedor.pcloud.ui.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 页面基类：设置 onCreateLayoutId() 的布局并绑定视图，状态栏，运行时权限
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;
    /**
     * Holds the callback of the pending permission request. Only one is kept, so a second request
     * made before the result arrives replaces the first callback.
     */
    private permissionsCallBack mPermissionsCallBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks the views up in it.
        setContentView(onCreateLayoutId());
        ButterKnife.bind(this);
        setStatusBar();
    }

    public abstract int onCreateLayoutId();

    public void setStatusBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    /**
     * 申请运行时权限，结果交给 callBack（全部同意为 true）
     */
    public void checkPermission(int requestCode, String[] permissions, permissionsCallBack callBack) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // When everything is already granted, the callback runs at once with true and no system
        // dialog is shown.
        if (needed.isEmpty()) {
            callBack.permissionsResult(true);
            return;
        }
        mPermissionsCallBack = callBack;
        ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mPermissionsCallBack == null) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as refused. Otherwise
        // every entry must be PERMISSION_GRANTED; for example, results {GRANTED, DENIED} give
        // false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        permissionsCallBack callBack = mPermissionsCallBack;
        // The field is cleared before invoking, so the callback may start a new checkPermission
        // without that request's callback being wiped afterwards.
        mPermissionsCallBack = null;
        callBack.permissionsResult(granted);
    }

    public void closeKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    public interface permissionsCallBack {
        void permissionsResult(boolean granted);
    }
}
