/*
 * Dagger factory for SimulationDetailMapper, which needs nine dependencies, one of them of the
 * SimulationDetailTracking type that HelperFactory builds. The constructor and the static create
 * take nine providers. get() queries each one once and passes the results to newInstance, which
 * constructs a new mapper every time. newInstance can be used on its own when the dependencies
 * already exist.
 */
package app.service.factory;

import android.content.Context;

import app.bet.mapper.BetGridLabelFactory;
import app.bet.mapper.ExceptionalProfitMapper;
import app.bet.mapper.GridModelFactory;
import app.bet.mapper.ProfitModelMapper;
import app.theme2.GameThemeProvider;
import app.util.AmountFormatter;
import obdetix.DrawResultDefaults;

public final class ManagerFactory implements dagger.internal.Factory {
   /**
    * The field names don't describe their contents; the constructor assignments give the mapping.
    * settingsProvider holds detail tracking, clientProvider the grid label factory, eventProvider
    * the grid model factory, storageProvider the amount formatter, sessionProvider the profit
    * mapper, configProvider the exceptional profit mapper, deviceProvider the draw result defaults
    * and scheduleProvider the game theme.
    */
   private final javax.inject.Provider<BetGridLabelFactory> clientProvider;
   private final javax.inject.Provider<Context> contextProvider;
   private final javax.inject.Provider<DrawResultDefaults> deviceProvider;
   private final javax.inject.Provider<GridModelFactory> eventProvider;
   private final javax.inject.Provider<ProfitModelMapper> sessionProvider;
   private final javax.inject.Provider<SimulationDetailTracking> settingsProvider;
   private final javax.inject.Provider<AmountFormatter> storageProvider;
   private final javax.inject.Provider<ExceptionalProfitMapper> configProvider;
   private final javax.inject.Provider<GameThemeProvider> scheduleProvider;

   /**
    * Parameters arrive in newInstance order, which differs from the field declaration order. Every
    * provider has a distinct type argument, so assigning one to the wrong field fails to compile.
    */
   public ManagerFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SimulationDetailTracking> detailTrackingProvider, javax.inject.Provider<BetGridLabelFactory> gridLabelFactoryProvider, javax.inject.Provider<GridModelFactory> gridModelFactoryProvider, javax.inject.Provider<AmountFormatter> amountFormatterProvider, javax.inject.Provider<ProfitModelMapper> profitModelMapperProvider, javax.inject.Provider<ExceptionalProfitMapper> exceptionalProfitMapperProvider, javax.inject.Provider<DrawResultDefaults> drawResultDefaultsProvider, javax.inject.Provider<GameThemeProvider> gameThemeProvider) {
      this.contextProvider = contextProvider;
      this.settingsProvider = detailTrackingProvider;
      this.clientProvider = gridLabelFactoryProvider;
      this.eventProvider = gridModelFactoryProvider;
      this.storageProvider = amountFormatterProvider;
      this.sessionProvider = profitModelMapperProvider;
      this.configProvider = exceptionalProfitMapperProvider;
      this.deviceProvider = drawResultDefaultsProvider;
      this.scheduleProvider = gameThemeProvider;
   }

   public static ManagerFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<SimulationDetailTracking> detailTrackingProvider, javax.inject.Provider<BetGridLabelFactory> gridLabelFactoryProvider, javax.inject.Provider<GridModelFactory> gridModelFactoryProvider, javax.inject.Provider<AmountFormatter> amountFormatterProvider, javax.inject.Provider<ProfitModelMapper> profitModelMapperProvider, javax.inject.Provider<ExceptionalProfitMapper> exceptionalProfitMapperProvider, javax.inject.Provider<DrawResultDefaults> drawResultDefaultsProvider, javax.inject.Provider<GameThemeProvider> gameThemeProvider) {
      return new ManagerFactory(contextProvider, detailTrackingProvider, gridLabelFactoryProvider, gridModelFactoryProvider, amountFormatterProvider, profitModelMapperProvider, exceptionalProfitMapperProvider, drawResultDefaultsProvider, gameThemeProvider);
   }

   public static SimulationDetailMapper newInstance(Context context, SimulationDetailTracking detailTracking, BetGridLabelFactory gridLabelFactory, GridModelFactory gridModelFactory, AmountFormatter amountFormatter, ProfitModelMapper profitModelMapper, ExceptionalProfitMapper exceptionalProfitMapper, DrawResultDefaults drawResultDefaults, GameThemeProvider gameTheme) {
      return new SimulationDetailMapper(context, detailTracking, gridLabelFactory, gridModelFactory, amountFormatter, profitModelMapper, exceptionalProfitMapper, drawResultDefaults, gameTheme);
   }

   @Override
   public SimulationDetailMapper get() {
      // Arguments are evaluated left to right, so the providers are asked in newInstance's
      // parameter order, from the context to the game theme. To add a dependency, extend the
      // constructor, create, newInstance and this call together.
      return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.clientProvider.get(), this.eventProvider.get(), this.storageProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.deviceProvider.get(), this.scheduleProvider.get());
   }
}
