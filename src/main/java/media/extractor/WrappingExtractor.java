/*
 * ContainerExtractor decorator that forwards sniff, read and release unchanged to a wrapped
 * extractor, but on init places a WrappingOutput between it and the real sink, so that track
 * creation goes through that output. Before forwarding a seek, it resets the parser of each
 * wrapped track the output has collected. Until init runs, trackOutputs is null and seek only
 * forwards. getSniffFailures returns the fixed d2_2.e list and never consults the wrapped
 * extractor.
 */
package media.extractor;

import androidx.media3.common.ParserException;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.ContentDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.datasource.UdpDataSource;

import com.google.common.collect.d2_2;
import com.google.common.collect.o0_2;
import com.google.common.collect.s0_2;

import container.ContainerExtractor;
import container.InputSource;
import container.OutputSink;

import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.List;

import seeking.ReadPosition;

public final class WrappingExtractor implements ContainerExtractor {

    public final ContainerExtractor extractor;

    /**
     * Passed to every WrappingOutput that init creates, and through it to each wrapped track.
     */
    public final ExtractorDefaults trackSelector;

    /**
     * Set by init; its SparseArray of wrapped tracks is what seek walks to reset parsers.
     */
    public WrappingOutput trackOutputs;

    public WrappingExtractor(ContainerExtractor extractor, ExtractorDefaults trackSelector) {
        this.extractor = extractor;
        this.trackSelector = trackSelector;
    }

    @Override
    public final ContainerExtractor getUnderlying() {
        return extractor;
    }

    @Override
    public final void init(OutputSink output) {
        // A second call to init replaces this output, so the tracks of any earlier output are no
        // longer reset on seek.
        WrappingOutput delegatingOutput = new WrappingOutput(output, trackSelector);
        trackOutputs = delegatingOutput;
        // The wrapped extractor sees only the wrapping output, so each of its type-3 track
        // requests receives a wrapper.
        extractor.init(delegatingOutput);
    }

    @Override
    public final boolean sniff(InputSource input) throws ParserException, AssetDataSource.AssetDataSourceException, ContentDataSource.ContentDataSourceException, FileDataSource.FileDataSourceException, HttpDataSource.HttpDataSourceException, RawResourceDataSource.RawResourceDataSourceException, UdpDataSource.UdpDataSourceException, EOFException, InterruptedIOException {
        return extractor.sniff(input);
    }

    @Override
    public final int read(InputSource input, ReadPosition seekPosition) throws IOException {
        // The return value and any IOException come straight from the wrapped extractor.
        return extractor.read(input, seekPosition);
    }

    @Override
    public final void seek(long position, long timeUs) {
        if (trackOutputs != null) {
            // Reset every wrapped track's parser before seeking the underlying extractor.
            for (int i = 0; i < trackOutputs.trackOutputs.size(); i++) {
                WrappingTrackOutput wrappingTrackOutput = ((WrappingTrackOutput) trackOutputs.trackOutputs.valueAt(i));
                // Wrapped tracks whose parser is null are skipped.
                if (wrappingTrackOutput.parser != null) {
                    wrappingTrackOutput.parser.reset();
                }
            }
        }
        // Resetting first means parser state buffered before the seek is discarded before data
        // from the new position arrives.
        extractor.seek(position, timeUs);
    }

    @Override
    public final List getSniffFailures() {
        o0_2 builder = s0_2.b;
        return d2_2.e;
    }

    @Override
    public final void release() {
        extractor.release();
    }
}
