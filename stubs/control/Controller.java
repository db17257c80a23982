// Stands for an unidentified library-internal type named only by this use (FirstPageRunnable): something that is switched active.
package control;

public interface Controller {
    void setActive(boolean active);
}
