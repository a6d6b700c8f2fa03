/*
 * Produces the data string of a bet's datamatrix. It picks the builder that matches the bet's
 * concrete type, then puts two fields in front of that builder's output: the default ticket code
 * from JokerPlusEncoder and the bet's maximum number of combinations. The three fields are joined
 * by semicolons, so the grid data is always the last field. The work is done on the default
 * coroutine dispatcher, so callers must invoke it from a coroutine.
 */
package app.bet.format2

import app.bet.convert.getMaxCombinations
import app.bet.encoding.JokerPlusEncoder
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import kotlinx.coroutines.withContext

/**
 * Builds the data part of the datamatrix for the bet.
 */
internal class DatamatrixUseCase(private val dispatcherProvider: CoroutineDispatchers,
                                 private val amigoDatamatrixUseCase: AmigoDatamatrixBuilder,
                                 private val eumlDatamatrixUseCase: EumlDatamatrixBuilder,
                                 private val eurodreamsDatamatrixUseCase: EdmsDatamatrixBuilder,
                                 private val kenoDatamatrixUseCase: KenoDatamatrixBuilder,
                                 private val lotoDatamatrixUseCase: BetFormatter) {
     /**
      * The block's last expression is the string that the call returns, so callers get it back on
      * their own dispatcher.
      */
     suspend operator fun invoke(bet: Bet)= withContext(dispatcherProvider.defaultDispatcher) {
        // A when used as an expression must be exhaustive, so adding a Bet subtype means adding a
        // branch here; Loto goes through BetFormatter.format rather than a build method.
        val gridDataForBet:String =(when(bet){
            is BetAmigo->{amigoDatamatrixUseCase.build(bet)}
            is BetEdms<*>-> eurodreamsDatamatrixUseCase.build(bet)
            is BetEuml<*>-> eumlDatamatrixUseCase.build(bet)
            is BetKeno-> kenoDatamatrixUseCase.build(bet)
            is BetLoto<*>-> lotoDatamatrixUseCase.format(bet)
            is BetCrescendo->{
                throw Exception("WIP")
            }
        })

        // build data part
        JokerPlusEncoder.encodeDefaultTicket() +
                    ";" +
                    bet.getMaxCombinations() +
                    ";" +
                    gridDataForBet
    }
    }
