package com.dornelio.mimi.net;

import com.dornelio.mimi.bean.BalanceBean;
import com.dornelio.mimi.bean.BindInfoBean;
import com.dornelio.mimi.bean.CategoryBean;
import com.dornelio.mimi.bean.FileIdBean;
import com.dornelio.mimi.bean.HenJListBean;
import com.dornelio.mimi.bean.LetterBean;
import com.dornelio.mimi.bean.LetterSetIdBean;
import com.dornelio.mimi.bean.LoginBean;
import com.dornelio.mimi.bean.MusicList;
import com.dornelio.mimi.bean.OptionsBean;
import com.dornelio.mimi.bean.PagerBean;
import com.dornelio.mimi.bean.SelfUserBean;
import com.dornelio.mimi.bean.ShareBean;
import com.dornelio.mimi.bean.TopBean;
import com.dornelio.mimi.bean.base.BaseResponse;
import com.dornelio.mimi.bean.comment.CommentBean;
import com.dornelio.mimi.bean.comment.CommentIdBean;
import com.dornelio.mimi.bean.history.HistroyBean;
import com.dornelio.mimi.bean.pay.WEXModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Description:接口地址类
 */
public interface ApiService {

    /**
     * 发送短信验证码
     *
     * @param mobile 手机号
     */
    @POST("user/sendsms/{mobile}")
    Observable<BaseResponse<List<String>>> sendSms(@Path("mobile") String mobile);

    /**
     * 登录
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseResponse<LoginBean>> login(@FieldMap Map<String, String> map);

    /**
     * 用户信息
     *
     * @param id 参数
     */
    @GET("user/{id}")
    Observable<BaseResponse<SelfUserBean>> getUser(@Path("id") String id);

    /**
     * 获取配置项
     *
     * @param key 参数
     */
    @GET("item/type/{itemType}")
    Observable<BaseResponse<List<OptionsBean>>> getItemsByType(@Path("itemType") String key);

    /**
     * 获取绑定信息
     *
     * @param otherId 参数
     */
    @GET("binding/info")
    Observable<BaseResponse<BindInfoBean>> getBindInfo(@Query("userId") String otherId);

    /**
     * 获取分享信息
     *
     * @param shareId 参数
     */
    @GET("invite/{shareId}")
    Observable<BaseResponse<ShareBean>> getInviteShare(@Path("shareId") String shareId);

    /**
     * 提交建议反馈
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("suggestion")
    Observable<BaseResponse> submitSuggestion(@FieldMap Map<String, String> map);

    /**
     * 添加绑定
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("binding/add")
    Observable<BaseResponse> addBinding(@FieldMap Map<String, String> map);

    /**
     * 验证登录密钥
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("user/verify/loginkey")
    Observable<BaseResponse<SelfUserBean>> verifyLoginKey(@FieldMap Map<String, String> map);

    /**
     * 社交举报
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("report")
    Observable<BaseResponse> reportContent(@FieldMap Map<String, String> map);

    /**
     * 用户通讯录上传
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("phoneBooks")
    Observable<BaseResponse> uploadPhoneBooks(@FieldMap Map<String, String> map);

    /**
     * 注册文件
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("filesystem/register")
    Observable<BaseResponse> registerFile(@FieldMap Map<String, String> map);

    /**
     * 检查分块情况
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("filesystem/checkchunk")
    Observable<BaseResponse> checkChunk(@FieldMap Map<String, Object> map);

    /**
     * 上传
     *
     * @param file 参数
     */
    @Multipart
    @POST("filesystem/uploadchunk")
    Observable<BaseResponse> uploadChunk(@Part("fileMd5") RequestBody fileMd5,
                                @Part("chunk") RequestBody chunk,
                                @Part MultipartBody.Part file);

