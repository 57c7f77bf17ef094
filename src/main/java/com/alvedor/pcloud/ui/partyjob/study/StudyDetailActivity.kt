/*
 * Shows one study entry fetched from the server by id: its title, its creation time reformatted to
 * minute precision, and its HTML body in a WebView. launchActivity puts the id into the intent
 * extra "id". onCreate reads that extra into studyId, wires the title bar, then calls getData.
 * getData posts the id and, while a progress overlay is shown, fills the views from the parsed
 * StudyDetailBean.
 */
package com.alvedor.pcloud.ui.partyjob.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.TimeUtils
import com.alvedor.pcloud.R
import com.alvedor.pcloud.component.net.Error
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
import kotlinx.android.synthetic.main.activity_study_detail.*
import java.text.SimpleDateFormat

class StudyDetailActivity : BaseActivity() {

    /**
     * Set once in onCreate from the "id" extra, before getData sends it as the request's only
     * parameter.
     */
    private var studyId: String = ""

    override fun onCreateLayoutId(): Int = R.layout.activity_study_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getData, because the request reads studyId; the key has to match the one
        // launchActivity writes.
        studyId = intent.getStringExtra("id")
        setupViews()
        getData()
    }

    private fun setupViews() {
        tbTitleBar.setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() = finish()
            override fun onClickRight() {}
        })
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
                            tvStudyDetailTitle.text = bean.title
                            // Parses bean.created with the seconds pattern and formats it again
                            // without seconds, so the displayed time ends at the minute.
                            val dateStr = TimeUtils.date2String(TimeUtils.string2Date(bean.created, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
                                    SimpleDateFormat("yyyy-MM-dd HH:mm"))
                            tvStudyDetailDate.text = dateStr
                            // The charset goes in the MIME type and the encoding argument is null,
                            // so the body is passed as HTML text, not base64.
                            wvStudyDetailContent.loadData(bean.content, "text/html; charset=UTF-8", null)
                        }
                    }

                    override fun onError(error: Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@StudyDetailActivity, error.text)
                    }
                })

    }

    companion object {
        @JvmStatic
        fun launchActivity(context: Context, id: String) {
            val intent = Intent(context, StudyDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
