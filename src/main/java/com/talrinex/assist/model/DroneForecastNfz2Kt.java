package com.talrinex.assist.model;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Helpers for reading JSON elements as plain strings.
 */
public final class DroneForecastNfz2Kt {

    /**
     * Returns the content of the element if it is a non-null primitive, otherwise its
     * string representation.
     */
    static final String stableString(JsonElement element) {
        // Anything other than a JsonPrimitive, or a JsonNull among them, falls back to toString().
        JsonPrimitive primitive = element instanceof JsonPrimitive ? (JsonPrimitive) element : null;
        if (primitive != null) {
            // A JsonNull never yields raw content, so it takes the toString() path below.
            String content = primitive instanceof JsonNull ? null : primitive.getContent();
            if (content != null) {
                return content;
            }
        }
        return element.toString();
    }
}
