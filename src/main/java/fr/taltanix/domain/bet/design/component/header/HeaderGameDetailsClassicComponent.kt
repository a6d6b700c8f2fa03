package fr.taltanix.domain.bet.design.component.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.view2.ButtonBinding
import app.ext2.SafeClickListener
import app.ext.setTextOrHide
import java.util.concurrent.atomic.AtomicLong
import layout.Ids

/**
 * UI component to display header information of the game details.
 *
 * @constructor
 * @param context Context. The context.
 * @param attrs AttributeSet. The attributes.
 * @param defStyleAttr Int. Default styles.
 */
class HeaderGameDetailsClassicComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ButtonBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Listener of the results button.
     */
    var onResultButtonClickListener: (() -> Unit)? = null

    /**
     * The listener is read at click time, so it can be assigned after construction. While it is
     * null, a click does nothing.
     */
    init {
        binding.actionButton.setOnClickListener(
            SafeClickListener(AtomicLong()) { onResultButtonClickListener?.invoke() },
        )
    }

    /**
     * A null info or subInfo hides that line, and a null button hides the result button.
     */
    fun bind(info: String?, subInfo: String?, button: String?) {
        binding.titleView.setTextOrHide(info, View.GONE)
        binding.subtitleView.setTextOrHide(subInfo, View.GONE)
        // The same value is applied to both text views: 0 when the button is shown, 0.5 when it is
        // hidden.
        val alpha = if (button != null) {
            binding.actionButton.run {
                text = button
                visibility = View.VISIBLE
            }
            0F
        } else {
            binding.actionButton.visibility = View.GONE
            0.5F
        }
        // Update the constraints of both views according to the result button visibility
        ConstraintSet()
            .apply {
                clone(this@HeaderGameDetailsClassicComponent)
                setHorizontalBias(Ids.detailsDrawInfo, alpha)
                setHorizontalBias(Ids.detailsDrawSubinfo, alpha)
            }
            .applyTo(this)
    }
}
