/*
 * Runs a timed exam screen that fetches an exam by id, builds one pager page per question, and
 * posts the collected answers to a submit endpoint. A CountDownTimer counts down the exam length
 * and submits when it ends. Choice answers are written into the shared examBean as soon as an
 * option is tapped. Fill-in answers are copied from their EditTexts only when saveAnswer runs the
 * callbacks in callbackList. refreshFinishCount and refreshLastAndNext rebuild the progress text
 * and button states from examBean and current after each change.
 */
package com.alvedor.pcloud.ui.partyjob.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v4.view.PagerAdapter
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.alvedor.pcloud.R
import com.alvedor.pcloud.component.net.JsonCallback
import com.alvedor.pcloud.component.net.RequestParams
import com.alvedor.pcloud.component.net.Urls
import com.alvedor.pcloud.ui.base.BaseActivity
import com.alvedor.pcloud.ui.chat.utils.ToastUtil
import com.alvedor.pcloud.ui.model.ExamBean
import com.alvedor.pcloud.ui.model.ExamResultBean
import com.alvedor.pcloud.widget.progressview.ProgressTools
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_exam.*

class ExamActivity : BaseActivity() {

    // Total exam length in seconds: the "time" extra is multiplied by 60, so a time of 30 gives
    // 1800 here and a 1,800,000 ms countdown.
    private var seconds = 0L
    // Created and started in setupViews and cancelled in onDestroy, so setupViews must run before
    // the activity can be destroyed.
    private lateinit var countDownTimer: CountDownTimer
    // Set to true only when the countdown finishes; it lets submitAnswer skip the check that every
    // question is answered.
    private var canSubmit = false
    // Exam id from the launching intent, sent as the "id" parameter of the content request.
    private var id = ""
    // Starts empty, so its count is 0 until the content request succeeds; onSuccess then replaces
    // it with the server data.
    var examBean = ExamBean()
    // Zero-based pager index, changed only by the previous and next buttons, which then set the
    // ViewPager to match.
    private var current = 0
    // Count of questions whose isAnswer is true, as computed by the latest refreshFinishCount;
    // submitAnswer compares it with the question count.
    private var finishCount = 0
    // Holds one callback per fill-in question. Each one copies its EditText text into the
    // question's fillAnswer.
    var callbackList = mutableListOf<() -> Unit>()
    // True when the final question is of type "answer"; it decides whether the last page gets an
    // enabled 完成 button.
    var isLastFill = false

    override fun onCreateLayoutId(): Int {
        return R.layout.activity_exam
    }

    // The extras must be read before setupViews, because the timer built there uses seconds, and
    // getData sends id.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        id = intent.getStringExtra("id")
        seconds = intent.getIntExtra("time", 0) * 60L

