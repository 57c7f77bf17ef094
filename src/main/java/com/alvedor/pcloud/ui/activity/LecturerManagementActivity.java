/*
 * Lists lecturers in FinanceListActivity with server-side paging. The title-bar button opens
 * AddLecturerActivity, and the base class reloads page 0 on return. Rows have no tap or long-press
 * action, since the base class's empty defaults are kept.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.model.LecturerListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 讲师列表：姓名、职务、联系方式、履历；“添加”新增讲师
 */
public class LecturerManagementActivity extends FinanceListActivity<LecturerListBean.LecturerItem> {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, LecturerManagementActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "讲师列表";
    }

    @Override
    protected String getRightText() {
        return "添加";
    }

    @Override
    protected void onClickRight() {
        AddLecturerActivity.launchActivity(this);
    }

    @Override
    protected void load(final int page) {
        RequestParams params = new RequestParams();
        // Asks for 20 rows per request. start gets the page index itself rather than a row offset,
        // so page 2 sends start=2.
        params.put("limit", 20);
        params.put("start", page);
        OkGo.<LecturerListBean>post(Urls.getLecturerListUrl())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<LecturerListBean>(LecturerListBean.class) {
                    @Override
                    public void onSuccess(Response<LecturerListBean> response) {
                        // Passes the server's total count, so the base class turns load-more off
                        // once it holds every lecturer.
                        onLoaded(page, response.body().getList(), response.body().getCount());
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        onLoadError(error.text);
                    }
                });
    }

    @Override
    protected String[] rowTexts(LecturerListBean.LecturerItem item) {
        // Content puts phone and record on two lines. A null value shows as the text null, because
        // of Java string concatenation.
        return new String[]{item.getName(), item.getDuties(), item.getTel() + "\n" + item.getRecord()};
    }
}
