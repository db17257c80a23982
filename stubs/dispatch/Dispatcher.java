// Stands for an unidentified library-internal type named only by this use (ItemClickHandler): a listener that handles a captured task.
package dispatch;

public interface Dispatcher {
    void handle(Task task);

    interface Task {
    }
}
