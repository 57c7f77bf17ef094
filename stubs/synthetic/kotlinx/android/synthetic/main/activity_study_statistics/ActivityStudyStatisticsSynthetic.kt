// stands in for the Kotlin Android Extensions synthetic views of layout activity_study_statistics
package kotlinx.android.synthetic.main.activity_study_statistics

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.alvedor.pcloud.R
import com.alvedor.pcloud.widget.titlebar.TitleBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Activity.tbTitleBar: TitleBar get() = findViewById(R.id.tbTitleBar)
val Activity.srlStudyStatistics: SmartRefreshLayout get() = findViewById(R.id.srlStudyStatistics)
val Activity.rvStudyStatistics: RecyclerView get() = findViewById(R.id.rvStudyStatistics)
