package app.db.entity

/** A book's cover image, stored in the column "vert". */
data class BookLabel(@androidx.room.ColumnInfo(name = "vert") @JvmField var text: String?)
