/*
 * Immutable banner record: cover, type, target URL, description, pop position, group id and event
 * id.
 */
package app.model

/**
 * The primary constructor is private, so outside callers use the secondary one, which passes 0 as
 * bookId.
 */
data class Banner private constructor(
    val bannerId: String,
    val cover: String,
    val type: String,
    val bookId: Int,
    val url: String,
    val desc: String,
    val popPosition: String,
    val groupId: Int,
    val eventId: String
) {
    // bookId is not supplied by callers and always starts at 0
    constructor(
        bannerId: String,
        cover: String,
        type: String,
        url: String,
        desc: String,
        popPosition: String,
        groupId: Int,
        eventId: String
    ) : this(bannerId, cover, type, 0, url, desc, popPosition, groupId, eventId)
}
