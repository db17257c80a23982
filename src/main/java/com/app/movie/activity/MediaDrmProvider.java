/*
 * Groups three static helpers with an ExoPlayer DRM provider. applyTransform adds a Glide
 * cross-fade transition to a drawable request, and isKeyStateReady accepts two key state codes.
 * loadDispatcherFactories yields a single Android main-dispatcher factory for coroutine service
 * loading. acquireExoMediaDrm tries to create a framework DRM engine for the given scheme and
 * falls back to a dummy engine on failure.
 */
package com.app.movie.activity;

public final class MediaDrmProvider implements com.google.android.exoplayer2.drm.ExoMediaDrm.Provider {
    /**
     * duration and crossFade go into the cross-fade factory unchanged.
     */
    public static com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> applyTransform(final int duration, final boolean crossFade, final com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> requestBuilder) {
        // Returns the builder that transition returns, so calls can chain; for example, duration
        // 300 with crossFade true fades the new image in over 300 ms.
        return requestBuilder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder(duration).setCrossFadeEnabled(crossFade)));
    }

    public static final boolean isKeyStateReady(final int state) {
        // Only 4 and 6 return true; every other state, including 0 and negatives, returns false.
        return state == 6 || state == 4;
    }

    public static java.util.Iterator loadDispatcherFactories() {
        try {
            // The list is built in code, so the iterator always yields exactly one
            // AndroidDispatcherFactory.
            final var asList = java.util.Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()});
            return asList.iterator();
        } catch (final Throwable throwable) {
            // Any failure while building the list is rethrown as ServiceConfigurationError, the
            // error type ServiceLoader iteration uses for provider problems, with the original as
            // its cause.
            throw new java.util.ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Never lets a creation failure escape: every Exception ends in a DummyExoMediaDrm, so callers
     * always receive an engine.
     */
    @Override
    public final com.google.android.exoplayer2.drm.ExoMediaDrm acquireExoMediaDrm(final java.util.UUID uuid) {
        // Holds the failure from either catch path; both paths end at the log and fallback below.
        com.google.android.exoplayer2.drm.UnsupportedDrmException failure;
        try {
            return com.google.android.exoplayer2.drm.FrameworkMediaDrm.newInstance(uuid);
        } catch (final com.google.android.exoplayer2.drm.UnsupportedDrmException unsupportedSchemeException) {
            try {
                // Rethrowing and catching the same exception only assigns it to failure.
                throw unsupportedSchemeException;
            } catch (final com.google.android.exoplayer2.drm.UnsupportedDrmException wrapped) {
                failure = wrapped;
            }
        } catch (final Exception exception) {
            try {
                // Other exceptions are wrapped with REASON_INSTANTIATION_ERROR, so both paths
                // store the same exception type.
                throw new com.google.android.exoplayer2.drm.UnsupportedDrmException(com.google.android.exoplayer2.drm.UnsupportedDrmException.REASON_INSTANTIATION_ERROR, exception);
            } catch (final com.google.android.exoplayer2.drm.UnsupportedDrmException wrapped) {
                failure = wrapped;
            }
        }

        // Creation failed: log and fall back to a no-op engine.
        com.google.android.exoplayer2.util.Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        // The log line names the uuid but does not include the stored failure.
        return new com.google.android.exoplayer2.drm.DummyExoMediaDrm();
    }
}
