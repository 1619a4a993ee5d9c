/*
 * Models a review-detail response as an envelope holding a status code, a message, a time string
 * and a nested DataBean. DataBean carries one article's fields, its image list and its relation
 * list. The nested beans are plain getter/setter holders with no validation, so every value stays
 * exactly as set. The static getbottomSheetString turns a status value and a creator id into the
 * action labels for a bottom sheet. It reads the signed-in user's id from AccountHelper and the
 * label text from the activity's string resources, and it compares the status against the static
 * constants declared at the top of the class.
 */
package com.quararen.yum.laigaoeditor.model.entities.laigao;

import android.app.Activity;

import com.quararen.yum.laigaoeditor.R;
import com.quararen.yum.laigaoeditor.module.account.AccountHelper;

import java.util.ArrayList;
import java.util.List;

public class ReviewDetailBean {

    /**
     * Envelope fields. No method here checks code or msg, so callers decide what a given code
     * means.
     */
    private int code;
    private String msg;
    private String time;
    /**
     * Stays null until setData is called, and getData returns this same reference, not a copy.
     */
    private DataBean data;
    /**
     * These are the status values that getbottomSheetString compares its typem argument against,
     * and only IsRepublished and caogao are read in this file. They are not final, so reassigning
     * one changes which branch that method takes.
     */
    public static int IsRepublished = 99;//已经发表
    public static int yishen = 1;//初审
    public static int ershen = 2;//二审
    public static int sanshen = 3;//三审
    public static int sishen = 4;//终审
    public static int caogao = -99;//草稿


