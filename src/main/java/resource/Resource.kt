package resource

/** A value with its loading state, as the view models post it; a bare value is a success. */
class Resource<T>(val status: ResourceStatus, val data: T?) {
    constructor(status: ResourceStatus) : this(status, null)
    constructor(data: T) : this(ResourceStatus.Success, data)
}
