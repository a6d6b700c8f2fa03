package jl;

/**
 * Dagger's generated-factory type under its renamed name: a provider of T whose get() builds the
 * instance. Hands on to {@link dagger.internal.Factory}, which is a {@link javax.inject.Provider},
 * so it can be passed where a factory takes its inputs.
 */
public interface d_2<T> extends dagger.internal.Factory<T> {
}
