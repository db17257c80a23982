// Stands for an unidentified type named only by this use (ItemClickHandler): a callback that is handed a text and answers whether it was taken.
package events;

public final class EventSource {
    public interface Listener {
        boolean matchesQuery(String text);
    }
}
