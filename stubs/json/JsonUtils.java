/*
 * Stand-in: Moshi's com.squareup.moshi.internal.Util under the name that the generated JSON
 * adapters import (json.JsonUtils); every member hands on to the real library.
 */
package json;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

public final class JsonUtils {
  public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;

  private JsonUtils() {}

  public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
    return Util.unexpectedNull(propertyName, jsonName, reader);
  }

  public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
    return Util.missingProperty(propertyName, jsonName, reader);
  }
}
