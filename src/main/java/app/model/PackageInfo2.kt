package app.model

/** One offline H5 package: where to fetch it and, once unpacked, where it lies. */
class PackageInfo2(
    val name: String,
    val url: String,
    val updateTime: Long,
    val size: Long,
    var filePath: String? = null,
    var needDownload: Boolean = true
)
