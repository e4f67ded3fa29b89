package items

/**
 * One page of the player: a chapter that opened ([VideoEntryItem]) or one the server refused
 * ([ChapterItem], locked or failed).
 */
sealed class VideoItem
