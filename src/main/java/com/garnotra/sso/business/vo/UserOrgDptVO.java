/*
 * Serializable holder pairing a user's organization with their department, as plain get/set
 * properties that do not check the department against the organization.
 */
package com.garnotra.sso.business.vo;

import com.garnotra.sso.business.entity.SysDept;
import com.garnotra.sso.business.entity.SysOrg;

import java.io.Serializable;

/**
 * 用户所属机构、部门
 */
public class UserOrgDptVO implements  Serializable {

    /**
     * Fixed serial version, so serialized instances stay readable across builds while the fields
     * stay unchanged.
     */
    private static final long serialVersionUID = 6686541477280902079L;

    private SysOrg sysOrg;

    private SysDept sysOrgDepartment;

    public SysOrg getSysOrg() {
        return sysOrg;
    }

    public void setSysOrg(SysOrg sysOrg) {
        this.sysOrg = sysOrg;
    }

    public SysDept getSysOrgDepartment() {
        return sysOrgDepartment;
    }

    public void setSysOrgDepartment(SysDept sysOrgDepartment) {
        this.sysOrgDepartment = sysOrgDepartment;
    }
}
