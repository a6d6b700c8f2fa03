/*
 * Provides a base RecyclerView holder for carousel tiles that binds optional tile parts to their
 * views. Most bind methods show the view when the model is present and hide it on null, which
 * matters because a holder is reused across items. Images load through Glide, with listeners that
 * clear the view or swap between image and fallback name once loading finishes. Amount texts
 * combine prefix, amount and suffix, with the amount styled by a bold font resolved once per
 * holder. Click and long-click listeners forward the tile's action to a caller's callback, and
 * applyTileWidth sizes tiles as a fraction of the screen width on phones only.
 */
package ui.carousel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import bet.BaseBetFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import design.FontRes
import design.GameSheetColorRes
import design.ImageRes

import app.ext.isViewInTablet
import app.ext.setFontResource
import app.ext.setTextOrHide
import app.ext.toScriptSpannable

import fr.taltanix.apps.maitre.tiles.carousel.components.CountDownComponent
import fr.taltanix.apps.maitre.tiles.carousel.components.SuspendedRoomComponent
import fr.taltanix.apps.maitre.tiles.carousel.models.CountDownModel
import fr.taltanix.apps.maitre.tiles.carousel.models.HomeAmount
import fr.taltanix.apps.maitre.tiles.carousel.models.Sticker

import app.ext2.vibrate

