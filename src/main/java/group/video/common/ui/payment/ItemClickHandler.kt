/*
 * Passes each clicked value, cast to String, to the controller's onItemClicked with id 15.
 */
package group.video.common.ui.payment

class ItemClickHandler(private val controller: PaymentController) : (Any) -> Unit {
	override fun invoke(value: Any) {
		controller.onItemClicked(15, value as String, null)
	}
}
