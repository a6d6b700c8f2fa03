package presentation

import app.lifecycle.viewmodel.BaseLifecycleViewModel
import contract.LobbyTabActions

/**
 * A lobby tab's lifecycle in its own terms: init on the first creation, a screen view on each
 * resume.
 */
interface LobbyContract : LobbyTabActions, BaseLifecycleViewModel.LifecycleCallbacks {
    fun init()

    fun onScreenView()

    fun onDestroy()

    override fun onFirstCreate() = init()

    override fun onRecreate() = Unit

    override fun onResume() = onScreenView()

    override fun onPause() = Unit
}
