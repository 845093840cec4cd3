/*
 * OutputSink decorator: endTracks and setSeekIndex pass straight through to the real sink, while
 * track returns a WrappingTrackOutput around the real sink's track for type 3. It creates that
 * wrapper once per id and caches it in trackOutputs.
 */
package media.extractor;

import android.util.SparseArray;

import container.OutputSink;
import container.SeekIndex;
import container.TrackSink;

public final class WrappingOutput implements OutputSink {

    /**
     * Keyed by track id and holding only wrappers for type 3; WrappingExtractor.seek reads it to
     * reset parsers.
     */
    public final SparseArray trackOutputs;

    public final OutputSink output;

    public final ExtractorDefaults factory;

    public WrappingOutput(OutputSink output, ExtractorDefaults factory) {
        this.output = output;
        this.factory = factory;
        this.trackOutputs = new SparseArray();
    }


    @Override
    public final void endTracks() {
        output.endTracks();
    }

    @Override
    public final void setSeekIndex(SeekIndex seekIndex) {
        output.setSeekIndex(seekIndex);
    }

    @Override
    public final TrackSink track(int id, int type) {
        // Only tracks of type 3 are wrapped; all others go straight to the output.
        if (type != 3) {
            return output.track(id, type);
        }
        SparseArray sparseArray = trackOutputs;
        // Repeated requests for the same type-3 id return the cached wrapper, so output.track is
        // called only once per such id.
        WrappingTrackOutput wrappingTrackOutput = ((WrappingTrackOutput) sparseArray.get(id));
        if (wrappingTrackOutput != null) {
            return wrappingTrackOutput;
        }
        // The real sink's track is obtained once and wrapped together with the shared factory.
        WrappingTrackOutput wrappingTrackOutput2 = new WrappingTrackOutput(output.track(id, type), factory);
        sparseArray.put(id, wrappingTrackOutput2);
        return wrappingTrackOutput2;
    }
}
