/*
 * BehaviorSubject keeps the latest resource, so a subscriber that joins later still receives it at
 * once.
 */
package contact

import io.reactivex.subjects.BehaviorSubject
import resource.Resource

/** The feedback screen's state: ObserverDispatcher kind 3 forwards each resource to [subject]. */
class FeedbackController {
    @JvmField
    val subject: BehaviorSubject<Resource<*>> = BehaviorSubject.create()
}
