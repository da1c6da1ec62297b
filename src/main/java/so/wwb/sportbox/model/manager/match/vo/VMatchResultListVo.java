package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.VMatchResult;
import so.wwb.sportbox.model.manager.match.so.VMatchResultSo;

/**
 * A page of the back-office match result lists; searchType "result" picks the result list, anything else the
 * clearing list.
 */
public class VMatchResultListVo extends BaseListVo<VMatchResult, VMatchResultSo, AbstractQuery<VMatchResultSo>> {

    private static final long serialVersionUID = 1L;

    private String searchType;

    public String getSearchType() { return searchType; }

    public void setSearchType(String searchType) { this.searchType = searchType; }
}
