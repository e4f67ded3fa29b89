package app.model

import kotlin.math.ceil

/**
 * Data class, so equality and copy cover every field: two books with the same id but different
 * counts are unequal. cover is the only nullable field.
 */
data class Book(
    val id: Int,
    val sectionId: Int, //分区
    val userId: Int,
    val name: String, //书名
    val authorName: String,
    val label: String, //标签
    val intro: String,//简介
    val shortIntro: String, //短简介
    val tags: String, //标签
    val updateTime: Long,
    val chapterCount: Int, //章节数
    val lastChapterId: Int,
    val lastChapterCode: Int,
    val lastChapterTitle: String,
    val wordCount: Int, //字数
    val status: Int, //作品状态
    val className: String, //分类类别
    val subclassName: String, //分类子类别
    val wholeSubscribe: Boolean, //整本订阅
    val voteNumber: Int, //推荐票
    val readNumber: Int,
    val badgeText: String, //标签
    val evaluation: String, //评价
    val cover: Image?,
    val latestChapterUpdate: Long, //最近更新时间
    val bookUpdateState: Boolean,
    val score: Float,
    val bookTag: String,
    val createTime: Long,
    val copyright: String,// 版权提醒
    val isOriginal: Int, //是否是原创作品
    val ageClass: String, // 年龄阶段类别
    val authorHomeLink: String,
    val totalPv: String,  //浏览量
) {

    init {
        // 结果未被使用
        ceil(score * 2)
    }

}
