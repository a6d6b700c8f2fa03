/*
 * Implements code lookup by passing the code straight to the remote data source's validateMyAction
 * call and returning its result unchanged.
 */
package app.actions

import app.code.lookup.CodeLookupService
import app.myactions.MyActionsRemoteDataSource
import bet.detail.model.Result2

class ActionsRepositoryImpl(
    private val myActionsRemoteDataSource: MyActionsRemoteDataSource,
) : CodeLookupService {

    override suspend fun fetchByCode(code: String): Result2<*, *> =
        myActionsRemoteDataSource.validateMyAction(code)

}
