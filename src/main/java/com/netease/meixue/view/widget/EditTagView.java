/*
 * Lets the user type tags into an editor and turns space-separated words into removable tag views
 * laid out in a wrapping FlowLayout. The FlowLayout holds the tag TextViews followed by the editor
 * as its last child, and the index arithmetic here (child count minus one, minus two) depends on
 * that order. Typing reaches onInputChanged through a watcher registered only while attached, and
 * finished words are committed through commitInput and addTag. Enter and Space also commit, and
 * backspace deletes tags. Tapping a tag highlights it and shows a floating delete button over it,
 * and tag list changes are reported through EditListener.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.netease.meixue.AppAttrs;
import com.netease.meixue.R;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.view.toast.ToastManager;

import rx.functions.Action1;

import java.util.List;

public class EditTagView extends RelativeLayout {

    /**
     * Forwards every edit to onInputChanged. It is added in onAttachedToWindow and removed on
     * detach, so text changes made while detached are not parsed.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onInputChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    private LayoutInflater inflater;
    private EditText inputEditor;
    /**
     * One delete button shared by all tags. It is a child of this RelativeLayout, not of the
     * container, and is moved over whichever tag was tapped.
     */
    private View deleteButton;
    /**
     * Holds the tag views in insertion order, with inputEditor kept as the last child.
     */
    private FlowLayout tagContainer;
    /**
     * Upper limit on the tag count; addTag compares it with the container's child count, which
     * includes the editor.
     */
    private int maxTags = 100;
    private EditListener editListener;

    public EditTagView(Context context) {
        super(context);
        init(context, null);
    }

    public EditTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EditTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void setMaxTags(int maxTags) {
        this.maxTags = maxTags;
    }

    public void setOnEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Reads the TagModel stored as each tag view's tag and skips the trailing editor; with only
     * the editor present the list is empty.
     */
    public List<TagModel> getTags() {
        int tagCount = tagContainer.getChildCount() - 1; // Subtract inputEditor
        List<TagModel> tags = Lists.newArrayList();
        for (int i = 0; i < tagCount; ++i) {
            tags.add((TagModel)((TextView) tagContainer.getChildAt(i)).getTag());
        }
        return tags;
    }

    /**
     * Goes through addTag, so empty names, case-insensitive duplicates and tags beyond maxTags are
     * dropped, and onTagsChanged fires once per added tag. Tags already present are kept.
     */
    public void setTags(List<TagModel> tags) {
        for (TagModel tag : tags) {
            addTag(tag);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 0 of the styleable array gives the editor layout and index 1 the delete-button
        // layout; the defaults apply when an attribute is absent.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, AppAttrs.StyleableAttrs.EditTagView, 0, 0);
        int editorLayoutId = R.layout.add_tag_default_editor;
        int deleteButtonLayoutId = R.layout.delete_tag_default_button;
        try {
            editorLayoutId = ta.getResourceId(0, editorLayoutId);
            deleteButtonLayoutId = ta.getResourceId(1, deleteButtonLayoutId);
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            ta.recycle();
        }

        inflater = LayoutInflater.from(context);
        tagContainer = new FlowLayout(context);
        LayoutParams params = (LayoutParams) generateDefaultLayoutParams();
        params.width = LayoutParams.MATCH_PARENT;
        params.height = LayoutParams.WRAP_CONTENT;
        // The index argument is MATCH_PARENT, which equals -1 and makes addView append. The
        // container is added before the delete button, so the button is drawn above it.
        addView(tagContainer, LayoutParams.MATCH_PARENT, params);
        // The editor must exist before any tag, since tags are always inserted in front of it.
        addEditor(context, editorLayoutId);
        addDeleteButton(deleteButtonLayoutId);
    }

    private void addEditor(final Context context, int layoutId) {
        // Inflating against the container gives the editor WeightedLayoutParams from
        // FlowLayout.generateLayoutParams. attachToRoot is false so it can be added below with its
        // weight set.
        inputEditor = (EditText) inflater.inflate(layoutId, tagContainer, false);
        inputEditor.setMinEms(10);
        FlowLayout.WeightedLayoutParams params = (FlowLayout.WeightedLayoutParams) inputEditor.getLayoutParams();
        if (params == null) {
            params = (FlowLayout.WeightedLayoutParams) tagContainer.generateDefaultLayoutParams();
            params.width = LayoutParams.MATCH_PARENT;
            params.height = LayoutParams.WRAP_CONTENT;
        }
        // Weight 1 makes FlowLayout stretch the editor over the rest of its line. FlowLayout
        // accepts a weight only on its last child, and the editor stays last because tags are
        // inserted before it.
        params.setWeight(1.0f);
        tagContainer.addView(inputEditor, params);
        InputFilter[] filters = { InputFilters.maxLengthFilter(50, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ToastManager.getInstance().show(context.getString(R.string.max_char_toast, 25));
            }
        })};
        inputEditor.setFilters(filters);
        // Backspace on an empty editor works in two steps through removeLastTag: the first press
        // highlights the last tag and the second removes it. Enter and Space commit every word on
        // key up, and their key down is consumed too, so a hardware space is not typed.
        inputEditor.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = true;
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DEL:
                        if (event.getAction() != KeyEvent.ACTION_UP && inputEditor.getText().length() == 0) {
                            removeLastTag();
                        } else {
                            handled = false;
                        }
                        break;
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_SPACE:
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            commitInput(true);
                        }
                        break;
                    default:
                        handled = false;
                }
                return handled;
            }
        });
        // Focusing the whole view hands focus to the editor.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    inputEditor.requestFocus();
                }
            }
        });
        // When the editor gains focus, any tag selection is cancelled: highlights are cleared and
        // the delete button is hidden.
        inputEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    resetTagBackgrounds();
                    deleteButton.setVisibility(INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        inputEditor.addTextChangedListener(inputWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        inputEditor.removeTextChangedListener(inputWatcher);
    }

    /**
     * Parses the editor text after each change. String.split drops trailing empty strings, so a
     * trailing space is detected separately as keepLast. Example: "ab cd " gives [ab, cd] with
     * keepLast true, so both become tags and the editor is emptied. "ab cd" gives [ab, cd] with
     * keepLast false, so ab becomes a tag and cd is put back as the search word. A single word
     * without a trailing space only updates the search word.
     */
    private void onInputChanged() {
        resetTagBackgrounds();
        Context context = getContext();
        TextPaint textPaint = inputEditor.getPaint();
        String str = inputEditor.getText().toString();
        Rect bounds = new Rect();
        textPaint.getTextBounds(str, 0, str.length(), bounds);
        // When the text is wider than the editor, a relayout lets FlowLayout re-measure it at its
        // natural width and wrap it to a new line if it no longer fits.
        if (bounds.right - bounds.left > inputEditor.getWidth()) {
            tagContainer.requestLayout();
        }
        boolean keepLast = str.endsWith(" ");
        String[] inputs = str.split(" ");
        if (inputs.length > 0 && !(inputs.length == 1 && !keepLast)) {
            int count = inputs.length;
            if (!keepLast) {
                --count;
            }
            for (int i = 0; i < count; ++i) {
                // The first call commits and clears the editor; later passes find it empty and add
                // nothing, because addTag ignores empty names.
                commitInput(keepLast);
            }
            if (keepLast) {
                inputEditor.setText("");
                if (editListener != null) {
                    editListener.onSearchWordChanged("");
                }
            } else {
                String toAdd = inputs[inputs.length - 1];
                inputEditor.setText(toAdd);
                if (editListener != null) {
                    editListener.onSearchWordChanged(toAdd);
                }
            }
        } else if (inputs.length == 1) {
            int childCount = tagContainer.getChildCount();
            // childCount includes the editor, so maxTags + 1 children means the limit is already
            // reached; the user is warned while still typing a non-blank word.
            if (!TextUtils.isEmpty(inputs[0].trim()) && childCount >= maxTags + 1) {
                ToastManager.getInstance().show(context.getString(R.string.tag_limit_toast, maxTags));
            }
            if (editListener != null) {
                editListener.onSearchWordChanged(inputs[0]);
            }
        }
    }

    private void addDeleteButton(int layoutId) {
        // Inflated against this RelativeLayout so it gets RelativeLayout params; its position is
        // set later with setX and setY.
        deleteButton = inflater.inflate(layoutId, this, false);
        deleteButton.setVisibility(INVISIBLE);
        addView(deleteButton);
    }

    /**
     * Turns every space-separated word in the editor into a tag and clears the editor. With
     * keepLast false the last word is not added, e.g. "a b c" adds only a and b; onInputChanged
     * puts that word back itself. Empty words from doubled spaces are dropped by addTag.
     */
    public void commitInput(boolean keepLast) {
        String str = inputEditor.getText().toString();
        String[] inputs = str.split(" ");

        int count = inputs.length;
        if (!keepLast) {
            --count;
        }

        for (int i = 0; i < count; ++i) {
            String name = inputs[i];
            addTag(new TagModel("0", name));
        }
        inputEditor.setText("");
    }

    /**
     * Ignores null or empty names. If the container already holds maxTags tags plus the editor, a
     * toast is shown instead. Otherwise a case-insensitive name match drops duplicates silently,
     * e.g. "Lip" after "lip". A new view is inserted just before the editor and keeps the TagModel
     * as its view tag for getTags.
     */
    public void addTag(TagModel tag) {
        if (tag == null || TextUtils.isEmpty(tag.getName())) {
            return;
        }

        final Context context = this.getContext();
        int childCount = tagContainer.getChildCount();
        if (childCount >= maxTags + 1) {
            ToastManager.getInstance().show(context.getString(R.string.tag_limit_toast, maxTags));
        } else {
            deleteButton.setVisibility(INVISIBLE);
            for (int i = 0; i < tagContainer.getChildCount() - 1; ++i) {
                TagModel childTag = (TagModel) tagContainer.getChildAt(i).getTag();
                String childStr = childTag == null ? null : childTag.getName();
                if (childTag != null && childStr != null
                        && childStr.toLowerCase().equals(tag.getName() == null ? null : tag.getName().toLowerCase())) {
                    return; // Do not display duplicate tags
                }
            }
            final int insertHere = tagContainer.getChildCount() - 1; // Insert before inputEditor
            final TextView tagView = (TextView)inflater.inflate(R.layout.view_editting_tag, tagContainer, false);
            tagView.setText(tag.getName());
            tagView.setTag(tag);

            // Tapping a tag selects it: other highlights are cleared, this tag is highlighted, and
            // the delete button is shown and focused. The button's click listener is replaced on
            // each tap, so it deletes the last tapped tag.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetTagBackgrounds();
                    tagView.setBackgroundResource(R.drawable.solid_highlight_tag_background);
                    int deleteButtonWidth = EditTagView.this.deleteButton.getWidth();

                    deleteButton.setVisibility(VISIBLE);
                    deleteButton.requestFocus();
                    // Centres the button under the tag: with the container at x 0, a tag at x 40
                    // that is 100 px wide and a 60 px button, 40 + (40 >> 1) = 60. INVISIBLE views
                    // are still laid out, so the button width is already known here.
                    float newX = tagContainer.getX() + tagView.getX() + ((tagView.getWidth()-deleteButtonWidth) >> 1);
                    deleteButton.setX(newX);
                    // Places the button 5 dp below the tag's bottom edge.
                    float newY = tagView.getBottom() + DeviceUtils.dpToPx(context, 5.0F);
                    deleteButton.setY(newY);

                    deleteButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteButton.setVisibility(INVISIBLE);
                            inputEditor.requestFocus();
                            removeTag(tagView);
                        }
                    });
                }
            });

            tagContainer.addView(tagView, insertHere);
            // The hint shows only while there are no tags; removing the last tag restores it.
            inputEditor.setHint("");
            notifyTagsChanged();
        }
    }

    /**
     * Restores the normal background on any highlighted view that carries a tag object.
     */
    private void resetTagBackgrounds() {
        for (int i = 0; i < tagContainer.getChildCount(); ++i) {
            View v = tagContainer.getChildAt(i);
            if (v.getTag() != null) {
                if (isHighlighted(v)) {
                    v.setBackgroundResource(R.drawable.solid_tag_background);
                }
            }
        }
    }

    public void clearInput() {
        inputEditor.setText("");
    }

    /**
     * Finds the view by identity and removes it, then restores the hint once only the editor is
     * left. It reports onTagRemoved and then onTagsChanged.
     */
    private void removeTag(TextView tag) {
        for (int i = 0; i < tagContainer.getChildCount(); ++i) {
            if (tagContainer.getChildAt(i) == tag) {
                tagContainer.removeViewAt(i);
                if (tagContainer.getChildCount() <= 1) {
                    inputEditor.setHint(R.string.add_tag_hint);
                }
                if (tag.getTag() instanceof TagModel) {
                    if (editListener != null) {
                        editListener.onTagRemoved((TagModel) tag.getTag());
                    }
                }
                notifyTagsChanged();
                break;
            }
        }
    }

    /**
     * Compares the background's ConstantState with that of a freshly loaded highlight drawable.
     * Drawables loaded from the same resource share a constant state, so equality means the
     * highlight background is set.
     */
    private boolean isHighlighted(View v) {
        Drawable.ConstantState tagBackgroundState = v.getBackground().getConstantState();
        Drawable other = ContextCompat.getDrawable(getContext(), R.drawable.solid_highlight_tag_background);
        return tagBackgroundState != null && tagBackgroundState.equals(other.getConstantState());
    }

    /**
     * Index childCount - 2 is the tag just before the editor. If that tag is not highlighted, it
     * is only highlighted; if it already is, it is removed and onTagsChanged fires. With only the
     * editor present, nothing happens.
     */
    private void removeLastTag() {
        int childCount = tagContainer.getChildCount();
        if (childCount > 1) {
            View lastTag = tagContainer.getChildAt(childCount - 2);
            if (!isHighlighted(lastTag)) {
                lastTag.setBackgroundResource(R.drawable.solid_highlight_tag_background);
            } else {
                tagContainer.removeViewAt(childCount - 2);
                if (tagContainer.getChildCount() <= 1) {
                    inputEditor.setHint(R.string.add_tag_hint);
                } else {
                    inputEditor.setHint("");
                }
                notifyTagsChanged();
            }
        }
    }

    private void notifyTagsChanged() {
        if (editListener != null) {
            editListener.onTagsChanged(getTags());
        }
    }

    /**
     * Returns the raw editor text, including any word not yet committed.
     */
    public String getSearchWord() {
        return inputEditor.getText().toString();
    }

    /**
     * Callbacks for tag list changes, removals made through the delete button, and search-word
     * updates while typing.
     */
    public interface EditListener {
        void onTagsChanged(List<TagModel> tags);
        void onTagRemoved(TagModel tag);
        void onSearchWordChanged(String searchWord);
    }
}
