/*
 * Declares a runtime-retained annotation for methods and parameters, so reflection can read it
 * while the program runs.
 */
package com.garnotra.sso.business.log.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 系统日志注解
 */
@Target({ElementType.PARAMETER, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface SystemLog {
    // Free-text description; it is empty when omitted.
    String desc() default "";
}
