/*
 * Lists per-item statistics (title, view count, creation time) for one study id in a paged list
 * with pull-to-refresh and load-more. The id comes from the intent extra that launchActivity
 * writes. getListData posts it with the current mPage and a fixed limit of 20, and its success
 * callback either replaces dataList or appends to it. The inner StatisticsAdapter reads that same
 * dataList directly, so every change to the list must be followed by notifyDataSetChanged, as
 * onSuccess does. Refresh resets mPage to 0, and load-more increments it, before each request.
 */
package com.alvedor.pcloud.ui.partyjob.study

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.alvedor.pcloud.R
import com.alvedor.pcloud.component.net.Error
import com.alvedor.pcloud.component.net.JsonCallback
import com.alvedor.pcloud.component.net.RequestParams
import com.alvedor.pcloud.component.net.Urls
import com.alvedor.pcloud.ui.base.BaseActivity
import com.alvedor.pcloud.ui.chat.utils.ToastUtil
import com.alvedor.pcloud.ui.model.CategoryDetailBean
import com.alvedor.pcloud.widget.progressview.ProgressTools
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_study_statistics.*

class StudyStatisticsActivity : BaseActivity() {

    // Counter sent as "start"; when it is 0, the next response replaces the list instead of
    // appending to it.
    private var mPage = 0
    // Shared between the response callback, which fills it, and the adapter, which binds rows from
    // it by position.
    private var dataList: MutableList<CategoryDetailBean.CategoryItem> = mutableListOf()
    private var statisticsAdapter: StatisticsAdapter = StatisticsAdapter()
    private var studyId: String = ""

    override fun onCreateLayoutId(): Int = R.layout.activity_study_statistics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        studyId = intent.getStringExtra("id")
        setupViews()
        getListData()
    }

    private fun setupViews() {
        tbTitleBar.setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() = finish()
            override fun onClickRight() {}
        })

        srlStudyStatistics.run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // The counter is raised before the request so that the request asks for the next
                // page. The footer animation is closed after one second whether or not the
                // response has arrived.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mPage++
                    getListData()
                    finishLoadMore(1000)
                }

                // Setting mPage to 0 first is what makes onSuccess clear the old rows.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mPage = 0
                    getListData()
                    finishRefresh(1000)
                }

            })
        }

        rvStudyStatistics.layoutManager = LinearLayoutManager(this)
        rvStudyStatistics.adapter = statisticsAdapter
    }

    private fun getListData() {
        ProgressTools.startProgress(this)
        OkGo.post<CategoryDetailBean>(Urls.studyStatisticsListUrl())
                .tag(this)
                .params(RequestParams().apply {
                    put("id", studyId)
                    put("start", mPage)
                    put("limit", 20)
                }.params)
                .execute(object : JsonCallback<CategoryDetailBean>(CategoryDetailBean::class.java) {
                    override fun onSuccess(response: Response<CategoryDetailBean>?) {
                        ProgressTools.stopProgress()
                        response?.run {
                            val bean = body()
                            bean?.run {
                                // Only a first-page response clears the list; later pages are
                                // appended after the rows already shown.
                                if (mPage == 0) {
                                    dataList.clear()
                                }
                                dataList.addAll(bean.list)
                                // Load-more stays on while fewer rows are held than the server's
                                // count. For example, with count 45, totals of 20 and then 40 keep
                                // it on, and 45 turns it off.
                                srlStudyStatistics.setEnableLoadMore(dataList.size < bean.count)
                                statisticsAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onError(error: Error) {
                        ProgressTools.stopProgress()
                        if (mPage > 0) {
                            mPage--
                        }
                        ToastUtil.shortToast(this@StudyStatisticsActivity, error.text)
                    }
                })
    }

    companion object {
        @JvmStatic
        fun launchActivity(context: Context, id: String) {
            val intent = Intent(context, StudyStatisticsActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    // Inner so that it can read the activity's dataList; its item count and bound rows always
    // follow that list's current contents.
    inner class StatisticsAdapter : RecyclerView.Adapter<MyViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val view = inflater.inflate(R.layout.item_study_statistics, viewGroup, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            val bean = dataList[position]
            holder.tvItemStatisticsTitleValue.text = bean.title
            holder.tvItemStatisticsPersonValue.text = bean.view_count
            holder.tvItemStatisticsTimeValue.text = bean.created
        }

        override fun getItemCount(): Int = dataList.size

    }

    // Looks up the three row TextViews once per inflated item view, so binding only has to set
    // their text.
    inner class MyViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val tvItemStatisticsTitleValue: TextView = itemView.findViewById(R.id.tvItemStatisticsTitleValue)
        val tvItemStatisticsPersonValue: TextView = itemView.findViewById(R.id.tvItemStatisticsPersonValue)
        val tvItemStatisticsTimeValue: TextView = itemView.findViewById(R.id.tvItemStatisticsTimeValue)

    }


}
