package app.account

/**
 * Holds one UserSessionManager reference and adds no behaviour.
 */
class StoreHolder(val store: UserSessionManager)
