package com.sellatec.max.app.entity;

import android.text.TextUtils;

import com.sellatec.max.app.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * 活动实体
 */
public class Activity extends Entity {

    /**
     * List fields stay null until they are set, or, for joinUsers and likes, until the first add.
     * Getters return the stored lists themselves, so changes made through them change this object.
     */
    private String id;                   // ID
    private User publisher;              // 发起人信息

    private String conversation;         // 会话ID
    private int type;                    // 活动类型
    private int status;                  // 活动状态
    /**
     * Held as an int rather than a boolean, and no range is enforced here.
     */
    private int isPublished;             // 是否发布
    private String cover;                // 封面URL
    /**
     * Local file kept alongside the cover URL. Nothing here keeps the two in step.
     */
    private File coverFile;              // 封面文件
    private String title;                // 标题
    private String content;              // 内容
    private String startCity;            // 起始城市
    private Date startAt;                // 开始时间
    private Date endAt;                  // 结束时间
    private Date joinEndAt;              // 报名截止时间
    private int joinLimit;               // 报名上限
    private List<String> images;         // 图片路径
    /**
     * Local files kept alongside the image URLs. Nothing here keeps the two in step.
     */
    private List<File> media;            // 图片文件
    private List<String> tags;           // 标签
    private List<MutiContent> mutiContents;     // 更多内容
    private List<User> joinUsers;        // 已加入成员
    /**
     * Counts are stored apart from joinUsers, likes and comments. Adding or removing entries never
     * updates them.
     */
    private int joinCount;               // 已加入人数
    private int spending;                // 消费金额
    private int viewCount;               // 浏览数
    private int commentCount;            // 评论数
    private int likeCount;               // 喜欢数
    private List<User> likes;            // 喜欢成员
    private List<Comment> comments;      // 评论列表
    /**
     * Starts at -1 rather than 0, so a flag never set can be told apart from an explicit 0.
     */
    private int isJoin = -1;             // 是否参加
    private int isLike = -1;             // 是否喜欢

    /**
     * 添加活动参加者
     *
     * @param joinUser 活动参加者
     */
    public void addJoin(User joinUser) {
        // The list is created on the first add. New users go to index 0, so the list is newest
        // first, and duplicates are not checked.
        if(joinUsers == null) {
            joinUsers = new ArrayList<User>();
        }
        joinUsers.add(0, joinUser);
    }

    /**
     * 添加活动点赞者
     *
     * @param likeUser 活动点赞者
     */
    public void addLike(User likeUser) {
        // As in addJoin: created on first add, newest first, no duplicate check, and likeCount is
        // left untouched.
        if(likes == null) {
            likes = new ArrayList<User>();
        }
        likes.add(0, likeUser);
    }

    /**
     * 获取评论数
     *
     * @return 评论数
     */
    public int getCommentCount() {
        // Kept apart from comments, so it can differ from comments.size().
        return commentCount;
    }

    /**
     * 获取评论列表
     *
     * @return 评论列表
     */
    public List<Comment> getComments() {
        return comments;
    }

    /**
     * 获取活动ID
     *
     * @return 活动ID
     */
    public String getId() {
        return id;
    }

    /**
     * 获取发起人信息
     *
     * @return 发起人信息
     */
    public User getPublisher() {
        return publisher;
    }

    /**
     * 获取会话ID
     *
     * @return 会话ID
     */
    public String getConversation() {
        return conversation;
    }

    /**
     * 获取活动类型
     *
     * @return 活动类型
     */
    public int getType() {
        return type;
    }

    /**
     * 获取活动状态
     *
     * @return 活动状态
     */
    public int getStatus() {
        return status;
    }

    /**
     * 获取是否发布
     *
     * @return 是否发布
     */
    public int getIsPublished() {
        return isPublished;
    }

    /**
     * 获取封面
     *
     * @return 封面
     */
    public String getCover() {
        return cover;
    }

    /**
     * 获取封面文件
     *
     * @return 封面文件
     */
    public File getCoverFile() {
        return coverFile;
    }

