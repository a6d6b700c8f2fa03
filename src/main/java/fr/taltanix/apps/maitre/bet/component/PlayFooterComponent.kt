package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.GuidelineBinding
import app.ui.common.SafeClickListener
import app.ext.setTextOrHide
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import java.util.concurrent.atomic.AtomicLong
import app.ui.extensions.setLoadingState

/**
 * Footer component with a play button, a mention text and a small info view that
 * displays the total bet label, its annotation and its price amount.
 */
class PlayFooterComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = GuidelineBinding.inflate(LayoutInflater.from(context), this)
    var onPlayClickListener: (() -> Unit)? = null

    init {
        binding.button.apply {

            // On click display safe click listener to avoid consecutive taps.
            setOnClickListener(SafeClickListener(AtomicLong()) { onPlayClickListener?.invoke() })
        }
    }

    // Updates the play button enabled state, label and loading state.
    fun bindPlayButton(playBetLabel: PlayBetButtonUpdate?) {
        binding.run {
            button.run {
                // A null update makes the comparison false, so the button is enabled only when an
                // update exists and disabled is false.
                isEnabled = playBetLabel?.disabled == false
                // With a null update the label is empty and no loading is shown; loading appears
                // only when loading is true.
                setLoadingState(playBetLabel?.label.orEmpty(), playBetLabel?.loading == true)
            }
        }
    }

    fun showPlayMention(label: String?) {
        binding.apply {
            firstText.setTextOrHide(label, View.GONE)
        }
    }

    fun bindTotalBet(totalBet: TotalBetModel?) {
        binding.apply {
            // A null total clears the label and price texts but keeps their views, while the
            // annotation is hidden.
            thirdText.text = totalBet?.label
            secondText.setTextOrHide(totalBet?.annotation, View.GONE)
            fourthText.text = totalBet?.price
        }
    }
}
