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
import com.alvedor.pcloud.ui.model.ExamVerifyBean
import com.alvedor.pcloud.widget.progressview.ProgressTools
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.alvedor.pcloud.component.net.Error
import kotlinx.android.synthetic.main.activity_exam_verify.*

class ExamVerifyActivity: BaseActivity() {

    private var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getStringExtra("id")
        setupViews()
        getData()
    }

    private fun setupViews() {
        tbTitleBar.setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() {
                finish()
            }

            override fun onClickRight() {
            }
        })
        tvExamVerifyRefuse.setOnClickListener {
            verify(false)
        }
        tvExamVerifyPass.setOnClickListener {
            verify(true)
        }
    }

    private fun getData() {
        ProgressTools.startProgress(this)
        val params = RequestParams()
        params.put("id", id)
        OkGo.post<ExamVerifyBean>(Urls.examVerifyPageUrl())
                .tag(this)
                .params(params.getParams())
                .execute(object : JsonCallback<ExamVerifyBean>(ExamVerifyBean::class.java) {
                    override fun onSuccess(response: Response<ExamVerifyBean>?) {
                        ProgressTools.stopProgress()
                        response?.let {
                           val bean = it.body()
                        }
                    }

                    override fun onError(error: Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@ExamVerifyActivity, error.text)
                    }
                })

    }

    // @param isPass 通过为true，拒绝为false
    private fun verify(isPass: Boolean) {
        ProgressTools.startProgress(this)
        val params = RequestParams()
        params.put("id", id)
        params.put("status", if (isPass) 1 else 0)
        OkGo.post<HttpResponse>(Urls.examVerifyUrl())
                .tag(this)
                .params(params.getParams())
                .execute(object : JsonCallback<HttpResponse>(HttpResponse::class.java) {
                    override fun onSuccess(response: Response<HttpResponse>?) {
                        ProgressTools.stopProgress()
                        response?.let {
                            val httpResponse = it.body()
                        }
                    }

                    override fun onError(error: Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@ExamVerifyActivity, error.text)
                    }
                })
    }

    override fun onCreateLayoutId(): Int = R.layout.activity_exam_verify

    companion object {

        @JvmStatic
        fun launchActivity(context: Context, id: String) {

            val intent = Intent(context, ExamVerifyActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

    }
}
