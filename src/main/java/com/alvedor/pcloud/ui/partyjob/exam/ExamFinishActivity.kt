/*
 * Shows the end-of-exam screen. launchActivity puts a text into the "point" extra, and onCreate
 * reads it back before calling setupViews. setupViews makes both the title bar's left button and
 * the back text close the screen, then shows the text in the content view.
 */
package com.alvedor.pcloud.ui.partyjob.exam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.ui.base.BaseActivity
import com.alvedor.pcloud.widget.titlebar.OnClickMenuListener
import com.alvedor.pcloud.widget.titlebar.TitleBar
import kotlin.jvm.JvmStatic

/**
 * 考试完成界面
 */
class ExamFinishActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launchActivity(context: Context, point: String) {
            val intent = Intent(context, ExamFinishActivity::class.java)
            intent.putExtra("point", point)
            context.startActivity(intent)
        }
    }

    private var point = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before setupViews, which copies point into the view.
        point = intent.getStringExtra("point")

        setupViews()
    }

    private fun setupViews() {
        findViewById<TitleBar>(R.id.tbTitleBar).setOnClickMenuListener(object : OnClickMenuListener {
            override fun onClickLeft() {
                finish()
            }

            override fun onClickRight() {
            }
        })

        findViewById<TextView>(R.id.tvExamFinishBack).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        val examFinishContent = findViewById<TextView>(R.id.tvExamFinishContent)
        // The text is shown exactly as passed, with no formatting, so the caller must send text
        // that is ready to display.
        examFinishContent.text = point
    }

    override fun onCreateLayoutId(): Int = R.layout.activity_exam_finish
}
