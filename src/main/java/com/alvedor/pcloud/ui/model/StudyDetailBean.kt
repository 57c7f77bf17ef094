/*
 * Holds the detail of one study item as an HttpResponse subtype, so it can go wherever that shared
 * response type is expected.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

data class StudyDetailBean(
    var id: String = "",
    var title: String = "",
    var study_type: String = "",
    var view_count: String = "", // 浏览数量
    var content: String = "",
    var creator_id: String = "", // 发布人id
    var created: String = "",
    var verify_id: String = "", // 审核人id
    var verify_suggest: String = "", // 审核意见
    var column_type: String = "",
    var type_name: String = ""
) : HttpResponse()
