// Stands for an unidentified ExoPlayer Extractor named only by this use (BundleParsingCallback, the one extractor an ExtractorsFactory lambda creates); a plain stand-in that recognises no stream.
package stream;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;

public final class StreamProvider implements Extractor {
    private ExtractorOutput output;

    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        return RESULT_END_OF_INPUT;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
        output = null;
    }
}
