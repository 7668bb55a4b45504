/*
 * Puts each decoder into a rank based only on its lower-cased name, and can log the profile-level
 * pairs it advertises for a type.
 */
package com.netease.neliveplayer;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.os.Build;
import android.util.Log;

import java.util.Locale;

/**
 * A decoder that can take the stream's type, ranked for the hardware-decoder choice: hardware
 * decoders rank 600 and up, software ones below 600 and are not chosen.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class CodecCandidate {
    private static final String TAG = "CodecCandidate";
    MediaCodecInfo codecInfo;
    int rank;

    static CodecCandidate create(MediaCodecInfo codecInfo, String mimeType) {
        // A null info yields null rather than a candidate, so callers must check the result.
        if (codecInfo == null) return null;
        String name = codecInfo.getName().toLowerCase(Locale.US);
        int rank;
        // Names without the omx. or c2. prefix get 100, the lowest rank.
        if (!name.startsWith("omx.") && !name.startsWith("c2.")) {
            rank = 100;
        } else if (name.startsWith("omx.google.") || name.startsWith("c2.android.")
                || name.startsWith("omx.ffmpeg.") || name.contains(".sw.")) {
            // Known software decoders such as "omx.google.h264.decoder" rank 200.
            rank = 200;
        } else if (name.endsWith(".secure")) {
            // Secure variants rank 300, below the 600 line, so they are not taken as hardware
            // choices.
            rank = 300;
        } else {
            // Any other omx. or c2. name, e.g. "omx.vendor.video.decoder.avc", ranks 700.
            rank = 700;
        }
        CodecCandidate candidate = new CodecCandidate();
        candidate.codecInfo = codecInfo;
        candidate.rank = rank;
        return candidate;
    }

    void dumpProfileLevels(String mimeType) {
        try {
            MediaCodecInfo.CodecCapabilities caps = codecInfo.getCapabilitiesForType(mimeType);
            if (caps != null && caps.profileLevels != null) {
                for (MediaCodecInfo.CodecProfileLevel pl : caps.profileLevels) {
                    Log.i(TAG, String.format(Locale.US, "  profile-level: %d-%d", pl.profile, pl.level));
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "profile levels unavailable for " + mimeType);
        }
    }
}
