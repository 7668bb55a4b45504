package com.netease.neliveplayer;

/** Resolves the stream host ahead of prepareAsync, so the GSLB request can go to its address. */
class ParseDnsRunnable implements Runnable {
    private final NEMediaPlayer player;
    private final String url;
    private final String host;

    ParseDnsRunnable(NEMediaPlayer player, String url, String host) {
        this.player = player;
        this.url = url;
        this.host = host;
    }

    @Override
    public void run() {
        String ip = NEMediaPlayer.domainParseDnsIp(host);
        if (ip != null) {
            NEMediaPlayer.gslbParseDnsIp = ip;
            player.mDataSourceIp = ip;
        }
    }
}
