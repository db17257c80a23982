// Stands for ExoPlayer's ExoPlayerImpl as reached by an R8-inlined listener lambda: the static read R8 leaves to keep the class initialised; the value is not used.
package player;

public final class PlayerCore {
    public static int sequence;
}
