/*
 * A search bar with two modes: when not editable, a tap on the input hands off to an
 * ActivityNavigator that opens a separate search screen; when editable, it takes text and reports
 * each change and each IME search submission to a SearchView.OnQueryTextListener. An action area
 * on the right shows either a debug entry or a cancel button, and updateMargins narrows the field
 * to make room for it. ButterKnife fills the view fields in initViews, so the other methods rely
 * on it having run first.
 */
package com.netease.meixue.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.meixue.AppAttrs;
import com.netease.meixue.R;
import com.netease.meixue.handler.ActivityNavigator;
import com.netease.meixue.tag.TrackBuilder;
import com.netease.meixue.utils.AnalyticsTracker;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.KeyboardUtils;
import com.netease.meixue.view.activity.DebugActivity;

public class TopSearchView extends FrameLayout {

    /**
     * Remembers action mode so that updateDebugMode does not collapse the cancel area.
     */
    private boolean actionsVisible;
    private boolean editable;
    @BindView(R.id.top_search_action_container)
    ViewGroup vgActionContainer;
    @BindView(R.id.top_search_debug)
    View tvDebug;
    @BindView(R.id.top_search_cancel)
    View tvCancel;
    @BindView(R.id.tv_top_search_hint)
    TextView tvHint;
    @BindView(R.id.ll_top_search_hint_container)
    LinearLayout llHintContainer;
    @BindView(R.id.top_search_container_bg)
    View vContainerBg;
    @BindView(R.id.top_search_et_bg)
    View vEtBg;
    @BindView(R.id.et_input)
    EditText etText;

    private ActivityNavigator searchListener;
    /**
     * Captured once in initViews and changed in place by updateMargins.
     */
    private ViewGroup.MarginLayoutParams etLayoutParams, bgLayoutParams, hintLayoutParams;
    private Object searchTarget;
    private SearchView.OnQueryTextListener queryListener;

    public TopSearchView(Context context) {
        super(context);
        initViews();
    }

