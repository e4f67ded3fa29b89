/*
 * Holds one ApiService made from the factory at construction, so client, api and the calls all
 * reach the same instance. setToken writes onto the factory's header interceptor.
 */
package component

import app.api.ApiService
import network.ApiFactory

/** The session's REST service with the calls that several repositories share. */
class ApiComponent(val factory: ApiFactory) {
    val client: ApiFactory get() = factory

    val service: ApiService = factory.create(ApiService::class.java)

    val api: ApiService get() = service

    /** Sets the token sent with every request; "" sends none. */
    fun setToken(token: String) {
        factory.headerInterceptor.token = token
    }

    /** A page of the cloud reading history, after [nextId] (null from the start). */
    fun readLogs(nextId: String?, limit: Int) = service.pullReadLog(nextId ?: "", limit)

    fun getVipDetail() = service.getMyVipInfo()

    /**
     * Sends the same request as getVipDetail.
     */
    fun fetchVipOwner() = service.getMyVipInfo()
}
