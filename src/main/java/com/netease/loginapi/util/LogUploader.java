/*
 * Keeps one process-wide logger that formats entries and queues them for a background thread,
 * which encrypts each entry and appends it to a log file. When the file reaches maxLogSize, or a
 * flush marker arrives from flush(), applyConfig or the main-thread timer, the file is read,
 * handed to UploadWorker and deleted. UploadWorker sends queued uploads one after another; content
 * whose upload fails collects in a separate error log, which goes out after the next successful
 * upload. Control requests travel as marker strings through the same queue as entries, so rotation
 * stays ordered with writes and runs on the writer thread.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.http.request.HttpMethod;
import com.netease.http.request.body.TextBody;
import com.netease.net.http.request.util.StringUtil;
import com.netease.loginapi.LoginStore;
import com.netease.loginapi.annotation.JsonIntKey;
import com.netease.loginapi.core.ApiException;
import com.netease.loginapi.model.PlainResult;
import com.netease.loginapi.model.bean.LogConfig;
import com.netease.loginapi.model.bean.LogRecoverRequest;
import com.netease.loginapi.request.HttpClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import static com.netease.loginapi.util.Logger.logException;
import static com.netease.loginapi.util.Logger.logInfo;
import static com.netease.loginapi.util.Logger.stackTraceToString;

/**
 * 超强日志组件:
 * 内部采用生产者、消费者模式，所有日志会先放在队列中，后台线程负责记录
 */
@JsonIntKey(0)
public class LogUploader implements Runnable {
    private static boolean debugEnabled = LoginStore.debugEnabled;

    /**
     * Serves as the what of the delayed timer message, so startFlushTimer and TimerCallback can
     * recognise their own message on the shared main-looper handler.
     */
    static final int timerMessageId = LogUploader.class.getCanonicalName().hashCode();

    /**
     * Filled by enqueueLog, flush and applyConfig, and drained only by run on the SyncLogWriter
     * thread.
     */
    private BlockingQueue<String> pendingLogs = new LinkedBlockingQueue<>();
    private Context context;
    private File logFile;
    private String sdkId;
    private String encryptKey;
    private TextFileStore errorLogHandle;
    private TestFlags testFlags;

    // 默认记录信息
    private int logLevel = 2;

    /**
     * Defaults: rotate at 5 KB, trim the error log at twice that (10 KB), and fire the flush timer
     * every 10 minutes.
     */
    private int maxLogSize = (int) SizeUnit.KB.toBytes(5.0f);
    int flushThreshold = (int) (maxLogSize * 2.0f);
    private int flushIntervalMillis = (int) TimeUnit.MINUTES.toMillis(10);

    private static LogUploader instance;

    private LogUploader(Context ctx) {
        // Keeps the application context rather than the caller's; a null context stays null, and
        // enqueueLog and createLogFile then give up. Instance field initializers such as
        // timerHandler and uploader have already run at this point, so loadConfig can start the
        // timer.
        context = ctx != null ? ctx.getApplicationContext() : ctx;
        loadConfig();
    }

    public static synchronized LogUploader getInstance(Context ctx) {
        if (instance == null) {
            instance = new LogUploader(ctx);
        }

        return instance;
    }

    /**
     * All three markers start and end with CRLF and embed the class name and its hash, so run can
     * tell them apart from formatted entries, which begin with a timestamp.
     */
    private static final String stopMarker = "\r\n" + LogUploader.class.getName()
            + LogUploader.class.getName().hashCode() + "\r\n";

    private static final String flushMarker = "\r\n" + LogUploader.class.getName()
            + LogUploader.class.getName().hashCode() + "_flush_\r\n";

    private static final String applyConfigMarker = "\r\n" + LogUploader.class.getName()
            + LogUploader.class.getName().hashCode() + "_applyconfig_\r\n";

    private UploadWorker uploader = new UploadWorker();
    /**
     * Set by start and cleared when run exits, so isRunning reflects whether the writer thread is
     * alive, and start will not launch a second writer.
     */
    private AtomicBoolean dumpRunning = new AtomicBoolean(false);
    private boolean uploadEnabled = true;


