/*
 * Holds one logged call as plain data: the action name, the request and response as text, and when
 * it was made.
 */
package so.wwb.sportbox.model.manager.api.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A partner API call record (table api_log).
 */
public class ApiLog implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String action;
    /**
     * Request and response are whole strings; nothing here limits their size.
     */
    private String request;
    private String response;
    /**
     * Mutable Date returned as the same instance, so edits through the getter change the log row.
     */
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getAction() { return action; }

    public void setAction(String action) { this.action = action; }

    public String getRequest() { return request; }

    public void setRequest(String request) { this.request = request; }

    public String getResponse() { return response; }

    public void setResponse(String response) { this.response = response; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
