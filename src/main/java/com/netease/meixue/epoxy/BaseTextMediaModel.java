/*
 * Editable text row in a media list: it inflates holder_media_edit_text, and bind forwards the
 * media, its index, the onlyOne flag, the focus request, the cursor position and the bus to the
 * holder.
 */
package com.netease.meixue.epoxy;

import com.netease.meixue.R;
import com.netease.meixue.data.model.TextMedia;
import com.netease.meixue.utils.RxBus;

public class BaseTextMediaModel extends com.airbnb.epoxy.EpoxyModelWithHolder<TextMediaHolder> {

    TextMedia media;

    int position;

    String content;

    boolean onlyOne;

    boolean requestFocus;

    int cursorPosition;

    RxBus rxBus;

    @Override
    protected TextMediaHolder createNewHolder() {
        return new TextMediaHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_media_edit_text;
    }

    @Override
    public void bind(final TextMediaHolder holder) {
        holder.bindText(media, position, onlyOne, requestFocus, cursorPosition, rxBus);
    }
}