    public TopSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        applyAttributes(context, attrs);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_top_search, this, true);
        ButterKnife.bind(this, this);
        bgLayoutParams = (ViewGroup.MarginLayoutParams) vEtBg.getLayoutParams();
        etLayoutParams = (ViewGroup.MarginLayoutParams) etText.getLayoutParams();
        hintLayoutParams = (ViewGroup.MarginLayoutParams) llHintContainer.getLayoutParams();
        // Keep the original key listener so editing can be re-enabled later
        etText.setTag(etText.getKeyListener());
    }

    /**
     * Reads the styleable by index: 0 is editable, 1 is action mode, 2 is the hint text, and a
     * blank hint falls back to the default search hint. Only the attribute-set constructor calls
     * this.
     */
    private void applyAttributes(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, AppAttrs.Styleable.TopSearchView);
        boolean isEditable = ta.getBoolean(0, false);
        String hintText = ta.getString(2);
        boolean isActionMode = ta.getBoolean(1, false);
        hintText = TextUtils.isEmpty(hintText) ? context.getString(R.string.home_search_hint) : hintText;
        tvHint.setText(hintText);
        editable = isEditable;
        setEditable(isEditable);
        setActionMode(isActionMode);
        ta.recycle();
    }

    /**
     * The outer background follows alpha fully, while the field background stays between 0.9 and
     * 1.0: alpha 0 gives 0.9, alpha 0.5 gives 0.95.
     */
    public void setContainerAlpha(float alpha) {
        vContainerBg.setAlpha(alpha);
        vEtBg.setAlpha(0.9f + 0.1f * alpha);
    }

    public static void setViewAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public void setSearchCallback(ActivityNavigator searchListener, Object searchTarget) {
        this.searchListener = searchListener;
        this.searchTarget = searchTarget;
    }

    /**
     * When not editable, the search screen opens and an "OnSearch" event with the target's page id
     * is tracked, but only after setSearchCallback has supplied both values; when editable, the
     * tap just focuses the input.
     */
    @OnClick({R.id.top_search_et_bg, R.id.et_input})
    public void entryClick() {
        if (!editable) {
            if (searchListener != null && searchTarget != null) {
                searchListener.openComposeSearch(searchTarget);
                AnalyticsTracker.trackEvent("OnSearch",
                                TrackBuilder.pageIdOf(searchTarget));
            }
        } else {
            etText.requestFocus();
        }
    }

    /**
     * The debug entry takes priority over cancel; cancel finishes the host only when the context
     * is an Activity.
     */
    @OnClick(R.id.top_search_action_container)
    public void actionClick() {
        if (tvDebug.getVisibility() == View.VISIBLE) {
            getContext().startActivity(new Intent(getContext(), DebugActivity.class));
        } else if (tvCancel.getVisibility() == View.VISIBLE) {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        }
    }

    /**
     * A null key listener blocks typing, and re-enabling restores the listener that initViews
     * saved in the view tag.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        if (editable) {
            etText.setKeyListener((KeyListener) etText.getTag());
        } else {
            etText.setKeyListener(null);
        }
        etText.setFocusable(editable);
    }

    /**
     * The watcher reads the queryListener field on every change, so it always reports to the
     * latest listener set here.
     */
    public void setOnQueryTextListener(SearchView.OnQueryTextListener searchListener) {
        this.queryListener = searchListener;
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(charSequence.toString());
                }
                // The hint is a separate view, so it is shown only while the field is empty.
                tvHint.setVisibility(charSequence == null || charSequence.length() == 0 ? View.VISIBLE: View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
        etText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the IME search action is consumed, and the keyboard is hidden only when a
                // listener receives the submission.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (queryListener != null) {
                        queryListener.onQueryTextSubmit(etText.getText().toString());
                        KeyboardUtils.hideKeyboard(etText);
                    }
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * setText also fires the text watcher. The cursor moves to the end, and a submit happens only
     * for a non-empty query when a listener is set.
     */
    public void setQuery(CharSequence query, boolean submitQuery) {
        etText.setText(query);
        if (!TextUtils.isEmpty(query)) {
            etText.setSelection(query.length());
            if (submitQuery && queryListener != null) {
                queryListener.onQueryTextSubmit(query.toString());
            }
        }
    }

    public String getQuery() {
        return etText.getText().toString();
    }

    /**
     * Action mode shows cancel and hides debug. Leaving it hides the whole action container but
     * keeps the children's visibility as it was.
     */
    public void setActionMode(boolean actionMode) {
        actionsVisible = actionMode;
        if (actionMode) {
            updateMargins(true);
            tvDebug.setVisibility(GONE);
            tvCancel.setVisibility(VISIBLE);
            llHintContainer.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            updateMargins(false);
            llHintContainer.setGravity(Gravity.CENTER);
        }
    }

    /**
     * The debug entry appears only when both the flag and DeviceUtils.isReleaseEnv() are true;
     * otherwise the area collapses only if action mode is off.
     */
    public void updateDebugMode(boolean isDebugMode) {
        if (isDebugMode && DeviceUtils.isReleaseEnv()) {
            updateMargins(true);
            tvDebug.setVisibility(VISIBLE);
            tvCancel.setVisibility(GONE);
        } else if (!actionsVisible) {
            updateMargins(false);
        }
    }

    /**
     * The right margins are 60dp with the action area and 15dp without it. The background and the
     * input get their params re-applied so the new margins take effect.
     */
    private void updateMargins(boolean actionMode) {
        vgActionContainer.setVisibility(actionMode ? VISIBLE : GONE);
        bgLayoutParams.setMargins(DeviceUtils.dpToPx(15), DeviceUtils.dpToPx(10),
                actionMode ? DeviceUtils.dpToPx(60) : DeviceUtils.dpToPx(15), DeviceUtils.dpToPx(8));
        hintLayoutParams.setMargins(0, 0, actionMode ? DeviceUtils.dpToPx(60) : DeviceUtils.dpToPx(15), 0);
        etLayoutParams.setMargins(DeviceUtils.dpToPx(30), DeviceUtils.dpToPx(10),
                actionMode ? DeviceUtils.dpToPx(60) : DeviceUtils.dpToPx(15), DeviceUtils.dpToPx(8));
        vEtBg.setLayoutParams(bgLayoutParams);
        etText.setLayoutParams(etLayoutParams);
    }

    public void focusInput() {
        etText.requestFocus();
    }

    /**
     * Also forwards the listener to the EditText, so focus changes of the input reach the same
     * listener.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        super.setOnFocusChangeListener(l);
        etText.setOnFocusChangeListener(l);
    }

    public void setOnCancelListener(OnClickListener l) {
        tvCancel.setOnClickListener(l);
    }

    /**
     * Clears the input's own focus and hides the keyboard as well, not just this view's focus.
     */
    @Override
    public void clearFocus() {
        super.clearFocus();
        etText.clearFocus();
        KeyboardUtils.hideKeyboard(etText);
    }
}