    /**
     * 根据当前日志的情况切换日志文件
     * 并把日志加密上传到服务端
     *
     * @return 切换后的日志文件句柄
     */
    private File rotateLogFile(File logFile) throws IOException {
        // The timer is rearmed first, so every rotation, whether driven by the timer or by size,
        // pushes the next timed flush a full interval away.
        startFlushTimer();
        // A missing file or one under 10 bytes holds no real entry, so only the error log is sent
        // and null is returned.
        if (logFile == null || !logFile.exists() || logFile.length() < 10) {
            logInfo(getClass(), "文件不存在或长度过小，放弃发送日志");
            sendErrorLogs();
            return null;
        }

        String content = StreamUtil.readAsString(new FileInputStream(logFile), "utf-8");
        if (content != null) {
            // FlushCallback decides what happens to this content: on success the error log is sent
            // next, and on failure the content is kept in the error file.
            uploader.enqueue(content, new FlushCallback(this));
        }

        logInfo(getClass(), "日志即将被发送，长度为:%s\n", this.logFile.length());
        String path = logFile.getAbsolutePath();
        // The file is deleted as soon as its content is queued, so new entries start a fresh file
        // at the same path; the callers shown keep using the logFile field and ignore the returned
        // File.
        logFile.delete();
        return new File(path);
    }


    /**
     * 返回一个类的简单名字称
     *
     * @param clazzName 目标类
     * @return 类的显示名
     */
    private String simpleNameOf(Class<?> clazzName) {
        return clazzName.getSimpleName();
    }

