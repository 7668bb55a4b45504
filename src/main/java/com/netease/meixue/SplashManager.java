/*
 * Keeps the splash launch entries and their image files in step with the server. init sends one
 * PageSettingUseCase request, and LaunchInfoSubscriber receives the result. It deletes files in
 * cacheDir/splash that the new list no longer names, downloads the missing ones, saves the list as
 * JSON under launch_info and calls back. At show time, getCurrentLaunchInfo reloads that JSON and
 * picks the entry active now, and getSplashFile maps its resource URL to the local file by name.
 * release detaches the callback and unsubscribes.
 */
package com.netease.meixue;

import android.content.Context;
import android.text.TextUtils;

import com.netease.meixue.data.model.LaunchInfo;
import com.netease.meixue.data.image.ImageUtils;
import com.netease.meixue.data.rx.LoggingSubscriber;
import com.netease.meixue.data.rx.app.PageSettingUseCase;
import com.netease.meixue.utils.DeviceUtils;
import com.netease.meixue.utils.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class SplashManager {
    /**
     * Creates cacheDir/splash if it is missing, with failures only logged, and reads the screen
     * size once; screenHeight later sizes every downloaded splash image.
     */
    public SplashManager(Context context, PageSettingUseCase splashRepository) {
        this.context = context;
        this.splashRepository = splashRepository;

        File cacheDir = context.getCacheDir();
        splashDir = new File(cacheDir, "splash");
        if (!splashDir.exists()) {
            try {
                splashDir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        screenWidth = DeviceUtils.getScreenWidth(context);
        screenHeight = DeviceUtils.getScreenHeight(context);
    }

    private Context context;
    private PageSettingUseCase splashRepository;
    /**
     * Kept so release can detach the callback of the request started by init.
     */
    private LaunchInfoSubscriber launchSubscriber;
    private File splashDir;
    /**
     * Shared list: getCurrentLaunchInfo replaces it from preferences, and handleLaunchInfos
     * refills it in place before saving it.
     */
    private List<LaunchInfo> launchInfos = new ArrayList<>();
    private int screenWidth;
    private int screenHeight;

    /**
     * Overwrites launchInfos with the list stored as JSON under launch_info; when nothing is
     * stored, the current list is kept.
     */
    private void loadLaunchInfos() {
        String json = context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .getString("launch_info", null);
        if (json != null) {
            com.google.gson.Gson gson = new com.google.gson.Gson();
            com.google.gson.reflect.TypeToken<List<LaunchInfo>> typeToken = new com.google.gson.reflect.TypeToken<List<LaunchInfo>>() {};
            launchInfos = gson.fromJson(json, typeToken.getType());
        }
    }

    private void saveLaunchInfos() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(launchInfos);
        context.getSharedPreferences("ne_beauty", Context.MODE_PRIVATE)
                .edit()
                .putString("launch_info", json)
                .apply();
    }

    /**
     * The page value sent depends on whether wifi is connected; the result goes to a new
     * LaunchInfoSubscriber that syncs the folder and then calls back.
     */
    public void init(SplashCallback callback) {
        boolean isWifi = NetworkUtils.isWifiConnected(context);
        splashRepository.setPage(isWifi ? 7 : 1);
        launchSubscriber = new LaunchInfoSubscriber(callback);
        splashRepository.subscribe(launchSubscriber);
    }

    /**
     * Reloads from preferences on every call and returns the first entry whose window contains
     * now, both ends included: startTime 1000 with validTime 500 matches any now from 1000 to
     * 1500. Returns null when none match.
     */
    public LaunchInfo getCurrentLaunchInfo() {
        loadLaunchInfos();
        for (LaunchInfo info : launchInfos) {
            long now = System.currentTimeMillis();
            if (now >= info.startTime && now <= info.startTime + info.validTime) {
                return info;
            }
        }

        return null;
    }

    /**
     * Returns null when the folder, the name or the file is missing, for example when that image
     * has not been downloaded yet.
     */
    public File getSplashFile(String url) {
        if (splashDir.exists() && splashDir.isDirectory()) {
            String resourceName = extractFileName(url);
            if (!TextUtils.isEmpty(resourceName)) {
                File resourceFile = new File(splashDir, resourceName);
                if (resourceFile.exists()) {
                    return resourceFile;
                }
            }
        }

        return null;
    }

    /**
     * The callback is detached first, so a late result still syncs the folder but no longer
     * reaches it.
     */
    public void release() {
        if (launchSubscriber != null) {
            launchSubscriber.detachCallback();
        }
        splashRepository.unsubscribe();
    }

    /**
     * Returns the text after the last slash: "a/b/pic.jpg" gives "pic.jpg", a trailing slash gives
     * an empty string, and an empty string or one without a slash gives null.
     */
    private String extractFileName(String url) {
        if (!TextUtils.isEmpty(url)) {
            int index = url.lastIndexOf("/");
            if (index >= 0) {
                return url.substring(index + 1, url.length());
            }
        }
        return null;
    }

    /**
     * The callback lives in a field that detachCallback nulls, so every use of it checks for null
     * first.
     */
    private class LaunchInfoSubscriber extends LoggingSubscriber<List<LaunchInfo>> {
        private SplashCallback callback;

        public LaunchInfoSubscriber(SplashCallback callback) {
            this.callback = callback;
        }

        public void detachCallback() {
            callback = null;
        }

        @Override
        public void onNext(List<LaunchInfo> launchInfos) {
            handleLaunchInfos(launchInfos);
        }

        @Override
        public void onError(Throwable e) {
            if (callback != null) {
                callback.onError(e);
            }
        }

        /**
         * An empty or null remote list deletes every file in the folder and clears the list.
         * Otherwise files are compared by name: with local a.jpg and b.jpg and remote names b.jpg
         * and c.jpg, a.jpg is deleted, b.jpg is reused and only c.jpg is downloaded. Download
         * results are not checked before the list is saved and onSuccess is called.
         */
        public void handleLaunchInfos(List<LaunchInfo> remoteLaunchInfos) {
            if (!splashDir.exists()) {
                splashDir.mkdir();
            }

            if (remoteLaunchInfos == null || remoteLaunchInfos.size() == 0) {
                File[] files = splashDir.listFiles();
                for (File file : files) {
                    if (file.exists()) {
                        file.delete();
                    }
                }
                launchInfos.clear();
            } else {
                launchInfos.clear();
                launchInfos.addAll(remoteLaunchInfos);

                // Names on disk before any change; toDeleteNames starts as a copy of them and
                // keeps only the ones absent from the remote list.
                List<String> localFileNames = new ArrayList<>(Arrays.asList(splashDir.list()));
                List<String> remoteFileNames = new ArrayList<>();
                List<String> toDeleteNames = new ArrayList<>(localFileNames);
                List<LaunchInfo> toDownloadList = new ArrayList<>();
                String name;
                for (LaunchInfo info : remoteLaunchInfos) {
                    name = extractFileName(info.resourceURL);
                    remoteFileNames.add(name);
                    if (!localFileNames.contains(name)) {
                        toDownloadList.add(info);
                    }
                }

                toDeleteNames.removeAll(remoteFileNames);
                for (String toDeleteName : toDeleteNames) {
                    File toDeleteFile = new File(splashDir, toDeleteName);
                    if (toDeleteFile.exists()) {
                        toDeleteFile.delete();
                    }
                }

                File localFile;
                for (LaunchInfo info : toDownloadList) {
                    name = extractFileName(info.resourceURL);
                    if (!TextUtils.isEmpty(name)) {
                        localFile = new File(splashDir, name);

                        // Type 1 asks for a JPG thumbnail; 0 and the screen height are passed to
                        // buildJpgThumbnailUrl as the size.
                        boolean isJpg = info.type == 1;

                        ImageUtils.downloadToFile(ImageUtils.buildJpgThumbnailUrl(info.resourceURL, 0, screenHeight,
                                isJpg), localFile.getAbsolutePath())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(new LoggingSubscriber<File>() {
                                    // Both download outcomes are ignored; an image that failed is
                                    // still missing locally, so the next sync requests it again.
                                    @Override
                                    public void onNext(File file) {
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                });
                    }
                }
            }

            saveLaunchInfos();
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }

    /**
     * Receives the outcome of init: onSuccess after the folder and the stored list are synced,
     * onError when the request fails.
     */
    public interface SplashCallback {
        void onSuccess();
        void onError(Throwable e);
    }
}
