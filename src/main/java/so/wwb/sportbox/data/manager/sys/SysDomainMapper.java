package so.wwb.sportbox.data.manager.sys;

import java.util.List;
import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.so.SysDomainSo;

public interface SysDomainMapper extends IBaseMapper<SysDomain, Integer> {

    /** The domain addresses of the searched site (and subsystem, if given) that are not deleted, in sort order. */
    List<String> querySiteDomain(SysDomainSo so);

    /** Every domain that is not deleted, with its site, subsystem, page and enable flag, for syncing. */
    List<Map> querySyncDomain();
}
