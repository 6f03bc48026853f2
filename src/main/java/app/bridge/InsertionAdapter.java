/*
 * Pairs a work database with an int kind code in two final fields for other code to read.
 */
package app.bridge;

import androidx.work.impl.WorkDatabase_Impl;

/** Inserts rows of one kind into the work database. */
public final class InsertionAdapter {
    public final WorkDatabase_Impl database;
    /** Which table the rows go to. */
    public final int kind;

    public InsertionAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
