package so.wwb.sportbox.model.manager.api.po;

import java.util.Collections;
import java.util.Map;

import org.soul.commons.support.IEntity;

import com.alibaba.fastjson.JSON;

/**
 * A partner API (table api); its extra settings (such as "time-range") are kept as a JSON object in extJson.
 */
public class Api implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String extJson;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getExtJson() { return extJson; }

    public void setExtJson(String extJson) { this.extJson = extJson; }

    /** The extra settings, read from extJson (empty when there is none). */
    public Map<String, Object> getExtMap() {
        return extJson == null || extJson.trim().isEmpty() ? Collections.<String, Object>emptyMap() : JSON.parseObject(extJson);
    }
}
