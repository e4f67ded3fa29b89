/*
 * A Retrofit declaration of one GET: the position goes in the pop_position query, and the answer's
 * data map is keyed by popup key.
 */
package service

import action.ActionDetail
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The pop-ups configured for one position of the app, by their key. */
interface PopupService {
    @GET("v1/popup.adsense")
    fun fetchPopups(@Query("pop_position") popPosition: String): Single<PopupsResponse>

    class PopupsResponse(val data: Map<String, ActionDetail>)
}
