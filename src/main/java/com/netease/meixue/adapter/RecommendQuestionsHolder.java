/*
 * Holds a horizontal list of recommended questions inside a row of an outer RecyclerView. The
 * constructor binds the views, connects a QuestionsAdapter and the SensitiveRecyclerView to the
 * same RxBus, and adds item spacing. setQuestions passes data to that adapter. The more-questions
 * button, wired by the generated binding, opens the question list and logs a click event.
 */
package com.netease.meixue.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AndroidApplication;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.epoxy.adapter.QuestionsAdapter;
import com.netease.meixue.di.component.AppComponent;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.RxBus;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.view.widget.SensitiveRecyclerView;

import java.util.Collection;

public class RecommendQuestionsHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.recommend_questions)
    SensitiveRecyclerView recommendQuestions;
    private final QuestionsAdapter questionsAdapter;

    public RecommendQuestionsHolder(final View itemView, RxBus bus) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The adapter is created once per holder and reused when the holder is rebound; only its
        // questions change, through setQuestions.
        questionsAdapter = new QuestionsAdapter();
        questionsAdapter.setBus(bus);
        recommendQuestions.setBus(bus);
        recommendQuestions.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendQuestions.setAdapter(questionsAdapter);
        // Offsets are in pixels. The dp values are converted with the item view's context each
        // time offsets are computed; the left inset uses DeviceUtils and the right one uses
        // DisplayUtils.
        recommendQuestions.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Context context = itemView.getContext();
                // Every item gets 8dp of right spacing. The item for which parent.getChildAdapterPosition(view) returns
                // 0 also gets 10dp on its left.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(DeviceUtils.dpToPx(context, 10.0F), 0, DisplayUtils.dpToPx(context, 8.0F), 0);
                } else {
                    outRect.set(0, 0, DisplayUtils.dpToPx(context, 8.0F), 0);
                }
            }
        });
    }

    public void setQuestions(Collection<Question> questions) {
        questionsAdapter.setQuestions(questions);
    }

    /**
     * This annotation names no id. The generated binding attaches the method to more_question_btn
     * through a debouncing listener.
     */
    @OnClick
    public void navigateToAllQuestions() {
        // Gets the navigator and the account manager from the application-wide component through
        // the static application instance.
        AppComponent component = AndroidApplication.instance.getApplicationComponent();

        component.activityNavigator().navigateToQuestionList(recommendQuestions.getContext());
        // Records "OnQuestionMore" under "HomeFollowing" with the current user id; the other
        // arguments are passed as 0 or null.
        AnalyticsTracker.trackClickEvent("OnQuestionMore", "HomeFollowing", 0, null, null,
                component.accountManager().getUserId(), null);
    }
}
