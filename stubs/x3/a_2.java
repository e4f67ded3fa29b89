// Stand-in: kotlin.jvm.internal.Intrinsics under its shrunk name; hands on to the real class.
// F = throwUninitializedPropertyAccessException, g = areEqual, i = checkNotNull, k = checkNotNullExpressionValue, l = checkNotNullParameter.
package x3;

import kotlin.jvm.internal.Intrinsics;

public final class a_2 {
  public static boolean g(Object a, Object b) {
    return Intrinsics.areEqual(a, b);
  }

  public static void i(Object value) {
    Intrinsics.checkNotNull(value);
  }

  public static void k(Object value, String expression) {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  public static void F(String propertyName) {
    Intrinsics.throwUninitializedPropertyAccessException(propertyName);
  }

  public static void l(Object value, String paramName) {
    Intrinsics.checkNotNullParameter(value, paramName);
  }
}
