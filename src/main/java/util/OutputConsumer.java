package util;

/**
 * Where a ChunkParser writes what it parses out of a chunk. Written from media/extractor's
 * ChunkParser, which only passes it on.
 */
public interface OutputConsumer {
}
