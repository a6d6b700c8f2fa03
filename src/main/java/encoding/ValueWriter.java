package encoding;

import java.io.IOException;

/**
 * Writes a value into a context.
 *
 * @param <T> The encoded object type.
 */
public interface ValueWriter<T> {
  /**
   * @param value The Object to write
   * @param context The context to write the object into
   * @throws IOException If the output cannot be written.
   */
  void write(Object value, Object context) throws IOException;
}
