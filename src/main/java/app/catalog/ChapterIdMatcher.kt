/*
 * Predicate that is true when a chapter's id, as text, equals the fragment's chapterId.
 */
package app.catalog

import app.model.Chapter

class ChapterIdMatcher(private val fragment: CatalogFragment) : Function1<Chapter, Boolean> {

    override fun invoke(chapter: Chapter): Boolean = chapter.id.toString() == fragment.chapterId
}