abstract class BaseCarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Resolved on first use and reused for later binds; throws IllegalArgumentException if the
     * font resource cannot be loaded.
     */
    private val typeface: Typeface by lazy {
        val context = itemView.context
        val typeface = androidx.core.content.res.ResourcesCompat.getFont(context, FontRes.METROPOLIS_BOLD)
        requireNotNull(typeface) { "Metropolis-Bold font not found" }
    }

    private val isTablet: Boolean by lazy { itemView.isViewInTablet() }

    /**
     * Unlike the other image binds, this never hides the view and attaches no listener, so a
     * failed load leaves whatever Glide shows.
     */
    fun bindBackground(
        backgroundUri: String,
        container: ImageView,
        placeholder: Drawable? = null
    ) {
        Glide.with(itemContext)
            .load(backgroundUri)
            .placeholder(placeholder)
            .centerCrop()
            .into(container)
    }

    /**
     * The callback receives the action itself, and a click with a null action is ignored even when
     * a callback is set.
     */
    fun bindClickListener(action: Any?, onTileClickCallback: ((Any) -> Unit)?) {
        itemView.setOnClickListener {
            action?.let { onTileClickCallback?.invoke(it) }
        }
    }

    fun bindCountDown(model: CountDownModel?, container: CountDownComponent) {
        if (model == null) {
            container.isVisible = false
            return
        }

        container.isVisible = true
        container.setModel(model)
    }
    
    /**
     * Chooses a layout from which of prefix and suffix exist: with neither, the whole amount uses
     * the bold typeface; otherwise the parts are stacked on separate lines and only the amount
     * gets a StyleSpan.
     */
    fun bindHomeAmount(model: HomeAmount?, container: TextView) {
        if (model == null) {
            container.isVisible = false
            return
        }

        val amount: CharSequence = model.amountSpanned ?: ""
        val prefix = model.prefixSpanned
        val suffix = model.suffixSpanned

        container.isVisible = true
        if (prefix == null && suffix == null) {
            container.typeface = typeface
            container.text = amount
        } else {
            container.setFontResource(FontRes.PRIMARY)

            val isEmptyAmount = amount.isEmpty()
            // No prefix and empty amount: suffix alone. Suffix is non-null here, because the
            // both-null case was handled above.
            val text = if (prefix == null && isEmptyAmount) {
                suffix
            } else if (prefix == null) {
                // Example: amount "10", suffix "bonus" gives "10\nbonus", with the span covering
                // 0..2.
                SpannableStringBuilder(amount)
                    .apply {
                        setSpan(
                            StyleSpan(typeface.style),
                            0,
                            amount.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    .append('\n')
                    .append(suffix)
            } else if (suffix != null || !isEmptyAmount) {
                if (suffix == null) {
                    // Example: prefix "From", amount "25" gives "From\n25" with the span 5..7; the
                    // +1 skips the newline.
                    SpannableStringBuilder(prefix)
                        .append('\n')
                        .append(amount)
                        .apply {
                            setSpan(
                                StyleSpan(typeface.style),
                                prefix.length + 1,
                                length,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                } else if (isEmptyAmount) {
                    // Prefix and suffix with an empty amount become plain text with no StyleSpan
                    // added.
                    StringBuilder(prefix)
                        .append('\n')
                        .append(suffix)
                } else {
                    // Example: prefix "Up to" (5), amount "50" gives a span 6..8, ending before
                    // the second newline so the suffix stays unstyled.
                    SpannableStringBuilder(prefix)
                        .append('\n')
                        .append(amount)
                        .apply {
                            setSpan(
                                StyleSpan(typeface.style),
                                prefix.length + 1,
                                prefix.length + amount.length + 1,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        .append('\n')
                        .append(suffix)
                }
            } else {
                prefix
            }
            container.text = text
        }
    }

    /**
     * With crop false, Glide's default scaling is kept; failures are handled by ImageLoadListener,
     * which keeps the view visible but empty.
     */
    fun bindImage(
        imageUri: String?,
        container: ImageView,
        crop: Boolean = false
    ) {
        if (imageUri != null) {
            container.isVisible = true
            Glide.with(itemContext)
                .load(imageUri)
                .placeholder(ImageRes.PLACEHOLDER)
                .let {
                    if (crop) it.centerCrop() else it
                }
                .listener(ImageLoadListener(container))
                .into(container)
        } else {
            // Clearing the drawable as well as hiding the view stops a reused holder from showing
            // the previous item's image.
            container.setImageDrawable(null)
            container.isGone = true
        }
    }

    /**
     * The name is shown first; once Glide finishes, NameImageLoadListener decides which one stays
     * visible. This method never makes the image view visible itself.
     */
    fun bindImageAndName(
        imageUri: String?,
        imageContainer: ImageView,
        name: String?,
        nameContainer: TextView
    ) {
        nameContainer.setTextOrHide(name, View.GONE)
        if (imageUri.isNullOrEmpty()) {
            imageContainer.isGone = true
            // Resource 0 clears the drawable, so a reused holder shows no stale image.
            imageContainer.setImageResource(0)
        } else {
            Glide.with(itemContext)
                .load(imageUri)
                .listener(NameImageLoadListener(nameContainer, imageContainer))
                .into(imageContainer)
        }
    }

    /**
     * The long press is reported as consumed only when a callback exists; it then vibrates for 20
     * ms even if the action is null.
     */
    fun bindLongClickListener(action: Any?, onTileClickCallback: ((Any) -> Unit)?) {
        itemView.setOnLongClickListener { view ->
            if (onTileClickCallback != null) {
                view.context.vibrate(20L)
                action?.let { onTileClickCallback.invoke(it) }
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
    }

    /**
     * Single-line variant of bindHomeAmount: no suffix, with a space instead of a newline between
     * prefix and amount.
     */
    fun bindAmount(model: HomeAmount?, container: TextView) {
        if (model == null) {
            container.isVisible = false
            return
        }

        val amount: CharSequence = model.amountSpanned ?: ""
        val prefix = model.prefixSpanned

        container.isVisible = true
        if (prefix == null) {
            container.typeface = typeface
            container.text = amount
        } else {
            container.setFontResource(FontRes.PRIMARY)

            // Example: prefix "Win", amount "100" gives "Win 100" with the span 4..7.
            container.text = SpannableStringBuilder(prefix)
                .append(' ')
                .append(amount)
                .apply {
                    setSpan(
                        StyleSpan(typeface.style),
                        prefix.length + 1,
                        length,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
        }
    }

    fun bindSticker(model: Sticker?, container: TextView) {
        if (model == null) {
            container.isVisible = false
            return
        }

        container.isVisible = true
        container.text = model.label.toScriptSpannable()
        // A null color sets the tint list to null, removing any tint left from an earlier bind.
        container.backgroundTintList = model.backgroundColor?.let { ColorStateList.valueOf(it) }
    }

    /**
     * The shadow and the component are shown and hidden together.
     */
    fun bindSuspendedRoom(
        label: String?,
        container: SuspendedRoomComponent,
        shadow: View
    ) {
        if (label == null) {
            shadow.isVisible = false
            container.isVisible = false
            return
        }

        shadow.isVisible = true
        container.setLabel(label)
        container.isVisible = true
    }

    protected val itemContext: Context
        get() = itemView.context

    /**
     * Example: widthPixels 1080, gap 40 and fraction 0.8 give (1080 - 40) * 0.8 = 832 px. Only the
     * width changes; existing params are reused, otherwise new FrameLayout params get WRAP_CONTENT
     * height.
     */
    fun applyTileWidth() {
        if (isTablet) return // don't set size on tablets

        val context = itemContext
        val resources = context.resources

        // Read wanted width %.
        val bCarouselItemWidth = TypedValue()
        // resolveRefs true follows resource references to the final value before it is read as a
        // float.
        resources.getValue(BaseBetFragment.TILE_WIDTH_FRACTION, bCarouselItemWidth, true)

        // Compute gap between carousel items.
        val gap = resources.getDimension(GameSheetColorRes.GAP).toInt()

        // Compute item width.
        val wCarouselItemWidth = ((resources.displayMetrics.widthPixels - gap) * bCarouselItemWidth.float).toInt()

        val itemView = itemView

        // Apply layout params.
        itemView.layoutParams = itemView.layoutParams?.apply { width = wCarouselItemWidth }
            ?: FrameLayout.LayoutParams(wCarouselItemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Clears only the click listener; a long-click listener set by bindLongClickListener stays.
     */
    open fun clearClickListener() {
        itemView.setOnClickListener(null)
    }

    companion object

    /**
     * Returning true on failure marks it handled, so Glide does not set anything on the target
     * itself; the view is just left empty.
     */
    class ImageLoadListener(private val container: ImageView) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            container.setImageDrawable(null)
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * Both callbacks return false, so Glide still applies the loaded drawable or its own failure
     * handling after the visibility swap.
     */
    class NameImageLoadListener(
        private val nameContainer: TextView,
        private val imageContainer: ImageView
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            // Falls back to the name when the image cannot load.
            nameContainer.isVisible = true
            imageContainer.isGone = true
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            nameContainer.isGone = true
            imageContainer.isVisible = true
            return false
        }
    }
}
