package app.useraction

import android.content.Context
import com.elritix.data.useraction.database.AppDatabase
import app.dispatch.w_2

/**
 * The file name carries the package name, so each application id gets its own database.
 */
class UserActionDbHolder(context: Context) {
    val database: AppDatabase = w_2.a(
        context,
        AppDatabase::class.java,
        "${context.packageName}.user.action.db"
    )
        .c()
        .b()
}
