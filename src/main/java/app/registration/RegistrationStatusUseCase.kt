/*
 * Reports UNREGISTERED only when the "is_registered" flag is unset and privacy is activated; every
 * other case, including an unset flag with privacy off, reports REGISTERED.
 */
package app.registration

import player.segment.RegistrationStatus
import usecase.IsPrivacyActivatedUseCase

class RegistrationStatusUseCase(

    private val isRegisteredUseCase: IsRegisteredUseCase,

    private val isPrivacyActivatedUseCase: IsPrivacyActivatedUseCase

) {

    fun getRegistrationStatus(): RegistrationStatus {

        return if (isRegisteredUseCase.isRegistered().not() &&

            isPrivacyActivatedUseCase.isActivated()

        ) {

            RegistrationStatus.UNREGISTERED

        } else {

            RegistrationStatus.REGISTERED

        }

    }

}
