/*
 * Gives DAO subclasses one set of iBATIS SQL map operations: each method forwards a statement id,
 * and optionally a parameter object, to the SqlMapClientTemplate of SqlMapClientDaoSupport and
 * returns its result. setSuperSqlMapClient must hand the injected client to the superclass before
 * any query runs. Any Exception inside a method's try block is rethrown as a PaxRuntimeException
 * with the original as cause and a code: 20003 insert, 20004 update, 20005 delete, 20008 client
 * setup, 20010 every read.
 */
package com.obmerel.framework.pjcf.dao;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.obmerel.framework.pjcf.exception.PaxRuntimeException;
import com.obmerel.framework.pjcf.log.LogFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * 
 * 数据访问对象的基本类。
 * 
 */
public class PaxAbstractDAO extends SqlMapClientDaoSupport {

	/**
	 * Each construction writes one info entry through the shared LogFactory logger, under a logger
	 * named after the concrete subclass, since getClass() returns the runtime type.
	 */
	protected PaxAbstractDAO() {

		LogFactory.getInstance().info(getClass().getName(),
				"log.xml loading[query log]");
	}

	/**
	 * sqlMapClient注入。
	 * 
	 * @param sqlMapClient
	 *            SQL MAP客户端
	 */
	@Resource(name = "sqlMapClient")
	public void setSuperSqlMapClient(SqlMapClient sqlMapClient) {
		// The bean named sqlMapClient is injected here, and any Exception from the superclass
		// setter is wrapped with code 20008, so setup failures surface like the DAO's other
		// errors.
		try {
			super.setSqlMapClient(sqlMapClient);

		} catch (Exception e) {
			// SqlMapClient设定异常
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20008");
			throw pre;
		}
	}

	/**
	 * 
	 * Insert SQL的执行。
	 * 
	 * @param queryId
	 * @param java.lang.Object
	 * @return 执行结果
	 * 
	 */
	public Object insert(String queryId, Object parameterObject) {

		Object result = null;

		try {
			result = getSqlMapClientTemplate()
					.insert(queryId, parameterObject);
		} catch (Exception e) {
			// insert失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20003");
			throw pre;
		}
		return result;
	}

	/**
	 * 
	 * Update SQL的执行。
	 * 
	 * @param queryId
	 * @param java.lang.Object
	 * @return 更新的件数
	 * 
	 */
	public int update(String queryId, Object parameterObject) {

		int result = 0;

		try {

			// The template reports the affected-row count; a failure throws instead, so the
			// initial 0 is returned only when no row matched.
			result = getSqlMapClientTemplate()
					.update(queryId, parameterObject);
		} catch (Exception e) {
			// Update失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20004");
			throw pre;
		}
		return result;
	}

	/**
	 * 
	 * Delete SQL的执行。
	 * 
	 * @param queryId
	 * @param java.lang.Object
	 * @return 删除的件数
	 * 
	 */
	public int delete(String queryId, Object parameterObject) {

		int result = 0;

		try {
			result = getSqlMapClientTemplate()
					.delete(queryId, parameterObject);

		} catch (Exception e) {
			// Delete失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20005");
			throw pre;
		}
		return result;
	}

