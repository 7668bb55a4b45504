/*
 * Holds a question category's id and display name as public fields.
 */
package com.netease.meixue.data.model;

public class QuestionCategory {
    public String id;
    public String name;
}
