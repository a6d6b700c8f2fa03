package app.ui.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionSettings {

  /**
   * Opens this app's own page in the system settings, where the user can grant a permission by
   * hand.
   */
  @JvmStatic
  fun appSettingsIntent(context: Context): Intent =
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
