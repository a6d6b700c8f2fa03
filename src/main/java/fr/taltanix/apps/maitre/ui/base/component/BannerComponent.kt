/*
 * Displays a game banner made of a left image, a right logo image and a jackpot view, all reached
 * through one inflated binding. At construction it reads an optional background drawable from the
 * styled attributes and shows it through showBackground, which also hides the logo. bind then
 * switches between a placeholder state and a loaded state. In the loaded state it fetches the
 * banner and logo from their URIs and shows the jackpot view only when the model carries a jackpot
 * model.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.CheckResult
import androidx.core.view.isVisible
import common.BannerAttrs
import ui.binding.JackpotBinding
import app.ext.loadImage
import app.ext.loadImageWithPlaceholder
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import res.DrawableRes

/**
 * Game banner with background, logo and jackpot.
 */
class BannerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: JackpotBinding

    init {
        val inflater = LayoutInflater.from(context)
        // binding must be assigned before showBackground runs at the end of init, because that
        // method reads it.
        binding = JackpotBinding.inflate(inflater, this)

        val attributes = context.theme.obtainStyledAttributes(
            attrs, BannerAttrs.STYLEABLE, defStyleAttr, 0
        )
        // The finally block recycles the typed array even if reading fails; background is null
        // when the attribute is not set.
        val background = try {
            attributes.getDrawable(BannerAttrs.BACKGROUND)
        } finally {
            attributes.recycle()
        }
        showBackground(background)
    }

    /**
     * bind returns the binding through also, so callers are flagged if they ignore the result.
     */
    @CheckResult
    fun bind(model: BannerModel.Remote) = binding.also {
        when (model) {
            BannerModel.Remote.Init -> {
                it.leftImage.setImageResource(DrawableRes.bannerPlaceholder)
                // Init hides the logo and jackpot explicitly, so views shown by an earlier Ready
                // do not stay visible.
                it.rightImage.isVisible = false
                it.jackpotView.isVisible = false
            }

            is BannerModel.Remote.Ready -> {
                it.leftImage.loadImageWithPlaceholder(model.bannerUri)
                it.rightImage.loadImage(model.logoUri)
                it.rightImage.isVisible = true

                // bindJackpot is called only when jackpotModel is non-null.
                model.jackpotModel?.run(it.jackpotView::bindJackpot)
                // Visibility follows the same null check, so a Ready model without a jackpot hides
                // a jackpot view left over from an earlier bind.
                it.jackpotView.isVisible = model.jackpotModel != null
            }
        }
    }

    /**
     * Shows the given background and hides the logo.
     */
    fun showBackground(background: Drawable?) {
        binding.leftImage.setImageDrawable(background)
        binding.rightImage.isVisible = false
    }
}
