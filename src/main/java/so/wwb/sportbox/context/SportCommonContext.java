package so.wwb.sportbox.context;

import org.soul.commons.init.context.CommonContext;

/**
 * The thread-bound context of the current call, typed for sportbox.
 */
public class SportCommonContext extends CommonContext {

    public static SportContextParam get() {
        return (SportContextParam) CommonContext.get();
    }

    public static void set(SportContextParam param) {
        CommonContext.set(param);
    }
}
