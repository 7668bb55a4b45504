/*
 * Text block of a repo; its only constructor needs the content string.
 */
package com.netease.meixue.domain.model;

public class RepoTextContent extends RepoContent {
    public String content;

    public RepoTextContent(String content) {
        this.content = content;
    }
}
