/*
 * A callback that is handed an Emitter carrying value type T and throwable type E.
 */
package callbacks;

import emitters.Emitter;

public interface ThrowingConsumer<T, E extends Throwable> {
  void accept(Emitter<T, E> emitter);
}
