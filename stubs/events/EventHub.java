// Stands for an unidentified library-internal type named only by this use (MovieListenerHub); no member of it is used.
package events;

public final class EventHub {
    public interface Handler {
    }
}
