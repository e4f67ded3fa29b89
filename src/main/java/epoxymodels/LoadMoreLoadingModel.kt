package epoxymodels

/** The loading footer, as Epoxy's processor generates it from app.ui.epoxy.LoadMoreLoadingModel. */
class LoadMoreLoadingModel : app.ui.epoxy.LoadMoreLoadingModel()