        setupViews()
        getData()
    }

    private fun setupViews() {
        countDownTimer = object : CountDownTimer(1000 * seconds, 1000) {
            override fun onFinish() {
                canSubmit = true
                submitAnswer()
                cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                refreshTime(millisUntilFinished / 1000)
            }
        }
        countDownTimer.start()

        // 标题栏
        tbTitleBar.setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() {
                finish()
            }

            override fun onClickRight() {
                submitAnswer()
            }
        })
        // 上一题
        tvExamLast.setOnClickListener {
            // Moves back one page, updates both buttons for the new index, then runs saveAnswer so
            // typed fill-in text reaches the model.
            --current
            vpExamSubject.currentItem = current
            refreshLastAndNext()
            saveAnswer()
        }
        // 下一题
        tvExamNext.setOnClickListener {
            // On the last page the button reads 完成. Clicking it only saves the answers and does
            // not move the pager. Submitting happens through the title-bar right button or when
            // the timer ends.
            if ("完成" == tvExamNext.text) {
                saveAnswer()
                return@setOnClickListener
            }
            ++current
            vpExamSubject.currentItem = current
            refreshLastAndNext()
            saveAnswer()
        }

        // Runs before any data arrives, so the question count is 0: the text shows zero answered
        // and both buttons stay disabled.
        refreshFinishCount()
        refreshLastAndNext()
    }

    // 设置剩余时间
    private fun refreshTime(countSeconds: Long) {
        // "剩余时间 " is five characters long, counting the space, so the colour span that starts at
        // index 5 covers only the formatted time.
        val string = "剩余时间 " + getFormatTime(countSeconds)
        val value = SpannableStringBuilder(string)
        value.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 5, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvExamTime.text = value
    }

    // 保存当前答案
    private fun saveAnswer() {
        // Fill-in text reaches examBean only when this runs. Choice answers are already stored by
        // their click listeners. submitAnswer calls this first.
        callbackList.forEach {
            it()
        }
        refreshFinishCount()
    }

    // 刷新上一题与下一题显示状态
    internal fun refreshLastAndNext() {
        // Both buttons start disabled and are then re-enabled case by case. With zero questions,
        // both stay disabled.
        tvExamLast.isEnabled = false
        tvExamNext.isEnabled = false
        if (examBean.data.count > 0) {
            // 上一题
            if (current > 0) {
                tvExamLast.isEnabled = true
            }
            // 下一题/完成
            if (current == examBean.data.count - 1) {
                // A fill-in last page gets an enabled 完成 button, whose click runs saveAnswer. A
                // choice last page keeps a disabled 下一题 button, because tapping an option already
                // records the answer.
                if (isLastFill) {
                    tvExamNext.text = "完成"
                    tvExamNext.isEnabled = true
                } else {
                    tvExamNext.text = "下一题"
                    tvExamNext.isEnabled = false
                }
            } else if (current < examBean.data.count - 1) {
                tvExamNext.text = "下一题"
                tvExamNext.isEnabled = true
            }
        }
    }

    // 刷新答题进度显示
    internal fun refreshFinishCount() {
        // Recounts from the isAnswer flags each time instead of adding to a running total, so
        // answering, changing or clearing an answer all update the count correctly.
        finishCount = examBean.data.question.count { it.isAnswer }
        val remain = examBean.data.count - finishCount
        val value = SpannableStringBuilder("已答${finishCount}题，剩余${remain}题")
        // Span offsets follow the text layout: "已答" is 2 characters and "题，剩余" is 4. For 3
        // answered and 7 left, the text "已答3题，剩余7题" gets colour on index 2 to 3 and on index 7 to
        // 8.
        value.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 2, 2 + finishCount.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        value.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 6 + finishCount.toString().length, 6 + finishCount.toString().length + remain.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvExamCount.text = value
    }

    // 数据请求
    private fun getData() {
        // The progress dialog opened here is closed in both onSuccess and onError. The request
        // carries the tag this, which gives OkGo a handle for the request.
        ProgressTools.startProgress(this)
        val params = RequestParams()
        params.put("id", id)
        OkGo.post<ExamBean>(Urls.examContentUrl())
                .tag(this)
                .params(params.params)
                .execute(object : JsonCallback<ExamBean>(ExamBean::class.java) {
                    override fun onSuccess(response: Response<ExamBean>?) {
                        ProgressTools.stopProgress()
                        // A null response just closes the progress dialog and leaves the empty
                        // examBean and the blank pager as they were.
                        if (response == null) return
                        examBean = response.body()
                        refreshLastAndNext()
                        refreshFinishCount()

                        val itemViews = mutableListOf<View>()
                        with(examBean.data.question) {
                            val last = this.lastOrNull()
                            // Reads the last question, if any, then sets the flag that
                            // refreshLastAndNext uses for the final page.
                            isLastFill = "answer" == last?.type
                            forEach { item ->
                                val view = LayoutInflater.from(this@ExamActivity)
                                        .inflate(R.layout.pager_exam_question, null)

                                // Fills in any saved fillAnswer, so a fill-in page opens showing
                                // the existing text.
                                view.findViewById<EditText>(R.id.etPagerExamFill)
                                        .setText(item.fillAnswer)

                                // Both sections are hidden first, and each branch of the when then
                                // shows only the one its question type needs.
                                view.findViewById<ConstraintLayout>(R.id.clPagerExamSelect)
                                        .visibility = View.GONE
                                view.findViewById<ConstraintLayout>(R.id.clPagerExamFill)
                                        .visibility = View.GONE

                                // Each branch wires up its page and returns a type label, which is
                                // appended to the question text. A "duoxuan" question "Q" is shown
                                // as "Q（多选）".
                                val questionValue = when (item.type) {
                                    "select" -> {
                                        view.findViewById<RecyclerView>(R.id.rvPagerExamSelect)
                                                .layoutManager = LinearLayoutManager(this@ExamActivity)
                                        // Single choice: the tapped id becomes the only selected
                                        // option. The flag and the progress text are then
                                        // refreshed, and the list is redrawn to show the new
                                        // selection.
                                        view.findViewById<RecyclerView>(R.id.rvPagerExamSelect)
                                                .adapter = AnswerAdapter(item.answer) { id ->
                                            item.answer.forEach {
                                                it.isSelected = it.id == id
                                            }
                                            item.updateIsAnswer()
                                            refreshFinishCount()
                                            view.findViewById<RecyclerView>(R.id.rvPagerExamSelect).adapter?.notifyDataSetChanged()
                                        }
                                        view.findViewById<ConstraintLayout>(R.id.clPagerExamSelect)
                                                .visibility = View.VISIBLE
                                        "（单选）"
                                    }
                                    "duoxuan" -> {
                                        view.findViewById<RecyclerView>(R.id.rvPagerExamSelect)
                                                .layoutManager = LinearLayoutManager(this@ExamActivity)
                                        view.findViewById<RecyclerView>(R.id.rvPagerExamSelect)
                                                .adapter = AnswerAdapter(item.answer) { id ->
                                            item.answer.forEach {
                                                // Multiple choice: only the tapped option flips, so
                                                // tapping a selected option again deselects it and
                                                // the other options keep their state.
                                                if (it.id == id) it.isSelected = !it.isSelected
                                            }
                                            item.updateIsAnswer()
                                            refreshFinishCount()
                                            view.findViewById<RecyclerView>(R.id.rvPagerExamSelect).adapter?.notifyDataSetChanged()
                                        }
                                        view.findViewById<ConstraintLayout>(R.id.clPagerExamSelect)
                                                .visibility = View.VISIBLE
                                        "（多选）"
                                    }
                                    "answer" -> {
                                        // The callback captures this page's view and item, so
                                        // saveAnswer can read the EditText even when the page is
                                        // not on screen.
                                        callbackList.add {
                                            item.fillAnswer = view.findViewById<EditText>(R.id.etPagerExamFill)?.text?.toString()
                                                    ?: ""
                                            item.updateIsAnswer()
                                            refreshFinishCount()
                                        }
                                        view.findViewById<ConstraintLayout>(R.id.clPagerExamFill)
                                                .visibility = View.VISIBLE
                                        "（填空）"
                                    }
                                    else -> {
                                        // Any other type replaces item.answer with two options,
                                        // ids "y" and "n". These then work as a single choice,
                                        // like "select".
                                        item.answer = mutableListOf<ExamBean.AnswerBean>().apply {
                                            add(ExamBean.AnswerBean("y", answer = "正确"))
                                            add(ExamBean.AnswerBean("n", answer = "错误"))
                                        }
                                        view.findViewById<RecyclerView>(R.id.rvPagerExamSelect)
                                                .layoutManager = LinearLayoutManager(this@ExamActivity)
                                        view.findViewById<RecyclerView>(R.id.rvPagerExamSelect)
                                                .adapter = AnswerAdapter(item.answer) { id ->
                                            item.answer.forEach {
                                                it.isSelected = it.id == id
                                            }
                                            item.updateIsAnswer()
                                            refreshFinishCount()
                                            view.findViewById<RecyclerView>(R.id.rvPagerExamSelect).adapter?.notifyDataSetChanged()
                                        }
                                        view.findViewById<ConstraintLayout>(R.id.clPagerExamSelect)
                                                .visibility = View.VISIBLE
                                        "（判断）"
                                    }
                                }
                                // Each page is built once and kept in itemViews. The pager reuses
                                // the same View objects, so selections and typed text stay in
                                // place when the user pages back and forth.
                                view.findViewById<TextView>(R.id.tvPagerExamQuestion).text = item.question + questionValue
                                itemViews.add(view)
                            }
                        }
                        vpExamSubject.adapter = ExamPageAdapter(itemViews)
                    }

                    override fun onError(error: com.alvedor.pcloud.component.net.Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@ExamActivity, error.text)
                    }
                })
    }

    private fun submitAnswer() {
        saveAnswer()
        // Unless the timer has ended, every question must be answered and at least one must exist.
        // With 10 questions and 9 answered, this shows a toast and returns.
        if (!canSubmit && (finishCount <= 0 || finishCount != examBean.data.count)) {
            ToastUtil.shortToast(this, "请回答完所有题目再提交")
            return
        }
        ProgressTools.startProgress(this)
        // Overwritten for each question, so the value sent is the question_id of the last question
        // in the list.
        var result_question_id = ""
        val question_id = mutableListOf<String>()
        val select_answer = mutableMapOf<String, String>()
        val duoxuan_answer = mutableMapOf<String, MutableList<String>>()
        val fill_answer = mutableMapOf<String, String>()
        val judge_answer = mutableMapOf<String, String>()
        examBean.data.question.forEach {
            result_question_id = it.question_id
            // Every question's id is added here, whatever its type. Only the four types in the
            // when below also add an entry to an answer map.
            question_id.add(it.id)
            when (it.type) {
                "select" -> {
                    // Holds the id of the last selected option, or "" if none is selected.
                    var v = ""
                    it.answer.forEach { item ->
                        if (item.isSelected) {
                            v = item.id
                        }
                    }
                    select_answer[it.id] = v
                }
                "duoxuan" -> {
                    // Collects every selected option id, in the order the options appear.
                    val v = mutableListOf<String>()
                    it.answer.forEach { item ->
                        if (item.isSelected) {
                            v.add(item.id)
                        }
                    }
                    duoxuan_answer[it.id] = v
                }
                "judge" -> {
                    var v = ""
                    it.answer.forEach { item ->
                        if (item.isSelected) {
                            v = item.id
                        }
                    }
                    judge_answer[it.id] = v
                }
                "answer" -> {
                    // Sends whatever fillAnswer holds, which is the text copied by the
                    // saveAnswer at the start of submitAnswer.
                    fill_answer[it.id] = it.fillAnswer
                }

            }
        }

        val params = HttpParams()
        val resultBean = ExamBean.ResultBean(result_question_id, question_id, select_answer, duoxuan_answer, fill_answer, judge_answer)
        // The whole ResultBean is serialised with Gson and sent as a single form field named
        // "param".
        params.put("param", Gson().toJson(resultBean))
        OkGo.post<ExamResultBean>(Urls.examSubmitUrl())
                .tag(this)
                .params(params)
                .execute(object : JsonCallback<ExamResultBean>(ExamResultBean::class.java) {
                    override fun onSuccess(response: Response<ExamResultBean>?) {
                        ProgressTools.stopProgress()
                        if (response == null) return
                        // On success, opens the finish screen with the score followed by "分", then
                        // closes the exam so the user cannot return to it.
                        ExamFinishActivity.launchActivity(this@ExamActivity, "${response.body().data.count_point}分")
                        finish()
                    }

                    override fun onError(error: com.alvedor.pcloud.component.net.Error) {
                        ProgressTools.stopProgress()
                        ToastUtil.shortToast(this@ExamActivity, error.text)
                    }
                })
    }

    // Formats seconds as HH:MM:SS with two-digit fields, handling three ranges: under 60, 60 to
    // 3599, and an hour or more. For example, 7 gives "00:00:07".
    private fun getFormatTime(time: Long): String {
        val result = StringBuilder()
        if (time < 60) {
            if (time < 10) {
                result.append("00:00:0")
                result.append(time)
            } else {
                result.append("00:00:")
                result.append(time)
            }
        } else if (60L <= time && 3599L >= time) {
            // In this range, 754 gives minute = 12 and second = 34, which produces
            // "00:12:34".
            val second = time % 60L
            val minute = time / 60
            result.append("00:")
            if (minute < 10L) {
                result.append("0")
                result.append(minute)
            } else {
                result.append(minute)
            }
            if (0L == second) {
                result.append(":00")
            } else if (second < 10L) {
                result.append(":0")
                result.append(second)
            } else {
                result.append(":")
                result.append(second)
            }
        } else {
            // 3725 splits into hour 1, minute 2 and second 5, which produces "01:02:05". An hour
            // count of 100 or more is printed with all its digits.
            val hour = time / 3600L
            val minute = time % 3600L / 60L
            val second = time % 3600L % 60L
            if (hour < 10L) {
                result.append("0")
                result.append(hour)
            } else {
                result.append(hour)
            }
            if (0L == minute) {
                result.append(":00")
            } else if (minute < 10L) {
                result.append(":0")
                result.append(minute)
            } else {
                result.append(":")
                result.append(minute)
            }
            if (0L == second) {
                result.append(":00")
            } else if (second < 10L) {
                result.append(":0")
                result.append(second)
            } else {
                result.append(":")
                result.append(second)
            }
        }
        return result.toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops onFinish from submitting after the activity is destroyed.
        countDownTimer.cancel()
    }

    /**
     * ExamBean.QuestionBean#answer
     */
    inner class AnswerAdapter(val dataList: MutableList<ExamBean.AnswerBean>, val listener: (String) -> Unit = {}) : RecyclerView.Adapter<MyViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_exam_answer, viewGroup, false)
            return MyViewHolder(view)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        // The option text and its selected state come from the model. A tap passes the option id
        // to the listener, which updates the model and asks the adapter to redraw.
        override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
            val bean: ExamBean.AnswerBean = dataList[position]
            viewHolder.tvItemExamTitleValue.text = bean.answer
            viewHolder.tvItemExamTitleValue.isSelected = bean.isSelected
            viewHolder.itemView.setOnClickListener {
                listener(bean.id)
            }
        }
    }

    // Holds the answer TextView, which the adapter looks up once when the holder is created.
    inner class MyViewHolder(view: View) : BaseViewHolder(view) {

        val tvItemExamTitleValue: TextView = view.findViewById(R.id.tvItemExamAnswer)
    }

    // Serves the prebuilt page views by position instead of inflating new ones.
    inner class ExamPageAdapter(var views: List<View>) : PagerAdapter() {
        override fun isViewFromObject(view: View, obj: Any) = view == obj

        override fun getCount() = views.size

        /**
         * Removes the page from the container but keeps it in views, so the same View is added
         * back when that page is shown again.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) =
                container.removeView(obj as View)

        /**
         * The page View is also returned as the key object, which is why isViewFromObject can
         * compare the view with that object.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = views[position]
            container.addView(view)
            return view
        }
    }

    companion object {

        @JvmStatic
        fun launchActivity(context: Context, id: String, time: Int) {
            // The time argument is in minutes, since onCreate multiplies it by 60 to get seconds.
            val intent = Intent(context, ExamActivity::class.java).apply {
                putExtra("id", id)
                putExtra("time", time)
            }
            context.startActivity(intent)
        }
    }
}
