/*
 * Turns raw text into a value. ObjectParser parses the text as a JSON object and hands it to a
 * JsonMapper, while StringParser returns the text unchanged.
 */
package json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser2<T> {

    T parse(String data) throws JSONException;

    class ObjectParser<T> implements JsonParser2<T> {

        private final JsonMapper<T> mapper;

        public ObjectParser(JsonMapper<T> mapper) {
            this.mapper = mapper;
        }

        @Override
        public T parse(String data) throws JSONException {
            // Malformed text, or text whose top level is not an object, throws JSONException
            // before the mapper runs.
            JSONObject jsonObject = new JSONObject(data);
            return this.mapper.fromJson(jsonObject);
        }
    }

    class StringParser implements JsonParser2<String> {

        @Override
        public String parse(String data) {
            return data;
        }
    }
}
