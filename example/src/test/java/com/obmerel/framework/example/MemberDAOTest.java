/*
 * Runs each MemberDAO call against the example context's database and checks the results and the
 * coded failures. Both tests share one DAO and its data. Each test uses its own ids and deletes
 * the rows it inserted, so the count and list assertions see only rows 1 and 2.
 */
package com.obmerel.framework.example;

import static com.obmerel.framework.example.ExampleMain.member;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.obmerel.framework.pjcf.common.CommonParameter;
import com.obmerel.framework.pjcf.exception.PaxRuntimeException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class MemberDAOTest {
	private static MemberDAO dao;

	@BeforeClass
	public static void loadContext() {
		dao = new ClassPathXmlApplicationContext(CommonParameter.DEFAULT_CONTEXT_PATH,
				"classpath:example/example-context.xml").getBean("memberDAO", MemberDAO.class);
	}

	@Test
	public void runsEachCall() {
		dao.insert("member.insert", member(1, "Kim"));
		dao.insert("member.insert", member(2, "Lee"));
		dao.insert("member.insert", member(3, "Park"));
		assertEquals(1, dao.update("member.update", member(2, "Choi")));
		assertEquals(1, dao.delete("member.delete", 3));
		// After row 3 is deleted, the count of 2 holds only if no row 10 is left over from the
		// other test.
		assertEquals(2, dao.select("member.count"));
		// The row comes back equal to member(2, "Choi"), so its columns map to the keys id and
		// name, with id as an Integer.
		assertEquals(member(2, "Choi"), dao.select("member.select", 2));
		assertEquals(Arrays.asList(member(1, "Kim"), member(2, "Choi")), dao.list("member.list"));
		// Keys the rows by their id property, so byId.get(1) finds Kim.
		Map byId = dao.map("member.list", "id");
		assertEquals(member(1, "Kim"), byId.get(1));
		assertEquals(2, byId.size());
		// With the arguments 1 and 1 and no parameter, only the second row, Choi, is returned.
		assertEquals(Arrays.asList(member(2, "Choi")), dao.listWithPaging("member.list", null, 1, 1));
		List<Map<String, Object>> rows = dao.listToResultSet("member.listRows");
		assertEquals(Arrays.asList(member(1, "Kim"), member(2, "Choi")), rows);
		dao.delete("member.delete", 1);
		dao.delete("member.delete", 2);
	}

	/**
	 * fail throws an AssertionError, not a PaxRuntimeException, so the catch does not swallow a
	 * call that succeeds.
	 */
	private static void assertFails(String code, String message, Runnable call) {
		try {
			call.run();
			fail("no exception");
		} catch (PaxRuntimeException e) {
			assertEquals(code, e.getMessageCode());
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void failingStatementsCarryTheirCode() {
		dao.insert("member.insert", member(10, "Kim"));
		// Id 10 already exists, so the second insert fails with the insert code.
		assertFails("20003", "insert失败", () -> dao.insert("member.insert", member(10, "Lee")));
		// member.none names no statement, and each operation reports its own code: 20004, 20005 or
		// 20010.
		assertFails("20004", "Update失败", () -> dao.update("member.none", member(10, "Lee")));
		assertFails("20005", "Delete失败", () -> dao.delete("member.none", 10));
		assertFails("20010", "检索失败", () -> dao.select("member.none"));
		// member.list works with list() but fails here, so listToResultSet needs a statement
		// shaped for it, like member.listRows.
		assertFails("20010", "检索失败", () -> dao.listToResultSet("member.list"));
		dao.delete("member.delete", 10);
	}
}
