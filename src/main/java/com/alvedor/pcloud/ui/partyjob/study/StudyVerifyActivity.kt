/*
 * Lets a reviewer see one study entry and either pass or refuse it. onCreate takes the id from the
 * extra that launchActivity writes, wires the title bar and the two buttons, then calls getData.
 * getData loads the entry's category name, title and content into text views. Each button calls
 * verify, which posts the same id with a status flag and closes the screen after a successful
 * response.
 */
package com.alvedor.pcloud.ui.partyjob.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alvedor.pcloud.R
import com.alvedor.pcloud.component.net.Error
import com.alvedor.pcloud.component.net.HttpResponse
import com.alvedor.pcloud.component.net.JsonCallback
import com.alvedor.pcloud.component.net.RequestParams
import com.alvedor.pcloud.component.net.Urls
import com.alvedor.pcloud.ui.base.BaseActivity
import com.alvedor.pcloud.ui.chat.utils.ToastUtil
import com.alvedor.pcloud.ui.model.StudyDetailBean
import com.alvedor.pcloud.widget.progressview.ProgressTools
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_study_verify.*

class StudyVerifyActivity : BaseActivity() {

    // Read in onCreate and sent by both getData and verify, so both requests target the same
    // entry.
    private var studyId: String = ""

    override fun onCreateLayoutId(): Int = R.layout.activity_study_verify

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studyId = intent.getStringExtra("id")
        setupViews()
        getData()
    }

    private fun setupViews() {
        tbTitleBar.setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() = finish()
            override fun onClickRight() {}
        })

        // Refuse and pass share one request path and differ only in the boolean passed to verify.
        tvStudyVerifyRefuse.setOnClickListener {
            verify(false)
        }

        tvStudyVerifyPass.setOnClickListener {
            verify(true)
        }
    }

    companion object {
        @JvmStatic
        fun launchActivity(context: Context, id: String) {
            val intent = Intent(context, StudyVerifyActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    private fun getData() {
        ProgressTools.startProgress(this)
        OkGo.post<StudyDetailBean>(Urls.studyDetailUrl())
                .tag(this)
                .params(RequestParams().apply {
                    put("id", studyId)
                }.params)
                .execute(object : JsonCallback<StudyDetailBean>(StudyDetailBean::class.java) {
                    override fun onSuccess(response: Response<StudyDetailBean>?) {
                        ProgressTools.stopProgress()
                        response?.run {
                            val bean = body()
                            tvStudyVerifyCategoryValue.text = bean.type_name
                            tvStudyVerifyTitleValue.text = bean.title
                            // Content is set as a plain string here, so any markup in it appears
                            // as literal characters and is not rendered.
                            tvStudyVerifyContentValue.text = bean.content
                        }
                    }

                    override fun onError(error: Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@StudyVerifyActivity, error.text)
                    }
                })
    }

    // Maps isPass to status 1 for pass and 0 for refuse. The progress overlay is stopped in both
    // callbacks. On error, only the error text is toasted and the screen stays open.
    private fun verify(isPass: Boolean) {
        ProgressTools.startProgress(this)
        OkGo.post<HttpResponse>(Urls.studyVerifyUrl())
                .tag(this)
                .params(RequestParams().apply {
                    put("id", studyId)
                    put("status", if (isPass) 1 else 0)
                }.params)
                .execute(object : JsonCallback<HttpResponse>(HttpResponse::class.java) {
                    override fun onSuccess(response: Response<HttpResponse>?) {
                        ProgressTools.stopProgress()
                        // The toast and finish run only when a parsed body is present; a null
                        // response or body leaves the screen open with the overlay dismissed.
                        response?.body()?.run {
                            ToastUtil.shortToast(this@StudyVerifyActivity, "审核成功")
                            finish()
                        }
                    }

                    override fun onError(error: Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@StudyVerifyActivity, error.text)
                    }

                })
    }

}