    /**
     * 获取封面缩略图
     *
     * @param w 缩略图宽度
     * @param h 缩略图高度
     * @return 封面缩略图
     */
    public String getCoverThumbnail(int w, int h) {
        // A null or empty cover is returned unchanged. Otherwise mode 0 resize parameters are
        // appended: "a.jpg" with 200 and 100 gives "a.jpg?imageView2/0/w/200/h/100".
        return TextUtils.isEmpty(cover) ? cover : String.format("%s?imageView2/0/w/%d/h/%d", cover, w, h);
    }

    /**
     * 获取标题
     *
     * @return 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 获取内容
     *
     * @return 内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取起始城市
     *
     * @return 起始城市
     */
    public String getStartCity() {
        return startCity;
    }

    /**
     * 获取开始时间
     *
     * @return 开始时间
     */
    public Date getStartAt() {
        return startAt;
    }

    /**
     * 获取结束时间
     *
     * @return 结束时间
     */
    public Date getEndAt() {
        return endAt;
    }

    /**
     * 获取报名截止时间
     *
     * @return 报名截止时间
     */
    public Date getJoinEndAt() {
        return joinEndAt;
    }

    /**
     * 获取报名上限
     *
     * @return 报名上限
     */
    public int getJoinLimit() {
        return joinLimit;
    }

    /**
     * 获取图片列表
     *
     * @return 图片列表
     */
    public List<String> getImages() {
        return images;
    }

    /**
     * 获取图片缩略图列表
     *
     * @param w 缩略图宽度
     * @param h 缩略图高度
     * @return 缩略图列表
     */
    public List<String> getImagesThumbnails(int w, int h) {
        List<String> thumbnails;
        // When ImageUtils reports the list empty, the same list reference is returned instead of a
        // new list.
        if(ImageUtils.isEmpty(images)) {
            thumbnails = images;
        } else {
            thumbnails = new ArrayList<String>();
            Iterator<String> iterator = images.iterator();
            while(iterator.hasNext()) {
                // Uses mode 1, unlike the cover's mode 0. Image order is kept.
                thumbnails.add(String.format("%s?imageView2/1/w/%d/h/%d", iterator.next(), w, h));
            }
        }
        return thumbnails;
    }

    /**
     * 获取媒体文件列表
     *
     * @return 媒体文件列表
     */
    public List<File> getMedia() {
        return media;
    }

    /**
     * 获取标签列表
     *
     * @return 标签列表
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * 获取更多内容
     *
     * @return 更多内容
     */
    public List<MutiContent> getMutiContents() {
        return mutiContents;
    }

    /**
     * 获取参加成员列表
     *
     * @return 参加成员列表
     */
    public List<User> getJoinUsers() {
        return joinUsers;
    }

    /**
     * 获取点赞成员列表
     *
     * @return 点赞成员列表
     */
    public List<User> getLikes() {
        return likes;
    }

    /**
     * 获取参加人数
     *
     * @return 参加人数
     */
    public int getJoinCount() {
        return joinCount;
    }

    /**
     * 获取消费金额
     *
     * @return 消费金额
     */
    public int getSpending() {
        return spending;
    }

    /**
     * 获取浏览数
     *
     * @return 浏览数
     */
    public int getViewCount() {
        return viewCount;
    }

    /**
     * 获取点赞数
     *
     * @return 点赞数
     */
    public int getLikeCount() {
        return likeCount;
    }

    /**
     * 获取是否参加
     *
     * @return 是否参加
     */
    public int getIsJoin() {
        return isJoin;
    }

    /**
     * 获取是否喜欢
     *
     * @return 是否喜欢
     */
    public int getIsLike() {
        return isLike;
    }

    /**
     * 移除活动参加者
     *
     * @param joinUser 活动参加者
     */
    public void removeJoin(User joinUser) {
        // A null list means nothing to remove.
        if(this.joinUsers != null) {
            User findUser = null;
            for(User user : this.joinUsers) {
                // Matches by id, not by reference, so any User with the same id removes the entry.
                // joinUser and each stored user's id must be non-null here. Only the first match
                // is removed.
                if(user.getId().equals(joinUser.getId())) {
                    findUser = user;
                    break;
                }
            }
            if(findUser != null) {
                // Removal waits until the loop has ended, so the for-each iterator never runs over
                // a changed list.
                this.joinUsers.remove(findUser);
            }
        }
    }

