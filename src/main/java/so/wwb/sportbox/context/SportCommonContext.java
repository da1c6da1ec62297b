package so.wwb.sportbox.context;

import org.soul.commons.init.context.CommonContext;

import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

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

    /** The context of the site the call runs for (its siteId is the bet rows' site). */
    public static SportContextParam getParent() {
        return get();
    }

    /** The player of the current call. */
    public static SysUserExtend getUser() {
        return get().getUser();
    }

    /** Binds the player to the current call's context. */
    public static void setUser(SysUserExtend user) {
        get().setUser(user);
    }
}
