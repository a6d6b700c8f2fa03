/*
 * Hosts JalvaRelFragment under a header toolbar. onCreate may redirect and return at once when the
 * catalog is not ready. Otherwise it injects the activity, calls super.onCreate, sets the toolbar
 * and title, and adds the fragment to the container only on first creation.
 */
package fr.taltanix.apps.maitre.jalvarel.views

import jalvarel.jalvaRelComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import bindings.HeaderBinding
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import resources.AboPlusIds
import resources.AboPlusStrings

class JalvaRelActivity : BaseActivity2() {

    private lateinit var binding: HeaderBinding

    override fun getLogTag(): String = "JalvaRelActivity"

    /**
     * Reads binding, so it is valid only after inflateLayout has run.
     */
    override val headerLayout: HeaderLayout get() = binding.header

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = HeaderBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When redirectIfCatalogNotReady returns true, onCreate ends before injection and before
        // super.onCreate is called.
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        // Injection runs before super.onCreate, so injected members are set before the base class
        // uses them.
        baseContext.jalvaRelComponent.injectActivity(this)

        super.onCreate(savedInstanceState)
        setupToolbar()
        setTitle(AboPlusStrings.title)

        // After recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a duplicate in the container.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(
                    AboPlusIds.container,
                    JalvaRelFragment.newInstance()
                )
                .commit()
        }
    }

    companion object
}
