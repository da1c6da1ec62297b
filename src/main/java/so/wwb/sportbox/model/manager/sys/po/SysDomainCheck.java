/*
 * Records one review entry that refers to a domain row by number through sysDomainId. Next to that
 * number it holds a code and domain string with the same names and types as SysDomain's, plus a
 * content type, a check status and a publish time. Each accessor only reads or writes its field.
 */
package so.wwb.sportbox.model.manager.sys.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * The review record of a domain submission (one per saved domain, starting PENDING).
 */
public class SysDomainCheck implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * sysDomainId holds only a number; nothing in this class loads or checks the row it names.
     */
    private Integer sysDomainId;
    private String code;
    private String domain;
    private String contentType;
    /**
     * checkStatus is a String, so test it with equals on a constant; == on strings compares
     * references.
     */
    private String checkStatus;
    private Date publishTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSysDomainId() { return sysDomainId; }

    public void setSysDomainId(Integer sysDomainId) { this.sysDomainId = sysDomainId; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getDomain() { return domain; }

    public void setDomain(String domain) { this.domain = domain; }

    public String getContentType() { return contentType; }

    public void setContentType(String contentType) { this.contentType = contentType; }

    public String getCheckStatus() { return checkStatus; }

    public void setCheckStatus(String checkStatus) { this.checkStatus = checkStatus; }

    /**
     * getPublishTime returns the stored Date, so changing that object also changes this record.
     */
    public Date getPublishTime() { return publishTime; }

    public void setPublishTime(Date publishTime) { this.publishTime = publishTime; }
}
