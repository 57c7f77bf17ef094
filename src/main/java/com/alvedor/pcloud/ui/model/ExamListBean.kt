/*
 * Holds an exam-list response: a total count, the exam entries and a set of permission flags, and
 * extends HttpResponse so it can serve as a network-layer result type. Every property has a
 * default, so a bean built without arguments holds zero, an empty list and empty strings.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

/**
 * description:考试列表 数据映射bean
 */
class ExamListBean(
        var count: Int = 0,
        var list: List<ExamInfoBean> = arrayListOf(),
        var auth: ExamVerifyBean = ExamVerifyBean()
) : HttpResponse() {

    /**
     * Every field is a String, including the score, status number and pending-student count, so
     * any numeric comparison or arithmetic needs a conversion first.
     */
    data class ExamInfoBean(
            var id: String = "",//试卷ID
            var name: String = "",//考试名称
            var verify_id: String = "",//审核状态
            var suggest: String = "",//审核意见
            var examination_time: String = "",//考试时间
            var releasetim: String = "",//试卷发布时间
            var finishtim: String = "",//试卷提交时间
            var count_point: String = "",//得分
            var tab: String = "",//状态
            var Insertiontime: String = "",//试卷创建时间
            var status: String = "",//状态编号
            var view_manager: String = "",//是否有查看权限
            var creator_id: String = "",//创建人
            var num: String = ""//待定学生数
    )

    /**
     * description: 认证状态
     */
    data class ExamVerifyBean(
            var examination_verify: String = "",
            var examination_view: String = "",
            var examination_statistic: String = "",
            var examination_delete: String = ""
    )
}
