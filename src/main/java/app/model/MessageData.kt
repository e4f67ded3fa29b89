/*
 * Pairs message type entries with messages, and both lists default to empty.
 */
package app.model

data class MessageData(val typeList:List<MessageTypeList> = listOf(), val list: List<NewMessage> = listOf())
