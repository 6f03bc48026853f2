// Stand-in for the part of Apache Tika's AsyncProcessor that the task runner calls.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

/** Processes documents asynchronously and counts them as it goes. */
public class AsyncProcessor {
    /** The counter started for this processor, or null. */
    public TotalCounter totalCounter;

    /** Keeps the counter for the processor and starts it. */
    public static void startCounter(AsyncProcessor processor, TotalCounter counter) {
        processor.totalCounter = counter;
        counter.startTotalCount();
    }
}
