package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.android.model.ModuleComponent

object BetWelriLiaNavigator {
    @JvmStatic
    fun buildActivity(context: Context, gameType: RenroVan): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(context, "fr.taltanix.bet.welrilia.ui.WelriLiaActivity")
        // The game type is sent by enum name, so renaming a RenroVan constant breaks the
        // receiver's lookup.
        intent.putExtra("fr.taltanix.bet.welrilia.ui.EXTRA_GAME_TYPE", gameType.name)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
