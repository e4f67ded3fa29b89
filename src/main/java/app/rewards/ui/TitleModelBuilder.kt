/*
 * Chainable setters for a title model: each returns the builder, so span size, title and
 * identifier are set in one expression.
 */
package app.rewards.ui

/** The builder calls of [TitleItemModel], as its controllers chain them. */
interface TitleModelBuilder {
    fun setDefaultSpanSize(): TitleModelBuilder
    fun setTitle(title: String?): TitleModelBuilder
    fun setIdentifier(identifier: CharSequence?): TitleModelBuilder
}
