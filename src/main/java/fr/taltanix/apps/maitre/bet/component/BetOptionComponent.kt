/*
 * Shows one bet option row with mention, amount and jackpot texts, a toggle switch and a help
 * button. bindModel writes the model into the views and stores the model's grids as a tag on the
 * switch. A tap on the switch disables it for 400 ms and passes that stored tag to
 * onToggleClickListener. The help button is visible only when the model has explanation data, and
 * a click forwards that data to onHelpClickListener.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ui.binding2.SwitchBinding2
import app.ext.toScriptSpannable
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.BetOptionModel
import ui.resources.ViewIds
import app.ui.common.SafeClickListener
import theme.GameSheetIconRes
import java.util.concurrent.atomic.AtomicLong

class BetOptionComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SwitchBinding2.inflate(LayoutInflater.from(context), this)

    var onHelpClickListener: ((Any) -> Unit)? = null
    var onToggleClickListener: ((Any) -> Unit)? = null

    init {
        // The listener is wired once here, while bindModel only refreshes what the tap reads, the
        // grids tag.
        binding.toggleSwitch.setOnClickListener { view -> onToggleClick(view) }
    }

    private fun onToggleClick(view: View?) {
        // Prevents repeated taps while the toggle is being handled
        view?.run {
            isEnabled = false
            // The same view is captured, so reEnableView turns this switch back on after 400 ms.
            postDelayed({ reEnableView(this) }, 400L)
        }
        val tag = view?.getTag(ViewIds.gridsTag)
        // Relies on bindModel having stored the grids tag on the switch before the first tap.
        onToggleClickListener?.invoke(tag!!)
    }

    private fun reEnableView(view: View) {
        view.isEnabled = true
    }

    fun bindModel(model: BetOptionModel) {
        binding.thirdText.text = model.jackpotMention.toScriptSpannable()
        // EUROMILLIONS gets its own jackpot color, and every other game type falls back to the
        // speedy color.
        if (model.gameType == KNGameTypeEnum.EUROMILLIONS) {
            binding.thirdText.setTextColor(ContextCompat.getColor(context, GameSheetIconRes.euromillion))
        } else {
            binding.thirdText.setTextColor(ContextCompat.getColor(context, GameSheetIconRes.speedyColor))
        }
        binding.secondText.text = model.amount.toScriptSpannable()
        binding.secondText.isSelected = model.isOptionSelected

        binding.toggleSwitch.run {
            // The checked state is reset from the model on each bind, so the switch shows the
            // model's state rather than the last tap.
            isChecked = model.isOptionSelected
            setTag(ViewIds.gridsTag, model.grids)
        }


        binding.firstText.text = model.mention.toScriptSpannable()
        val explanationData = model.explanationData
        binding.backButton.run {
            if (explanationData == null) {
                // INVISIBLE keeps the button's space in the layout, and the null listener drops
                // any handler from an earlier bind.
                visibility = View.INVISIBLE
                setOnClickListener(null)
            } else {
                visibility = View.VISIBLE
                setOnClickListener(SafeClickListener(AtomicLong()) { onHelpClickListener?.invoke(explanationData) })
            }
        }
    }

}
