/*
 * Serializable wrapper around one String-keyed map, which SQL map results fill with rows.
 */
package com.obmerel.framework.pjcf.dao;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * 可序列化的检索结果。SQL MAP的groupBy结果映射将全部行放入result的"resultRows"。
 * 
 */
public class ResultSetMap implements Serializable {

	private static final long serialVersionUID = 1L;
	private Map<String, Object> result = new HashMap<String, Object>();

	/**
	 * result属性取得。
	 * 
	 * @return result属性
	 */
	public Map<String, Object> getResult() {
		// Returns the field itself, so entries that callers add change this object.
		return result;
	}
}
