/*
 * Builds one push message through chained calls that add receiver user-type codes, receiver ids, a
 * site and key–value content, then exposes each part through getters. The two lists and the map
 * start empty, never null. The getters hand out those same live collections, so a caller that
 * changes them changes the message.
 */
package so.wwb.sportbox.model.manager.message.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.enums.ICodeEnum;

import so.wwb.sportbox.model.enums.user.UserTypeEnum;

/**
 * A back-office push message: its subject (subscribe type), the receivers (user types, user ids, site) and the
 * content fields. The setters chain.
 */
public class Message implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subscribeType;
    private List<String> userTypes = new ArrayList<>();
    private List<String> userIdList = new ArrayList<>();
    private Integer siteId;
    private Map<String, Object> msgBody = new LinkedHashMap<>();

    public String getSubscribeType() { return subscribeType; }

    /**
     * Unlike the other setters this one returns void, so call it on its own rather than inside a
     * chain.
     */
    public void setSubscribeType(String subscribeType) { this.subscribeType = subscribeType; }

    public List<String> getUserTypes() { return userTypes; }

    /** Adds receiving user types (codes). */
    public Message addUserType(UserTypeEnum... types) {
        // Stores each enum's code, not the enum, appending in argument order; a null element
        // throws NullPointerException on getCode.
        for (ICodeEnum type : types) {
            userTypes.add(type.getCode());
        }
        return this;
    }

    public List<String> getUserIdList() { return userIdList; }

    /** Receiving user ids (a null list means none). */
    public Message setUserIdList(List<String> userIdList) {
        // Copies the given list, so later edits to the caller's list leave the message unchanged.
        this.userIdList = userIdList == null ? new ArrayList<>() : new ArrayList<>(userIdList);
        return this;
    }

    public Message addUserId(String userId) {
        // Duplicates and null ids are kept as given.
        userIdList.add(userId);
        return this;
    }

    public Integer getSiteId() { return siteId; }

    public Message setSiteId(Integer siteId) {
        this.siteId = siteId;
        return this;
    }

    public Map<String, Object> getMsgBody() { return msgBody; }

    public Message addMsg(String key, Object value) {
        // A repeated key replaces its value but keeps its first place in the LinkedHashMap's
        // insertion order.
        msgBody.put(key, value);
        return this;
    }
}
