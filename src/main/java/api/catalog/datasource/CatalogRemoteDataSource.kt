/*
 * Downloads the catalog JSON from a URL built from the configured host and catalog version, parses
 * it with Jackson into a CatalogRemote and maps that into a Catalog. The three steps run one after
 * another, each awaited before the next starts, all inside one supervisorScope. An IOException
 * while downloading gives Result2.Pending. Any other download failure, a Jackson parse failure or
 * a mapping failure gives Result2.Error(PARSING_ERROR).
 */
package api.catalog.datasource

import buildconfig.BuildConfig
import catalog.config.RemoteFileService
import catalog.mapper.CatalogMapper
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.tech.api.catalog.model.CatalogRemote
import app.betting.model.Catalog
import app.betting.model.ParsingError
import bet.detail.model.Result2
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.io.IOException

class CatalogRemoteDataSource(
    private val api: RemoteFileService,
    private val dispatcherProvider: CoroutineDispatchers,
    private val buildConfig: BuildConfig,
    private val mapper: CatalogMapper,
    private val objectMapper: ObjectMapper
) {
    suspend fun getCatalog() : Result2<Catalog, ParsingError> {
        // supervisorScope keeps a failing async child from cancelling its siblings or the scope,
        // so its exception is rethrown at await and can be caught here.
        return supervisorScope {
            val catalogBodyJob = async {
                withContext(dispatcherProvider.ioDispatcher) {
                    api.fetchContent(buildCatalogUrl(buildConfig.config.hostUrl, buildConfig.config.catalogVersion)).string()
                }
            }
            val content = try {
                catalogBodyJob.await()
            } catch (exception: Exception) {
                // Network-level failures are reported as Pending rather than as an error, while
                // every other exception counts as a parsing error.
                return@supervisorScope if (exception is IOException) {
                    Result2.Pending
                } else {
                    Result2.Error(ParsingError.PARSING_ERROR)
                }
            }
            val catalogRemoteJob = async {
                withContext(dispatcherProvider.ioDispatcher) {
                    objectMapper.readValue(content, CatalogRemote::class.java)
                }
            }
            val jsonBody: CatalogRemote = try {
                catalogRemoteJob.await()
            } catch (exception: JsonProcessingException) {
                AppLogger.tag("CatalogRemoteDataSource").error(exception)
                return@supervisorScope Result2.Error(ParsingError.PARSING_ERROR)
            }
            val response = async(dispatcherProvider.ioDispatcher) {
                try {
                    Result2.Success(mapper.toCatalog(jsonBody))
                } catch (ex: Exception) {
                    AppLogger.tag("CatalogRemoteDataSource").warn("Failed mapping catalog")
                    Result2.Error(ParsingError.PARSING_ERROR)
                }
            }
            response.await()
        }
    }

    private fun buildCatalogUrl(host: String, version: String): String =
        "%HOST%/examplestore/apps/example/%VERSION%/app_catalog.json"
            .replace(HOST, host.removeSuffix("/"))
            .replace(VERSION, version)

    companion object {
        private const val HOST = "%HOST%"
        private const val VERSION = "%VERSION%"
    }
}
