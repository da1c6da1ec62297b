package so.wwb.sportbox.model.manager.sys.so;

import java.util.List;

import so.wwb.sportbox.model.manager.sys.po.SysDomain;

/**
 * Search object of domains: the domain's properties plus the ids of getDomainByIds.
 */
public class SysDomainSo extends SysDomain {

    private static final long serialVersionUID = 1L;

    private List<Integer> ids;

    public List<Integer> getIds() { return ids; }

    public void setIds(List<Integer> ids) { this.ids = ids; }
}
