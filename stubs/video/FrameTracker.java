// Stands for an unidentified library-internal type named only by this use (ItemClickHandler); no member of it is used.
package video;

public final class FrameTracker {
    public interface Observer {
    }
}
