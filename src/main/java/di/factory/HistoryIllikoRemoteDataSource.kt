/*
 * Loads a game's history from a remote game-list endpoint and turns it into a Bet2 wrapped in a
 * Result2. getHistory fetches on the IO dispatcher and unwraps either a Retrofit Response or a
 * bare list. selectHistory then picks one of three paths from the first game: gamified, classic
 * with ObteVik details, or plain mapping. The gamified path queries gamification data through
 * ITFRemoteDataSource and may then also fetch ObteVik details. Each remote step first looks up the
 * provider catalog for server, lottery and platform, and passes Pending and Error results on with
 * their error, code and cause.
 */
package di.factory

import app.catalog.GameCatalogAccessor
import app.game.model.Bet2
import app.landaro.getGameCode
import bet.detail.model.Result2
import bet.illiko.betId
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import core.dispatchers.CoroutineDispatchers
import hasard.remote.HasardApi
import itf.ITFRemoteDataSource
import jackpot.GameMapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import fr.taltanix.tech.api.itf.model.remote.GamificationIFRemote
import fr.taltanix.tech.api.itf.model.remote.JackpotGamePlayerRemote
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import java.io.IOException
import retrofit2.HttpException
import retrofit2.Response

@Suppress("MaxLineLength", "NoWildcardImports", "UNCHECKED_CAST")
class HistoryIllikoRemoteDataSource(
  private val api: HasardApi,
  private val itfRemoteDataSource: ITFRemoteDataSource,
  private val dispatcher: CoroutineDispatchers,
  private val mapper: GameMapper,
  private val gamePropertiesRepository: GameCatalogAccessor,
) {
  /**
   * Fetches the game list on the IO dispatcher, then builds a Bet2 from the first game. Any
   * throwable raised after the fetch, including from selection or mapping, becomes an Error whose
   * error is the exception itself.
   */
  suspend fun getHistory(url: String, parameters: BetIllikoParameters): Result2<Bet2, Any> {
    try {
      // Only a Success goes on to selection; Pending and Error from the fetch are returned as they
      // are.
      return when (val default = withContext(dispatcher.ioDispatcher) {
        // IO failures map to Pending, HTTP failures carry the parsed error body and status code
        return@withContext try {
          // The result is typed Any? so that an endpoint returning a Response wrapper and one
          // returning the list directly are both handled. A body that is not a GameRemote list
          // fails at the cast and ends up as an Error through the else branch below.
          val response: Any? = api.fetchGameList(url)
          if (response is Response<*>) {
            // Unsuccessful responses are thrown so that the catch below can build the Error from
            // the parsed error body and status code.
            if (!response.isSuccessful) throw HttpException(response)
            // A wrapped success keeps its status code and headers, converted to a map.
            Result2.Success<List<GameRemote>>(
              response.body() as List<GameRemote>,
              code = response.code(),
              header = response.headers().toMap()
            )
          } else {
            // A bare list has no status or headers to carry.
            Result2.Success<List<GameRemote>>(
              response as List<GameRemote>
            )
          }
        } catch (e: Throwable) {
          when (e) {
            is IOException -> Result2.Pending
            is HttpException -> Result2.Error<Any>(
              error = try {
                // The error body is read as untyped JSON through ErrorBodyTypeReference. If
                // parsing fails, error is null but the code and cause are still kept.
                e.response()?.errorBody()?.charStream()?.let { jacksonObjectMapper().readValue(it, ErrorBodyTypeReference()) }
              } catch (e: Throwable) {
                null
              },
              code = e.response()?.code(),
              cause = e
            )
            else -> Result2.Error<Any>(
              cause = e
            )
          }
        }
      }) {
        is Result2.Success -> selectHistory(default.value as List<GameRemote>, parameters)
        is Result2.Pending -> default
        is Result2.Error -> default
      }
    } catch (e: Throwable) {
      // Coroutine cancellation is rethrown so it is not reported as an Error.
      if (e is CancellationException) throw e
      return Result2.Error(
        error = e
      )
    }
  }

  private suspend fun selectHistory(games: List<GameRemote>, parameters: BetIllikoParameters): Result2<Bet2, Any> {
      // An empty list makes first() throw NoSuchElementException. getHistory's outer catch turns
      // that into an Error.
      val game = games.first()
      // Gamification is checked before the super jackpot flag, and the gamified path tests
      // isObteVik again itself. A null gamification flag counts as false. A game with
      // jeuBonusGamif set to true skips the gamified path and goes to the super jackpot or plain
      // mapping.
      return if (game.gamification == true && game.jeuBonusGamif != true) {
        getHistoryGamified(game, parameters)
      } else if (parameters.isObteVik) {
        getHistoryClassicWithObteVik(
          game,
          parameters,
          parameters.betId()
        )
      } else {
        // The null third argument means no ObteVik details are attached.
        Result2.Success(mapper.mapGame(game, parameters, null))
      }

  }

  /**
   * Gives Jackson a target type of Any, so the error body keeps whatever JSON shape the server
   * sent.
   */
  private class ErrorBodyTypeReference : TypeReference<Any>()

    private suspend fun getHistoryGamified(
        game: GameRemote,
        parameters: BetIllikoParameters
    ): Result2<Bet2, Any> {
        try {
            // The gamification request identifies the game by getGameCode(), while the ObteVik
            // requests use the catalog's code.
            val providerCatalog = gamePropertiesRepository.providerCatalog(game.provider)
            val default = itfRemoteDataSource.getGamificationGame(
              providerCatalog.server, providerCatalog.lottery,
              providerCatalog.platform, game.getGameCode()
            )

            return when (default) {
                is Result2.Error -> Result2.Error(default.error, default.code, default.cause)
                Result2.Pending -> Result2.Pending
                is Result2.Success -> {
                    // The gamification payload is cast to GamificationIFRemote; a mismatch is
                    // caught below as an Error.
                    getObteVikHistory(game, parameters, default.value as GamificationIFRemote)
                }
            }
        } catch (e: Throwable) {
            return Result2.Error(
                error = e
            )
        }
    }

    private suspend fun getObteVikHistory(
        game: GameRemote,
        parameters: BetIllikoParameters,
        gamificationIFRemote: GamificationIFRemote
    ): Result2<Bet2, Any> {
        return if (parameters.isObteVik) {
            getHistoryGamifiedWithObteVik(
                game, parameters, gamificationIFRemote.balanceList.firstOrNull()?.value, parameters.betId()
            )
        } else {
            Result2.Success(mapper.mapGameWithCollection(game, parameters, gamificationIFRemote.balanceList.firstOrNull()?.value, null))
        }
  }

  private suspend fun getHistoryGamifiedWithObteVik(
    betIllikoRemote: GameRemote,
    parameters: BetIllikoParameters,
    nbItemCollected: Int?,
    betId: String
  ): Result2<Bet2, Any> {
    try {
      val providerCatalog = gamePropertiesRepository.providerCatalog(betIllikoRemote.provider)
      // This is the same request as in getHistoryClassicWithObteVik. The two paths differ only in
      // mapping: here mapGameWithCollection also receives the collected count.
      val default = itfRemoteDataSource.getObteVikDetails(
        providerCatalog.server, providerCatalog.lottery, providerCatalog.platform,
        providerCatalog.code, betId
      )
      return when (default) {
        is Result2.Error -> Result2.Error(default.error, default.code, default.cause)
        Result2.Pending -> Result2.Pending
        is Result2.Success -> {
          Result2.Success(
            mapper.mapGameWithCollection(
              betIllikoRemote,
              parameters,
              nbItemCollected,
              default.value as JackpotGamePlayerRemote
            )
          )
        }
      }
    } catch (e: Throwable) {
      // Failures from the catalog lookup, the remote call or the mapping are returned with the
      // exception as error and no code.
      return Result2.Error(
        error = e
      )
    }
  }

  private suspend fun getHistoryClassicWithObteVik(
    betIllikoRemote: GameRemote,
    parameters: BetIllikoParameters,
    betId: String
  ): Result2<Bet2, Any> {
    try {
      val providerCatalog = gamePropertiesRepository.providerCatalog(betIllikoRemote.provider)
      // Reached only for non-gamified games with isObteVik set. The details go to mapGame instead
      // of the collection mapping.
      val default = itfRemoteDataSource.getObteVikDetails(
        providerCatalog.server, providerCatalog.lottery, providerCatalog.platform,
        providerCatalog.code, betId
      )
      return when (default) {
        is Result2.Error -> Result2.Error(default.error, default.code, default.cause)
        Result2.Pending -> Result2.Pending
        is Result2.Success -> {
          Result2.Success(
            mapper.mapGame(
              betIllikoRemote, parameters, default.value as JackpotGamePlayerRemote
            )
          )
        }
      }
    } catch (e: Throwable) {
      return Result2.Error(
        error = e
      )
    }
  }

}
