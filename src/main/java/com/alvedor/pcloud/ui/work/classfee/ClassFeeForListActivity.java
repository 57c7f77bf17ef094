/*
 * Fills the shared finance list screen with class-fee claims. FinanceListActivity calls load for a
 * page, gets rows back through onLoaded or onLoadError, and asks rowTexts for the three texts of
 * each row. The right-hand button opens the claim form without a claim, and tapping a row fetches
 * that claim's details and opens the same form at the claim's current step.
 */
package com.alvedor.pcloud.ui.work.classfee;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.bean.classfee.ClassFeeCerBean;
import com.alvedor.pcloud.component.net.bean.classfee.ClassFeesBean;
import com.alvedor.pcloud.component.net.urls.UrlsClassFee;
import com.alvedor.pcloud.ui.activity.FinanceListActivity;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 课时费报销列表：事由、编号、金额、状态；“新建”填写报销单，点一行查看详情并按当前步骤审批
 */
public class ClassFeeForListActivity extends FinanceListActivity<ClassFeesBean.Bean> {

    public static void launchActivity(@NonNull Context context) {
        context.startActivity(new Intent(context, ClassFeeForListActivity.class));
    }

    @Override
    protected String getTitleText() {
        return "课时费报销";
    }

    @Override
    protected String getRightText() {
        return "新建";
    }

    @Override
    protected void onClickRight() {
        ClassFeeCreateActivity.launchActivity(this);
    }

    @Override
    protected void load(final int page) {
        RequestParams params = new RequestParams();
        params.put("limit", 20);
        // start carries the page number handed in by the base class, with 20 rows asked per page.
        params.put("start", page);
        OkGo.<ClassFeesBean>post(UrlsClassFee.getClassFeeList())
                .tag(this)
                .params(params.getParams())
                .execute(new JsonCallback<ClassFeesBean>(ClassFeesBean.class) {
                    @Override
                    public void onSuccess(Response<ClassFeesBean> response) {
                        // Hands the requested page, the rows and count back to the base class in
                        // one call.
                        onLoaded(page, response.body().getList(), response.body().getCount());
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        onLoadError(error.text);
                    }
                });
    }

    @Override
    protected String[] rowTexts(ClassFeesBean.Bean item) {
        // Returns the purpose, the status and a summary line; e.g. id_number "K7" and budget "300"
        // give "编号 K7    金额 ￥300".
        return new String[]{item.getUse(), item.getStatusX(), "编号 " + item.getId_number() + "    金额 ￥" + item.getBudget()};
    }

    /** 取详情后按其步骤打开报销单 */
    @Override
    protected void onItemClick(ClassFeesBean.Bean item) {
        OkGo.<ClassFeeCerBean>post(UrlsClassFee.getClassFeeDetails())
                .tag(this)
                .params(new RequestParams().put("id", item.getId()).getParams())
                .execute(new JsonCallback<ClassFeeCerBean>(ClassFeeCerBean.class) {
                    @Override
                    public void onSuccess(Response<ClassFeeCerBean> response) {
                        ClassFeeCerBean data = response.body();
                        int step;
                        // A status_step that is not an integer, such as an empty string, or a
                        // missing body or detail throws here and falls back to STEP_FINISH; e.g.
                        // "2" opens the form at step 2.
                        try {
                            step = Integer.parseInt(data.getData().getStatus_step());
                        } catch (RuntimeException e) {
                            step = ClassFeeCreateActivity.STEP_FINISH;
                        }
                        // Runs even after the fallback, so a claim whose step cannot be read still
                        // opens, at STEP_FINISH, with whatever data was returned.
                        ClassFeeCreateActivity.launchActivity(ClassFeeForListActivity.this, step, data);
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(ClassFeeForListActivity.this, error.text);
                    }
                });
    }
}
