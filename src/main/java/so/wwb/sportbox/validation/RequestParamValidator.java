/*
 * Checks a map of request parameters against a collection of configured per-field rules and throws
 * ValidationException at the first failure. validate looks up each value by the API field name and
 * reports errors under the property name. It runs the required check first, and a blank value
 * skips the regex, length and range checks. Each check works on the value's string form.
 */
package so.wwb.sportbox.validation;

import java.util.Collection;
import java.util.Map;

import org.soul.commons.lang.string.StringTool;

import so.wwb.sportbox.exception.ValidationException;
import so.wwb.sportbox.model.manager.api.po.ApiActionParam;

/**
 * 接口参数校验
 */
public class RequestParamValidator {

    /**
     * 根据配置的参数校验规则，校验请求参数
     * 
     * 支持：必填项、正则表达式、长度、范围校验
     * 
     * @param requestFieldRules
     * @param params
     */
    public static void validate(Collection<ApiActionParam> requestFieldRules, Map<String, ?> params) {
		for (ApiActionParam rule : requestFieldRules) {
			String apiFieldName = rule.getApiFieldName(); 
			String propertyName = rule.getPropertyName(); 
			// A blank property name falls back to the API field name, so messages always name the
			// field.
			if (StringTool.isBlank(propertyName)) {
				propertyName = apiFieldName;
			}
			
			// 提取
			Object value = params.get(apiFieldName);

			require(rule, propertyName, value);

			// 值为空时，其他属性不再校验
			if (value == null || (value + "").trim().equals("")) {
				continue;
			}

			// The checks run in a fixed order (regex, length, range), and the first one that
			// throws stops the rest.
			regExp(rule, propertyName, value);
			
			length(rule, propertyName, value);

			range(rule, propertyName, value);
		}
    }

	/**
	 * 必填项
	 * 
	 * @param rule
	 * @param propertyName
	 * @param value
	 */
	protected static void require(ApiActionParam rule, String propertyName, Object value) {
		if ((value == null || (value + "").trim().equals("")) && rule.getRequired()) {
			throw new ValidationException("参数{0}是必填项！", propertyName);
		}
	}

	/**
	 * 最小值和最大值
	 * 
	 * @param rule
	 * @param propertyName
	 * @param value
	 */
	protected static void range(ApiActionParam rule, String propertyName, Object value) {
		String minValue = rule.getMinValue();
		String maxValue = rule.getMaxValue();
		if (StringTool.isNotBlank(minValue) || StringTool.isNotBlank(maxValue)) {
			try {
				// This check reports a non-numeric value with the range message before the
				// comparison below parses it again.
				Double.valueOf(value + "");
			} catch (NumberFormatException e) {
				throw new ValidationException("参数{0}的值{1}不在{2}-{3}范围内！", propertyName, value, minValue, maxValue);
			}
		}
		// With min "1", max "10" and value "12", 12.0 > 10.0 fails the max check.
		if ((StringTool.isNotBlank(minValue) && Double.valueOf(value + "") < Double.valueOf(minValue))
				|| (StringTool.isNotBlank(maxValue) && Double.valueOf(value + "") > Double.valueOf(maxValue))) {
			throw new ValidationException("参数{0}的值{1}不在{2}-{3}范围内！", propertyName, value, minValue, maxValue);
		}
	}
	
	protected static void length(ApiActionParam rule, String propertyName, Object value) {
		// Length of the untrimmed string form, so the Integer 1234 has length 4 and surrounding
		// spaces count.
		int length = (value + "").length();
		Integer minLength = rule.getMinLength();
		Integer maxLength = rule.getMaxLength();
		if ((minLength != null && length < minLength)
				|| (maxLength != null && length > maxLength)) {
			throw new ValidationException("参数{0}的值{1}的长度不在{2}-{3}范围内！", propertyName, value, minLength, maxLength);
		}
	}
	
	protected static void regExp(ApiActionParam rule, String propertyName, Object value) {
		String regExp = rule.getRegExp();
		// 支持正则表达式校验
		if (StringTool.isNotBlank(regExp)) {
			// String.matches must match the whole string, so "\d+" rejects "12a".
			if (!(value + "").matches(regExp)) {
				throw new ValidationException("参数{0}的值{1}不满足正则表达式{2}", propertyName, value, regExp);
			}
		}
	}
}
