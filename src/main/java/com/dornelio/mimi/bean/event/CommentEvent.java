package com.dornelio.mimi.bean.event;

/**
 * 评论的消息类，如果没有子评论，则position 为外部评论的位置，
 * 如果 存在子评论 ，则 position为 外部评论的 位置，personal为子评论的位置
 */

public class CommentEvent extends BaseEvent{
}
