// stands in for the Kotlin Android Extensions synthetic views of layout activity_exam_prepare
package kotlinx.android.synthetic.main.activity_exam_prepare

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.widget.titlebar.TitleBar

/**
 * Each read calls findViewById again, unlike the Kotlin Android Extensions plugin, which caches
 * each found view in the Activity so repeated reads cost one lookup.
 */
val Activity.tbTitleBar: TitleBar get() = findViewById(R.id.tbTitleBar)
val Activity.tvExamPrepareStart: TextView get() = findViewById(R.id.tvExamPrepareStart)
val Activity.tvExamPrepareNameValue: TextView get() = findViewById(R.id.tvExamPrepareNameValue)
val Activity.tvExamPrepareTimeValue: TextView get() = findViewById(R.id.tvExamPrepareTimeValue)
val Activity.tvExamPrepareSingleValue: TextView get() = findViewById(R.id.tvExamPrepareSingleValue)
val Activity.tvExamPrepareMultipleValue: TextView get() = findViewById(R.id.tvExamPrepareMultipleValue)
val Activity.tvExamPrepareFillValue: TextView get() = findViewById(R.id.tvExamPrepareFillValue)
val Activity.tvExamPrepareTotalValue: TextView get() = findViewById(R.id.tvExamPrepareTotalValue)
val Activity.clExamPrepareHistory: LinearLayout get() = findViewById(R.id.clExamPrepareHistory)
val Activity.tvExamPrepareHistoryOneScore: TextView get() = findViewById(R.id.tvExamPrepareHistoryOneScore)
val Activity.tvExamPrepareHistoryOneTime: TextView get() = findViewById(R.id.tvExamPrepareHistoryOneTime)
val Activity.clExamPrepareHistoryTwo: LinearLayout get() = findViewById(R.id.clExamPrepareHistoryTwo)
val Activity.tvExamPrepareHistoryTwoScore: TextView get() = findViewById(R.id.tvExamPrepareHistoryTwoScore)
val Activity.tvExamPrepareHistoryTwoTime: TextView get() = findViewById(R.id.tvExamPrepareHistoryTwoTime)
val Activity.clExamPrepareHistoryThree: LinearLayout get() = findViewById(R.id.clExamPrepareHistoryThree)
val Activity.tvExamPrepareHistoryThreeScore: TextView get() = findViewById(R.id.tvExamPrepareHistoryThreeScore)
val Activity.tvExamPrepareHistoryThreeTime: TextView get() = findViewById(R.id.tvExamPrepareHistoryThreeTime)
