// Stands for an unidentified library-internal type named only by these uses (com.app.wzrjk.TaskRunnable kind 1, SearchRunnable's default kind): something that is handed the progress of a job (current of total) from an update.
package progress;

public abstract class ProgressController {

    public abstract void deliverProgress(long current, long total);

    public abstract void deliverComplete(long current, long total);

    public static final class Update {
        public long current;
        public long total;
    }
}
