/*
 * Shows no UI: on creation it calls resumeAuthentication on the core component's proxy auth
 * manager, then finishes at once with RESULT_OK.
 */
package fr.taltanix.apps.maitre.user.auth.view

import android.app.Activity
import android.os.Bundle
import di.coreComponent

class ProxyStartAuthAfterModuleInstallActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        coreComponent(this).proxyAuthManager().resumeAuthentication(this)

        setResult(Activity.RESULT_OK)
        finish()
    }
}
