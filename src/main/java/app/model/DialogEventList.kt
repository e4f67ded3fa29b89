/*
 * Named group of DialogEvent entries; equality compares the name and the list contents.
 */
package app.model

data class DialogEventList(
    val name: String,
    val eventList: List<DialogEvent>
)
