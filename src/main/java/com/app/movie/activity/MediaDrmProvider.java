package com.app.movie.activity;

public final class MediaDrmProvider implements drm.DrmEngine.Provider {
    /**
     * sizeMultiplier and dontTransform go into the ImageTransform unchanged.
     */
    public static com.bumptech.glide.u641ufecdufea5ufed9_2 applyTransform(final int sizeMultiplier, final boolean dontTransform, final com.bumptech.glide.u641ufecdufea5ufed9_2 requestBuilder) {
        return requestBuilder.ﺝﺏﺩﺡ(imagerequest.ImageOptions.withTransform(new imagetransform.ImageTransform(sizeMultiplier, dontTransform)));
    }

    public static final boolean isKeyStateReady(final int state) {
        // Only states 4 and 6 count as ready; every other value returns false.
        return state == 6 || state == 4;
    }

    public static java.util.Iterator loadDispatcherFactories() {
        try {
            // Always yields exactly one factory; any Throwable is rethrown as
            // ServiceConfigurationError with the original as cause.
            final var asList = java.util.Arrays.asList(new kotlinx.coroutines.internal.MainDispatcherFactory[]{new kotlinx.coroutines.android.AndroidDispatcherFactory()});
            return asList.iterator();
        } catch (final Throwable throwable) {
            throw new java.util.ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Never lets a creation failure escape: every Exception ends in a NoOpDrmEngine, so callers
     * always receive an engine.
     */
    @Override
    public final drm.DrmEngine createPlugin(final java.util.UUID uuid) {
        drm.DrmNotSupportedException failure;
        try {
            return new drm.PlatformDrmEngine(uuid);
        } catch (final android.media.UnsupportedSchemeException unsupportedSchemeException) {
            try {
                throw new drm.DrmNotSupportedException(unsupportedSchemeException);
            } catch (final drm.DrmNotSupportedException wrapped) {
                failure = wrapped;
            }
        } catch (final Exception exception) {
            try {
                throw new drm.DrmNotSupportedException(exception);
            } catch (final drm.DrmNotSupportedException wrapped) {
                failure = wrapped;
            }
        }

        // Creation failed: log and fall back to a no-op engine.
        mediautil.Logger.log("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new drm.NoOpDrmEngine();
    }
}
