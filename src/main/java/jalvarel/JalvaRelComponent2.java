/*
 * Dagger component that wires the history screen: ComponentImpl builds a chain of providers in
 * initialize, from the common component's module protocol to the interactor, then from the core
 * component's AuthManager to the view model factory. Fragment injection hands the fragment a
 * MapViewModelFactory that maps BetsJalvaRelHistoryViewModel to that provider chain. Nothing is
 * resolved when the component is built; each provider reads its component only when get is called.
 */
package jalvarel;

import androidx.lifecycle.ViewModel;

import auth.AuthManager;
import solvivex.BetsJalvaRelHistoryViewModel;
import solvivex.BetsJalvaRelHistoryViewModelFactory;
import j00.CommonComponent;
import di.CoreComponent;

import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryInteractor;
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol;
import fr.taltanix.apps.maitre.jalvarel.views.JalvaRelActivity;
import fr.taltanix.apps.maitre.jalvarel.views.JalvaRelFragment;

import injection.AboPlusFragmentInjector;
import app.core.di.InstanceFactory;
import app.viewmodel4.MapViewModelFactory;

import java.util.Collections;
import java.util.Map;

/**
 * builder() is the only public entry, so every component is built through ComponentFactory.create
 * with both dependencies passed through Preconditions.checkNotNull first.
 */
public final class JalvaRelComponent2 {
  public static JalvaRelComponent.JalvaRelComponentFactory builder() {
    return new ComponentFactory();
  }

  private static final class ComponentFactory implements JalvaRelComponent.JalvaRelComponentFactory {
    @Override
    public JalvaRelComponent create(CoreComponent coreComponent,
        CommonComponent commonComponent) {
      dagger.internal.Preconditions.checkNotNull(coreComponent);
      dagger.internal.Preconditions.checkNotNull(commonComponent);
      return new ComponentImpl(coreComponent, commonComponent);
    }
  }

  private static final class ComponentImpl implements JalvaRelComponent {
    private final ComponentImpl component = this;

    private dagger.internal.Factory<KNDIModuleProtocol> moduleProvider;

    private dagger.internal.Factory<KNBetsJalvaRelHistoryInteractor> interactorProvider;

    private dagger.internal.Factory<AuthManager> notifierProvider;

    private dagger.internal.Factory<BetsJalvaRelHistoryViewModel> viewModelProvider;

    private ComponentImpl(CoreComponent coreComponent,
        CommonComponent commonComponent) {
      initialize(coreComponent, commonComponent);
    }

    private void initialize(final CoreComponent coreComponent,
        final CommonComponent commonComponent) {
      // Order matters: each create call captures the provider fields assigned above it, so moving
      // a line up would hand a null provider to the next factory.
      this.moduleProvider = new ModuleProvider(commonComponent);
      this.interactorProvider = BetsJalvaRelHistoryInteractorFactory.create(moduleProvider);
      this.notifierProvider = new NotifierProvider(coreComponent);
      // Every view model created through this provider gets a fresh interactor, because none of
      // the providers in the chain cache their results.
      this.viewModelProvider = BetsJalvaRelHistoryViewModelFactory.create(interactorProvider, notifierProvider, InstanceFactory.getInstance());
    }

    private JalvaRelFragment injectJalvaRelFragment(JalvaRelFragment instance) {
      // A new factory and map are built for every injected fragment; view models are only created
      // later, when the factory looks up a class in the map.
      AboPlusFragmentInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelMap() {
      // The raw cast is needed because the provider is typed for BetsJalvaRelHistoryViewModel, not
      // ViewModel. The map is immutable and holds only this one class.
      return Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(BetsJalvaRelHistoryViewModel.class, (javax.inject.Provider) viewModelProvider);
    }

    /**
     * No instance is kept between calls, so two fragments never share the same MapViewModelFactory
     * object.
     */
    private MapViewModelFactory viewModelFactory() {
      return new MapViewModelFactory(viewModelMap());
    }

    @Override
    public void injectFragment(JalvaRelFragment fragment) {
      injectJalvaRelFragment(fragment);
    }

    /**
     * Activity injection sets nothing; only fragments receive the view model factory.
     */
    @Override
    public void injectActivity(JalvaRelActivity activity) {
    }

    private static final class ModuleProvider implements dagger.internal.Factory<KNDIModuleProtocol> {
      private final CommonComponent module;

      ModuleProvider(CommonComponent module) {
        this.module = module;
      }

      @Override
      public KNDIModuleProtocol get() {
        // Asks the common component on every get and throws NullPointerException if it returns
        // null, keeping the interactor factory from receiving null.
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getModuleProtocol());
      }
    }

    private static final class NotifierProvider implements dagger.internal.Factory<AuthManager> {
      private final CoreComponent module;

      NotifierProvider(CoreComponent module) {
        this.module = module;
      }

      @Override
      public AuthManager get() {
        // Like the module provider, this reads authManager anew on every get and rejects a null
        // result with NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.authManager());
      }
    }
  }
}
