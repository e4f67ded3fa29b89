package feedback

import androidx.compose.ui.platform.a0_2
import app.model.Message
import io.reactivex.functions.Function

/** A failed feedback upload as the message the submit screen shows: the error's code and text. */
object FeedbackErrorMapper : Function<Throwable, Message> {
    override fun apply(error: Throwable): Message = a0_2.J(error).let { Message(it.code, it.desc) }
}
