/*
 * Dagger factory for RtgBannerMapper. The constructor, or the static create that only calls it,
 * stores five providers. Each get() call asks every provider for an instance and passes the five
 * results to newInstance, which constructs a new mapper. newInstance can also be called directly
 * when the dependencies are already at hand.
 */
package app.factory3;

import android.content.Context;

import app.home.mapper.LegalMentionsTextMapper;
import app.home.mapper.StakeModelMapper;
import countdown.mapper.CountdownMapper;
import jackpot.ui.JackpotFullRtgUiMapper;

public final class ContextServiceFactory implements dagger.internal.Factory {
   /**
    * The field names don't match what the fields hold: create, clockProvider, networkProvider,
    * newInstance and settingsProvider hold the context, countdown, jackpot, legal-mentions and
    * stake providers, in that order.
    */
   private final javax.inject.Provider<Context> create;
   private final javax.inject.Provider<CountdownMapper> clockProvider;
   private final javax.inject.Provider<JackpotFullRtgUiMapper> networkProvider;
   private final javax.inject.Provider<LegalMentionsTextMapper> newInstance;
   private final javax.inject.Provider<StakeModelMapper> settingsProvider;

   public ContextServiceFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CountdownMapper> countdownMapperProvider, javax.inject.Provider<JackpotFullRtgUiMapper> jackpotMapperProvider, javax.inject.Provider<LegalMentionsTextMapper> legalMentionsProvider, javax.inject.Provider<StakeModelMapper> stakeMapperProvider) {
      this.create = contextProvider;
      this.clockProvider = countdownMapperProvider;
      this.networkProvider = jackpotMapperProvider;
      this.newInstance = legalMentionsProvider;
      this.settingsProvider = stakeMapperProvider;
   }

   public static ContextServiceFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<CountdownMapper> countdownMapperProvider, javax.inject.Provider<JackpotFullRtgUiMapper> jackpotMapperProvider, javax.inject.Provider<LegalMentionsTextMapper> legalMentionsProvider, javax.inject.Provider<StakeModelMapper> stakeMapperProvider) {
      return new ContextServiceFactory(contextProvider, countdownMapperProvider, jackpotMapperProvider, legalMentionsProvider, stakeMapperProvider);
   }

   public static RtgBannerMapper newInstance(Context context, CountdownMapper countdownMapper, JackpotFullRtgUiMapper jackpotMapper, LegalMentionsTextMapper legalMentionsMapper, StakeModelMapper stakeMapper) {
      return new RtgBannerMapper(context, countdownMapper, jackpotMapper, legalMentionsMapper, stakeMapper);
   }

   @Override
   public RtgBannerMapper get() {
      // Java evaluates these arguments left to right, so the providers are queried in constructor
      // order. Here this.newInstance is the legal-mentions provider field, not the static method.
      return newInstance(this.create.get(), this.clockProvider.get(), this.networkProvider.get(), this.newInstance.get(), this.settingsProvider.get());
   }
}
