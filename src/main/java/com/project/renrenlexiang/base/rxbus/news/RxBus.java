/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject. The single
 * instance is created lazily on the first getInstance.
 */
package com.project.renrenlexiang.base.rxbus.news;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 RxJava2 的事件总线
 */
public class RxBus {
    /**
     * volatile makes the double-checked locking below publish a fully built RxBus to other
     * threads.
     */
    private static volatile RxBus sInstance;
    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls. A
     * PublishSubject delivers each event only to observers subscribed at that moment and never
     * replays earlier events.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from creating two buses.
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }
}
