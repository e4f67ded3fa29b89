package app.net

/**
 * Holds one ApiClient instance so callers can share it.
 */
class ApiClientHolder(val apiClient: ApiClient)
