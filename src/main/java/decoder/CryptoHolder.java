/*
 * Bundles a MediaCodec.CryptoInfo with a CryptoInfo.Pattern that is obtained when the holder is
 * constructed.
 */
package decoder;

import android.media.MediaCodec;

public final class CryptoHolder {
    public final MediaCodec.CryptoInfo cryptoInfo;
    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoHolder(MediaCodec.CryptoInfo encryptionInfo) {
        this.cryptoInfo = encryptionInfo;
        this.pattern = retrofit2.a_2.e();
    }
}
