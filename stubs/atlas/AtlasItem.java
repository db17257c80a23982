// Stands for an unidentified library-internal type named only by this use (TaskDispatchRunnable's default kind): the item a loader task loads, used as a lock.
package atlas;

public class AtlasItem {
}
