/*
 * Binds Boolean parameters as integers through MyBatis, while reading stays with the inherited
 * BooleanTypeHandler.
 */
package com.garnotra.sso.business.util;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.apache.ibatis.type.BooleanTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * 布尔参数按 1/0 绑定到 NUMBER(1) 标志列，与 Oracle 驱动的做法一致（H2 不会把布尔参数与数值列比较）
 */
public class BooleanNumberTypeHandler extends BooleanTypeHandler {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, Boolean parameter, JdbcType jdbcType) throws SQLException {
        // TRUE binds 1, FALSE 0; nulls are handled by the base class and never reach this method.
        ps.setInt(i, parameter ? 1 : 0);
    }
}
