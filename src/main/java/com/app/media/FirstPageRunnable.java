/*
 * Runnable whose kind selects one of four jobs on its payload: a countdown tick for FirstActivity,
 * a state holder update, quitting a HandlerThread, or activating a controller. The countdown case
 * decrements the activity's shared duration, shows it with a decoded suffix on the button and,
 * once the count falls below 2, cancels the activity's timer and opens MainActivity.
 */
package com.app.media;

import android.content.Intent;
import android.os.HandlerThread;
import android.widget.TextView;

import com.app.wzrjk.databinding.ActivityFirstBinding;

import java.util.Set;

public final class FirstPageRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public FirstPageRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FirstActivity outer = (FirstActivity) payload;
                // Each run is one tick and decrements before display, so a duration of 5 shows 4
                // first; the activity field is read and written directly.
                outer.duration = outer.duration - 1;
                TextView materialbutton1 = ((ActivityFirstBinding) outer.binding).materialbutton1;
                StringBuilder builder = new StringBuilder().append(outer.duration);
                String suffix;
                try {
                    // Hex-decode the literal, then chain-XOR the bytes
                    char[] hexChars = "bc7500dba16a316e620d".toCharArray();
                    byte[] bytes = new byte[10];
                    for (int i = 0; i < 10; i++) {
                        int pos = i * 2;
                        int high = "0123456789abcdef".indexOf(hexChars[pos]) << 4;
                        bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos + 1]) | high);
                    }
                    byte mask = (byte) 53;
                    // Bytes are decoded in place: the first is XORed with 0x5b, and each later
                    // byte with the previous decoded byte and the mask, so decoding must run
                    // strictly left to right.
                    byte current = (byte) (bytes[0] ^ 0x5b);
                    bytes[0] = current;
                    for (int i = 1; i < 10; i++) {
                        current = (byte) (current ^ bytes[i] ^ mask);
                        bytes[i] = current;
                    }
                    suffix = new String(bytes, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a decoding failure the count is shown with no suffix.
                    suffix = "";
                }
                materialbutton1.setText(builder.append(suffix).toString());
                // The countdown stops at 1: from 3 a tick sets 2 and continues, and the next sets
                // 1, cancels the timer and starts MainActivity.
                if (outer.duration < 2) {
                    outer.timer.cancel();
                    outer.startActivity(new Intent(outer.context, MainActivity.class));
                    return;
                }
                return;
            }
            case 1: {
                state.StateHolder holder = (state.StateHolder) payload;
                Set<Integer> keys = state.StateHolder.KEYS;
                holder.update();
                return;
            }
            case 2: {
                ((HandlerThread) payload).quit();
                return;
            }
            default:
                ((control.Controller) payload).setActive(true);
                return;
        }
    }
}