    /**
     * 使用Key对字符串进行加密，并加上"#sdkId"
     *
     * @param raw 需要加密的明文
     * @return 返回加密并加了id的密文,失败返回NULL
     */
    private String encodeEntry(String raw) {
        // The id and key are fetched lazily from LoginStore and kept once non-null; until both
        // exist, every entry fails to encode and run drops it instead of writing it in plain text.
        if (sdkId == null) {
            sdkId = LoginStore.getId();
        }

        if (encryptKey == null) {
            encryptKey = LoginStore.getKey();
        }

        try {
            if (TextUtils.isEmpty(sdkId) || TextUtils.isEmpty(encryptKey)) {
                logInfo(LogUploader.class, "Sdk not init");
                return null;
            }

            // Produces "#<id>|<hex cipher>"; the upload later strips the first # and every
            // newline. Any encryption exception turns into null.
            return "#" + sdkId + "|" + CryptoUtil.encrypt(raw, encryptKey);
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * 格式化每一条日志的信息
     *
     * @param level 日志的级别
     * @param tag   日志的Tag
     * @param msg   日志的主体消息
     * @return 返回拼装好的日志, 格式为:
     * 日期|级别|tag|userId|日志主体内容
     */
    private String formatLogLine(String level, String tag, String msg) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS", Locale.getDefault());
        String time = fmt.format(new Date(System.currentTimeMillis()));
        String user = LoginStore.getUsername();
        // With level 2, tag Foo and no user, this gives "<time>|2|Foo||msg\n", leaving the user
        // field empty rather than writing "null".
        return String.format("%s|%s|%s|%s|%s\n",
                time,
                level,
                tag,
                TextUtils.isEmpty(user) ? "" : user,
                msg);
    }

    /**
     * 准备待写入日志的数据，目前包含加密和格式化两部分<br/>
     *
     * @param data    原始待写入的明文
     * @param encrypt 是否需要加密数据 true 表示需要，false表示不加密
     * @return 返回准备好的字符串加密
     */
    private String prepareEntry(String data, boolean encrypt) {
        if (encrypt) {
            data = encodeEntry(data);
            if (data == null) {
                return null;
            }
        }

        StringBuilder builder = new StringBuilder();
        // The leading newline puts each encrypted entry on its own line, and the trimming in
        // trimAndAppend works by dropping whole lines.
        return builder.append('\n').append(data).toString();

    }

    /**
     * 裁剪和追加日志，避免容量不足
     */
    void trimAndAppend(TextFileStore store, String raw, int maxSize) {
        // Sizes are counted in bytes of the platform default charset. Below maxSize the text is
        // simply appended; otherwise the oldest lines are dropped first.
        long appendSize = raw.getBytes().length;
        long total = store.length() + appendSize;
        if (total >= maxSize) {
            store.acquireLock();
            try {
                File logFile = store.getFile();
                String txt = StreamUtil.readAsString(new FileInputStream(logFile), "utf-8");
                String[] lines = txt.split("\n");
                int i;
                // The limit is tested before each subtraction, so the line that brings the total
                // under maxSize is removed too. With maxSize 10240, 10000 stored and 500 to add,
                // the total is 10500; dropping a 300-byte first line leaves 10200, and the loop
                // stops at i = 1. Newline bytes are not subtracted, and empty lines are skipped
                // without counting.
                for (i = 0; i < lines.length; i++) {
                    if (total < maxSize) {
                        break;
                    }

                    if (lines[i].equals("")) {
                        continue;
                    }

                    total -= lines[i].getBytes().length;
                    logInfo(getClass(), "Reduce Log %s:" + lines[i]);
                }

                StringBuilder txtBuilder = new StringBuilder();
                txtBuilder.append(StringUtil.implode("\n", lines, i, lines.length - 1)).append(raw);
                // The file is rewritten rather than appended, while the store's lock is held, so
                // the kept lines plus the new text replace the old content.
                BufferedWriter writer = new BufferedWriter(new FileWriter(logFile));
                try {
                    writer.write(txtBuilder.toString());
                    writer.flush();
                } finally {
                    writer.close();
                }
            } catch (Exception e) {
                logException(getClass(), e);
            } finally {
                store.releaseLock();
            }
        } else {
            raw = "" + raw;
            store.write(raw, true);
        }
    }

    /**
     * 将日志加入队列
     */
    private boolean enqueueLog(String line) {
        // The order of checks matters. Without a context or network the entry is refused before
        // the writer thread starts. At level 0 the entry is discarded but success is still
        // reported. The log file is created before anything is queued, so run has a file to append
        // to.
        logInfo(getClass(), line);
        if (context == null) {
            logInfo(getClass(), "Context not set");
            return false;
        }

        if (!DeviceInfo.isNetworkAvailable(context)) {
            logInfo(getClass(), "无网络，日志不记录");
            return false;
        }

        if (!isRunning()) {
            this.start();
        }

        if (logLevel == 0) {
            return true;
        }

        if (this.logFile == null) {
            this.logFile = createLogFile();

            if (this.logFile == null) {
                logInfo(getClass(), "无法创建日志文件");
                return false;
            }
        }

        if (line == null) {
            return false;
        }

        try {
            return this.pendingLogs.offer(line);
        } catch (Exception e) {
            logException(getClass(), e);
        }

        return false;
    }

    private void loadConfig() {
        // A cached config is applied first. In debug builds a properties file then overrides the
        // level (default 4), the size in KB and the interval in seconds, falling back to the
        // current values. An IOException while reading it leaves the earlier values in place.
        LogConfig config = FileUtil.SdkStorage.readCached(context, "local_config", LogConfig.class);
        if (config != null) {
            logInfo(getClass(), "Config Read:%s", config);
            applyConfig(config);
        }

        if (debugEnabled) {
            try {
                PropertyFile pf = new PropertyFile(FileUtil.SdkStorage.getConfigFile());
                this.logLevel = pf.getInt("log.level", 4);

                this.setLogLimits(pf.getInt("log.maxsize", maxLogSize / 1024), pf.getInt("log.interval", (int) TimeUnit.MILLISECONDS.toSeconds(flushIntervalMillis)));
                logInfo(getClass(), "Read from properties, set max size %skb, interval %ss", maxLogSize / 1024, TimeUnit.MILLISECONDS.toSeconds(flushIntervalMillis));
            } catch (IOException ignored) {

            }
        }
    }

    /**
     * Posts to the main looper, so timer messages are handled on the main thread, where they only
     * queue a flush marker.
     */
    private Handler timerHandler = new Handler(Looper.getMainLooper(), new TimerCallback(this));

    private void startFlushTimer() {
        cancelFlushTimer();
        timerHandler.sendEmptyMessageDelayed(timerMessageId, flushIntervalMillis);
    }

    private void cancelFlushTimer() {
        timerHandler.removeMessages(timerMessageId);
    }


    /**
     * 返回日志文件，不存在时创建
     *
     * @return 日志文件, context为空时返回NULL
     */
    private File createLogFile() {
        if (context == null) {
            return null;
        }

        // Always the same file name in the SDK log directory; a failure to create it is logged,
        // and the File is still returned.
        File logFile = new File(FileUtil.SdkStorage.getLogDir(context), "_log.txt");

        try {
            FileUtil.ensureFileExists(logFile);
        } catch (IOException e) {
            logException(getClass(), e);
        }
        return logFile;
    }


    /**
     * 把错误日志上传
     */
    final void sendErrorLogs() {
        TextFileStore errorFile = getErrorLogFile();
        // Skipped when the store is absent or reports a length under 10. Otherwise the whole error
        // file is uploaded, and it is cleared only when ErrorLogCallback sees success.
        if (errorFile == null || errorFile.length() < 10) {
            logInfo(getClass(), "错误日志无内容，放弃发送");
            return;
        }

        String content = errorFile.readAll();
        logInfo(getClass(), "准备发送错误日志，长度为:%s", content == null ? "0" : content.length());
        uploader.enqueue(content, new ErrorLogCallback(this, errorFile));
    }


    /**
     * 返回错误日志句柄
     */
    final TextFileStore getErrorLogFile() {
        File logFile = new File(FileUtil.SdkStorage.getLogDir(context), "_fu_log_file.txt");
        try {
            FileUtil.ensureFileExists(logFile);
            // The file is recreated on each call if it was deleted, for example by clearLogs, but
            // the TextFileStore wrapper is built once and reused. An IOException yields null.
            if (errorLogHandle == null) {
                errorLogHandle = new TextFileStore(logFile);
            }

            return errorLogHandle;
        } catch (IOException e) {

        }

        return null;
    }


    /**
     * 将给定的日志信息发给队列 待后台线程处理
     *
     * @param level   日志级别
     * @param tag     日志Tag
     * @param message 日志主体内容
     */
    public int log(Object level, String tag, Object message) {
        try {
            // Only Integer levels are filtered, and one above logLevel returns -1. Other level
            // objects bypass the filter, and a null level is written as "10". The result is 1 when
            // the entry is queued, and 0 when it is refused or anything throws.
            if (level instanceof Integer && (int) level > logLevel) {
                return -1;
            }

            String stringMsg = null;
            if (message instanceof Throwable) {
                stringMsg = Logger.summarizeThrowable((Throwable) message);
            } else {
                stringMsg = message == null ? null : message.toString();
            }

            return enqueueLog(formatLogLine(level != null ? level.toString() : "10",
                    tag, stringMsg)) ? 1 : 0;
        } catch (Throwable e) {

        }

        return 0;
    }


    /**
     * 启动日志转储线程
     */
    public synchronized void start() {
        if (!dumpRunning.get()) {
            // The flag is set inside this synchronized method, so concurrent callers cannot start
            // two writers; the flush timer starts along with the thread.
            new Thread(this, "SyncLogWriter").start();
            dumpRunning.set(true);
            startFlushTimer();
            logInfo(getClass(), "LogDump Start: LogLevel=>%s, MaxSize: %skb, TimerInterval=>%ss",
                    logLevel, maxLogSize / 1024, TimeUnit.MILLISECONDS.toSeconds(flushIntervalMillis));
        }
    }

    /**
     * 设置最大日志文件大小
     *
     * @param sizeInKb        最大日志文件大小,单位KB
     * @param intervalSeconds 日志上传周期
     */
    public void setLogLimits(int sizeInKb, int intervalSeconds) {
        if (debugEnabled) {
            // Takes effect only in debug builds: 8 KB and 60 s give maxLogSize 8192,
            // flushThreshold 16384 and an interval of 60000 ms.
            this.maxLogSize = sizeInKb * 1024;
            this.flushThreshold = this.maxLogSize * 2;
            this.flushIntervalMillis = (int) TimeUnit.SECONDS.toMillis(intervalSeconds);
        }
    }


    /**
     * 更新日志配置
     *
     * @param config 日志配置
     */
    public void applyConfig(LogConfig config) {
        if (config == null) {
            return;
        }

        this.maxLogSize = (int) SizeUnit.KB.toBytes(config.getLogSize());
        this.logLevel = config.logLevel;
        this.uploadEnabled = config.https;

        startFlushTimer();

        logInfo(getClass(), "Apply Log Config, size:%s, loglevel %s", config.logSize, config.logLevel);

        // A level of 0 or below turns logging off and flushes what remains, through the queue when
        // the writer runs or directly on this thread otherwise. A positive level queues
        // applyConfigMarker so the writer rechecks the file against the new size.
        if (this.logLevel <= 0) {
            logInfo(getClass(), "日志被关闭");

            try {
                if (isRunning()) {
                    this.pendingLogs.offer(flushMarker);
                } else {
                    rotateLogFile(logFile);
                }
            } catch (IOException e) {
            }
        } else {
            enqueueLog(applyConfigMarker);
        }
    }


    /**
     * 按指定的类记录日志
     */
    public void logTagged(Class<?> clazz, Object message) {
        log(2, simpleNameOf(clazz), message);
    }

    public void logMessage(String tag, Object message) {
        log(2, tag, message);
    }


    /**
     * 清除日志文件
     */
    public synchronized void clearLogs() {
        try {
            // Deletes every file in the log directory, including the error log; any exception,
            // such as a null listing from a missing directory, is swallowed.
            for (File file : FileUtil.SdkStorage.getLogDir(context).listFiles()) {
                file.delete();
            }

            logInfo(getClass(), "Logs deleted");
        } catch (Exception e) {

        }
    }


    /**
     * 刷新日志数据
     */
    public void flush() {
        if (!isRunning()) {
            logInfo(getClass(), "LogDump is not running");
        } else {
            // Rotation happens on the writer thread when it reaches this marker, after every entry
            // queued before it.
            this.pendingLogs.offer(flushMarker);
        }
    }


    /**
     * 日志转储线程是否在运行
     */
    public boolean isRunning() {
        return this.dumpRunning.get();
    }


    @Override
    public void run() {
        try {
            while (true) {
                // take blocks until an item arrives. Each item is handled in its own try, so one
                // failing write or rotation does not stop the thread; an interrupt ends the loop,
                // and the finally lets start launch a new writer.
                String entry = pendingLogs.take();
                if (entry == null) {
                    break;
                }

                try {
                    // 跳出循环，停止工作线程
                    if (stopMarker.equals(entry)) {
                        logInfo(getClass(), "LogDump stopped");
                        break;
                    }

                    // 主动刷新日志
                    if (flushMarker.equals(entry)) {
                        logInfo(getClass(), "FLUSH Log");
                        rotateLogFile(logFile);
                        continue;
                    }

                    // 应用配置
                    if (applyConfigMarker.equals(entry)) {
                    } else {
                        // applyConfigMarker skips this branch but still reaches the size check, so
                        // a smaller maxLogSize rotates an oversized file right away; entries that
                        // cannot be encrypted are dropped.
                        String ciphered = prepareEntry(entry, true);
                        if (ciphered == null) {
                            logInfo(getClass(), "Encrypt Failed:%s", entry);
                            continue;
                        }

                        FileUtil.appendText(logFile, ciphered);
                    }

                    // With the default 5 KB, the first write that leaves the file at 5120 bytes or
                    // more triggers rotation and upload.
                    if (logFile.length() < maxLogSize) {
                        continue;
                    }

                    rotateLogFile(logFile);
                    logInfo(getClass(), "触发上传");
                } catch (Exception e) {
                    logException(getClass(), e);
                }
            }
        } catch (InterruptedException e) {
            logException(getClass(), e);
        } finally {
            dumpRunning.set(false);
        }
    }

    public static class TestFlags {
        public boolean simulateConnTimeout;
        public boolean simulateBizError;
    }

    /**
     * onFailure receives the content worth keeping, already extended with an encrypted failure
     * line when one could be built.
     */
    interface UploadCallback {
        void onSuccess();

        void onFailure(String content, Exception err);
    }


    /**
     * 日志上传任务
     */
    static class UploadTask {
        public String content;
        public UploadCallback callback;

        public UploadTask(String content, UploadCallback callback) {
            this.content = content;
            this.callback = callback;
        }
    }


    /**
     * 日志上传工作线程 每次日志上传必须等到上一个请求响应后执行
     */
    class UploadWorker implements Runnable {
        /**
         * uploading guards thread creation, so at most one worker drains pendingUploads; the
         * copy-on-write list lets enqueue add from other threads while run removes.
         */
        private AtomicBoolean uploading = new AtomicBoolean(false);
        private CopyOnWriteArrayList<UploadTask> pendingUploads = new CopyOnWriteArrayList<>();

        private UploadWorker() {
        }

        private boolean onSuccess() {
            // Despite its name, this picks the scheme: https only when uploadEnabled and
            // LoginStore.isSupported are both true. The non-short-circuit & calls isSupported
            // every time.
            return LogUploader.this.uploadEnabled & LoginStore.isSupported();
        }

        public void enqueue(String content, UploadCallback cb) {
            pendingUploads.add(new UploadTask(content, cb));
            // Only the caller that flips uploading from false to true starts a thread; the others
            // leave their task for the loop that is already running.
            if (uploading.compareAndSet(false, true)) {
                new Thread(this).start();
            }
        }

        @Override
        public synchronized void run() {
            while (pendingUploads.size() > 0) {
                UploadTask task = pendingUploads.remove(0);
                String raw = task.content;

                try {
                    // All newlines are removed but only the first # is dropped, so
                    // "\n#A|ff\n#A|0a" is sent as "A|ff#A|0a", with # still separating the later
                    // entries.
                    String content = raw.replace("\n", "");
                    if (content.startsWith("#")) {
                        content = content.replaceFirst("#", "");
                    }

                    String baseCloudUrl = onSuccess() ? "https" : "http";
                    String url = baseCloudUrl + "://factor.reg.example/customers/access";

                    TextBody body = new TextBody(new LogRecoverRequest(context, content.trim()));
                    PlainContentType plain = new PlainContentType();
                    body.setContentType(plain);

                    if (testFlags != null && testFlags.simulateConnTimeout) {
                        throw ApiException.runtimeError(2003, "");
                    }

                    HttpClient.SimpleRequestBuilder client = HttpClient.createSimple();
                    PlainResult r = (PlainResult) client.executeAs(PlainResult.class).
                            execute(HttpMethod.POST, url, body);

                    if (LogUploader.this.testFlags != null && testFlags.simulateBizError) {
                        throw ApiException.businessError(400, "Biz Test Error");
                    }

                    logInfo(LogUploader.class, "日志发送成功:%s", r.getCode());
                    // 上传成功, 回调成功
                    if (task.callback != null) {
                        task.callback.onSuccess();
                    }
                } catch (Exception e) {
                    if (e instanceof ApiException) {
                        ApiException ex = (ApiException) e;
                        String error = null;
                        // Only recognised failures build an error text: code type 1610612736, or
                        // the three listed codes under 536870912. Only then does the callback
                        // receive the raw content plus an encrypted failure line; other failures
                        // are just logged, and the content is not passed on.
                        if (ex.getCodeType() == 1610612736) {
                            error = "RPCE:" + ex.getCode();
                        } else if (ex.getCodeType() == 536870912) {
                            switch (ex.getCode()) {
                                case 2004:
                                    error = "CONN REFUSED";
                                    break;
                                case 2003: {
                                    error = "CONN TIMEOUT";
                                }
                                break;
                                case 2016: {
                                    error = "STATUS INVALID:" + ex.getMessage();
                                }
                                break;
                                default:
                                    break;
                            }
                        }

                        if (error != null) {
                            logInfo(LogUploader.class, "UploadFail:" + error);

                            // 记录失败原因并回调错误
                            String entry = formatLogLine(
                                    "2",
                                    LogUploader.class.getSimpleName(),
                                    error
                            );

                            if (task.callback != null) {
                                String ciphered = prepareEntry(entry, true);
                                if (ciphered == null) {
                                    ciphered = "";
                                }

                                // If encryption fails, only the raw content is passed.
                                // FlushCallback stores it in the error file, while
                                // ErrorLogCallback logs it again.
                                task.callback.onFailure(raw + ciphered, e);
                            }

                        } else {
                            logInfo(LogUploader.class, "HttpCodeException While Uploading: %s", e.toString());
                        }
                    } else {
                        logInfo(getClass(), "Upload Failed:%s", stackTraceToString(e));
                    }
                }
            }

            // Clearing the flag and then checking again covers a task added after the loop ended
            // while uploading was still true; no other caller would start a thread for it.
            uploading.set(false);
            if (pendingUploads.size() > 0 && uploading.compareAndSet(false, true)) {
                new Thread(this).start();
            }
        }
    }
}