    /**
     * 合并分块
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("filesystem/mergechunks")
    Observable<BaseResponse<FileIdBean>> mergeChunks(@FieldMap Map<String, Object> map);

    /**
     * 批量上传分块
     *
     * @param paramMap 参数
     */
    @Multipart
    @POST("filesystem/uploadchunk")
    Observable<BaseResponse> uploadChunks(@Part List<MultipartBody.Part> paramMap);

    /**
     * 添加条目
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("item")
    Observable<BaseResponse> addItem(@FieldMap Map<String, String> map);

    /**
     * 批量添加条目
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("item/batch")
    Observable<BaseResponse> batchItems(@FieldMap Map<String, String> map);

    /**
     * 上报分享来源
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("share/source")
    Observable<BaseResponse> reportShareSource(@FieldMap Map<String, String> map);

    /**
     * 邮箱列表
     *
     * @param page 页
     */
    @GET("mailbox/letters")
    Observable<BaseResponse<TopBean>> getMailboxLetters(@Query("page") int page,
                                               @Query("size") int size);

    /**
     * 删除邮箱信件
     *
     * @param letterId 信件id
     */
    @DELETE("mailbox/letter/{letterId}")
    Observable<BaseResponse> deleteMailboxLetter(@Path("letterId") String letterId);

    /**
     * 打开邮箱信件
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("mailbox/letter/open")
    Observable<BaseResponse> openMailboxLetter(@FieldMap Map<String, String> map);

    /**
     * 转移
     *
     * @param sourceId 需要转移的id
     */
    @PUT("/mailbox/letter/{sourceId}")
    Observable<BaseResponse> moveMailboxLetter(@Path("sourceId") String sourceId);

    /**
     * 信件集列表
     */
    @GET("littersets")
    Observable<BaseResponse<List<HistroyBean>>> getLetterSets();

    /**
     * 获取分类标签
     */
    @GET("/circle/tags")
    Observable<BaseResponse<List<CategoryBean>>> getCircleTags();

    /**
     * 发布的信件列表
     *
     * @param page 页
     */
    @GET("letters")
    Observable<BaseResponse<TopBean>> getLetters(@Query("page") int page,
                                        @Query("size") int size);

    /**
     * 创建一个信件集
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("litterset")
    Observable<BaseResponse<LetterSetIdBean>> createLetterSet(@FieldMap Map<String, String> map);

    /**
     * 创建故事
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("letter")
    Observable<BaseResponse<LetterBean>> createLetter(@FieldMap Map<String, String> map);

    /**
     * 转发到圈子
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("letter/publishCircle")
    Observable<BaseResponse<LetterBean>> publishToCircle(@FieldMap Map<String, String> map);

    /**
     * 修改故事
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("letter/{letterId}/_update")
    Observable<BaseResponse> updateLetter(@Path("letterId") String letterId,
                                 @FieldMap Map<String, Object> map);

    /**
     * 更新邮箱信件已读状态
     *
     * @param letterId 信件id
     * @param isRead   是否已读
     */
    @FormUrlEncoded
    @POST("mailbox/letter/{letterId}/_update")
    Observable<BaseResponse> updateLetterReadState(@Path("letterId") String letterId,
                                          @Field("isRead") int isRead);

    /**
     * 获取钱包余额
     */
    @GET("wallet")
    Observable<BaseResponse<BalanceBean>> getWallet();

    /**
     * 充值
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("wallet/recharge")
    Observable<BaseResponse<WEXModel>> recharge(@FieldMap Map<String, String> map);

    /**
     * 删除故事
     *
     * @param id 故事id
     */
    @DELETE("letter/{letterId}")
    Observable<BaseResponse> deleteLetter(@Path("letterId") String id);

    /**
     * 获取音乐列表
     *
     * @param page 页
     */
    @GET("musics")
    Observable<BaseResponse<MusicList>> getMusicList(@Query("page") int page,
                                            @Query("size") int size);

