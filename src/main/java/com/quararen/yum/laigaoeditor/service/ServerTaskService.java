/*
 * Runs publishing jobs in the background for four intent actions. Each handler stamps its model
 * with an int id taken from the clock and records a pending entry made of a type prefix plus that
 * id. All of them except task adding also post an in-progress notification under that id. Local
 * images or a video are uploaded first, one request per file, and their returned URLs are
 * gathered; the publish request is sent only after every upload has completed, or at once when
 * there is nothing to upload. Result consumers on the main thread post a success or failure notice
 * under the same id, show a toast, drop the pending entry and call stopSelf once the shared
 * pending list is empty.
 */
package com.quararen.yum.laigaoeditor.service;

import android.app.Dialog;
import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.quararen.yum.laigaoeditor.config.Const;
import com.quararen.yum.laigaoeditor.model.entities.BaoliaoModle;
import com.quararen.yum.laigaoeditor.model.entities.BaseBean;
import com.quararen.yum.laigaoeditor.model.entities.UploadBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.AddTaskBean;
import com.quararen.yum.laigaoeditor.model.entities.zsgp.AddTaskServiceModel;
import com.quararen.yum.laigaoeditor.network.Network;
import com.quararen.yum.laigaoeditor.utils.StringUtils;
import com.quararen.yum.laigaoeditor.utils.TLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * onHandleIntent runs on the IntentService worker thread and only starts Rx chains. Their results
 * arrive later on the main thread, where pending entries are cleared and stopping is tried.
 */
public class ServerTaskService extends IntentService {
    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Given to IntentService as its worker thread name by the no-argument constructor.
     */
    private static final String SERVICE_NAME = "ServerTaskService";
    /**
     * Intent actions that onHandleIntent and MyConsumer compare against. A sender pairs each
     * action with the matching BUNDLE_ extra, which holds a Parcelable model.
     */
    public static final String ACTION_PUBLIC_BAOLIAO = "com.quararen.yum.laigaoeditor.ACTION_PUBLIC_BAOLIAO";
    public static final String ACTION_PUBLIC_ASK = "com.quararen.yum.laigaoeditor.ACTION_PUBLIC_ASK";
    public static final String ACTION_PUBLIC_COMMENT = "com.quararen.yum.laigaoeditor.ACTION_PUBLIC_COMMENT";
    public static final String ACTION_PUBLIC_WENZHENG = "com.quararen.yum.laigaoeditor.ACTION_PUBLIC_WENZHENG";
    public static final String ACTION_ADD_TASK = "com.quararen.yum.laigaoeditor.ACTION_ADD_TASK";
    /**
     * Extra keys for each action's Parcelable model; onHandleIntent does nothing for an intent
     * whose extra is missing.
     */
    public static final String BUNDLE_PUBLIC_BAOLIAO_TASK = "BUNDLE_PUBLIC_BAOLIAO_TASK";
    public static final String BUNDLE_PUBLIC_ASK_TASK = "BUNDLE_PUBLIC_ASK_TASK";
    public static final String BUNDLE_PUBLIC_COMMENT_TASK = "BUNDLE_PUBLIC_COMMENT_TASK";
    public static final String BUNDLE_PUBLIC_WENZHENG_TASK = "BUNDLE_PUBLIC_WENZHENG_TASK";
    public static final String BUNDLE_PUBLIC_ADD_TASK = "BUNDLE_PUBLIC_ADD_TASK";
    /**
     * Static, so every instance of the service shares it. It holds one key per running job, such
     * as "baoliao_" plus the job id, and stopSelf is called only when it is empty.
     */
    public static List<String> penddingTasks = new ArrayList<>();//记录未完成的任务

