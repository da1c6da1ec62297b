package so.wwb.sportbox.data.manager.sys;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.site.po.VSiteMaster;

public interface VSiteMasterMapper extends IBaseMapper<VSiteMaster, Integer> {

    /** The site masters of the top-level sites (the operators). */
    List<VSiteMaster> allOperator();
}
