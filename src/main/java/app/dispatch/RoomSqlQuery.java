/*
 * Pools reusable SQL query objects and records bound arguments by index, replaying them in one
 * pass. Callers acquire a query, bind indexes 1 to argCount, pass it on to a program through
 * bindTo, then release it back to the shared pool.
 */
package app.dispatch;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Holds one SQL string with typed bindings and replays them onto a SupportSQLiteProgram. Instances are
 * reused through QUERY_POOL, so capacity can exceed argCount.
 */
public final class RoomSqlQuery
  implements SupportSQLiteQuery, SupportSQLiteProgram
{
  // Released queries kept for reuse, keyed by their capacity.
  public static final TreeMap<Integer, RoomSqlQuery> QUERY_POOL = new TreeMap<>();
  public final byte[][] blobBindings;
  public final int capacity;
  public final double[] doubleBindings;
  public final long[] longBindings;
  public volatile String sql;
  public final String[] stringBindings;
  /**
   * Type code per index: 1 null, 2 long, 3 double, 4 string, 5 blob; a never-bound index of a new
   * query holds 0.
   */
  public final int[] bindingTypes;
  public int argCount;
  
  public RoomSqlQuery(int capacity)
  {
    this.capacity = capacity;
    // Bind indexes start at 1.
    int size = capacity + 1;
    bindingTypes = new int[size];
    longBindings = new long[size];
    doubleBindings = new double[size];
    stringBindings = new String[size];
    blobBindings = new byte[size][];
  }
  
  public static RoomSqlQuery acquire(String sql, int argCount)
  {
    TreeMap<Integer, RoomSqlQuery> pool = QUERY_POOL;
    synchronized (pool)
    {
      // ceilingEntry picks the smallest pooled capacity at least argCount; with capacities 2 and 8
      // pooled, a request for 5 takes the 8 and leaves the 2.
      Map.Entry<Integer, RoomSqlQuery> entry = pool.ceilingEntry(argCount);
      if (entry != null)
      {
        pool.remove(entry.getKey());
        RoomSqlQuery query = entry.getValue();
        // Bindings from the query's earlier use are not cleared here, so callers must bind every
        // index from 1 to argCount.
        query.sql = sql;
        query.argCount = argCount;
        return query;
      }
    }
    // With no entry large enough, a new query is sized exactly to argCount, outside the lock.
    RoomSqlQuery query = new RoomSqlQuery(argCount);
    query.sql = sql;
    query.argCount = argCount;
    return query;
  }
  
  @Override
  public final void bindBlob(int index, byte[] value)
  {
    bindingTypes[index] = 5;
    blobBindings[index] = value;
  }
  
  @Override
  public final void bindDouble(int index, double value)
  {
    bindingTypes[index] = 3;
    doubleBindings[index] = value;
  }
  
  @Override
  public final void bindLong(int index, long value)
  {
    bindingTypes[index] = 2;
    longBindings[index] = value;
  }
  
  @Override
  public final void bindNull(int index)
  {
    bindingTypes[index] = 1;
  }
  
  @Override
  public final void bindString(int index, String value)
  {
    bindingTypes[index] = 4;
    stringBindings[index] = value;
  }
  
  @Override
  public final void bindTo(SupportSQLiteProgram program)
  {
    // Only indexes 1 to argCount are replayed, so extra capacity from a pooled query is ignored; a
    // type of 0 makes no call for that index.
    for (int i = 1; i <= argCount; i++)
    {
      int type = bindingTypes[i];
      if (type != 1)
      {
        if (type != 2)
        {
          if (type != 3)
          {
            if (type != 4)
            {
              if (type == 5) {
                program.bindBlob(i, blobBindings[i]);
              }
            }
            else {
              program.bindString(i, stringBindings[i]);
            }
          }
          else {
            program.bindDouble(i, doubleBindings[i]);
          }
        }
        else {
          program.bindLong(i, longBindings[i]);
        }
      }
      else {
        program.bindNull(i);
      }
    }
  }
  
  @Override
  public final void close() {}

  @Override
  public final int getArgCount() { return argCount; }

  /**
   * Resets every type to 1, including the unused index 0, so a later bindTo binds null everywhere
   * without touching the stored values.
   */
  @Override
  public final void clearBindings() { java.util.Arrays.fill(bindingTypes, 1); }
  
  @Override
  public final String getSql()
  {
    return sql;
  }
  
  public final void release()
  {
    TreeMap<Integer, RoomSqlQuery> pool = QUERY_POOL;
    synchronized (pool)
    {
      // The key is capacity, so releasing a second query of the same capacity replaces the one
      // already pooled.
      pool.put(capacity, this);
      // Once the pool grows past 15 entries, shrink it to 10 by dropping the largest.
      if (pool.size() > 15)
      {
        // For example, a 16th entry gives an excess of 6; the descending iterator removes the six
        // largest capacities, leaving 10.
        int excess = pool.size() - 10;
        Iterator<Integer> iterator = pool.descendingKeySet().iterator();
        int i = 0;
        while (i < excess)
        {
          iterator.next();
          iterator.remove();
          i += 1;
        }
      }
      return;
    }
  }
}
