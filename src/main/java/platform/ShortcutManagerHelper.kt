package platform

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import fr.taltanix.apps.maitre.R
import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum

/**
 * Publishes the launcher shortcuts: results, ticket scan, account and vouchers. Each opens the
 * matching in-app deep link, which the deep-link entry tracks as coming from a shortcut.
 */
object ShortcutManagerHelper {

    private class Shortcut(val deeplink: KNDeeplinkEnum, val label: Int, val icon: Int)

    private val shortcuts = listOf(
        Shortcut(KNDeeplinkEnum.RESULTS, R.string.shortcut_results, R.drawable.ic_draw_result),
        Shortcut(KNDeeplinkEnum.SCAN, R.string.shortcut_scan, R.drawable.ic_tab_barcode),
        Shortcut(KNDeeplinkEnum.MYSPACE, R.string.shortcut_account, R.drawable.ic_mission_identity),
        Shortcut(KNDeeplinkEnum.VOUCHERS, R.string.shortcut_vouchers, R.drawable.ic_add_flash),
    )

    /**
     * Replaces the app's dynamic shortcuts with the list above; does nothing when the system
     * offers no ShortcutManager.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun setupShortcuts(context: Context) {
        val shortcutManager = context.getSystemService(ShortcutManager::class.java) ?: return
        val infos = shortcuts.take(shortcutManager.maxShortcutCountPerActivity).map { shortcut ->
            // The intent stays inside this package, so only the app's own deep-link entry takes it.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${shortcut.deeplink.protocol}://${shortcut.deeplink.key}"))
                .setPackage(context.packageName)
            ShortcutInfo.Builder(context, shortcut.deeplink.key)
                .setShortLabel(context.getString(shortcut.label))
                .setIcon(Icon.createWithResource(context, shortcut.icon))
                .setIntent(intent)
                .build()
        }
        shortcutManager.dynamicShortcuts = infos
    }
}
