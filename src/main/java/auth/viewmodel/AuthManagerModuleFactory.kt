/*
 * Builds the descriptor for loading an authentication starter by class name rather than by a
 * direct reference, and declares the create signature that class must offer. The ClassFactory
 * returned by createFactory pairs an Intent for ProxyStartAuthAfterModuleInstallActivity with a
 * class name and the string account, and Factory lists every dependency the loaded class receives.
 */
package auth.viewmodel

import android.content.Context
import android.content.Intent
import app.account.auth.AccountEventListener
import app.account.auth.AuthenticationStarter
import app.factory2.ClearEnrollmentUseCase
import app.factory2.GetPromotionCodeIdUseCase
import app.factory2.GetRetailerIdentifierUseCase
import app.game.config.IsPromotionCloverSnackbarEnabledUseCase
import app.registration.MarkRegisteredUseCase
import app.registration.SegmentationSyncUseCase
import app.session3.SetGameHabitScoringCodeUseCase
import session.SessionManager
import fr.taltanix.apps.maitre.user.auth.view.ProxyStartAuthAfterModuleInstallActivity
import fr.taltanix.tech.core.android.model.ModuleComponent

object AuthManagerModuleFactory {
    /**
     * A new Intent is built from the given context on every call. The class name is a plain
     * string, so renaming or moving that class is not checked at compile time.
     */
    fun createFactory(context: Context): ModuleComponent.ModuleIntent.ClassFactory<Factory> {
        return ModuleComponent.ModuleIntent.ClassFactory(
            Intent(context, ProxyStartAuthAfterModuleInstallActivity::class.java),
            "fr.taltanix.apps.maitre.account.auth.presenter.AuthManagerImpl\$Factory",
            "account"
        )
    }

    /**
     * The parameter order and types form the contract with the class named in createFactory.
     */
    interface Factory {
        fun create(
            context: Context,
            handler: AccountEventListener,
            sessionManager: SessionManager,
            updateRegistrationUseCase: MarkRegisteredUseCase,
            updateGameHabitScoringCodeUseCase: SetGameHabitScoringCodeUseCase,
            syncSegmentationUseCase: SegmentationSyncUseCase,
            getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
            getEligibleJalroTraPromotionCodeIDUseCase: GetPromotionCodeIdUseCase,
            deleteRetailerIdentifierUseCase: ClearEnrollmentUseCase,
            isPromotionCloverSnackbarEnabledUseCase: IsPromotionCloverSnackbarEnabledUseCase
        ): AuthenticationStarter
    }
}
