// Stands for an unidentified library-internal type named only by this use (AdapterClickHandler): an event invoked on each target.
package event;

public final class Dispatcher {
    public interface Listener {
        void invoke(Object target);
    }
}
