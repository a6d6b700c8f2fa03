package fr.taltanix.apps.maitre.tiles.banner.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import fr.taltanix.apps.maitre.tiles.banner.models.BannerModel
import app.tiles.binding.CountDownTileBinding
import tilemodels.TileFormat
import tileres.DimenIds
import tileres.ViewTypeIds
import app.ext.setTextOrHide

/** Banner component that can be rendered using [BannerModel] */
class BannerComponent(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs) {

    var onBannerClickListener: ((Any) -> Unit)? = null

    private val binding = CountDownTileBinding.inflate(LayoutInflater.from(this.context), this)

    init {

        radius = resources.getDimension(DimenIds.BANNER_CORNER_RADIUS)

        val clickListener = OnClickListener {
            // The action comes from the tag of the clicked view, so the button and the card body
            // each dispatch their own action from bind. A view without an action passes nothing on.
            it.getTag(ViewTypeIds.BANNER_TAG)?.let { action -> onBannerClickListener?.invoke(action) }
        }

        binding.button.setOnClickListener(clickListener)
        binding.layout.setOnClickListener(clickListener)
    }

    /**
     * A null URI clears the drawable so a reused view does not keep the previous background.
     */
    private fun loadBackground(backgroundUri: String?) = with(binding.image) {
        backgroundUri
            ?.let { Glide.with(context).load(it).centerCrop().into(this) }
            ?: run { Glide.with(context).clear(this); setImageDrawable(null) }
    }

    fun bind(model: BannerModel) {

        // TEXT banners fill the width and wrap their height; other formats keep the current layout
        // params.
        if (model.format == TileFormat.TEXT) {
            binding.layout.layoutParams =
                FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }

        binding.subtitleView.setTextOrHide(model.description, View.GONE)
        binding.titleView.setTextOrHide(model.title, View.GONE)
        binding.button.setTextOrHide(model.buttonLabel, View.GONE)

        loadBackground(model.backgroundUri)

        binding.countDownComponent.visibility = if (model.countDown == null) View.GONE else View.VISIBLE
        model.countDown?.let { binding.countDownComponent.setModel(it) }

        // The click listener reads these tags; buttonAction and action may be null, and a click
        // then passes nothing on.
        binding.button.setTag(ViewTypeIds.BANNER_TAG, model.buttonAction)
        binding.layout.setTag(ViewTypeIds.BANNER_TAG, model.action)
    }
}
