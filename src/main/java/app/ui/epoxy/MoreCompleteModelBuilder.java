/*
 * Builder interface that sets a model's id from a character key.
 */
package app.ui.epoxy;

public interface MoreCompleteModelBuilder {
   MoreCompleteModelBuilder setId(CharSequence id);
}
