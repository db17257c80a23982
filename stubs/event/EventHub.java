// Stands for an unidentified library-internal type named only by this use (BundleParsingCallback): an item a consumer runs.
package event;

public final class EventHub {
    public interface Task {
        void execute();
    }
}
