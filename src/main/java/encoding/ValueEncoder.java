package encoding;

import java.io.IOException;

/**
 * A representation of a value encoder, which is able to encode an object and a
 * context to a corresponding output.
 *
 * @param <T> The encoded object type.
 *
 */
public interface ValueEncoder<T> {
  /**
   * @param value The object that needs encoding
   * @param context The context to be encoded into the output
   * @throws IOException Throws if unable to write to the output.
   */
  void encode(Object value, Object context) throws IOException;
}
