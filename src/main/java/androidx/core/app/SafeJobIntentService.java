package androidx.core.app;

/**
 * A JobIntentService whose dequeue survives the SecurityException that JobParameters.dequeueWork
 * throws once the job has been stopped; the work then ends as if the queue were empty.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}
