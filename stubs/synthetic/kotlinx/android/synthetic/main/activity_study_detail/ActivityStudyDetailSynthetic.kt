// stands in for the Kotlin Android Extensions synthetic views of layout activity_study_detail
package kotlinx.android.synthetic.main.activity_study_detail

import android.app.Activity
import android.webkit.WebView
import android.widget.TextView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.widget.titlebar.TitleBar

val Activity.tbTitleBar: TitleBar get() = findViewById(R.id.tbTitleBar)
val Activity.tvStudyDetailTitle: TextView get() = findViewById(R.id.tvStudyDetailTitle)
val Activity.tvStudyDetailDate: TextView get() = findViewById(R.id.tvStudyDetailDate)
val Activity.wvStudyDetailContent: WebView get() = findViewById(R.id.wvStudyDetailContent)
