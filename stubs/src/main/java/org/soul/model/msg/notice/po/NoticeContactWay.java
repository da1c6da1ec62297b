// Stand-in for the in-house framework's contact way of a user (table notice_contact_way), e.g. the e-mail address.
package org.soul.model.msg.notice.po;

import org.soul.commons.support.IEntity;

public class NoticeContactWay implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer userId;
    private String contactType;
    private String contactValue;
    private String status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getUserId() { return userId; }

    public void setUserId(Integer userId) { this.userId = userId; }

    public String getContactType() { return contactType; }

    public void setContactType(String contactType) { this.contactType = contactType; }

    public String getContactValue() { return contactValue; }

    public void setContactValue(String contactValue) { this.contactValue = contactValue; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
