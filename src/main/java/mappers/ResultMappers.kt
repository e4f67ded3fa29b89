/*
 * Provides one shared RxJava function that wraps a loaded list as a successful Resource.
 */
package mappers

import io.reactivex.functions.Function
import resource.Resource

/** Maps a loaded page to a successful [Resource]. */
object ResultMappers {
    @JvmField
    val TO_LIST = Function<List<Any?>, Resource<List<Any?>>> { Resource.success(it) }
}
