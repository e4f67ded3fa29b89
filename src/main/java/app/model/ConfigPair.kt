package app.model

/**
 * A feedback thread's row: the staff reply (first) and the feedback (second), each null where
 * missing; equality is by identity.
 */
class ConfigPair(
    val first: AdminReply?,
    val second: FeedItem?
)
