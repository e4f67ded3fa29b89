package app.bookshelf2

/** A DAO type that the database lists (with no type converters); no caller queries it yet. */
interface CommentLikeDao
