package com.obmerel.framework.example;

import com.obmerel.framework.pjcf.dao.PaxAbstractDAO;

/**
 * The example application's DAO: PaxAbstractDAO runs the statements of example/member.xml.
 */
public class MemberDAO extends PaxAbstractDAO {
}
