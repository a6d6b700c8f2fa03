/*
 * Builds navigation intents that open the account flow on a chosen screen. Every public function
 * delegates to one private builder. That builder targets a fixed activity by class name, stores
 * the screen and exit options as extras, and wraps the result in a module intent labelled
 * "account". Only login and register expose exit-page options, and only login sets an origin.
 */
package app.account.nav

import android.content.Context
import android.content.Intent
import app.navigation.Origin
import app.navigation.Screen
import fr.taltanix.tech.core.android.model.ModuleComponent

object AccountNavigator {

    /**
     * Screens and origins travel as their name strings, so the receiving activity must read them
     * back under these exact keys. useDefaultExitPage is always written and is true unless a
     * caller passes false.
     */
    private fun buildIntent(
        context: Context,
        page: Screen?,
        source: Origin? = null,
        exitAccountPage: Screen? = null,
        useDefaultExitPage: Boolean = true
    ) = ModuleComponent.ModuleIntent.Activity(
        Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.account.auth.view.StartAuthDeeLinkActivity")
            .putExtra("fr.taltanix.apps.maitre.account.auth.view.displayPage", page?.name)
            .putExtra("fr.taltanix.apps.maitre.account.auth.view.useDefaultExitPage", useDefaultExitPage)
            .also { intent ->
                exitAccountPage?.let {
                    intent.putExtra("fr.taltanix.apps.maitre.account.auth.view.exitAccountPage", it.name)
                }
                source?.let {
                    intent.putExtra("fr.taltanix.apps.maitre.account.auth.view.authSource", it.name)
                }
            },
        "account"
    )


    fun accountIntent(context: Context) = buildIntent(context, Screen.ACCOUNT)

    fun betLimitIntent(context: Context) = buildIntent(context, Screen.BET_LIMIT)
    fun betLimitDecreaseIntent(context: Context) = buildIntent(context, Screen.BET_LIMIT_DECREASE)

    fun loginIntent(
        context: Context,
        source: Origin,
        exitAccountPage: Screen? = null,
        useDefaultExitPage: Boolean = true,
    ) = buildIntent(context, Screen.LOGIN, source, exitAccountPage, useDefaultExitPage)

    fun newsletterIntent(context: Context) = buildIntent(context, Screen.NEWSLETTER)

    fun paymentIntent(context: Context) = buildIntent(context, Screen.PAYMENT)
    fun paymentLimitIntent(context: Context) = buildIntent(context, Screen.PAYMENT_LIMIT)

    fun referrerIntent(context: Context) = buildIntent(context, Screen.REFERRER)

    fun registerIntent(
        context: Context,
        exitAccountPage: Screen? = null,
        useDefaultExitPage: Boolean = true
    ) = buildIntent(context, Screen.REGISTER, exitAccountPage = exitAccountPage, useDefaultExitPage = useDefaultExitPage)

    fun codeConfirmationIntent(context: Context) = buildIntent(context, Screen.CODE_CONF)

    fun uploadDocumentAddIntent(context: Context) = buildIntent(context, Screen.UPLOAD_DOCUMENT_ADD)
    fun uploadDocumentIdIntent(context: Context) = buildIntent(context, Screen.UPLOAD_DOCUMENT_ID)

}
