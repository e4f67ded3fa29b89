/*
 * Pairs a ResourceStatus with optional data, and the companion builders cover loading, success and
 * error.
 */
package resource

/** A value with its loading state, as the view models post it; a bare value is a success. */
class Resource<T>(@JvmField val status: ResourceStatus, @JvmField val data: T?) {
    constructor(status: ResourceStatus) : this(status, null)
    /**
     * Example: Resource(list) is a Success carrying list, the same as success(list).
     */
    constructor(data: T) : this(ResourceStatus.Success, data)

    companion object {
        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.Loading, data)

        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(ResourceStatus.Success, data)

        /** A failure with the code and message that the error mapper reads from [error]. */
        @JvmStatic
        fun <T> error(error: Throwable): Resource<T> {
            val model = mappers.ModelMappers.errorModel(error)
            // The failure carries no data, only the mapped code and description inside its status.
            return Resource(ResourceStatus.Failure(model.code, model.desc))
        }
    }
}
