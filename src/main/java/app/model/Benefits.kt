/*
 * Groups two lists of benefit entries with a banner that may be null.
 */
package app.model

data class Benefits(
    val welfareList: List<BenefitItem>,
    val onceList: List<BenefitItem>,
    val banner: LinkBanner?
)
