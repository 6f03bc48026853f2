// Stand-in for Apache Tika's TotalCounter, as far as the task runner uses it.
package org.apache.tika.pipes.pipesiterator;

/** Counts the documents that a pipes run will process. */
public interface TotalCounter {
    /** Starts counting. */
    void startTotalCount();
}
