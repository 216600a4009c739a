package com.dornelio.mimi.bean.event;

/**
 * Posted by the inbox after the stored unread count changed; the mailbox tab rereads the count.
 */
public class UnreadNumEvent {
}
