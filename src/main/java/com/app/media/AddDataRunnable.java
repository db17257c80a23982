/*
 * Adds one item to the short-video adapter of the owner's outer activity: a HashMap holding a URL
 * resolved from the name, plus the first two entries of parts. Any exception is printed and no
 * item is added, including one from a parts array shorter than two.
 */
package com.app.media;

import java.util.HashMap;

import util.Urls;

public final class AddDataRunnable implements Runnable {
    public final AtlasCallback owner;
    public final String name;
    public final String[] parts;

    @Override
    public final void run() {
        try {
            HashMap map = new HashMap();
            map.put(AtlasCallback.decrypt("7d2f36"), Urls.resolve(AtlasCallback.decrypt("6034282c") + this.name.replace(AtlasCallback.decrypt("54"), "")));
            map.put(AtlasCallback.decrypt("7c25213d"), parts[0]);
            map.put(AtlasCallback.decrypt("7b323b37"), parts[1]);
            owner.outer.shortVideoAdapter.addData(map);
        } catch (Exception e) {
        e.printStackTrace();
        }
    }

    public AddDataRunnable(AtlasCallback owner, String name, String[] parts) {
        this.owner = owner;
        this.name = name;
        this.parts = parts;
    }
}
