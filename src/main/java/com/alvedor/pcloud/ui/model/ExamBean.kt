/*
 * Models an exam response: ExamBean extends HttpResponse and wraps a data block holding the
 * question list, a count and a code. Each QuestionBean keeps its options as AnswerBean entries
 * plus a free-text fillAnswer, and updateIsAnswer recomputes its isAnswer flag from those.
 * ResultBean groups answers into maps by question type.
 */
package com.alvedor.pcloud.ui.model

import com.alvedor.pcloud.component.net.HttpResponse

data class ExamBean(var data: ExamDataBean = ExamDataBean()) : HttpResponse() {

    data class ExamDataBean(var question: MutableList<QuestionBean> = arrayListOf(),
                            var count: Int = 0,
                            var code: String = "")

    data class QuestionBean(var id: String = "",
                            var question_id: String = "",
                            var question: String = "",
                            var point: String = "",
                            var right: String = "",
                            var type: String = "",
                            var fillAnswer: String = "",
                            var isAnswer: Boolean = false,
                            var answer: MutableList<AnswerBean> = arrayListOf()) {
        // Choice questions count as answered once an option is selected, text questions once filled in
        fun updateIsAnswer() {
            // Any type string not listed below leaves isAnswer at its previous value.
            when(type) {
                "select", "judge", "duoxuan" -> {
                    // For example, a judge question with two options and none selected gives
                    // false, and selecting either gives true.
                    isAnswer = answer.any { ans -> ans.isSelected }
                }
                "answer" -> {
                    // Whitespace-only text such as "  " counts as unanswered.
                    isAnswer = fillAnswer.isNotBlank()
                }
            }
        }


    }

    data class AnswerBean(var id: String = "",
                          var question_id: String = "",
                          var title_id: String = "",
                          var answer: String = "",
                          var right: String = "",
                          var isSelected: Boolean = false)

    /**
     * duoxuan_answer maps each key to a list of strings, while the other answer maps hold one
     * string per key.
     */
    data class ResultBean(var id:String = "",
                          var title_id: MutableList<String> = arrayListOf(),
                          var select_answer: MutableMap<String, String> = mutableMapOf(),
                          var duoxuan_answer: MutableMap<String, MutableList<String>> = mutableMapOf(),
                          var question_answer: MutableMap<String, String> = mutableMapOf(),
                          var judge_answer: MutableMap<String, String> = mutableMapOf())
}
