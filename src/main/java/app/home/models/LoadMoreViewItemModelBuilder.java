package app.home.models;


/** Fluent setters of LoadMoreViewItemModel, as Epoxy's processor declares them. */
public interface LoadMoreViewItemModelBuilder {
    LoadMoreViewItemModelBuilder loadMoreId();
}