    /**
     * Key prefixes for pending entries. The prefix used when an entry is added must equal the one
     * ActionType.getKey returns when the same entry is removed.
     */
    private static final String KEY_WENZHENG = "wenzheng_";
    private static final String KEY_BAOLIAO = "baoliao_";
    private static final String KEY_ADDTASK = "addtask_";
    private static final String KEY_ASK = "ask_";
    private static final String KEY_COMMENT = "comment_";

    /**
     * Per-job texts: the pending-key prefix, the notification title, the in-progress text, the
     * success text and the failure text. ASK carries the same texts as BAOLIAO but its own key, so
     * an ask shows the same notices as a baoliao.
     */
    private enum ActionType {
        WENZHENG(KEY_WENZHENG, "添加问政", "正在添加问政…", "问政成功", "问政失败"),
        BAOLIAO(KEY_BAOLIAO, "添加爆料", "正在添加爆料…", "爆料成功", "爆料失败"),
        ADD_TASK(KEY_ADDTASK, "添加任务", "正在添加任务…", "添加任务成功", "添加任务失败"),
        ASK(KEY_ASK, "添加爆料", "正在添加爆料…", "爆料成功", "爆料失败");
        private String key;
        private String pubtitle;
        private String publishing;
        private String success;
        private String faile;

        ActionType(String key, String pubtitle, String publishing, String scuuess, String faile) {
            this.key = key;
            this.pubtitle = pubtitle;
            this.publishing = publishing;
            this.success = scuuess;
            this.faile = faile;
        }

        public String getKey() {
            return key;
        }

        public String getPubtitle() {
            return pubtitle;
        }

        public String getPublishing() {
            return publishing;
        }

        public String getSuccess() {
            return success;
        }

        public String getFaile() {
            return faile;
        }
    }

    /**
     * Called after every result or error. Because stopSelf runs only on an empty list, a finishing
     * job does not stop the service while another job is still recorded.
     */
    private synchronized void tryToStopServie() {
        if (penddingTasks == null || penddingTasks.size() == 0) {
            stopSelf();
        }
    }

    /**
     * These helpers synchronize on the service instance, while the list they change is static.
     */
    private synchronized void addPenddingTask(String task) {
        penddingTasks.add(task);
    }

    /**
     * List.remove(Object) drops only the first equal entry. If two jobs got the same id in one
     * millisecond, one key stays in the list and the stop check keeps failing.
     */
    private synchronized void removePenddingTask(String task) {
        penddingTasks.remove(task);
    }

    /**
     * Public no-argument constructor, so the platform can create the service from its manifest
     * entry.
     */
    public ServerTaskService() {
        this(SERVICE_NAME);
    }

    public ServerTaskService(String name) {
        super(name);
    }


