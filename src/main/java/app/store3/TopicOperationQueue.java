/*
 * Keeps a first-in, first-out list of topic operation strings, stored in SharedPreferences as one
 * comma-joined value under "topic_operation_queue". load rebuilds the deque from that stored
 * value. enqueue appends one operation and passes the executor a task built from this queue. Both
 * methods synchronize on the deque itself, so the initial fill and later appends never overlap.
 */
package app.store3;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.appcompat.widget.k0_2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TopicOperationQueue {
  public final SharedPreferences preferences;
  public final String queueKey;
  public final String separator;
  public final ArrayDeque<String> operations;
  public final Executor executor;

  public TopicOperationQueue(SharedPreferences preferences, Executor executor) {
    this.preferences = preferences;
    this.queueKey = "topic_operation_queue";
    this.separator = ",";
    this.operations = new ArrayDeque();
    this.executor = executor;
  }

  public static TopicOperationQueue load(SharedPreferences preferences, Executor executor) {
    TopicOperationQueue queue = new TopicOperationQueue(preferences, executor);
    synchronized(queue.operations) {
      queue.operations.clear();
      String serialized = queue.preferences.getString(queue.queueKey, "");
      // The stored value is parsed only if it contains a comma, so a lone operation saved without
      // one is ignored. For example, "a,b," split with limit -1 gives "a", "b" and "", and the
      // empty piece is skipped.
      if (!TextUtils.isEmpty(serialized) && serialized.contains(queue.separator)) {
        String[] operationArray = serialized.split(queue.separator, -1);
        String[] parts = operationArray;
        int length = operationArray.length;

        for(int i = 0; i < length; ++i) {
          String operation = parts[i];
          if (!TextUtils.isEmpty((CharSequence)operation)) {
            queue.operations.add(operation);
          }
        }
      }

      return queue;
    }
  }

  public final boolean enqueue(String operation) {
    // Empty operations, and ones that contain the separator, are refused with false. An operation
    // holding a comma would split into two entries on the next load.
    if (!TextUtils.isEmpty((CharSequence)operation) && !operation.contains(this.separator)) {
      synchronized(this.operations) {
        boolean result = this.operations.add(operation);
        // ArrayDeque.add returns true for every element it accepts, so each accepted operation
        // schedules one executor task.
        if (result) {
          this.executor.execute(new k0_2(this, 3));
        }

        return result;
      }
    } else {
      return false;
    }
  }


}
