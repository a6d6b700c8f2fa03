/*
 * Turns an incoming view intent into in-app navigation and then closes itself. Dependencies are
 * injected, any URI is passed to the adjust tracker, and an AppNavigator is built from the
 * intent's URI and its FROM_INAPP extra. The interactor then handles the URI with that navigator,
 * and the activity finishes.
 */
package fr.taltanix.apps.maitre.ui.deeplink.view

import analytics2.TrackerCollection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import deeplink.AppNavigator
import deeplinkutils.DeeplinkUriUtils
import di.coreComponent
import navigation.DeeplinkInteractor
import javax.inject.Inject

class DeeplinkActivity: Activity() {

    @Inject
    lateinit var interactor: DeeplinkInteractor

    @Inject
    lateinit var trackers: TrackerCollection


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so both lateinit fields are set before the tracker
        // and interactor calls below read them.
        coreComponent(this).inject(this)
        super.onCreate(savedInstanceState)

        // The URI may be null. The navigator then gets isDeeplink = false and the interactor
        // receives null.
        val uri = intent?.data
        val fromInAppLink = intent.getBooleanExtra("FROM_INAPP", false)

        uri?.let { trackers.adjust.appWillOpenUrl(it) }

        val navigator = AppNavigator(
                context = this, options = null,
                trackers = trackers,
                isDeeplink = uri != null,
                isFromShortcut = DeeplinkUriUtils.isInAppLink(uri),
                isFromInApp = fromInAppLink
        )

        interactor.handle(uri, navigator)

        // Finishing straight after the interactor call stops this activity from staying open once
        // navigation has been handed off.
        finish()
    }

    companion object {
        /**
         * Builds an ACTION_VIEW intent aimed at this activity, and the URI may be null.
         */
        fun createIntent(context: Context, uri: Uri?) =
                Intent(context, DeeplinkActivity::class.java).setAction(Intent.ACTION_VIEW).setData(uri)
    }
}
