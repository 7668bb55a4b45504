/*
 * Shows a list of questions in a horizontal RecyclerView through an Epoxy model with a holder. The
 * holder binds its RecyclerView and creates a QuestionAdapter in bindView; each model bind then
 * hands that adapter the model's eventBus and questions. Both fields are set on the model before
 * binding.
 */
package com.netease.meixue.epoxy.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.netease.meixue.R;
import com.netease.meixue.data.model.Question;
import com.netease.meixue.epoxy.adapter.QuestionAdapter;
import com.netease.meixue.utils.EventBus;

import java.util.List;

public class QuestionsModel extends EpoxyModelWithHolder<QuestionsModel.QuestionsHolder> {

    EventBus eventBus;

    List<Question> questions;

    @Override
    public void bind(QuestionsHolder holder) {
        // All binding work goes through bindHolder, so both entry points behave the same way.
        bindHolder(holder);
    }

    protected QuestionsHolder createNewHolder() {
        return new QuestionsHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.holder_discovery_section;
    }

    public void bindHolder(QuestionsHolder holder) {
        // The superclass bind runs before the data is handed to the holder.
        super.bind(holder);
        holder.bindData(questions, eventBus);
    }

    public static class QuestionsHolder extends EpoxyHolder {

        @BindView(R.id.recycler_view)
        RecyclerView recyclerView;

        QuestionAdapter adapter;

        @Override
        protected void bindView(View view) {
            ButterKnife.bind(this, view);
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new QuestionAdapter();
            recyclerView.setAdapter(adapter);
        }

        public void bindData(List<Question> list, EventBus eventBus) {
            // The event bus is given to the adapter before the questions, so it is already in
            // place when the list arrives.
            adapter.setEventBus(eventBus);
            adapter.setQuestions(list);
        }
    }

}
