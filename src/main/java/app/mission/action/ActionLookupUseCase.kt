/*
 * Forwards a code to fetchByCode and returns its Result2 unchanged.
 */
package app.mission.action

import app.code.lookup.CodeLookupService
import bet.detail.model.Result2

class ActionLookupUseCase(
    private val myActionsRepository: CodeLookupService
) {

    suspend fun lookupAction(code: String): Result2<*, *> {
        return myActionsRepository.fetchByCode(code)
    }

}
