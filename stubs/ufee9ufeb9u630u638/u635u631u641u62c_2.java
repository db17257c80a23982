// Stands for ExoPlayer's ExoPlayerImpl under its R8 name as reached by an inlined listener lambda: the static read R8 leaves to keep the class initialised; the value is not used.
package ufee9ufeb9u630u638;

public final class u635u631u641u62c_2 {
    public static int شتﺡـ;
}
