/*
 * Models an exam-detail response: it extends HttpResponse and carries one ExamInfoBean under data,
 * and every field in both classes has a default.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor for this
 * class.
 */
data class ExamDetailBean (
    var data: ExamInfoBean = ExamInfoBean()
) : HttpResponse() {
    /**
     * Every field is a String defaulting to empty, including the counts, points and times, so any
     * numeric use means parsing the text first.
     */
    data class ExamInfoBean (
        var id: String = "",
        var name : String = "",
        var verify_id : String = "",
        var suggest : String = "",
        var examination_time : String = "",
        var releasetim : String = "",
        var finishtim : String = "",
        var count_point : String = "",
        var tab : String = "",
        var Insertiontime : String = "",
        var status : String = "",
        var view_manager : String = "",
        var creator_id : String = "",
        var point_select : String = "",
        var count_select : String = "",
        var point_duoxuan : String = "",
        var count_duoxuan : String = "",
        var point_answer : String = "",
        var count_answer : String = "",
        var count_question : String = ""
    )

}
