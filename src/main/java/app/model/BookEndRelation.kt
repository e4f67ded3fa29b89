package app.model

//书籍完本关联推荐
data class BookEndRelation(val relationBookId: String, val deepLink: String)
