package com.talrinex.assist.model;

import kotlin.collections.ArraysKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonPrimitive;

import org.jetbrains.annotations.NotNull;

/**
 * A serializer that reads a value as a string, whether it is actually a number or a string,
 * and writes it as a string.
 */
public final class StringOrNumberAsStringSerializer implements KSerializer<String> {
    public static final int $stable = 8;

    @NotNull
    private static final SerialDescriptor descriptor;

    @NotNull
    public static final StringOrNumberAsStringSerializer INSTANCE;

    static {
        INSTANCE = new StringOrNumberAsStringSerializer();
        descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("StringOrNumberAsString", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    @NotNull
    public String deserialize(@NotNull Decoder decoder) {
        // A decoder that is not a JsonDecoder is read through decodeString() with no quote trimming.
        if (!(decoder instanceof JsonDecoder)) {
            return decoder.decodeString();
        }
        // A JSON string gives its content, with escapes decoded and its own quotes kept; a JSON null
        // gives an empty value, and anything else arrives through toString(), so 12 arrives bare.
        JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
        if (element instanceof JsonNull) {
            return "";
        }
        if (element instanceof JsonPrimitive && ((JsonPrimitive) element).isString()) {
            return ((JsonPrimitive) element).getContent();
        }
        String string = element.toString();
        char[] quoteChars = {'\"'};
        // Trim surrounding quote characters from both ends
        int end = string.length() - 1;
        boolean startFound = false;
        int start = 0;
        // The first phase advances start past leading quotes, and the second moves end back past
        // trailing ones. For a string of only quotes, start passes end and the result is empty.
        while (start <= end) {
            boolean isQuote = ArraysKt.contains(quoteChars, string.charAt(!startFound ? start : end));
            if (!startFound) {
                if (isQuote) {
                    start++;
                } else {
                    startFound = true;
                }
            } else {
                if (!isQuote) {
                    break;
                }
                end--;
            }
        }
        // Quotes inside the value are kept, so "a"b" becomes a"b.
        return string.subSequence(start, end + 1).toString();
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull String value) {
        encoder.encodeString(value);
    }
}
