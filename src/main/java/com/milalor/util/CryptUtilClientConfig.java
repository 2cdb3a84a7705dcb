/*
 * Parses the JSON once and walks its entries, looking each name up as a public field of
 * ClientConfig and skipping instance fields. Primitive fields use the typed setters, String fields
 * take a primitive's text, and any other type is built by Gson from the field's generic type. A
 * value that cannot be converted, such as "abc" for an int field, throws and ends the loop, and
 * the fields set before it keep their new values.
 */
package com.milalor.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pellaro.dclist.ClientConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Applies a client config to {@link ClientConfig}: the config is a JSON object of ClientConfig field
 * names to values, as the server serves it. Final fields and unknown names are left as they are.
 */
public class CryptUtilClientConfig {

    public static void updateClientConfig(String config) throws Exception {
        // Input that is not a JSON object throws here, before any field is changed.
        JsonObject values = JsonParser.parseString(config).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : values.entrySet()) {
            Field field;
            try {
                // getField finds only public fields, so a non-public field is skipped just like an
                // unknown name.
                field = ClientConfig.class.getField(entry.getKey());
            } catch (NoSuchFieldException e) {
                continue;
            }
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            JsonElement value = entry.getValue();
            Class<?> type = field.getType();
            if (type == String.class) {
                // JSON null gives null and the number 5 becomes "5", while an object such as
                // {"x":1} is stored as its JSON text.
                field.set(null, value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString());
            } else if (type == boolean.class) {
                field.setBoolean(null, value.getAsBoolean());
            } else if (type == int.class) {
                field.setInt(null, value.getAsInt());
            } else if (type == long.class) {
                field.setLong(null, value.getAsLong());
            } else if (type == double.class) {
                field.setDouble(null, value.getAsDouble());
            } else if (type == float.class) {
                field.setFloat(null, value.getAsFloat());
            } else {
                field.set(null, new Gson().fromJson(value, field.getGenericType()));
            }
        }
    }
}
