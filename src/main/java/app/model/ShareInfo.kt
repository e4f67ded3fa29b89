package app.model

//分享
data class ShareInfo(
        val content: String,
        val img: String,
        val link: String,
        val title: String
)