	/**
	 * 
	 * 检索一件。
	 * 
	 * @param queryId
	 * @return 检索结果
	 * 
	 */
	public Object select(String queryId) {

		Object result = null;

		try {

			// The statement runs with no parameter object, and a lookup that finds no row gives
			// null, which is returned as is.
			result = getSqlMapClientTemplate().queryForObject(queryId);

		} catch (Exception e) {
			// 检索失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}
		return result;
	}

	/**
	 * 
	 * 检索一件。
	 * 
	 * @param queryId
	 * @param java.lang.Object
	 * @return 检索结果
	 * 
	 */
	public Object select(String queryId, Object parameterObject) {

		Object result = null;

		try {
			result = getSqlMapClientTemplate().queryForObject(queryId,
					parameterObject);
		} catch (Exception e) {
			// 检索失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}
		return result;
	}

	/**
	 * 
	 * 检索并返回多件。
	 * 
	 * @param queryId
	 * @return 检索结果List
	 * 
	 */
	public List list(String queryId) {

		List result = null;

		try {

			result = getSqlMapClientTemplate().queryForList(queryId);

		} catch (Exception e) {
			// 检索失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}

		return result;
	}

	/**
	 * 
	 * 检索并返回多件。
	 * 
	 * @param queryId
	 * @param java.lang.Object
	 * @return 检索List
	 * 
	 */
	public List list(String queryId, Object parameterObject) {

		List result = null;

		try {
			result = getSqlMapClientTemplate().queryForList(queryId,
					parameterObject);
		} catch (Exception e) {
			// 检索失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}

		return result;
	}

	/**
	 * 
	 * 检索并返回多件。
	 * 
	 * @param queryId
	 * @param keyId
	 * @return 检索结果Map
	 * 
	 */
	public Map map(String queryId, String keyId) {

		Map result = null;

		try {

			// No parameter object is passed; keyId names the result property whose value keys each
			// row, so rows sharing a key value overwrite one another in the map.
			result = getSqlMapClientTemplate().queryForMap(queryId, null, keyId);

		} catch (Exception e) {
			// 检索失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}

		return result;
	}

	/**
	 * 
	 * 检索并返回多件。
	 * 
	 * @param queryId
	 * @param java.lang.Object
	 * @param keyId
	 * @return 检索结果Map
	 * 
	 */
	public Map map(String queryId, Object parameterObject, String keyId) {

		Map result = null;

		try {

			result = getSqlMapClientTemplate().queryForMap(queryId, parameterObject,
					keyId);

		} catch (Exception e) {
			// 检索失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}

		return result;
	}
	
	
	/**
	 * 
	 * 检索并返回多件。
	 * 
	 * @param queryId 执行查询的ID
	 * @param parameterObject 查询所用的参数
	 * @param pageIndex 页码（从0开始）
	 * @param pageSize 每页的件数
	 * @return 返回分页检索的List
	 * 
	 */
	public List listWithPaging(String queryId, Object parameterObject, int pageIndex, int pageSize) {

		// The offset is derived from the page: pageIndex 2 with pageSize 10 gives skipResults 20
		// and maxResults 10, so rows 21 to 30 come back, and pageIndex 0 starts at the first row.
		int skipResults = pageIndex * pageSize;
		int maxResults = pageSize;

		List result = null;

		try {

			result = getSqlMapClientTemplate().queryForList(queryId,
					parameterObject, skipResults, maxResults);

		} catch (Exception e) {
			// 检索失败
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}
		return result;
	}
	
	
	
	/**
	 * 
	 * 通过检索多件为ResultSetMap的resultRows取出可序列化的列表。
	 * 
	 * @param queryId
	 * @return 检索结果List
	 * 
	 */
	public List<Map<String, Object>> listToResultSet(String queryId) {

		ResultSetMap resultSetMap = null;

		try {

			// The statement must yield a ResultSetMap; any other type fails the cast with
			// ClassCastException, which the catch below also wraps with code 20010.
			resultSetMap = (ResultSetMap) getSqlMapClientTemplate().queryForObject(queryId);
			
			// No result at all gives a fresh empty list rather than null.
			if(resultSetMap != null) {
				// The rows live under the key resultRows; only the List type is checked by this
				// cast, so a wrong element type surfaces when the caller reads an element.
				return (List<Map<String, Object>>) resultSetMap.getResult().get("resultRows");
			} else {
				return new ArrayList<Map<String, Object>>();
			}

		} catch (Exception e) {
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}
	}
	
	
	
	/**
	 * 
	 * 通过检索多件为ResultSetMap的resultRows取出可序列化的列表。
	 * 
	 * @param queryId
	 * @param parameterObject
	 *            检索所用参数
	 * @return 检索结果List
	 * 
	 */
	public List<Map<String, Object>> listToResultSet(String queryId, Object parameterObject) {

		ResultSetMap resultSetMap = null;

		try {

			// Same as the parameterless variant, with parameterObject bound into the statement
			// before the ResultSetMap cast.
			resultSetMap = (ResultSetMap) getSqlMapClientTemplate().queryForObject(queryId, parameterObject);
			
			if(resultSetMap != null) {
				return (List<Map<String, Object>>) resultSetMap.getResult().get("resultRows");
			} else {
				return new ArrayList<Map<String, Object>>();
			}

		} catch (Exception e) {
			PaxRuntimeException pre = new PaxRuntimeException(e);
			pre.setMessageCode("20010");
			throw pre;
		}
	}
}
