// Stands for an unidentified library-internal type named only by this use (CallbackHandler): a listener that is handed a captured event.
package tasks;

public interface TaskListener {
    void onTaskEvent(TaskEvent event);

    interface TaskEvent {
    }
}
