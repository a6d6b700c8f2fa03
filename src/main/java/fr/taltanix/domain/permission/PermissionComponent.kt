/*
 * Shows a permission prompt as a ConstraintLayout that inflates its layout into itself once, then
 * fills the title, description, image and button from a PermissionUIModel's resource IDs each time
 * bind runs. Click handling is attached separately through setButtonClickListener.
 */
package fr.taltanix.domain.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout

import databinding.PermissionBinding

import app.permission.ui.PermissionUIModel

class PermissionComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Passing true attaches the inflated views as children of this layout, so nothing else has to
     * add them.
     */
    private val binding = PermissionBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(permissionUIModel: PermissionUIModel) {
        with(binding) {
            title.text = context.getString(permissionUIModel.title)
            description.text = context.getString(permissionUIModel.description)
            image.background = AppCompatResources.getDrawable(context, permissionUIModel.image)
            button.text = context.getString(permissionUIModel.buttonLabel)
        }
    }

    fun setButtonClickListener(l: View.OnClickListener) = binding.button.setOnClickListener(l)
}
