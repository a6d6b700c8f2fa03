package json.tree;

import com.google.gson.JsonIOException;

import java.io.IOException;

import jsonbind.JsonElementBuilder;
import jsonstream.JsonInput;
import jsonstream.JsonOutput;
import jsonstream.TokenType;

/**
 * Converts Java objects to and from JSON.
 */
@SuppressWarnings("unused")
public abstract class TypeAdapter<T> {

  /**
   * Writes one JSON value (an array, object, string, number, boolean or null)
   * for {@code value}.
   *
   * @param out The writer to which the value should be written.
   *     @throws IOException if I/O errors occur
   */
  public abstract void write(JsonOutput out, T value) throws IOException;

  /**
   * Reads one JSON value (an array, object, string, number, boolean or null)
   * and converts it to a Java object. Returns the converted object.
   *
   * @param carouselMapperRequestIn The reader from which the JSON should be read.
   * @return The converted Java object. May be null
   */
  public abstract T read(JsonInput carouselMapperRequestIn);

  /**
   * Converts {@code value} to a JSON tree.
   *
   * @param value the Java object to convert. May be null.
   * @return the converted JSON tree.
   */
  public final JsonElement toJsonTree(T value) {
    // Writes into a tree builder instead of text. The checked IOException is rethrown as an
    // unchecked JsonIOException, so callers need not declare it.
    try {
      JsonElementBuilder carouselMapperRequestOut = new JsonElementBuilder();
      write(carouselMapperRequestOut, value);
      return carouselMapperRequestOut.result();
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }

  /**
   * Returns a type adapter that reads and writes {@code null} rather than invoking
   * {@code this} for null values.
   */
  public final TypeAdapter<T> nullSafe() {
    // Null is handled here without calling this adapter, so the wrapped write and read never see a
    // null value or a null token.
    return new TypeAdapter<T>() {
      @Override
      public void write(JsonOutput out, T value) throws IOException {
        if (value == null) {
          out.nullValue();
        } else {
          TypeAdapter.this.write(out, value);
        }
      }

      @Override
      public T read(JsonInput carouselMapperRequestIn) {
        // nextNull consumes the null token, which leaves the input positioned after it just as a
        // normal read would.
        if (carouselMapperRequestIn.peek() == TokenType.NULL) {
          carouselMapperRequestIn.nextNull();
          return null;
        }
        return TypeAdapter.this.read(carouselMapperRequestIn);
      }
    };
  }
}
