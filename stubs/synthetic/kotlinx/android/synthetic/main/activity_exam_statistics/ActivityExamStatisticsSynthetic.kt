// stands in for the Kotlin Android Extensions synthetic views of layout activity_exam_statistics
package kotlinx.android.synthetic.main.activity_exam_statistics

import android.app.Activity
import android.widget.TextView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.widget.titlebar.TitleBar

val Activity.tbTitleBar: TitleBar get() = findViewById(R.id.tbTitleBar)
val Activity.tvExamStatisticsQuery: TextView get() = findViewById(R.id.tvExamStatisticsQuery)
