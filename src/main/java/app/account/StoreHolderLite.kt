/*
 * Holds a UserSessionManager reference and declares nothing else.
 */
package app.account

class StoreHolderLite(val store: UserSessionManager)
