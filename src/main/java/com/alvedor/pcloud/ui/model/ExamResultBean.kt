/*
 * Wraps an exam-result response whose data carries only the score, stored as a string and empty by
 * default.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

/**
 * description: 考试结果 数据映射bean
 */
data class ExamResultBean(var data: PointBean = PointBean()) : HttpResponse() {

    data class PointBean(
         var count_point: String = ""
    )
}