    /**
     * 移除活动点赞者
     *
     * @param likeUser 活动点赞者
     */
    public void removeLike(User likeUser) {
        // Same id matching and after-loop removal as removeJoin.
        if(this.likes != null) {
            User findUser = null;
            for(User user : this.likes) {
                if(user.getId().equals(likeUser.getId())) {
                    findUser = user;
                    break;
                }
            }
            if(findUser != null) {
                this.likes.remove(findUser);
            }
        }
    }

    /**
     * 设置评论数
     *
     * @param commentCount 评论数
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * 设置评论列表
     *
     * @param comments 评论列表
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    /**
     * 设置活动ID
     *
     * @param id 活动ID
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 设置发起人信息
     *
     * @param publisher 发起人信息
     */
    public void setPublisher(User publisher) {
        this.publisher = publisher;
    }

    /**
     * 设置会话ID
     *
     * @param conversation 会话ID
     */
    public void setConversation(String conversation) {
        this.conversation = conversation;
    }

    /**
     * 设置活动类型
     *
     * @param type 活动类型
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 设置活动状态
     *
     * @param status 活动状态
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 设置是否发布
     *
     * @param isPublished 是否发布
     */
    public void setIsPublished(int isPublished) {
        this.isPublished = isPublished;
    }

    /**
     * 设置封面
     *
     * @param coverUrl 封面链接
     */
    public void setCover(String coverUrl) {
        this.cover = coverUrl;
    }

    /**
     * 设置封面文件
     *
     * @param coverFile 封面文件
     */
    public void setCoverFile(File coverFile) {
        this.coverFile = coverFile;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 设置内容
     *
     * @param content 内容
     */
    public void setContent(String content) {
        this.content = content;
    }

    /**
     * 设置起始城市
     *
     * @param startCity 起始城市
     */
    public void setStartCity(String startCity) {
        this.startCity = startCity;
    }

    /**
     * 设置开始时间
     *
     * @param startAt 开始时间
     */
    public void setStartAt(Date startAt) {
        this.startAt = startAt;
    }

    /**
     * 设置结束时间
     *
     * @param endAt 结束时间
     */
    public void setEndAt(Date endAt) {
        this.endAt = endAt;
    }

    /**
     * 设置报名截止时间
     *
     * @param joinEndAt 报名截止时间
     */
    public void setJoinEndAt(Date joinEndAt) {
        this.joinEndAt = joinEndAt;
    }

    /**
     * 设置报名上限
     *
     * @param joinLimit 报名上限
     */
    public void setJoinLimit(int joinLimit) {
        this.joinLimit = joinLimit;
    }

    /**
     * 设置图片列表
     *
     * @param images 图片列表
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * 设置媒体文件列表
     *
     * @param media 媒体文件列表
     */
    public void setMedia(List<File> media) {
        this.media = media;
    }

    /**
     * 设置标签列表
     *
     * @param tags 标签列表
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * 设置更多内容
     *
     * @param mutiContents 更多内容
     */
    public void setMutiContents(List<MutiContent> mutiContents) {
        this.mutiContents = mutiContents;
    }

    /**
     * 设置参加成员列表
     *
     * @param joinUsers 参加成员列表
     */
    public void setJoinUsers(List<User> joinUsers) {
        this.joinUsers = joinUsers;
    }

    /**
     * 设置点赞成员列表
     *
     * @param likes 点赞成员列表
     */
    public void setLikes(List<User> likes) {
        this.likes = likes;
    }

    /**
     * 设置参加人数
     *
     * @param joinCount 参加人数
     */
    public void setJoinCount(int joinCount) {
        this.joinCount = joinCount;
    }

    /**
     * 设置消费金额
     *
     * @param spending 消费金额
     */
    public void setSpending(int spending) {
        this.spending = spending;
    }

    /**
     * 设置浏览数
     *
     * @param viewCount 浏览数
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * 设置点赞数
     *
     * @param likeCount 点赞数
     */
    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * 设置是否参加
     *
     * @param isJoin 是否参加
     */
    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    /**
     * 设置是否喜欢
     *
     * @param isLike 是否喜欢
     */
    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }
}
