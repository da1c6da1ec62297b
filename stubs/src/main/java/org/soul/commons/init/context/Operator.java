// Stand-in for the in-house framework's operator (the back-office user who makes a call).
package org.soul.commons.init.context;

import java.io.Serializable;

public class Operator implements Serializable {

    private Integer operatorId;
    private String operator;
    /** the operator's IPv4 address as a number */
    private Long operateIp;

    public Operator() {
    }

    public Operator(Integer operatorId, String operator) {
        this.operatorId = operatorId;
        this.operator = operator;
    }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperator() { return operator; }

    public void setOperator(String operator) { this.operator = operator; }

    public Long getOperateIp() { return operateIp; }

    public void setOperateIp(Long operateIp) { this.operateIp = operateIp; }
}
