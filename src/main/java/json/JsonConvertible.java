package json;

/** Interface for type that can be converted to JSONObject */
public interface JsonConvertible<T> extends JsonMapper<T>, JsonSource {
}
