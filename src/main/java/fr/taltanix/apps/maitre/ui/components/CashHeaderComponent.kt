/*
 * Shows a cash amount in a fixed-height tappable header, and a tap logs an analytics click and
 * opens the payment screen. Callers push the amount, colours, enabled state and tooltip into it.
 * The header height comes from a dimension resource and also serves as the minimum width and the
 * default child height.
 */
package fr.taltanix.apps.maitre.ui.components

import analytics2.AnalyticsScreen
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.Keep
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import app.account.nav.AccountNavigator
import app.ui.common.SafeClickListener
import app.util5.formatDecimal
import app.util5.truncate
import di.coreComponent
import java.util.concurrent.atomic.AtomicLong
import res.DimenIds
import res.ViewIds
import ui.binding.LinearTextBinding

class CashHeaderComponent @Keep @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: LinearTextBinding = LinearTextBinding.inflate(LayoutInflater.from(context), this)
    private val headerHeight = context.resources.getDimensionPixelSize(DimenIds.cashHeaderHeight)

    init {
        minimumWidth = headerHeight
        background = null
        // The listener sits on the inner container, so calling setClickEnabled(false) on that same
        // container also blocks the analytics event and the navigation.
        binding.container.setOnClickListener(SafeClickListener(AtomicLong()) {
            coreComponent(context).analytics.pianoAnalytics.sendClickEvent(AnalyticsScreen.CASH_HEADER_TOUCH.segments)
            context.startActivity(AccountNavigator.paymentIntent(context).toIntent())
        })
    }

    fun setCashAmount(amount: Long?) {
        // Any call makes the view visible, and a null amount blanks the text because the safe-call
        // chain yields null.
        if (visibility != View.VISIBLE) visibility = View.VISIBLE
        binding.messageText.text = amount?.formatDecimal()?.truncate()
    }

    fun setClickEnabled(enabled: Boolean) {
        binding.container.isEnabled = enabled
    }

    /**
     * Requires a RippleDrawable container background that holds a GradientDrawable layer under the
     * purse layer id; any other shape makes one of the casts throw.
     */
    fun setPurseBackgroundColor(@ColorRes color: Int) {
        (binding.container.background as RippleDrawable).findDrawableByLayerId(ViewIds.purseBackgroundLayer).let { layer -> (layer as GradientDrawable).setColor(ContextCompat.getColor(context, color)) }
    }

    fun setTextColor(@ColorRes colorRes: Int) {
        binding.apply {
            messageText.setTextColor(ContextCompat.getColor(context, colorRes))
        }
    }

    /**
     * Only copies the menu item's title into the container tooltip.
     */
    fun setupMenuClickListener(menuItem: MenuItem) {
        TooltipCompat.setTooltipText(binding.container, menuItem.title)
    }

    override fun generateDefaultLayoutParams() = LayoutParams(LayoutParams.WRAP_CONTENT, headerHeight)
}
