package json;

import org.json.JSONException;
import org.json.JSONObject;

/** Data transfer object from JSON. */
public interface JsonMapper<T> {

    /**
     * Template method for creating an object from a JsonObject.
     *
     * @param data a {@link JSONObject} to be translated to a DTO
     */
    T fromJson(JSONObject data) throws JSONException;
}
