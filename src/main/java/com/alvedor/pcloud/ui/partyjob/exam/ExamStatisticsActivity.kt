package com.alvedor.pcloud.ui.partyjob.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alvedor.pcloud.R
import com.alvedor.pcloud.component.net.HttpResponse
import com.alvedor.pcloud.component.net.JsonCallback
import com.alvedor.pcloud.component.net.RequestParams
import com.alvedor.pcloud.component.net.Urls
import com.alvedor.pcloud.ui.base.BaseActivity
import com.alvedor.pcloud.ui.chat.utils.ToastUtil
import com.alvedor.pcloud.widget.progressview.ProgressTools
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.alvedor.pcloud.component.net.Error
import kotlinx.android.synthetic.main.activity_exam_statistics.*

class ExamStatisticsActivity: BaseActivity() {

    private var mPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        getListData()
    }

    private fun setupViews() {
        tbTitleBar.setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() {
                finish()
            }

            override fun onClickRight() {
            }
        })
        tvExamStatisticsQuery.setOnClickListener {
            getListData()
        }
    }

    private fun getListData() {
        ProgressTools.startProgress(this)
        val params = RequestParams()
        params.put("start", mPage)
        params.put("limit", 20)
        OkGo.post<HttpResponse>(Urls.examStatisticsUrl())
                .tag(this)
                .params(params.getParams())
                .execute(object : JsonCallback<HttpResponse>(HttpResponse::class.java) {
                    override fun onSuccess(response: Response<HttpResponse>?) {
                        ProgressTools.stopProgress()
                        response?.body()?.let {
                            val page = mPage
                        }
                    }

                    override fun onError(error: Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@ExamStatisticsActivity, error.text)
                    }
                })

    }

    override fun onCreateLayoutId(): Int = R.layout.activity_exam_statistics

    companion object {

        @JvmStatic
        fun launchActivity(context: Context, id: String) {

            val intent = Intent(context, ExamStatisticsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

    }
}
