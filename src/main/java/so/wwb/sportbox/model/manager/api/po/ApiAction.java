package so.wwb.sportbox.model.manager.api.po;

import org.soul.commons.support.IEntity;

/**
 * An action of a partner API provider: the local action name that requests call (table api_action).
 */
public class ApiAction implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer providerId;
    private String localAction;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getProviderId() { return providerId; }

    public void setProviderId(Integer providerId) { this.providerId = providerId; }

    public String getLocalAction() { return localAction; }

    public void setLocalAction(String localAction) { this.localAction = localAction; }
}
