/*
 * Sealed chat list rows, each with a fixed itemType: 1 for the header, 2 for an admin reply, 3 for
 * a user reply.
 */
package app.chat

import app.model.AdminReply
import app.model.FeedItem

sealed class ChatItem(val itemType: Int) {

    data class Header(val feedback: FeedItem) : app.chat.ChatItem(1)
    data class Reply(val reply: AdminReply) : app.chat.ChatItem(2)
    data class UserReply(val userReply: FeedItem) : app.chat.ChatItem(3)
}
