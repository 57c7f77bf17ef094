/*
 * Article list for one study category. Every constructor parameter has a default, so an instance
 * built without arguments starts with 0, an empty list and empty strings.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

/**
 * description: 在线学习-分类下的文章列表（也用于学习统计）
 */
data class CategoryDetailBean(
        var count: Int = 0,
        var list: MutableList<CategoryItem> = arrayListOf()
) : HttpResponse() {

    data class CategoryItem(
            var id: String = "",
            var title: String = "",//标题
            var view_count: String = "",//浏览数量
            var created: String = "",//发布时间
            var verify_status: String = ""//审核状态：空 待审核，1 通过，0 未通过
    )
}
