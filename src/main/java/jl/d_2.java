package jl;

/**
 * Dagger's generated-factory type under its renamed name: a provider of T whose get() builds the
 * instance. Hands on to {@link dagger.internal.Factory}; like Dagger's factories it is a provider,
 * here under the provider's renamed name {@link vo0.a_2}, so it can be passed where a factory
 * takes its inputs.
 */
public interface d_2<T> extends dagger.internal.Factory<T>, vo0.a_2<T> {
}
