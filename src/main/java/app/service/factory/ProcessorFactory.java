/*
 * Dagger factory for SimulationDrawResultMapper. The four stored providers supply a ticket section
 * mapper, a SimulationDetailTracking, a favoris tracker and a game theme. get() passes one
 * instance from each to newInstance, which constructs a new mapper per call.
 */
package app.service.factory;

import app.bet.grid3.TicketSectionMapper;
import app.theme2.GameThemeProvider;
import statistics.simulation.mapper.SimulationFavorisTracker;

public final class ProcessorFactory implements dagger.internal.Factory {
   /**
    * dataProvider, callbackProvider, hostProvider and timeProvider hold the ticket section, detail
    * tracking, favoris tracker and game theme providers. The constructor takes them in that order,
    * not in field declaration order.
    */
   private final javax.inject.Provider<SimulationDetailTracking> callbackProvider;
   private final javax.inject.Provider<TicketSectionMapper> dataProvider;
   private final javax.inject.Provider<SimulationFavorisTracker> hostProvider;
   private final javax.inject.Provider<GameThemeProvider> timeProvider;

   public ProcessorFactory(javax.inject.Provider<TicketSectionMapper> ticketSectionMapperProvider, javax.inject.Provider<SimulationDetailTracking> detailTrackingProvider, javax.inject.Provider<SimulationFavorisTracker> favorisTrackerProvider, javax.inject.Provider<GameThemeProvider> gameThemeProvider) {
      this.dataProvider = ticketSectionMapperProvider;
      this.callbackProvider = detailTrackingProvider;
      this.hostProvider = favorisTrackerProvider;
      this.timeProvider = gameThemeProvider;
   }

   public static ProcessorFactory create(javax.inject.Provider<TicketSectionMapper> ticketSectionMapperProvider, javax.inject.Provider<SimulationDetailTracking> detailTrackingProvider, javax.inject.Provider<SimulationFavorisTracker> favorisTrackerProvider, javax.inject.Provider<GameThemeProvider> gameThemeProvider) {
      return new ProcessorFactory(ticketSectionMapperProvider, detailTrackingProvider, favorisTrackerProvider, gameThemeProvider);
   }

   public static SimulationDrawResultMapper newInstance(TicketSectionMapper ticketSectionMapper, SimulationDetailTracking detailTracking, SimulationFavorisTracker favorisTracker, GameThemeProvider gameTheme) {
      return new SimulationDrawResultMapper(ticketSectionMapper, detailTracking, favorisTracker, gameTheme);
   }

   @Override
   public SimulationDrawResultMapper get() {
      // Each get() call queries all four providers once, left to right in newInstance's parameter
      // order, starting with the ticket section mapper.
      return newInstance(this.dataProvider.get(), this.callbackProvider.get(), this.hostProvider.get(), this.timeProvider.get());
   }
}
