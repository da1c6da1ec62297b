/*
 * Hands out one ITyBaseLiveHandle per ball-type code, creating it from the Spring context on first
 * request and caching it in a concurrent map. The singleton is created lazily with a check, a
 * synchronized block and a second check. Lookups take the lock only on a miss and re-check the map
 * before creating, so concurrent callers for the same type end up sharing one cached handle.
 */
package so.wwb.sportbox.service.merchant.bet.liveHandle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.spring.utils.SpringTool;

import so.wwb.sportbox.service.merchant.betting.handle.HandleFactory;
import so.wwb.sportbox.service.merchant.betting.handle.NoSupporDetailHandle;

public class LiveHandleFactory {
    /**
     * 日志
     */
    private final Log LOG = LogFactory.getLog(LiveHandleFactory.class);
    /**
     * 盘口处理类集合
     */
    private final Map<Integer,ITyBaseLiveHandle> handler = new ConcurrentHashMap<Integer,ITyBaseLiveHandle>();
    /**
     * Held only while a missing handle is created, so a miss for one type also makes misses for
     * other types wait.
     */
    private final Lock lock = new ReentrantLock();

    private static LiveHandleFactory instance = null;

    private LiveHandleFactory(){

    }

    public static LiveHandleFactory getInstance(){

        if(instance==null){
            // The monitor is HandleFactory's class object, so creation here is serialized with any
            // code that synchronizes on that class.
            synchronized (HandleFactory.class){
                if(instance==null){
                    instance =new LiveHandleFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 根据球类类型获取盘口处理类
     * @param type
     * @return
     */
    public ITyBaseLiveHandle getBetHandle(Integer type){
        // A null type throws NullPointerException here, because ConcurrentHashMap rejects null
        // keys.
        ITyBaseLiveHandle handle = handler.get(type);
        if(handle ==null){
            lock.lock();
            try{
                handle = handler.get(type);
                if(handle!=null){
                    return handle;
                }
                handle = createHandle(type);

                // Handles of type NoSupporDetailHandle are returned without being stored, so every
                // request for that type repeats the creation.
                if( (handle instanceof NoSupporDetailHandle)){
                    return handle;
                }
                handler.put(type,handle);
            }finally {
                lock.unlock();
            }
        }
        return handle;
    }

    /**
     * 构造盘口处理类
     * @param type
     * @return
     */
    private ITyBaseLiveHandle createHandle( Integer type){
        // Codes 30 to 35 each pick a sport-specific bean; any other code, such as 99, falls back
        // to TyZqLiveHandle, the same bean as 30.
        switch (type){
            case  30:  //足球
                return (ITyBaseLiveHandle) SpringTool.getBean(TyZqLiveHandle.class);
            case 31://篮球
                return (ITyBaseLiveHandle) SpringTool.getBean(TyLmLiveHandle.class);
            case 32://网球
                return (ITyBaseLiveHandle) SpringTool.getBean(TyWqLiveHandle.class);

            case 33://排球
                return (ITyBaseLiveHandle) SpringTool.getBean(TyPqLiveHandle.class);

            case 34://棒球
                return (ITyBaseLiveHandle) SpringTool.getBean(TyBqLiveHandle.class);

            case 35://其他球类
                return (ITyBaseLiveHandle) SpringTool.getBean(TyQtLiveHandle.class);

            default :
                return (ITyBaseLiveHandle) SpringTool.getBean(TyZqLiveHandle.class);
        }
    }
}
