/*
 * Returns one handle per game category and caches it. The factory itself is a lazily created
 * singleton. getBetHandle checks a concurrent map without locking. On a miss it takes a lock,
 * checks again, and fetches the handle bean from the Spring container by category. Categories
 * without a listed handle get the football handle.
 */
package so.wwb.sportbox.service.merchant.betting.handle;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.spring.utils.SpringTool;

import so.wwb.sportbox.model.enums.game.GameCategoryEnum;

/**
 * Title:查询类
 * Description: 查询不同游戏的处理类
 */
public class HandleFactory {
    private final Log LOG = LogFactory.getLog(HandleFactory.class);
    /**
     * Caches handles per category. A null category throws NullPointerException on lookup.
     */
    private final Map<GameCategoryEnum, IBaseBetHandle> handler = new ConcurrentHashMap<>();
    /**
     * Serializes handle creation so that one category is never fetched twice concurrently.
     */
    private final Lock lock = new ReentrantLock();


    /*****************************使用单例模式****************************/
    private HandleFactory() {}

    /**
     * volatile makes the double-checked creation below publish a fully constructed instance to
     * other threads.
     */
    private static volatile HandleFactory instance = null;  //单例实例

    public static HandleFactory getInstance() {
        if (instance == null) {
            synchronized (HandleFactory.class) { //试图提高效率，不全部上锁
                if (instance == null) {
                    instance = new HandleFactory();
                }
            }
        }
        return instance;
    }

    /*****************************单例模式****************************/
    public IBaseBetHandle getBetHandle(GameCategoryEnum game) {

        // This fast path takes no lock once a category is cached.
        IBaseBetHandle handle = handler.get(game);

        if (handle == null) {

            lock.lock();

            try {
                // The second lookup under the lock catches a handle another thread cached while
                // this one waited.
                handle = handler.get(game);
                if (handle != null) {
                    return handle;
                }
                handle = createHandle(game);

                // A NoSupporDetailHandle result is returned without caching, so each such call
                // creates a new one.
                if (handle instanceof NoSupporDetailHandle) {
                    return handle;
                }
               handler.put(game, handle);

            } finally {
                lock.unlock();
            }
        }
        return handle;
    }

    /**
     * 工厂模式 ========spring 不能控制类的实例化  采用spring容器的产生bean
     */
    @SuppressWarnings("all")
    private IBaseBetHandle createHandle(GameCategoryEnum game) {
        // Any category not listed falls through to the football handle bean.
        switch (game) {
            case TYZQ:
                return SpringTool.getBean(FootballHandle.class);
            case TYLM:
                return SpringTool.getBean(BasketballHandle.class);
            case TYWQ:
                return SpringTool.getBean(TennisHandle.class);
            case TYPQ:
                return SpringTool.getBean(VolleyballHandle.class);
            case TYBQ:
                return SpringTool.getBean(BaseballHandle.class);
            case TYQT:
                return SpringTool.getBean(OtherHandle.class);
            case TYYM:
                return SpringTool.getBean(BadmintonHandle.class);
            case TYSK:
                return SpringTool.getBean(SnookerHandle.class);
            case TYPP:
                return SpringTool.getBean(TabletennisHandle.class);
            default:
                return SpringTool.getBean(FootballHandle.class);


        }
    }
}