    /**
     * 广场列表
     *
     * @param page 页
     */
    @GET("letter/search/index")
    Observable<BaseResponse<TopBean>> getIndexLetters(@Query("page") int page,
                                             @Query("size") int size);
    /**
     * 信纸
     *
     * @param paperType 类型
     */
    @GET("writingPaper/list")
    Observable<BaseResponse<List<PagerBean>>> getWritingPapers(@Query("paperType") int paperType);

    /**
     * 点赞
     *
     * @param letterId 故事id
     */
    @PUT("thumbup/{letterId}")
    Observable<BaseResponse> thumbUpLetter(@Path("letterId") String letterId);

    /**
     * 热门
     *
     * @param page 页
     */
    @GET("letter/search/hot")
    Observable<BaseResponse<TopBean>> getHotLetters(@Query("page") int page,
                                           @Query("size") int size);

    /**
     * 信件评论列表
     *
     * @param letterId 信件id
     * @param page     页
     */
    @GET("letter/{letterId}/comment")
    Observable<BaseResponse<List<CommentBean>>> getLetterComments(@Path("letterId") String letterId,
                                                         @Query("page") int page,
                                                         @Query("size") int size);

    /**
     * 信件回复列表
     *
     * @param commentId 评论id
     * @param page      页
     * @param size      长度
     */
    @GET("comment/{commentId}/soncomments")
    Observable<BaseResponse<ArrayList<CommentBean>>> getSubComments(@Path("commentId") String commentId,
                                                           @Query("page") int page,
                                                           @Query("size") int size);

    /**
     * 评论信件
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("letter/comment")
    Observable<BaseResponse<CommentIdBean>> addComment(@FieldMap Map<String, String> map);

    /**
     * 评论信件
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("letter/comment")
    Observable<BaseResponse<CommentIdBean>> addCommentId(@FieldMap Map<String, String> map);

    /**
     * 是否还有更多免费回信
     */
    @GET("/letter/hasMoreFreeBack")
    Observable<BaseResponse<Boolean>> hasMoreFreeBack();

    /**
     * 广场列表（带区域筛选）
     *
     * @param region 地址
     */
    @GET("letter/search/index")
    Observable<BaseResponse<TopBean>> getRegionIndexLetters(@Query("page") int page,
                                                   @Query("size") int size, @Query("circleId") int circleId, @Query("region") String region);

    /**
     * 优质列表
     *
     * @param page 页
     */
    @GET("letter/search/top")
    Observable<BaseResponse<TopBean>> getTopLetters(@Query("page") int page,
                                           @Query("size") int size);

    /**
     * 优质列表（带区域筛选）
     *
     * @param page 页
     */
    @GET("letter/search/top")
    Observable<BaseResponse<TopBean>> getTopLettersByCircle(@Query("page") int page,
                                                   @Query("size") int size, @Query("circleId") int circleId, @Query("region") String region);

    /**
     * 提交印象
     *
     * @param map 参数
     */
    @FormUrlEncoded
    @POST("impression/save")
    Observable<BaseResponse<HenJListBean.ImpressionInfoBean>> saveImpression(@FieldMap Map<String, String> map);

    /**
     * 印象列表
     *
     * @param page 页
     */
    @GET("impression/search")
    Observable<BaseResponse<List<HenJListBean>>> searchImpressions(@Query("page") int page,
                                                          @Query("size") int size,
                                                          @QueryMap Map<String, String> map);

    /**
     * 印象标签
     */
    @GET("impression/tags")
    Observable<BaseResponse<List<HenJListBean.TagInfosBean>>> getImpressionTags();

    /**
     * 分享信息获取
     *
     * @param sourceId 参数
     */
    @GET("share/{shareId}")
    Observable<BaseResponse<ShareBean>> getShare(@Path("shareId") String sourceId);

    /**
     * 分享回调
     */
    @FormUrlEncoded
    @POST("share/callback")
    Observable<BaseResponse> shareCallback(@FieldMap Map<String, String> map);

}
