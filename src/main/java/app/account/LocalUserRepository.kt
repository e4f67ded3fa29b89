package app.account

import api.service.UserDataApi
import app.data.DatabaseHolder
import app.model.Book
import app.model.ChapterOwner
import app.navigation.ViewModelTransformer
import com.elritix.data.database.AppDatabase
import java.util.concurrent.TimeUnit

class LocalUserRepository(
    val container: UserSessionManager,
) : UserDataApi {
    /**
     * 30 minutes in milliseconds, 1,800,000.
     */
    val cacheDurationMs = TimeUnit.MINUTES.toMillis(30)

    fun loadLocalHistory(): fi.e_2<List<ChapterOwner>> {
        // The user id is read once, when this is called. Observing another user's history needs a
        // new call.
        val sessionId = container.userId()
        return ((container.database.holder as DatabaseHolder).db as AppDatabase).historyDao().observeHistory(sessionId).c { entities ->
            entities.map { it.toDomain() }
        }
    }

    fun fetchPage(page: Int, refresh: Boolean): fi.q_2<Book> {
        return fi.q_2.e { container.loadBook(page, refresh) }
            .s(cj.a_2.c)
    }

    fun syncLocalData(): fi.a_2 {
        // needSync is evaluated when the chain is built, not when it runs, so a later change to
        // the flag is not seen.
        val shouldSync = container.cache.needSync(container.userId())
        val userId = container.userId()
        return fi.q_2.l(
            androidx.compose.ui.platform.a0_2.s0(
                ((container.database.holder as DatabaseHolder).db as AppDatabase).syncRecordDao().getRecords(userId)
            )
        )
            .i { records -> records.map { it.toDomain() } }
            .b { records -> container.uploadRecords(records, shouldSync) }
            .c(ViewModelTransformer.single)
            .k { container.clearRecords(it) }
    }
}
