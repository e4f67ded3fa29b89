package app.db.entity

/** A book's cover image, stored in the column "vert". */
data class BookLabel(@JvmField var vert: String?)
