package json;

import org.json.JSONException;
import org.json.JSONObject;

/** Data transfer object to JSON. */
public interface JsonSource {

    /**
     * Template method for creating a JSONObject from this object.
     *
     * @return a {@link JSONObject} representation of this object
     */
    JSONObject toJson() throws JSONException;
}
