/*
 * Empty abstract base that ImageMedia and NoteMedia extend, so both can be handled as one type.
 */
package com.netease.meixue.data.model;

public abstract class Media {
}
