// stands in for the Kotlin Android Extensions synthetic views of layout activity_study_verify
package kotlinx.android.synthetic.main.activity_study_verify

import android.app.Activity
import android.widget.TextView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.widget.titlebar.TitleBar

/**
 * Each read repeats findViewById, unlike the plugin's per-Activity view cache.
 */
val Activity.tbTitleBar: TitleBar get() = findViewById(R.id.tbTitleBar)
val Activity.tvStudyVerifyRefuse: TextView get() = findViewById(R.id.tvStudyVerifyRefuse)
val Activity.tvStudyVerifyPass: TextView get() = findViewById(R.id.tvStudyVerifyPass)
val Activity.tvStudyVerifyCategoryValue: TextView get() = findViewById(R.id.tvStudyVerifyCategoryValue)
val Activity.tvStudyVerifyTitleValue: TextView get() = findViewById(R.id.tvStudyVerifyTitleValue)
val Activity.tvStudyVerifyContentValue: TextView get() = findViewById(R.id.tvStudyVerifyContentValue)
