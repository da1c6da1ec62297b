/*
 * Carries one parameter rule as plain data: the field name the API sends, the bean property it
 * maps to, a default, and required, range, length and pattern limits. No check runs in this class;
 * every limit is only held for the code that validates requests.
 */
package so.wwb.sportbox.model.manager.api.po;

import org.soul.commons.support.IEntity;

/**
 * A request parameter rule of an API action (interfaceId = the action's id): name, bean property, default and checks (table api_action_param).
 */
public class ApiActionParam implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer interfaceId;
    private String apiFieldName;
    private String propertyName;
    /**
     * Held as text whatever the property's type, so converting it is left to the caller.
     */
    private String defaultValue;
    /**
     * Boolean, so null is possible besides true and false; unboxing a null in a condition throws.
     */
    private Boolean required;
    /**
     * minValue and maxValue are strings, so any numeric comparison needs parsing first.
     */
    private String minValue;
    private String maxValue;
    /**
     * Boxed lengths; null here means no limit is set on this side.
     */
    private Integer minLength;
    private Integer maxLength;
    /**
     * Stored as text only; nothing here compiles the pattern or checks that it is valid.
     */
    private String regExp;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getInterfaceId() { return interfaceId; }

    public void setInterfaceId(Integer interfaceId) { this.interfaceId = interfaceId; }

    public String getApiFieldName() { return apiFieldName; }

    public void setApiFieldName(String apiFieldName) { this.apiFieldName = apiFieldName; }

    public String getPropertyName() { return propertyName; }

    public void setPropertyName(String propertyName) { this.propertyName = propertyName; }

    public String getDefaultValue() { return defaultValue; }

    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }

    public Boolean getRequired() { return required; }

    public void setRequired(Boolean required) { this.required = required; }

    public String getMinValue() { return minValue; }

    public void setMinValue(String minValue) { this.minValue = minValue; }

    public String getMaxValue() { return maxValue; }

    public void setMaxValue(String maxValue) { this.maxValue = maxValue; }

    public Integer getMinLength() { return minLength; }

    public void setMinLength(Integer minLength) { this.minLength = minLength; }

    public Integer getMaxLength() { return maxLength; }

    public void setMaxLength(Integer maxLength) { this.maxLength = maxLength; }

    public String getRegExp() { return regExp; }

    public void setRegExp(String regExp) { this.regExp = regExp; }
}
