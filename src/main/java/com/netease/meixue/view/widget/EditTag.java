/*
 * Tag editor. A FlowLayout holds one TextView per TagModel followed by an EditText, which always
 * stays the last child, and one floating delete button sits over the layout inside this
 * RelativeLayout. Typing is watched while the view is attached: space-separated words and Enter or
 * Space presses go through commitInput into addTag, which enforces the maxTags limit and unique
 * names. Tapping a tag places the delete button under it, and Delete in an empty box removes the
 * last tag. Each add or remove reports the current list to the OnEditListener.
 */
package com.netease.meixue.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.netease.meixue.AttrResources;
import com.netease.meixue.R;
import com.netease.meixue.model.TagModel;
import com.netease.meixue.utils.DisplayUtils;
import com.netease.meixue.utils.InputFilters;
import com.netease.meixue.view.toast.ToastManager;

import java.util.ArrayList;
import java.util.List;

public class EditTag extends RelativeLayout {

    /**
     * The input box. It is kept as the last child of tagsContainer, and getTags, addTag and
     * removeLastTag all rely on that position.
     */
    private EditText editText;
    private FlowLayout tagsContainer;
    /**
     * A child of this layout, not of tagsContainer, so the child counts in the tag code never
     * include it. One button is shared by all tags and is repositioned on each tag tap.
     */
    private View deleteButton;
    private LayoutInflater inflater;

    /**
     * Counts tags only; the checks compare against maxTags + 1 because the editor is also a child
     * of the container.
     */
    private int maxTags = 100;  // default max tags is 100
    private OnEditListener onEditListener;

    /**
     * Pool of known tags. commitInput adds a matching instance from it instead of the id "0" model
     * it builds, so the pooled instance's fields are kept.
     */
    private List<TagModel> feelingTags = new ArrayList<>();

    /**
     * Only onTextChanged does anything. The watcher is registered in onAttachedToWindow and
     * removed on detach, so text changes while detached are not split into tags.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            updateInputWidth();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Every constructor ends in init, so the container, editor and delete button exist before any
     * setter is called.
     */
    public EditTag(Context context) {
        super(context);
        init(context, null);
    }

    public EditTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EditTag(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public EditTag(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Checked only on later additions; tags already present above a lowered limit stay.
     */
    public void setMaxTags(int maxTags) {
        this.maxTags = maxTags;
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    /**
     * @return |FlowLayout| contains Tags, The view at the end of |FlowLayout| is always the Input View which is excluded.
     */
    public List<TagModel> getTags() {
        // Example: two tags plus the editor give 3 children, so indexes 0 and 1 are read. The cast
        // relies on addTag having set each tag view's tag, and every call builds a new list.
        final int childCount = tagsContainer.getChildCount() - 1;
        List<TagModel> tags = Lists.newArrayList();

        // TagView
        for (int i = 0; i < childCount; i++) {
            tags.add((TagModel) ((TextView) tagsContainer.getChildAt(i)).getTag());
        }

        return tags;
    }

    /**
     * Adds in order through addTag, so duplicates are dropped and items past the limit show the
     * limit toast. The list must be non-null.
     */
    public void setTags(List<TagModel> tags) {
        for (TagModel tag : tags) {
            addTag(tag);
        }
    }

    /**
     * Appends to the pool and never replaces it; a null argument is ignored. The field itself is
     * never null, because it is only assigned at its declaration.
     */
    public void setFeelingTags(List<TagModel> feelingTags) {
        if (this.feelingTags == null || feelingTags == null) {
            return;
        }

        this.feelingTags.addAll(feelingTags);
    }

    private void init(Context context, AttributeSet attrs) {
        final Resources.Theme theme = context.getTheme();

        int addEditorId = R.layout.add_tag_default_editor;
        int deleteButtonId = R.layout.delete_tag_default_button;

        // Custom Attributes
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, AttrResources.Styleable.EditTag, 0, 0);
        // Index 0 selects the editor layout and index 1 the delete-button layout, each falling
        // back to the default. The finally block recycles the TypedArray even if reading throws.
        try {
            addEditorId = typedArray.getResourceId(0, R.layout.add_tag_default_editor);
            deleteButtonId = typedArray.getResourceId(1, R.layout.delete_tag_default_button);
        } finally {
            typedArray.recycle();
        }

        inflater = LayoutInflater.from(context);
        tagsContainer = new FlowLayout(context);

        final LayoutParams params = (LayoutParams) generateDefaultLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Index -1 appends. The container must be added before addEditor inflates into it, and
        // before the delete button, so the button comes later in drawing order.
        addView(tagsContainer, -1, params);

        addEditor(context, addEditorId);
        addDeleteButton(deleteButtonId);
    }

    private void addEditor(final Context context, int addEditorId) {
        // Inflate Add Editor
        editText = (EditText) inflater.inflate(addEditorId, tagsContainer, false);
        // Inflating with tagsContainer as root, without attaching, gives the editor FlowLayout
        // params from its XML; the branch below supplies params if none were set.
        FlowLayout.LayoutParams layoutParams = (FlowLayout.LayoutParams) editText.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = (FlowLayout.LayoutParams) tagsContainer.generateDefaultLayoutParams();
            layoutParams.width = FlowLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = FlowLayout.LayoutParams.WRAP_CONTENT;
        }
        // 添加标签编辑控件在父控件中一定是最后一行独占一行，所以添加一个权重占满整行
        layoutParams.setWeight(1f);
        // At this point the editor is the only child; every tag is later inserted before it.
        tagsContainer.addView(editText, layoutParams);

        InputFilter[] filters = new InputFilter[1];
        // The filter's RxJava callback shows the character-limit toast.
        filters[0] = InputFilters.maxLengthFilter(50, new rx.functions.Action1<Void>() {
            @Override
            public void call(Void v) {
                ToastManager.getInstance().show(context.getString(R.string.max_char_toast, 25));
            }
        });
        editText.setFilters(filters);

        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter and Space are consumed on both down and up, and commit only on the
                // non-down event, so one press commits once. forceCommit true also turns the last
                // word into a tag.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_SPACE:
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            commitInput(true);
                        }
                        return true;
                    // Acting on non-up events means a held key's repeated downs remove one tag
                    // each. When there is text, the key falls through to return false, so the box
                    // deletes a character normally.
                    case KeyEvent.KEYCODE_DEL:
                        // 输入框为空时按删除键，删除最后一个标签
                        if (event.getAction() != KeyEvent.ACTION_UP && editText.getText().length() == 0) {
                            removeLastTag();
                            return true;
                        }
                        break;
                }

