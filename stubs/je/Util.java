/*
 * Stand-in: Moshi's com.squareup.moshi.internal.Util under the name that the generated JSON
 * adapters import (je.Util); every member hands on to the real library.
 */
package je;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

public final class Util {
  public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER;

  private Util() {}

  public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
    return com.squareup.moshi.internal.Util.unexpectedNull(propertyName, jsonName, reader);
  }
}