    /**
     * Dispatches on the action. An intent with any other action, or without its model extra, does
     * nothing. Each called method returns once its Rx chain is subscribed, before any upload or
     * publish has finished.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent.getAction(); //获取传递进来的action
        if (ACTION_PUBLIC_BAOLIAO.equals(action)) { //爆料事宜
            BaoliaoModle model = intent.getParcelableExtra(BUNDLE_PUBLIC_BAOLIAO_TASK);
            if (model != null) {
                publicBaoliao(model);
            }
        } else if (ACTION_PUBLIC_WENZHENG.equals(action)) { //问政事宜
            WenzhengModle model = intent.getParcelableExtra(BUNDLE_PUBLIC_WENZHENG_TASK);
            if (model != null) {
                publicWenzheng(model);
            }
        } else if (ACTION_PUBLIC_ASK.equals(action)) { //提问事宜
            // BaoliaoModle serves both baoliao and ask jobs, read from different extras.
            BaoliaoModle model = intent.getParcelableExtra(BUNDLE_PUBLIC_ASK_TASK);
            if (model != null) {
                publicAsk(model);
            }
        } else if (ACTION_ADD_TASK.equals(action)) { //添加任务事宜
            AddTaskServiceModel model = intent.getParcelableExtra(BUNDLE_PUBLIC_ADD_TASK);
            if (model != null) {
                publicAddTask(model);
            }
        }
    }

    //添加任务逻辑处理
    private void publicAddTask(final AddTaskServiceModel taskModel) {
        // The cast keeps only the low 32 bits of the millisecond clock, so the id may be negative.
        // It is used both as the notification id and as the pending-key suffix; for example, id
        // 12345 gives "addtask_12345".
        taskModel.setId((int) System.currentTimeMillis());
        final int id = taskModel.getId();
        // Recorded before any async work, so the list is not empty while this job runs. Unlike the
        // other jobs, no in-progress notification is posted here.
        addPenddingTask(KEY_ADDTASK + id);
        try {
            final List<String> toUplaodList = new ArrayList<>();
            // At most one file, the model's image path, is uploaded. TextUtils.isEmpty treats null
            // as empty, so a null or empty path skips the upload.
            String imageUrl = taskModel.getImage();
            if (!TextUtils.isEmpty(imageUrl)) {
                toUplaodList.add(imageUrl);
            }
            if (toUplaodList.size() > 0) {
                // Emits each path and then completes. Completion triggers the addTask call in the
                // onComplete action. An error from any upload instead ends the chain in the error
                // consumer, so addTask is never sent.
                Observable.create(new ObservableOnSubscribe<String>() {//如果有图片求先上传图片
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        for (int i = 0; i < toUplaodList.size(); i++) {
                            e.onNext(toUplaodList.get(i));
                        }
                        e.onComplete();
                    }
                }).flatMap(new Function<String, Observable<UploadBean>>() {
                    @Override
                    public Observable<UploadBean> apply(String s) throws Exception {
                        StringUtils.getExtension(s);//获取后缀名
                        // Every path in this job goes to the image upload endpoint, whatever its
                        // extension.
                        return Network.getOtherApi().onUploadImage(getBody(s), getMap());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UploadBean>() {
                    @Override
                    public void accept(UploadBean uploadBean) throws Exception {
                        String imgUrl = StringUtils.fullUrl(uploadBean.getData().getUrl());
                        // On a non-empty URL, the local path is replaced by the URL the server
                        // returned, so the later addTask call sends the uploaded image. The stored
                        // value is the raw URL, not the fullUrl form used for the emptiness check.
                        if (uploadBean != null && !TextUtils.isEmpty(imgUrl)) {
                            StringUtils.getExtension(uploadBean.getData().getUrl());//获取后缀名
                            //获取到返回的图片地址
                            taskModel.setImage(uploadBean.getData().getUrl());
                        }
                        TLog.i("tete", "accept" + uploadBean.getData().getUrl());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.i("tete", "throwable" + throwable.toString());
                        // Reuses ErrorConsumer, so an upload failure gives the same failure
                        // notice, pending removal and stop attempt as a failed addTask.
                        new ErrorConsumer(id, ActionType.ADD_TASK).accept(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after all uploads have completed, so taskModel.getImage() now
                        // holds the uploaded URL.
                        Network.getmTaskApi().addTask(
                                taskModel.getCollect_url(),
                                taskModel.getChannel_id(),
                                taskModel.getTask_id(),
                                taskModel.getStrTitle(),
                                taskModel.getSpecial_id(),
                                taskModel.getImage(),
                                taskModel.getContent(),
                                "", //说明
                                taskModel.getAuthor(),
                                taskModel.getWord_count()).subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new ServerTaskService.TaskConsumer(id, ACTION_ADD_TASK), new ServerTaskService.ErrorConsumer(id, ActionType.ADD_TASK));
                    }
                });
            } else {
                // With nothing to upload, the image argument is the model's own value, which may
                // be null or empty.
                Network.getmTaskApi().addTask(
                        taskModel.getCollect_url(),
                        taskModel.getChannel_id(),
                        taskModel.getTask_id(),
                        taskModel.getStrTitle(),
                        taskModel.getSpecial_id(),
                        taskModel.getImage(),
                        taskModel.getContent(),
                        "", //说明
                        taskModel.getAuthor(),
                        taskModel.getWord_count()).subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new ServerTaskService.TaskConsumer(id, ACTION_ADD_TASK), new ServerTaskService.ErrorConsumer(id, ActionType.ADD_TASK));
            }
        } catch (Exception e) {
            // Only exceptions thrown while building the chains reach this catch; failures inside
            // the Rx chains go to their error consumers instead.
            e.getMessage();
        }
    }

    //提问逻辑处理
    private void publicAsk(final BaoliaoModle baoliaoModle) {
        try {
            // The id is stamped inside the try, so setup failures from here on are caught. The
            // pending key uses the ask prefix, while the notification texts come from BAOLIAO,
            // whose texts ASK shares.
            baoliaoModle.setId((int) System.currentTimeMillis());
            final int id = baoliaoModle.getId();
            addPenddingTask(KEY_ASK + id);
            notifySimpleNotifycation(id,
                    ActionType.BAOLIAO.getPublishing(),
                    ActionType.BAOLIAO.getPubtitle(),
                    ActionType.BAOLIAO.getPublishing(), true, false);

            final List<String> toUplaodList = new ArrayList<>();
            // getImgList must not be null; the size check only handles the empty case. Images are
            // queued first, and the single video, if any, goes last.
            if (baoliaoModle.getImgList().size() > 0) {
                for (int i = 0; i < baoliaoModle.getImgList().size(); i++) {
                    toUplaodList.add(baoliaoModle.getImgList().get(i));
                }
            }
            if (!TextUtils.isEmpty(baoliaoModle.getVideo())) {
                toUplaodList.add(baoliaoModle.getVideo());
            }
            if (toUplaodList.size() > 0) {
                final List<String> uploadedImgs = new ArrayList<>();
                final List<String> uploadedVideo = new ArrayList<>();
                // flatMap may run uploads concurrently and merges their results as they arrive.
                // uploadedImgs therefore follows completion order, not the order of the image
                // list.
                Observable.create(new ObservableOnSubscribe<String>() {//如果有图片求先上传图片
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        for (int i = 0; i < toUplaodList.size(); i++) {
                            e.onNext(toUplaodList.get(i));
                        }
                        e.onComplete();
                    }
                }).flatMap(new Function<String, Observable<UploadBean>>() {
                    @Override
                    public Observable<UploadBean> apply(String s) throws Exception {
                        // Routing uses the local path's extension. Only exactly "jpg", "png" or
                        // "gif" go to the image endpoint; any other value, for example "mp4" or
                        // "jpeg", goes to the video endpoint.
                        MultipartBody.Part part = getBody(s);
                        Map<String, RequestBody> map = getMap();
                        String ext = StringUtils.getExtension(s);//获取后缀名
                        //上传图片
                        if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
                            return Network.getOtherApi().onUploadImage(part, map);
                        } else {
                            //上传视频
                            return Network.getOtherApi().onUploadVideo(part, map);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UploadBean>() {
                    @Override
                    public void accept(UploadBean uploadBean) throws Exception {
                        // Each returned URL is sorted again by its own extension, so the split
                        // into images and video follows the server's URL rather than the local
                        // file. A response with an empty URL adds nothing, and the publish still
                        // goes ahead.
                        if (uploadBean != null && !TextUtils.isEmpty(uploadBean.getData().getUrl())) {
                            String ext = StringUtils.getExtension(uploadBean.getData().getUrl());//获取后缀名
                            if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
                                uploadedImgs.add(uploadBean.getData().getUrl());
                            } else {
                                uploadedVideo.add(uploadBean.getData().getUrl());
                            }
                        }
                        TLog.i("tete", "accept" + uploadBean.getData().getUrl());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        TLog.i("tete", "throwable" + throwable.toString());
                        new ErrorConsumer(id, ActionType.ASK).accept(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only after every upload has completed. The collected image URLs and
                        // video URLs are each joined by StringUtils.listToString into a single
                        // argument.
                        TLog.i("tete", "complete!" + StringUtils.listToString(uploadedImgs));
                        Network.getAskApi().onPubAsk(baoliaoModle.getTitle(),
                                baoliaoModle.getContent(), baoliaoModle.getCatid(), StringUtils.listToString(uploadedImgs),
                                StringUtils.listToString(uploadedVideo), Const.YUMAPP_ID).
                                subscribeOn(Schedulers.io()).
                                observeOn(AndroidSchedulers.mainThread()).
                                subscribe(new ServerTaskService.MyConsumer(id, ACTION_PUBLIC_ASK), new ServerTaskService.ErrorConsumer(id, ActionType.ASK));
                    }
                });
            } else {
                // With no files to upload, the image and video arguments are empty strings.
                Network.getAskApi().onPubAsk(baoliaoModle.getTitle(),
                        baoliaoModle.getContent(), baoliaoModle.getCatid(), "", "", Const.YUMAPP_ID)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ServerTaskService.MyConsumer(id, ACTION_PUBLIC_ASK), new ServerTaskService.ErrorConsumer(id, ActionType.ASK));
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    //添加爆料逻辑处理
    private void publicBaoliao(final BaoliaoModle baoliaoModle) {
        // Same flow as publicAsk but with the baoliao endpoint and key prefix. There is no
        // try/catch here, so a setup exception, such as one from a null image list, propagates out
        // of onHandleIntent.
        baoliaoModle.setId((int) System.currentTimeMillis());
        final int id = baoliaoModle.getId();
        addPenddingTask(KEY_BAOLIAO + id);
        notifySimpleNotifycation(id,
                ActionType.BAOLIAO.getPublishing(),
                ActionType.BAOLIAO.getPubtitle(),
                ActionType.BAOLIAO.getPublishing(), true, false);

        final List<String> toUplaodList = new ArrayList<>();
        if (baoliaoModle.getImgList().size() > 0) {
            for (int i = 0; i < baoliaoModle.getImgList().size(); i++) {
                toUplaodList.add(baoliaoModle.getImgList().get(i));
            }
        }
        if (!TextUtils.isEmpty(baoliaoModle.getVideo())) {
            toUplaodList.add(baoliaoModle.getVideo());
        }
        if (toUplaodList.size() > 0) {
            final List<String> uploadedImgs = new ArrayList<>();
            final List<String> uploadedVideo = new ArrayList<>();
            Observable.create(new ObservableOnSubscribe<String>() {//如果有图片求先上传图片
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    for (int i = 0; i < toUplaodList.size(); i++) {
                        e.onNext(toUplaodList.get(i));
                    }
                    e.onComplete();
                }
            }).flatMap(new Function<String, Observable<UploadBean>>() {
                @Override
                public Observable<UploadBean> apply(String s) throws Exception {
                    MultipartBody.Part part = getBody(s);
                    Map<String, RequestBody> map = getMap();
                    String ext = StringUtils.getExtension(s);//获取后缀名
                    //上传图片
                    if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
                        return Network.getOtherApi().onUploadImage(part, map);
                    } else {
                        //上传视频
                        return Network.getOtherApi().onUploadVideo(part, map);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UploadBean>() {
                @Override
                public void accept(UploadBean uploadBean) throws Exception {
                    if (uploadBean != null && !TextUtils.isEmpty(uploadBean.getData().getUrl())) {
                        String ext = StringUtils.getExtension(uploadBean.getData().getUrl());//获取后缀名
                        if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
                            uploadedImgs.add(uploadBean.getData().getUrl());
                        } else {
                            uploadedVideo.add(uploadBean.getData().getUrl());
                        }
                    }
                    TLog.i("tete", "accept" + uploadBean.getData().getUrl());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    TLog.i("tete", "throwable" + throwable.toString());
                    new ErrorConsumer(id, ActionType.BAOLIAO).accept(throwable);
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    TLog.i("tete", "complete!" + StringUtils.listToString(uploadedImgs));
                    Network.getBaoliaoApi().onPubBaoliao(baoliaoModle.getTitle(),
                            baoliaoModle.getContent(), baoliaoModle.getCatid(), StringUtils.listToString(uploadedImgs),
                            StringUtils.listToString(uploadedVideo), Const.YUMAPP_ID).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).
                            subscribe(new ServerTaskService.MyConsumer(id, ACTION_PUBLIC_BAOLIAO), new ServerTaskService.ErrorConsumer(id, ActionType.BAOLIAO));
                }
            });
        } else {
            Network.getBaoliaoApi().onPubBaoliao(baoliaoModle.getTitle(),
                    baoliaoModle.getContent(), baoliaoModle.getCatid(), "", "", Const.YUMAPP_ID)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ServerTaskService.MyConsumer(id, ACTION_PUBLIC_BAOLIAO), new ServerTaskService.ErrorConsumer(id, ActionType.BAOLIAO));
        }
    }

    //添加问政逻辑处理
    private void publicWenzheng(final WenzhengModle wenzhengModle) {
        // Same flow as publicBaoliao, except that the publish call also sends the department id
        // after the category id.
        wenzhengModle.setId((int) System.currentTimeMillis());
        final int id = wenzhengModle.getId();
        addPenddingTask(KEY_WENZHENG + id);
        notifySimpleNotifycation(id,
                ActionType.WENZHENG.getPublishing(),
                ActionType.WENZHENG.getPubtitle(),
                ActionType.WENZHENG.getPublishing(), true, false);

        final List<String> toUplaodList = new ArrayList<>();
        if (wenzhengModle.getImgList().size() > 0) {
            for (int i = 0; i < wenzhengModle.getImgList().size(); i++) {
                toUplaodList.add(wenzhengModle.getImgList().get(i));
            }
        }
        if (!TextUtils.isEmpty(wenzhengModle.getVideo())) {
            toUplaodList.add(wenzhengModle.getVideo());
        }
        if (toUplaodList.size() > 0) {
            final List<String> uploadedImgs = new ArrayList<>();
            final List<String> uploadedVideo = new ArrayList<>();
            Observable.create(new ObservableOnSubscribe<String>() {//如果有图片求先上传图片
                @Override
                public void subscribe(ObservableEmitter<String> e) throws Exception {
                    for (int i = 0; i < toUplaodList.size(); i++) {
                        e.onNext(toUplaodList.get(i));
                    }
                    e.onComplete();
                }
            }).flatMap(new Function<String, Observable<UploadBean>>() {
                @Override
                public Observable<UploadBean> apply(String s) throws Exception {
                    MultipartBody.Part part = getBody(s);
                    Map<String, RequestBody> map = getMap();
                    String ext = StringUtils.getExtension(s);//获取后缀名
                    //上传图片
                    if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
                        return Network.getOtherApi().onUploadImage(part, map);
                    } else {
                        //上传视频
                        return Network.getOtherApi().onUploadVideo(part, map);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UploadBean>() {
                @Override
                public void accept(UploadBean uploadBean) throws Exception {
                    if (uploadBean != null && !TextUtils.isEmpty(uploadBean.getData().getUrl())) {
                        String ext = StringUtils.getExtension(uploadBean.getData().getUrl());//获取后缀名
                        if ("jpg".equals(ext) || "png".equals(ext) || "gif".equals(ext)) {
                            uploadedImgs.add(uploadBean.getData().getUrl());
                        } else {
                            uploadedVideo.add(uploadBean.getData().getUrl());
                        }
                    }
                    TLog.i("tete", "accept" + uploadBean.getData().getUrl());
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    TLog.i("tete", "throwable" + throwable.toString());
                    new ErrorConsumer(id, ActionType.WENZHENG).accept(throwable);
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    TLog.i("tete", "complete!" + StringUtils.listToString(uploadedImgs));
                    Network.getWenzhengApi().onPubWenzheng(wenzhengModle.getTitle(),
                            wenzhengModle.getContent(), wenzhengModle.getCateid(), wenzhengModle.getDepartid(),
                            StringUtils.listToString(uploadedImgs), StringUtils.listToString(uploadedVideo), Const.YUMAPP_ID).
                            subscribeOn(Schedulers.io()).
                            observeOn(AndroidSchedulers.mainThread()).subscribe(new ServerTaskService.MyConsumer(id, ACTION_PUBLIC_WENZHENG), new ServerTaskService.ErrorConsumer(id, ActionType.WENZHENG));
                }
            });
        } else {
            Network.getWenzhengApi().onPubWenzheng(wenzhengModle.getTitle(),
                    wenzhengModle.getContent(), wenzhengModle.getCateid(), wenzhengModle.getDepartid(), "", "", Const.YUMAPP_ID)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ServerTaskService.MyConsumer(id, ACTION_PUBLIC_WENZHENG), new ServerTaskService.ErrorConsumer(id, ActionType.WENZHENG));
        }
    }

    //添加任务回调类
    class TaskConsumer implements Consumer<AddTaskBean> {
        /**
         * Handles the addTask response for one job id. The type is fixed to ADD_TASK whatever
         * action was passed in.
         */
        private int id;
        private String action;
        public TaskConsumer(int id, String action) {
            this.id = id;
            this.action = action;
        }
        @Override
        public void accept(AddTaskBean bean) throws Exception {
            ServerTaskService.ActionType type = ServerTaskService.ActionType.ADD_TASK;
            // Runs on the main thread because of observeOn, which is also why new Handler() below
            // is bound to the main looper.
            if (dialog != null) {
                dialog.dismiss();
            }
            // Code 1 means success. Any other code is a refusal: the toast shows the server's
            // message, and the failure notice stays in place.
            if (bean.getCode() == 1) {
                notifySimpleNotifycation(id,
                        type.getSuccess(),
                        type.getPubtitle(),
                        type.getSuccess(), false, true);
                // The success notice replaced the earlier one under the same id and is cancelled
                // 3000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancellNotification(id);
                    }
                }, 3000);
                // The key is rebuilt from ADD_TASK's prefix and the id, matching what
                // publicAddTask added, for example "addtask_12345".
                removePenddingTask(type.getKey() + id);
                Toast.makeText(getApplicationContext(), type.getSuccess(), Toast.LENGTH_LONG).show();
            } else {
                notifySimpleNotifycation(id,
                        type.getFaile(),
                        type.getPubtitle(),
                        type.getFaile(), false, true);
                removePenddingTask(type.getKey() + id);
                Toast.makeText(getApplicationContext(), bean.getMsg(), Toast.LENGTH_LONG).show();
            }
            // Tried on both branches, after this job's entry has been removed.
            tryToStopServie();
        }
    }

    //上传或请求失败回调类
    class ErrorConsumer implements Consumer<Throwable> {
        /**
         * Shared by upload failures and publish-request failures. The throwable itself is not
         * shown to the user, only the type's fixed failure text.
         */
        private int id;
        private ActionType type;

        public ErrorConsumer(int id, ActionType type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            notifyFailure(id, type);
            tryToStopServie();
        }
    }

    /**
     * The failure notice, the pending entry dropped and the failure toast, for a refused or a
     * failed request alike.
     */
    private void notifyFailure(int id, ActionType type) {
        // Posting under the job id replaces its in-progress notification. Unlike the success
        // notice, the failure notice is not cancelled later.
        notifySimpleNotifycation(id,
                type.getFaile(),
                type.getPubtitle(),
                type.getFaile(), false, true);
        removePenddingTask(type.getKey() + id);
        Toast.makeText(getApplicationContext(), type.getFaile(), Toast.LENGTH_LONG).show();
    }

    class MyConsumer implements Consumer<BaseBean> {
        /**
         * Handles the BaseBean responses of the baoliao, ask and wenzheng publish calls.
         */
        private int id;
        private String action;

        public MyConsumer(int id, String action) {
            this.id = id;
            this.action = action;
        }

        @Override
        public void accept(BaseBean bean) throws Exception {
            // The action string selects the ActionType whose key prefix matches the one the
            // publish method added; for example, ACTION_PUBLIC_ASK with id 7 removes "ask_7". An
            // unknown action falls back to ADD_TASK.
            ActionType type;
            if (action.equals(ACTION_PUBLIC_WENZHENG)) {
                type = ActionType.WENZHENG;
            } else if (action.equals(ACTION_PUBLIC_BAOLIAO)) {
                type = ActionType.BAOLIAO;
            } else if (action.equals(ACTION_PUBLIC_ASK)) {
                type = ActionType.ASK;
            } else if (action.equals(ACTION_PUBLIC_WENZHENG)) {
                type = ActionType.WENZHENG;
            } else {
                type = ActionType.ADD_TASK;
            }
            // Code 1 is success. Any other code goes through notifyFailure, which toasts the fixed
            // failure text rather than the server's message.
            if (bean.getCode() == 1) {
                notifySimpleNotifycation(id,
                        type.getSuccess(),
                        type.getPubtitle(),
                        type.getSuccess(), false, true);
                // Same delayed cancel as in TaskConsumer; the Handler is created on the main
                // thread because this consumer is observed there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        cancellNotification(id);
                    }
                }, 3000);
                removePenddingTask(type.getKey() + id);
                Toast.makeText(getApplicationContext(), type.getSuccess(), Toast.LENGTH_LONG).show();
            } else {
                notifyFailure(id, type);
            }
            // Runs after either branch has removed the pending entry.
            tryToStopServie();
        }
    }


    private MultipartBody.Part getBody(String path) {
        // Wraps the file at path as a form part named "file" carrying the file's own name. The
        // file is read only when the request body is written, so a missing file fails that upload
        // and reaches the error consumer.
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    }

    private Map<String, RequestBody> getMap() {
        // Builds a fresh map for each upload, holding only the appid field.
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("appid", StringUtils.toRequestBody(Const.YUMAPP_ID));
        return requestBodyMap;
    }

    //取消通知栏通知
    private void cancellNotification(int id) {
        // Cancelling an id that has no notification does nothing.
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        notificationManagerCompat.cancel(id);
    }

    private void notifySimpleNotifycation(int id, String tiker, String title, String text, boolean isOngoing, boolean show) {
        // Callers pass the status text as both ticker and text, and the type's title as the
        // content title.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this).setTicker(tiker).setContentTitle(title).setContentText(text);
        builder.setAutoCancel(true);//点击后 关闭
        builder.setOngoing(false);//不常驻
        //不重复通知
        builder.setOnlyAlertOnce(true);
        //点击 不做动作
        Intent intent = new Intent().setPackage(getPackageName());
        // Every notification uses request code 0 with an intent that names only this package, so
        // they all share one PendingIntent. It is immutable, so no other app can fill it in.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(com.quararen.yum.laigaoeditor.R.mipmap.ic_launcher);

        // setOnlyAlertOnce means reposting an id that is still shown updates it without sounding
        // again.
        Notification notification = builder.build();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // notify with an id already in use replaces that notification, which is how the
        // in-progress notice becomes the result notice.
        notificationManagerCompat.notify(id, notification);
    }

    /**
     * Dismissed by TaskConsumer when an add-task result arrives, if it is non-null.
     */
    Dialog dialog;
}
