/*
 * Pairs an int event code with a payload of any type; the only constructor sets both, so the -1
 * field default never survives.
 */
package com.project.renrenlexiang.base.entity;

/**
 * Description:<EventBusBean>
 */
public class EventBusBean<T> {
    private int eventCode = -1;
    private T content;

    public EventBusBean(int eventCode, T content) {
        this.eventCode = eventCode;
        this.content = content;
    }

    public int getEventCode() {
        return eventCode;
    }

    public T getContent() {
        return content;
    }
}
