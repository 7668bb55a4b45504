/*
 * Shows a dimmed, centered hint dialog whose text comes from a string resource ID in the arguments
 * and whose slide_hint view slides to the left. onCreateView binds the views, sets the text and
 * prepares the animator. onResume starts the animator and makes a tap on the root view dismiss the
 * dialog. HintBuilder supplies the layout and the hint argument that onCreateView reads.
 */
package com.netease.meixue.view.dialogfragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.netease.meixue.R;
import com.netease.meixue.utils.DeviceUtils;

import rx.functions.Action1;

public class SlideHintDialogFragment extends ConfigurableDialogFragment {

    @BindView(R.id.slide_hint)
    View target;
    @BindView(R.id.slide_hint_text)
    TextView hint;
    private ValueAnimator animator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view != null) {
            ButterKnife.bind(this, view);
        }
        hint.setText(getArguments().getInt("hintTextResIdArgument"));
        // Moves the view from its place to 117dp left, starting 500ms after start() and taking
        // 700ms.
        animator = ObjectAnimator.ofFloat(target, "translationX", 0, -DeviceUtils.dpToPx(getContext(), 117f));
        animator.setStartDelay(500);
        animator.setDuration(700);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the slide replays each time the dialog returns to the
        // foreground; the state-loss dismiss lets a tap close it even after state has been saved.
        if (target != null && animator != null) {
            animator.start();
        }
        View decorView = getView();
        if (decorView != null) {
            RxView.clicks(decorView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    dismissAllowingStateLoss();
                }
            });
        }
    }

    public static class HintBuilder extends Builder {
        private int hintTextResId;

        /**
         * The defaults are this fragment's layout, centered gravity and a 0.8 dim behind the
         * dialog.
         */
        public HintBuilder() {
            setLayoutId(R.layout.dialogfragment_slide_hint)
                    .setGravity(Gravity.CENTER)
                    .setDimAmount(0.8f);
        }

        public HintBuilder setHintTextResId(int hintTextResId) {
            this.hintTextResId = hintTextResId;
            return this;
        }

        @Override
        protected Bundle buildArguments() {
            Bundle args = super.buildArguments();
            // The key has to match the one onCreateView reads. If setHintTextResId was never
            // called, 0 is stored and passed to setText.
            args.putInt("hintTextResIdArgument", hintTextResId);
            return args;
        }

        @Override
        public ConfigurableDialogFragment build() {
            Bundle args = buildArguments();
            ConfigurableDialogFragment fragment = new SlideHintDialogFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
