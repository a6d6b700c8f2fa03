/*
 * Gives every JSON tree node type tests and checked casts based on instanceof, and renders any
 * node as JSON text through the stream writer.
 */
package json.tree;

import java.io.IOException;
import java.io.StringWriter;

import jsonstream.JsonOutput;
import jsonutil.Adapters;

/**
 * Base class for the elements of a JSON tree.
 */
@SuppressWarnings("unused")
public abstract class JsonElement {
    public boolean isJsonObject() {
        return this instanceof JsonObject;
    }

    /**
     * JsonPrimitive holds a string, number or boolean value.
     */
    public boolean isJsonPrimitive() {
        return this instanceof JsonPrimitive;
    }

    public boolean isJsonArray() {
        return this instanceof JsonArray;
    }

    public boolean isJsonNull() {
        return this instanceof JsonNull;
    }

    public JsonObject getAsJsonObject() {
        if (this.isJsonObject()) {
            return (JsonObject) this;
        }
        // The message embeds this element's own JSON text via toString.
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonArray getAsJsonArray() {
        if (this.isJsonArray()) {
            return (JsonArray) this;
        }
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public JsonPrimitive getAsJsonPrimitive() {
        if (this.isJsonPrimitive()) {
            return (JsonPrimitive) this;
        }
        throw new IllegalStateException("Not a JSON Primitive: " + this);
    }

    @Override
    public String toString() {
        try {
            // Output goes to an in-memory buffer, which is returned as the string after writing.
            StringWriter w = new StringWriter();
            JsonOutput out = new JsonOutput(w);
            out.setLenient(true);
            Adapters.write(this, out);
            return w.toString();
        } catch (IOException e) {
            // A StringWriter does no real I/O, so an IOException here is treated as impossible and
            // raised as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
