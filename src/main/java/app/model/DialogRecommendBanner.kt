/*
 * Carries a banner's link, title and image link, compared by value.
 */
package app.model

data class DialogRecommendBanner(val url: String, val title: String, val imageUrl: String)
