// Stands for an unidentified library-internal type named only by this use (TaskDispatchRunnable): the static read R8 leaves to keep a class initialised; the value is not used.
package support;

public final class Constants {
    public static int level;
}
