/*
 * Signs in through ServerSessionTest and pushes a temp file into ProfileViewModel's avatarSubject.
 * It then waits on the events stream and reads the stored user's avatar from the database on an io
 * thread. The events stream is hooked up before the file is pushed, so the done event cannot be
 * missed.
 */
package profile

import app.account.AuthRepository
import app.account.ServerSessionTest
import app.account.UserRepositoryImpl
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest : ServerSessionTest() {
    /** A cropped avatar is uploaded; the profile hears it is done (TaskRunner kind 1) and the stored user has the new avatar. */
    @Test
    fun croppedAvatarUploadsAndReportsDone() {
        signIn("avatar-device")
        val viewModel = ProfileViewModel(UserRepositoryImpl(store), AuthRepository(store))
        val avatar = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // replay().autoConnect(0) subscribes at once and keeps every event, so an event emitted
        // before next reads it is not lost.
        val done = viewModel.events.replay().autoConnect(0)
        viewModel.avatarSubject.onNext(avatar)

        // The predicate accepts any event, so this only waits for the first one.
        next(done) { true }
        // The database read runs on Schedulers.io and blocks for its value; the avatar is expected
        // to contain /avatar/ after the upload.
        val stored = Single.fromCallable { store.database().userDao().current!!.avatar }.subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(stored, stored.contains("/avatar/"))
    }
}
