/*
 * Builder interface that sets a model's id and its retry callback.
 */
package app.ui.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface RetryModelBuilder {
   RetryModelBuilder setId(CharSequence id);

   RetryModelBuilder setOnRetry(Function0<Unit> onRetry);
}
