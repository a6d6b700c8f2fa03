package contract

import app.lifecycle.viewmodel.BaseLifecycleViewModel

/**
 * The refine sheet's lifecycle in its own terms: init on the first creation, a screen view on
 * each resume.
 */
interface RefineContract {

    /**
     * Told before a new refine model is asked for.
     */
    interface ViewUpdateListener : BaseLifecycleViewModel.ViewUpdateListener

    interface LifecycleCallbacks : BaseLifecycleViewModel.LifecycleCallbacks {
        fun init()

        fun trackScreenView()

        override fun onFirstCreate() = init()

        override fun onRecreate() = Unit

        override fun onResume() = trackScreenView()

        override fun onPause() = Unit
    }
}
