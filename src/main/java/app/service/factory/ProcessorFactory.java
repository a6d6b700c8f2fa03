package app.service.factory;

import app.bet.grid3.TicketSectionMapper;
import app.theme2.GameThemeProvider;
import statistics.simulation.mapper.SimulationFavorisTracker;

/**
 * Supplies a new SimulationDrawResultMapper on every get(); the four providers are queried each
 * time and nothing is cached.
 */
public final class ProcessorFactory implements jl.d_2 {
   /**
    * dataProvider holds the TicketSectionMapper, callbackProvider the detail tracking,
    * hostProvider the favoris tracker and timeProvider the theme; declaration order differs from
    * constructor order.
    */
   private final vo0.a_2<SimulationDetailTracking> callbackProvider;
   private final vo0.a_2<TicketSectionMapper> dataProvider;
   private final vo0.a_2<SimulationFavorisTracker> hostProvider;
   private final vo0.a_2<GameThemeProvider> timeProvider;

   public ProcessorFactory(vo0.a_2<TicketSectionMapper> ticketSectionMapperProvider, vo0.a_2<SimulationDetailTracking> detailTrackingProvider, vo0.a_2<SimulationFavorisTracker> favorisTrackerProvider, vo0.a_2<GameThemeProvider> gameThemeProvider) {
      this.dataProvider = ticketSectionMapperProvider;
      this.callbackProvider = detailTrackingProvider;
      this.hostProvider = favorisTrackerProvider;
      this.timeProvider = gameThemeProvider;
   }

   public static ProcessorFactory create(vo0.a_2<TicketSectionMapper> ticketSectionMapperProvider, vo0.a_2<SimulationDetailTracking> detailTrackingProvider, vo0.a_2<SimulationFavorisTracker> favorisTrackerProvider, vo0.a_2<GameThemeProvider> gameThemeProvider) {
      return new ProcessorFactory(ticketSectionMapperProvider, detailTrackingProvider, favorisTrackerProvider, gameThemeProvider);
   }

   public static SimulationDrawResultMapper newInstance(TicketSectionMapper ticketSectionMapper, SimulationDetailTracking detailTracking, SimulationFavorisTracker favorisTracker, GameThemeProvider gameTheme) {
      return new SimulationDrawResultMapper(ticketSectionMapper, detailTracking, favorisTracker, gameTheme);
   }

   @Override
   public SimulationDrawResultMapper get() {
      // Arguments follow the newInstance parameter order, not the field order.
      return newInstance(this.dataProvider.get(), this.callbackProvider.get(), this.hostProvider.get(), this.timeProvider.get());
   }
}
