package binding

import org.kodein.di.bindings.NoArgBindingDI

/**
 * Kodein's no-argument binding context (the receiver of a provider or singleton lambda), under its renamed name.
 */
typealias ProviderContext<C> = NoArgBindingDI<C>
