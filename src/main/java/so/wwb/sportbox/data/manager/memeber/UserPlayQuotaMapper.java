package so.wwb.sportbox.data.manager.memeber;

import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;

public interface UserPlayQuotaMapper extends IBaseMapper<UserPlayQuota, Integer> {

    /**
     * Saves the quotas of "userPlayQuotas" (an array): a new row per user, site and game play, or the new limits of
     * the existing one; the rows written.
     */
    Integer batchInsertNotExist(Map param);
}
