/*
 * Recycler row showing one drawable. createViewHolder wraps the inflated view in ImageHolder, and
 * each bindViewHolder call, after the base binding, passes the resource id to the holder.
 */
package onboarding2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import compat.DrawableHelper
import recycler.items.LayoutAdapter
import ui.binding2.SimpleImageBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class ImageItem(
    private val iconResId: Int
) : LayoutAdapter<ImageItem.ImageHolder>() {
    override val type: Int = ViewIds.image_item
    override val layoutRes: Int = LayoutIds.item_image

    override fun bindViewHolder(holder: ImageHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindIcon(iconResId)
    }

    override fun createViewHolder(v: View): ImageHolder {
        return ImageHolder(v)
    }

    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = SimpleImageBinding.bind(itemView)

        fun bindIcon(iconResId: Int) {
            // The drawable is resolved again on every bind through DrawableHelper, using the image
            // view's own context.
            binding.image.setImageDrawable(DrawableHelper.getDrawable(binding.image.context, iconResId))
        }
    }
}
