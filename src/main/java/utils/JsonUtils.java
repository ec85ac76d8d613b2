/*
 * Wraps one shared Gson instance for turning objects into JSON text and back. getMapType builds a
 * parameterized Map type, for example Map<String, Integer> from String.class and Integer.class, so
 * fromJson can return typed maps.
 */
package utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Gson conversions.
 */
public class JsonUtils {
    public static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static Type getMapType(Class<?> keyType, Class<?> valueType) {
        return TypeToken.getParameterized(java.util.Map.class, keyType, valueType).getType();
    }
}
