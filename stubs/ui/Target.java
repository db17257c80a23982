// Stands for an unidentified library-internal type named only by this use (AdapterClickHandler): a target that takes options and then applies them.
package ui;

public interface Target {
    void setOptions(Options options);

    void apply();

    final class Options {
    }
}
