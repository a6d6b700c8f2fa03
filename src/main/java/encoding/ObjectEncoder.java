package encoding;

import java.io.IOException;
import java.io.Writer;

/**
 * A representation of an encoder, which is able to encode an Object into an
 * predefined output
 */
public interface ObjectEncoder {
  /**
   * Encode the object and append it to the Writer
   * @param object Object to encode
   * @param writer Writer to append to
   * @throws IOException If writing is impossible.
   */
  void encode(Object object, Writer writer) throws IOException;

  /**
   * Encode the object to a String and return it
   * @param object Object to encode
   * @return An encoded string
   */
  String encodeToString(Object object);
}
