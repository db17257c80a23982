/*
 * One class whose int kind selects among several small callback roles: a Bundle-to-rating creator,
 * an extractor factory that returns one stream extractor, a consumer that runs event tasks, and a
 * list item click forwarder. Only fromBundle switches on kind; the other methods behave the same
 * whatever kind holds.
 */
package com.app.media;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.wzrjk.base.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

public final class BundleParsingCallback implements BaseAdapter.OnItemClickListener, com.google.android.exoplayer2.Bundleable.Creator, com.google.android.exoplayer2.util.Consumer, com.google.android.exoplayer2.extractor.ExtractorsFactory {
    public final int kind;

    public BundleParsingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        // Kind 1 rebuilds a HeartRating and every other kind rebuilds a StarRating. Keys are the
        // base-36 strings of 0, 1 and 2, so key "0" holds the rating type tag.
        switch (this.kind) {
            case 1:
                // checkArgument throws IllegalArgumentException unless the tag is 0, and a missing
                // tag reads as -1 and fails too.
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                return bundle.getBoolean(Integer.toString(1, 36), false) ? new com.google.android.exoplayer2.HeartRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new com.google.android.exoplayer2.HeartRating();
            default: {
                float value;
                com.google.android.exoplayer2.util.Assertions.checkArgument(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                // The star count defaults to 5; a stored value of -1.0f, which is also the default
                // when absent, yields an unrated StarRating with that count.
                int count = bundle.getInt(Integer.toString(1, 36), 5);
                value = bundle.getFloat(Integer.toString(2, 36), -1.0f);
                return value == -1.0f ? new com.google.android.exoplayer2.StarRating(count) : new com.google.android.exoplayer2.StarRating(count, value);
            }
        }
    }

    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors() {
        return new com.google.android.exoplayer2.extractor.Extractor[]{new stream.StreamProvider()};
    }

    @Override
    public final void accept(Object item) {
        ((event.EventHub.Task) item).execute();
    }

    @Override
    public final void onItemClick(View view, int position, Object list) {
        TaskActivity.onItemClick(view, (HashMap) list, position);
    }

    @Override
    public final com.google.android.exoplayer2.extractor.Extractor[] createExtractors(Uri uri, Map map) {
        // Ignores the uri and response headers and delegates to the no-argument overload, so both
        // return the same single extractor.
        return createExtractors();
    }
}
