/*
 * Hosts the lobby screen. It reads a BingoVariant from the launch extras, themes the window with
 * it, and places a LobbyFragment in lobby_container. onCreate injects dependencies first, then may
 * stop early through redirectIfCatalogNotReady. It adds the fragment only on a fresh start,
 * because after recreation the fragment manager restores the existing one.
 */
package fr.taltanix.apps.maitre.lobby.view

import android.os.Bundle
import android.view.LayoutInflater
import app.ui.binding3.HeaderBinding
import oo.SportsComponentProvider
import app.ext.toStateHandle
import app.viewmodel4.MapViewModelFactory
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import lobby.R
import app.product.BingoVariant
import app.ui.extensions.applyLobbyTheme
import app.ui.extensions.setStatusBarStyle

class LobbyActivity : BaseActivity2() {

    private lateinit var binding: HeaderBinding

    private lateinit var lobbyType: BingoVariant

    lateinit var dependencyFactory: MapViewModelFactory

    override fun isStatusBarLight(): Boolean = false

    override fun applyStatusBarStyle(isLightStatusBar: Boolean) {
        super.applyStatusBarStyle(isLightStatusBar)
        window.setStatusBarStyle(isLightStatusBar)
    }

    override val headerLayout: HeaderLayout get() = binding.header

    override fun inflateLayout(inflater: LayoutInflater): HeaderLayout = HeaderBinding
        .inflate(inflater)
        .also { binding = it }
        .root

    override fun prepareLayout() {
        // Extras are unpacked through a state handle under the LOBBY key. A missing LOBBY_TYPE
        // makes requireNotNull throw IllegalArgumentException with the message "lobby type is
        // null". This read happens on every creation, so the theme is set before
        // super.prepareLayout even after recreation.
        lobbyType = requireNotNull(
            intent?.extras.toStateHandle("fr.taltanix.apps.maitre.lobby.viewmodel.LOBBY")
                .get<BingoVariant>("LOBBY_TYPE")
        ) { "lobby type is null" }
        applyLobbyTheme(lobbyType)
        super.prepareLayout()
    }

    override fun getLogTag(): String = "LobbyActivity"

    override fun setupViews() {
        super.setupViews()
        setupToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as SportsComponentProvider).getSportsComponent().inject(this)
        // When this returns true, onCreate ends here and none of the steps below run.
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        super.onCreate(savedInstanceState)

        val arguments = intent?.extras.toStateHandle("fr.taltanix.apps.maitre.lobby.viewmodel.LOBBY")
        // The fragment is placed only when there is no saved state. On recreation the restored
        // LobbyFragment and its state are kept rather than replaced.
        if (savedInstanceState == null) {
            lobbyType = requireNotNull(arguments.get<BingoVariant>("LOBBY_TYPE")) { "lobby type is null" }
            // SELECTED_LOBBY may be absent, and in that case null is passed on to the fragment.
            val selectedLobby: Lobby? = arguments.get<Lobby>("SELECTED_LOBBY")
            supportFragmentManager.beginTransaction().replace(
                R.id.lobby_container,
                LobbyFragment.newInstance(lobbyType, selectedLobby)
            ).commit()
        }
    }
}
