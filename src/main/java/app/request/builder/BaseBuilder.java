/*
 * Runs a request as an ordered series of steps, each fetching data from the network, a database or
 * a cache through a provider, and passes each step's result to a DataCallBack. A subclass supplies
 * the provider and the RequestOrder. start resets both, then runs this object's run loop on a
 * scheduler or a new thread. The loop dispatches one step, clears running and polls every 300 ms
 * until the provider calls onResult, which sets running again so the next step can go. The running
 * and cancelled flags are shared between the loop thread, provider callbacks and cancel.
 */
package app.request.builder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.core.BaseApplication;
import h.f.b0.f.log.Logger;
import app.request.provider.BaseProvider;
import app.request.provider.ResultCallback;
import app.request.type.BaseType;
import app.task.SchedulerFactory;
import app.core.framework.util.ToastUtil2;

/**
 * 消息构造类
 */
public abstract class BaseBuilder<S> implements ResultCallback<S>, Runnable {
    /**
     * mProvider的创建
     */
    public abstract BaseProvider<S> createProvider();
    /**
     * 请求顺序的创建
     */
    public abstract RequestOrder<S> createOrder();

    public BaseProvider<S> provider;
    public SchedulerFactory.Scheduler scheduler;
    public RequestOrder<S> order;
    public BaseType baseType;
    public Thread thread;
    public Context context;
    public DataCallBack<S> callBack;
    /**
     * True lets the run loop dispatch the next step. It is set false while a provider call is
     * pending, and onResult sets it true again unless the builder was cancelled.
     */
    public boolean running = true;
    /**
     * Set by cancel and cleared by start. The run loop checks it on every pass, and onResult uses
     * it to keep running false after a cancel. It is volatile so the loop thread sees a cancel
     * made from another thread.
     */
    private volatile boolean cancelled;
    public String tag = "BaseBuilder";

    public int priority;
    /**
     * 1 runs on a thread scheduler, 2 (the default) on a pool scheduler, and 3 on a new Thread;
     * see start.
     */
    public int threadMode = 2;
    public DataResult<S> result;
    /**
     * Bound to the main Looper, so results posted through it reach the callback on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * When false, onResult calls the callback directly on whatever thread the provider reports
     * from.
     */
    public boolean useHandler = true;

    /**
     * createOrder and createProvider run inside this constructor, before a subclass's own fields
     * are initialized, so they can rely only on baseType, callBack and context set here; priority
     * stays 0 with this constructor.
     */
    public BaseBuilder(BaseType baseType, DataCallBack<S> callBack) {
        this.baseType = baseType;
        this.callBack = callBack;
        this.context = BaseApplication.appContext;

        //创建请求对象
        this.order = createOrder();
        this.provider = createProvider();
    }

    /**
     * Same as the other constructor, but priority is stored first so createOrder and
     * createProvider can read it.
     */
    public BaseBuilder(BaseType baseType, DataCallBack<S> callBack, int priority) {
        this.baseType = baseType;
        this.priority = priority;
        this.callBack = callBack;
        this.context = BaseApplication.appContext;

        //创建请求对象
        this.order = createOrder();
        this.provider = createProvider();
    }

