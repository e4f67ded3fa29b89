/*
 * Outcomes that the purchase and consume results can report.
 */
package app.billing

enum class PurchaseStatus {
    SUCCESS,
    NOT_LOGIN,
    NOT_SUPPORTED,
    PENDING,
    PRODUCT_OWNED,
    USER_CANCEL,
    UNKNOWN_ERROR
}
