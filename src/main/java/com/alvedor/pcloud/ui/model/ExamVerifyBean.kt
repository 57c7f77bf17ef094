/*
 * Response model whose HttpResponse subclass carries one VerifyInfoBean, which holds string fields
 * plus lists of ExamBean.QuestionBean and LeadBean entries.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

data class ExamVerifyBean(
    var data: VerifyInfoBean = VerifyInfoBean()
): HttpResponse() {

    /**
     * Each field defaults to an empty string or empty list, so a no-argument instance can be
     * built.
     */
    data class VerifyInfoBean(
        var id: String = "",
        var name: String = "",
        var verify_id: String = "",
        var suggest: String = "",
        var examination_time: String = "",
        var releasetim: String = "",
        var finishtim: String = "",
        var count_point: String = "",
        var tab: String = "",
        var Insertiontime: String = "",
        var status: String = "",
        var view_manager: String = "",
        var creator_id: String = "",
        var question: List<ExamBean.QuestionBean> = ArrayList(),
        var lead: List<LeadBean> = ArrayList(),
    )

    /**
     * One entry of the lead list; its ids stay strings, so callers must parse them for numeric
     * use.
     */
    data class LeadBean(
        var id: String = "",
        var question_id: String = "",
        var manager_id: String = "",
    )
}
