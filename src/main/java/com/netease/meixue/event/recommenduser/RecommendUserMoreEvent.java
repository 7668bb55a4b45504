package com.netease.meixue.event.recommenduser;

import com.netease.meixue.model.label.Placeholder;

/**
 * A tap on "more" in the recommended-users strip. It is a Placeholder, which the hosting lists
 * answer by opening the recommended-follow page.
 */
public class RecommendUserMoreEvent extends Placeholder {
}
