/*
 * Response model holding a list of entries, each with three text fields that default to empty
 * strings.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

data class ExamHistoryBean(
    var data: List<HistoryInfoBean> = arrayListOf()
) : HttpResponse() {
    data class HistoryInfoBean(
        var id: String = "",
        var count_point: String = "",
        var created: String = ""
    )
}
