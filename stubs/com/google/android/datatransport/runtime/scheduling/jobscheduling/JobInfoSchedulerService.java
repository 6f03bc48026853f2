// Stand-in for the data transport runtime's JobService, which uploads queued events.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;
import io.sentry.android.core.TaskRunner;

/** Runs upload jobs; with nothing to upload here, each job finishes at once. */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        new TaskRunner(this, 17, params).run();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
