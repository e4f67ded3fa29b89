// Stand-in for Kotlin's internal list builder (kotlin.collections.builders.ListBuilder), which the library reducer in app.callbacks2.MultiCallback.reduce() fills; the stdlib keeps it internal.
package lists;

import java.util.ArrayList;

/**
 * Has no build(), so unlike ListBuilder it is never frozen read-only.
 */
public final class LinkedItems<E> extends ArrayList<E> {
}
