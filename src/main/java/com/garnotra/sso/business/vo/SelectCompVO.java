/*
 * Contract for items offered in a select component, exposing an id and display name as untyped
 * Objects.
 */
package com.garnotra.sso.business.vo;

public interface SelectCompVO {
    Object getSelectCompId();
    Object getSelectCompName();

}
