/*
 * Holds an answer author's data and, on bind, passes the bus, the author and the account manager
 * to an AnswerDetailAuthorHolder inflated from vh_answer_detail_author.
 */
package com.netease.meixue.epoxy.questions;

import com.netease.meixue.AccountManager;
import com.netease.meixue.R;
import com.netease.meixue.data.model.User;
import com.netease.meixue.utils.RxBus;

public class AnswerDetailAuthorModel extends com.airbnb.epoxy.EpoxyModelWithHolder<AnswerDetailAuthorHolder> {

    /**
     * Package-private so the generated subclass can assign these fields through its setters and
     * compare them in equals.
     */
    RxBus rxBus;
    AccountManager accountManager;
    User author;
    boolean isFollowed;

    @Override
    protected AnswerDetailAuthorHolder createNewHolder() {
        return new AnswerDetailAuthorHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.vh_answer_detail_author;
    }

    @Override
    public void bind(AnswerDetailAuthorHolder holder) {
        holder.bind(rxBus, author, accountManager);
    }
    
}
