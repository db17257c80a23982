// Stands for an unidentified library-internal type named only by this use (TaskDispatchRunnable's default kind): a loader whose task hands it an item to load.
package loading;

import atlas.AtlasItem;

public abstract class AtlasLoader {

    public abstract void load(AtlasItem item);

    public static class Task {
        public final AtlasLoader loader;

        public Task(AtlasLoader loader) {
            this.loader = loader;
        }
    }
}
