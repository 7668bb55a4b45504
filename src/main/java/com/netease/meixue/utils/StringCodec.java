package com.netease.meixue.utils;

import java.io.ByteArrayOutputStream;

/**
 * Base64 over byte arrays, with '=' as padding. decode reuses one static buffer and resets it at
 * the start of every call.
 */
public class StringCodec {
    /**
     * Provides Base64 encoding and decoding.
     * <p/>
     * <p> This class will encode and decode byte arrays.  It will not
     * encode or decode streams.
     * <p/>
     * <p> The encoding alphabet used is as follows:
     * <blockquote><pre>
     *  ABCDEFGHIJKLMNOPQRSTUVWXYZ
     *  abcdefghijklmnopqrstuvwxyz
     *  0123456789
     *  +/
     *  </pre></blockquote>
     */

    // Tables for encoding and decoding

    static ByteArrayOutputStream buffer;

    /**
     * Index 64 holds the padding character '=', so both tables use 64 for padding.
     */
    private static final byte encodeTable[] = {
            (byte) 'A', (byte) 'B', (byte) 'C', (byte) 'D', (byte) 'E', (byte) 'F', (byte) 'G',
            (byte) 'H', (byte) 'I', (byte) 'J', (byte) 'K', (byte) 'L', (byte) 'M', (byte) 'N',
            (byte) 'O', (byte) 'P', (byte) 'Q', (byte) 'R', (byte) 'S', (byte) 'T', (byte) 'U',
            (byte) 'V', (byte) 'W', (byte) 'X', (byte) 'Y', (byte) 'Z', (byte) 'a', (byte) 'b',
            (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f', (byte) 'g', (byte) 'h', (byte) 'i',
            (byte) 'j', (byte) 'k', (byte) 'l', (byte) 'm', (byte) 'n', (byte) 'o', (byte) 'p',
            (byte) 'q', (byte) 'r', (byte) 's', (byte) 't', (byte) 'u', (byte) 'v', (byte) 'w',
            (byte) 'x', (byte) 'y', (byte) 'z', (byte) '0', (byte) '1', (byte) '2', (byte) '3',
            (byte) '4', (byte) '5', (byte) '6', (byte) '7', (byte) '8', (byte) '9', (byte) '+',
            (byte) '/', (byte) '='
    };

    /**
     * Indexed by 7-bit character code. -1 marks characters outside the alphabet, and '=' maps to
     * 64.
     */
    private static final byte decodeTable[] = new byte[128];

    static {
        for (int i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            decodeTable[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; i++) {
            decodeTable[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '0'; i <= '9'; i++) {
            decodeTable[i] = (byte) (i - '0' + 52);
        }
        decodeTable['+'] = 62;
        decodeTable['/'] = 63;
        decodeTable['='] = 64;
    }

    /**
     * Base64 encode the given data
     *
     * @param data The data to encode
     * @return The Base64 encoded data as bytes
     */
    public static byte[] encode(byte[] data) {
        // Allocate space for encoded data
        int remainder = data.length % 3;
        byte encoded[];
        // Every 3 input bytes give 4 characters, and a partial last group is padded to a full 4.
        // For example, 6 bytes give 8 characters and 5 bytes give (1 + 1) * 4 = 8.
        if (remainder == 0) {
            encoded = new byte[data.length * 4 / 3];
        } else {
            encoded = new byte[((data.length / 3) + 1) * 4];
        }
        int outIndex = 0;
        int i = 0;
        // End of the whole 3-byte groups. The 1 or 2 leftover bytes are written after the loop.
        int temp = data.length - remainder;
        // Encode bytes in multiples of 3
        while (i < temp) {
            // Masking with 0xff treats each byte as 0..255, so sign extension cannot leak into the
            // shifts below.
            int byte1 = data[i++] & 0xff;
            int byte2 = data[i++] & 0xff;
            int byte3 = data[i++] & 0xff;

            // The 24 bits are split into four 6-bit indices. For example, "Man" (77, 97, 110)
            // gives indices 19, 22, 5, 46, which is "TWFu".
            encoded[outIndex++] = encodeTable[(byte1 >>> 2) & 0x3f];
            encoded[outIndex++] = encodeTable[(byte1 << 4 | byte2 >>> 4) & 0x3f];
            encoded[outIndex++] = encodeTable[(byte2 << 2 | byte3 >>> 6) & 0x3f];
            encoded[outIndex++] = encodeTable[(byte3) & 0x3f];

        }

        switch (remainder) {
            case 1:
                int v1 = (data[data.length - 1] & 0xff);
                // One leftover byte fills the last 4 slots with two characters and two '='. The
                // loop never reaches those slots.
                encoded[encoded.length - 4] = encodeTable[(v1 >>> 2) & 0x3f];
                encoded[encoded.length - 3] = encodeTable[(v1 << 4) & 0x3f];
                encoded[encoded.length - 2] = encodeTable[64];
                encoded[encoded.length - 1] = encodeTable[64];
                break;
            case 2:
                v1 = (data[data.length - 2] & 0xff);
                int v2 = (data[data.length - 1] & 0xff);
                encoded[encoded.length - 4] = encodeTable[(v1 >>> 2) & 0x3f];
                // Two leftover bytes give three characters and one '='.
                encoded[encoded.length - 3] = encodeTable[(v1 << 4 | v2 >>> 4) & 0x3f];
                encoded[encoded.length - 2] = encodeTable[(v2 << 2) & 0x3f];
                encoded[encoded.length - 1] = encodeTable[64];
                break;
        }

        // Return encoded data
        return encoded;
    }

    /**
     * Decode Base64 encoded data
     *
     * @param data The Base64 encoded data
     * @return The decoded data
     */
    public static byte[] decode(byte[] data) {
        if (buffer == null) {
            buffer = new ByteArrayOutputStream();
        }
        buffer.reset();

        // Check for null or empty string
        if (data == null) {
            return new byte[0];
        }
        if (data.length == 0) {
            return new byte[0];
        }

        // A length that is not a multiple of 4 is not rejected
        if ((data.length % 4) != 0) {
        }

        // Strip out any invalid characters
        data = stripInvalid(data);

        // Decode

        int length = data.length;
        int i = 0;

        // Chars missing at the end of the input count as padding
        byte char1 = 0, char2 = 0, char3 = 0, char4 = 0;

        while (i < length) {
            char1 = char2 = char3 = char4 = encodeTable[64];

            // Decode unit

            // Access next 4 chars
            if (i < length) {
                char1 = data[i++];
                if (!isValidChar(char1)) return new byte[0];
            }
            if (i < length) {
                char2 = data[i++];
                if (!isValidChar(char2)) return new byte[0];
            }
            if (i < length) {
                char3 = data[i++];
                if (!isValidChar(char3)) return new byte[0];
            }
            if (i < length) {
                char4 = data[i++];
                if (!isValidChar(char4)) return new byte[0];
            }

            // check validity of interpretation
            if (char1 == encodeTable[64] || char2 == encodeTable[64] || (char3 == encodeTable[64] && char4 != encodeTable[64]))
                return new byte[0];

            // "xx==" carries one byte: the 6 bits of the first character plus the top 2 bits of
            // the second.
            if (char3 == encodeTable[64]) {
                byte b1 = decodeTable[char1];
                byte b2 = decodeTable[char2];
                // Decoded values are 0..63, so ">>" shifts in no sign bits. The byte cast keeps
                // only the low 8 bits of the shifted first value.
                buffer.write((byte) ((b1 << 2) | (b2 >> 4)));
                continue;
            }
            // "xxx=" carries two bytes.
            if (char4 == encodeTable[64]) {
                byte b1 = decodeTable[char1];
                byte b2 = decodeTable[char2];
                byte b3 = decodeTable[char3];
                buffer.write((byte) ((b1 << 2) | (b2 >> 4)));
                buffer.write((byte) ((b2 << 4) | (b3 >> 2)));
                continue;
            }

            // Decode a full group of four chars into three bytes
            byte b1 = decodeTable[char1];
            byte b2 = decodeTable[char2];
            byte b3 = decodeTable[char3];
            byte b4 = decodeTable[char4];
            // The casts drop the bits shifted above bit 7. "TWFu" gives 77, 97, 110.
            buffer.write((byte) ((b1 << 2) | (b2 >> 4)));
            buffer.write((byte) ((b2 << 4) | (b3 >> 2)));
            buffer.write((byte) ((b3 << 6) | b4));
        }

        // Return decoded data
        return buffer.toByteArray();
    }

    public static byte[] decodeString(String data) {
        if (data == null) {
            return new byte[0];
        }
        if (data.length() == 0) {
            return new byte[0];
        }
        // getBytes() uses the default charset. Base64 characters are ASCII, so any
        // ASCII-compatible charset yields the same bytes.
        return decode(data.getBytes());
    }

    /**
     * Strip out any invalid characters from the Base64 encoded data
     *
     * @param data The data to strip invalid characters from
     * @return The stripped data
     */
    private static byte[] stripInvalid(byte[] data) {
        // At most every byte is kept, so the full length is allocated and then trimmed to the
        // number actually kept.
        byte cleanArray[] = new byte[data.length];
        int idx = 0;

        for (int i = 0; i < data.length; i++) {
            if (isValidChar(data[i])) {
                cleanArray[idx++] = data[i];
            }
        }

        byte strippedInput[] = new byte[idx];
        System.arraycopy(cleanArray, 0, strippedInput, 0, idx);
        return strippedInput;
    }

    /**
     * Returns true if specified char is a valid Base64 character
     *
     * @param c The character to test
     * @return true if specified char is a valid Base64 character
     */
    private static boolean isValidChar(byte c) {
        // Java bytes above 127 are negative, so the c >= 0 test stops them from indexing the
        // table.
        return ((c == 61) || (c >= 0 && c < 128) && (decodeTable[c] != -1));
    }
}
