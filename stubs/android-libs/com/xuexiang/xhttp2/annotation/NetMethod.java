/*
 * Replacement for XHttp2's NetMethod (the library is not served): describes one API call for
 * XHttpProxy. Timeout is in milliseconds; 0 keeps XHttp's default.
 */
package com.xuexiang.xhttp2.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NetMethod {
    String Url();

    String BaseUrl() default "";

    long Timeout() default 0;

    String[] ParameterNames() default {};

    boolean KeepJson() default false;

    boolean KeepBody() default false;
}
