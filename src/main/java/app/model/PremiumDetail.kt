/*
 * Immutable record of one detail entry: coin and remaining amounts, create and end times, type,
 * status, button text, action and book name.
 */
package app.model

data class PremiumDetail(
    val id: Int,
    val coin: Int,
    val remain: Int,   // 余额
    val createTime: Int,
    val endTime: Int,
    val type: String,
    val status: Int,   //状态
    val desc: String,   // 描述
    val buttonText: String, // 跳转按钮文案
    val action: String,
    val bookName: String  //小说名称
)
