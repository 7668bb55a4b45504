package com.netease.neliveplayer;

/** The player's name and the decoder mode and stream type of the video and audio. */
public class NEMediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoderMode;
    public String mVideoStreamType;
    public String mAudioDecoderMode;
    public String mAudioStreamType;
}
