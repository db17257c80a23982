// Stands for an unidentified library-internal type named only by this use (MultiClickListener's default
// branch, a merged click lambda): something that handles a click.
package widget;

public interface SettingItem {

    void handleClick();
}
