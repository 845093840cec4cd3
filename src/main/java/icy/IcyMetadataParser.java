/*
 * Turns an ICY metadata buffer into a MetadataList with one IcyInfo. The bytes are decoded as text
 * with the primary charset, then with the fallback charset if that fails. The text is then scanned
 * for key='value'; pairs to pick out the stream title and URL. The raw bytes are kept even when
 * neither charset can decode them.
 */
package icy;

import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import charset.CharsetHolder;

import input.MetadataInputBuffer;

import media.MetadataEntry;
import media.MetadataList;

import metadata.BufferMetadataDecoder;

import ui.SelectionDrawables;

/**
 * Decodes metadata from an ICY stream.
 */

public final class IcyMetadataParser extends BufferMetadataDecoder {

    /**
     * Lazy groups capture a key up to the first =' and a value up to the next ';, and DOTALL lets
     * either group span newlines.
     */
    public static final Pattern METADATA_PATTERN = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    /**
     * Each parser keeps its own pair of decoders; decode resets each one after use, so neither
     * carries state between calls.
     */
    public final CharsetDecoder primaryDecoder = CharsetHolder.primary.newDecoder();
    public final CharsetDecoder fallbackDecoder = CharsetHolder.fallback.newDecoder();

    @SuppressWarnings({"nullness:argument.type.incompatible", "nullness:assignment.type.incompatible"})
    @Override
    public final MetadataList decode(MetadataInputBuffer inputBuffer, ByteBuffer inputBufferData) {
        String metadata;
        try {
            metadata = primaryDecoder.decode(inputBufferData).toString();
        } catch (CharacterCodingException e) {
            metadata = null;
        } finally {
            // The finally block runs on success and on failure, resetting the decoder and
            // rewinding the buffer so the next step reads from the first byte.
            primaryDecoder.reset();
            inputBufferData.rewind();
        }
        if (metadata == null) {
            try {
                metadata = fallbackDecoder.decode(inputBufferData).toString();
            } catch (CharacterCodingException ex) {
                metadata = null;
            } finally {
                fallbackDecoder.reset();
                inputBufferData.rewind();
            }
        }

        // After the rewind, position is 0, so this copies the buffer from its start up to its
        // limit.
        byte[] rawMetadata = new byte[inputBufferData.limit()];
        inputBufferData.get(rawMetadata);

        // Input that neither charset can decode still yields an entry, carrying only the raw
        // bytes.
        if (metadata == null) {
            return new MetadataList(new MetadataEntry[]{new IcyInfo(rawMetadata, null, null)});
        }

        @Nullable String title = null;
        @Nullable String url = null;
        Matcher matcher = METADATA_PATTERN.matcher(metadata);
        // find(index) restarts the search at the end of the previous match. Example:
        // "StreamTitle='A';StreamUrl='B';" yields title "A", then url "B"; a repeated key keeps
        // its last value.
        for (int index = 0; matcher.find(index); index = matcher.end()) {
            @Nullable String key = matcher.group(1);
            @Nullable String value = matcher.group(2);
            if (key != null) {
                // Keys go through SelectionDrawables.toLowerCase before they are compared with the
                // lowercase names; all other keys are ignored.
                switch (SelectionDrawables.toLowerCase(key)) {
                    case "streamtitle":
                        title = value;
                        break;
                    case "streamurl":
                        url = value;
                        break;
                    default:
                        break;
                }
            }
        }
        return new MetadataList(new MetadataEntry[]{new IcyInfo(rawMetadata, title, url)});
    }

}
