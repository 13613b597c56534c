/*
 * Adds a parent id so select items can be arranged into a tree.
 */
package com.garnotra.sso.business.vo;

public interface SelectTreeCompVO extends SelectCompVO {

    Object getSelectCompPid();

}