    @Override
    public void onResult(DataResult<S> result) {
        // Lets the loop dispatch the next step unless cancel already ran; in that case running
        // stays false and the loop ends at its next check of cancelled.
        running = !cancelled;
        this.result = result;
        if (useHandler) {
            // A final copy, so the posted task delivers this result even if a later onResult
            // replaces the field before the main thread runs it.
            final DataResult<S> posted = result;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        try {
                            //将解析好的数据返回上层
                            callBack.buildDataCallBack(posted);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            if (callBack != null) {
                try {
                    //将解析好的数据返回上层
                    callBack.buildDataCallBack(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Delivers whatever is in the result field at the moment it runs, unlike the task posted in
     * onResult, which holds its own copy.
     */
    public Runnable dataRunnable = new Runnable() {
        @Override
        public void run() {
            if (callBack != null) {
                try {
                    //将解析好的数据返回上层
                    callBack.buildDataCallBack(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public BaseType getBaseType() {
        return baseType;
    }

    /**
     * The request's parameters (its BaseType), for callers that add to them before send.
     */
    public BaseType getParams() {
        return baseType;
    }

    /**
     * The request's parameters: the same as getParams.
     */
    public BaseType getParamBuilder() {
        return baseType;
    }

    /**
     * Sends the request: the same as start.
     */
    public void send() {
        start();
    }

    public BaseType getRequestParams() {
        return baseType;
    }

    public void execute() {
        start();
    }

    /**
     * 设置请求的类型
     */
    public void setRequestTypes(int... requestTypes) {
        // A null array keeps the current steps; otherwise setTypes clears the order and replaces
        // its steps.
        if (requestTypes == null) {
            return;
        }
        //设置请求的顺序
        order.setTypes(requestTypes);
    }

    /**
     * 启动builder
     */
    public void start() {
        // A missing provider or order only shows a toast; nothing runs and the callback is never
        // called.
        if (provider == null) {
            ToastUtil2.show(context, "未设置mProvider");
            return;
        } else {
            // A new request object is made on every start, so a rerun does not reuse the previous
            // one.
            provider.request = provider.createRequest();
        }

        // The order's position goes back to 0, so a rerun walks the steps from the first one.
        if (order == null) {
            ToastUtil2.show(context, "未设置mBuilderOrder");
            return;
        } else {
            //重置builder对象的请求顺序标识
            order.reset();
        }

        //重置线程状态的标识,否则线程任务无法执行
        cancelled = false;
        // A finished run ends in cancel(), which leaves cancelled true; without this reset the
        // loop condition would fail at once.
        running = true;

        // Any other threadMode changes nothing here: a scheduler left from an earlier start is
        // reused, or, with none, a new Thread is made below.
        switch (threadMode) {
            case 1:
                scheduler = SchedulerFactory.createThreadScheduler();
                thread = null;
                break;
            case 2:
                thread = null;
                scheduler = SchedulerFactory.createPoolScheduler();
                break;
            case 3:
                //不使用调度器，直接新建线程
                scheduler = null;
                break;
        }
        if (scheduler != null) {
            scheduler.submit(this);
        } else {
            thread = new Thread(this);
            thread.start();
        }
    }

    /** 启动builder（调用方的另一种写法），同 start() */
    public void start2() {
        start();
    }

    /**
     * With a scheduler, only a still-queued task is removed. A running loop stops dispatching and
     * ends at its next poll. Interrupting a thread wakes sleep, and the loop logs that and ends.
     */
    public void cancel() {
        // cancelled is set first, so the loop and any later onResult both stop, whether or not the
        // task is still queued.
        cancelled = true;
        running = false;
        if (scheduler != null) {
            if (scheduler.contains(this)) {
                running = false;
                scheduler.remove(this);
            }
        } else {
            if (thread != null) {
                thread.interrupt();
            }
        }
    }

    @Override
    public void run() {
        Logger.debug(tag, "baseBuilder is start");
        // Dispatching the last step moves position to the end, so the loop exits without waiting.
        // That step's result still reaches the callback through onResult.
        while (order.hasNext() && !cancelled) {
            try {
                if (running) {
                    //从指令里面得到优先级
                    DataResult<S> next = order.next();
                    // next() returns a new type-0 result once the steps are used up. So null comes
                    // only from a null entry, which RequestOrder.addType stores for a type outside
                    // 0 to 2.
                    if (next != null) {
                        //将状态改为false，等待mProvider回调
                        running = false;

                        // Type 0 goes to the network. Type 1 goes to the database, with this step
                        // object passed on. Any other value goes to the cache.
                        if (next.getType() == 0) {
                            //请求网络数据
                            provider.requestDataFromNet();
                        } else if (next.getType() == 1) {
                            //从数据库中获得数据
                            provider.requestDataFromDataBase(next);
                        } else {
                            //请求缓存的数据
                            provider.requestDataFromCache();
                        }
                    } else {
                        //指令已经执行完成，此时需要重置指令，然后停止线程
                        order.reset();
                        // cancel sets cancelled, so the while condition ends the loop on its next
                        // check.
                        cancel();
                    }
                }
                // Polls while a provider call is pending. An interrupt from cancel lands here and
                // is logged below, and the loop then sees cancelled and ends.
                Thread.sleep(300);
            } catch (Exception e) {
                Logger.error(tag, e.toString());
            }
        }
    }
}
