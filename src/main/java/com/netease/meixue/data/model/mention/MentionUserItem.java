/*
 * Pairs a MentionUser with an index string and two spelling strings.
 */
package com.netease.meixue.data.model.mention;

public class MentionUserItem {
    public String index;
    public String fullSpelling;
    public String firstSpelling;
    public MentionUser mentionUser;
}
