/*
 * Hosts SecuritySettingsFragment under a header toolbar. onCreate may return through
 * redirectIfCatalogNotReady before injection and super.onCreate run. Otherwise it injects the
 * trackers, sets the title and adds the fragment only on a fresh start, since a restored fragment
 * manager already holds it. Each resume sends the SETTINGS_VIEW segments to three trackers.
 */
package fr.taltanix.apps.maitre.myspace.views

import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import android.os.Bundle
import android.view.LayoutInflater
import bindings.HeaderFragmentBinding
import di.ServiceProvider
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import res.IdRes
import res.StringRes

class SettingsActivity : BaseActivity2() {

    private lateinit var binding: HeaderFragmentBinding

    /** By DI */
    lateinit var trackers: TrackerCollection

    /* Toolbar */
    override val headerLayout get() = binding.header

    /**
     * The binding is stored here so headerLayout can read binding.header, and since binding is
     * lateinit, headerLayout throws if read before this runs.
     */
    override fun inflateLayout(inflater: LayoutInflater) = HeaderFragmentBinding.inflate(inflater).apply { binding = this }.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity may stop the creation before injection
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        (applicationContext as ServiceProvider).service().injectSettingsActivity(this)
        super.onCreate(savedInstanceState)
        setTitle(StringRes.title)

        setupToolbar()

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(IdRes.fragmentContainer, SecuritySettingsFragment.create())
                    .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        val segments = AnalyticsScreen.SETTINGS_VIEW.segments
        trackers.pianoAnalytics.sendPageView(segments)
        trackers.eulerian.trackPageChapters(segments)
        trackers.solraren.sendPageView(segments)
    }

    override fun getLogTag() = "SettingsActivity"

    override fun usesDefaultTitle() = false

    companion object
}
