/*
 * Serializable message record: id, a type code kept as text, title, content, icon, send and read
 * times, a read flag and an extension object of type BaseUserMessageExtBean. Java serialization of
 * a message also serializes ext, so that type must be Serializable too.
 */
package com.obdania.renthouse.mode.Beans;

import java.io.Serializable;

/**
 * A message of the message center. type is a numeric string; sendTime and readTime are seconds.
 * read is also set locally once the message has been opened.
 */
public class UserMessageBean implements Serializable {

    private int messageId;
    /**
     * Kept as a String, so compare it against the numeric codes with equals, not ==.
     */
    private String type;
    private String title;
    private String content;
    private String icon;
    /**
     * Seconds, not milliseconds: multiply by 1000 before handing it to java.util.Date or other
     * millisecond-based APIs.
     */
    private long sendTime;
    private long readTime;
    /**
     * Primitive boolean, so it reads as false when the data leaves it out.
     */
    private boolean read;
    /**
     * Null until set; check before reading its contents.
     */
    private BaseUserMessageExtBean ext;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public long getReadTime() {
        return readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public BaseUserMessageExtBean getExt() {
        return ext;
    }

    public void setExt(BaseUserMessageExtBean ext) {
        this.ext = ext;
    }
}
