/*
 * Builds the my-actions network objects: an API service that the given RawDataSource creates, and
 * a repository that wraps the remote data source and is returned as CodeLookupService.
 */
package myactions.di

import app.actions.ActionsRepositoryImpl
import app.code.lookup.CodeLookupService
import app.myactions.MyActionsRemoteDataSource
import ij0.postservice.UrlPostService
import network.RawDataSource

object MyActionsNetworkModule {

    fun createMyActionsApi(retrofit: RawDataSource): UrlPostService {
        return retrofit.create(UrlPostService::class.java)
    }

    fun createMyActionsRepository(myActionsRemoteDataSource: MyActionsRemoteDataSource): CodeLookupService {
        return ActionsRepositoryImpl(myActionsRemoteDataSource)
    }
}