    /**
     * Builds the action labels for one item from the activity's string resources, in display
     * order, and every path yields exactly three entries. typem is compared with IsRepublished and
     * caogao, and Creator is compared with the current user's uid. The activity is used only to
     * reach resources.
     */
    public static List<String> getbottomSheetString(Activity activity, int typem, int Creator) {
        //获取当前登录用户的 编号
        int uid = AccountHelper.getUser().getUid();
        // A fresh list is built on each call, so callers may modify it freely.
        List<String> mButtonTitles = new ArrayList<>();
        //创建者本人可以删除非草稿稿件，其他情况显示退稿
        if(typem==IsRepublished){
            //已发布
            mButtonTitles.add(activity.getResources().getString(R.string.quxiaofabu));
            mButtonTitles.add(activity.getResources().getString(R.string.shezhitoutu));
            mButtonTitles.add(activity.getResources().getString(R.string.zhiding));
        }else {
            // Every other status starts with shenhe and xiugai, and exactly one more label follows
            // below.
            mButtonTitles.add(activity.getResources().getString(R.string.shenhe));
            mButtonTitles.add(activity.getResources().getString(R.string.xiugai));
            // uid comes from AccountHelper.getUser(), so if AccountHelper was never initialised it
            // is read from a freshly created User.
            if(uid == Creator){
                //草稿
                if(typem!=caogao){
                    mButtonTitles.add(activity.getResources().getString(R.string.shanchu));
                }else {
                    mButtonTitles.add(activity.getResources().getString(R.string.tuigao));
                }

            }else {
                // Any user other than the creator gets tuigao regardless of typem, so typem -99
                // opened by another user also yields shenhe, xiugai, tuigao.
                mButtonTitles.add(activity.getResources().getString(R.string.tuigao));
            }
        }
        // The returned list is never null and never empty.
        return mButtonTitles;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds one article's details as private fields with matching accessors. No field is validated
     * or derived from another, so public_time (an int) and ptime (a String) are stored
     * independently, and nothing here converts between them.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String intro;
        private int column_id;
        private String copyfrom;
        private int show_type;
        private int skip_type;
        private int skip_special_id;
        private String skip_data;
        private String label;
        private int views;
        private int check_status;
        private int admin_id;
        private int comments;
        private int likes;
        private int is_top;
        private int is_read;
        private int is_comment;

        /**
         * Unset String and List fields stay null and unset int fields stay 0, so callers must
         * handle null text and null lists.
         */
        private String author;
        private String editor;
        private String position;
        private int rel_id;
        private int source_type;
        private String source_author;
        private int source_uid;
        private String source_face;
        private String source_nickname;
        private String source_homepage;
        private int public_time;
        private String content;
        private String video_url;
        private String video_cover;
        private String ptime;
        private String link;
        /**
         * images holds plain strings while imgList holds ImgListBean entries. The two lists are
         * stored separately, and nothing here keeps them in step.
         */
        private List<String> images;
        private List<ImgListBean> imgList;
        /**
         * The element type is left open, so callers can read entries only as Object, and the
         * setter accepts a list of any element type.
         */
        private List<?> relationList;
        private int is_og;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public int getColumn_id() {
            return column_id;
        }

        public void setColumn_id(int column_id) {
            this.column_id = column_id;
        }

        public String getCopyfrom() {
            return copyfrom;
        }

        public void setCopyfrom(String copyfrom) {
            this.copyfrom = copyfrom;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public int getSkip_type() {
            return skip_type;
        }

        public void setSkip_type(int skip_type) {
            this.skip_type = skip_type;
        }

        public int getSkip_special_id() {
            return skip_special_id;
        }

        public void setSkip_special_id(int skip_special_id) {
            this.skip_special_id = skip_special_id;
        }

        public String getSkip_data() {
            return skip_data;
        }

        public void setSkip_data(String skip_data) {
            this.skip_data = skip_data;
        }

        public int getIs_og() {
            return is_og;
        }

        public void setIs_og(int is_og) {
            this.is_og = is_og;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getViews() {
            return views;
        }

        public void setViews(int views) {
            this.views = views;
        }

        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(int admin_id) {
            this.admin_id = admin_id;
        }

        public int getComments() {
            return comments;
        }

        public void setComments(int comments) {
            this.comments = comments;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getIs_read() {
            return is_read;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getEditor() {
            return editor;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public int getRel_id() {
            return rel_id;
        }

        public void setRel_id(int rel_id) {
            this.rel_id = rel_id;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public String getSource_author() {
            return source_author;
        }

        public void setSource_author(String source_author) {
            this.source_author = source_author;
        }

        public int getSource_uid() {
            return source_uid;
        }

        public void setSource_uid(int source_uid) {
            this.source_uid = source_uid;
        }

        public String getSource_face() {
            return source_face;
        }

        public void setSource_face(String source_face) {
            this.source_face = source_face;
        }

        public String getSource_nickname() {
            return source_nickname;
        }

        public void setSource_nickname(String source_nickname) {
            this.source_nickname = source_nickname;
        }

        public String getSource_homepage() {
            return source_homepage;
        }

        public void setSource_homepage(String source_homepage) {
            this.source_homepage = source_homepage;
        }

        public int getPublic_time() {
            return public_time;
        }

        public void setPublic_time(int public_time) {
            this.public_time = public_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo_url() {
            return video_url;
        }

        public void setVideo_url(String video_url) {
            this.video_url = video_url;
        }

        public String getVideo_cover() {
            return video_cover;
        }

        public void setVideo_cover(String video_cover) {
            this.video_cover = video_cover;
        }

        public String getPtime() {
            return ptime;
        }

        public void setPtime(String ptime) {
            this.ptime = ptime;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        /**
         * Returns the stored list reference itself, so changes made through it show up in this
         * bean.
         */
        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public List<ImgListBean> getImgList() {
            return imgList;
        }

        public void setImgList(List<ImgListBean> imgList) {
            this.imgList = imgList;
        }

        public List<?> getRelationList() {
            return relationList;
        }

        public void setRelationList(List<?> relationList) {
            this.relationList = relationList;
        }

        /**
         * Describes one image entry with its own id, an archives_id, title and description text, a
         * URL and an image_sort number. Nothing here orders entries by image_sort.
         */
        public static class ImgListBean {

            private int id;
            private int archives_id;
            private String image_title;
            /**
             * Defaults to an empty string rather than null, unlike the other String fields, so
             * getImage_intor returns "" until the setter replaces it.
             */
            private String image_intor = "";
            private String image_url;
            private int image_sort;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getArchives_id() {
                return archives_id;
            }

            public void setArchives_id(int archives_id) {
                this.archives_id = archives_id;
            }

            public String getImage_title() {
                return image_title;
            }

            public void setImage_title(String image_title) {
                this.image_title = image_title;
            }

            public String getImage_intor() {
                return image_intor;
            }

            public void setImage_intor(String image_intor) {
                this.image_intor = image_intor;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            public int getImage_sort() {
                return image_sort;
            }

            public void setImage_sort(int image_sort) {
                this.image_sort = image_sort;
            }
        }
    }
}
