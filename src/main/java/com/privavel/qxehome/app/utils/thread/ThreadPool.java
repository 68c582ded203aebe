/*
 * Holds one shared fixed-size executor for background tasks. execute creates it on first use with
 * CPU count + 1 threads, or initThreadPool creates it explicitly. Both methods are synchronized on
 * the class, so the field is swapped and used under one lock.
 */
package com.privavel.qxehome.app.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 应用的后台线程池
 */
public class ThreadPool {

    private static ExecutorService executor;

    /**
     * @param coreSize 线程数，小于等于0时用 CPU 核数 + 1
     */
    public static synchronized void initThreadPool(int coreSize) {
        if (executor != null) {
            // Reinitialising shuts the old pool down; tasks it already accepted still run, but it
            // takes no new ones.
            executor.shutdown();
        }
        int size = coreSize > 0 ? coreSize : Runtime.getRuntime().availableProcessors() + 1;
        executor = Executors.newFixedThreadPool(size, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "ThreadPool");
                // Daemon threads do not keep the process alive.
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /**
     * 在线程池中执行
     */
    public static synchronized void execute(Runnable task) {
        if (executor == null) {
            initThreadPool(-1);
        }
        executor.execute(task);
    }
}
