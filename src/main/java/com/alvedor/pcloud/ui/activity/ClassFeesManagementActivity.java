/*
 * Lists class-fee standards, each a name and a cost per lesson, inside FinanceListActivity and
 * lets the user manage them. The title-bar button and a row tap both open AddClassFeesActivity:
 * null means a new entry, and the tapped item means an edit. A long press asks for confirmation
 * and then posts a delete request. The base class calls load on create, on pull-down and on return
 * to the page. This class fetches the whole list in one request and reloads page 0 after a
 * successful delete.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.ClassFeesListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 课时费标准：职务与每课时费用；“添加”新增，点一行修改，长按删除
 */
public class ClassFeesManagementActivity extends FinanceListActivity<ClassFeesListBean.ClassFeesItem> {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ClassFeesManagementActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "课时费标准";
    }

    @Override
    protected String getRightText() {
        return "添加";
    }

    @Override
    protected void onClickRight() {
        AddClassFeesActivity.launchActivity(this, null);
    }

    @Override
    protected void load(final int page) {
        // The requested page is ignored and no paging parameters are sent. The result is always
        // reported as page 0 with a total of 0, so the base class replaces the list every time.
        // Load-more stays off because size < 0 is never true.
        OkGo.<ClassFeesListBean>post(Urls.getClassFeesUrl())
                .tag(this)
                .params(new RequestParams().getParams())
                .execute(new JsonCallback<ClassFeesListBean>(ClassFeesListBean.class) {
                    @Override
                    public void onSuccess(Response<ClassFeesListBean> response) {
                        onLoaded(0, response.body().getList(), 0);
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        onLoadError(error.text);
                    }
                });
    }

    @Override
    protected String[] rowTexts(ClassFeesListBean.ClassFeesItem item) {
        // The title is the fee name, and the status shows the cost, so a cost of 50 reads ￥50/课时.
        // The content is left empty.
        return new String[]{item.getName(), "￥" + item.getCost() + "/课时", ""};
    }

    @Override
    protected void onItemClick(ClassFeesListBean.ClassFeesItem item) {
        AddClassFeesActivity.launchActivity(this, item);
    }

    @Override
    protected void onItemLongClick(final ClassFeesListBean.ClassFeesItem item) {
        // Deleting needs confirmation. The cancel button has no listener, so it only closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setMessage("删除“" + item.getName() + "”？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OkGo.<HttpResponse>post(Urls.getDeleteClassFeesUrl())
                                .tag(this)
                                .params(new RequestParams().put("id", item.getId()).getParams())
                                .execute(new JsonCallback<HttpResponse>(HttpResponse.class) {
                                    @Override
                                    public void onSuccess(Response<HttpResponse> response) {
                                        // Reloading from page 0 makes the deleted row disappear.
                                        // On failure only a toast is shown and the list is
                                        // unchanged.
                                        load(0);
                                    }

                                    @Override
                                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                                        ToastUtil.shortToast(ClassFeesManagementActivity.this, error.text);
                                    }
                                });
                    }
                }).show();
    }
}
