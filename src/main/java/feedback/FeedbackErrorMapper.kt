/*
 * ModelMappers.errorModel turns the Throwable into a code and description, which become a new
 * Message.
 */
package feedback

import mappers.ModelMappers
import app.model.Message
import io.reactivex.functions.Function

/** A failed feedback upload as the message the submit screen shows: the error's code and text. */
object FeedbackErrorMapper : Function<Throwable, Message> {
    override fun apply(error: Throwable): Message = ModelMappers.errorModel(error).let { Message(it.code, it.desc) }
}
