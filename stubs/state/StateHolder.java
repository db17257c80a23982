// Stands for an unidentified library-internal type named only by this use (FirstPageRunnable): a holder whose state is updated, with a static key set.
package state;

import java.util.HashSet;
import java.util.Set;

public class StateHolder {
    public static final Set<Integer> KEYS = new HashSet<>();

    public void update() {
    }
}
