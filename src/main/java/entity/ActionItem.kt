package entity

/** When a pop-up last showed (epoch seconds). */
data class ActionItem(val id: Int, val showTime: Int)
