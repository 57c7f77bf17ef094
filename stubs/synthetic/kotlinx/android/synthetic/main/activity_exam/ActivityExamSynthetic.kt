// stands in for the Kotlin Android Extensions synthetic views of layout activity_exam
package kotlinx.android.synthetic.main.activity_exam

import android.app.Activity
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.widget.titlebar.TitleBar

/**
 * Each read calls findViewById, unlike the plugin's per-Activity view cache.
 */
val Activity.tbTitleBar: TitleBar get() = findViewById(R.id.tbTitleBar)
val Activity.tvExamLast: TextView get() = findViewById(R.id.tvExamLast)
val Activity.vpExamSubject: ViewPager get() = findViewById(R.id.vpExamSubject)
val Activity.tvExamNext: TextView get() = findViewById(R.id.tvExamNext)
val Activity.tvExamTime: TextView get() = findViewById(R.id.tvExamTime)
val Activity.tvExamCount: TextView get() = findViewById(R.id.tvExamCount)
