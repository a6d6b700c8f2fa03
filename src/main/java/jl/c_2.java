package jl;

/**
 * Dagger's preconditions under their renamed name, as the generated factories call them: c()
 * returns the value a provides method gave, and throws when it is null; b() does the same for a
 * value read from a component dependency; a() checks an argument given to a component factory.
 * Hands on to
 * {@link dagger.internal.Preconditions}.
 */
public final class c_2 {
  private c_2() {
  }

  public static <T> T a(T reference) {
    return dagger.internal.Preconditions.checkNotNull(reference);
  }

  public static <T> T b(T reference) {
    return dagger.internal.Preconditions.checkNotNullFromComponent(reference);
  }

  public static <T> T c(T reference) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
  }
}
