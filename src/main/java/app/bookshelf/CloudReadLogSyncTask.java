/*
 * For each cloud read-log record, looks up the user's local row for that book through the read-log
 * DAO. If there is none, it builds a new ShelfEntity from the cloud fields; otherwise it
 * overwrites the local row's chapter fields, read time and uid. Either way the row is passed to
 * applyRange. Each processed bookId is added to the caller-supplied set `rest`, which is mutated
 * in place so the caller can tell which books were handled.
 */
package app.bookshelf;

import app.bookshelf2.CanvasOps;

import app.data.AppDataAccessor;

import entity.CloudReadLog;
import app.db.entity.ShelfEntity;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CloudReadLogSyncTask implements Runnable {
    public final AppDataAccessor owner;
    public final List cloudReadLog;
    public final int userId;
    public final Set rest;

    public CloudReadLogSyncTask(AppDataAccessor owner, List cloudReadLog, int userId, Set rest) {
        this.owner = owner;
        this.cloudReadLog = cloudReadLog;
        this.userId = userId;
        this.rest = rest;
    }

    @Override
    public final void run() {
        AppDataAccessor appDataAccessor = this.owner;
        List list = this.cloudReadLog;
        int userId = this.userId;
        Set set = this.rest;
        CanvasOps readLogDao = appDataAccessor.primary.database.readLogDao();
        // The counter is used only by the overflow guard below, which throws if it wraps negative.
        int index = 0;
        for (Object next : list) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CloudReadLog cloudLog = (CloudReadLog) next;
            // A null result means the user has no local row for this book yet.
            ShelfEntity localLog = readLogDao.createRange(userId, cloudLog.bookId);
            if (localLog == null) {
                // The read log is a ShelfEntity row; the fields not copied from the cloud keep their defaults
                readLogDao.applyRange(new ShelfEntity(cloudLog.bookId, cloudLog.chapterId, Math.max(cloudLog.chapterIndex - 1, 0), 0, cloudLog.chapterTitle, cloudLog.readTime, false, false, 0L, 0, userId, "", "", 0));
            } else {
                localLog.chapterId = cloudLog.chapterId;
                localLog.chapterTitle = cloudLog.chapterTitle;
                // The cloud index is turned into a position one lower, with a floor of zero:
                // chapterIndex 5 gives 4, while 1 and 0 both give 0.
                localLog.chapterPosition = Math.max(cloudLog.chapterIndex - 1, 0);
                localLog.readTime = cloudLog.readTime;
                localLog.uid = userId;
                readLogDao.applyRange(localLog);
            }
            // Added after the write for both the insert and the update branch, so every cloud
            // record's book id ends up in the set.
            set.add(cloudLog.bookId);
            index = nextIndex;
        }
    }
}
