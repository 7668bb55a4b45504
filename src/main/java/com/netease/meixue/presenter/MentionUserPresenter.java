package com.netease.meixue.presenter;

import android.text.TextUtils;

import com.netease.meixue.data.cache.CacheControlFetch;
import com.netease.meixue.data.cache.CacheStore;
import com.netease.meixue.data.model.mention.MentionUser;
import com.netease.meixue.data.model.mention.MentionUserItem;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.model.MentionUserLatestCache;
import com.netease.meixue.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Presenter of the @mention picker: loads the users one can mention, sorts them by pinyin under
 * index letters (users picked lately first, under "☆"), filters them by a query and remembers
 * the picked ones.
 */
public class MentionUserPresenter {

    static final String LATEST_CACHE_KEY = "key-cache-mention-latest";
    static final String LATEST_INDEX = "☆";

    @Inject
    CacheControlFetch mentionUsersFetch;

    @Inject
    CacheStore cacheStore;

    private MentionView view;
    private final List<MentionUserItem> users = new ArrayList<>();
    private final List<MentionUserItem> shown = new ArrayList<>();
    private final List<String> sectionIndexes = new ArrayList<>();
    private MentionUserLatestCache latestCache = new MentionUserLatestCache();

    @Inject
    public MentionUserPresenter() {
    }

    public void setView(MentionView view) {
        this.view = view;
    }

    /**
     * refresh asks the server past any cached answer.
     */
    public void reloadUsers(boolean refresh) {
        cacheStore.get(LATEST_CACHE_KEY, MentionUserLatestCache.class)
                .subscribe(new LoggingSubscriber<MentionUserLatestCache>() {
                    @Override
                    public void onNext(MentionUserLatestCache cache) {
                        if (cache != null && cache.list != null) {
                            latestCache = cache;
                        }
                    }
                });
        mentionUsersFetch.unsubscribe();
        mentionUsersFetch.setCacheControl(refresh ? "no-cache" : "max-stale=86400");
        mentionUsersFetch.subscribe(new LoggingSubscriber<List<MentionUser>>() {
            @Override
            public void onNext(List<MentionUser> mentionUsers) {
                buildItems(mentionUsers);
                if (view != null) {
                    view.showUsersWithIndex(shown, sectionIndexes);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.showError(e.getMessage());
                }
            }
        });
    }

    public List<String> getSectionIndexes() {
        return sectionIndexes;
    }

    /**
     * The position of the first user under the letter, or -1.
     */
    public int getPositionForIndex(String letter) {
        for (int i = 0; i < shown.size(); i++) {
            if (TextUtils.equals(shown.get(i).index, letter)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An empty query shows the whole indexed list again; otherwise the users whose nickname holds
     * the query or whose full or initial spelling starts with it.
     */
    public void filterUsers(String query) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(query)) {
            view.showUsersWithIndex(shown, sectionIndexes);
            return;
        }
        String q = query.toLowerCase(Locale.US);
        List<MentionUserItem> result = new ArrayList<>();
        for (MentionUserItem item : users) {
            String name = item.mentionUser == null || item.mentionUser.nickname == null ? "" : item.mentionUser.nickname.toLowerCase(Locale.US);
            if (name.contains(q)
                    || item.fullSpelling.toLowerCase(Locale.US).startsWith(q)
                    || item.firstSpelling.toLowerCase(Locale.US).startsWith(q)) {
                result.add(item);
            }
        }
        view.showUsers(result);
    }

    public void updateLatestCache(MentionUserItem item) {
        latestCache.update(item);
        cacheStore.put(LATEST_CACHE_KEY, latestCache).subscribe(new LoggingSubscriber());
    }

    private void buildItems(List<MentionUser> mentionUsers) {
        users.clear();
        if (mentionUsers != null) {
            for (MentionUser user : mentionUsers) {
                MentionUserItem item = new MentionUserItem();
                item.mentionUser = user;
                String name = user.nickname == null ? "" : user.nickname;
                item.fullSpelling = PinyinUtils.toPinyin(name);
                item.firstSpelling = PinyinUtils.toPinyinInitials(name);
                String first = item.fullSpelling.isEmpty() ? "#" : item.fullSpelling.substring(0, 1).toUpperCase(Locale.US);
                item.index = first.charAt(0) >= 'A' && first.charAt(0) <= 'Z' ? first : "#";
                users.add(item);
            }
        }
        Collections.sort(users, new Comparator<MentionUserItem>() {
            @Override
            public int compare(MentionUserItem o1, MentionUserItem o2) {
                return PinyinUtils.compareMentionUsers(o1, o2);
            }
        });
        shown.clear();
        sectionIndexes.clear();
        if (latestCache.list != null) {
            for (MentionUserItem latest : latestCache.list) {
                if (latest == null) {
                    continue;
                }
                MentionUserItem copy = new MentionUserItem();
                copy.mentionUser = latest.mentionUser;
                copy.fullSpelling = latest.fullSpelling;
                copy.firstSpelling = latest.firstSpelling;
                copy.index = LATEST_INDEX;
                shown.add(copy);
            }
            if (!shown.isEmpty()) {
                sectionIndexes.add(LATEST_INDEX);
            }
        }
        for (MentionUserItem item : users) {
            if (!sectionIndexes.contains(item.index)) {
                sectionIndexes.add(item.index);
            }
            shown.add(item);
        }
    }

    public interface MentionView {
        void showError(String errorMsg);

        void showUsers(List<MentionUserItem> data);

        void showUsersWithIndex(List<MentionUserItem> data, List<String> indexLetters);
    }
}
