package com.netease.neliveplayer;

/** The decryption state of an encrypted stream: the key and its length. */
public class MediaDecryption {
    public byte[] key;
    public int keyLength;
}
