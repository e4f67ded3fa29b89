/*
 * Keeps session flags and ids in the container's cache, and fetches update tips from the remote
 * API.
 */
package app.account

import api.service.SessionManager
import app.model.AppVersionNew
import app.navigation.NetworkErrorHandler
import io.reactivex.Single

class UserPreferenceRepository(val container: UserSessionManager) : SessionManager {

    override fun saveToken(id: String?) {
        container.cache.putString("distinct_id", id ?: "")
    }

    /**
     * Reads "is_first_update_channel". It stays true until saveUserId receives a non-blank id and
     * sets it to false.
     */
    override fun isLoggedIn(): Boolean {
        return container.cache.getBoolean("is_first_update_channel", true)
    }

    /**
     * Reads "is_first_open". It stays true until clearSession sets it to false.
     */
    override fun isGuest(): Boolean {
        return container.cache.getBoolean("is_first_open", true)
    }

    override fun clearSession() {
        container.cache.putBoolean("is_first_open", false)
    }

    override fun getDistinctId(): String {
        return container.cache.getString("distinct_id")
    }

    override fun fetchProfile(): Single<AppVersionNew?> {
        return container.remote.api.getUpdateTips()
            .compose(NetworkErrorHandler.forResultModel())
            .map<AppVersionNew?> { AppVersionNew(it.content, it.downloadUrl, it.forcedUpdate, it.siteName, it.title, it.updateVersion, it.version, it.versionCode, it.abTest) }
    }

    override fun saveUserId(userId: String?) {
        // A null or blank id changes nothing, so the flag and the stored channel keep their old
        // values.
        if (!userId.isNullOrBlank()) {
            container.cache.putBoolean("is_first_update_channel", false)
            container.cache.putString("sensors_channel", userId)
        }
    }
    /**重置上次领取vip奖励的时间*/

    fun resetVipRewardsTime() {
        // The key is per user level; for example, level 2 gives "last_got_vip_rewards_time:2".
        container.cache.putLong("last_got_vip_rewards_time:${container.getUserLevel()}", 0)
    }
}
