package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import common.R
import core.StoryImageQuizComponent

/**
 * A story's quiz layer: its title over one button per option. The first tap chooses an option: [onSelected] gets the
 * quiz with that selection, and the buttons show the right answer and, if another, the chosen one; a quiz whose
 * selection is made shows it and takes no more taps.
 */
class QuizLayerView(context: Context, quiz: StoryImageQuizComponent, private val onSelected: (StoryImageQuizComponent) -> Unit) :
    LinearLayout(context) {
    var quiz = quiz
        private set
    val title = TextView(context)
    val options = (quiz.options ?: emptyList()).map { TextView(context).apply { text = it } }

    init {
        orientation = VERTICAL
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setBackgroundResource(R.drawable.st_layer_background)
        title.text = quiz.title
        title.gravity = Gravity.CENTER
        title.setTextColor(0xFF000000.toInt())
        addView(title)
        options.forEachIndexed { index, option ->
            option.gravity = Gravity.CENTER
            option.setPadding(padding, padding, padding, padding)
            option.setOnClickListener { select(index) }
            addView(option, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { topMargin = padding })
        }
        showSelection()
    }

    private fun select(index: Int) {
        if (quiz.selectedOptionIndex >= 0) return
        quiz = StoryImageQuizComponent(quiz.id, quiz.title, quiz.options, quiz.rightAnswerIndex, index, quiz.customPayload)
        showSelection()
        onSelected(quiz)
    }

    private fun showSelection() {
        val selected = quiz.selectedOptionIndex
        options.forEachIndexed { index, option ->
            option.setBackgroundResource(when {
                selected < 0 -> R.drawable.st_option_background
                index == quiz.rightAnswerIndex -> R.drawable.st_option_right
                index == selected -> R.drawable.st_option_wrong
                else -> R.drawable.st_option_background
            })
            option.setTextColor(if (selected < 0 || index != selected && index != quiz.rightAnswerIndex) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
        }
    }
}
