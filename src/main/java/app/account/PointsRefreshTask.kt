/*
 * A function object that returns the session's current user id each time it is called.
 */
package app.account

/** The session's user id, read each time the points refresh runs; 0 while no one is signed in. */
class PointsRefreshTask(val container: UserSessionManager) : () -> Int {
    override operator fun invoke(): Int = container.userId
}
