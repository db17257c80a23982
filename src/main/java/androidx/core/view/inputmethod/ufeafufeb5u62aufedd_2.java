/*
 * An empty public final class whose only member is a no-argument constructor.
 */
package androidx.core.view.inputmethod;

public final class ufeafufeb5u62aufedd_2 {
    public ufeafufeb5u62aufedd_2() {
    }
}
