/*
 * Dagger factory for SimulationDetailTracking: get() fetches an AnalyticsFacade from
 * repositoryProvider and passes it to newInstance, which constructs a new tracker per call.
 * ManagerFactory and ProcessorFactory take providers of this tracker type.
 */
package app.service.factory;

import analytics2.AnalyticsFacade;

public final class HelperFactory implements dagger.internal.Factory {
   private final javax.inject.Provider<AnalyticsFacade> repositoryProvider;

   public HelperFactory(javax.inject.Provider<AnalyticsFacade> analyticsProvider) {
      this.repositoryProvider = analyticsProvider;
   }

   public static HelperFactory create(javax.inject.Provider<AnalyticsFacade> analyticsProvider) {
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
