/*
 * Stand-in: Moshi's com.squareup.moshi.internal.Util under the name that the generated JSON
 * adapters import (jsonutil.JsonUtils); every member hands on to the real library.
 */
package jsonutil;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.Type;

public final class JsonUtils {
  public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;

  private JsonUtils() {}

  public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
    return Util.unexpectedNull(propertyName, jsonName, reader);
  }

  public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
    return Util.missingProperty(propertyName, jsonName, reader);
  }

  /** The array type of {@code componentType}, as Moshi's own array type. */
  public static Type ArrayTypeImpl(Type componentType) {
    return Types.arrayOf(componentType);
  }
}
