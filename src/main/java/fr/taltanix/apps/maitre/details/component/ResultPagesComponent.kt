/*
 * Shows draw result pages behind a slider and displays one result view for the selected page.
 * setModels fills the slider with one item per page model and binds the first model itself. Each
 * later selection goes through bindModel and then notifies onPageChangeListener. bindModel picks
 * the number, single-code or multi-code child view and binds it. showPage attaches that view to
 * the content frame once and hides the other children, so only one result view is visible at a
 * time. The three child views are created lazily and reused across selections.
 */
package fr.taltanix.apps.maitre.details.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.result.recap.model.KNDrawResultRecapPageTypeEnum
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout

import resultviews.ResultCodeComponent
import resultviews.ResultCodesComponent
import resultviews.ResultNumberComponent

import databinding.ResultPagesComponentBinding

import resultmodels.ResultPageContent
import resultmodels.ResultPageModel

import viewutils.shouldCenterContent

class ResultPagesComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var onPageChangeListener: ((KNDrawResultRecapPageTypeEnum) -> Unit)? = null

    private val binding: ResultPagesComponentBinding = ResultPagesComponentBinding.inflate(LayoutInflater.from(context), this)

    private val numberComponent by lazy { ResultNumberComponent(context) }
    private val codeComponent by lazy { ResultCodeComponent(context) }
    private val codesComponent by lazy { ResultCodesComponent(context) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Bind the current result page settings to the displayed component
     */
    private fun bindModel(model: ResultPageModel, gameType: KNGameTypeEnum) {
        // Content of any other kind changes nothing, so the previously shown result view stays
        // visible.
        when (model.content) {
            is ResultPageContent.Codes -> bindCodeResult(model.content as ResultPageContent.Codes, gameType)
            is ResultPageContent.Number -> bindNumberResult(model.content as ResultPageContent.Number, gameType)
            else -> Unit
        }
    }

    private fun showPage(view: View, centerHorizontally: Boolean = false) {
        val parent = binding.resultPagesContent
        // A view is added only the first time it is shown, and later calls reuse the attached
        // instance, so the frame never holds two copies of it.
        if (view.parent != parent) {
            if (centerHorizontally) {
                parent.addView(view, FrameLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL)
                )
            } else {
                parent.addView(view)
            }
        }
        // Hides every sibling instead of removing it, which keeps earlier result views attached
        // for reuse when the user switches back.
        val childCount = parent.childCount
        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            child?.visibility = if (child === view) View.VISIBLE else View.GONE
        }
        parent.requestLayout()
    }

    private fun bindCodeResult(result: ResultPageContent.Codes, gameType: KNGameTypeEnum) {
        // Only exactly one code uses the single-code view, so a list of 0 or 3 codes goes to the
        // multi-code view.
        if (result.codes.size == 1) {
            codeComponent.bind(result, gameType)
            showPage(codeComponent)
        } else {
            codesComponent.bind(result, gameType)
            // The centering flag only takes effect when the view is first added, so a later change
            // in shouldCenterContent does not move an already attached view.
            showPage(codesComponent, centerHorizontally = shouldCenterContent(this))
        }
    }

    private fun bindNumberResult(result: ResultPageContent.Number, gameType: KNGameTypeEnum) {
        numberComponent.bind(result, gameType)
        showPage(numberComponent)
    }

    fun resetSelection() {
        // Reset the current slider selection.
        binding.resultPagesSlider.resetSelection()
    }

    fun setModels(models: List<ResultPageModel>, gameType: KNGameTypeEnum) {
        val sliderLayout = binding.resultPagesSlider
        sliderLayout.setItems(models.map { SliderLayout.Item(it.label, isIconic = false, isSelectable = true, data = it) })
        // A selection whose data is not a ResultPageModel is ignored, and nothing is rebound or
        // reported.
        sliderLayout.setOnSelectionChangeListener { selection ->
            (selection as? ResultPageModel)?.let { model ->
                bindModel(model, gameType)
                onPageChangeListener?.invoke(model.pageType)
            }
        }
        // With an empty list nothing is bound, and the content frame keeps whatever it showed
        // before. The first page is bound here without invoking onPageChangeListener.
        models.firstOrNull()?.let {
            bindModel(it, gameType)
            // Highlights the slider's first child so it matches the page bound just above.
            sliderLayout.getChildAt(0).isSelected = true
        }
    }

}
