// stands in for the Kotlin Android Extensions synthetic views of layout activity_exam_verify
package kotlinx.android.synthetic.main.activity_exam_verify

import android.app.Activity
import android.widget.TextView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.widget.titlebar.TitleBar

val Activity.tbTitleBar: TitleBar get() = findViewById(R.id.tbTitleBar)
val Activity.tvExamVerifyRefuse: TextView get() = findViewById(R.id.tvExamVerifyRefuse)
val Activity.tvExamVerifyPass: TextView get() = findViewById(R.id.tvExamVerifyPass)
