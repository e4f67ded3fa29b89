package app.dispatch;

import functions.ResultFunction;
import reactive.OptionalSource;

/**
 * Ignores its input and returns the same source for every item.
 */
public final class ValueFunction implements ResultFunction {
  public final OptionalSource value;

  public ValueFunction(OptionalSource value) { this.value = value; }

  @java.lang.Override
  public java.lang.Object apply(java.lang.Object input) throws java.lang.Exception {
    return value;
  }
}
