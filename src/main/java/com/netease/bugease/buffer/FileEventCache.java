/*
 * Tracks the files of one directory as a bounded list, oldest first, where each file name is a
 * numeric timestamp plus an extension. The constructor loads the existing files sorted by that
 * timestamp. addFile deletes the oldest files to make room, and getRecentFiles returns full paths
 * of the newest ones. A lock count above zero blocks every deletion, so each lock should be paired
 * with one unlock.
 */
package com.netease.bugease.buffer;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 这个类维护一个基于文件目录的缓存队列
 **/
public class FileEventCache {
    //可以缓存的最大数量
    private int capacity = 360;
    private ArrayList<String> fileNames;
    /**
     * Joined directly to file names, so it needs a trailing separator for the result to be a valid
     * path.
     */
    private String directory;

    //文件锁
    private int lockCount = 0;

    public FileEventCache(int capacity, String directory) {
        this.capacity = capacity;
        fileNames = new ArrayList<String>();
        this.directory = directory;
        //从文件目录获取缓存内容
        File[] files = listSortedFiles(this.directory);
        if(files != null && files.length > 0){
            for (File f:files){
                fileNames.add(f.getName());
            }
        }
    }

    //获取文件锁，获取后不允许删除文件
    public void lock(){
        lockCount++;
    }

    //放弃文件锁
    public void unlock(){
        lockCount--;
    }

    public void addFile(String file){
        //队列已满且未加锁时，删除最早的文件
        while (fileNames.size() >= capacity && lockCount <= 0){
            // If removeOldest could not delete the file, the size stays the same and the loop
            // breaks instead of spinning. The new name is still appended, leaving the list above
            // capacity.
            int sizeBefore = fileNames.size();
            this.removeOldest();
            if (fileNames.size() == sizeBefore){
                break;
            }
        }
        if (!TextUtils.isEmpty(file)){
            this.fileNames.add(file);
        }
    }
    public void removeOldest(){
        if (fileNames.size() > 0 && lockCount <= 0){
            File file = new File(this.directory + fileNames.get(0));
            //只有文件成功删除才移除列表
            if (!file.exists() ||file.delete()){
                fileNames.remove(0);
            }
        }
    }

    public int size(){
        return this.fileNames==null?0:this.fileNames.size();
    }

    public Long getTimestamp(int index){
        Long timestamp = 0l;
        if (this.fileNames == null || this.fileNames.size() <= index){
            //array out of index
            return timestamp;
        }
        String fileName = fileNames.get(index);
        if (this.fileNames.size() > 0 && !TextUtils.isEmpty(fileName)){

            // A name without a dot throws here and is then parsed whole. A non-numeric result
            // leaves the timestamp at 0; "123.log" gives 123.
            try{
                // 去掉文件名后缀获取时间戳
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }catch (StringIndexOutOfBoundsException e){
                //文件不合法，格式不为 时间戳+后缀
                e.printStackTrace();
            }
            try{
                //避免 文件不是数字
                timestamp = Long.parseLong(fileName,10);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
        return timestamp;
    }

    public ArrayList<String> getRecentFiles(int order){
        ArrayList<String> recentFiles = null;

        int length = this.fileNames.size();
        if (length == 0){
            //当前日志目录为空，没有文件
            recentFiles = new ArrayList<>();
        }else{
            //order =10,order = 11, length=10,始终取全部
            if (order > length){
                order = length;
            }

            // Example with 10 files: order 3 yields indices 7 to 9, and order 11 is cut to 10.
            // Order 0 yields an empty list, and a negative order yields only the newest file.
            if (order > this.capacity){
                //max buffer capacity
                order = this.capacity;
            }else if (order < 0){
                //no less than 1 item
                order = 1;
            }

            recentFiles = new ArrayList<>();
            //新文件在后面
            for (int i = length - order; i < length; i++){
                recentFiles.add(this.directory + this.fileNames.get(i));
            }
        }

        return recentFiles;
    }
    //定义文件排列规则，文件名为时间戳
    private File[] listSortedFiles(String path){
        File[] fileArray = null;
        if (!TextUtils.isEmpty(path)){
            File file = new File(path);
            if(file.exists()){
                fileArray = file.listFiles();
                if (fileArray != null && fileArray.length != 0) {
                    // Files whose names do not parse sort as timestamp 0.
                    Arrays.sort(fileArray, new FileNameComparator(this));
                }
            }
        }
        return fileArray;
    }

}
