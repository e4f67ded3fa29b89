/*
 * An RxJava mapping step that turns a catalog answer into chapters, each tagged with the book id
 * given when the mapper was built.
 */
package mapper;

import mappers.ModelMappers;

import com.elritix.data.network.model.SimpleBookCatalogModel;
import com.elritix.data.network.model.SimpleChapterModel;

import java.util.ArrayList;
import java.util.List;

import app.model.Chapter;
import io.reactivex.functions.Function;

/** A book's simple chapter catalog as its episodes, in the catalog's order. */
public final class SimpleChapterMapper implements Function<SimpleBookCatalogModel, List<Chapter>> {
    public final int bookId;

    public SimpleChapterMapper(int bookId) {
        this.bookId = bookId;
    }

    @Override
    public List<Chapter> apply(SimpleBookCatalogModel catalog) {
        // The list is sized to the catalog, so it never has to grow; an empty catalog gives an
        // empty list.
        List<Chapter> chapters = new ArrayList<>(catalog.getData().size());
        for (SimpleChapterModel chapter : catalog.getData()) {
            // The chapter model carries no book id, so every chapter gets the mapper's own id.
            chapters.add(ModelMappers.toChapter(chapter, bookId));
        }
        return chapters;
    }
}
