/*
 * A single lookup or its provider may return null for an unknown type, while set lookups always
 * return a value.
 */
package services

import com.google.firebase.inject.Provider

/**
 * Looks components up by type; implementations supply the providers that [get] and [getSet] ask.
 */
interface ServiceContainer {
    fun get(type: Class<*>): Any?

    fun getSet(type: Class<*>): Set<*>

    fun getProvider(type: Class<*>): Provider<*>?

    fun getSetProvider(type: Class<*>): Provider<*>
}
