/*
 * Uses the VSysDomain view as both the entity type and the search type, and adds two strings for
 * the values held before an edit.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.VSysDomain;

/**
 * A submitted domain with the type and resolve status it had before the edit.
 */
public class VSysDomainVo extends BaseObjectVo<VSysDomain, VSysDomain> {

    private static final long serialVersionUID = 1L;

    /**
     * Plain strings that stay null unless a caller fills them.
     */
    private String originallyType;
    private String originallyStatus;

    public String getOriginallyType() { return originallyType; }

    public void setOriginallyType(String originallyType) { this.originallyType = originallyType; }

    public String getOriginallyStatus() { return originallyStatus; }

    public void setOriginallyStatus(String originallyStatus) { this.originallyStatus = originallyStatus; }
}
