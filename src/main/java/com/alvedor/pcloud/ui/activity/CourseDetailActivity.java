/*
 * Shows one course's details as text in the FinancePageActivity text view. The caller puts the
 * course id in the intent under KEY_ID. onCreate posts that id to the course-detail endpoint. On
 * success it writes the name, address, start and end times and review status into mContent; on
 * error it shows a toast.
 */
package com.alvedor.pcloud.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alvedor.pcloud.component.net.HttpResponse;
import com.alvedor.pcloud.component.net.JsonCallback;
import com.alvedor.pcloud.component.net.RequestParams;
import com.alvedor.pcloud.component.net.Urls;
import com.alvedor.pcloud.ui.chat.utils.ToastUtil;
import com.alvedor.pcloud.ui.model.CouresListBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 课程详情：课程名称、地点、起止时间、审核状态
 */
public class CourseDetailActivity extends FinancePageActivity {

    /**
     * Intent extra name used by both launchActivity and onCreate to carry the course id.
     */
    private static final String KEY_ID = "key_id";

    /** 课程详情：{"data":{...}} */
    public static class CourseDetailBean extends HttpResponse {
        public CouresListBean.CouresItem data;
    }

    public static void launchActivity(@NonNull Context context, String id) {
        context.startActivity(new Intent(context, CourseDetailActivity.class).putExtra(KEY_ID, id));
    }

    @Override
    protected String getTitleText() {
        return "课程详情";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent after super.onCreate, so mContent has already been found and set to
        // the default empty text before the result arrives.
        OkGo.<CourseDetailBean>post(Urls.getCourseDetailUrl())
                .tag(this)
                .params(new RequestParams().put("id", getIntent().getStringExtra(KEY_ID)).getParams())
                .execute(new JsonCallback<CourseDetailBean>(CourseDetailBean.class) {
                    @Override
                    public void onSuccess(Response<CourseDetailBean> response) {
                        CouresListBean.CouresItem c = response.body().data;
                        // "0" maps to 未审核 and "1" to 已审核. Any other value, including null, maps to
                        // 审核未通过.
                        String status = "0".equals(c.getStatus()) ? "未审核" : "1".equals(c.getStatus()) ? "已审核" : "审核未通过";
                        mContent.setText("课程：" + c.getName() + "\n地点：" + c.getAddress() + "\n开始：" + c.getStart_time()
                                + "\n结束：" + c.getEnd_time() + "\n状态：" + status);
                    }

                    @Override
                    public void onError(@NonNull com.alvedor.pcloud.component.net.Error error) {
                        ToastUtil.shortToast(CourseDetailActivity.this, error.text);
                    }
                });
    }
}
