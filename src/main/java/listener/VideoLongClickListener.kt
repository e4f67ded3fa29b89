package listener

/**
 * BookLikeItem creates one of these in its init block and keeps no reference, so it has no
 * members of its own.
 */
class VideoLongClickListener<T>
