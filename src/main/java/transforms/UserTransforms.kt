package transforms

import app.model.AppVersionNew
import io.reactivex.functions.Function
import resource.Resource

/** Maps of the settings screen's server answers. */
object UserTransforms {
    /** The version answer as a successful Resource. */
    @JvmField
    val RESPONSE_MAPPER = Function<AppVersionNew, Resource<AppVersionNew>> { Resource(it) }
}
