// Stands for the private parts of ExoPlayer's MediaCodecUtil that an R8-merged lambda reaches (the profile pattern read and the package-private ScoreProvider), which code outside the library cannot name.
package mediacodec;

import java.util.regex.Pattern;

public final class CodecSelector {
    public static final Pattern CODEC_PATTERN = Pattern.compile("^\\D?(\\d+)$");

    public interface Scorer {
        int matchPattern(Object item);
    }
}
