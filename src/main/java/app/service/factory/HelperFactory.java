package app.service.factory;

import analytics2.AnalyticsFacade;

/**
 * Returns a new SimulationDetailTracking on each get(); repositoryProvider is the one that
 * supplies the AnalyticsFacade.
 */
public final class HelperFactory implements jl.d_2 {
   private final vo0.a_2<AnalyticsFacade> repositoryProvider;

   public HelperFactory(vo0.a_2<AnalyticsFacade> analyticsProvider) {
      this.repositoryProvider = analyticsProvider;
   }

   public static HelperFactory create(vo0.a_2<AnalyticsFacade> analyticsProvider) {
      return new HelperFactory(analyticsProvider);
   }

   public static SimulationDetailTracking newInstance(AnalyticsFacade analytics) {
      return new SimulationDetailTracking(analytics);
   }

   @Override
   public SimulationDetailTracking get() {
      return newInstance(this.repositoryProvider.get());
   }
}
