/*
 * Fixed set of dictionary groups, each pairing a zero-padded group code with a display label, read
 * through the shared value-and-name contract.
 */
package com.garnotra.sso.business.enums;

/**
 * 字典分组枚举
 */
public enum DictGroupEnum implements ValueEnum<String> {

	/**
	 * The constructor takes the code first, so SEX.getValue() gives "0001" and getName() gives 性别.
	 */
	SEX("0001", "性别"), NATIONALITY("0002", "国籍"), NATION("0003", "民族"), JOB_TYPE("0004", "在职状态"), POLITICAL_AFFILIATION(
			"0005", "政治面貌"), HEALTHY("0006", "健康状况"), CULTURE("0007", "文化程度"), CARD_TYPE("0008", "证件类型"), JOB_NAME(
					"0009", "职称"), POST("0010", "职务"), SUBJECT("0011", "学科"), ORGAN_TYPE("0012",
							"机构类型"), DEPARTMENT_TYPE("0013", "部门类型"), AUDIT_POLICY("0014", "日志审计策略");

	private String name;

	private String value;

	private DictGroupEnum(String value, String name) {
		this.value = value;
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public String getName() {
		return name;
	}
}
