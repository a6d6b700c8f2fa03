/*
 * Routes an incoming launch to one of two lobby screens and then closes itself. After the entry
 * check and dependency injection, onCreate reads the game type, game code, offer code and the
 * optional page and category ids from the launch extras. It then asks LobbyAvailabilityViewModel
 * whether the newer screen is available and hands the chosen module intent to startModule.
 */
package fr.taltanix.domain.navigation.modules.lobby

import android.os.Bundle
import androidx.activity.viewModels
import app.navigation2.BaseActivity
import app.betting.model.GameType
import intents.DaldeRelIntents
import intents.LegacyDaldeRelIntents
import intents.LobbyAvailabilityViewModel
import javax.inject.Inject
import wb0.NavigationComponentProvider
import logging.AppLogger
import mapper.toKNGameType
import navigation2.startModule
import app.viewmodel4.MapViewModelFactory

class DaldeRelRoutingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * The view model is created lazily on first access, so viewModelFactory must already be
     * injected by then; onCreate injects before it reads isAvailable.
     */
    private val viewModel: LobbyAvailabilityViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops here without injecting or calling super.onCreate.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as NavigationComponentProvider).getNavigationComponent().inject(this)
        super.onCreate(savedInstanceState)

        // An unknown enum name is logged and treated as missing.
        val gameType = intent.extras?.getString("fr.taltanix.domain.navigation.modules.lobby.EXTRA_GAME_TYPE")?.let { value ->
            try {
                GameType.valueOf(value)
            } catch (e: Exception) {
                AppLogger.tag("Bundle").warn(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.domain.navigation.modules.lobby.EXTRA_GAME_TYPE",
                    GameType::class.java.name,
                    value
                )
                AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }!!
        // A missing or unparsable game type, game code or offer code ends in a
        // NullPointerException from !!; only the page and category ids may be absent.
        val gameCode = intent.extras?.getString("fr.taltanix.domain.navigation.modules.lobby.EXTRA_GAME_CODE")!!
        val offerCode = intent.extras?.getString("fr.taltanix.domain.navigation.modules.lobby.EXTRA_OFFER_CODE")!!
        val pageId = intent.extras?.getString("fr.taltanix.domain.navigation.modules.lobby.EXTRA_PAGE_ID")
        val categoryId = intent.extras?.getString("fr.taltanix.domain.navigation.modules.lobby.EXTRA_CATEGORY_ID")

        startModule(
            context = this,
            moduleIntent = if (viewModel.isAvailable() && gameType == GameType.ILLIKO) {
                DaldeRelIntents.createDaldeRelActivity(
                    context = this,
                    gameCode = gameCode,
                    offerCode = offerCode,
                    pageId = pageId,
                    categoryId = categoryId
                )
            } else {
                LegacyDaldeRelIntents.createLegacyActivity(
                    context = this,
                    gameType = gameType.toKNGameType(),
                    gameCode = gameCode,
                    offerCode = offerCode,
                    pageId = pageId,
                    categoryId = categoryId
                )
            }
        )

        // Finishing removes this routing screen from the back stack once the target has been
        // started.
        finish()
    }
}
