/*
 * Implements CountHolder by keeping the given Count in a ParcelableSnapshotMutableState and
 * returning its inner value from getCount. validator is exposed as a property.
 */
package counter

import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.fragment.app.p0_2

// 一个简单的计数状态实现
class CountState(
    count: Count,
    val validator: (Count) -> Boolean
) : CountHolder {

    /**
     * A snapshot state, so Compose tracks reads made through getCount.
     */
    private val countState =
        p0_2.C(count) as ParcelableSnapshotMutableState<Count>

    override fun getCount() = countState.value.value
}
