/*
 * Schedules upload work for a transport context through Android's JobScheduler, targeting
 * JobInfoSchedulerService. The job id is an Adler-32 checksum over the package name, backend name,
 * priority and optional extras, so a given context always maps to the same id. Unless forced,
 * scheduling is skipped when a pending job with that id already has an attempt number at least as
 * large. The delay comes from the EventStore's next call time passed through SchedulerConfig. The
 * job's extras record the attempt, backend, priority and Base64-encoded extras.
 */
package o;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;
import android.util.Base64;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.zip.Adler32;

public class JobInfoScheduler
    implements WorkScheduler
{

    private final Context context;
    private final EventStore delayProvider;
    private final SchedulerConfig config;

    public JobInfoScheduler(Context context1, EventStore eventsource, SchedulerConfig schedulerconfig)
    {
        context = context1;
        delayProvider = eventsource;
        config = schedulerconfig;
    }

    int computeJobId(TransportContext transportcontext)
    {
        Adler32 adler32 = new Adler32();
        adler32.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        adler32.update(transportcontext.getBackendName().getBytes(Charset.forName("UTF-8")));
        // Priority is added as 4 bytes in ByteBuffer's default big-endian order, so priority 1
        // adds 00 00 00 01.
        adler32.update(ByteBuffer.allocate(4).putInt(PriorityMapping.toInt(transportcontext.getPriority())).array());
        if(transportcontext.getExtras() != null)
        {
            adler32.update(transportcontext.getExtras());
        }
        // Adler32 returns a 32-bit value in a long, and the cast keeps those 32 bits, so the id
        // can be negative.
        return (int)adler32.getValue();
    }

    private static boolean isJobAttemptAtLeast(JobScheduler jobscheduler, int i, int j)
    {
        for(Iterator iterator = jobscheduler.getAllPendingJobs().iterator(); iterator.hasNext();)
        {
            JobInfo jobinfo = (JobInfo)iterator.next();
            // A pending job without this key yields 0 from getInt.
            int k = jobinfo.getExtras().getInt("attemptNumber");
            // Only the first pending job with a matching id decides the result; if no job matches,
            // the method returns false.
            if(jobinfo.getId() == i)
            {
                if(k >= j)
                {
                    return true;
                } else
                {
                    return false;
                }
            }
        }

        return false;
    }

    @Override
    public void schedule(TransportContext transportcontext, int i)
    {
        // Delegates with force set to false, so a pending job with an equal or higher attempt
        // wins.
        schedule(transportcontext, i, false);
    }

    @Override
    public void schedule(TransportContext transportcontext, int i, boolean flag)
    {
        ComponentName componentname = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler jobscheduler = (JobScheduler)context.getSystemService("jobscheduler");
        int j = computeJobId(transportcontext);
        // Example: a pending job for this id has attemptNumber 3, so a call with attempt 2 or 3
        // returns early and a call with attempt 4 schedules.
        if(!flag && isJobAttemptAtLeast(jobscheduler, j, i)) {
            DebugLog.debug("JobInfoScheduler", transportcontext);
            return;
        }
        long l = delayProvider.getNextCallTime(transportcontext);
        JobInfo.Builder builder = config.configureJob(new JobInfo.Builder(j, componentname), transportcontext.getPriority(), l, i);
        PersistableBundle bundle = new PersistableBundle();
        // Stored so that isJobAttemptAtLeast can compare later schedule calls against this job.
        bundle.putInt("attemptNumber", i);
        bundle.putString("backendName", transportcontext.getBackendName());
        bundle.putInt("priority", PriorityMapping.toInt(transportcontext.getPriority()));
        if(transportcontext.getExtras() != null)
        {
            // Flag 0 is Base64.DEFAULT.
            bundle.putString("extras", Base64.encodeToString(transportcontext.getExtras(), 0));
        }
        builder.setExtras(bundle);
        Integer.valueOf(j);
        Long.valueOf(config.getScheduleDelay(transportcontext.getPriority(), l, i));
        Long.valueOf(l);
        Integer.valueOf(i);
        DebugLog.debugTag("JobInfoScheduler");
        // JobScheduler replaces any existing job that has the same id.
        jobscheduler.schedule(builder.build());
        return;
    }
}
