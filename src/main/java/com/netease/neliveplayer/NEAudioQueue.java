package com.netease.neliveplayer;

/** State of the audio packet queue: first and last timestamps and packet count. */
public class NEAudioQueue {
    public float first_pts;
    public float last_pts;
    public int nb_packets;
}
