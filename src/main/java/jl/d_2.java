package jl;

/**
 * Dagger's generated-factory type under its renamed name: a provider of T whose get() builds the
 * instance. Hands on to {@link dagger.internal.Factory}.
 */
public interface d_2<T> extends dagger.internal.Factory<T> {
}
