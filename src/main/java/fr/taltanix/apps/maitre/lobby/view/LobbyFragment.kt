/*
 * Drives the lobby screen. LobbyMenuViewModel pushes tabs and the selected lobby through showTabs
 * and showSelectedLobby, and a tab click goes back to it through selectLobby. The tab strip comes
 * from its own binding and is handed out through appBarView, not returned from onCreateView. Each
 * lobby's content is a LobbyTabFragment kept in lobby_container and switched with show/hide plus a
 * maximum lifecycle. The interactor is attached in onResume and detached in onPause, so it is only
 * attached while the fragment is resumed.
 */
package fr.taltanix.apps.maitre.lobby.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.ui.contract.AppBarProvider
import app.ui.contract.MainView
import com.google.android.material.tabs.TabLayout
import app.ui.binding3.FragmentBinding
import databinding.TabsBinding
import oo.SportsComponentProvider
import fr.taltanix.apps.maitre.ui.base.model.Tab
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import ui.base.ViewModelFragment
import app.game.ui.GameHeaderBinder
import lobby.R
import lobby.toPurseStyle
import mapper.map
import app.markers.ViewItemMarker
import modules.ModuleInstaller
import contract.LobbyMenuView
import app.product.BingoVariant
import j00.commonComponent
import app.ui.binding.TabBinder
import lobby.viewmodel.LobbyMenuViewModel

/**
 * Lobby screen: header tabs plus the content of the selected lobby.
 */
@ViewItemMarker
class LobbyFragment : ViewModelFragment(), LobbyMenuView, MainView.AppBarHost {

    /**
     * The factory receives this fragment, its arguments bundle as filled by newInstance, and the
     * common component.
     */
    private val viewModel: LobbyMenuViewModel by viewModels {
        LobbyMenuViewModel.createFactory(this, arguments, commonComponent(requireContext()))
    }

    private val headerStyle = GameHeaderBinder()

    private lateinit var headerBinding: FragmentBinding
    private lateinit var tabsBinding: TabsBinding

    private lateinit var viewToken: AppBarProvider.AppBar

    private lateinit var tabPresenter: TabBinder<Lobby>

    companion object {
        fun newInstance(
            type: BingoVariant,
            selectedLobby: Lobby?
        ): LobbyFragment = LobbyFragment().also {
            // The arguments are written only through LobbyMenuViewModel.putLobbyArguments, and
            // selectedLobby may be null.
            it.arguments = Bundle().apply {
                LobbyMenuViewModel.putLobbyArguments(this, type, selectedLobby)
            }
        }
    }

    /**
     * Toggles the whole tab strip view, which is not part of this fragment's own view, so it has
     * to follow the fragment's hidden state by hand.
     */
    private fun setTabsHidden(hidden: Boolean) {
        appBarView.visibility = if (hidden) View.GONE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        ModuleInstaller.install(context)
        (requireActivity().applicationContext as SportsComponentProvider).getSportsComponent().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Both bindings are inflated without attaching. Only headerBinding's root becomes the
        // fragment view, and tabsBinding's root is exposed through appBarView. viewToken is
        // created again with each new view.
        viewToken = AppBarProvider.AppBar()
        tabsBinding = TabsBinding.inflate(inflater, container, false)
        headerBinding = FragmentBinding.inflate(inflater, container, false)
        return headerBinding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        setTabsHidden(hidden)
    }

    override fun onPause() {
        super.onPause()
        viewModel.detachInteractor()
    }

    override fun onResume() {
        super.onResume()
        viewModel.attachInteractor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bind(viewLifecycleOwner, this)
        // Applies the current hidden flag once, because onHiddenChanged only fires on later
        // changes.
        setTabsHidden(isHidden)
        // Each tab carries its Lobby as tag data. Selecting a tab sends its position and lobby to
        // the view model state, while unselect and reselect are ignored.
        tabPresenter = TabBinder<Lobby>(tabsBinding.lobbyHeaderTabs, object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                // The cast throws ClassCastException if a tab's tag data is not a Lobby.
                val tabData = with(TabBinder) { tab.tagData() } as Lobby
                viewModel.getState().selectLobby(position, tabData)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun getAppBar(): AppBarProvider.AppBar = viewToken

    override val appBarView: View get() = tabsBinding.root

    override val appBarPresenter: GameHeaderBinder get() = headerStyle

    override fun showTabs(tabs: List<Tab<Lobby>>, selectedIndex: Int) {
        tabPresenter.bind(tabs, selectedIndex)
    }

    override fun showSelectedLobby(lobby: Lobby) {
        // Maps the lobby to its style once for the header logo, banner and tab colours. The purse
        // colour comes from a second map() call.
        val style = lobby.map()
        with(appBarPresenter) {
            setHeaderLogo(style.headerLogo)
            setBanner(style.banner)
            setPurseColor(lobby.map().toPurseStyle())
            clear()
        }
        with(tabsBinding.lobbyHeaderTabs) {
            context.run {
                setTabTextColors(
                    ContextCompat.getColor(this, style.tabTextColor),
                    ContextCompat.getColor(this, style.selectedTabTextColor)
                )
                setSelectedTabIndicatorColor(ContextCompat.getColor(this, style.indicatorColor))
            }
        }
        // Switches lobby content without recreating it. Every other added fragment in
        // lobby_container is hidden and capped at STARTED, so only the shown one reaches RESUMED.
        // The fragment whose tag matches is reused, otherwise a new LobbyTabFragment is added
        // under that tag. For example, selecting Bingo looks for the tag lobby-tab-bingo.
        childFragmentManager.beginTransaction().let {
            val fragmentTag = buildFragmentTag(lobby)
            var selectedFragment: Fragment? = null
            for (f in childFragmentManager.fragments) {
                // Fragments that are not added, or that live in another container, are left alone.
                if (!f.isAdded) continue
                if (f.id != R.id.lobby_container) continue
                if (f.tag == fragmentTag) {
                    selectedFragment = f
                } else {
                    it.setMaxLifecycle(f, Lifecycle.State.STARTED)
                    it.hide(f)
                }
            }
            if (selectedFragment == null) {
                selectedFragment = LobbyTabFragment.newInstance(lobby)
                it.add(R.id.lobby_container, selectedFragment, fragmentTag)
            }
            it.setMaxLifecycle(selectedFragment, Lifecycle.State.RESUMED)
            it.show(selectedFragment)
            it.commit()
        }
    }

    /**
     * One tag per lobby: Bingo gives lobby-tab-bingo, and an Illiko lobby gives lobby-tab-
     * followed by its lobbyId enum name.
     */
    private fun buildFragmentTag(lobby: Lobby): String {
        val tagPostfix = when (lobby) {
            Lobby.Bingo -> "bingo"
            is Lobby.Illiko -> lobby.lobbyId.name
        }
        return "lobby-tab-$tagPostfix"
    }
}
