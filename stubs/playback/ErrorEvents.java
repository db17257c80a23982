// Stands for an unidentified library-internal type named only by this use (MultiTaskRunnable): an event dispatcher that hands an error to its listener.
package playback;

public final class ErrorEvents {
    public interface Listener {
        void onError(Exception error);
    }

    public static final class Dispatcher {
        public Listener listener;
    }
}