                return false;
            }
        });

        // 点击父控件时获取焦点
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus given to this widget is passed on to the editor.
                if (hasFocus) {
                    editText.requestFocus();
                }
            }
        });
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the editor gains focus, the delete button is hidden, dismissing a pending
                // deletion once the user returns to typing.
                if (hasFocus) {
                    deleteButton.setVisibility(INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Added here and removed in onDetachedFromWindow, so the listener is attached at most once
        // per attach.
        editText.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        editText.removeTextChangedListener(textWatcher);
    }

    /**
     * Besides rewrapping long text, this splits the box on spaces: complete words become tags and
     * the unfinished word is left in the box and reported. Calls to setText re-enter this method
     * through the watcher.
     */
    private void updateInputWidth() {
        Context context = getContext();

        final TextPaint textPaint = editText.getPaint();
        final String texts = editText.getText().toString();
        final Rect rect = new Rect();
        // Measures the drawn width of the whole box text in pixels.
        textPaint.getTextBounds(texts, 0, texts.length(), rect);
        final int width = rect.right - rect.left;

        // 编辑框文字太长时换行
        if (width > editText.getWidth()) {
            tagsContainer.requestLayout();
        }

        final boolean endWithSpace = texts.endsWith(" ");
        final String[] texts2 = texts.split(" ");

        // A single word with no trailing space is still being typed. It triggers the limit toast
        // when the word is non-empty and the tags are already full, e.g. maxTags 3 with 3 tags
        // gives 4 children, and 4 >= 4.
        if (texts2.length == 1 && !endWithSpace) {
            if (!TextUtils.isEmpty(texts2[0].trim()) && tagsContainer.getChildCount() >= maxTags + 1) {
                ToastManager.getInstance().show(context.getString(R.string.tag_limit_toast, maxTags));
            }
            if (onEditListener != null) {
                onEditListener.onTextChanged(texts2[0]);
            }
        } else if (texts2.length > 0) {
            // "a b c" gives loopTo 2. "a b " splits to ["a","b"] because trailing empties are
            // dropped, so loopTo is also 2. The first commitInput consumes every word and clears
            // the box, so later iterations see an empty box and add nothing, since addTag ignores
            // empty names.
            int loopTo = endWithSpace ? texts2.length : texts2.length - 1;
            for (int i = 0; i < loopTo; i++) {
                commitInput(endWithSpace);
            }

            if (endWithSpace) {
                editText.setText("");
                if (onEditListener != null) {
                    onEditListener.onTextChanged("");
                }
            } else {
                // The unfinished last word goes back into the box, e.g. "a b" leaves "b".
                final String ss = texts2[texts2.length - 1];
                editText.setText(ss);
                if (onEditListener != null) {
                    onEditListener.onTextChanged(ss);
                }
            }
        }
    }

    private void addDeleteButton(int deleteButtonId) {
        // Inflated with this layout as root so it gets RelativeLayout params, then added. It stays
        // invisible until a tag is tapped.
        deleteButton = inflater.inflate(deleteButtonId, this, false);
        deleteButton.setVisibility(INVISIBLE);
        addView(deleteButton);
    }

    /**
     * 把输入框中以空格分隔的词转为标签，然后清空输入框
     */
    public void commitInput(boolean forceCommit) {
        // Example with box "a b": forceCommit false gives nameLength 1, so only "a" is added,
        // while true adds both. Either way the box ends empty, so a held-back word is kept only if
        // the caller restores it, as updateInputWidth does.
        String content = editText.getText().toString();

        if (content != null) {
            final String[] names = content.split(" ");
            int nameLength = names.length;

            // 非强制提交时，不处理最后一个词
            if (!forceCommit) {
                nameLength -= 1;
            }

            for (int i = 0; i < nameLength; i++) {
                // If the pool holds a model equal to this one by TagModel.equals, the pooled
                // instance is added instead.
                TagModel tagModel = new TagModel("0", names[i]);
                if (feelingTags.contains(tagModel)) {
                    addTag(feelingTags.get(feelingTags.indexOf(tagModel)));
                } else {
                    addTag(tagModel);
                }
            }
        }
        editText.setText("");
    }

    /**
     * 添加一条Tag
     *
     * @param tag 待添加的Tag
     */
    public void addTag(final TagModel tag) {
        // Null tags and empty names are dropped without a toast or a listener call.
        if (tag == null || TextUtils.isEmpty(tag.getName())) {
            return;
        }

        final Context context = getContext();

        // 上限检查，有InputView所以加一
        if (tagsContainer.getChildCount() < maxTags + 1) {
            // Any shown delete button is hidden before the tag list changes.
            deleteButton.setVisibility(INVISIBLE);

            // 不能添加相同的Tag
            for (int i = 0; i < tagsContainer.getChildCount() - 1; i++) {
                // Compares by name only, across tag children (the - 1 excludes the editor). A
                // match returns with no toast and no listener call, and children without a
                // TagModel are skipped.
                View v = tagsContainer.getChildAt(i);
                TagModel t = (TagModel) v.getTag();
                String s = t == null ? null : t.getName();
                if (t != null && s != null && s.equals(tag.getName())) {
                    return;
                }
            }

            // 倒数第二个'-1'就可以，不用+1，从0开始而已
            final int newIndex = tagsContainer.getChildCount() - 1;
            final TextView tagView = (TextView) inflater.inflate(R.layout.view_editting_tag,
                    tagsContainer, false);

            tagView.setText(tag.getName());
            tagView.setTag(tag);
            // Tapping a tag shows the shared delete button under it and focuses the button.
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteButton.setVisibility(VISIBLE);
                    deleteButton.requestFocus();
                    // FlowLayout里面的标签位置是内部定位，在外部位置是要加上FlowLayout的偏移
                    float buttonX = tagsContainer.getX() + tagView.getX() + ((tagView.getWidth() - deleteButton.getWidth()) >> 1);
                    // Centres the button under the tag, e.g. a 100 px tag and a 40 px button give
                    // an offset of (100 - 40) >> 1 = 30.
                    deleteButton.setX(buttonX);
                    // The button is placed 5 dp below the tag's bottom edge, with the same
                    // container offset as x.
                    float buttonY = tagsContainer.getY() + tagView.getBottom() + DisplayUtils.dp2px(context, 5);
                    deleteButton.setY(buttonY);
                    // The listener is replaced on each tap, so the button always deletes the most
                    // recently tapped tag.
                    deleteButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteButton.setVisibility(INVISIBLE);
                            editText.requestFocus();
                            removeTag(tagView);
                        }
                    });
                }
            });

            // Inserted just before the editor, so the editor stays last.
            tagsContainer.addView(tagView, newIndex);
            // The hint is cleared once any tag exists. Removing the last tag restores it.
            editText.setHint("");

            // The listener receives the full list after each successful add.
            notifyListener();
        } else {
            // At the limit nothing is added; the user only sees the toast.
            ToastManager.getInstance().show(context.getString(R.string.tag_limit_toast, maxTags));
        }
    }

    public void clearInput() {
        // With the watcher attached, this reports "" through onTextChanged; no tags are created.
        editText.setText("");
    }

    private void removeTag(TextView view) {
        // Finds the view by identity. A view not in the container changes nothing and notifies no
        // one.
        for (int i = 0; i < tagsContainer.getChildCount(); i++) {
            if (tagsContainer.getChildAt(i) == view) {
                tagsContainer.removeViewAt(i);
                // A child count of 1 or less means only the editor remains.
                if (tagsContainer.getChildCount() <= 1) {
                    editText.setHint(R.string.add_tag_hint);
                }
                notifyListener();
                break;
            }
        }
    }

    private void removeLastTag() {
        final int childCount = tagsContainer.getChildCount();
        // More than one child means at least one tag. Index childCount - 2 is the tag just before
        // the editor, e.g. [t0, t1, editor] removes t1.
        if (childCount > 1) {
            tagsContainer.removeViewAt(childCount - 2);
            if (tagsContainer.getChildCount() <= 1) {
                editText.setHint(R.string.add_tag_hint);
            } else {
                // Tags remain, so the hint stays empty.
                editText.setHint("");
            }
            notifyListener();
        }
    }

    private void notifyListener() {
        if (onEditListener != null) {
            // Each call passes a freshly built list.
            onEditListener.onTagsChanged(getTags());
        }
    }

    /**
     * onTextChanged receives the current unfinished word, or "" after a commit; onTagsChanged
     * receives the list after each add or remove.
     */
    public interface OnEditListener {
        void onTextChanged(String name);

        void onTagsChanged(List<TagModel> tags);
    }

}
