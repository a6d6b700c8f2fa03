/*
 * Resource IDs for one permission screen's title, description, image and button label.
 */
package app.permission.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PermissionUIModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int,
    @StringRes val buttonLabel: Int
)
