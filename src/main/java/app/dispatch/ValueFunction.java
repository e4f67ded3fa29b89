/*
 * Returns the source given at construction for any input, ignoring the input, so each call yields
 * that same source.
 */
package app.dispatch;

import io.reactivex.functions.Function;
import reactive.OptionalSource;

public final class ValueFunction implements Function<Object, Object> {
  public final OptionalSource value;

  public ValueFunction(OptionalSource value) { this.value = value; }

  @java.lang.Override
  public java.lang.Object apply(java.lang.Object input) throws java.lang.Exception {
    return value;
  }
}
