package com.alvedor.pcloud.ui.partyjob.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alvedor.pcloud.R
import com.alvedor.pcloud.component.net.JsonCallback
import com.alvedor.pcloud.component.net.RequestParams
import com.alvedor.pcloud.component.net.Urls
import com.alvedor.pcloud.ui.base.BaseActivity
import com.alvedor.pcloud.ui.chat.utils.ToastUtil
import com.alvedor.pcloud.ui.model.ExamDetailBean
import com.alvedor.pcloud.ui.model.ExamHistoryBean
import com.alvedor.pcloud.widget.progressview.ProgressTools
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_exam_prepare.*

class ExamPrepareActivity: BaseActivity() {

    private var time = 0
    private var id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getStringExtra("id")
        setupViews()
        getData()
    }

    override fun onResume() {
        super.onResume()
        getHistory()
    }

    private fun setupViews() {
        tbTitleBar.setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() {
                finish()
            }

            override fun onClickRight() {
            }
        })
        tvExamPrepareStart.setOnClickListener {
            if (time>0) ExamActivity.launchActivity(this,id, time)
        }
    }

    private fun getData() {
        ProgressTools.startProgress(this)
        val params = RequestParams()
        params.put("id",id)
        OkGo.post<ExamDetailBean>(Urls.examDetailUrl())
                .tag(this)
                .params(params.getParams())
                .execute(object : JsonCallback<ExamDetailBean>(ExamDetailBean::class.java) {
                    override fun onSuccess(response: Response<ExamDetailBean>?) {
                        ProgressTools.stopProgress()
                        response?.let {
                            val bean = it.body()
                            time = bean.data.examination_time.toInt()
                            tvExamPrepareNameValue.text = bean.data.name
                            tvExamPrepareTimeValue.text = "${bean.data.examination_time}分钟"
                            tvExamPrepareSingleValue.text = "共${bean.data.count_select}题，共${bean.data.point_select}分"
                            tvExamPrepareMultipleValue.text = "共${bean.data.count_duoxuan}题，共${bean.data.point_duoxuan}分"
                            tvExamPrepareFillValue.text = "共${bean.data.count_answer}题，共${bean.data.point_answer}分"
                            tvExamPrepareTotalValue.text = "${bean.data.count_point}分"
                        }
                    }

                    override fun onError(error: com.alvedor.pcloud.component.net.Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@ExamPrepareActivity, error.text)
                    }
                })

    }

    private fun getHistory() {
        val params = RequestParams()
        params.put("id",id)
        OkGo.post<ExamHistoryBean>(Urls.examHistoryUrl())
                .tag(this)
                .params(params.getParams())
                .execute(object : JsonCallback<ExamHistoryBean>(ExamHistoryBean::class.java) {
                    override fun onSuccess(response: Response<ExamHistoryBean>?) {
                        ProgressTools.stopProgress()
                        response?.body()?.let {
                            if (it.data.isNotEmpty()) {
                                clExamPrepareHistory.visibility = View.VISIBLE
                                tvExamPrepareHistoryOneScore.text = "分数："+it.data[0].count_point
                                tvExamPrepareHistoryOneTime.text = "考试时间："+it.data[0].created

                                if (it.data.size>1) {
                                    clExamPrepareHistoryTwo.visibility = View.VISIBLE
                                    tvExamPrepareHistoryTwoScore.text = "分数："+it.data[1].count_point
                                    tvExamPrepareHistoryTwoTime.text = "考试时间："+it.data[1].created
                                    if (it.data.size>2) {
                                        clExamPrepareHistoryThree.visibility = View.VISIBLE
                                        tvExamPrepareHistoryThreeScore.text = "分数："+it.data[2].count_point
                                        tvExamPrepareHistoryThreeTime.text = "考试时间："+it.data[2].created
                                    }
                                }

                            }

                        }
                    }

                    override fun onError(error: com.alvedor.pcloud.component.net.Error) {
                        ToastUtil.shortToast(this@ExamPrepareActivity, error.text)
                    }
                })

    }

    override fun onCreateLayoutId(): Int = R.layout.activity_exam_prepare

    companion object {

        @JvmStatic
        fun launchActivity(context: Context, id: String) {

            val intent = Intent(context, ExamPrepareActivity::class.java)
            intent.putExtra("id",id)
            context.startActivity(intent)
        }

    }
}
