package progress;

/** Hands the progress of a running job (current of total) to its listener. */
public class ProgressController {

    public interface Listener {
        void onProgress(long current, long total);

        void onComplete(long current, long total);
    }

    // One progress report, posted to the thread that delivers it.
    public static final class Update {
        public final long current;
        public final long total;

        public Update(long current, long total) {
            this.current = current;
            this.total = total;
        }
    }

    private final Listener listener;

    public ProgressController(Listener listener) {
        this.listener = listener;
    }

    public void deliverProgress(long current, long total) {
        listener.onProgress(current, total);
    }

    public void deliverComplete(long current, long total) {
        listener.onComplete(current, total);
    }
}
